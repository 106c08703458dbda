/*
 * Loads the organization's anchors page by page into a single vlayout adapter and reports page
 * state to the layout. The constructor builds the layout manager, view pool and delegate adapter,
 * then publishes them through inherited observable fields for data binding. loadData, overridden
 * from the refresh base class, records the requested page and sends a JSON query. On success the
 * handler commits that page to mPage, replaces or appends rows and chooses the page state.
 * mTempPage holds the page last requested, while mPage holds the last page that loaded.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.organizations.AnchorListAdapter;
import tv.torridex.pclass.ui.adapter.organizations.AnchorListItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class AnchorListViewModel extends FBaseRefreshViewModel<RefreshCallback> implements AnchorListItemCallback {
    private AnchorListAdapter mAnchorListAdapter;

    public AnchorListViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 20);
        // Passing true keeps each sub-adapter's item view types unchanged inside the delegate
        // adapter, so the pool's type number applies to them directly.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
        // Rows are separated by a 1dp gap, drawn on a light grey background, with 10dp left and
        // right margins.
        LinearLayoutHelper lineLayoutHelper = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        lineLayoutHelper.setBgColor(0xFFF2F2F2);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        lineLayoutHelper.setMargin(margin, 0, margin, 0);
        mAnchorListAdapter = new AnchorListAdapter(context, 2, lineLayoutHelper, this);
        adapterList.add(mAnchorListAdapter);
        delegateAdapter.setAdapters(adapterList);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Opens the anchor search screen with the shared enter animation.
     */
    public ReplyCommand inviteAnchorCommand = () -> ARouter.getInstance()
        .build("/ui/SearchAnchor")
        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
        .navigation();

    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads only while the last requested page is the first one; once a later page
        // has been requested, the loaded rows stay as they are.
        if (mTempPage == 1){
            initData(1);
        }
    }

    @Override
    protected void loadData(int page) {
        // The requested page is stored before the call so the callbacks know which page was asked
        // for; mPage changes only on success, so a failed load-more leaves it unchanged.
        mTempPage = page;
        initData(mTempPage);
    }

    private void initData(int page) {
        // Query: organization benefit type, 20 rows per page, and a page number where 1 means the
        // first page.
        Map<String, Object> map = new HashMap<>();
        map.put("benefitType", "organization");
        map.put("limit", 20);
        map.put("page", page);
        String json = JsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        addDispose(ApiEngine.getInstance().user_identificate_orgTeachers_GET(body)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    // Because the page is committed only here, mPage always names a page that
                    // actually loaded.
                    mPage = mTempPage;
                    Result<ListData<AnchorItem>> result = JsonUtils.parseObject(responseBody, new TypeToken<Result<ListData<AnchorItem>>>() {
                    }.getType());
                    // Load-more stays enabled only while the server reports another page.
                    mCallback.enableLoadmore(result.data.nextPageAvailable);
                    // Page 1 replaces all rows, and any later page appends to them.
                    if (mPage == 1) {
                        mAnchorListAdapter.setDatas(result.data.items);
                    } else {
                        mAnchorListAdapter.addDatas(result.data.items);
                    }
                    // The state follows the adapter's total rather than this response, so an empty
                    // page 3 after two full pages still shows content.
                    if (mAnchorListAdapter.getItemCount() > 0) {
                        pageState.set(PageState.PAGE_CONTENT);
                    } else {
                        pageState.set(PageState.PAGE_NO_ANCHOR);
                    }
                    // Tells the callback whether the finished load was the first page.
                    mCallback.refreshComplete(mPage == 1);
                }, throwable -> {
                    // delay briefly before showing the error state
                    addDispose(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create())
                        .subscribe(aBoolean -> {
                            mCallback.refreshComplete(mTempPage == 1);
                            // A failure on the first page clears all rows and shows state 3;
                            // a failure on a later page keeps the rows already loaded.
                            if (mTempPage == 1) {
                                mAnchorListAdapter.setDatas(null);
                                pageState.set(PageState.PAGE_ERROR);
                            }
                        }));
                    // handleError runs at once, before the delayed reset of the list.
                    handleError(throwable);
                }));

    }

    @Override
    public void onClickAnchor(AnchorItem extra) {
        // Opens the reward screen for the tapped anchor, passing its _id as USERID.
        ARouter.getInstance().build("/ui/AnchorReward").withString("USERID", extra._id).navigation();
    }
}

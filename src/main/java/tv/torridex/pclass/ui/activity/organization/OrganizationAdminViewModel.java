/*
 * Loads the lecturers who have joined the current organization, page by page, for the admin
 * screen. The constructor builds a vlayout DelegateAdapter with a single AnchorListAdapter and
 * publishes the layout manager, view pool and adapter through the base class's observable fields
 * for the view to bind. loadData records the requested page in mTempPage. Only a successful
 * response copies it into mPage, which decides whether items replace or extend the list.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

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
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.organizations.AnchorListAdapter;
import tv.torridex.pclass.ui.adapter.organizations.AnchorListItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

/**
 * @className: OrganizationAdminViewModel
 */
public class OrganizationAdminViewModel extends ABaseRefreshViewModel<RefreshCallback> implements AnchorListItemCallback {

    /**
     * The organization name and extended user info are read once from DBUtils at construction;
     * page loads do not refresh them.
     */
    public final ObservableField<String> orgName = new ObservableField<>();
    public final ObservableField<UserInfoMore> userInfoMore = new ObservableField<>();
    private final AnchorListAdapter mAnchorListAdapter;

    public OrganizationAdminViewModel(Context context, RefreshCallback callback) {
        super(context, callback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置最大缓存的视图列表
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // The helper's argument is the gap between items (1 dp); the opaque light-grey background
        // sits behind the items, and 10 dp side margins inset the list.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        layoutHelper.setBgColor(0xfff2f2f2);
        int sidePadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutHelper.setMargin(sidePadding, 0, sidePadding, 0);
        mAnchorListAdapter = new AnchorListAdapter(context, 2, layoutHelper, this);
        adapters.add(mAnchorListAdapter);

        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);

        userInfoMore.set(DBUtils.getInstance().getUserInfoMore());
        // getIdent4Org must return an object here, because its orgName is read without a null
        // check.
        orgName.set(DBUtils.getInstance().getIdent4Org().orgName);
    }

    @Override
    protected void loadData(int tempPage) {
        // Only the pending page is set here; mPage keeps the last page that loaded, so a failed
        // request leaves it unchanged.
        mTempPage = tempPage;
        initData(mTempPage);

    }

    private void initData(final int tempPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("benefitType", "organization");
        params.put("limit", 20);
        params.put("page", tempPage);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));

        addDispose(ApiEngine.getInstance().user_identificate_orgTeachers_GET(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    // The page is committed only on success. For page 1 the adapter contents are
                    // replaced, and for later pages the items are appended; for example, loading
                    // page 2 after a 20-row page 1 grows the list to as many as 40 rows.
                    mPage = mTempPage;
                    Result<ListData<AnchorItem>> result = JsonUtils.parseObject(response, new TypeToken<Result<ListData<AnchorItem>>>() {
                    }.getType());
                    // Load-more stays available only while the server reports another page.
                    mCallback.enableLoadmore(result.data.nextPageAvailable);
                    if (mPage == 1) {
                        mAnchorListAdapter.setDatas(result.data.items);
                    } else {
                        mAnchorListAdapter.addDatas(result.data.items);
                    }
                    // 1: content shown, 5: no data
                    if (mAnchorListAdapter.getItemCount() > 0) {
                        pageState.set(PageState.PAGE_CONTENT);
                    } else {
                        pageState.set(PageState.PAGE_NO_ANCHOR);
                    }
                    // Tells the callback whether this load refreshed page 1 or added a later page.
                    mCallback.refreshComplete(mPage == 1);
                }, throwable -> {
                    // The failure state is delayed by 500 ms and then cleared. The list is emptied
                    // and marked failed only when the first page failed.
                    addDispose(Observable.create(e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(o -> {
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    mAnchorListAdapter.setDatas(null);
                                    // 3: load failed
                                    pageState.set(PageState.PAGE_ERROR);
                                }
                            }));
                    // handleError runs at once; the delayed state change above follows after the
                    // 500 ms sleep.
                    handleError(throwable);
                }));
    }

    @Override
    public void onClickAnchor(AnchorItem item) {
        // Passes the tapped lecturer's _id and join time as the USERID and JOIN_TIME extras.
        ARouter.getInstance()
                .build("/ui/AnchorReward")
                .withString("USERID", item._id)
                .withString("JOIN_TIME", item.joinTime)
                .navigation();
    }

    public ReplyCommand inviteAnchorCommand = () -> ARouter.getInstance().build("/ui/SearchAnchor")
            .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen resumes, but only while page 1 is the last page
        // requested, so a list the user has paged further into is left as it is.
        if (mTempPage == 1) {
            loadData(1);
        }
    }
}

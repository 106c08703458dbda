/*
 * Runs the paged anchor search and feeds the results into a list with a single section. The
 * constructor builds the layout manager, view pool and delegate adapter and publishes them through
 * the base class's layout, pool and adapter fields. loadData sends the keyword, page and a page
 * size of 20 to the certificates endpoint and adds the keyword to the shared history set. It then
 * replaces or appends rows and reports the outcome through pageState and pageStateEvent. The
 * requested page is held in mTempPage until a response arrives, and only a success copies it into
 * mPage.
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
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.event.SingleLiveEvent;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.organizations.AnchorListAdapter;
import tv.torridex.pclass.ui.adapter.organizations.AnchorListItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class SearchAnchorViewModel extends ABaseRefreshViewModel<RefreshCallback> implements AnchorListItemCallback {

    /**
     * 搜索关键字
     */
    public ObservableField<String> keywordField = new ObservableField<>();

    /**
     * Emits 1 for content, 0 for an empty list and 3 for a failed first page. The activity only
     * checks that an event arrived.
     */
    public SingleLiveEvent<Integer> pageStateEvent = new SingleLiveEvent<>();

    /**
     * Keyboard submit: hides the keyboard and clears the field's focus before restarting the
     * search at page 1.
     */
    public ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = (TextViewEditorActionEvent t) -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        t.view().clearFocus();
        loadData(1);
    };

    /**
     * 取消
     */
    public ReplyCommand cancelCommand = () -> finishPage();

    /**
     * 内容
     */
    private final AnchorListAdapter mContentAdapter;

    public SearchAnchorViewModel(Context context, RefreshCallback refreshCallback) {
        super(context, refreshCallback);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views of type 2 are kept, the same view type that is given to the
        // content adapter below.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Rows in the linear helper are separated by a divider one dp_1 dimension tall.
        linearLayoutHelper.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        mContentAdapter = new AnchorListAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);

        layoutField.set(virtualLayoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * A keyword already in the set is not added twice. A missing set starts a new one, so the
     * first search creates the history.
     */
    private void putHistorys(String keyword) {
        Set<String> history = SPUtils.getInstance().getStringSet("pclass_org_search_anchors");
        history = history == null ? new LinkedHashSet<>() : history;
        if (!history.contains(keyword)) history.add(keyword);
        SPUtils.getInstance().putStringSet("pclass_org_search_anchors", history);
    }

    /**
     * 搜索主播
     */
    @Override
    public void loadData(int page) {
        // mTempPage records the request. mPage changes only on success, so a failed request leaves
        // the last loaded page as it was.
        mTempPage = page;
        String keyword = keywordField.get();
        Map<String, Object> params = new HashMap<>();
        // Only a null keyword is left out of the request and the history; an empty string is still
        // sent and stored.
        if (keyword != null) {
            params.put("keyword", keyword);
            putHistorys(keyword);
        }
        params.put("page", page);
        params.put("limit", 20);
        params.put("type", "ident");
        addDispose(ApiEngine.getInstance().user_certificates_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(
                        (String json) -> {
                            mPage = mTempPage;
                            Result<ListData<AnchorItem>> data = JsonUtils.parseObject(json, new TypeToken<Result<ListData<AnchorItem>>>() {
                            }.getType());
                            // Load-more is switched on or off from the server's nextPageAvailable
                            // flag, whatever page this was.
                            mCallback.enableLoadmore(data.data.nextPageAvailable);

                            // Page 1 replaces the list, and later pages append to it.
                            if (mPage == 1) {
                                mContentAdapter.setDatas(data.data.items);
                            } else {
                                mContentAdapter.addDatas(data.data.items);
                            }
                            //空页面处理
                            int itemCount = mContentAdapter.getItemCount();
                            // The count is taken after merging, so a page 2 that returns no items
                            // after 20 earlier rows still counts as content (20 > 0).
                            if (itemCount > 0) {
                                pageState.set(PageState.PAGE_CONTENT);
                                pageStateEvent.setValue(1);
                            } else {
                                pageState.set(PageState.PAGE_EMPTY);
                                pageStateEvent.setValue(0);
                            }

                            // true closes the refresh as a first-page load, and false closes it as
                            // a load-more.
                            mCallback.refreshComplete(mPage == 1);
                        }, (Throwable throwable) -> {
                            // On failure, a one-shot observable sleeps 500 ms and emits once, and
                            // only then are the error state and refresh completion applied.
                            addDispose(Observable.create((ObservableEmitter<Boolean> e) -> {
                                        // 延迟后再显示错误状态
                                        SystemClock.sleep(500L);
                                        e.onNext(true);
                                    }).compose(SimpleTransformer.create())
                                            .subscribe(
                                                    (Boolean aBoolean) -> {
                                                        // State 3 marks the error page; a failed later
                                                        // page keeps the rows already shown.
                                                        if (mTempPage == 1) {
                                                            pageState.set(PageState.PAGE_ERROR);
                                                            pageStateEvent.setValue(3);
                                                        }
                                                        if (mCallback != null) {
                                                            // Guarded because mCallback may be gone by the time
                                                            // the delayed emission arrives.
                                                            mCallback.refreshComplete(mTempPage == 1);
                                                        }
                                                    }
                                            )
                            );
                            // The error handler runs here, separately from the delayed state
                            // update above.
                            handleError(throwable);
                        }));
    }

    /**
     * 主播点击事件
     */
    @Override
    public void onClickAnchor(AnchorItem item) {
        IdentificateInfo info = new IdentificateInfo();
        // Opens the invite screen with the enter animation. The clicked item is passed as a
        // Parcelable under "IDENTIFICATE_INFO".
        ARouter
                .getInstance()
                .build("/ui/InviteAnchor")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withParcelable("IDENTIFICATE_INFO", item)
                .navigation();
    }
}

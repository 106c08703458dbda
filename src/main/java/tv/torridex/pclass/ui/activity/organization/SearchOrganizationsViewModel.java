/*
 * Runs the paged organization search behind the search screen. The constructor wires a
 * single-section delegate adapter, a view pool and a layout manager into the base class's bound
 * fields. loadData sends the keyword under "keyWords" with the page and a page size of 20 to the
 * organization list endpoint, and records the keyword in the history set shared with the activity.
 * Results replace the list for page 1 and append for later pages; the adapter also receives the
 * keyword and the label "organization". The outcome is reported through pageState and
 * pageStateEvent. mTempPage tracks the request, and mPage advances only on success.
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
import tv.torridex.pclass.ui.adapter.organizations.OrganizationsItemCallback;
import tv.torridex.pclass.ui.adapter.organizations.OrganizationsListAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class SearchOrganizationsViewModel extends ABaseRefreshViewModel<RefreshCallback> implements OrganizationsItemCallback {

    /**
     * 搜索关键字
     */
    public ObservableField<String> keywordField = new ObservableField<>();

    /**
     * Carries 1 (content), 0 (empty) or 3 (first-page error). The activity uses any emission to
     * hide the search history.
     */
    public SingleLiveEvent<Integer> pageStateEvent = new SingleLiveEvent<>();

    /**
     * Submitting from the keyboard hides the keyboard, drops the field's focus and reloads from
     * page 1.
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
    private final OrganizationsListAdapter mContentAdapter;

    public SearchOrganizationsViewModel(Context context, RefreshCallback refreshCallback) {
        super(context, refreshCallback);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 views of type 2, the view type the organization adapter is
        // created with.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The divider between rows is the dp_1 dimension.
        linearLayoutHelper.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        mContentAdapter = new OrganizationsListAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);

        layoutField.set(virtualLayoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Duplicate keywords are skipped. When no set is stored yet, a new one is created and saved.
     */
    private void putHistorys(String keyword) {
        Set<String> history = SPUtils.getInstance().getStringSet("pclass_org_search_admin");
        history = history == null ? new LinkedHashSet<>() : history;
        if (!history.contains(keyword)) history.add(keyword);
        SPUtils.getInstance().putStringSet("pclass_org_search_admin", history);
    }

    /**
     * 搜索机构
     */
    @Override
    public void loadData(int page) {
        // The requested page is stored first. The success handler copies it into mPage, while a
        // failure leaves mPage untouched.
        mTempPage = page;
        String keyword = keywordField.get();
        Map<String, Object> params = new HashMap<>();
        // A null keyword skips both the parameter and the history. An empty string is still sent
        // and saved.
        if (keyword != null) {
            params.put("keyWords", keyword);
            putHistorys(keyword);
        }
        params.put("page", page);
        params.put("limit", 20);
        addDispose(ApiEngine.getInstance().api_organization_list_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(
                        (String json) -> {
                            mPage = mTempPage;
                            Result<ListData<IdentificateInfo>> data = JsonUtils.parseObject(json, new TypeToken<Result<ListData<IdentificateInfo>>>() {
                            }.getType());
                            // Whether more pages can load comes straight from nextPageAvailable in
                            // the response.
                            mCallback.enableLoadmore(data.data.nextPageAvailable);

                            if (mPage == 1) {
                                // The keyword is passed along with the rows, so the adapter
                                // receives the search term for each batch.
                                mContentAdapter.setAdapter(data.data.items, keyword, "organization");
                            } else {
                                mContentAdapter.addAdapter(data.data.items, keyword, "organization");
                            }
                            //空页面处理
                            int itemCount = mContentAdapter.getItemCount();
                            // The count covers all rows after merging. For example, a later page
                            // with zero items after 40 rows still leaves the content state,
                            // because 40 > 0.
                            if (itemCount > 0) {
                                pageState.set(PageState.PAGE_CONTENT);
                                pageStateEvent.setValue(1);
                            } else {
                                pageState.set(PageState.PAGE_EMPTY);
                                pageStateEvent.setValue(0);
                            }

                            // Closes the refresh as a first-page refresh for page 1, and otherwise
                            // as a load-more.
                            mCallback.refreshComplete(mPage == 1);
                        }, (Throwable throwable) -> {
                            // Failure path: a single emission after a 500 ms sleep triggers the
                            // error state and the refresh completion.
                            addDispose(Observable.create((ObservableEmitter<Boolean> e) -> {
                                        // 延迟后再显示错误状态
                                        SystemClock.sleep(500L);
                                        e.onNext(true);
                                    }).compose(SimpleTransformer.create())
                                            .subscribe(
                                                    (Boolean aBoolean) -> {
                                                        // State 3 is the error page, shown only when page 1
                                                        // was requested; the refresh is closed as a
                                                        // first-page load then too.
                                                        if (mTempPage == 1) {
                                                            pageState.set(PageState.PAGE_ERROR);
                                                            pageStateEvent.setValue(3);
                                                        }
                                                        // Null check, since the callback is used only after
                                                        // the delay.
                                                        if (mCallback != null) {
                                                            mCallback.refreshComplete(mTempPage == 1);
                                                        }
                                                    }
                                            )
                            );
                            // handleError is called directly in the failure handler, apart from
                            // the delayed emission.
                            handleError(throwable);
                        }));
    }

    /**
     * 机构点击事件
     */
    @Override
    public void onClickOrganization(IdentificateInfo item) {
        // Opens the join screen with the enter animation, passing the clicked organization under
        // "IDENTIFICATE_INFO".
        ARouter
                .getInstance()
                .build("/ui/JoinOrganizations")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withParcelable("IDENTIFICATE_INFO", item)
                .navigation();
    }
}

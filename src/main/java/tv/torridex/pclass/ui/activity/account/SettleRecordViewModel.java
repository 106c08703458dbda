/*
 * Loads the user's settlement records from user_drawRecords_GET with type "anchor" and shows them
 * through a single RewordsListAdapter inside a vlayout DelegateAdapter. Paging state lives in the
 * base class: loadData keeps the requested page in mTempPage and copies it into mPage once a
 * response arrives. Every onResume asks the refresh callback to start a new refresh. A successful
 * response sets the page state and stops the refresh, and a failure shows the error page after a
 * short delay.
 */
package tv.torridex.pclass.ui.activity.account;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.rewords.SettleRewordItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.rewords.RewordsListAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class SettleRecordViewModel extends ABaseRefreshViewModel<RefreshCallback>{

    /**
     * Page 1 replaces its data with setData, later pages append with addData, and a failure clears
     * it with setData(null).
     */
    private RewordsListAdapter adapter;

    public SettleRecordViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        initialize();
    }

    private void initialize() {
        final VirtualLayoutManager layoutManager =new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        //设置自定义布局
        List<DelegateAdapter.Adapter> adapters =new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Rows get 12dp left and right padding and a 10dp divider between them.
        int padding = AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        linearLayoutHelper.setDividerHeight(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_10));
        linearLayoutHelper.setPadding(padding, 0, padding, 0);
        adapter=new RewordsListAdapter(mContext, 2, linearLayoutHelper);
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onResume() {
        // Each resume triggers a fresh load through the callback, so the list is reloaded on
        // returning to the screen; nothing happens when no callback was given.
        super.onResume();
        if(mCallback!=null){
            mCallback.startFresh();
        }
    }

    @Override
    protected void loadData(int page) {
        mTempPage = page;
        Map<String, Object> params = new HashMap<>();
        // The only request parameter is type "anchor"; the page number is not sent.
        params.put("type", "anchor");
        addDispose(ApiEngine.getInstance().user_drawRecords_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(body->{
                    Result<ListData<SettleRewordItem>> result = JsonUtils.parseObject(body, new TypeToken<Result<ListData<SettleRewordItem>>>() {
                    }.getType());
                    // mPage is committed before the null check, so even a null parse result counts
                    // the page as loaded.
                    mPage = mTempPage;
                    if(result!=null){
                        List<SettleRewordItem> items =result.data.items;
                        // Page 1 picks the state from the item count, PAGE_EMPTY for 0 items and
                        // PAGE_CONTENT for 3. Later pages always show content and append.
                        if (mPage == 1) {
                            if (items.size() > 0) {
                                pageState.set(PageState.PAGE_CONTENT);
                            }else{
                                pageState.set(PageState.PAGE_EMPTY);
                            }
                            adapter.setData(items);
                        }else{
                            pageState.set(PageState.PAGE_CONTENT);
                            adapter.addData(items);
                        }
                        if (mCallback != null) {
                            // Load more is switched off after every parsed response and on
                            // failure.
                            mCallback.enableLoadmore(false);
                        }
                    }
                    if(mCallback!=null){
                        mCallback.refreshComplete(mPage == 1 ? true : false);
                    }
                },e->{
                    // On failure a one-shot observable emits after a 500 ms sleep. Its subscriber
                    // then shows PAGE_ERROR for any page, stops the refresh, disables load more
                    // and clears the adapter.
                    addDispose(Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(o -> {
                        pageState.set(PageState.PAGE_ERROR);
                        if (mCallback != null) {
                            mCallback.refreshComplete(mTempPage == 1 ? true : false);
                            mCallback.enableLoadmore(false);
                        }
                        adapter.setData(null);
                    }));
                    // handleError runs immediately, before the delayed reset.
                    handleError(e);
                }));
    }
}

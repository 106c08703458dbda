/*
 * Loads recharge records page by page into recordList and shows them in a vlayout list holding one
 * RechargeRecordAdapter. loadData requests 20 items for the given page and stores the page in
 * mTempPage. On success it replaces or appends items, advances mPage and sets pageState; on
 * failure it ends the refresh after a 500 ms delay. mCallback receives refreshComplete and
 * enableLoadmore so the refresh layout can stop and turn paging on or off.
 */
package tv.torridex.pclass.ui.activity.account;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.bean.pay.RechargeRecordItem;
import tv.torridex.pclass.bean.pay.RechargeRecordResult;
import tv.torridex.pclass.bean.pay.RechargeRecordResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.account.RechargeRecordAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class RechargeRecordViewModel extends ABaseRefreshViewModel<RefreshCallback> {

    private final RechargeRecordAdapter mContentAdapter;

    /**
     * Observable list handed to the adapter; page 1 clears it and later pages append to it.
     */
    public ObservableList<RechargeRecordItem> recordList = new ObservableArrayList<>();

    public RechargeRecordViewModel(Context mContext, RefreshCallback mCallback) {
        super(mContext, mCallback);

        VirtualLayoutManager l = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool p = new RecyclerView.RecycledViewPool();
        p.setMaxRecycledViews(2, 20);
        DelegateAdapter d = new DelegateAdapter(l, true);

        List<DelegateAdapter.Adapter> a = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // View type 2 matches the pool above, which keeps up to 20 spare views of that type.
        mContentAdapter = new RechargeRecordAdapter(mContext, 2, linearLayoutHelper, null);

        a.add(mContentAdapter);

        d.setAdapters(a);

        // The view binds these three fields to set the RecyclerView's layout manager, view pool
        // and adapter.
        layoutField.set(l);
        poolField.set(p);
        adapterField.set(d);
    }


    @Override
    protected void loadData(int page) {
        mTempPage = page;
        Map<String, Object> fields = new HashMap<>();
        fields.put("page", page);
        fields.put("limit", 20);

        addDispose(ApiEngine.getInstance().pay_user_trade_GET(fields)
                .compose(SimpleTransformer.create())
                .subscribe( obj -> {
                    RechargeRecordResultData rechargeResultData = JsonUtils.parseObject(obj, RechargeRecordResultData.class);
                    RechargeRecordResult rechargeResult = rechargeResultData.getData();
                    // A response without data only ends the refresh.
                    if (rechargeResult == null) {
                        mCallback.refreshComplete(mTempPage == 1);
                        return;
                    }
                    List<RechargeRecordItem> items = rechargeResult.getItems();
                    // Load-more stays on only when a full page came back: 20 items enable it,
                    // while 13 items or a missing list disable it.
                    mCallback.enableLoadmore(items != null && items.size() >= 20);
                    if (mTempPage == 1) recordList.clear();
                    if (items != null) {
                        // A later page that comes back empty still advances mPage, e.g. an empty
                        // page 2 sets mPage to 2 and appends nothing.
                        mPage = mTempPage;
                        if (items.size() > 0) {
                            recordList.addAll(items);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else if (mPage == 1) {
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else if (mTempPage == 1) {
                        pageState.set(PageState.PAGE_EMPTY);
                    }
                    mContentAdapter.setData(recordList);
                    mCallback.refreshComplete(mTempPage == 1);
                },  throwable -> {
            // The error UI update is delayed 500 ms on a separate stream; a failed first page then
            // clears the list and sets state 3.
            addDispose(Observable.create(emitter -> {
                SystemClock.sleep(500); //延迟 500 毫秒后再更新界面
                emitter.onNext(true);
            }) .compose(SimpleTransformer.create())
                    .subscribe(result -> {
                                // For later pages only the refresh is ended, and the records
                                // already loaded stay in the list.
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    recordList.clear();
                                    mContentAdapter.setData(recordList);
                                    pageState.set(PageState.PAGE_ERROR);
                                }
                            }));
            handleError(throwable);
        }));
    }
}

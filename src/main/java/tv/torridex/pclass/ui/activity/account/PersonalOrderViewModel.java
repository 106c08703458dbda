/*
 * Loads the user's purchase records page by page and shows them in a vlayout list made of an empty
 * header adapter followed by the order adapter. loadData sends the page and a limit of 20 and
 * stores the requested page in mTempPage. On success it hands the JSON to parseData, which
 * advances mPage, fills userOrders and sets pageState; on failure the UI is updated after a 500 ms
 * delay. refreshCommand, loadmoreCommand and errorCommand are the entry points bound from the
 * view. mCallback receives refreshComplete and enableLoadmore so the refresh layout can stop its
 * spinner and turn paging on or off.
 */
package tv.torridex.pclass.ui.activity.account;

import android.content.Context;
import android.databinding.ObservableInt;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserOrder;
import tv.torridex.pclass.bean.user.UserOrderList;
import tv.torridex.pclass.bean.user.UserOrderListResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.personorder.PersonOrderItemCallback;
import tv.torridex.pclass.ui.adapter.personorder.PersonalOrderAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class PersonalOrderViewModel extends ABaseRefreshViewModel<RefreshCallback> implements PersonOrderItemCallback{

    private final PersonalOrderAdapter mContentAdapter;

    /**
     * Backing list shared with the content adapter; page 1 results replace its contents and later
     * pages append to it.
     */
    public ArrayList<UserOrder> userOrders= new ArrayList<>();

    public ObservableInt pageState = new ObservableInt();

    public ReplyCommand refreshCommand = () -> loadData(1);
    /**
     * mPage moves forward only after a successful response, so after a failed page 3 with mPage
     * still 2, the next load-more asks for page 3 again.
     */
    public ReplyCommand loadmoreCommand = () -> loadData(mPage + 1);
    /**
     * Retries from the first page and shows the loading state while that request runs.
     */
    public ReplyCommand errorCommand = () -> {
        loadData(1);
        pageState.set(PageState.PAGE_LOADING);
    };

    public PersonalOrderViewModel(Context mContext, RefreshCallback mCallback) {
        super(mContext, mCallback);

        VirtualLayoutManager l = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool p = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 spare views of view type 2, the same number handed to the
        // content adapter below.
        p.setMaxRecycledViews(2, 20);
        DelegateAdapter d = new DelegateAdapter(l, true);

        List<DelegateAdapter.Adapter> a = new LinkedList<>();

        // The empty adapter is added to the list before the content adapter, so it sits above the
        // orders.
        EmptyAdapter emptyAdapter = new EmptyAdapter(mContext, 0);
        int space = mContext.getResources().getDimensionPixelSize(R.dimen.dp_11);
        // The helper gets dp_11 converted to pixels as the gap between order rows.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(space);
        mContentAdapter = new PersonalOrderAdapter(mContext, 2, linearLayoutHelper, this);

        a.add(emptyAdapter);
        a.add(mContentAdapter);

        d.setAdapters(a);

        // The view binds these three fields to set the RecyclerView's layout manager, view pool
        // and adapter.
        layoutField.set(l);
        poolField.set(p);
        adapterField.set(d);

        pageState.set(PageState.PAGE_CONTENT);
    }


    /**
     * 购买记录
     *
     * @param p 页码
     */
    @Override
    protected void loadData(int p) {
        // mTempPage holds the page in flight, and parseData and the error path read it to tell a
        // refresh (page 1) from a load-more.
        mTempPage = p;
        Map<String, Object> fields = new HashMap<>();
        fields.put("page", p);
        fields.put("limit", 20);
        addDispose(ApiEngine.getInstance().user_trade_records_GET(fields)
                .compose(SimpleTransformer.create())
                .subscribe(s -> parseData(s), throwable -> {
                    addDispose(Observable.create(emitter -> {
                        SystemClock.sleep(500); //延迟 500 毫秒后再更新界面
                        emitter.onNext(true);
                    })  .compose(SimpleTransformer.create())
                            .subscribe(result -> {
                                // With no callback the list is kept; a failed page 1 still moves
                                // pageState to 3. Later pages keep the orders already loaded.
                                if (mCallback != null) {
                                    mCallback.refreshComplete(mTempPage == 1);
                                    if (mTempPage == 1) {
                                        userOrders.clear();
                                        mContentAdapter.setData(userOrders);
                                    }
                                }
                                if (mTempPage == 1) pageState.set(PageState.PAGE_ERROR);
                            }));

                    handleError(throwable);
                }));
    }


    /**
     * 解析购买记录
     *
     * @param result 接口返回的 JSON
     */
    private void parseData(String result) {
        UserOrderListResultData orderResultData = JsonUtils.parseObject(result, UserOrderListResultData.class);
        UserOrderList userOrderList = orderResultData.getData();
        // A response without data or items ends the refresh and, on page 1, shows the empty
        // state.
        if (userOrderList == null) {
            if (mTempPage == 1) pageState.set(PageState.PAGE_EMPTY);
            mCallback.refreshComplete(mTempPage == 1);
            return;
        }
        List<UserOrder> items = userOrderList.getItems();
        if (items == null ) {
            if (mTempPage == 1) pageState.set(PageState.PAGE_EMPTY);
            mCallback.refreshComplete(mTempPage == 1);
            return;
        }

        // Paging follows the server's own next-page flag, not the number of items returned.
        mCallback.enableLoadmore(userOrderList.isNextPageAvailable());
        if (mTempPage == 1) userOrders.clear();
        if (items != null) {
            // A later page that comes back empty still advances mPage, e.g. an empty page 3 sets
            // mPage to 3 and leaves the list and state as they were.
            mPage = mTempPage;
            if (items.size() > 0) {
                userOrders.addAll(items);
                pageState.set(PageState.PAGE_CONTENT);
            } else if (mPage == 1) {
                pageState.set(PageState.PAGE_EMPTY);
            }
        } else if (mTempPage == 1) {
            pageState.set(PageState.PAGE_EMPTY);
        }
        // The adapter is given the same list on every success, so a refresh shows the cleared and
        // refilled contents.
        mContentAdapter.setData(userOrders);
        // Passing true for page 1 and false for later pages tells the callback which kind of load
        // finished.
        mCallback.refreshComplete(mTempPage == 1);
    }

    /**
     * Order clicks from the adapter arrive here and have no effect.
     */
    @Override
    public void onClick(UserOrder userOrder) {

    }
}

/*
 * Loads a stream's subscribers page by page and shows them in a five-column grid. initialize
 * chains an empty adapter and the subscriber adapter in a delegate adapter, then publishes the
 * layout manager, view pool and adapter through inherited fields. Each resume asks the callback to
 * start a refresh. loadData fetches 60 items per page, replaces the list for page 1 or appends it
 * for later pages, then sets the page state and ends the refresh.
 */
package tv.torridex.pclass.ui.activity.play;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamSubscription;
import tv.torridex.pclass.bean.stream.StreamSubscriptionsItem;
import tv.torridex.pclass.bean.stream.StreamSubscriptionsResult;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.subscriber.SubscriberAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class SubscriberViewModel extends ABaseRefreshViewModel<RefreshCallback> {

    private SubscriberAdapter mSubscriberAdapter;
    private String mStreamId;

    public SubscriberViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        initialize(context);
    }

    private void initialize(Context context) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views for type 2, the same value that is passed to
        // SubscriberAdapter below.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        EmptyAdapter emptyAdapter = new EmptyAdapter(context, 0);

        int column = 5;
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(column);
        // One size is used for the horizontal gap, the vertical gap and the padding on all four
        // sides.
        int space3 = context.getResources().getDimensionPixelSize(R.dimen.dp_23);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(space3);
        gridLayoutHelper.setVGap(space3);
        gridLayoutHelper.setPadding(space3, space3, space3, space3);
        mSubscriberAdapter = new SubscriberAdapter(context, 2, gridLayoutHelper);
        adapters.add(emptyAdapter);
        adapters.add(mSubscriberAdapter);

        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    public void initStreamId(String streamId) {
        mStreamId = streamId;
    }

    /**
     * Asks the callback to refresh every time the screen resumes, including returning from another
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCallback.startFresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData(int page) {
        // The requested page is held in mTempPage and only copied to mPage once a non-null item
        // list arrives, so a failed load keeps the last good page number.
        mTempPage = page;
        Map<String, Object> params = new HashMap<>();
        params.put("type", "subscribe");
        params.put("stream", mStreamId);
        // The limit of 60 must match the size check below: a full page enables load-more, so 60
        // items enables it and 45 disables it.
        params.put("limit", 60);
        params.put("page", page);
        addDispose(ApiEngine.getInstance()
                .stream_subscriptions_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    StreamSubscriptionsResult resultBean = JsonUtils.parseObject(result, StreamSubscriptionsResult.class);
                    StreamSubscription data = resultBean.getData();
                    // Missing data shows the server message and ends the refresh, leaving the list
                    // and the page state unchanged.
                    if (data == null) {
                        ToastUtils.show(resultBean.getMsg());
                        mCallback.refreshComplete(mTempPage == 1);
                        return;
                    }
                    List<StreamSubscriptionsItem> datas = data.getItems();
                    mCallback.enableLoadmore(datas != null && datas.size() == 60);
                    if (datas != null) {
                        mPage = mTempPage;
                        // An empty later page keeps the current list and state; only an empty
                        // first page switches to the empty state.
                        if (datas.size() > 0) {
                            if (mPage == 1) {
                                mSubscriberAdapter.setData(datas);
                            } else {
                                mSubscriberAdapter.addData(datas);
                            }
                            pageState.set(PageState.PAGE_CONTENT);
                        } else if (mPage == 1) {
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else if (mTempPage == 1) {
                        pageState.set(PageState.PAGE_EMPTY);
                    }

                    mCallback.refreshComplete(mTempPage == 1);
                }, e -> {
                    // short delay before ending the refresh and showing the error state
                    addDispose(Observable.create(emitter -> {
                        // Delays the error handling by half a second; on a failed first page the
                        // list is cleared and page state becomes 3.
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(result -> {
                                // A later-page failure only ends the load; the items already
                                // loaded stay visible.
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    mSubscriberAdapter.setData(null);
                                    pageState.set(PageState.PAGE_ERROR);
                                }
                            }));
                    handleError(e);
                }));
    }
}

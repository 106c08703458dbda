/*
 * Pages the cards of one stream into a RecyclerView and opens the card users, card detail and card
 * generation screens. initialize builds a vlayout DelegateAdapter that holds one CardListAdapter.
 * It publishes the layout manager, view pool and adapter through inherited fields. onResume asks
 * the refresh callback to start a refresh. loadData requests 20 cards per page, replaces the list
 * on page 1 and appends on later pages, then reports completion and load-more availability through
 * the callback.
 */
package tv.torridex.pclass.ui.activity.card;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardListResult;
import tv.torridex.pclass.bean.card.CardListResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.card.CardListAdapter;
import tv.torridex.pclass.ui.adapter.card.CardListItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class CardListViewModel extends ABaseRefreshViewModel<RefreshCallback> implements CardListItemCallback {

    private CardListAdapter mCardListAdapter;
    private StreamShowResult streamDetail;

    public CardListViewModel(Context context, RefreshCallback callback, StreamShowResult detail) {
        super(context, callback);
        this.streamDetail = detail;
        initialize();
    }

    private void initialize() {
        // 初始化分页布局
        VirtualLayoutManager layoutHelper = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of type 2, the same type number passed to CardListAdapter
        // below.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter mAdapter = new DelegateAdapter(layoutHelper, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        LinearLayoutHelper singleHelper = new LinearLayoutHelper();
        int horPadding = AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        int space = AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Spaces items dp_10 apart and insets them dp_12 on the left and right, with no top or
        // bottom padding.
        singleHelper.setDividerHeight(space);
        singleHelper.setPadding(horPadding, 0, horPadding, 0);
        mCardListAdapter = new CardListAdapter(mContext, 2, singleHelper, this);
        adapters.add(mCardListAdapter);
        mAdapter.setAdapters(adapters);

        layoutField.set(layoutHelper);
        poolField.set(viewPool);
        adapterField.set(mAdapter);
    }

    @Override
    public void onResume() {
        // Calls startFresh on every resume, including the first, when a callback is present.
        super.onResume();
        if (mCallback != null) mCallback.startFresh();
    }


    @Override
    protected void loadData(int pageIndex) {
        // mTempPage records the requested page so both the success and error handlers know which
        // page they handle. mPage changes only when a response arrives, so a failed load leaves
        // mPage at the last page that loaded.
        mTempPage = pageIndex;
        Map<String, Object> params = new HashMap<>();
        String streamId = streamDetail.getStreamId();
        // Sends the stream id filter only when the id is not empty.
        if (!TextUtils.isEmpty(streamId)) {
            params.put("streamid", streamId);
        }
        params.put("page", mTempPage);
        params.put("limit", 20);
        addDispose(
                ApiEngine.getInstance().card_list_GET(params)
                        .compose(SimpleTransformer.create())
                        .subscribe(response -> {
                            CardListResultData result = JsonUtils.parseObject(response, CardListResultData.class);
                            CardListResult data = result.getData();
                            mPage = mTempPage;
                            if (data != null) {
                                List<CardItem> streams = data.getItems();
                                if (streams != null) {
                                    // Page 1 replaces the list and shows the content or empty
                                    // state by item count. Later pages append and always show
                                    // content, even when they return no items.
                                    if (mPage == 1) {
                                        if (streams.size() > 0) {
                                            pageState.set(PageState.PAGE_CONTENT);
                                        } else {
                                            pageState.set(PageState.PAGE_EMPTY);
                                        }
                                        mCardListAdapter.setData(streams);
                                    } else {
                                        pageState.set(PageState.PAGE_CONTENT);
                                        mCardListAdapter.addData(streams);
                                    }
                                } else {
                                    // A null item list shows the empty state on any page.
                                    pageState.set(PageState.PAGE_EMPTY);
                                    mCardListAdapter.addData(streams);
                                }
                                if (mCallback != null) {
                                    // Load-more follows the server's isNextPageAvailable flag.
                                    // When the response has no data, the flag keeps its earlier
                                    // setting.
                                    mCallback.enableLoadmore(data.isNextPageAvailable());
                                }
                            }
                            if (mCallback != null) {
                                // Runs even when the response carries no data, and says whether
                                // the finished load was page 1.
                                mCallback.refreshComplete((mPage == 1));
                            }
                        }, error -> {
                            // On failure, a chain that first sleeps 500 ms tells the callback to
                            // finish the refresh and turn off load-more.
                            addDispose(
                                    Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                                        SystemClock.sleep(500L);
                                        e.onNext(true);
                                    })
                                            .compose(SimpleTransformer.create())
                                            .subscribe(result -> {
                                                if (mCallback != null) {
                                                    mCallback.refreshComplete(mTempPage == 1);
                                                    mCallback.enableLoadmore(false);
                                                }
                                                // Only a failed first page shows state 3 and clears
                                                // the data; pages that had already loaded stay.
                                                if (mTempPage == 1) {
                                                    pageState.set(PageState.PAGE_ERROR);
                                                    mCardListAdapter.setData(null);
                                                }
                                            })
                            );
                            // Called once the delayed chain above has been subscribed.
                            handleError(error);
                        })
        );
    }

    @Override
    public void onClickCardUsers(CardItem item) {
        // Passes the card under "CardItem". CardUsersActivity reads that key back through the
        // serialization service.
        ARouter.getInstance()
                .build("/ui/CardUser")
                .withObject("CardItem", item)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    @Override
    public void onClickCardDetail(CardItem item) {
        // Opens the same detail route that follows card creation, with the card and the stream's
        // user.
        ARouter.getInstance()
                .build("/ui/CardDetail")
                .withObject("CardItem", item)
                .withParcelable("StreamUser", streamDetail.getUser())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Passes the whole stream under "mStreamDetail", the key CardGenerateActivity injects into its
     * streamDetail field.
     */
    public ReplyCommand addCardCommand = () ->
            ARouter.getInstance()
            .build("/ui/CardGenerate")
            .withParcelable("mStreamDetail", streamDetail)
            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .navigation();

}

/*
 * Loads the users who hold one card, page by page, into a five-column grid and reports refresh
 * progress to the callback. The constructor builds a VirtualLayoutManager, a view pool and a
 * DelegateAdapter that holds an EmptyAdapter followed by CardUsersAdapter. It publishes them
 * through the inherited layout, pool and adapter fields. loadData asks for one page of 20 users
 * for the card's id; page 1 replaces the adapter's data and later pages append to it, while
 * pageState moves between content, empty and error. mTempPage records the page being requested,
 * and mPage moves forward only once that page's items arrive.
 */
package tv.torridex.pclass.ui.activity.card;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardUsersResult;
import tv.torridex.pclass.bean.card.CardUsersResultData;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.card.CardUsersAdapter;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

/**
 * 卡券持有用户
 */
public class CardUsersViewModel extends ABaseRefreshViewModel<RefreshCallback> {

    /**
     * Card whose holders are listed; when it is null, loadData sends no request at all.
     */
    private CardItem mCardItem;
    /**
     * Grid adapter that receives each page of users; it is created in initialize, so it exists
     * before any loadData response is applied.
     */
    private CardUsersAdapter mCardUsersAdapter;

    public CardUsersViewModel(Context context, RefreshCallback callback, CardItem cardItem) {
        super(context, callback);
        mCardItem = cardItem;
        // Builds the list plumbing once per view model; loadData only feeds data into the adapter
        // created there.
        this.initialize(context);
    }

    private void initialize(Context context) {
        // One dimension serves as the horizontal gap, the vertical gap and all four paddings of
        // the grid.
        final int _mPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_23);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 2, the same type number passed to
        // CardUsersAdapter below, so user cells that scroll off screen can be reused.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter        delegateAdapter = new DelegateAdapter(layoutManager, true);
        LinkedList<DelegateAdapter.Adapter> adapters        = new LinkedList<>();
        EmptyAdapter emptyAdapter   = new EmptyAdapter(context, 0);
        // Five cells per row; with auto expand off, a last row holding fewer than five users is
        // not stretched to fill the width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(_mPadding);
        gridLayoutHelper.setVGap(_mPadding);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setPadding(_mPadding, _mPadding, _mPadding, _mPadding);
        mCardUsersAdapter = new CardUsersAdapter(context, 2, gridLayoutHelper);
        // Adapters appear on screen in list order, so the EmptyAdapter section sits above the user
        // grid.
        adapters.add(emptyAdapter);
        adapters.add(mCardUsersAdapter);
        delegateAdapter.setAdapters(adapters);

        // These inherited observable fields hand the built objects to the binding layer.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    protected void loadData(int mTempPage) {
        // The response callbacks read this field rather than the parameter, so they always compare
        // against the most recently requested page.
        this.mTempPage = mTempPage;
        if (mCardItem != null) {
            String cardid = mCardItem.getId();
            Map<String, Object> options = new HashMap<String, Object>();
            // The card id is sent only when it is non-empty; page and limit are always sent.
            if (!TextUtils.isEmpty(cardid)) {
            options.put("cardid", cardid);
        }
            options.put("page", mTempPage);
            options.put("limit", 20);
            // The request is registered with addDispose, so it is tracked with the view model's
            // other subscriptions.
            addDispose(
                    ApiEngine.getInstance()
                            .card_users_GET(options)
                            .compose(SimpleTransformer.<String>create())
                            .subscribe(responseString -> {
                                // The raw response string is parsed into a wrapper whose getData()
                                // carries the page.
                                CardUsersResultData cardUsers = JsonUtils.parseObject(responseString, CardUsersResultData.class);
                                CardUsersResult cardUsersResult = cardUsers.getData();
                                // A response without data or items completes the refresh and
                                // returns early.
                                if (cardUsersResult == null) {
                                    mCallback.refreshComplete(this.mTempPage == 1);
                                    return;
                                }
                                List<User> users = cardUsersResult.getItems();
                                if (users == null) {
                                    mCallback.refreshComplete(this.mTempPage == 1);
                                    return;
                                }
                                // Load-more is switched on or off from the server's next-page flag
                                // before the items are applied.
                                mCallback.enableLoadmore(cardUsersResult.isNextPageAvailable());
                                if (users != null) {
                                    // mPage is set only here, after a response with a non-null
                                    // item list; a failed request leaves it at the last page that
                                    // loaded.
                                    mPage = this.mTempPage;
                                    // Example: page 1 with 20 users replaces the list; page 2 with
                                    // 20 users appends, giving 40; page 2 with no users leaves the
                                    // list and page state unchanged; page 1 with no users shows
                                    // the empty state.
                                    if (users.size() > 0) {
                                        if (mPage == 1) {
                                            mCardUsersAdapter.setData(users);
                                        } else {
                                            mCardUsersAdapter.addData(users);
                                        }
                                        pageState.set(PageState.PAGE_CONTENT);
                                    } else {
                                        if (mPage == 1) {
                                            pageState.set(PageState.PAGE_EMPTY);
                                        }
                                    }
                                } else {
                                    if (this.mTempPage == 1) {
                                        pageState.set(PageState.PAGE_EMPTY);
                                    }
                                }
                                // Passes whether the completed request was for page 1.
                                mCallback.refreshComplete(this.mTempPage == 1);
                            }, throwable -> {
                                        // On failure the UI reset is delayed by 500 ms on a
                                        // separate stream; a failed first page then clears the
                                        // list and shows page state 3. The error itself is handled
                                        // right away.
                                        addDispose(
                                                Observable.create((ObservableEmitter<Boolean> e) -> {
                                                    // Emits one value after 500 ms; the subscriber below
                                                    // does the UI work.
                                                    SystemClock.sleep(500);
                                                    e.onNext(true);
                                                })
                                                        .compose(SimpleTransformer.<Boolean>create())
                                                        .subscribe(aBoolean -> {
                                                            mCallback.refreshComplete(this.mTempPage == 1);
                                                            if (this.mTempPage == 1) {
                                                                // Only a failed first page clears the rows with null
                                                                // and shows the error state; a failed later page
                                                                // keeps the rows already loaded.
                                                                mCardUsersAdapter.setData(null);
                                                                pageState.set(PageState.PAGE_ERROR);
                                                            }
                                                        })
                                        );
                                        // handleError runs at once, before the delayed reset above
                                        // fires.
                                        handleError(throwable);
                                    }
                            )
            );
        }
    }
}

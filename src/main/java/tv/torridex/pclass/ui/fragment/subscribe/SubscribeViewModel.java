/*
 * Loads the user's subscriptions page by page and shows them through a vlayout DelegateAdapter
 * with a single PersonalSubscribeAdapter section. loadData records the requested page and calls
 * userSubscribe, whose response decides courseList, pageState, load-more and when the refresh
 * callback completes. mPage only advances once a page returns a non-null item list. Item clicks
 * route through ARouter to a series or play screen, and bindPhoneCommand opens the phone-binding
 * page.
 */
package tv.torridex.pclass.ui.fragment.subscribe;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ListUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.personalsubscribe.PersonalSubscribeAdapter;
import tv.torridex.pclass.ui.adapter.personalsubscribe.PersonalSubscribeItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

/**
 * <p>描述: 订阅P</p>
 */
public class SubscribeViewModel extends FBaseRefreshViewModel<RefreshCallback>
        implements PersonalSubscribeItemCallback {

    private final PersonalSubscribeAdapter mContentAdapter;

    /**
     * SubscribeFragment sets this to 0 or 1 from the phone-binding check; it is an observable int
     * for data binding.
     */
    public ObservableInt pageField = new ObservableInt();

    public ObservableList<StreamItem> courseList = new ObservableArrayList<>();

    public ReplyCommand bindPhoneCommand = () -> {
        goPage("/ui/BindPhone");
    };

    public SubscribeViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views are kept for view type 2, the same value passed to
        // PersonalSubscribeAdapter below.
        viewPool.setMaxRecycledViews(2, 20);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mContentAdapter = new PersonalSubscribeAdapter(mContext, 2, linearLayoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);

        // The layout manager, pool and adapter are published to the base class fields only after
        // the adapter chain is complete.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData(int page) {
        // mTempPage holds the page in flight; both handlers read it to tell a first-page refresh
        // from a load-more.
        mTempPage = page;
        userSubscribe(page);
    }

    @Override
    public void onClick(StreamItem item) {
        // Series items open the series screen keyed by stream id; every other item opens the play
        // screen with TYPE "join".
        if (item.getIsSeries()) {
            ARouter.getInstance().build("/ui/Series")
                    .withString("SeriesDetail", item.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
        } else {
            ARouter.getInstance().build("/ui/Play")
                    .withString("STREAM_ID", item.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
        }
    }

    /**
     * 课程列表
     */
    private void userSubscribe(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "subscribe");
        map.put("page", page);
        // Page size is fixed at 20; load-more is decided by the server's isNextPageAvailable flag,
        // not by counting items.
        map.put("limit", 20);

        Disposable disposable = ApiEngine.getInstance()
                .user_subscriptions_GET(map)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    StreamResult data = JsonUtils.parseObject(result, StreamResultData.class).getData();
                    // A null payload stops here, leaving the list, page state and refresh
                    // indicator as they were.
                    if (data == null) return;
                    List<StreamItem> items = data.getItems();
                    if (mCallback != null) {
                        // 是否开启加载更多
                        mCallback.enableLoadmore(data.isNextPageAvailable());
                    }
                    // Page 1 replaces the list and later pages add to it; the clear happens even
                    // if items turns out to be null.
                    if (mTempPage == 1) {
                        courseList.clear();
                    }
                    if (items != null) {
                        // mPage only advances when the server sends a list. For example, page 3
                        // returning [] sets mPage to 3 but keeps the content state, while page 1
                        // returning [] shows PAGE_EMPTY.
                        mPage = mTempPage;
                        if (items.size() > 0) {
                            // The result of ListUtils.addToList is cast and stored back into
                            // courseList, and that reference is what the adapter receives below.
                            courseList = (ObservableList<StreamItem>) ListUtils.addToList(courseList, items);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else {
                            if (mPage == 1) pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else {
                        if (mTempPage == 1) pageState.set(PageState.PAGE_EMPTY);
                    }
                    // The adapter update and refreshComplete run only while a callback is
                    // attached; refreshComplete gets true for a first-page refresh and false for
                    // load-more.
                    if (mCallback != null) {
                        mContentAdapter.setData(courseList);
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                }, throwable -> {
                    // On a failed first page, the list is cleared and the error state 3 is shown
                    // after a 500 ms delay, while handleError runs at once.
                    addDispose(Observable.create(e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(result -> {
                        if (mCallback != null) {
                            mCallback.refreshComplete(mTempPage == 1);
                        }
                        if (mTempPage == 1) {
                            courseList.clear();
                            mContentAdapter.setData(courseList);
                            pageState.set(PageState.PAGE_ERROR);
                        }
                    }));
                    // handleError runs before the delayed observable emits; that observable is
                    // tracked through addDispose like the request itself.
                    handleError(throwable);
                });
        addDispose(disposable);
    }

}

/*
 * Paged two-column grid of streams of the fixed type "choiceness". Refresh, load-more and
 * error-retry commands all call loadData, which stores the requested page in mTempPage and calls
 * streamChoiceness. The response commits mPage only when it carries an item list. courseList
 * accumulates pages and is pushed into the content adapter after every response. Clicks on items
 * route to the series or play screen.
 */
package tv.torridex.pclass.ui.activity.search;

import android.content.Context;
import android.databinding.ObservableInt;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class ChoicenessViewModel extends ABaseRefreshViewModel<RefreshCallback> implements ContentItemCallback {

    public ArrayList<StreamItem> courseList = new ArrayList<>();

    /**
     * This field hides the inherited pageState, so every state change made in this class goes to
     * this ObservableInt.
     */
    public ObservableInt pageState = new ObservableInt();
    /**
     * The refresh command always reloads page 1.
     */
    public ReplyCommand refreshCommand = () -> loadData(1);
    /**
     * Asks for the page after the last committed one; for example, with mPage 2 it requests page
     * 3.
     */
    public ReplyCommand loadmoreCommand = () -> loadData(mPage + 1);
    /**
     * Retry reloads page 1 and switches the view to the loading state.
     */
    public ReplyCommand errorCommand = () -> {
        loadData(1);
        pageState.set(PageState.PAGE_LOADING);
    };

    private final ContentAdapter mContentAdapter;

    public ChoicenessViewModel(Context context, RefreshCallback refreshCallback) {
        super(context, refreshCallback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views for view type 2.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        EmptyAdapter emptyAdapter = new EmptyAdapter(context, 0);

        // For example, if dp_8 is 16 px, the gaps are 16 px horizontal and 48 px vertical, with 16
        // px padding around the grid.
        int space = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // 两列 占位符
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(space);
        gridLayoutHelper.setVGap(space * 3);
        gridLayoutHelper.setPadding(space, space, space, space);
        mContentAdapter = new ContentAdapter(context, 2, gridLayoutHelper, this);
        // The empty adapter is placed before the content adapter.
        adapters.add(emptyAdapter);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void loadData(int i) {
        this.mTempPage = i;
        streamChoiceness(i, null);
    }

    @Override
    public void onClick(StreamItem streamItem) {
        // Series items open /ui/Series with the id under "SeriesDetail"; the rest open /ui/Play in
        // "join" mode with the id under "STREAM_ID".
        if (streamItem.getIsSeries()) {
            ARouter.getInstance()
                    .build("/ui/Series")
                    .withString("SeriesDetail", streamItem.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Play")
                    .withString("STREAM_ID", streamItem.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }

    }

    private void streamChoiceness(final int page, final String streamId) {
        Map<String, Object> params = new HashMap<>();
        // The type is fixed, so unlike the column list no HomeColumnId is sent.
        params.put("type", "choiceness");
        if (streamId != null) {
            // loadData always passes null, so status is never included.
            params.put("status", streamId);
        }
        params.put("limit", 20);
        params.put("page", page);
        addDispose(ApiEngine.getInstance().stream_choicenessStreams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    StreamResult data = JsonUtils.parseObject(json, StreamResultData.class).getData();
                    List<StreamItem> items = data.getItems();
                    // The server's next-page flag decides whether load-more stays enabled.
                    mCallback.enableLoadmore(data.isNextPageAvailable());
                    // A first-page response replaces the list; later pages append to it.
                    if (mTempPage == 1) courseList.clear();
                    if (items != null) {
                        // mPage moves only when items is non-null; if page 3 comes back with null
                        // items, mPage stays 2 and load-more retries page 3.
                        mPage = mTempPage;
                        if (items.size() > 0) {
                            courseList.addAll(items);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else if (mPage == 1) {
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else if (mTempPage == 1) {
                        pageState.set(PageState.PAGE_EMPTY);
                    }
                    mContentAdapter.setData(courseList);
                    // true tells the callback this was a first-page refresh.
                    mCallback.refreshComplete(mTempPage == 1);
                }, e -> {
                    // A failure on the first page clears the list after a 500 ms delay and sets
                    // state 3; a failed load-more keeps the rows already loaded.
                    addDispose(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(aBoolean -> {
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    courseList.clear();
                                    mContentAdapter.setData(courseList);
                                    pageState.set(PageState.PAGE_ERROR);
                                }
                            }));
                    // Called immediately, ahead of the delayed UI update.
                    handleError(e);
                }));
    }
}

/*
 * Paged two-column grid of streams for one home column, described by a StreamHotResult that the
 * hosting screen supplies through setStreamHotResult. loadData stores the requested page in
 * mTempPage and calls streamActivities. That method builds the query from the column's type and
 * commits mPage only when the response carries an item list. courseList accumulates pages and is
 * pushed into the content adapter after every response. Clicks on items route to the series or
 * play screen.
 */
package tv.torridex.pclass.ui.activity.search;

import android.content.Context;
import android.databinding.ObservableField;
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
import tv.torridex.pclass.bean.stream.StreamHotResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class ActivitiesViewModel extends ABaseRefreshViewModel<RefreshCallback> implements ContentItemCallback {

    public ArrayList<StreamItem> courseList = new ArrayList<>();
    public ObservableField<String> title = new ObservableField<>();
    private StreamHotResult streamHotResult;
    private ContentAdapter mContentAdapter;

    public ActivitiesViewModel(Context context, RefreshCallback refreshCallback) {
        super(context, refreshCallback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views for view type 2.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        EmptyAdapter emptyAdapter = new EmptyAdapter(context, 0);

        // For example, if dp_8 resolves to 16 px, items get a 16 px horizontal gap, a 48 px
        // vertical gap and 16 px padding on each side.
        int space = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // 两列 占位符
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(space);
        gridLayoutHelper.setVGap(space * 3);
        gridLayoutHelper.setPadding(space, space, space, space);
        mContentAdapter = new ContentAdapter(context, 2, gridLayoutHelper, this);
        adapters.add(emptyAdapter);
        // The empty adapter sits ahead of the content adapter in the delegate list.
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Must be called before any load, since streamActivities reads streamHotResult; a null
     * argument throws here when the title is read.
     */
    public void setStreamHotResult(StreamHotResult hotResult) {
        this.streamHotResult = hotResult;
        title.set(streamHotResult.getTitle());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page while the committed page is still 1; after load-more
        // has advanced mPage, returning to the screen keeps the list.
        if (mPage == 1) {
            loadData(1);
        }
    }

    @Override
    protected void loadData(int i) {
        // The requested page is held in mTempPage until the response decides whether mPage moves
        // to it.
        this.mTempPage = i;
        streamActivities(i, null);
    }

    @Override
    public void onClick(StreamItem streamItem) {
        // Series items open /ui/Series with the id under "SeriesDetail"; all others open /ui/Play
        // in "join" mode with the id under "STREAM_ID".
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

    private void streamActivities(final int page, final String streamId) {
        Map<String, Object> params = new HashMap<>();
        // Only "subCategory" columns send a HomeColumnId.
        if (streamHotResult.getType().equals("subCategory")) {
            params.put("HomeColumnId", streamHotResult.getExtra().getHomecolumnid());
        }
        params.put("type", streamHotResult.getType());
        if (streamId != null) {
            // loadData always passes null, so status is never sent from this class.
            params.put("status", streamId);
        }
        // Requests 20 items per page.
        params.put("limit", 20);
        params.put("page", page);
        addDispose(ApiEngine.getInstance().stream_activitiesStreams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    StreamResult data = JsonUtils.parseObject(json, StreamResultData.class).getData();
                    List<StreamItem> items = data.getItems();
                    // Load-more is enabled or disabled from the server's next-page flag before the
                    // list is updated.
                    mCallback.enableLoadmore(data.isNextPageAvailable());
                    // Page 1 replaces the list; later pages append.
                    if (mTempPage == 1) courseList.clear();
                    if (items != null) {
                        // mPage advances only when items is non-null; for example, if page 3
                        // returns null items, mPage stays 2 and the next load-more asks for page 3
                        // again.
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
                    // Passes true for a first-page refresh and false for a load-more.
                    mCallback.refreshComplete(mTempPage == 1);
                }, e -> {
                    // The error UI is delayed by 500 ms so the refresh animation can finish; an
                    // error on the first page clears the list and shows state 3, while a failed
                    // load-more keeps the rows already loaded.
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
                    // Runs at once, before the delayed UI update above.
                    handleError(e);
                }));
    }
}

/*
 * Loads the popular section of the home streams feed page by page and shows it in a two-column
 * grid below an empty top placeholder. The constructor assembles a vlayout DelegateAdapter and
 * publishes the layout manager, view pool and adapter through inherited fields. loadData records
 * the requested page in mTempPage and streamMostSee fetches it; mPage moves to that page only when
 * the response has a popular section. Page 1 replaces courseList and later pages append to it.
 * Clicking an item opens either the series or the play screen.
 */
package tv.torridex.pclass.ui.activity.search;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.stream.StreamHotResult;
import tv.torridex.pclass.bean.stream.StreamItem;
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

public class MostSeeViewModel extends ABaseRefreshViewModel<RefreshCallback> implements ContentItemCallback {
    /**
     * Holds the items of every page loaded so far; after each load the whole list is handed to the
     * adapter.
     */
    public ArrayList<StreamItem> courseList = new ArrayList<>();
    private ContentAdapter mContentAdapter;

    public MostSeeViewModel(Context mContext, RefreshCallback mCallback) {
        super(mContext, mCallback);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 2, rather than the pool's default per-type
        // limit.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // 顶部空白占位
        EmptyAdapter emptyAdapter = new EmptyAdapter(mContext, 0);

        // Sets the column gap to one dp_8, the row gap to three, and one gap of padding on each
        // side; for example, a gap of 16 px gives rows 48 px apart.
        int gap = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
        final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, an odd last item keeps a single column's width instead of
        // stretching across the row.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(gap);
        gridLayoutHelper.setVGap(gap * 3);
        gridLayoutHelper.setPadding(gap, gap, gap, gap);
        mContentAdapter = new ContentAdapter(mContext, 2, gridLayoutHelper, this);
        // The order of this list sets the layout order, so the placeholder sits above the grid.
        adapters.add(emptyAdapter);
        adapters.add(mContentAdapter);

        delegateAdapter.setAdapters(adapters);

        // Publishes the assembled layout pieces through the inherited fields.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    protected void loadData(int page) {
        // mTempPage holds the page in flight, so a failed load-more leaves mPage at the last page
        // that succeeded.
        this.mTempPage = page;
        streamMostSee(page);
    }

    @Override
    public void onClick(StreamItem stream) {
        // Series items open the series screen by stream id; all other items open the play screen
        // in join mode.
        if (stream.getIsSeries()) {
            ARouter.getInstance().build("/ui/Series")
                    .withString("SeriesDetail", stream.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance().build("/ui/Play")
                    .withString("STREAM_ID", stream.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 while the view is still on the first page; once further pages
        // are loaded, resuming keeps the list.
        if (mPage == 1) {
            loadData(1);
        }
    }

    private void streamMostSee(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "auto");
        // Pages hold 20 items, the count that load-more is offered for below.
        params.put("page", page);
        params.put("limit", 20);
        addDispose(ApiEngine.getInstance().stream_homeStreams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    // The TypeToken keeps the full generic type Result<ListData<StreamHotResult>>
                    // for parsing, which a plain class literal would lose.
                    Type type = new TypeToken<Result<ListData<StreamHotResult>>>(){}.getType();
                    Result<ListData<StreamHotResult>> homeStreamList = JsonUtils.parseObject(json, type);
                    List<StreamItem> streamList = null;
                    // Takes the first section whose type is "popular"; every other section in the
                    // response is ignored.
                    for (StreamHotResult streamHotResult : homeStreamList.data.items) {
                        if (streamHotResult.getType().equals("popular")) {
                            streamList = streamHotResult.getItems();
                            break;
                        }
                    }
                    // No "popular" section in the response means an empty state; the refresh is
                    // ended and the method returns before the adapter is touched.
                    if (streamList == null) {
                        pageState.set(PageState.PAGE_EMPTY);
                        mCallback.refreshComplete(mTempPage == 1);
                        return;
                    }

                    // Load-more is offered only when a full page came back; for example, 20 items
                    // enable it and 13 disable it.
                    mCallback.enableLoadmore(streamList.size() >= 20);

                    // A page-1 load replaces the list instead of appending, so pulling to refresh
                    // does not duplicate items.
                    if (mTempPage == 1) {
                        courseList.clear();
                    }

                    if (streamList != null) {
                        mPage = mTempPage;
                        if (streamList.size() > 0) {
                            courseList.addAll(streamList);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else {
                            // An empty later page keeps the current content; only an empty first
                            // page shows the empty state.
                            if (mPage == 1) {
                                pageState.set(PageState.PAGE_EMPTY);
                            }
                        }
                    } else {
                        if (mTempPage == 1) {
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    }

                    // The adapter receives the whole accumulated list, not only this page.
                    mContentAdapter.setData(courseList);
                    // The flag tells the refresh callback whether this was a first-page refresh or
                    // a load-more.
                    mCallback.refreshComplete(mTempPage == 1);

                }, e -> {
                    // Failure handling waits 500 ms on another stream before ending the refresh;
                    // a failed first page then clears the list and shows the error state 3.
                    addDispose(Observable.create((ObservableOnSubscribe<Boolean>) e1 -> {
                        SystemClock.sleep(500);
                        e1.onNext(true);
                    })
                            .compose(SimpleTransformer.create())
                            .subscribe((Object o) -> {
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    courseList.clear();
                                    mContentAdapter.setData(courseList);
                                    pageState.set(PageState.PAGE_ERROR);
                                }
                            }));

                    // The error reaches the base handler at once, before the delayed state change
                    // runs.
                    handleError(e);
                }));
    }

}

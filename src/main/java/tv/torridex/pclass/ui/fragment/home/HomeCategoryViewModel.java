/*
 * Loads paged course streams for one category and hands them to a two-column grid adapter. The
 * constructor builds the layout manager, view pool and delegate adapter and publishes them through
 * the inherited layout, pool and adapter fields for the view to bind. loadData and onResume go
 * through streams, which calls the stream API and on success merges the page into courseList and
 * updates pageState. On failure it ends the refresh after a delay and shows the error state.
 * mTempPage holds the requested page until a response arrives, and mPage is advanced only when a
 * page actually returns items.
 */
package tv.torridex.pclass.ui.fragment.home;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import io.reactivex.Observable;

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
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class HomeCategoryViewModel extends FBaseRefreshViewModel<RefreshCallback> implements ContentItemCallback {

    /**
     * Holds every loaded item in order; page 1 results replace it and later pages append to it.
     */
    public ArrayList<StreamItem> courseList = new ArrayList<>();
    private ContentAdapter mContentAdapter;
    private  String category;

    public HomeCategoryViewModel(Context context, RefreshCallback callback, String type) {
        super(context, callback);
        category = type;
        initialize(context);
    }

    /**
     * The empty adapter is added before the content adapter, so it sits above the grid in the
     * combined list.
     */
    private void initialize(Context context) {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        // Keeps up to 20 spare views of view type 2 for reuse while scrolling.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        EmptyAdapter notifyAdapter = new EmptyAdapter(context, 0);

        // Gaps scale from one dimension: if dp_8 resolves to 16 px, columns sit 16 px apart, rows
        // 48 px apart, and the grid has 16 px padding on each side.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(padding);
        gridLayoutHelper.setVGap(padding * 3);
        gridLayoutHelper.setPadding(padding, padding, padding, padding);

        mContentAdapter = new ContentAdapter(context, 2, gridLayoutHelper, this);

        adapters.add(notifyAdapter);
        adapters.add(mContentAdapter);

        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);

    }

    @Override
    public void onResume() {
        // While still on the first page, each resume reloads page 1, so a list that never got past
        // page 1 is refreshed on return.
        super.onResume();
        if (mPage == 1) {
            loadData(mPage);
        }
    }

    @Override
    protected void loadData(int page) {
        // Only records the requested page; mPage changes inside streams once a response with items
        // arrives.
        mTempPage = page;
        streams(page, category, null);
    }

    @Override
    public void onClick(StreamItem streamItem) {
        if (streamItem.getIsSeries()) {
            ARouter.getInstance().build("/ui/Series").withString("SeriesDetail", streamItem.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
        } else {
            ARouter.getInstance().build("/ui/Play").withString("STREAM_ID", streamItem.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
        }
    }

    /**
     * Builds the query from the category. For "gaokao" the request is {type=gaokao, page,
     * limit=20}; for e.g. "math" it is {type=category, category=math, page, limit=20}. The
     * streamType argument is not read.
     */
    public void streams(int page, String category, String streamType) {
        Map<String, Object> parameter = new HashMap<>();

        if (category.contentEquals("gaokao")) {
            parameter.put("type", category);
        } else {
            parameter.put("type", "category");
            parameter.put("category", category);
        }

        parameter.put("page", page);
        parameter.put("limit", 20);

        addDispose(ApiEngine.getInstance().stream_streams_GET(parameter)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    StreamResult data = JsonUtils.parseObject(result, StreamResultData.class).getData();
                    // A response without a data block only ends the refresh; the list and page
                    // state stay as they were.
                    if (data == null) {
                        if (mCallback != null) {
                            mCallback.refreshComplete(mTempPage == 1);
                        }
                        return;
                    }

                    List<StreamItem> streamItems = data.getItems();

                    if (mCallback != null) {
                        mCallback.enableLoadmore(data.isNextPageAvailable());
                    }

                    // Clears before the items are added, so a first-page reload replaces rather
                    // than duplicates the list.
                    if (mTempPage == 1) {
                        courseList.clear();
                    }

                    if (streamItems != null) {
                        mPage = mTempPage;
                        // An empty or missing item list sets the empty state only for page 1; an
                        // empty later page leaves the existing content visible.
                        if (streamItems.size() > 0) {

                            courseList.addAll(streamItems);

                            pageState.set(PageState.PAGE_CONTENT);

                        } else if (mPage == 1) {
                            // is first page and empty data set
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else if (mTempPage == 1) {
                        // is first page and empty data set
                        pageState.set(PageState.PAGE_EMPTY);
                    }

                    // The adapter receives the merged list, and the refresh ends, only when a
                    // callback is attached.
                    if (mCallback != null) {
                        mContentAdapter.setData(courseList);
                        mCallback.refreshComplete(mTempPage == 1);
                    }

                }, error -> {
                    // after a short delay, end the refresh; a failed first page also clears the
                    // list and shows the error state
                    addDispose(Observable.create(emitter -> {
                        // The sleep supplies the delay before the refresh is ended and the error
                        // state is shown.
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(empty -> {
                        if (mCallback != null) {
                            mCallback.refreshComplete(mTempPage == 1);
                        }
                        // A failed later page keeps the items already shown; only a failed first
                        // page empties the list.
                        if (mTempPage == 1) {
                            courseList.clear();
                            mContentAdapter.setData(courseList);
                            pageState.set(PageState.PAGE_ERROR);
                        }

                    }));

                    // Runs right after the delayed task is scheduled, so the error is handled
                    // before the refresh visibly ends.
                    handleError(error);

                }));
    }


}

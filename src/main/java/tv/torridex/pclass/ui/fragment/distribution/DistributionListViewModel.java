/*
 * Loads pages of distribution items from the stream API into a single-adapter vlayout list, and
 * opens a series or play screen when an item is tapped. loadData records the requested page in
 * mTempPage. The response handler compares that page with 1 to decide whether to clear the list,
 * which page state to set and how to report refresh completion. Both constructors build the same
 * layout manager, view pool and delegate adapter and publish them through inherited fields. The
 * search flag only decides whether the static keyword is sent.
 */
package tv.torridex.pclass.ui.fragment.distribution;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.bean.distribution.DistributionItem;
import tv.torridex.pclass.bean.distribution.DistributionListResult;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.distribution.DistributionAdapter;
import tv.torridex.pclass.ui.adapter.distribution.DistributionCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class DistributionListViewModel extends FBaseRefreshViewModel<RefreshCallback> implements DistributionCallback {

    /**
     * Static, so one value is seen by every instance. It is read only when isSearch is true.
     */
    public static String keyword = "";
    private DistributionAdapter mContentAdapter;
    public ObservableList<DistributionItem> courseList = new ObservableArrayList<>();
    private boolean isSearch = false;

    public DistributionListViewModel(@NonNull Context context, RefreshCallback callback) {
        super(context, callback);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views for view type 2.
        viewPool.setMaxRecycledViews(2, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mContentAdapter = new DistributionAdapter(mContext, 2, layoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);
        // The inherited layout, pool and adapter fields expose these objects to the view.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Same setup as the first constructor, plus the search flag.
     */
    public DistributionListViewModel(@NonNull Context context, RefreshCallback callback, boolean isSearch) {
        super(context, callback);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mContentAdapter = new DistributionAdapter(mContext, 2, layoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
        this.isSearch = isSearch;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData(int tempPage) {
        // The response and error handlers read this field, not the parameter. So the page they act
        // on is whichever page was requested last.
        mTempPage = tempPage;
        // Passing null leaves out the keyword entry, so non-search lists are never filtered.
        getDistributionList(tempPage, isSearch ? keyword : null);
    }

    private void getDistributionList(final int tempPage, String keyword) {
        Map<String,Object> map = new HashMap<>();
        // Each request asks for 20 items of page tempPage. Page numbering starts at 1, since page
        // 1 is treated as a fresh load.
        map.put("type", "dstRelate");
        map.put("page", tempPage);
        map.put("resultsPerPage", 20);
        if(keyword != null){
            map.put("keyword", keyword);
        }
        addDispose(
                ApiEngine.getInstance()
                        .stream_getDstStreams_GET(map)
                        .compose(SimpleTransformer.create())
                        .subscribe(s -> {
                            // The subscriber receives a raw string and parses it into the result
                            // type here.
                            DistributionListResult result = JsonUtils.parseObject(s, DistributionListResult.class);
                            List<DistributionItem> data = result.getItems();
                            if(mCallback != null){
                                // Load-more is switched on or off by the server's next-page flag
                                // on every response.
                                mCallback.enableLoadmore(result.isNextPageAvailable());
                            }
                            // Page 1 replaces the list, and later pages append to it.
                            if (mTempPage == 1) {
                                courseList.clear();
                            }
                            if (data != null) {
                                // mPage advances only when the response carries an item list, even
                                // if that list is empty.
                                mPage = mTempPage;
                                // For example, page 1 with zero items shows the empty state. Page
                                // 3 with zero items leaves the state alone and keeps the rows
                                // already loaded.
                                if (data.size() > 0) {
                                    courseList.addAll(data);
                                    pageState.set(PageState.PAGE_CONTENT);
                                } else if (mPage == 1) {
                                    pageState.set(PageState.PAGE_EMPTY);
                                }
                            } else if (mTempPage == 1) {
                                pageState.set(PageState.PAGE_EMPTY);
                            }
                            // The adapter always receives the whole accumulated list, not just the
                            // new page. This happens only while a callback is present.
                            if(mCallback != null){
                                mContentAdapter.setData(courseList);
                                // The flag tells the callback whether this was a first-page load.
                                mCallback.refreshComplete(mTempPage == 1);
                            }
                        }, throwable -> {
                            // Waits 500 ms on the transformer's scheduler before finishing the
                            // refresh; a failed first page also clears the list and shows state 3.
                            addDispose(Observable.create(e -> {
                                SystemClock.sleep(500);
                                e.onNext(true);
                            }).compose(SimpleTransformer.create())
                                    .subscribe(o -> {
                                        if(mCallback != null){
                                            mCallback.refreshComplete(mTempPage == 1);
                                        }
                                        if(mTempPage == 1){
                                            courseList.clear();
                                            mContentAdapter.setData(courseList);
                                            pageState.set(PageState.PAGE_ERROR);
                                        }
                                    }));
                            // handleError runs right away, before the delayed completion scheduled
                            // above.
                            handleError(throwable);
                        })
        );
    }

    @Override
    public void onClick(DistributionItem item) {
        // Series items open the series screen keyed by stream id. All other items open the play
        // screen with TYPE "join". Both routes mark the launch as a distribution and use the enter
        // animation.
        if (item.isSeries()) {
            ARouter.getInstance()
                    .build("/ui/Series")
                    .withString("SeriesDetail", item.getStreamId())
                    .withBoolean("isDistribution", true)
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Play")
                    .withString("STREAM_ID", item.getStreamId())
                    .withString("TYPE", "join")
                    .withBoolean("isDistribution", true)
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }
}

/*
 * Builds the discover feed as a stack of per-category sections on a vlayout DelegateAdapter. A
 * refresh goes from loadData to getCategories, which takes the category list from CategoriesUtils
 * or fetches and caches it. It then calls getDiscoverStreamData, which resets the list to the
 * empty and header rows and appends one group of header, featured, optional grid and footer
 * adapters for each category the explore request returns. displayStreams fills each group and
 * resolves its title, and the refresh callback is told when loading ends on each path. Taps from
 * the adapters open other screens through ARouter.
 */
package tv.torridex.pclass.ui.fragment.discover;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CategoriesItem;
import tv.torridex.pclass.bean.app.CategoriesResult;
import tv.torridex.pclass.bean.app.CategoriesResultData;
import tv.torridex.pclass.bean.stream.DiscoverCategoryStream;
import tv.torridex.pclass.bean.stream.DiscoverStreamResult;
import tv.torridex.pclass.bean.stream.DiscoverStreamResultData;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.discover.HeaderAdapter;
import tv.torridex.pclass.ui.adapter.discover.ItemCallback;
import tv.torridex.pclass.ui.adapter.home.ContentFooterAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentHeaderAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentItemCallback;
import tv.torridex.pclass.ui.adapter.home.ContentNewAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentSmallAdapter;
import tv.torridex.pclass.ui.adapter.home.FooterItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

/**
 * Acts as its own ItemCallback, ContentItemCallback and FooterItemCallback, so every adapter it
 * creates receives `this` and sends taps back here.
 */
public class DiscoverNewViewModel extends FBaseRefreshViewModel<RefreshCallback> implements ItemCallback,
        ContentItemCallback, FooterItemCallback {
    public ObservableField<String> titleField = new ObservableField<>();
    /**
     * Bound by the view; layout manager, view pool and adapter are set only in initialize.
     */
    public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();

    /**
     * Holds the whole feed; its adapter list is reset to initAdapters at the start of each stream
     * load and then grown section by section.
     */
    private DelegateAdapter mDelegateAdapter;
    private HeaderAdapter mHeaderAdapter;
    /**
     * Maps a category's position in the response to that section's adapters in display order; a
     * later load with the same position overwrites the entry.
     */
    private Map<Integer, List<DelegateAdapter.Adapter>> itemAdapters = new HashMap<>();

    private List<CategoriesItem> mCategoriesitems;       //服务端所有分类
    private List<DiscoverCategoryStream> mDiscoverCategoryStreams;        //获取到的服务端所有直播

    /**
     * initialize runs after super(), and instance field initializers such as initAdapters have
     * already run by then even though that field is declared lower in the class.
     */
    public DiscoverNewViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        initialize();
    }

    @Override
    protected void loadData(int page) {
        getCategories();
    }

    public void getCategories() {
        // A non-null cached list skips the network, and an empty cached list still counts as
        // cached.
        if (CategoriesUtils.getCategoriesItems() != null) {
            mCategoriesitems = CategoriesUtils.getCategoriesItems();
            getDiscoverStreamData();
        } else {
            addDispose(ApiEngine.getInstance().app_categories_GET()
                    .compose(SimpleTransformer.create())
                    .subscribe(response -> {
                        // The raw JSON is stored under the "/api/category" key with the current
                        // time in milliseconds before parsing, so it is saved even when the data
                        // part turns out null.
                        CookieCache cookieCache = new CookieCache("/api/category", response, System.currentTimeMillis());
                        DBCookieUtil.getInstance().saveCookie(cookieCache);
                        CategoriesResult categoriesResultData = JsonUtils.parseObject(response, CategoriesResultData.class).getData();
                        // Only a non-null item list is cached and leads on to the stream load;
                        // null data or null items end the refresh here without loading streams.
                        if (categoriesResultData != null) {//同步网络服务端全部分类
                            mCategoriesitems = categoriesResultData.getItems();
                            if (mCategoriesitems != null) {
                                CategoriesUtils.setCategoriesItems(mCategoriesitems);
                                getDiscoverStreamData();
                                return;
                            }
                        }
                        if (mCallback != null) {
                            mCallback.refreshComplete(true);
                        }
                    }, this::handleError));
        }
    }

    public void getDiscoverStreamData() {
        // Resetting to initAdapters drops every category section from the previous load before the
        // request starts, so only the empty and header rows show while waiting.
        mDelegateAdapter.setAdapters(initAdapters);
        addDispose(ApiEngine.getInstance().stream_exploreStreams_GET()
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    // A response with no data shows the server message and ends the refresh
                    // without touching the list.
                    DiscoverStreamResultData discoverStreamResultData = JsonUtils.parseObject(response, DiscoverStreamResultData.class);
                    DiscoverStreamResult result = discoverStreamResultData.getData();
                    if (result == null) {
                        ToastUtils.show(discoverStreamResultData.getMsg());
                        if (mCallback != null) {
                            mCallback.refreshComplete(true);
                        }
                        return;
                    }
                    mDiscoverCategoryStreams = result.getItems();
                    // An empty or null list ends the refresh here; otherwise displayStreams ends
                    // it once for each category.
                    if ((mDiscoverCategoryStreams == null || mDiscoverCategoryStreams.isEmpty()) && mCallback != null) {
                        mCallback.refreshComplete(true);
                    }
                    if (mDiscoverCategoryStreams != null) {
                        for (int i = 0; i < mDiscoverCategoryStreams.size(); i++) {
                            List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
                            // Each section gets its own new header, featured and footer adapters,
                            // and the featured one gets its own LinearLayoutHelper.
                            ContentHeaderAdapter contentHeaderAdapter = new ContentHeaderAdapter(mContext, 3);
                            ContentNewAdapter contentNewAdapter = new ContentNewAdapter(mContext, 2, getLinearHelper(), this);
                            ContentFooterAdapter contentFooterAdapter;
                            // Only the last section's footer gets a SingleLayoutHelper with a
                            // bottom margin; with 3 categories that is the footer at index 2.
                            if (i == mDiscoverCategoryStreams.size() - 1) {
                                SingleLayoutHelper helper = getSingleHelper();
                                contentFooterAdapter = new ContentFooterAdapter(mContext, helper, 7, this);

                            } else {
                                contentFooterAdapter = new ContentFooterAdapter(mContext, 7, this);
                            }
                            adapters.add(contentHeaderAdapter);
                            adapters.add(contentNewAdapter);
                            // Even positions (0, 2, 4, ...) get an extra two-column grid adapter
                            // between featured and footer, and odd positions show the featured row
                            // only, so 3 categories alternate grid, no grid, grid.
                            if (i % 2 == 0) {
                                ContentSmallAdapter contentSmallAdapter = new ContentSmallAdapter(mContext, 12, getGridHelper(), this);
                                adapters.add(contentSmallAdapter);
                                displayStreams(contentHeaderAdapter, contentNewAdapter, contentSmallAdapter, contentFooterAdapter, mDiscoverCategoryStreams.get(i));//最新是GridLayout
                            } else {
                                displayStreams(contentHeaderAdapter, contentNewAdapter, null, contentFooterAdapter, mDiscoverCategoryStreams.get(i));
                            }
                            adapters.add(contentFooterAdapter);
                            // Sections are appended in response order after the empty and header
                            // rows.
                            mDelegateAdapter.addAdapters(adapters);
                            itemAdapters.put(i, adapters);

                        }
                    }
                }, throwable -> {
                    // The refresh is ended from a separate observable that sleeps 500 ms before
                    // emitting, so completion comes at least that long after the failure, while
                    // handleError runs right away.
                    addDispose(Observable.create((ObservableEmitter<Boolean> subscriber) -> {
                        SystemClock.sleep(500);
                        subscriber.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(result -> {
                        if (mCallback != null) {
                            mCallback.refreshComplete(true);
                        }
                    }));
                    handleError(throwable);
                }));
    }


    /**
     * Places at most three streams of one category into the featured and optional grid adapters,
     * then sets header and footer with a flag telling whether any stream was placed.
     */
    private void displayStreams(ContentHeaderAdapter contentHeaderAdapter, ContentNewAdapter contentNewAdapter,
                                ContentSmallAdapter contentSmallAdapter, ContentFooterAdapter contentFooterAdapter,
                                DiscoverCategoryStream discoverCategoryStream) {
        List<StreamItem> streamItems = discoverCategoryStream.getStreams();
        int maxItem = 2;               //最多显示
        // Becomes true only when at least one stream is placed; header and footer both receive it.
        boolean adapter = false;
        // Load-more is turned off for every section shown, so this feed does not page.
        if (mCallback != null) {
            mCallback.enableLoadmore(false);
        }
        // A null streams list counts as 0 streams.
        if (streamItems != null && streamItems.size() > 3) {
            // Example: 5 streams give maxItem 3; 2 streams give maxItem 2.
            maxItem = 3;
        } else {
            maxItem = streamItems == null ? 0 : streamItems.size();
        }
        if (streamItems != null && maxItem > 0) {
            adapter = true;
            // With a grid, stream 0 goes to the featured adapter and streams 1 to maxItem-1 to the
            // grid, so 5 streams put stream 0 featured and streams 1 and 2 in the grid; a single
            // stream goes to featured as a list and the grid is left unset.
            if (contentSmallAdapter != null) {
                if (maxItem > 1) {
                    contentNewAdapter.setData(streamItems.get(0));
                    contentSmallAdapter.setDatas(streamItems.subList(1, maxItem));
                } else {
                    contentNewAdapter.setDatas(streamItems);
                }
            } else {
                // Without a grid, maxItem is not used and the featured adapter takes at most the
                // first two streams; 5 streams give streams 0 and 1, and 1 stream gives just that
                // one.
                int max = 2;
                if (streamItems.size() < max) {
                    max = streamItems.size();
                }
                contentNewAdapter.setDatas(streamItems.subList(0, max)); //subList取到前2条数据
            }
        }
        //更新headerContent
        String categoryNamme = CategoriesUtils.getCategoriesNameById(discoverCategoryStream.getCategory());
        // When the category id has no name in CategoriesUtils, the header and footer of this
        // freshly built section are never set, though its streams still are.
        if (categoryNamme != null) {
            contentHeaderAdapter.setData(adapter, categoryNamme, null);
            contentFooterAdapter.setData(adapter, categoryNamme);           //更新显示“更多”
        }
        // Each section ends the refresh again, so the callback hears refreshComplete once per
        // category.
        if (mCallback != null) {
            mCallback.refreshComplete(true);
        }
    }

    /**
     * Requests page 1 of one category with a limit of 2 and fills the featured adapter only;
     * header and footer get the category id itself rather than a resolved name.
     */
    private void streams(ContentHeaderAdapter contentHeaderAdapter, ContentNewAdapter contentNewAdapter, ContentFooterAdapter contentFooterAdapter, String categoryId) {
        Map<String, Object> params = new HashMap();
        params.put("type", "category");
        params.put("category", categoryId);
        params.put("page", 1);
        params.put("limit", 2);
        addDispose(ApiEngine.getInstance().stream_streams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    StreamResultData streamResultData = JsonUtils.parseObject(response, StreamResultData.class);
                    StreamResult data = streamResultData.getData();
                    // Null data shows the server message and returns without calling
                    // refreshComplete.
                    if (data == null) {
                        ToastUtils.show(streamResultData.getMsg());
                        return;
                    }
                    List<StreamItem> streamItems = data.getItems();
                    boolean adapter = false;
                    if (mCallback != null) {
                        mCallback.enableLoadmore(false);
                    }
                    // The adapter flag is true only for a non-empty list, and header and footer
                    // are set either way.
                    if (streamItems != null && streamItems.size() > 0) {
                        adapter = true;
                        contentNewAdapter.setDatas(streamItems);
                    }
                    contentHeaderAdapter.setData(adapter, categoryId, null);
                    contentFooterAdapter.setData(adapter, categoryId);
                    if (mCallback != null) {
                        mCallback.refreshComplete(true);
                    }
                }, throwable -> {
                    // As in getDiscoverStreamData, completion waits on a 500 ms sleep while
                    // handleError runs at once.
                    addDispose(Observable.create((ObservableEmitter<Boolean> subscriber) -> {
                        SystemClock.sleep(500);
                        subscriber.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(result -> {
                        if (mCallback != null) {
                            mCallback.refreshComplete(true);
                        }
                    }));
                    handleError(throwable);
                }));
    }

    /**
     * Same request as the two-adapter overload but with a limit of 3, splitting the result between
     * featured and grid.
     */
    private void streams(ContentHeaderAdapter contentHeaderAdapter, ContentNewAdapter contentNewAdapter, ContentSmallAdapter contentSmallAdapter, ContentFooterAdapter contentFooterAdapter, String categoryId) {
        Map<String, Object> params = new HashMap();
        params.put("type", "category");
        params.put("category", categoryId);
        params.put("page", 1);
        params.put("limit", 3);
        addDispose(ApiEngine.getInstance().stream_streams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    StreamResultData streamResultData = JsonUtils.parseObject(response, StreamResultData.class);
                    StreamResult data = streamResultData.getData();
                    if (data == null) {
                        ToastUtils.show(streamResultData.getMsg());
                        return;
                    }
                    List<StreamItem> streamItems = data.getItems();
                    boolean adapter = false;
                    if (mCallback != null) {
                        mCallback.enableLoadmore(false);
                    }
                    if (streamItems != null && streamItems.size() > 0) {
                        adapter = true;
                        // Example: 3 items put item 0 in featured and items 1 and 2 in the grid; 1
                        // item goes to featured as a list.
                        if (streamItems.size() > 1) {
                            contentNewAdapter.setData(streamItems.get(0));
                            contentSmallAdapter.setDatas(streamItems.subList(1, streamItems.size()));
                        } else {
                            contentNewAdapter.setDatas(streamItems);
                        }
                    }
                    contentHeaderAdapter.setData(adapter, categoryId, null);
                    contentFooterAdapter.setData(adapter, categoryId);
                    if (mCallback != null) {
                        mCallback.refreshComplete(true);
                    }
                }, throwable -> {
                    addDispose(Observable.create((ObservableEmitter<Boolean> subscriber) -> {
                        SystemClock.sleep(500);
                        subscriber.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(result -> {
                        if (mCallback != null) {
                            mCallback.refreshComplete(true);
                        }
                    }));
                    handleError(throwable);
                }));
    }

    /**
     * Builds the base rows, an empty row then the category header, which getDiscoverStreamData
     * reuses as the start of each load.
     */
    private void initialize() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The shared pool keeps up to 20 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 20);
        // With true, vlayout takes view types from the sub-adapters' own item types, so sections
        // reporting the same type share recycled views.
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        EmptyAdapter emptyAdapter = new EmptyAdapter(mContext, 0);
        initAdapters.add(emptyAdapter);
        mHeaderAdapter = new HeaderAdapter(mContext, 1, this);
        initAdapters.add(mHeaderAdapter);
        mDelegateAdapter.setAdapters(initAdapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(mDelegateAdapter);
    }

    /**
     * Two columns; the top margin and column gap are dp_10, the row gap is three times dp_8, and
     * padding is dp_10 left and right with dp_8 top and bottom.
     */
    private GridLayoutHelper getGridHelper() {
        int grid = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int spacing = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setMarginTop(grid);
        // Turning auto-expand off keeps a lone item in a row at single-column width instead of
        // stretching it across the row.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(grid);
        gridLayoutHelper.setVGap(spacing * 3);
        gridLayoutHelper.setPadding(grid, spacing, grid, spacing);
        return gridLayoutHelper;
    }

    private LinearLayoutHelper getLinearHelper() {
        // dp_20 is passed as the gap between featured items.
        int linear = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
        return new LinearLayoutHelper(linear);
    }

    private SingleLayoutHelper getSingleHelper() {
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMarginBottom(margin);
        return singleLayoutHelper;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Asks the callback to start a refresh as soon as the view is created.
        mCallback.startFresh();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClickFree() {
        // The four discover buttons share the DiscoverPage route and differ only in discover_type,
        // 1 here, then 2, 3 and 4 in the handlers below.
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 1)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickCharge() {
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 2)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickPassword() {
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 3)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickTeam() {
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 4)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickDistribution() {
        // Opens the distribution list with no extras.
        ARouter.getInstance()
                .build("/ui/DistributionList")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Base rows kept for reuse across loads; filled once in initialize and not changed afterwards.
     */
    private final List<DelegateAdapter.Adapter> initAdapters = new LinkedList<>();

    /**
     * Refresh binding that runs the same full reload as loadData.
     */
    public ReplyCommand refreshCommand = () -> loadData(1);

    @Override
    public void onClick(StreamItem item) {
        // Series items open the series screen keyed by stream id; other items open the player with
        // TYPE "join".
        if (item.getIsSeries()) {
            ARouter.getInstance()
                    .build("/ui/Series")
                    .withString("SeriesDetail", item.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Play")
                    .withString("STREAM_ID", item.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    @Override
    public void onClickCategoryMore(String category) {
        // Footer taps open the category screen with whatever category string the footer passes.
        ARouter.getInstance()
                .build("/ui/Category")
                .withString("category", category)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Opens the search screen with the shared enter animation.
     */
    public ReplyCommand searchCommand = () -> ARouter.getInstance()
            .build("/ui/Search")
            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .navigation();
}

/*
 * Loads and shows a paged, two-column grid of stream items for discover types 1 to 4 (free,
 * charge, pwd, team). The constructor sets the title, builds a vlayout grid behind an empty
 * leading adapter, and hands the layout manager, pool and adapter to the inherited fields.
 * onResume requests page 1, and loadData fetches 20 items per page. mTempPage holds the page in
 * flight; mPage moves to it once a response carries an item list. Tapping an item opens either a
 * series page or the player through ARouter.
 */
package tv.torridex.pclass.ui.activity.discover;

import android.content.Context;
import android.databinding.ObservableField;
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
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ListUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class DiscoverPageViewModel extends ABaseRefreshViewModel<RefreshCallback> implements ContentItemCallback{

    /**
     * Any value outside 1 to 4 leaves titleField unset and makes getSearchObservable return null,
     * so loadData then sends no request.
     */
    private int type;
    /**
     * Holds items gathered across pages. It is cleared by a page-1 response with items and by a
     * failed page 1.
     */
    public ArrayList<StreamItem> courseList = new ArrayList<>();
    public ObservableField<String> titleField = new ObservableField<>();
    private ContentAdapter mContentAdapter;

    public DiscoverPageViewModel(Context context, int type, RefreshCallback callback) {
        super(context, callback);
        this.type = type;
        handleDiscoverType(type);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        EmptyAdapter emptyAdapter = new EmptyAdapter(context, 0);
        // One spacing value drives the whole grid: once between columns and around the edges,
        // three times between rows. For example, 24px gives a 24px column gap and a 72px row gap.
        int space = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, a lone item in the last row keeps one column's width instead of
        // stretching.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(space);
        gridLayoutHelper.setVGap(space * 3);
        gridLayoutHelper.setPadding(space, space, space, space);
        mContentAdapter = new ContentAdapter(context, 2, gridLayoutHelper, this);
        // The empty adapter is added first, so it sits above the content grid.
        adapters.add(emptyAdapter);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Passes type as TAG_SEARCH, so the search page knows which discover type it came from.
     */
    public final ReplyCommand searchCommand = () -> {
        ARouter.getInstance().build("/ui/Search")
                .withInt("TAG_SEARCH", type)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    };

    /**
     * Types not listed leave titleField unset.
     */
    private void handleDiscoverType(int type) {
        switch (type) {
            case 1:
                titleField.set("免费精选");
                break;
            case 2:
                titleField.set("付费精选");
                break;
            case 3:
                titleField.set("密码课程");
                break;
            case 4:
                titleField.set("团队课程");
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume while mPage is still 1. Once a later page has loaded,
        // coming back keeps the list as it is.
        if (mPage == 1) {
            loadData(1);
        }
    }

    @Override
    protected void loadData(int page) {
        // The callbacks compare mTempPage with 1 to tell a refresh from a load-more.
        this.mTempPage = page;
        Observable<String> observable = getSearchObservable(page);
        // Null only for an unknown type; then nothing is requested.
        if (observable != null) {
            addDispose(observable.compose(SimpleTransformer.create())
                    .subscribe(s -> {
                        // When the response has no data object, the server message is shown and
                        // the refresh ends, leaving the list and page state unchanged.
                        StreamResultData data = JsonUtils.parseObject(s, StreamResultData.class);
                        StreamResult result = data.getData();
                        if (result == null) {
                            ToastUtils.show(data.getMsg());
                            ((RefreshCallback) mCallback).refreshComplete(mTempPage == 1);
                            return;
                        }

                        List<StreamItem> items = result.getItems();
                        // Stops the refresh indicator before returning on this path.
                        if (items == null) {
                            ToastUtils.show("没有数据");
                            ((RefreshCallback) mCallback).refreshComplete(mTempPage == 1);
                            return;
                        }
                        ((RefreshCallback) mCallback).enableLoadmore(result.isNextPageAvailable());
                        // Page 1 replaces the list; later pages add to it.
                        if (mTempPage == 1) {
                            courseList.clear();
                        }
                        if (items != null) {
                            mPage = mTempPage;
                            // An empty page 1 shows the empty state. An empty later page leaves
                            // the state alone but still advances mPage.
                            if (items.size() > 0) {
                                courseList.addAll(items);
                                courseList = (ArrayList<StreamItem>) ListUtils.addToList(courseList, items);
                                pageState.set(PageState.PAGE_CONTENT);
                            } else if(mPage == 1)
                                pageState.set(PageState.PAGE_EMPTY);
                        } else if(mTempPage == 1)
                            pageState.set(PageState.PAGE_EMPTY);
                        // The adapter always gets the whole accumulated list, not only the new
                        // page.
                        mContentAdapter.setData(courseList);
                        ((RefreshCallback) mCallback).refreshComplete(mTempPage == 1);
                    }, error -> {
                        // short delay before resetting the list and showing the error state
                        addDispose(Observable.create(emitter -> {
                            SystemClock.sleep(500);
                            emitter.onNext(true);
                        }).compose(SimpleTransformer.create()).subscribe(o -> {
                            ((RefreshCallback) mCallback).refreshComplete(mTempPage == 1);
                            // Only a failed first page clears the courses; a later page keeps
                            // those already loaded.
                            if (mTempPage == 1) {
                                courseList.clear();
                                mContentAdapter.setData(courseList);
                                pageState.set(PageState.PAGE_ERROR);
                            }
                        }));
                        // Called for every failure, on any page, in addition to the delayed reset
                        // above.
                        handleError(error);
                    }));
        }
    }

    /**
     * Builds the request with page, a limit of 20 and a type string, and sends each type to its
     * own endpoint. For example, type 3 and page 2 give {page=2, limit=20, type=pwd} on
     * stream_pwdStreams_GET. Other types return null.
     */
    private Observable<String> getSearchObservable(int page) {
        Observable<String> observable = null;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);
        switch (type) {
            case 1:
                params.put("type", "free");
                observable = ApiEngine.getInstance().stream_freeStreams_GET(params);
                break;
            case 2:
                params.put("type", "charge");
                observable = ApiEngine.getInstance().stream_chargeStreams_GET(params);
                break;
            case 3:
                params.put("type", "pwd");
                observable = ApiEngine.getInstance().stream_pwdStreams_GET(params);
                break;
            case 4:
                params.put("type", "team");
                observable = ApiEngine.getInstance().stream_team_list_GET(params);
                break;

        }
        return observable;
    }

    @Override
    public void onClick(StreamItem item) {
        // Series items open the series page by stream id. All other items open the player with
        // TYPE set to "join".
        if (item.getIsSeries())
            ARouter.getInstance().build("/ui/Series")
                    .withString("SeriesDetail", item.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
        else
            ARouter.getInstance().build("/ui/Play")
                    .withString("STREAM_ID", item.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }
}

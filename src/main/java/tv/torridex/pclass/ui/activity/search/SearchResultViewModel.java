/*
 * Shows search results in a single-column list and pages through them. initData seeds the list
 * from a JSON page passed in with the keyword. After that, loadData and the editor action fetch
 * pages for the current keyword from an endpoint chosen by mSearchTag. parseData decodes each
 * response: page 1 replaces courseList, later pages append, and mPage moves to the requested page
 * only when items are present. Failures end the refresh after a short delay and, on page 1, clear
 * the list and show the error state.
 */
package tv.torridex.pclass.ui.activity.search;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.callback.SearchResultCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.ListUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.search.SearchAdapter;
import tv.torridex.pclass.ui.adapter.search.SearchItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class SearchResultViewModel extends ABaseRefreshViewModel<RefreshCallback> implements SearchItemCallback {
    /**
     * Holds the keyword that every fetch reads; initData seeds it from the routed keyword.
     */
    public ObservableField<String> keywordField = new ObservableField<>();
    private final SearchResultCallback mSearchResultCallback;
    private final SearchAdapter mContentAdapter;
    public ArrayList<StreamItem> courseList = new ArrayList<>();
    /**
     * Chooses the endpoint in getObservable: 1 is free, 2 charge, 3 pwd, 4 team, and any other
     * value the keyword search.
     */
    private int mSearchTag;

    public SearchResultViewModel(Context mContext, RefreshCallback mCallback, SearchResultCallback searchResultCallback) {
        super(mContext, mCallback);
        this.mSearchResultCallback = searchResultCallback;

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        final LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mContentAdapter = new SearchAdapter(mContext, 2, linearLayoutHelper, this);

        adapters.add(mContentAdapter);

        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    public void initData(int tag, String keyword, String json) {
        mSearchTag = tag;
        // The content state is set before the json check, so a screen opened without json shows
        // content, an empty list, rather than the empty state.
        pageState.set(PageState.PAGE_CONTENT);

        // Without json the routed keyword is not applied either, and the list stays empty until a
        // search runs.
        if (json == null) return;

        keywordField.set(keyword);
        if (mSearchResultCallback != null) {
            mSearchResultCallback.changeUsernameInputSelection(keyword);
        }

        StreamResult streamResult= JsonUtils.parseObject(json, StreamResult.class);
        if (mCallback != null) {
            // Load-more follows the server's next-page flag here, not a page-size count.
            mCallback.enableLoadmore(streamResult.isNextPageAvailable());
        }
        List<StreamItem> streamItems = streamResult.getItems();

        // The seeded items go into courseList so that later pages append after them.
        if (streamItems != null && streamItems.size() > 0) {
            courseList.addAll(streamItems);
            pageState.set(PageState.PAGE_CONTENT);
        } else {
            if (mPage == 1) {
                pageState.set(PageState.PAGE_CONTENT);
            }
        }

        // This first fill hands the adapter the parsed list itself; later loads hand it
        // courseList.
        mContentAdapter.setData(streamItems);
    }

    /**
     * The editor action hides the keyboard, drops focus and restarts at page 1 with the current
     * keyword.
     */
    public ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = event -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        event.view().clearFocus();
        loadData(1);
    };
    public ReplyCommand cancelCommand = () -> {
        finishPage();
    };

    @Override
    protected void loadData(int page) {
        this.mTempPage = page;
        // Category and status stay null, so searchStream sends neither parameter.
        String category = null;
        String status = null;
        searchStream(page, category, status, keywordField.get());
    }

    @Override
    public void onClick(StreamItem stream) {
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

    private void parseData(String json) {
        StreamResultData StreamResultData = JsonUtils.parseObject(json, StreamResultData.class);
        // Only code 0 counts as success; any other code shows the server's message as a toast.
        if (StreamResultData.getCode() == 0) {
            StreamResult streamResult = StreamResultData.getData();

            // A success code with no data shows the message and ends the refresh, leaving the list
            // and page state as they were.
            if (streamResult == null) {
                ToastUtils.show(StreamResultData.getMsg());
                if (mCallback != null) {
                    mCallback.refreshComplete(mTempPage == 1);
                }
                return;
            }

            List<StreamItem> streamItems = streamResult.getItems();

            if (mCallback != null) {
                mCallback.enableLoadmore(streamResult.isNextPageAvailable());
            }

            // A page-1 load replaces the list instead of appending to it.
            if (mTempPage == 1) {
                courseList.clear();
            }

            if (streamItems != null) {
                mPage = mTempPage;
                if (streamItems.size() > 0) {
                    // courseList is replaced by the list that addToList returns, so later pages
                    // build on that list.
                    courseList = (ArrayList) ListUtils.addToList(courseList, streamItems);
                    pageState.set(PageState.PAGE_CONTENT);
                } else {
                    // An empty later page keeps the current content; only an empty first page
                    // shows the empty state.
                    if (mPage == 1) {
                        pageState.set(PageState.PAGE_EMPTY);
                    }
                }
            } else {
                if (mTempPage == 1) {
                    pageState.set(PageState.PAGE_EMPTY);
                }
            }

            // The adapter is updated and the refresh ended only when a refresh callback exists.
            if (mCallback != null) {
                mContentAdapter.setData(courseList);
                mCallback.refreshComplete(mTempPage == 1);
            }
        } else {
            ToastUtils.show(StreamResultData.getMsg());
        }
    }

    private void searchStream(int page, String category, String status, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);
        if (category != null) {
            params.put("category", category);
        }
        if (status != null) {
            params.put("status", status);
        }
        // A null keyword is sent as an empty string only for tag 0, the keyword search; the tagged
        // lists leave the keyword out.
        if (keyword != null) {
            params.put("keyword", keyword);
        } else if (keyword == null && mSearchTag == 0){
            params.put("keyword", "");
        }
        addDispose(getObservable(params)
                .compose(SimpleTransformer.create())
                .subscribe(json -> parseData(json),
                        e -> {
                            // handleError() delays the list reset by 500 ms, while handleError(e)
                            // passes the error to the base handler straight away.
                            handleError();
                            handleError(e);
                        }
                )
        );
    }

    private void handleError() {
        // The sleep delays ending the refresh by half a second after a failure.
        addDispose(Observable.create((ObservableEmitter<Boolean> e) -> {
            SystemClock.sleep(500);
            e.onNext(true);
        })
                .compose(SimpleTransformer.create())
                .subscribe(o -> {
                    if (mCallback != null) {
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                    if (mTempPage == 1) {
                        courseList.clear();
                        mContentAdapter.setData(courseList);
                        pageState.set(PageState.PAGE_ERROR);
                    }
                }));
    }

    /**
     * Adds the type value that matches the chosen endpoint to the caller's map, so page, limit and
     * keyword are sent along with it.
     */
    private Observable<String> getObservable(Map<String, Object> parms) {
        ApiService apiService = ApiEngine.getInstance();
        Observable<String> observable;
        switch (mSearchTag) {
            case 1: {
                parms.put("type", "free");
                observable = apiService.stream_freeStreams_GET(parms);
                break;
            }
            case 2: {
                parms.put("type", "charge");
                observable = apiService.stream_chargeStreams_GET(parms);
                break;
            }
            case 3: {
                parms.put("type", "pwd");
                observable = apiService.stream_pwdStreams_GET(parms);
                break;
            }
            case 4: {
                parms.put("type", "team");
                observable = apiService.stream_team_list_GET(parms);
                break;
            }
            default: {
                parms.put("type", "search");
                observable = apiService.stream_stream_search_GET(parms);
                break;
            }
        }

        return observable;
    }

}

/*
 * Lists the user's drafts in pages of 20 fetched with draft_GET and shown through one DraftAdapter
 * inside a vlayout DelegateAdapter. onResume shows the list and starts a refresh only when a phone
 * is bound; otherwise it switches pageField so the bind-phone prompt can send the user on.
 * loadData stores the requested page in mTempPage, and the response either replaces courseList
 * (page 1) or appends to it, moving mPage forward only on success. Tapping an item opens its
 * series or playback screen. The More popup either chains two requests to open the SubCourse
 * editor or deletes the draft and drops its row by the position saved in deleteItem.
 */
package tv.torridex.pclass.ui.activity.drafts;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.draft.DraftAdapter;
import tv.torridex.pclass.ui.adapter.draft.DraftItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;
import tv.torridex.pclass.ui.widget.popup.HintPopupWindow;

public class DraftsViewModel extends ABaseRefreshViewModel<RefreshCallback> implements DraftItemCallback {
    /**
     * Set only in onResume: 0 when a phone is bound, 1 when it is not.
     */
    public ObservableInt pageField = new ObservableInt();
    public ObservableList<StreamItem> courseList = new ObservableArrayList<>();
    private DraftAdapter mDraftAdapter;
    private HintPopupWindow mPopupMoreWindow;
    /**
     * Row position of the draft chosen for deletion; it stays -1 until a delete is picked, is
     * written before the request starts and is read when the request succeeds.
     */
    private int deleteItem = -1;
    /**
     * One shared instance collects the stream detail, child list and over count across the two
     * edit requests, so each edit overwrites what the previous one left.
     */
    private GetSeriesStreamResult mSeriesStreamResult = new GetSeriesStreamResult();

    public ReplyCommand bindPhoneCommand = () -> goPage("/ui/BindPhone");

    public DraftsViewModel(Context c, RefreshCallback callback) {
        super(c, callback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(c);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of type 2, the same number the DraftAdapter below is built
        // with.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // Rows are separated by a divider of dp_4 pixels.
        LinearLayoutHelper draftLayoutHelper = new LinearLayoutHelper(c.getResources().getDimensionPixelSize(R.dimen.dp_4));
        mDraftAdapter = new DraftAdapter(c, 2, draftLayoutHelper, this);
        adapters.add(mDraftAdapter);

        adapter.setAdapters(adapters);

        // The layout manager, pool and adapter are published through the inherited fields rather
        // than set on a view here.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(adapter);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each resume with a bound phone resets the page and starts a fresh refresh, so the list
        // reloads on every return to the screen.
        if (CommonUtils.checkIsBindphone()) {
            pageField.set(0);
            if (mCallback != null)
                mCallback.startFresh();
        } else {
            pageField.set(1);
        }


    }

    @Override
    protected void loadData(int tempPage) {
        // mTempPage holds the page in flight; mPage changes only once a response brings a list, so
        // a failed load does not advance paging.
        mTempPage = tempPage;
        stream(tempPage);
    }

    @Override
    public void onClick(final StreamItem streamItem) {
        // Series items open the series detail screen; any other item joins its stream on the play
        // screen.
        if (streamItem.getIsSeries()) {
            ARouter.getInstance().build("/ui/Series")
                    .withString("SeriesDetail", streamItem.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance().build("/ui/Play")
                    .withString("STREAM_ID", streamItem.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }

    }

    @Override
    public void onClickMore(View v, final int position, final StreamItem streamItem) {
        // Any popup still showing is closed before a new one is built, so only one menu is open at
        // a time.
        if (mPopupMoreWindow != null && mPopupMoreWindow.isShow()) {
            mPopupMoreWindow.dismissPopupWindow();
        }
        mPopupMoreWindow = null;
        // Icons and labels pair by index: choice 0 is edit and choice 1 is delete, matching the
        // switch below.
        int[] params = {R.drawable.icon_play_playback, R.drawable.icon_play_delete};
        String[] content = new String[]{"编辑", "删除"};
        mPopupMoreWindow = new HintPopupWindow(getActivity(), params, Arrays.asList(content), (position1, popUpView) -> {
                    switch (position1) {
                        case 0:
                            showLoading();
                            editSeriesStream(streamItem.getStreamId());
                            break;
                        case 1:
                            // The tapped position is saved in the field because the delete
                            // response arrives later and removes the row by this index.
                            deleteItem = position;
                            showLoading();
                            streamDeleteParam(streamItem.getStreamId());
                            break;
                        default:
                            break;
                    }
                }
        );

        mPopupMoreWindow.showPopupWindow(v);
    }

    /**
     * First step of editing: fetch the stream, replace its category id with the category name,
     * store it, then request page 1 of its child streams; the loading shown before is dismissed
     * only when that second request succeeds.
     */
    private void editSeriesStream(String streamId) {
        addDispose(ApiEngine.getInstance().stream_show_GET(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    StreamShowResult result = JsonUtils.parseObject(response, StreamShowResultData.class).getData();
                    result.setCategory(CategoriesUtils.getCategoriesNameById(result.getCategory()));
                    mSeriesStreamResult.setStream(result);
                    editSeriesStream(streamId, 1);
                }, this::handleError));
    }

    /**
     * Asks for up to 20 child streams of type serChild; the stream key is sent only when an id is
     * given.
     */
    private void editSeriesStream(String streamId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "serChild");
        if (streamId != null) {
            params.put("stream", streamId);
        }
        params.put("page", page);
        params.put("limit", 20);
        addDispose(ApiEngine.getInstance().stream_getChildStreams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    StreamResult result = JsonUtils.parseObject(response, StreamResultData.class).getData();
                    if (result != null) {
                        List<StreamItem> list = result.getItems();
                        if (list != null) {
                            // After sorting by start time, m counts the leading items whose status
                            // is over, plus one; counting stops at the first item that is not
                            // over. Example: over, over, live gives m = 3, and a first item not
                            // over gives m = 1.
                            Collections.sort(list, StreamItem::compareByStartTime);
                            result.setItems(list);
                            int m = 1;
                            for (StreamItem item : list) {
                                if (item.getStatus().compareTo("over") == 0) {
                                    m++;
                                } else {
                                    break;
                                }
                            }
                            mSeriesStreamResult.setOverCount(m);
                        }
                    }
                    // The child result is stored even when it is null, and SubCourse is opened
                    // with mFromPage set to 1 either way.
                    mSeriesStreamResult.setChild(result);
                    ARouter.getInstance().build("/ui/SubCourse")
                            .withParcelable("SeriesDetail", mSeriesStreamResult)
                            .withInt("mFromPage", 1)
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation();
                }, this::handleError));
    }

    /**
     * Requests one page of drafts with type draftList and 20 items per page.
     */
    private void stream(int page) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", "draftList");
        params.put("limit", 20);
        params.put("page", page);
        addDispose(
                ApiEngine.getInstance().draft_GET(params)
                        .compose(SimpleTransformer.create())
                        .subscribe(mResponse -> {
                            StreamResult result = JsonUtils.parseObject(mResponse, StreamResultData.class).getData();
                            // When there is no data object the refresh is completed and
                            // pageState is left unchanged.
                            if (result == null) {
                                ToastUtils.show("没有数据");
                                if (mCallback != null) {
                                    mCallback.refreshComplete(mTempPage == 1);
                                }
                                return;
                            }
                            List<StreamItem> list = result.getItems();
                            if (mCallback != null) {
                                // Load-more stays enabled only while the server reports a further
                                // page.
                                mCallback.enableLoadmore(result.isNextPageAvailable());
                            }

                            // A first-page load clears the list before adding, so a refresh
                            // replaces the rows instead of duplicating them.
                            if (mTempPage == 1)
                                courseList.clear();

                            if (list != null) {
                                mPage = mTempPage;
                                if (list.size() > 0) {//当前获取到了数据
                                    courseList.addAll(list);
                                    pageState.set(PageState.PAGE_CONTENT);
                                } else {
                                    // An empty later page leaves the rows and page state as they
                                    // were; only an empty first page shows the empty state.
                                    if (mPage == 1)//为第一页
                                        pageState.set(PageState.PAGE_EMPTY);
                                }
                            } else {
                                if (mTempPage == 1)//为第一页
                                    pageState.set(PageState.PAGE_EMPTY);
                            }
                            if (mCallback != null) {
                                // The adapter is refreshed from courseList only when a callback is
                                // present.
                                mDraftAdapter.setData(courseList);
                                mCallback.refreshComplete(mTempPage == 1);
                            }
                        }, error -> {
                            // On failure the reset is delayed by 500 ms before the refresh is
                            // finished; a failed first page also empties the list and sets
                            // pageState to 3.
                            addDispose(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                                SystemClock.sleep(500);
                                emitter.onNext(true);
                            })
                                    .compose(SimpleTransformer.create())
                                    .subscribe(aBoolean -> {
                                        if (mCallback != null) {
                                            mCallback.refreshComplete(mTempPage == 1);
                                        }
                                        if (mTempPage == 1) {
                                            courseList.clear();
                                            mDraftAdapter.setData(courseList);
                                            pageState.set(PageState.PAGE_ERROR);
                                        }
                                    }));

                            // The error handler runs at once, before the delayed reset above
                            // completes.
                            handleError(error);
                        }
                )
        );
    }

    /**
     * 课程删除
     *
     * @param streamId - 草稿的streamId
     */
    private void streamDeleteParam(String streamId) {
        // Deletes the draft on the server, then removes its row locally without reloading the
        // list.
        addDispose(ApiEngine.getInstance()
                .draft_DELETE(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    // The row is removed only if a position was recorded, so a delete with no
                    // saved position leaves the adapter untouched.
                    if (deleteItem != -1)
                        mDraftAdapter.removeData(deleteItem);
                }, this::handleError));
    }
}

/*
 * Backs a course list screen: it loads pages of the user's streams with type "ownStart" into a
 * vlayout RecyclerView and handles the row actions that CoursePredictAdapter forwards through
 * CoursePredictItemCallback. onCreate builds the layout manager, view pool and DelegateAdapter and
 * publishes them through the base class's observable fields. Each onResume either asks the refresh
 * callback to start a load, which reaches loadData and then stream, or sets pageField to 1. Row
 * taps navigate by ARouter path, and the more-menu starts an edit flow or a confirmed delete. A
 * delete remembers the tapped row in mDeletePosition so its response can remove that row, and the
 * series edit flow chains two requests through the shared mSeriesStreamResult.
 */
package tv.torridex.pclass.ui.activity.course;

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
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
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
import tv.torridex.pclass.ui.adapter.course.CoursePredictAdapter;
import tv.torridex.pclass.ui.adapter.course.CoursePredictItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;
import tv.torridex.pclass.ui.widget.popup.HintPopupWindow;

public class CourseOrderedViewModel extends ABaseRefreshViewModel<RefreshCallback> implements CoursePredictItemCallback {

    /**
     * 0 when CommonUtils.checkIsBindphone() passes and 1 otherwise; only onResume sets it.
     */
    public ObservableInt pageField = new ObservableInt();
    /**
     * Holds every page loaded so far: page 1 clears it, later pages append, and the whole list is
     * handed to the adapter after each response.
     */
    public ObservableList<StreamItem> courseList = new ObservableArrayList<>();
    private CoursePredictAdapter mCourseAdapter;
    private HintPopupWindow mPopupMoreWindow;
    /**
     * Row index of the course whose delete response is pending, or -1 when there is none; set when
     * the user confirms and reset after a successful delete.
     */
    private int mDeletePosition = -1;


    public ReplyCommand bindPhoneCommand = () -> goPage("/ui/BindPhone");  //绑定手机号

    private final CourseOrderedContract mView;

    public CourseOrderedViewModel(Context context, RefreshCallback tempCallback, CourseOrderedContract courseOrderedContract) {
        super(context, tempCallback);
        this.mView = courseOrderedContract;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 recycled views of view type 2, the same value passed to
        // CoursePredictAdapter below.
        viewPool.setMaxRecycledViews(2, 20);
        // The true argument tells DelegateAdapter that its sub-adapters use consistent item types,
        // so their views can share the pool.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Rows are spaced by the dp_4 dimension, read through the application context.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_4));
        mCourseAdapter = new CoursePredictAdapter(mContext, 2, linearLayoutHelper, this);
        adapters.add(mCourseAdapter);

        delegateAdapter.setAdapters(adapters);

        // onCreate must run before any load, because stream() writes into mCourseAdapter, which is
        // only created here.
        layoutField.set(virtualLayoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The phone binding is checked again on every resume, so a user who comes back from the
        // bind-phone page gets the list and a fresh load.
        if (CommonUtils.checkIsBindphone()) { //是否绑定手机
            pageField.set(0);
            if (mCallback != null) {
                mCallback.startFresh();
            }
        } else {
            pageField.set(1);
        }
    }

    @Override
    protected void loadData(int pageIndex) {
        // mTempPage is the page being requested; the response handlers compare it with 1 to choose
        // between replacing and appending, and only a response with an item list copies it into
        // mPage.
        mTempPage = pageIndex;
        stream(pageIndex, "ownStart");
    }

    //点击课程
    @Override
    public void onClick(StreamItem mStreamItem) {
        // A series opens the series page keyed by its stream id; a single course opens the player
        // with TYPE "join".
        if (mStreamItem.getIsSeries()) { //进入系列课页面
            ARouter.getInstance().build("/ui/Series")
                    .withString("SeriesDetail", mStreamItem.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {  //进入子课程页面
            ARouter.getInstance().build("/ui/Play")
                    .withString("STREAM_ID", mStreamItem.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }

    }

    //点击布置互动课
    @Override
    public void onClickQuiz(StreamItem mStreamItem) {
        // Navigation happens only inside the callback passed to requestLivePermissions, so the
        // quiz page opens only when the view invokes that callback.
        mView.requestLivePermissions(() -> ARouter.getInstance().build("/ui/QuizLive")
                .withParcelable("mStreamItem", mStreamItem)
                .navigation());
    }

    /**
     * resId and menuList pair by index: entry 0 (edit) uses the playback icon and entry 1 (delete)
     * the delete icon, matching the switch cases below.
     */
    private final int[] resId = {R.drawable.icon_play_playback, R.drawable.icon_play_delete};
    private final List<String> menuList = Arrays.asList("编辑", "删除");

    @Override //点击更多
    public void onClickMore(int position, StreamItem mStreamItem, View view) {

        // A popup from an earlier tap that is still showing is dismissed before a new one is
        // built, so only one menu is open at a time.
        if (mPopupMoreWindow != null && mPopupMoreWindow.isShow()) {
            mPopupMoreWindow.dismissPopupWindow();
            mPopupMoreWindow = null;
        }
        mPopupMoreWindow = new HintPopupWindow(getActivity(), resId, menuList, (menuPostion, menutView) -> {
            String streamId = mStreamItem.getStreamId();
            switch (menuPostion) {
                case 0: //编辑-编辑课程》系列课
                    if (mStreamItem.getIsSeries()) {
                        editSeriesStream(streamId);  //系列课
                    } else {
                        editStream(streamId);  //子课程
                    }
                    break;
                case 1: //删除
                    // A course with any subscriber cannot be deleted: a getSubscribeCount() of 1
                    // shows the toast here and the dialog never opens.
                    if (mStreamItem.getSubscribeCount() > 0) {
                        ToastUtils.show("该课程已有人报名不能删除");
                        return;
                    }
                    new AlertDialog(mContext).builder()
                            .setTitle(mContext.getString(R.string.str_hint))
                            .setMsg(mContext.getString(R.string.str_hint_delete_predictcourse))
                            .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                                // The row index is stored only on confirm, so cancelling leaves
                                // mDeletePosition unchanged; the loading shown here is dismissed
                                // at the start of the delete response handler.
                                mDeletePosition = position;
                                showLoading();
                                if (mStreamItem.getIsSeries()) {
                                    seriesStreamDelete(streamId);//删除系列课
                                } else {
                                    streamDeleteParam(streamId); //删除子课程
                                }
                            })
                            .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                            })
                            .show();
                    break;
                default:
                    break;
            }
        });
        mPopupMoreWindow.showPopupWindow(view);
    }

    /**
     * Fetches the full course record, swaps its category id for the display name, and opens the
     * edit page with the result.
     */
    private void editStream(String stream) { //编辑直播课程
        showLoading();
        Disposable subscription = ApiEngine.getInstance().stream_show_GET(stream)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    StreamShowResultData resultData = JsonUtils.parseObject(s, StreamShowResultData.class);
                    StreamShowResult mStreamItem = resultData.getData();
                    // When the server returns no data the loading indicator is dismissed and only
                    // the message is shown.
                    if (mStreamItem == null) {
                        dismissLoading();
                        ToastUtils.show(resultData.getMsg());
                        return;
                    }
                    // setCategory overwrites the id with the name from getCategoriesNameById, so
                    // the edit page receives the name and not the id.
                    mStreamItem.setCategory(CategoriesUtils.getCategoriesNameById(mStreamItem.getCategory()));
                    dismissLoading();
                    ARouter.getInstance().build("/ui/EditCourse")
                            .withParcelable("mStreamItem", mStreamItem)
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation();
                }, this::handleError);

        addDispose(subscription);
    }

    /**
     * Shared by both series edit steps: the first fills its stream part and the second its child
     * list and over count before passing it on; later edits reuse the same instance.
     */
    private GetSeriesStreamResult mSeriesStreamResult = new GetSeriesStreamResult();

    /**
     * First step of the series edit flow; when data is returned the loading indicator stays up
     * until the child-stream request in the second step answers, since only the null branch here
     * dismisses it.
     */
    private void editSeriesStream(String stream) {  //编辑系列课程
        showLoading();
        Disposable subscription = ApiEngine.getInstance().stream_show_GET(stream)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    StreamShowResultData resultData = JsonUtils.parseObject(s, StreamShowResultData.class);
                    StreamShowResult mStreamItem = resultData.getData();
                    if (mStreamItem == null) {
                        dismissLoading();
                        ToastUtils.show(resultData.getMsg());
                        return;
                    }
                    mStreamItem.setCategory(CategoriesUtils.getCategoriesNameById(mStreamItem.getCategory()));
                    mSeriesStreamResult.setStream(mStreamItem);
                    // The chained call always asks for page 1, so no page key is sent.
                    editSeriesStream(stream, 1);
                }, this::handleError);

        addDispose(subscription);
    }

    /**
     * Fetches the child streams of a series (type serChild) and opens the sub-course page with
     * mFromPage 5; the page key is added only for pages above 1.
     */
    private void editSeriesStream(String pager, int page) { //编辑系列课
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("type", "serChild");
        if (pager != null) {
            mapData.put("stream", pager);
        }
        if (page > 1) {
            mapData.put("page", page);
        }

        Disposable subscription = ApiEngine.getInstance().stream_getChildStreams_GET(mapData).compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    StreamResultData resultData = JsonUtils.parseObject(s, StreamResultData.class);
                    StreamResult data = resultData.getData();
                    // overSize starts at 1 and grows by one for each leading child with status
                    // "over" after sorting by start time; for statuses over, over, live, over it
                    // ends at 3, because the loop stops at the first child that is not over.
                    int overSize = 1;
                    if (data != null) {
                        List<StreamItem> items = data.getItems();
                        if (items != null) {
                            Collections.sort(items, StreamItem::compareByStartTime);
                            data.setItems(items);

                            for (StreamItem streamItem : items) {
                                if (streamItem.getStatus().compareTo("over") == 0) {
                                    overSize++;
                                } else {
                                    break;
                                }
                            }

                            mSeriesStreamResult.setOverCount(overSize);
                        }
                    }

                    // The child result is stored even when data is null, while the over count is
                    // set only when an item list exists.
                    mSeriesStreamResult.setChild(data);

                    ARouter.getInstance().build("/ui/SubCourse")
                            .withParcelable("SeriesDetail", mSeriesStreamResult)
                            .withInt("mFromPage", 5)
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation();

                }, this::handleError);

        addDispose(subscription);
    }

    /**
     * Loads one page of up to 20 courses; a null type is left out of the query, and both success
     * and failure report back through mCallback.
     */
    private void stream(int page, String type) {
        Map<String, Object> mapData = new HashMap<>();
        if (type != null) {
            mapData.put("type", type);
        }
        mapData.put("limit", 20);
        mapData.put("page", page);
        Disposable subscription = ApiEngine.getInstance().stream_user_streams_GET(mapData).compose(SimpleTransformer.create())
                .subscribe(s -> {
                    StreamResultData resultData = JsonUtils.parseObject(s, StreamResultData.class);
                    StreamResult data = resultData.getData();

                    List<StreamItem> items = data.getItems();
                    if (mCallback != null) {
                        // Load-more is switched on or off from the server's next-page flag before
                        // the list changes.
                        mCallback.enableLoadmore(data.isNextPageAvailable());//获取数据返回时，通知上层ui更新上拉加载更多状态
                    }
                    if (mTempPage == 1) {
                        courseList.clear();
                    }

                    // A null item list leaves mPage unchanged while an empty one still advances
                    // it, and only page 1 can switch to the empty state; an empty page 3 sets
                    // mPage to 3 but keeps the existing rows and pageState.
                    if (items != null) {
                        mPage = mTempPage;
                        if (items.size() > 0) {
                            courseList.addAll(items);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else {
                            if (mPage == 1) {
                                pageState.set(PageState.PAGE_EMPTY);
                            }
                        }
                    } else {
                        if (mTempPage == 1) {
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    }

                    // The adapter gets the list only when a callback is attached, and
                    // refreshComplete receives true for a first-page load and false for a
                    // load-more.
                    if (mCallback != null) {
                        mCourseAdapter.setData(courseList);
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                }, throwable ->

                {
                    // On a failed first page the list is cleared and pageState set to 3 after a
                    // 500 ms delay on a separate stream, while handleError runs at once.
                    addDispose(Observable.create(e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(o -> {
                        if (mCallback != null) {
                            // Even on failure the callback learns which kind of load ended, so its
                            // indicator stops; rows already shown stay when the failed page is
                            // above 1.
                            mCallback.refreshComplete(mTempPage == 1);
                            if (mTempPage == 1) {
                                courseList.clear();
                                mCourseAdapter.setData(courseList);
                            }
                        }
                        if (mTempPage == 1) {
                            pageState.set(PageState.PAGE_ERROR);
                        }

                    }));
                    handleError(throwable);
                });
        addDispose(subscription);
    }

    /**
     * Deletes a single course: server code 0 means success, and any other code shows the failure
     * text followed by the server message.
     */
    private void streamDeleteParam(String stream) { //删除子课程
        Disposable subscription = ApiEngine.getInstance().stream_delete_DELETE(stream)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    MessageInfo mSuccessResult = JsonUtils.parseObject(s, MessageInfo.class);
                    int code = mSuccessResult.getCode();
                    if (code == 0) {
                        ToastUtils.show(R.string.str_hint_delete_success);
                        // Resetting to -1 after the removal keeps a later response from removing
                        // another row at the same index.
                        if (mDeletePosition != -1) {
                            mCourseAdapter.removeData(mDeletePosition);
                            mDeletePosition = -1;
                        }
                    } else {
                        ToastUtils.show(mContext.getString(R.string.options_failed) + ":" + mSuccessResult.getMsg());
                    }

                }, this::handleError);
        addDispose(subscription);
    }

    private void seriesStreamDelete(String stream) {//删除系列课
        Disposable subscription = ApiEngine.getInstance().stream_delSeries_DELETE(stream)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    // Code 0 removes the row and shows success; any other code shows the server
                    // message and leaves the row in place.
                    MessageInfo mSuccessResult = JsonUtils.parseObject(s, MessageInfo.class);
                    if (mSuccessResult.getCode() == 0) {
                        if (mDeletePosition != -1) {
                            mCourseAdapter.removeData(mDeletePosition);
                            mDeletePosition = -1;
                        }
                        ToastUtils.show(R.string.str_hint_delete_success);
                    } else {
                        ToastUtils.show(mContext.getString(R.string.options_failed) + ":" + mSuccessResult.getMsg());
                    }
                }, this::handleError);
        addDispose(subscription);
    }

}

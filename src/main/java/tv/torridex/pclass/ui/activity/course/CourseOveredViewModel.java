/*
 * Backs the screen for finished courses: it loads pages of the user's streams with type "ownOver"
 * into a vlayout RecyclerView and handles the row actions forwarded through
 * CourseOverItemCallback. Unlike CourseOrderedViewModel, it builds the layout manager, view pool
 * and adapter in the constructor, so they exist before onCreate. onResume starts a refresh when a
 * phone is bound and otherwise sets pageField to 1. The more-menu either toggles replay or deletes
 * a course; deleteItem and updateItem remember the tapped row so the matching response can remove
 * or update it in the adapter, then return to -1.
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
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.course.CourseOverAdapter;
import tv.torridex.pclass.ui.adapter.course.CourseOverItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;
import tv.torridex.pclass.ui.widget.popup.HintPopupWindow;

public class CourseOveredViewModel extends ABaseRefreshViewModel<RefreshCallback> implements CourseOverItemCallback {

    public ObservableInt pageField = new ObservableInt();
    public ObservableList<StreamItem> courseList = new ObservableArrayList<>();
    private CourseOverAdapter mCourseAdapter;
    private HintPopupWindow mPopupMoreWindow;
    /**
     * Row index whose delete response is pending, or -1 when none.
     */
    private int deleteItem = -1;
    /**
     * Row index whose replay-toggle response is pending, or -1 when none.
     */
    private int updateItem = -1;


    public ReplyCommand bindPhoneCommand = () -> goPage("/ui/BindPhone");  //绑定手机号

    public CourseOveredViewModel(Context context, RefreshCallback tempCallback) {
        super(context, tempCallback);


        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 2, the value also passed to
        // CourseOverAdapter.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_4));
        // Built at construction, so stream() can write into the adapter even before onCreate runs.
        mCourseAdapter = new CourseOverAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mCourseAdapter);


        delegateAdapter.setAdapters(adapters);

        layoutField.set(virtualLayoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onCreate() {
        // Only delegates; all list setup already happened in the constructor.
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        mTempPage = pageIndex;
        // The page index is recorded before the request because the response handlers read
        // mTempPage to choose between replacing and appending.
        stream(pageIndex, "ownOver");
    }

    @Override
    public void onClick(StreamItem mStreamItem) { //去往直播间
        if (mStreamItem.getIsSeries()) {  //系列课
            ARouter.getInstance().build("/ui/Series")
                    .withString("SeriesDetail", mStreamItem.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else { //子课程
            ARouter.getInstance().build("/ui/Play")
                    .withString("STREAM_ID", mStreamItem.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    private final int[] resId = {R.drawable.icon_play_playback, R.drawable.icon_play_delete};

    @Override //点击更多信息
    public void onClickMore(int position, View view, StreamItem mStreamItem) {
        if (mPopupMoreWindow != null && mPopupMoreWindow.isShow()) {
            mPopupMoreWindow.dismissPopupWindow();
        }
        // The reference is dropped whether or not the earlier popup was still showing, then
        // replaced below.
        mPopupMoreWindow = null;
        // The label of entry 0 depends on getIsReplay(), so the same slot turns replay off when it
        // is on and on when it is off; entry 1 is always delete.
        final List<String> menuList = mStreamItem.getIsReplay() ? Arrays.asList("取消回放", "删除") : Arrays.asList("允许回放", "删除");
        mPopupMoreWindow = new HintPopupWindow(getActivity(), resId, menuList, (menuPostion, menutView) -> {
            switch (menuPostion) {
                case 0: //允许回放、取消回放
                    // The row is stored before the request, and the request sends the negated
                    // flag: an item with replay on sends isReplay false.
                    updateItem = position;
                    streamUpdateReplayParam(mStreamItem, !mStreamItem.getIsReplay());
                    break;
                case 1: //删除
                    // A course with any subscriber cannot be deleted; the toast shows and no
                    // dialog opens.
                    if (mStreamItem.getSubscribeCount() > 0) {
                        ToastUtils.show("该课程已有人报名不能删除");
                        return;
                    }
                    new AlertDialog(mContext).builder()
                            .setTitle(mContext.getString(R.string.str_hint))
                            .setMsg(mContext.getString(R.string.str_hint_delete_predictcourse))
                            .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                                // Stored only on confirm; the delete handler resets it after
                                // removing the row.
                                deleteItem = position;
                                showLoading();

                                if (mStreamItem.getIsSeries()) {
                                    seriesStreamDelete(mStreamItem.getStreamId()); //删除系列课
                                } else {
                                    streamDeleteParam(mStreamItem.getStreamId());//子课程删除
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
     * Page 1 replaces courseList and later pages append; only page 1 can set the empty or error
     * state, and refreshComplete(true) marks a first-page load.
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
                        mCallback.enableLoadmore(data.isNextPageAvailable());//获取数据返回时，通知上层ui更新上拉加载更多状态
                    }
                    if (mTempPage == 1) {
                        courseList.clear();
                    }

                    // A null item list leaves mPage untouched while an empty one advances it; an
                    // empty page 2 keeps the rows from page 1.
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

                    if (mCallback != null) {
                        mCourseAdapter.setData(courseList);
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                }, throwable ->

                {
                    // Errors on the first page clear the list and set pageState to 3 after a
                    // 500 ms delay; handleError runs right away.
                    addDispose(Observable.create(e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(o -> {
                        if (mCallback != null) {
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
     * Sends the new replay flag with the "delReplay" argument and, on code 0, updates only the
     * affected row instead of reloading the list.
     */
    private void streamUpdateReplayParam(StreamItem mStreamItem, boolean isReplay) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("isReplay", isReplay);
        showLoading();

        Disposable subscription = ApiEngine.getInstance().stream_updateReplay_PUT(mStreamItem.getStreamId(), "delReplay", mapData)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    MessageInfo mSuccessResult = JsonUtils.parseObject(s, MessageInfo.class);
                    int code = mSuccessResult.getCode();
                    if (code == 0 && updateItem != -1) {
                        // The row is read back from the adapter at the stored index and its flag
                        // negated, matching the value that was sent, since the request also
                        // negated the same flag.
                        StreamItem mData = mCourseAdapter.getData(updateItem);
                        mData.setIsReplay(!mData.getIsReplay());
                        mCourseAdapter.updateData(updateItem, mData);
                        updateItem = -1;
                    } else {
                        ToastUtils.show("设置失败:" + mSuccessResult.getMsg());
                    }
                }, this::handleError);
        addDispose(subscription);
    }

    /**
     * Deletes a single course; code 0 removes the stored row, and no toast is shown for either
     * outcome.
     */
    private void streamDeleteParam(String stream) { //删除子课程
        Disposable subscription = ApiEngine.getInstance().stream_delete_DELETE(stream)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    MessageInfo mSuccessResult = JsonUtils.parseObject(s, MessageInfo.class);
                    if (mSuccessResult.getCode() == 0 && deleteItem != -1) {
                        mCourseAdapter.removeData(deleteItem);
                        deleteItem = -1;
                    }
                }, this::handleError);
        addDispose(subscription);
    }

    private void seriesStreamDelete(String stream) {//删除系列课
        Disposable subscription = ApiEngine.getInstance().stream_delSeries_DELETE(stream)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    // Series deletion is judged by SuccessResult.isSuccess() rather than a numeric
                    // code; on success the stored row is removed and the index reset to -1.
                    SuccessResult mSuccessResult = JsonUtils.parseObject(s, SuccessResult.class);
                    if (mSuccessResult.isSuccess() && deleteItem != -1) {
                        mCourseAdapter.removeData(deleteItem);
                        deleteItem = -1;
                    }
                }, this::handleError);
        addDispose(subscription);
    }
}

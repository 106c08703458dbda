/*
 * Drives the sub-course editing list for a series course. It builds a three-part vlayout list
 * (header, sub-course rows, footer) and fills the rows from a preloaded series detail or from
 * paged server calls. mSeriesPackField keeps mSeriesPack in step with the series. Other screens
 * feed changes back through Messager tokens registered in onCreate. Row and footer actions call
 * ApiEngine to save a draft, publish, delete or reload a sub-course. The fromPage value given at
 * construction picks the footer label, the order state and what leaving the screen does.
 */
package tv.torridex.pclass.ui.activity.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.iosdialog.ActionSheetDialog;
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
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.course.EditSubCourseAdapter;
import tv.torridex.pclass.ui.adapter.course.EditSubCourseFooterAdapter;
import tv.torridex.pclass.ui.adapter.course.EditSubCourseFooterItemCallback;
import tv.torridex.pclass.ui.adapter.course.EditSubCourseHeaderAdapter;
import tv.torridex.pclass.ui.adapter.course.SubCourseItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class SubCourseViewModel extends ABaseRefreshViewModel<RefreshCallback>
        implements SubCourseItemCallback, EditSubCourseFooterItemCallback {
    /**
     * Values for fromPage, naming the screen that opened this one; they drive handleFromPage,
     * backCommand and handleBack.
     */
    public static final int From_UI_Drafts = 0x01;
    public static final int From_UI_CourseOrdered = 0x02;
    public static final int From_UI_SeriesCourse = 0x03;
    public static final int From_UI_CourseDetail = 0x04;
    public static final int From_UI_Edit = 0x05;

    private EditSubCourseHeaderAdapter mHeaderAdapter;
    private EditSubCourseAdapter mCourseAdapter;
    private EditSubCourseFooterAdapter mFooterAdapter;
    private GetSeriesStreamResult series;
    private int mFromPage;

    /**
     * Holds the last non-null pack set through mSeriesPackField; the routes opened from here and
     * the API calls read its stream id.
     */
    public StreamShowResult mSeriesPack;//系列课
    /**
     * Setting null clears the observable value but leaves mSeriesPack unchanged. A non-null value
     * is copied to mSeriesPack and, when series exists, into series through setStream, so both
     * refer to the same pack.
     */
    public final ObservableField<StreamShowResult> mSeriesPackField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult value) {
            super.set(value);
            if (value != null) {
                mSeriesPack = value;
                if (series != null) {
                    series.setStream(value);
                }
            }
        }
    };

    public ObservableField<String> title = new ObservableField<>();

    /**
     * mFromPage must be set before initialize, which reads it to choose the footer label.
     * initialize must also run before rows are added, because it creates the adapters.
     */
    public SubCourseViewModel(Context context, RefreshCallback callback,
                              GetSeriesStreamResult seriesStreamResult,
                              int fromPage) {
        super(context, callback);
        this.mFromPage = fromPage;
        this.series = seriesStreamResult;
        initialize(mContext);
        mSeriesPackField.set(seriesStreamResult.getStream());
        StreamResult child = seriesStreamResult.getChild();
        if (child != null) {
            List<StreamItem> items = child.getItems();
            if (items != null) {
                mCourseAdapter.addDatas(items);
                // The header flag follows whether any rows came in: 3 preloaded items give true,
                // and an empty list gives false.
                mHeaderAdapter.setData(items.size() > 0);
            }
        }
        title.set("编辑系列课");
        handleFromPage(fromPage);
    }

    /**
     * series stays null on this path, so the list starts empty and the load-more check in onCreate
     * is skipped.
     */
    public SubCourseViewModel(Context context, RefreshCallback callback,
                              StreamShowResult streamResult,
                              int fromPage) {
        super(context, callback);
        this.mFromPage = fromPage;
        initialize(context);
        mSeriesPackField.set(streamResult);
        title.set("编辑系列课");
        handleFromPage(fromPage);
    }

    /**
     * Drafts, series creation and edit set the footer's order status to true, and course detail
     * sets it to false. From_UI_CourseOrdered and any other value leave the adapter's own default.
     */
    private void handleFromPage(int fromPage) {
        switch (fromPage) {
            case From_UI_Drafts: {//草稿箱
                mFooterAdapter.setOrderStatus(true);
            }
            break;
            case From_UI_SeriesCourse: {//创建系列课
                mFooterAdapter.setOrderStatus(true);
            }
            break;
            case From_UI_CourseDetail: {//直播详情界面进入
                mFooterAdapter.setOrderStatus(false);
            }
            break;
            case From_UI_Edit: {//编辑系列课
                mFooterAdapter.setOrderStatus(true);
            }
            break;
        }
    }

    /**
     * Builds the vlayout manager, a view pool and the delegate adapter, then publishes them
     * through layoutField, poolField and adapterField for the layout to bind.
     */
    private void initialize(Context context) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of type 2, the same number passed to EditSubCourseAdapter
        // below.
        recycledViewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        List<DelegateAdapter.Adapter> list = new LinkedList<>();
        mHeaderAdapter = new EditSubCourseHeaderAdapter(context, 1);

        // The row helper uses the dp_1 dimension, in pixels, as the gap between sub-course rows.
        LinearLayoutHelper helper = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        mCourseAdapter = new EditSubCourseAdapter(context, 2, helper, this);

        // Only From_UI_Edit gets the extra footer label; both branches pass From_UI_Edit as the
        // adapter's second argument.
        if(mFromPage == From_UI_Edit){
            mFooterAdapter = new EditSubCourseFooterAdapter(context, From_UI_Edit, this, "保存修改");
        } else {
            mFooterAdapter = new EditSubCourseFooterAdapter(context, From_UI_Edit, this);
        }

        // The add order sets the on-screen order: header, sub-course rows, footer.
        list.add(mHeaderAdapter);
        list.add(mCourseAdapter);
        list.add(mFooterAdapter);

        delegateAdapter.setAdapters(list);

        layoutField.set(layoutManager);
        poolField.set(recycledViewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Opens the series course editor with the current pack under the mStreamDetail key that
     * SeriesCourseActivity injects.
     */
    public ReplyCommand editSeriesPackCommand = () -> {
        ARouter.getInstance()
                .build("/ui/SeriesCourse")
                .withParcelable("mStreamDetail", mSeriesPack)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /**
     * Mirrors handleBack. Only From_UI_SeriesCourse asks first, offering to store the series as a
     * draft (closing after the server accepts) or to exit directly. The other listed pages close
     * at once, and unlisted values do nothing.
     */
    public ReplyCommand backCommand = () -> {
        switch (mFromPage) {
            case From_UI_Drafts: {//草稿箱
                finishPage();
            }
            break;
            case From_UI_CourseOrdered: {//已预约
                finishPage();
            }
            break;
            case From_UI_SeriesCourse: {//创建系列课
                new ActionSheetDialog(mContext)
                        .builder()
                        .setTitle("您还没有预约直播")
                        .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_store2draft),
                                ActionSheetDialog.SheetItemColor.Blue, //草稿箱
                                which -> putDraft(mSeriesPack.getStreamId()))
                        .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_directexit),
                                ActionSheetDialog.SheetItemColor.Red,
                                which -> finishPage())
                        .show();
            }
            break;
            case From_UI_CourseDetail: {//直播详情
                finishPage();
            break;
            }
            case From_UI_Edit: {//编辑系列课
                finishPage();
            }
            break;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Each handler takes a JSON string. This one appends a batch of existing sub-courses and
        // sets the header flag from that batch's size alone.
        Messager.getDefault().register(this, "Token_AddOldSubCourse", String.class, s -> {
            List<StreamItem> detailResults = JsonUtils.parseArray(s, StreamItem.class);
            mCourseAdapter.addDatas(detailResults);
            mHeaderAdapter.setData(detailResults.size() > 0);
        });
        //创建新品课
        Messager.getDefault().register(this, "Token_AddNewSubCourse", String.class, s -> {
            // A newly created sub-course arrives wrapped in a data object and is appended as one
            // row, and the header flag is set to true.
            StreamShowResultData resultData = JsonUtils.parseObject(s, StreamShowResultData.class);
            StreamShowResult data = resultData.getData();
            mCourseAdapter.addData(data);
            mHeaderAdapter.setData(true);
        });
        //更新系列课
        Messager.getDefault().register(this, "Token_UpdateSeriesCourse", StreamShowResult.class, mSeriesPackField::set);

        //编辑子课程
        Messager.getDefault().register(this, "Token_EditSubCourse", String.class, s -> {
            StreamShowResultData stream = JsonUtils.parseObject(s, StreamShowResultData.class);
            StreamShowResult subCourse = stream.getData();
            // The edited sub-course, unwrapped from its data object, is handed to the adapter's
            // replace.
            mCourseAdapter.replace(subCourse);
        });
        // Only the series-detail constructor sets series; its first page decides whether load-more
        // starts enabled.
        if (series != null) {
            StreamResult child = series.getChild();
            if (child != null) {
                mCallback.enableLoadmore(child.isNextPageAvailable());
            }
        }
    }

    @Override
    public boolean handleBack() {

        switch (mFromPage) {
            case From_UI_Drafts: {//草稿箱
                finishPage();
            }
            break;
            case From_UI_CourseOrdered: {//已预约
                finishPage();
            }
            break;
            case From_UI_SeriesCourse: {//创建系列课
                new ActionSheetDialog(mContext)
                        .builder()
                        .setTitle("您还没有预约直播")
                        .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_store2draft),
                                ActionSheetDialog.SheetItemColor.Blue,//草稿箱
                                which -> {
                                    putDraft(mSeriesPack.getStreamId());
                                })
                        .addSheetItem(AppApplication.getAppContext().getString(R.string.str_label_directexit),
                                ActionSheetDialog.SheetItemColor.Red,
                                which -> finishPage())
                        .show();
            }
            break;
            case From_UI_CourseDetail: {//直播详情
                finishPage();
            }
            break;
            case From_UI_Edit: {//编辑系列课
                finishPage();
            }
            break;
        }

        return true;
    }

    /**
     * Marks the series as a draft with a PUT and closes the page once that succeeds. Errors go to
     * handleError, and the subscription is passed to addDispose.
     */
    private void putDraft(String idSeries) {
        showLoading();

        @SuppressLint("CheckResult")
        Disposable subscribe = ApiEngine.getInstance().draft_PUT(idSeries, "draft")
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    dismissLoading();
                    finishPage();
                }, this::handleError);

        addDispose(subscribe);
    }

    @Override
    public void onClickAddExistedCourse() {
        // Both add routes pass the current pack under mStreamDetail.
        ARouter.getInstance()
                .build("/ui/ExistedCourse")
                .withParcelable("mStreamDetail", mSeriesPack)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    @Override
    public void onClickCreateSubCourse() {

        ARouter.getInstance()
                .build("/ui/CreateSubCourse")
                .withParcelable("mStreamDetail", mSeriesPack)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    @Override
    public void onClickOrderSeriesCourse() {
        //开始预约直播课
        if (mCourseAdapter.getItemCount() <= 0) {
            ToastUtils.show("你还没有添加子课程,添加子课程之后才能预约直播");
        } else {
            publishSeriesStream(mSeriesPack.getStreamId());
        }
    }

    @Override
    public void finsh() {
        finishPage();
    }

    //直播课预约
    private void publishSeriesStream(String streamId) {
        showLoading();
        Disposable subscribe = ApiEngine.getInstance().stream_publishStream_PUT(streamId, "appointment")
                .compose(SimpleTransformer.create())
                .subscribe(s2 -> {
                    dismissLoading();
                    MessageInfo parseObject = JsonUtils.parseObject(s2, MessageInfo.class);
                    if (parseObject.getCode() == 0) {
                        ToastUtils.show("系列课预约成功");
                        ARouter.getInstance()
                                .build("/ui/Series")
                                .withString("SeriesDetail", streamId)
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation(mContext, mNavFinishCallback);
                    } else {
                        ToastUtils.show("系列课预约失败");
                    }
                }, this::handleError);
        addDispose(subscribe);
    }

    @Override
    public void onClickDeleteSubCourse(StreamItem subStream) {
        // After confirmation, deletes the child stream on the server. On success it calls
        // removeData and recomputes the header flag from the remaining count: 1 row before and 0
        // after gives false.
        new AlertDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_hint_delete_predictcourse))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), mView -> {
                    showLoading();
                    String streamId = subStream.getStreamId();
                    Disposable subscribe = ApiEngine.getInstance().stream_delChildStream_DELETE(streamId)
                            .compose(SimpleTransformer.create())
                            .subscribe(s -> {
                                dismissLoading();
                                mCourseAdapter.removeData();
                                mHeaderAdapter.setData(mCourseAdapter.getItemCount() != 0);
                            }, this::handleError);
                    addDispose(subscribe);
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), mView -> {
                })
                .show();
    }

    @Override
    public void onClick(StreamItem item) {
        showLoading();
        String streamId = item.getStreamId();
        String endDate = TimeUtils.getTimeByTimestamp(System.currentTimeMillis());
        Disposable subscribe = ApiEngine.getInstance().stream_fresh_show_GET(streamId, endDate)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    StreamItem subCourse = JsonUtils.parseObject(s, StreamShowResultData.class).getData();
                    subCourse.setChildType("new");
                    dismissLoading();
                    ARouter.getInstance()
                            .build("/ui/CreateSubCourse")
                            .withParcelable("mStreamDetail", mSeriesPack)
                            .withParcelable("SubCourse", subCourse)
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation();
                }, this::handleError);
        addDispose(subscribe);
    }

    @Override
    protected void loadData(int page) {
        // The requested page waits in mTempPage until a reply arrives; mPage only moves on a
        // non-null result.
        mTempPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "serChild");
        String streamId = mSeriesPack.getStreamId();
        // The stream filter is left out when the pack has no id; each page asks for up to 20 items
        // of type serChild.
        if (streamId != null)
            map.put("stream", streamId);
        map.put("page", page);
        map.put("limit", 20);
        Disposable subscribe = ApiEngine.getInstance().stream_getChildStreams_GET(map)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    StreamResult result = JsonUtils.parseObject(s, StreamResultData.class).getData();
                    if (result != null) {
                        //设置是否有下一页
                        mCallback.enableLoadmore(result.isNextPageAvailable());
                        mPage = mTempPage;
                        // Page 1 replaces the list; later pages append to it.
                        if (mTempPage == 1) {
                            //如果是第一页需要清空一次列表缓存
                            mCourseAdapter.removeAll();
                        }
                        mCourseAdapter.addDatas(result.getItems());
                    }
                    //判断是否刷新
                    mCallback.refreshComplete(mPage == 1);
                }, e -> {
                    // On failure the refresh is ended after a 500 ms sleep inside the emitter,
                    // using mTempPage. For example, a failed page 3 leaves mPage at 2 and calls
                    // refreshComplete(false), provided mCallback is still set.
                    addDispose(Observable.create(emitter -> {
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(o3 -> {
                                if (mCallback != null)
                                    mCallback.refreshComplete(mTempPage == 1);
                            }));
                    handleError(e);
                });
        addDispose(subscribe);
    }
}

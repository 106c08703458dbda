/*
 * Shows the sub-courses of a series in a RecyclerView. It uses a live-control adapter when the
 * logged-in user owns the stream and a playback adapter otherwise. Series data comes from three
 * places: the constructor, the "Token_SeriesDetail" message and the paged requests in
 * getSeriesStream. All three end up in an adapter's setData. Each page of results is merged with
 * the items already held, sorted by start time and broadcast again on the same token. The item
 * callbacks send clicks to the live-setup or playback screens through ARouter.
 */
package tv.torridex.pclass.ui.fragment.series;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResultData;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.CourseMenuCallback;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.series.LiveMenuAdapter;
import tv.torridex.pclass.ui.adapter.series.LiveMenuItemCallback;
import tv.torridex.pclass.ui.adapter.series.PlayMenuAdapter;
import tv.torridex.pclass.ui.adapter.series.PlayMenuItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class CourseMenuViewModel extends FBaseRefreshViewModel<RefreshCallback> implements LiveMenuItemCallback, PlayMenuItemCallback {

    public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();
    /**
     * Overriding set copies each new value into mStreamDetail as well. getSeriesStream reads and
     * edits the detail through that field, so every set, from initializeSeries or from the
     * response handler, keeps both in step.
     */
    public ObservableField<StreamShowResult> streamDetailField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult value) {
            super.set(value);
            mStreamDetail = value;
        }
    };
    private final CourseMenuCallback mMenuCallback; 

    /**
     * Latest full series. A later page is merged with these items, so it is replaced by the merged
     * result after every successful response.
     */
    private GetSeriesStreamResult mSeries;

    /**
     * True when the stream owner's id differs from the logged-in user's uid. It decides which of
     * the two adapters is created and receives data.
     */
    private boolean mIsAudience;
    private String streamId;
    private StreamShowResult mStreamDetail;

    //仅供推流使用
    private StreamItem mLiveCourse;
    private LiveMenuAdapter mMenuAdapter;
    private PlayMenuAdapter mPlayAdapter;
    private StreamItem mPlayCourse;
    private boolean mCanLive;

    public CourseMenuViewModel(Context context, RefreshCallback callback, CourseMenuCallback menuCallback, GetSeriesStreamResult series) {
        super(context, callback);
        mSeries = series;
        mMenuCallback = menuCallback;
        initializeSeries(series);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Because of this registration, any series broadcast re-runs initializeSeries, including
        // the one this view model sends after each page load.
        Messager.getDefault().register(this, "Token_SeriesDetail", GetSeriesStreamResult.class, this::initializeSeries);
        StreamResult child = mSeries.getChild();
        if (child != null) {
            mCallback.enableLoadmore(child.isNextPageAvailable());
        }
    }

    private void initializeSeries(GetSeriesStreamResult series) {
        final UserInfo user = DBUtils.getInstance().getUserInfo();
        StreamShowResult stream = series.getStream();
        streamDetailField.set(stream);

        StreamResult child = series.getChild();
        if (child != null) {
            if (mCallback != null) {
                mCallback.enableLoadmore(child.isNextPageAvailable());
            }
        }

        final User streamUser = stream.getUser();
        if (streamUser != null) {
            // Example: owner id "a" and user uid "b" give true, so the playback adapter is used.
            // If the ids match, the live menu adapter is used.
            mIsAudience = !streamUser.getId().equals(user.getUid());
            // This runs on every series update, including each broadcast. The layout manager, pool
            // and adapter are built only when the adapter for the current role does not exist yet.
            if (mIsAudience ? mPlayAdapter == null : mMenuAdapter == null) {
                initialize();
            }
            if (mIsAudience) {
                mPlayAdapter.setData(series);
            } else {
                mMenuAdapter.setData(series);
            }
        }

    }

    private void initialize() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of type 2, the same number passed to both adapter
        // constructors below.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // Divider height between rows is the dp_1 dimension in pixels.
        LinearLayoutHelper helper = new LinearLayoutHelper(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_1));
        if (mIsAudience) {
            mPlayAdapter = new PlayMenuAdapter(mContext, 2, helper, this);
            adapters.add(mPlayAdapter);
        } else {
            mMenuAdapter = new LiveMenuAdapter(mContext, 2, helper, this);
            adapters.add(mMenuAdapter);
        }
        // Only one sub-adapter is ever added. Publishing the three fields hands the layout
        // manager, pool and adapter to the bound view.
        adapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(adapter);
    }

    @Override
    protected void loadData(int page) {
        // The requested page is held in mTempPage. mPage only takes it after a successful
        // response, so a failed request leaves mPage unchanged.
        mTempPage = page;
        getSeriesStream(page);
    }

    private void getSeriesStream(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "serChild");

        // mStreamDetail is already set here because the constructor ran initializeSeries, which
        // sets streamDetailField.
        if (mStreamDetail.getStreamId() != null)
            map.put("stream", mStreamDetail.getStreamId());
        //加按照页面来请求

        map.put("page", page);
        // Pages are 20 items long.
        map.put("limit", 20);

        addDispose(ApiEngine
                .getInstance()
                .stream_getChildStreams_GET(map)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    StreamResultData data = JsonUtils.parseObject(response, StreamResultData.class);
                    GetSeriesStreamResult result = new GetSeriesStreamResult();
                    // Replaces the stored category with the name that CategoriesUtils looks up for
                    // it, before the detail is reused in the new result.
                    String categories = CategoriesUtils.getCategoriesNameById(mStreamDetail.getCategory());
                    mStreamDetail.setCategory(categories);
                    result.setStream(mStreamDetail);
                    StreamResult streamResult = data.getData();
                    if (streamResult != null) {
                        List<StreamItem> childs = streamResult.getItems();
                        //先获取之前数据
                        if(childs!=null&&mSeries.getChild()!=null&&mSeries.getChild().getItems()!=null&&mSeries.getChild().getItems().size()>0&&page!=1){
                            childs.addAll(mSeries.getChild().getItems());
                        }
                        if (childs != null) {
                            Collections.sort(childs, StreamItem::compareByStartTime);
                            streamResult.setItems(childs);

                            // Starts at 1 and adds one for each leading "over" item in start-time
                            // order, stopping at the first other status. Statuses over, over, live
                            // give 3; an empty list gives 1.
                            int count = 1;
                            for (StreamItem item : childs) {
                                if (item.getStatus().compareTo("over") == 0) {
                                    count += 1;
                                } else {
                                    break;
                                }
                            }
                            result.setOverCount(count);
                        }
                    }
                    result.setChild(streamResult);
                    // This broadcast also reaches this view model's own initializeSeries, which is
                    // registered on the same token. That fills the adapter with the merged result
                    // before the code below runs.
                    Messager.getDefault().send(result, "Token_SeriesDetail");
                    // Storing the merged result means the next page is merged with everything
                    // loaded so far.
                    mSeries=result;
                    StreamResult child = result.getChild();
                    if (child != null) {
                        mCallback.enableLoadmore(child.isNextPageAvailable());
                        mPage = mTempPage;
                        // The flag tells the callback whether this was a first-page refresh or a
                        // load-more.
                        mCallback.refreshComplete(mPage == 1);
                        StreamShowResult stream = result.getStream();
                        streamDetailField.set(stream);
                        if (mPage == 1) {
                            if (mIsAudience) {
                                mPlayAdapter.setData(result);
                            } else {
                                mMenuAdapter.setData(result);
                            }

                        } else {
                            if (mIsAudience) {
                                mPlayAdapter.setData(result);
                            } else {
                                mMenuAdapter.setData(result);
                            }
                        }
                    }
                }, error -> {
                    // handleError runs straight away. The refresh-complete signal is sent 500 ms
                    // later through a one-shot Observable, using the page that was requested.
                    addDispose(
                            Observable.create(
                                    emitter -> {
                                        SystemClock.sleep(500);
                                        emitter.onNext(true);
                                    }
                            ).compose(SimpleTransformer.create())
                                    .subscribe(aBoolean -> {
                                        if (mCallback != null) {
                                            mCallback.refreshComplete(mTempPage == 1);
                                        }
                                    }));
                    handleError(error);
                }, () -> {
                }));
    }

    //讲解者点击直播
    @Override
    public void onLiverClickLive(StreamItem subCourse) {
        showLoading();
        // Kept in a field so the permission callback can read it. It is cleared after navigation,
        // so a response arriving after that is skipped by the null check.
        mLiveCourse = subCourse;
        addDispose(
                ApiEngine.getInstance()
                        .stream_uploadUrl_GET(subCourse.getStreamId())
                        .compose(SimpleTransformer.create())
                        .subscribe(response -> {
                            dismissLoading();
                            if (mLiveCourse != null) {
                                StreamUploadUrlResult uploadUrl = JsonUtils.parseObject(response, StreamUploadUrlResultData.class).getData();
                                // Navigation waits until the menu callback has the live
                                // permissions granted. The upload URL and the course's stream id,
                                // chat url, channel and title are passed to the speed-check
                                // screen.
                                mMenuCallback.requestLivePermissions(() -> {
                                    String mStreamId = mLiveCourse.getStreamId();
                                    String mChatUrl = mLiveCourse.getChatUrl();
                                    String mChatChannel = mLiveCourse.getChatChannel();
                                    ARouter.getInstance().build("/ui/NetSpeedCheck")
                                            .withObject("mStreamUploadUrl", uploadUrl)
                                            .withString("mStreamId", mStreamId)
                                            .withString("mChatUrl", mChatUrl)
                                            .withString("mChatChannel", mChatChannel)
                                            .withString("title",mLiveCourse.getTitle())
                                            .navigation();
                                    mLiveCourse = null;
                                });
                            }
                        }, this::handleError));
    }

    //讲解者点击回放
    @Override
    public void onLiverClickPlay(StreamItem subCourse, boolean canLive) {

        mPlayCourse = subCourse;
        mCanLive = canLive;
        StreamShowResult stream = streamDetailField.get();
        if (mPlayCourse != null) {
            // IS_SERIES is true when the series is subscribed or the sub-course is free to watch.
            // canLive is passed through as SubCourseCanLive.
            ARouter.getInstance()
                    .build("/ui/PlaySubCourse")
                    .withParcelable("mStreamDetail", mSeries.getStream())
                    .withString("STREAM_ID", subCourse.getStreamId())
                    .withString("TYPE", "join")
                    .withParcelable("SubCourse", mPlayCourse)
                    .withBoolean("SubCourseCanLive", mCanLive)
                    .withBoolean("IS_SERIES", stream.getIsSubscribe()||subCourse.getIsFreeWatch()) //判断该课程回放状态是否可播 系列子直播
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
            mPlayCourse = null;
        }
    }

    //听课者点击回放
    @Override
    public void onUserClickPlay(StreamItem subCourse, boolean canPlayRecord) {
        mPlayCourse = subCourse;
        StreamShowResult stream = streamDetailField.get();
        if (mPlayCourse != null) {
            // Unlike the owner's path, SubCourseCanLive is always false and IS_SERIES also needs
            // canPlayRecord. For example, a subscribed series with canPlayRecord false gives
            // false.
            ARouter.getInstance()
                    .build("/ui/PlaySubCourse")
                    .withParcelable("mStreamDetail", mSeries.getStream())
                    .withString("STREAM_ID", subCourse.getStreamId())
                    .withString("TYPE", "join")
                    .withParcelable("SubCourse", mPlayCourse)
                    .withBoolean("SubCourseCanLive", false)
                    .withBoolean("IS_SERIES", canPlayRecord&&(stream.getIsSubscribe()||subCourse.getIsFreeWatch())) //判断该课程回放状态是否可播 系列子直播
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
            mPlayCourse = null;
        }
    }
}

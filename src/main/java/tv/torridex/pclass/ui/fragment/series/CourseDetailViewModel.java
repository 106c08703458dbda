/*
 * Backs a course detail screen with a stream or series detail held in data-binding fields, plus a
 * virtual-layout list whose layout manager, view pool and adapter are published through fields for
 * the view to bind. The constructors store the detail and call initDeatailPage, which picks the
 * detail adapter by course type, so the adapter exists before onViewCreated fills it.
 * onViewCreated registers for messenger updates under two tokens and fills the screen once from
 * the stored detail. Each later message is routed to initializeSeries or initializeStream, which
 * refresh the adapter and the play and owner flags. Item clicks send an MQTT unsubscribe event and
 * then open a series or play page. streamRelated pages related streams into mStreamList, tracking
 * the page in mPage and mTempPage.
 */
package tv.torridex.pclass.ui.fragment.series;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import io.reactivex.Observable;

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
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.CourseType;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.activity.play.event.MqttEvent;
import tv.torridex.pclass.ui.adapter.base.BaseDetailAdapter;
import tv.torridex.pclass.ui.adapter.play.DetailAdapter;
import tv.torridex.pclass.ui.adapter.play.DetailItemCallback;
import tv.torridex.pclass.ui.adapter.play.HeaderAdapter;
import tv.torridex.pclass.ui.adapter.play.RecommandAdapter;
import tv.torridex.pclass.ui.adapter.play.RecommandItemCallback;
import tv.torridex.pclass.ui.adapter.play.SubCourseDetailAdapter;
import tv.torridex.pclass.ui.adapter.series.SeriesDetailAdapter;
import tv.torridex.pclass.ui.adapter.series.SeriesDetailItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class CourseDetailViewModel extends FBaseRefreshViewModel<RefreshCallback>
        implements DetailItemCallback, RecommandItemCallback, SeriesDetailItemCallback {

    protected BaseDetailAdapter mDetailAdapter;
    protected HeaderAdapter mHeaderAdapter;
    protected RecommandAdapter mRecommandAdapter;

    protected ObservableList<StreamItem> mStreamList = new ObservableArrayList<>();
    public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();

    public final ObservableBoolean isLiverField = new ObservableBoolean();
    /**
     * The overridden set mirrors every value into the private seriesDetail, so code reading the
     * plain field sees the same object the binding sees.
     */
    public ObservableField<GetSeriesStreamResult> seriesDetailField = new ObservableField<GetSeriesStreamResult>(){
        @Override
        public void set(GetSeriesStreamResult value) {
            super.set(value);
            seriesDetail = value;
        }
    };
    /**
     * Mirrors each value into streamDetail the same way; onViewCreated and onResume read that
     * plain field, so detail updates must go through this set.
     */
    public ObservableField<StreamShowResult> streamDetailField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult value) {
            super.set(value);
            streamDetail = value;
        }
    };

    public final ObservableBoolean canPlayField = new ObservableBoolean();

    /**
     * mPage is the last page that returned items; mTempPage is the page being requested, where 1
     * means a refresh that replaces the list.
     */
    protected int mPage = 1;
    protected int mTempPage = 1;

    protected @CourseType int mCourseType;

    private GetSeriesStreamResult seriesDetail;
    private String streamId;
    protected StreamShowResult streamDetail;


    /**
     * Sets the series first and then its inner stream, so both mirrored fields are filled before
     * onViewCreated reads streamDetail.
     */
    public CourseDetailViewModel(Context context, @CourseType int type, RefreshCallback callback, GetSeriesStreamResult stream) {
        super(context, callback);
        mCourseType = type;
        seriesDetailField.set(stream);
        streamDetailField.set(stream.getStream());
        initDeatailPage();
    }


    /**
     * With this constructor seriesDetail stays null.
     */
    public CourseDetailViewModel(Context context, @CourseType int type, RefreshCallback callback, StreamShowResult stream) {
        super(context, callback);
        mCourseType = type;
        streamDetailField.set(stream);
        initDeatailPage();
    }


    @Override
    protected void loadData(int action) {
        // 不需要加载数据
    }


    @Override
    public void onViewCreated() {
        super.onViewCreated();

        Messager.getDefault().register(this, "Token_SeriesDetail", GetSeriesStreamResult.class, this::initializeSeries);
        Messager.getDefault().register(this, "Token_StreamDetail", StreamShowResult.class, this::initializeStream);

        // A series built through the stream-only constructor reaches initializeSeries with null,
        // which returns without changes; later detail arrives through the messenger tokens.
        if (streamDetail.getIsSeries()) {
            initializeSeries(seriesDetail);
        } else {
            initializeStream(streamDetail);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A pending action saved under this key, with -1 meaning none, is replayed only once the
        // phone is bound.
        int action = SPUtils.getInstance().getInt("pclass_bind_phone_action", -1);
        if (CommonUtils.checkIsBindphone()) {
            if (action >= 0) {
                switch (action) {
                    case 0: // 订阅
                        ARouter.getInstance().build("/ui/Subscriber")
                                .withString("mStreamId", streamDetail.getStreamId())
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation();
                        // Clearing the key back to -1 keeps the subscriber page from opening again
                        // on the next resume; other non-negative actions are left stored.
                        SPUtils.getInstance().putInt("pclass_bind_phone_action", -1);
                        break;

                    default:
                        break;
                }
            }
        }
    }


    protected void initializeSeries(GetSeriesStreamResult info) {
        if (info == null) return;

        seriesDetailField.set(info);
        streamDetailField.set(info.getStream());

        // The child list only supplies a count: null items count as 0, and a null child leaves the
        // adapter as it was.
        StreamResult child = info.getChild();
        if (child != null) {
            List<StreamItem> items = child.getItems();
            mDetailAdapter.setData(streamDetail, items == null ? 0 : items.size());
        }

        boolean isLiver = false;
        // The viewer is the owner only if a user is stored and their uid equals the stream user's
        // id; with no stored user the flag is false.
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            String liverId = streamDetail.getUser().getId();
            isLiver = liverId.equals(userInfo.getUid());
        }
        isLiverField.set(isLiver);
    }


    protected void initializeStream(StreamShowResult info) {
        // Unlike the series path, this sets no child count and always recomputes canPlayField.
        mDetailAdapter.setData(info);
        streamDetailField.set(info);

        boolean canPlay = false;
        String status = info.getStatus();
        // A missing status, like any status outside these three, leaves canPlay false.
        switch(status == null ? "" : status) {
            case "live":
            case "upload":
            case "over":
                canPlay = true;
                break;
        }
        canPlayField.set(canPlay);

        boolean isLiver = false;
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            String liverId = info.getUser().getId();
            isLiver = liverId.equals(userInfo.getUid());
        }
        isLiverField.set(isLiver);
    }


    protected void initDeatailPage() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps at most one recycled view of type 4 and twenty of type 3; the same
        // numbers are passed as the second argument to the detail and recommend adapter
        // constructors.
        viewPool.setMaxRecycledViews(4, 1);
        viewPool.setMaxRecycledViews(3, 20);

        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();

        // Course type 2 maps to the plain detail adapter, 1 to the series adapter and 3 to the
        // sub-course adapter; all three receive this view model as their item callback.
        switch (mCourseType) {
            case 2:
                mDetailAdapter = new DetailAdapter(mContext, 4, this);
                break;
            case 1:
                mDetailAdapter = new SeriesDetailAdapter(mContext, 4, this);
                break;
            case 3:
                mDetailAdapter = new SubCourseDetailAdapter(mContext, 4, this);
                break;
        }

        mHeaderAdapter = new HeaderAdapter(mContext, 1);

        // Every grid spacing is a multiple of dp_8; if it resolves to 16 px, the top padding and
        // vertical gap are 80 px and the horizontal gap is 16 px.
        int dp8 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // The later setPadding call sets the top padding again, so the final top padding is dp8,
        // not 5 * dp8.
        gridLayoutHelper.setPaddingTop(5 * dp8);
        gridLayoutHelper.setAutoExpand(false);

        gridLayoutHelper.setHGap(dp8);
        gridLayoutHelper.setVGap(5 * dp8);
        gridLayoutHelper.setPadding(dp8, dp8, dp8, dp8);
        gridLayoutHelper.setBgColor(0xFFFFFFFF);
        mRecommandAdapter = new RecommandAdapter(mContext, 3, gridLayoutHelper, this);

        // The delegate adapter lays out rows in the order adapters appear in this list.
        mAdapters.add(mDetailAdapter);
        adapter.setAdapters(mAdapters);

        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(adapter);
    }



    @Override
    public void onClick(StreamItem item) {

        // Before leaving the page, the clicked item's chat channel and URL go out as an event with
        // isSubscribe false under the "Mqtt Subscribe" token.
        MqttEvent mqttEvent = new MqttEvent();
        mqttEvent.isSubscribe = false;
        mqttEvent.chatChannel = item.getChatChannel();
        mqttEvent.chatUrl = item.getChatUrl();
        Messager.getDefault().send(mqttEvent, "Mqtt Subscribe");

        // A series item opens the series page keyed by its stream id. Any other item opens the
        // play page with TYPE "join". Both routes report back through mNavFinishCallback.
        if (item.getIsSeries()) {    // 系列课页面
            ARouter.getInstance()
                    .build("/ui/Series")
                    .withString("SeriesDetail", item.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation(mContext, mNavFinishCallback);

        } else {    // 播放页面
            ARouter.getInstance()
                    .build("/ui/Play")
                    .withString("STREAM_ID", item.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation(mContext, mNavFinishCallback);
        }
    }


    private void streamRelated(int page, String userId, String categoryId, String streamId) {
        // Null ids are left out of the query, so the server gets only the filters that are known;
        // type is always "relate" and pages hold 20 items.
        Map<String, Object> query = new HashMap<>();
        query.put("type", "relate");
        if (userId != null) {
            query.put("user", userId);
        }
        if (categoryId != null) {
            query.put("category", categoryId);
        }
        if (streamId != null) {
            query.put("stream", streamId);
        }
        query.put("limit", 20);
        query.put("page", page);

        addDispose(
                ApiEngine.getInstance()
                        .stream_related_GET(query)
                        .compose(SimpleTransformer.create())
                        .subscribe(result -> {
                            StreamResult streamData = JsonUtils.parseObject(result, StreamResultData.class).getData();
                            if (streamData == null) return;

                            List<StreamItem> items = streamData.getItems();
                            // Whether more pages can be loaded is set from the server's flag
                            // before the list changes.
                            mCallback.enableLoadmore(streamData.isNextPageAvailable());

                            // Page 1 clears the list so a refresh replaces it; later pages append
                            // to it.
                            if (mTempPage == 1) {
                                mStreamList.clear();
                            }
                            if (items!=null) {
                                // The current page advances only when the response has an items
                                // list, even an empty one.
                                mPage = mTempPage;
                                if (items.size() > 0) {
                                    mStreamList.addAll(items);
                                }
                            }

                            mHeaderAdapter.setData(mStreamList.size() > 0);
                            mRecommandAdapter.setData(mStreamList);

                            // Passing true on page 1 tells the callback a refresh, not a
                            // load-more, has finished.
                            mCallback.refreshComplete(mTempPage == 1);
                        }, e -> {

                            // On failure the list is cleared after a 500 ms sleep in the emitter
                            // and both page counters return to 1, so the next load starts over;
                            // handleError runs at once, without waiting for that delay.
                            addDispose(
                                    Observable.create(emitter -> {
                                        SystemClock.sleep(500L);
                                        emitter.onNext(true);
                                    })
                                    .compose(SimpleTransformer.create())
                                    .subscribe(result -> {
                                        mStreamList.clear();
                                        mHeaderAdapter.setData(mStreamList.size() > 0);
                                        mRecommandAdapter.setData(mStreamList);

                                        // refreshComplete reads mTempPage before it is reset, so a
                                        // failed load-more is reported as load-more.
                                        mCallback.refreshComplete(mTempPage == 1);
                                        mPage = 1;
                                        mTempPage = 1;
                                    }));
                            handleError(e);
                        }));
    }
}

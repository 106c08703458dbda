/*
 * Builds the recommended home feed and handles its clicks. loadData starts two requests: streamHot
 * fetches the sections that setAdapter turns into a new vlayout DelegateAdapter, and bannerV4
 * fills the one banner adapter that every rebuilt list reuses. Each section gets a header, content
 * adapters chosen by whether its sort value is odd or even, and a footer. sysSet loads app
 * settings, reports the quiz switch to the OnStatusChangListener, copies login keys into
 * UmengManager and then reloads page 1. onResume calls sysSet, and showContest does nothing until
 * sysSet has stored the quiz setting. Clicks open series, play, category, doc or quiz pages
 * through ARouter.
 */
package tv.torridex.pclass.ui.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.app.BannerV4Item;
import tv.torridex.pclass.bean.app.BannerV4Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;
import tv.torridex.pclass.bean.contest.SystemSetting;
import tv.torridex.pclass.bean.contest.SystemSettingResult;
import tv.torridex.pclass.bean.contest.SystemSettingResultData;
import tv.torridex.pclass.bean.stream.StreamHotResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.manager.UmengManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.home.ActivitiesContainerAdapter;
import tv.torridex.pclass.ui.adapter.home.BannerAdapter;
import tv.torridex.pclass.ui.adapter.home.BannerItemCallback;
import tv.torridex.pclass.ui.adapter.home.ContentFooterAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentHeaderAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentItemCallback;
import tv.torridex.pclass.ui.adapter.home.ContentNewAdapter;
import tv.torridex.pclass.ui.adapter.home.ContentSmallAdapter;
import tv.torridex.pclass.ui.adapter.home.FooterItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

/**
 * @describe 推荐
 */

public class HomeHotViewModel extends FBaseRefreshViewModel<RefreshCallback> implements ContentItemCallback, BannerItemCallback, FooterItemCallback {
    public ArrayList<StreamItem> courseList = new ArrayList<>();
    //喜欢的列表
    private List<StreamItem> likeItems = new ArrayList<>();
    //考试，赛程，赛时设置
    private QuizSystemSetting mQuizSysSet;

    /**
     * Set through setOnStatusChangListener; sysSet's handlers call it without a null check, so it
     * has to be set before any settings response arrives.
     */
    private OnStatusChangListener mOnStatusChangListener;

    /**
     * Created once in the constructor and added to every adapter list that setAdapter builds, so
     * banner data from bannerV4 stays in place when the sections are rebuilt.
     */
    private BannerAdapter mBannerAdapter;




    public HomeHotViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        // The banner adapter has to exist before any load, because both setAdapter and setupBanner
        // use it.
        mBannerAdapter = new BannerAdapter(context, 6, this);
    }




    /**
     * Bound command that opens the search page with the shared enter animation.
     */
    public ReplyCommand searchCommand = () -> {
        ARouter.getInstance()
                .build("/ui/Search")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /**
     * Rebuilds the whole list on each call: a new layout manager, view pool and DelegateAdapter,
     * with adapters added in the order they appear on screen. A null list returns at once and
     * leaves the previous adapter in place.
     */
    private void setAdapter(List<StreamHotResult> data) {
        if (data == null) {
            return;
        }
        //vLayout
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps how many recycled views each view type keeps in the new pool: type 2 may keep up to
        // 20, type 6 one, and types 1 and 5 three each.
        viewPool.setMaxRecycledViews(6, 1);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(1, 3);
        viewPool.setMaxRecycledViews(5, 3);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        //存储组件化的adapter
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        //banner
        EmptyAdapter emptyAdapter = new EmptyAdapter(mContext, 0);
        // The list always starts with an EmptyAdapter and the shared banner adapter, ahead of all
        // sections.
        adapters.add(emptyAdapter);
        adapters.add(mBannerAdapter);
        // Sorts the sections in place by StreamHotResult's own ordering before they are laid out.
        Collections.sort(data);
        for (StreamHotResult streamHotItem : data) {


            LinearLayoutHelper helper;
            GridLayoutHelper gridLayoutHelper;
            //分别设置不同的margin
            int margin_1 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
            int margin_2 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int margin_3 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            helper = new LinearLayoutHelper(margin_1);
            gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setMarginTop(margin_3);
            gridLayoutHelper.setBgColor(Color.WHITE);
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setIgnoreExtra(true);
            gridLayoutHelper.setHGap(margin_2);
            gridLayoutHelper.setVGap(margin_1 * 3);
            gridLayoutHelper.setPadding(margin_2, margin_1, margin_2, margin_1);
            ContentHeaderAdapter headerAdapter = new ContentHeaderAdapter(mContext, 1);
            ContentNewAdapter contentAdapter = new ContentNewAdapter(mContext, 2, helper, this);
            ContentFooterAdapter footerAdapter = new ContentFooterAdapter(mContext);


            // Each section starts with a header showing its title and subtitle.
            headerAdapter.setData(true, streamHotItem.getTitle(), streamHotItem.getSubTitle());
            adapters.add(headerAdapter);

            List<StreamItem> list = streamHotItem.getItems();
            int length = list.size();
            // Odd sort values get one large item followed by a two-column grid; even sort values
            // get two large items followed by an activities container.
            if (streamHotItem.getSort() % 2 == 1) {
                if (length > 0) {
                    // With three or more items: more than 5 keeps only the first 5, and exactly 4
                    // drops the last one to leave 3. So 6 items give 1 large item plus 4 in the
                    // grid, 5 give 1 plus 4, 4 give 1 plus 2, and 3 give 1 plus 2.
                    if (length >= 3) {
                        if (length > 5) {
                            list = list.subList(0, 5);
                        }
                        // keep an odd count: one large item plus pairs for the grid
                        if (length % 2 == 0 && length <= 5) {
                            length--;
                            list.remove(length);
                        }
                        contentAdapter.setData(list.get(0));
                        ContentSmallAdapter smallAdapter = new ContentSmallAdapter(mContext,
                                2, gridLayoutHelper, this);
                        smallAdapter.setDatas(list.subList(1, list.size()));
                        adapters.add(contentAdapter);
                        adapters.add(smallAdapter);
                    } else {
                        // One or two items all go to the large-item adapter. An empty section adds
                        // only its header and footer.
                        contentAdapter.setDatas(streamHotItem.getItems());
                        adapters.add(contentAdapter);
                    }
                }
            } else {
                if (length > 0) {
                    if (length >= 3) {
                        // Example: with 5 items, items 0 and 1 go to the large adapter and items 2
                        // to 4 go to the activities container.
                        contentAdapter.setData(list.get(0));
                        contentAdapter.addData(list.get(1));
                        ActivitiesContainerAdapter activitiesAdapter = new ActivitiesContainerAdapter(mContext, 2, this);
                        activitiesAdapter.setDatas(streamHotItem.getItems().subList(2, length));
                        adapters.add(contentAdapter);
                        adapters.add(activitiesAdapter);
                    } else {
                        contentAdapter.setDatas(streamHotItem.getItems());
                        adapters.add(contentAdapter);
                    }
                }
            }

            // The footer gets the whole section object and closes the section, whatever its
            // layout.
            footerAdapter.setData(true, streamHotItem);
            adapters.add(footerAdapter);

        }
        // Sub-adapters are handed over in insertion order, which is the on-screen order from top
        // to bottom.
        delegateAdapter.setAdapters(adapters);
        // The new layout manager, pool and adapter replace the values in the inherited fields, so
        // each successful load swaps in a fresh list.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }


    @Override
    public void onResume() {
        // Settings are requested on every resume. The feed is reloaded here only while mPage is 1,
        // and sysSet's success handler also reloads page 1 once its settings are in.
        super.onResume();
        sysSet();
        if (mPage == 1) {
            loadData(mPage);
        }
    }

    @Override
    protected void loadData(final int page) {
        // The requested page is kept in mTempPage; streamHot copies it into mPage only after a
        // successful response, so a failed load keeps the old page number. The banner request runs
        // alongside and does not touch the page count.
        mTempPage = page;
        streamHot();
        bannerV4();
    }


    @Override
    public void onClickCategoryMore(String item) {
        ARouter.getInstance()
                .build("/ui/Category")
                .withString("category", item)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    @Override
    public void onClick(StreamItem streamInfo) {
        // Series open the series page by stream id. Any other stream opens the player with TYPE
        // set to join.
        if (streamInfo.getIsSeries()) {
            ARouter.getInstance()
                    .build("/ui/Series")
                    .withString("SeriesDetail", streamInfo.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Play")
                    .withString("STREAM_ID", streamInfo.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    @Override
    public void onClick(BannerV4Item bannersItemsBean) {
        // A banner with a stream id needs a server lookup to tell a series from a single stream.
        // Without one, a non-empty link opens the in-app doc page with the banner title. With
        // neither, the tap does nothing.
        String url = bannersItemsBean.getStreamId();
        if (!TextUtils.isEmpty(url)) {
            getBannerDetail(bannersItemsBean, url);
        } else {
            if (!TextUtils.isEmpty(bannersItemsBean.getLink())) {// android端内部链接
                ARouter.getInstance()
                        .build("/ui/Doc")
                        .withString("mDoc", bannersItemsBean.getLink())
                        .withString("mDocTitle", bannersItemsBean.getTitle())
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
            }
        }
    }

    /**
     * 根据stream ID得到stream信息
     *
     * @param bannersItemsBean
     * @param streamId
     */
    private void getBannerDetail(BannerV4Item bannersItemsBean, String streamId) {//.banner跳转 点击事件
        // Asks stream_show for the stream and routes on its series flag. The navigation uses the
        // banner's stream id, which is the same value passed in as streamId. On error, handleError
        // runs and no page opens.
        addDispose(ApiEngine.getInstance().stream_show_GET(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    StreamShowResultData resultData = JsonUtils.parseObject(response, StreamShowResultData.class);
                    if (resultData.getData().isSeries()) {
                        ARouter.getInstance()
                                .build("/ui/Series")
                                .withString("SeriesDetail", bannersItemsBean.getStreamId())
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/ui/Play")
                                .withString("STREAM_ID", bannersItemsBean.getStreamId())
                                .withString("TYPE", "join")
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation();
                    }
                }, this::handleError));
    }

    /**
     * 设置banner项
     *
     * @param list
     */
    public void setupBanner(List<BannerV4Item> list) {
        // Passes the list straight to the banner adapter; bannerV4 passes null when its request
        // fails.
        mBannerAdapter.setData(list);
    }

    /**
     * 首页推荐列表
     */
    private void streamHot() {
        Map<String, Object> querys = new HashMap<>();
        // type=auto is the only query sent for the home sections.
        querys.put("type", "auto");
        addDispose(ApiEngine.getInstance().stream_homeStreams_GET(querys)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    Result<ListData<StreamHotResult>> res = JsonUtils.parseObject(result, new TypeToken<Result<ListData<StreamHotResult>>>() {
                    }.getType());
                    // Only code 0 counts as success. Any other code shows the server message and
                    // leaves the page state, mPage and the callback untouched.
                    if (res.getCode() == 0) {
                        List<StreamHotResult> data = res.data.items;
                        pageState.set(PageState.PAGE_CONTENT);
                        // Commits the page requested in loadData now that it has loaded.
                        mPage = mTempPage;
                        if (data != null) {
                            setAdapter(data);
                        }
                        // refreshComplete receives true when the committed page is page 1.
                        if (mCallback != null)
                            mCallback.refreshComplete(mPage == 1 ? true : false);
                    } else {
                        ToastUtils.show(res.getMsg());
                    }
                }, throwable -> {
                    // On a request error, subscribes a 500 ms wait that then sets the error page
                    // state and ends the refresh with mTempPage == 1. handleError is called after
                    // that wait has been subscribed.
                    addDispose(Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                            SystemClock.sleep(500);
                            e.onNext(true);
                        }
                    }).compose(SimpleTransformer.create())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    pageState.set(PageState.PAGE_ERROR);
                                    if (mCallback != null) {
                                        mCallback.refreshComplete(mTempPage == 1);
                                        setAdapter(null);
                                    }
                                }
                            }));
                    handleError(throwable);
                }));
    }


    private void bannerV4() {
        // Always requests banners with the fixed argument "1". A failed request hands null to the
        // banner adapter instead of leaving it unchanged.
        addDispose(ApiEngine.getInstance().app_v4_banners_GET("1")
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    BannerV4Result bannersResult = JsonUtils.parseObject(response, BannerV4Result.class);
                    setupBanner(bannersResult.getItems());
                }, error -> {
                    setupBanner(null);
                }));
    }


    /**
     * 进入答题界面
     */
    public void showContest() {
        // Does nothing until sysSet has stored the quiz setting.
        if (mQuizSysSet == null) {
            return;
        }
        // The loading state is dismissed on success before the response is parsed.
        showLoading();
        addDispose(ApiEngine.getInstance().api_stream_current_quizRace_GET()
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    QuizStream quizStream = JsonUtils.parseObject(response, QuizStream.class);
                    // A user with no bound phone is sent to bind one first. Otherwise a subscribed
                    // race opens the detail page with both the setting and the race data, and an
                    // unsubscribed race opens the subscribe page with only the setting.
                    if (TextUtils.isEmpty(DBUtils.getInstance().getUserInfo().getPhone())) {
                        ToastUtils.show("请绑定手机号");
                        ARouter.getInstance()
                                .build("/ui/BindPhone")
                                .withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext))
                                .navigation();

                    } else {
                        if (quizStream.subscribe) {
                            ARouter.getInstance()
                                    .build("/ui/QuizDetail")
                                    .withObject("quiz system setting", mQuizSysSet)
                                    .withObject("contest message", quizStream)
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/ui/QuizSubscribe")
                                    .withObject("quiz system setting", mQuizSysSet)
                                    .navigation();
                        }
                    }
                }, this::handleError));
    }



    /**
     * 获取系统配置
     */
    public void sysSet() {
        addDispose(ApiEngine.getInstance().api_sysSets_GET("app")
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    // The same answer carries the quiz switches, which show or hide the quiz entrance.
                    mQuizSysSet = JsonUtils.parseObject(response, QuizSystemSetting.class);
                    // True shows the quiz entrance through onTrueChang, and false calls
                    // onFalseChang. A failed settings request also ends in onFalseChang.
                    if (mQuizSysSet.quizRaceStatus) {
                        mOnStatusChangListener.onTrueChang();
                    } else {
                        mOnStatusChangListener.onFalseChang();
                    }
                    // The same response is parsed a second time as a settings list. A missing data
                    // or items field ends the handler here, which also skips
                    // UmengManager.initialize and the page 1 reload below.
                    SystemSettingResult systemSet = JsonUtils.parseObject(response, SystemSettingResultData.class).getData();
                    if (systemSet == null) {
                        return;
                    }
                    List<SystemSetting> items = systemSet.getItems();
                    if (items == null) {
                        return;
                    }
                    // Keys are matched exactly (compareTo == 0). If a key appears twice, the later
                    // entry's value is the one left in place. Matching values are copied into
                    // UmengManager's static fields for third-party login.
                    for (SystemSetting info : items) {
                        if (info.getKey().compareTo("showGaokao") == 0) {
                            info.getValue().compareTo("true");
                        }

                        if (info.getKey().compareTo("showHomeActivity") == 0) {
                            info.getValue().compareTo("true");
                        }

                        if (info.getKey().compareTo("QQAppId") == 0) {//第三方登陆
                            UmengManager.QQId = info.getValue();
                        }
                        if (info.getKey().compareTo("QQAppSecret") == 0) {
                            UmengManager.QQSecret = info.getValue();
                        }
                        if (info.getKey().compareTo("WxAppAppId") == 0) {
                            UmengManager.weixinId = info.getValue();
                        }
                        if (info.getKey().compareTo("WxAppSecret") == 0) {
                            UmengManager.WxAppAppSecret = info.getValue();
                        }
                        if (info.getKey().compareTo("SinaAppId") == 0) {
                            UmengManager.sinaId = info.getValue();
                        }
                        if (info.getKey().compareTo("SinaSecret") == 0) {
                            UmengManager.sinaAppSecret = info.getValue();
                        }
                        if (info.getKey().compareTo("SinaSecret") == 0) {
                            UmengManager.umengAppkey = info.getValue();
                        }

                    }
                    // Called once per successful response, only after the loop has copied every
                    // matching key. It needs getActivity() to return an attached activity at this
                    // point.
                    UmengManager.initialize(getActivity().getApplicationContext());
                    // Reloads page 1 now that the settings are stored; onResume may already have
                    // started the same load.
                    if (mPage == 1) {
                        loadData(mPage);
                    }
                }, throwable -> {
                    mOnStatusChangListener.onFalseChang();
                }));
    }

    /**
     * Has to be called before sysSet's response arrives, since both of its handlers use the
     * listener directly.
     */
    public void setOnStatusChangListener(OnStatusChangListener listener) {
        this.mOnStatusChangListener = listener;
    }

    /**
     * Receives the quiz race switch from sysSet: onTrueChang when quizRaceStatus is true, and
     * onFalseChang when it is false or the settings request fails.
     */
    public interface OnStatusChangListener {
        void onTrueChang();

        void onFalseChang();
    }
}

/*
 * Backs the earnings screen for one income kind chosen by a tag string. The tag fills the titles,
 * and it also picks the endpoints: "课程" selects the course income requests and any other tag
 * selects the distribution requests. Each load fires two requests together. One fetches the
 * summary that fills the money fields, and the other fetches the item list that fills courseList
 * or distributionList. A vlayout DelegateAdapter stacks a money header and both lists, and item
 * clicks come back through the CourseDstRewordCallBack methods, which open the item's page in the
 * "/ui/Doc" screen with the user token added to its URL.
 */
package tv.torridex.pclass.ui.activity.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.rewords.CourseAllRewords;
import tv.torridex.pclass.bean.rewords.CourseRewordList;
import tv.torridex.pclass.bean.rewords.CourseRewordList.CourseRewordItem;
import tv.torridex.pclass.bean.rewords.DistributionRewordList;
import tv.torridex.pclass.bean.rewords.DistributionRewordList.ItemsBean;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.rewords.CourseDstRewordCallBack;
import tv.torridex.pclass.ui.adapter.rewords.CourseRewordListAdapter;
import tv.torridex.pclass.ui.adapter.rewords.DistributionRewordListAdpater;
import tv.torridex.pclass.ui.adapter.rewords.ItemRewordsMoneyAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

/**
 * <pre>
 *     desc   :我的收益VM
 * </pre>
 */

public class RewordsViewModel extends ABaseRefreshViewModel<RefreshCallback> implements CourseDstRewordCallBack {
    public static final String GET_COURSE_REWORDS = "get_course_rewords";
    public static final String GET_COURSE_REWORDS_LIST = "get_course_rewords_list";
    public static final String GET_DISTRIBUTION_REWORDS = "get_distribution_rewords";
    public static final String GET_DISTRIBUTION_REWORDS_LIST = "get_distribution_rewords_list";
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> rewordsType = new ObservableField<>();
    public ObservableField<String> courseListTitle = new ObservableField<>();
    /**
     * Each of the four money fields stores "0.00" for null or empty input and keeps any other text
     * unchanged, so a bound amount never shows blank: set(null) stores "0.00", while set("3.50")
     * stores "3.50".
     */
    public ObservableField<String> totalRewords = new ObservableField<String>() {
        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {
                super.set("0.00");
            }else {
                super.set(value);
            }
        }
    };
    /**
     * Same empty-to-"0.00" rule; filled from unSettleMoney in the summary response.
     */
    public ObservableField<String> pendingSettleMoney = new ObservableField<String>() {
        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {
                super.set("0.00");
            }else {
                super.set(value);
            }
        }
    };
    /**
     * In this class canSettleMoney and settledMoney are set only by initView, so they display
     * "0.00".
     */
    public ObservableField<String> canSettleMoney = new ObservableField<String>() {
        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {
                super.set("0.00");
            }else {
                super.set(value);
            }
        }
    };
    public ObservableField<String> settledMoney = new ObservableField<String>() {
        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {
                super.set("0.00");
            }else {
                super.set(value);
            }
        }
    };
    /**
     * Accumulates items across pages; page 1 clears it first, and the whole list is handed to its
     * adapter after each load.
     */
    public ObservableList<CourseRewordItem> courseList = new ObservableArrayList<>();
    public ObservableList<ItemsBean> distributionList = new ObservableArrayList<>();
    /**
     * Bound command that opens the fixed help page in the /ui/Doc screen, titled with the
     * str_label_user_help string.
     */
    public ReplyCommand functionCommand;

    /**
     * Kept as fields because the response handlers push data into them after initView builds them.
     */
    private CourseRewordListAdapter courseRewordListAdapter;
    private DistributionRewordListAdpater distributionRewordListAdpater;
    private ItemRewordsMoneyAdapter itemRewordsMoneyAdapter;

    /**
     * The tag decides the whole behaviour: initView builds the titles from it, and getRewords
     * later compares the derived rewordsType text to choose the endpoints.
     */
    public RewordsViewModel(Context context, RefreshCallback callback, String mTag) {
        super(context, callback);
        functionCommand = () -> {
            final String ruleDesturl = "http://help.example/weChat_web_develop/app/index.html?#/help";
            if (!TextUtils.isEmpty(ruleDesturl)) {
                ARouter.getInstance().build("/ui/Doc")
                        .withString("mDoc", ruleDesturl)
                        .withString("mDocTitle",
                                ActivityUtils.getActivity(mContext).getResources().getString
                                        (R.string.str_label_user_help))
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
            }
        };


        // 指定初始化属性
        initView(mTag);
    }

    /**
     * With mTag "课程" this yields title "课程收益", rewordsType "课程总收益(元)" and courseListTitle "我的课程".
     */
    private void initView(String mTag) {
        title.set(mTag + "收益");
        rewordsType.set(mTag + "总收益(元)");
        courseListTitle.set("我的" + mTag);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        //设置自定义布局
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // One helper with a 1dp gap and a light grey background is shared by both list adapters.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1));
        linearLayoutHelper.setBgColor(0xFFF2F2F2);
        //课程收益适配器
        courseRewordListAdapter = new CourseRewordListAdapter(mContext, 14, linearLayoutHelper, this);
        distributionRewordListAdpater = new DistributionRewordListAdpater(mContext, 15, linearLayoutHelper, this);
        itemRewordsMoneyAdapter = new ItemRewordsMoneyAdapter(mContext, 2, this);
        // Adding order is on-screen order: money header first, then the course list, then the
        // distribution list; only one list gets data for a given tag.
        adapters.add(itemRewordsMoneyAdapter);
        adapters.add(courseRewordListAdapter);
        adapters.add(distributionRewordListAdpater);
        delegateAdapter.setAdapters(adapters);
        // These base view model fields expose the manager, pool and adapter to whatever binds
        // them.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);

        // Passing null goes through the overridden setters, so all four amounts start at "0.00"
        // before any response arrives.
        totalRewords.set(null);
        pendingSettleMoney.set(null);
        canSettleMoney.set(null);
        settledMoney.set(null);
    }

    @Override
    protected void loadData(int page) {
        // The requested page waits in mTempPage and is copied into mPage only when a list response
        // with non-null items arrives, so a failed load leaves mPage at the last loaded page.
        mTempPage = page;
        getRewords(mTempPage);
    }

    private void handleCourseList(String body) {
        // Reads data.items from a Result wrapping ListData of course items.
        final List<CourseRewordItem> rewordItems = ((Result<ListData<CourseRewordItem>>) JsonUtils
                .parseObject(body, new TypeToken<Result<ListData<CourseRewordItem>>>() {
                }.getType())).data.items;
        if (mCallback != null) {
            // The course list gets a single page: load more is turned off whatever the response
            // holds.
            mCallback.enableLoadmore(false);
        }
        if (mTempPage == 1) {
            courseList.clear();
        }
        if (rewordItems != null) {
            // A page counts as loaded when items is non-null, even if it is empty.
            mPage = mTempPage;
            if (rewordItems.size() > 0) {
                courseList.addAll(rewordItems);
            }
        }

        if (mCallback != null) {
            // The adapter is refreshed and the indicator stopped only while a callback exists;
            // refreshComplete receives true for page 1 and false otherwise.
            courseRewordListAdapter.setData(courseList);
            mCallback.refreshComplete(mTempPage == 1 ? true : false);
        }

    }

    private  void handleDistibutionList(String body){
        final DistributionRewordList list =JsonUtils
                .parseObject(body, DistributionRewordList.class);
        final List<ItemsBean> rewordItems =list.items;
        if (mCallback != null) {
            // Unlike the course list, load more follows the response's nextPageAvailable flag.
            mCallback.enableLoadmore(list.nextPageAvailable);
        }
        if (mTempPage == 1) {
            distributionList.clear();
        }
        // Page state is decided here: PAGE_CONTENT when items is non-null, and PAGE_EMPTY when
        // items is null on page 1.
        if (rewordItems != null) {
            mPage = mTempPage;
            if (rewordItems.size() >= 0) {
                distributionList.addAll(rewordItems);
                pageState.set(PageState.PAGE_CONTENT);
            }else {
               if (mPage==1){
                   pageState.set(PageState.PAGE_EMPTY);
               }
            }
        }else{
            if (mTempPage==1){
                pageState.set(PageState.PAGE_EMPTY);
            }
        }
        if (mCallback != null) {
            distributionRewordListAdpater.setData(distributionList);
            mCallback.refreshComplete(mTempPage == 1 ? true : false);
        }
    }

    @SuppressLint("DefaultLocale")
    private void getRewords(int mPage) {
        Disposable disposable,disposable2;
        // Compares against the text initView builds, so only tag "课程" reaches this branch; every
        // other tag uses the distribution endpoints.
        if (rewordsType.get().equals("课程总收益(元)")) {
            Map<String, Object> params = new HashMap<>();
            // Both course requests share these parameters; no page number is sent.
            params.put("target", "multi");
            params.put("type", "sub");
            disposable = ApiEngine.getInstance().user_income_stream_GET(params)
                    .compose(SimpleTransformer.create())
                    .subscribe(body -> {
                        final Result<CourseAllRewords> result = JsonUtils.parseObject(body, new
                                TypeToken<Result<CourseAllRewords>>() {
                                }.getType());
                        // Amounts arrive as text, are parsed with Double.valueOf and formatted to
                        // two decimals in the default locale, so "12.5" becomes "12.50". An
                        // exception thrown in this consumer is passed by RxJava to the error
                        // consumer, handleError.
                        totalRewords.set(String.format("%.2f", Double.valueOf(result.data.subsMoney)));
                        pendingSettleMoney.set(String.format("%.2f", Double.valueOf(result.data.unSettleMoney)));
                        pageState.set(PageState.PAGE_CONTENT);
                    },this::handleError);
            // The list request runs alongside the summary request, and its body goes to
            // handleCourseList.
            disposable2=ApiEngine.getInstance().user_incomeStreams_GET(params)
                    .compose(SimpleTransformer.create())
                    .subscribe(body->{
                        handleCourseList(body);
                    },e->{
                        // On list failure, a one-shot observable emits after a 500 ms sleep. Its
                        // subscriber then stops the refresh, empties both lists and adapters, and
                        // shows PAGE_ERROR whatever the page.
                        addDispose(Observable.create((ObservableEmitter<Boolean> emitter) -> {
                            SystemClock.sleep(500);
                            emitter.onNext(true);
                        }).compose(SimpleTransformer.create()).subscribe(o -> {
                            if (mCallback != null) {
                                mCallback.refreshComplete(mTempPage == 1 ? true : false);
                                courseList.clear();
                                distributionList.clear();
                                courseRewordListAdapter.setData(courseList);
                                distributionRewordListAdpater.setData(distributionList);
                            }
                            pageState.set(PageState.PAGE_ERROR);
                        }));
                        // handleError runs right away, without waiting for the delayed reset.
                        handleError(e);
                    });

        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("target", "multi");
            params.put("type", "dst");
            // Only the distribution requests carry the page number.
            params.put("page", mPage);
            disposable = ApiEngine.getInstance().user_dstStreams_GET(params)
                    .compose(SimpleTransformer.create())
                    .subscribe(body -> {
                        final Result<CourseAllRewords> result = JsonUtils.parseObject(body, new
                                TypeToken<Result<CourseAllRewords>>() {
                                }.getType());
                        totalRewords.set(String.format("%.2f", Double.valueOf(result.data.subsMoney)));
                        pendingSettleMoney.set(String.format("%.2f", Double.valueOf(result.data.unSettleMoney)));
                        pageState.set(PageState.PAGE_CONTENT);
                    },this::handleError);
            disposable2=ApiEngine.getInstance().user_income_distributor_GET(params)
                    .compose(SimpleTransformer.create())
                    .subscribe(body->{
                        handleDistibutionList(body);
                    },e->{
                        // Same delayed failure handling as the course branch, except that lists
                        // are cleared and PAGE_ERROR is shown only when page 1 fails, so a failed
                        // later page keeps what is already on screen.
                        addDispose(Observable.create((ObservableEmitter<Boolean> emitter) -> {
                            SystemClock.sleep(500);
                            emitter.onNext(true);
                        }).compose(SimpleTransformer.create()).subscribe(o -> {
                            if (mCallback != null) {
                                mCallback.refreshComplete(mTempPage == 1 ? true : false);
                                if (mTempPage == 1) {
                                    courseList.clear();
                                    distributionList.clear();
                                    courseRewordListAdapter.setData(courseList);
                                    distributionRewordListAdpater.setData(distributionList);
                                }
                            }
                            if (mTempPage == 1) {
                                pageState.set(PageState.PAGE_ERROR);
                            }
                        }));
                        handleError(e);
                    });
        }
        // Both subscriptions are registered together through addDispose.
        addDispose(disposable,disposable2);
    }

    //报名分销 回调
    @Override
    public void onDstClick(DistributionRewordList.ItemsBean commonCourseEntity) {
        String  timestamp="token="+DBUtils.getInstance().getToken()+"&";
        // The prefix is inserted one past the first "?": "/p?id=7" becomes "/p?token=T&id=7".
        // Without a "?", indexOf returns -1, and the prefix lands at index 0.
        StringBuilder builder = new StringBuilder(commonCourseEntity.redirectUrl);
        // token becomes the first query parameter
        builder.insert(commonCourseEntity.redirectUrl.indexOf("?") + 1, timestamp);
        if (!TextUtils.isEmpty(builder.toString())) {
            // Opens the built URL in the /ui/Doc screen under a fixed title.
            ARouter.getInstance().build("/ui/Doc")
                    .withString("mDoc", builder.toString())
                    .withString("mDocTitle", "分销报名列表")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }

    }

    /**
     * 课程收益列表回调
     *
     * @param commonCourseEntity
     */
    @Override
    public void onCourseClick(CourseRewordItem commonCourseEntity) {
        // Here the token is appended at the end as "&token=<token>", so "/d?id=3" becomes
        // "/d?id=3&token=T"; this forms a proper query only when redirectUrl already has one.
        String  timestamp="&token="+DBUtils.getInstance().getToken();
        String s=commonCourseEntity.redirectUrl+timestamp;
        if (!TextUtils.isEmpty(s)) {
            ARouter.getInstance().build("/ui/Doc")
                    .withString("mDoc", s)
                    .withString("mDocTitle", "收益明细")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }


}

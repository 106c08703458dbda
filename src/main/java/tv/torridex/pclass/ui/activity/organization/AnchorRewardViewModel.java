/*
 * Loads and lists an anchor's income records for the reward screen. The constructor builds a
 * vlayout DelegateAdapter holding one CourseRewordListAdapter and publishes the layout manager,
 * view pool and adapter through the inherited fields. initData stores the user id, and each
 * loadData call fetches the sub income stream for that id. Results land in courseList and
 * pageState, and refreshComplete goes to the callback. Clicking an item opens its redirect URL,
 * with the token appended, in the /ui/Doc screen.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableArrayList;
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

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.rewords.CourseRewordList;
import tv.torridex.pclass.bean.rewords.DistributionRewordList;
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
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class AnchorRewardViewModel extends ABaseRefreshViewModel<RefreshCallback> implements CourseDstRewordCallBack {
    public ObservableList<CourseRewordList.CourseRewordItem> courseList = new ObservableArrayList<>();
    private final CourseRewordListAdapter mRewordListAdapter;

    private String mUserId;
    private String mJoinTime;

    public AnchorRewardViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 2 may keep up to 20 recycled views in this pool.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Items are stacked in a single column with a 1dp divider gap over a light grey
        // background.
        LinearLayoutHelper layoutHelper1 =  new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        layoutHelper1.setBgColor(0xfff2f2f2);
        // This model is passed as the click listener, so taps on items reach onCourseClick.
        mRewordListAdapter = new CourseRewordListAdapter(context, 14, layoutHelper1,this);
        adapters.add(mRewordListAdapter);
        adapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(adapter);
    }

    /**
     * Must run before the first load, or the request is sent with a null userId.
     */
    public void initData(String userId, String joinTime) {
        mUserId = userId;
        mJoinTime = joinTime;
    }

    @Override
    protected void loadData(int tempPage) {
        // mTempPage is the page being requested; mPage only advances to it in handleCourseList
        // once a response carries a non-null items list.
        this.mTempPage = tempPage;
        getRewords(mTempPage);
    }

    private void getRewords(int tempPage) {
        Map<String, Object> map= new HashMap<>();
        map.put("type","sub");
        map.put("userId", mUserId);
        addDispose(ApiEngine.getInstance()
                .user_incomeStreams_GET(map)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    handleCourseList(s);
                }, throwable -> {
                    // On failure, handleError runs at once, while the error UI is applied after a
                    // 500 ms sleep on a separate Observable. That delayed step finishes the
                    // refresh indicator, empties the list and sets pageState to PAGE_ERROR.
                    addDispose(Observable.create((ObservableEmitter<Boolean> emitter) -> {
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(isSuccess -> {
                                if (mCallback != null) {
                                    mCallback.refreshComplete(mTempPage == 1);
                                    courseList.clear();
                                    mRewordListAdapter.setData(courseList);
                                }
                                pageState.set(PageState.PAGE_ERROR);
                            }));
                    handleError(throwable);
                }));
    }

    private void handleCourseList(String s) {
        Result<ListData<CourseRewordList.CourseRewordItem>> courseResult =
                JsonUtils.parseObject(s, new TypeToken<Result<ListData<CourseRewordList.CourseRewordItem>>>(){}.getType());
        List<CourseRewordList.CourseRewordItem> items = courseResult.data.items;
        if (mCallback != null) {
            // Load-more is turned off on every response, whatever its size.
            mCallback.enableLoadmore(false);
        }
        // Page 1 replaces the list and later pages append to it. For example, a first page of 3
        // items leaves courseList at 3 with PAGE_CONTENT; a later page of 0 items keeps those 3
        // and leaves the state unchanged.
        if (mTempPage == 1) {
            courseList.clear();
        }
        //更新
        if (items != null) {
            mPage = mTempPage;
            if(items.size()>0)
            {
                courseList.addAll(items);
                pageState.set(PageState.PAGE_CONTENT);
            }else if(mPage==1)
            {
                pageState.set(PageState.PAGE_EMPTY);
            }

        }else if(mTempPage == 1){
            pageState.set(PageState.PAGE_EMPTY);
        }

        // Adapter data and the refresh indicator are both updated only when a callback is set.
        if (mCallback != null) {
            mRewordListAdapter.setData(courseList);
            mCallback.refreshComplete(mTempPage == 1);
        }
    }

    @Override
    public void onCourseClick(CourseRewordList.CourseRewordItem item) {
        String redirectUrl = item.redirectUrl;
        String joinTime = item.joinTime;
        String userId = item._id;
        // With both _id and joinTime present, the URL gets the token plus that _id as userId;
        // otherwise only the token is appended. For example, redirectUrl a?b=1 with _id u1 becomes
        // a?b=1&token=T&userId=u1, where T is the token from DBUtils.
        if(userId!=null&&joinTime!=null)
        {
            redirectUrl+="&token="+DBUtils.getInstance().getToken()+"&userId="+userId;
        }else
        {
            redirectUrl+="&token="+DBUtils.getInstance().getToken();
        }
        if (!TextUtils.isEmpty(redirectUrl)) {
            ARouter
                    .getInstance()
                    .build("/ui/Doc")
                    .withString("mDoc", redirectUrl)
                    .withString("mDocTitle", "收益明细")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }


    @Override
    public void onDstClick(DistributionRewordList.ItemsBean item) {

    }

    /**
     * Opens a fixed help page in the /ui/Doc screen, titled with the str_label_user_help string.
     */
    public ReplyCommand functionCommand = () -> {
        if(!TextUtils.isEmpty("http://app.example/weChat_web_develop/app/index.html?#/help"))
        {
            ARouter
                    .getInstance()
                    .build("/ui/Doc")
                    .withString("mDoc","http://app.example/weChat_web_develop/app/index.html?#/help")
                    .withString("mDocTitle", ActivityUtils.getActivity(mContext).getResources().getString(R.string.str_label_user_help))
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    };

}

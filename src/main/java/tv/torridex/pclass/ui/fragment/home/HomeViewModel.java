/*
 * Drives the home screen shell: the subject tab bar and the quiz entrance. On each resume it
 * requests categories only when CategoriesUtils holds none. It also applies any category response
 * saved in the database under "/api/category". handleCategoriesRequest stores the items globally
 * and asks the callback to rebuild the tabs only when the name list changes. sysSet reports the
 * quiz race switch to the OnStatusChangListener and stores the setting that showContest needs
 * before it does anything.
 */
package tv.torridex.pclass.ui.fragment.home;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.app.CategoriesResult;
import tv.torridex.pclass.bean.app.CategoriesResultData;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;
import tv.torridex.pclass.callback.HomeCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class HomeViewModel extends FragmentViewModel<HomeCallback> {
    //考试，赛程，赛时设置
    private QuizSystemSetting mQuizSysSet;
    private OnStatusChangListener mOnStatusChangListener;
    /**
     * Last name list sent to the callback; handleCategoriesRequest compares against it to decide
     * whether to rebuild the tabs.
     */
    private List<String> mCategoriesItems;

    /**
     * Bound command that opens the search page with the shared enter animation.
     */
    public ReplyCommand searchCommand = () -> {
        ARouter.getInstance()
                .build("/ui/Search")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    public HomeViewModel(Context context, HomeCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        // A network fetch is started only while CategoriesUtils has no items.
        super.onResume();
        //科目栏的监听
        if (CategoriesUtils.getCategoriesItems() == null) {
            getCategories();
        }

        // The cached response is applied on every resume, so the tabs can be shown from the last
        // saved result without waiting for the network.
        CookieCache cookie = DBCookieUtil.getInstance().getCache("/api/category");
        if (cookie != null) {
            handleCategoriesRequest(cookie.getResult());
        }
    }

    /**
     * 处理categories接口的结果
     *
     * @param result
     */
    private void handleCategoriesRequest(String result) {
        // A null or empty response is ignored and changes nothing.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        CategoriesResult cResult = JsonUtils.parseObject(result, CategoriesResultData.class).getData();
        if (cResult != null) {
            // The parsed items replace the global list even when the tabs are not rebuilt.
            CategoriesUtils.setCategoriesItems(cResult.getItems());
            // The tabs are rebuilt only if nothing was shown yet or the old list lacks some new
            // name. Old [A, B] with new [A, B] keeps the tabs; new [A, B, C] rebuilds them. New
            // [A] also keeps them, because the old list still contains every new name.
            if (mCategoriesItems == null ||
                    !mCategoriesItems.containsAll(CategoriesUtils.getCategoriesNameList())) {
                mCategoriesItems = CategoriesUtils.getCategoriesNameList();
                if (mCallback != null) {
                    mCallback.initAdapter(mCategoriesItems);
                }
            }
        }
    }

    /**
     * 科目栏
     */
    public void getCategories() {
        // Applies the fresh response first, then saves it, so the next resume can apply it from
        // the database.
        addDispose(ApiEngine.getInstance().app_categories_GET()
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    handleCategoriesRequest(result);
                    // Stored under the same "/api/category" key that onResume reads, with the
                    // current time in milliseconds.
                    CookieCache cookieCache = new CookieCache("/api/category", result, System.currentTimeMillis());
                    DBCookieUtil.getInstance().saveCookie(cookieCache);
                }, this::handleError));
    }

    /**
     * 进入答题界面
     */
    public void showContest() {
        // mQuizSysSet is only set by a successful sysSet response; before that, a tap does nothing
        // and no loading state is shown.
        if (mQuizSysSet == null) {
            return;
        }
        showLoading();
        addDispose(ApiEngine.getInstance().api_stream_current_quizRace_GET()
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    QuizStream quizStream = JsonUtils.parseObject(response, QuizStream.class);
                    // A user with no bound phone is sent to bind one. Otherwise a subscribed race
                    // opens the detail page with both objects, and an unsubscribed race opens the
                    // subscribe page with only the setting.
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
        // Unlike the feed's version, only the quiz switch is read here; nothing else in the
        // response is used.
        addDispose(ApiEngine.getInstance().api_sysSets_GET("app")
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    mQuizSysSet = JsonUtils.parseObject(response, QuizSystemSetting.class);
                    // The listener is called without a null check, so setOnStatusChangListener
                    // must run before a response arrives. A failed request also reports false.
                    if (mQuizSysSet.quizRaceStatus) {
                        mOnStatusChangListener.onTrueChang();
                    } else {
                        mOnStatusChangListener.onFalseChang();
                    }
                }, throwable -> {
                    mOnStatusChangListener.onFalseChang();
                }));
    }

    public void setOnStatusChangListener(OnStatusChangListener listener) {
        this.mOnStatusChangListener = listener;
    }

    /**
     * Receives the quiz race switch from sysSet: onTrueChang when quizRaceStatus is true, and
     * onFalseChang when it is false or the request fails.
     */
    public interface OnStatusChangListener {
        void onTrueChang();

        void onFalseChang();
    }
}

/*
 * Decides where the app goes after launch. onCreate reads any cached ad, sleeps one or two
 * seconds, then calls showPage. showPage sends a changed version to the guide pages and a missing
 * token to login. A logged-in user goes either to the main page or to an ad countdown. onResume
 * fetches the current ad and caches or clears it; since showPage reads the cache again, a reply
 * that arrives before the delay ends is used in this launch. The countdown's end, its error and
 * the skip command all finish in judge.
 */
package tv.torridex.pclass.ui.activity.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Patterns;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.Locale;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.ResultDatas;
import tv.torridex.pclass.bean.app.AdsItem;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.AppUtil;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class SplashViewModel extends ActivityViewModel<AppCallback> {

    /**
     * 广告
     */
    public ObservableBoolean adsShowField = new ObservableBoolean(false);
    public ObservableField<String> adsUrlField = new ObservableField<>();
    /**
     * 跳过
     */
    public ObservableField<String> textField = new ObservableField<>();

    /**
     * Ad read from the cache in onCreate and reread in showPage. showAds takes its countdown
     * length from it.
     */
    private AdsItem ads;
    /**
     * Countdown completion, countdown error and the skip command can all call judge; this flag
     * lets only the first one navigate.
     */
    private boolean hasJudge = false;

    public SplashViewModel(Context context, AppCallback mAppCallback) {
        super(context, mAppCallback);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate() {
        super.onCreate();
        ads = DBUtils.getInstance().getAds();
        if (ads != null) {
            adsUrlField.set(ads.getPicUrl());
        }
        addDispose(Observable.create(subscriber -> {
            // The delay is 2000 ms if the version matches, no ad is cached, or the ad is hidden.
            // It is 1000 ms only when the version differs and a visible ad is cached.
            if (Pclass.isSameVersion() || ads == null || !ads.isShow()) {//版本一致或者没有广告时延迟两秒
                SystemClock.sleep(2000);
            } else {
                SystemClock.sleep(1000);
            }
            subscriber.onNext(0);
        }).compose(SimpleTransformer.create()).subscribe(o -> {
            showPage();//延时结束 跳转首屏
        }, e -> {
            showPage();
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        addDispose(ApiEngine.getInstance().app_ads_GET("0").compose(SimpleTransformer.create()).subscribe(s -> {
            ResultDatas items = JsonUtils.parseObject(s, new TypeToken<ResultDatas<AdsItem>>() {
            }.getType());
            // The cache changes only when code is 0 and the list is non-empty. Only the first item
            // is used; a null first item clears the cache. A non-zero code or an empty list leaves
            // the cache as it was.
            if (items.getCode() == 0 && items.data.size() > 0) {
                AdsItem item = (AdsItem) items.data.get(0);
                if (item != null) {
                    DBUtils.getInstance().saveAds(item);
                } else {
                    DBUtils.getInstance().removeAds();
                }
            }
        }, this::handleError));
    }


    private void showPage() {
        // The stored version defaults to the same literal when missing. A compareVersion result of
        // 1 also routes to the guide pages.
        int isVesionEqual = Pclass.compareVersion("5.2.3", SPUtils.getInstance().getString("pclass_version", "5.2.3"));
        if (!Pclass.isSameVersion() || isVesionEqual == 1) {// 如果数据库中版本号跟现在版本号不一致即为新更新 not equal
            // Records the current version before leaving for the guide pages.
            SPUtils.getInstance().putString("pclass_version", "5.2.3");
            goNavigatePage();
        } else {
            String token = DBUtils.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) { //如果token存在 进入主页
                ads = DBUtils.getInstance().getAds();
                if (ads != null) {//判断广告是否存在
                    // Both fields are set before the branch, so the bound layout can show the ad
                    // image while the countdown runs.
                    adsShowField.set(ads.isShow());
                    adsUrlField.set(ads.getPicUrl());
                    boolean isNetWorkAvailable = AppUtil.isNetworkAvailable(AppApplication.getAppInstance());
                    //如果网络可用并且广告可用，跳转广告页面
                    if (ads.isShow() && isNetWorkAvailable) {
                        showAds();
                    } else {
                        // Only the path with a cached but unshown ad, or no network, sets the push
                        // alias to the user id and clears tags.
                        JPushInterface.setAlias(AppApplication.getAppContext(), 1, DBUtils.getInstance().getUserInfo().getUid());
                        JPushInterface.cleanTags(AppApplication.getAppContext(), 1);
                        goMainPage();
                    }
                } else {
                    goMainPage();
                }
            } else {
                goLoginPage();
            }
        }
    }

    /**
     * 展示广告
     */
    private void showAds() {
        addDispose(Observable.create(subscriber -> {
            // Emits from getCountDown down to 0, one per second. For example, 3 emits 3, 2, 1, 0
            // and completes after about four seconds. A negative value emits nothing and never
            // completes, leaving only the skip command.
            for (int i = ads.getCountDown(); i >= 0; i--) {
                subscriber.onNext(i);
                SystemClock.sleep(1000);
                if (i == 0) {
                    subscriber.onComplete();
                }
            }
        }).compose(SimpleTransformer.create()).subscribe(o -> {
            // Gives text such as "3s 跳过". The cast unboxes the emitted value.
            String text = String.format(Locale.getDefault(), "%ds 跳过", (int) o);
            textField.set(text);
        }, e -> {
            judge();
        }, this::judge));
    }

    /**
     * 跳过
     */
    public ReplyCommand textCommand = () -> judge();

    private void judge() {
        if (hasJudge) {
            return;
        }
        hasJudge = true;
        String token = DBUtils.getInstance().getToken();
        // hasJudge is already set, so when mCallback is null nothing navigates, now or on a later
        // call.
        if (mCallback != null) {
            if (TextUtils.isEmpty(token)) {
                goLoginPage();
            } else {
                goMainPage();
            }
        }
    }

    /**
     * 广告详情
     */
    public ReplyCommand adsCommand = () -> {
        // Rereads the cache rather than using the field. Only a link matching Patterns.WEB_URL
        // opens the ad page.
        AdsItem ads = DBUtils.getInstance().getAds();
        if (ads != null && !TextUtils.isEmpty(ads.getLink())) {
            if (Patterns.WEB_URL.matcher(ads.getLink()).matches()) {//校验格式
                if (mCallback != null) {
                    goAdsPage(ads.getLink());
                }
            }
        }
    };

    @Override
    public void goMainPage() {
        ARouter.getInstance().build("/ui/Main")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(mContext, mNavFinishCallback);
    }

    /**
     * 引导页
     */
    private void goNavigatePage() {
        ARouter.getInstance().build("/ui/Navi").withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(mContext, mNavFinishCallback);
    }

    /**
     * 广告
     */
    private void goAdsPage(String url) {
        if (url != null) {
            // Passes the detail title and the link as the "mDocTitle" and "mDoc" extras to
            // "/ui/Ads". A null url does nothing.
            ARouter.getInstance().build("/ui/Ads")
                    .withString("mDocTitle", mContext.getString(R.string.str_label_detail))
                    .withString("mDoc", url)
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation(mContext, mNavFinishCallback);
        }
    }
}

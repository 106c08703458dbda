/*
 * Static helpers used across the app. They save the logged-in user's data to DBUtils and SPUtils
 * and wipe it again on logout, open the PDF, picture and player screens through ARouter, and set
 * up TwinklingRefreshLayout styles and MagicIndicator tab bars tied to a ViewPager. They also
 * compare dotted version strings and build share texts from a stream's status. saveInfo, clearInfo
 * and clearOrgInfo share SPUtils keys: the organization pass flag and the two auth-dialog
 * usernames. clearInfo must read the values it keeps before it calls SPUtils.clear().
 */
package tv.torridex.pclass.common.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.Observable;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.DataCleanManager;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.activity.speed.NetSpeedCheckViewModel;

/**
 * description: 通用工具类
 */
public class Pclass {

    /**
     * Writes the user record and each nested record (certification, organization, third-party)
     * through DBUtils. It also mirrors the organization review result and the current username
     * into SPUtils.
     */
    public static void saveInfo(UserInfo info) {
        DBUtils.getInstance().saveUserInfo(info);

        // 保存用户认证信息
        Identificate identificate = info.getIdentificate();
        // The certification record goes to saveIdentificate whatever its value, but its logs are
        // read only when it is non-null, because getLogs would dereference it.
        DBUtils.getInstance().saveIdentificate(identificate);
        if (identificate != null) {
            DBUtils.getInstance().saveIdentificateLogs(identificate.getLogs());
        }

        // 保存机构用户信息
        Ident4Org ident4Org = info.getIdent4Org();
        if (ident4Org != null) {
            // Only the exact status "pass" sets the flag to true; any other status, null included,
            // writes false. When ident4Org itself is null, the flag keeps whatever value it had
            // before.
            if ("pass".equals(ident4Org.status)) {
                SPUtils.getInstance().putBoolean("pclass_organization_pass", true);
            } else {
                SPUtils.getInstance().putBoolean("pclass_organization_pass", false);
            }
            DBUtils.getInstance().saveIdent4Org(ident4Org);

            OrgDetailInfo.OrgExtra orgInfo = ident4Org.orgInfo;
            if (orgInfo != null) {
                DBUtils.getInstance().saveOrgInfo(orgInfo);
            }
        }

        // 保存三方信息
        DBUtils.getInstance().saveThirdpart(info.getThirdpart());

        // The display name is stored as the current username. Each remembered auth-dialog username
        // is then reset when it belongs to someone else. Example: the stored name is user A and
        // user B logs in, so both keys become null; if A logs in again, both keys are kept.
        String current = info.getDisplayName();
        // 登录成功后清除不同用户的缓存
        SPUtils.getInstance().putString("pclass_username", current);
        String auth = SPUtils.getInstance().getString("pclass_show_auth_dialog_username", null);
        String auth_main = SPUtils.getInstance().getString("pclass_show_auth_dialog_main_username", null);

        // With a null display name, neither auth-dialog key is touched.
        if (current != null) {
            if (!current.equals(auth)) {
                SPUtils.getInstance().putString("pclass_show_auth_dialog_username", null);
            }
            if (!current.equals(auth_main)) {
                SPUtils.getInstance().putString("pclass_show_auth_dialog_main_username", null);
            }
        }

    }

    /**
     * Wipes local user state on logout while keeping the stored version, the server and
     * speed-test addresses and the auth-dialog usernames across the clear.
     */
    public static void clearInfo() {
        String auth = SPUtils.getInstance().getString("pclass_show_auth_dialog_username", null);
        String auth_main = SPUtils.getInstance().getString("pclass_show_auth_dialog_main_username", null);

        // Read before clear() so the version check in isSameVersion keeps working after logout,
        // and the server and speed-test addresses set by the user outlive it.
        String version = SPUtils.getInstance().getString("pclass_version");
        String server = SPUtils.getInstance().getString(ApiEngine.KEY_SERVER);
        String speedHost = SPUtils.getInstance().getString(NetSpeedCheckViewModel.KEY_SPEED_HOST);
        // 21 is the fallback when no port was stored, so after the clear the port key always
        // exists, holding 21 if it was never set.
        int speedPort = SPUtils.getInstance().getInt(NetSpeedCheckViewModel.KEY_SPEED_PORT, 21);
        // clear() drops every key. Only the values captured above are written back, so the
        // username, the organization pass flag and all other preferences are gone after this line.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().putString("pclass_version", version);
        SPUtils.getInstance().putString(ApiEngine.KEY_SERVER, server);
        SPUtils.getInstance().putString(NetSpeedCheckViewModel.KEY_SPEED_HOST, speedHost);
        SPUtils.getInstance().putInt(NetSpeedCheckViewModel.KEY_SPEED_PORT, speedPort);

        SPUtils.getInstance().putString("pclass_show_auth_dialog_username", auth);
        SPUtils.getInstance().putString("pclass_show_auth_dialog_main_username", auth_main);

        DBUtils.getInstance().removeAll();
        Context context = AppApplication.getAppContext();
        JPushInterface.clearLocalNotifications(context);
        ACache.get(context).clear();

        // Deleting the cache directories and Glide's disk cache is file I/O. Glide requires
        // clearDiskCache off the main thread and clearMemory on it, which is why the memory clear
        // is posted through MainLooper. The thread used comes from SimpleTransformer.
        Observable.create(emitter -> {
            // 这里需要异步清除缓存
            DataCleanManager.cleanExternalCache(context);
            DataCleanManager.cleanInternalCache(context);
            Glide.get(context).clearDiskCache();
            MainLooper.runOnUiThread(() -> Glide.get(context).clearMemory());
            // The single emitted value carries no data; the subscriber registered below ignores
            // it.
            emitter.onNext(0);
        }).compose(SimpleTransformer.create())
                .subscribe();
    }

    /**
     * Resets the organization pass flag to false and deletes both organization records written by
     * saveInfo, leaving the rest of the user data in place.
     */
    public static void clearOrgInfo() {
        SPUtils.getInstance().putBoolean("pclass_organization_pass", false);
        DBUtils.getInstance().deleteIdent4Org();
        DBUtils.getInstance().deleteOrgInfo();
    }

    /**
     * Each open method navigates to a fixed ARouter route, passing the file path under the key
     * "mPath". The context is used only to build the enter animation.
     */
    public static void openPdf(Context context, String path) {
        ARouter.getInstance().build("/ui/func/pdf").withString("mPath", path).withOptionsCompat(ActivityUtils.enterAnim(context)).navigation();
    }

    public static void openPicture(Context context, String path) {
        ARouter.getInstance().build("/ui/func/picture").withString("mPath", path).withOptionsCompat(ActivityUtils.enterAnim(context)).navigation();
    }

    /**
     * Also passes the title and a flag that the player screen reads as "mOnlyFullscreen".
     */
    public static void openPlayer(Context context, String title, String path, boolean onlyFullscreen) {
        ARouter.getInstance().build("/ui/func/player")
                .withString("title", title)
                .withString("mPath", path)
                .withBoolean("mOnlyFullscreen", onlyFullscreen)
                .withOptionsCompat(ActivityUtils.enterAnim(context)).navigation();
    }

    /**
     * Keeps the library's default header and footer, turns off load-more, auto load-more and
     * overscroll, and uses floating refresh. The target view is set only when one is given.
     */
    public static void initDefaultRefreshLayout(Context context, TwinklingRefreshLayout refreshLayout, View view) {
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        if (view != null) {
            refreshLayout.setTargetView(view);
        }
    }

    /**
     * Uses a SinaRefreshView header and a LoadingView footer. Unlike the default setup, this
     * leaves load-more enabled and only turns off automatic load-more and the overscroll effects.
     */
    public static void initSinaRefreshLayout(Context context, TwinklingRefreshLayout refreshLayout, View view) {
        SinaRefreshView headerView = new SinaRefreshView(context);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadView = new LoadingView(context);
        refreshLayout.setBottomView(loadView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setOverScrollBottomShow(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setAutoLoadMore(false);
        if (view != null) {
            refreshLayout.setTargetView(view);
        }
    }

    /**
     * True only when the stored version equals "5.2.3", ignoring case. A missing value compares
     * unequal. clearInfo keeps this key, so the result survives logout.
     */
    public static boolean isSameVersion() {
        return "5.2.3".equalsIgnoreCase(SPUtils.getInstance().getString("pclass_version"));
    }

    /**
     * Pure scroll mode turns the layout into a bounce-only container; the ProgressLayout header is
     * set but no refresh or load-more is triggered.
     */
    public static void initPureRefreshLayout(Context context, TwinklingRefreshLayout refreshLayout) {
        ProgressLayout headerView = new ProgressLayout(context);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setPureScrollModeOn();
    }

    /**
     * Builds a scrollable tab bar whose titles are sized to their text, since adjust mode is not
     * turned on. The ViewPager listener added at the end drives the indicator, and the navigator
     * is returned to the caller.
     */
    public static CommonNavigator initWrapIndicator(List<String> categoriesItems, Context context, MagicIndicator magicIndicator,
                                                    final ViewPager viewPager, final View clearFocusView) {
        magicIndicator.setBackgroundColor(0xffffffff);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is read on every call rather than copied, so changes to it show up once
                // the navigator redraws its titles.
                return categoriesItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends the title from cl_app to cl_app_green as
                // the pager scrolls toward its tab.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.cl_app));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.cl_app_green));
                simplePagerTitleView.setText(categoriesItems.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setAllCaps(false);
                simplePagerTitleView.setOnClickListener(v -> {
                    // Jumps straight to the page without the swipe animation. The optional view
                    // loses focus on tab taps and on page swipes.
                    viewPager.setCurrentItem(index, false);
                    if (clearFocusView != null) {
                        clearFocusView.clearFocus();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text, and its
                // thickness comes from the dp_2 dimension.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.cl_app_green));
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                return indicator;
            }
        });

        // Forwards all three pager callbacks to the MagicIndicator so the underline and title
        // colors follow swipes. Each call adds another listener, so running this twice on one
        // pager forwards every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                if (clearFocusView != null) {
                    clearFocusView.clearFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        return commonNavigator;
    }

    /**
     * Same tab bar without a view to unfocus.
     */
    public static CommonNavigator initWrapIndicator(List<String> categoriesItems, Context context, MagicIndicator magicIndicator,
                                                    final ViewPager viewPager) {
        return initWrapIndicator(categoriesItems, context, magicIndicator, viewPager, null);
    }

    /**
     * Equal-width tab bar with no ViewPager: adjust mode plus a title weight of 1.0 gives each
     * title the same share of the width. A tap only reports the index to response. Nothing here
     * calls onPageSelected on the indicator, so moving the highlight is up to the caller.
     */
    public static CommonNavigator initAutoIndicator(List<String> categoriesItems, Context context, MagicIndicator magicIndicator, final ResponseCommand<Integer> response) {
        magicIndicator.setBackgroundColor(0xffffffff);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoriesItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.cl_app));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.cl_app_green));
                simplePagerTitleView.setText(categoriesItems.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setAllCaps(false);
                simplePagerTitleView.setOnClickListener(v -> {
                    if (response != null) {
                        response.accept(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.cl_app_green));
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        // This variant attaches the navigator to the indicator itself before returning it.
        magicIndicator.setNavigator(commonNavigator);
        return commonNavigator;
    }

    public static CommonNavigator initAutoIndicator(List<String> categoriesItems, Context context, MagicIndicator magicIndicator,
                                                    final ViewPager viewPager) {
        // Delegates to the ViewPager-bound equal-width variant with no view to unfocus.
        return initAutoIndicator(categoriesItems, context, magicIndicator, viewPager, null);
    }

    /**
     * Same wiring as initWrapIndicator, but titles share the width equally (adjust mode, weight
     * 1.0) and the navigator is attached to the indicator here.
     */
    public static CommonNavigator initAutoIndicator(List<String> categoriesItems, Context context, MagicIndicator magicIndicator,
                                                    final ViewPager viewPager, final View clearFocusView) {
        magicIndicator.setBackgroundColor(0xffffffff);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoriesItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.cl_app));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.cl_app_green));
                simplePagerTitleView.setText(categoriesItems.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setAllCaps(false);
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index, false);
                    if (clearFocusView != null) {
                        clearFocusView.clearFocus();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.cl_app_green));
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                if (clearFocusView != null) {
                    clearFocusView.clearFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        return commonNavigator;
    }

    /**
     * 版本比较
     *
     * @param state  本地版本
     * @param server 服务器上的版本
     * @return v1 > v2:1, v1 = v2:0, v1 < v2:-1
     */
    public static int compareVersion(String state, String server) {
        try {
            // An empty local version counts as equal, and an empty server version counts as older
            // than any local one. Equal strings return early without parsing.
            if (TextUtils.isEmpty(state)) {
                return 0;
            }
            if (TextUtils.isEmpty(server)) {
                return 1;
            }
            if (state.equals(server)) {
                return 0;
            }
            String[] v1Array = state.split("\\.");
            String[] v2Array = server.split("\\.");
            int v1Len = v1Array.length;
            int v2Len = v2Array.length;

            int minLen = Math.min(v1Len, v2Len);
            int component1;
            int component2;
            int diff = 0;
            // Numeric parts are compared pairwise up to the shorter length, stopping at the first
            // difference. Example: "1.10" vs "1.9" gives 10 - 9 = 1, so the result is 1.
            for (int i = 0; i < minLen; i++) {
                component1 = Integer.parseInt(v1Array[i]);
                component2 = Integer.parseInt(v2Array[i]);
                diff = component1 - component2;
                if (diff != 0) {
                    break;
                }
            }
            // When the shared parts match, only a non-zero extra part decides. "1.2" vs "1.2.0"
            // gives 0, "1.2.1" vs "1.2" gives 1, and "1.2" vs "1.2.3" gives -1.
            if (diff == 0) {
                for (int i = minLen; i < v1Len; i++) {
                    if (Integer.parseInt(v1Array[i]) > 0) {
                        return 1;
                    }
                }
                for (int i = minLen; i < v2Len; i++) {
                    if (Integer.parseInt(v2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
        } catch (NumberFormatException e) {
            return 0;
        }

    }

    /**
     * Picks the share-title string resource for the stream's status and fills it with the
     * streamer's display name and the stream title. The time argument is used only in the ready
     * wording.
     */
    public static String getShareTitle(StreamShowResult response, String time) {
        String rlt;
        // Unknown or missing statuses fall through to the "ready" wording.
        switch (response.getStatus() == null ? "" : response.getStatus()) {
            // 预热阶段
            case "ready":
            default:
                rlt = AppApplication.getAppContext().getString(R.string.str_share_ready_title, response.getUser().getDisplayName(),
                        response.getTitle(), time);
                break;
            // 推流阶段
            case "live":
                rlt = "over".equals(response.getStatus())
                        ? AppApplication.getAppContext().getString(R.string.str_share_over_title, response.getUser().getDisplayName(),
                        response.getTitle())
                        : AppApplication.getAppContext().getString(R.string.str_share_live_title, response.getUser().getDisplayName(),
                        response.getTitle());
                break;
            // 待机阶段
            case "pending":
                rlt = AppApplication.getAppContext().getString(R.string.str_share_pending_title, response.getUser().getDisplayName(),
                        response.getTitle());
                break;
            // 录播上传阶段 & 直播结束阶段
            case "upload":
            case "over":
                rlt = "pause".equals(response.getStatus())
                        ? AppApplication.getAppContext().getString(R.string.str_share_live_title, response.getUser().getDisplayName(), response.getTitle())
                        : AppApplication.getAppContext().getString(R.string.str_share_over_title, response.getUser().getDisplayName(), response.getTitle());
                break;
            // 暂停阶段
            case "pause":
                rlt = AppApplication.getAppContext().getString(R.string.str_share_live_title, response.getUser().getDisplayName(),
                        response.getTitle());
                break;
        }
        return rlt;
    }

    /**
     * Returns the stream's own share text, or the fixed slogan when that text is null or empty.
     */
    public static String getShareDes(StreamShowResult response) {
        String des = response.getShareTitle();
        if (TextUtils.isEmpty(des)) {
            des = "分享真知、成长智慧、改变人生";
        }
        return des;
    }
}

/*
 * Drives the main screen's background work. On create it listens for a black-screen message,
 * checks the app version and refreshes the user profile; on every resume it reloads VIP feature
 * entitlements and the category list. Each request goes through ApiEngine and SimpleTransformer,
 * is tracked with addDispose, and passes errors to handleError. The version check can end the
 * process, offer an optional upgrade or force one, and either upgrade starts DownloadService with
 * the download URL. isBlackScreen, set by the message and cleared on resume, decides whether
 * onPause covers the screen with a black foreground through the bound foregroundColor field.
 */
package tv.torridex.pclass.ui.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.app.CategoriesResult;
import tv.torridex.pclass.bean.app.CategoriesResultData;
import tv.torridex.pclass.bean.app.CheckVersionResult;
import tv.torridex.pclass.bean.app.CheckVersionResultData;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.bean.vip.Vip;
import tv.torridex.pclass.bean.vip.VipFeatureCheck;
import tv.torridex.pclass.bean.vip.VipFeatureCheckResult;
import tv.torridex.pclass.bean.vip.VipResultData;
import tv.torridex.pclass.callback.MainCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.service.DownloadService;

public class MainViewModel extends ActivityViewModel<MainCallback> {

    /**
     * Bound foreground drawable: cleared to null on resume and set to black on pause when
     * isBlackScreen is true.
     */
    public ObservableField<Drawable> foregroundColor = new ObservableField<>();

    /**
     * Reset on each resume, so the black cover applies only if the message arrived after the
     * latest resume.
     */
    private boolean isBlackScreen = false;

    public MainViewModel(Context context, MainCallback callback) {
        super(context, callback);
    }

    /**
     * Command for the bound tab bar; it passes the clicked menu id straight to the activity's
     * changePage.
     */
    public ResponseCommand<Integer> changePageCommand = res_id -> mCallback.changePage(res_id);

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler only raises the flag; the black cover itself is applied later, in onPause.
        Messager.getDefault().register(this, "Token_BlackScreen", () -> {
            isBlackScreen = true;
        });

        checkVersion();

        refreshUserInfo();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Removes any black cover left from the last pause before the new requests start.
        foregroundColor.set(null);
        isBlackScreen = false;

        // Fetches the VIP feature list and checks each feature with its own request, so n items
        // cause n more calls; a null payload or item list ends quietly.
        addDispose(ApiEngine.getInstance().user_vipFeatureList_info_GET().
                compose(SimpleTransformer.create())
                .subscribe(s -> {
                    Vip vip = JsonUtils.parseObject(s, VipResultData.class).getData();
                    if (vip == null) return;
                    List<Vip.VipInfo> items = vip.getItems();
                    if (items == null) return;
                    for (Vip.VipInfo vipInfo : items) {
                        checkVipFeature(vipInfo);
                    }

                }, throwable -> {
                    handleError(throwable);
                }));

        // 缓存分类信息
        addDispose(ApiEngine.getInstance().app_categories_GET()
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    // The raw category response is cached under the /api/category key with the
                    // current time before parsing, so it is stored even when its data part is
                    // null.
                    CookieCache cache = new CookieCache("/api/category", s, System.currentTimeMillis());
                    DBCookieUtil.getInstance().saveCookie(cache);

                    CategoriesResult data = JsonUtils.parseObject(s, CategoriesResultData.class).getData();

                    if (data == null) return;

                    // The parsed items are handed to CategoriesUtils, which keeps them.
                    CategoriesUtils.setCategoriesItems(data.getItems());

                }, throwable -> {
                    handleError(throwable);
                }));

    }

    /**
     * Asks the server whether the user holds this VIP feature and, if so, adds the feature name to
     * a comma-separated list in shared preferences under pclass_vip_fearure_list.
     */
    public void checkVipFeature(Vip.VipInfo info) {
        addDispose(ApiEngine.getInstance().user_vip_info_GET(info.getId())
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    VipFeatureCheck vipCheck = JsonUtils.parseObject(s, VipFeatureCheckResult.class).getData();
                    if (vipCheck == null) return;
                    if (vipCheck.isVip()) {
                        String vip_feature_list = SPUtils.getInstance().getString("pclass_vip_fearure_list");
                        // A null stored value starts the list with the name alone; otherwise the
                        // name is appended after a comma, e.g. stored "A" plus feature "B" becomes
                        // "A,B".
                        if (vip_feature_list == null) {
                            SPUtils.getInstance().putString("pclass_vip_fearure_list", info.getName());
                        } else {
                            SPUtils.getInstance().putString("pclass_vip_fearure_list", vip_feature_list + "," + info.getName());
                        }
                    }
                }, throwable -> {
                    handleError(throwable);
                }));
    }

    @Override
    public void onPause() {
        super.onPause();

        // 应用切换到后台，显示黑色屏幕
        if (isBlackScreen) {
            // The color resource is loaded as a drawable, and setting it on the ObservableField
            // updates the bound layout.
            foregroundColor.set(mContext.getResources().getDrawable(R.color.cl_000000));
        }
    }

    /**
     * Optional upgrade dialog: back and outside touches cannot close it, only its two buttons can.
     * On Android O and later the download starts only when the app may request package installs;
     * otherwise the install permission is requested with request code 1 and a toast tells the user
     * to get the latest version from the app market.
     */
    private void showSuggestUpgradeDialog(String downloadUrl) {
        new AlertDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMsg(mContext.getString(R.string.str_hint_new_version))
                .setPositiveButton(mContext.getString(R.string.str_label_go_update), v -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                        if (hasInstallPermission) {
                            Intent intent = new Intent(mContext, DownloadService.class);
                            intent.putExtra("apkurl", downloadUrl);
                            mContext.startService(intent);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
                            ToastUtils.show("系统版本过高请到应用市场下载最新版手播课");
                        }
                    } else {
                        Intent intent = new Intent(mContext, DownloadService.class);
                        intent.putExtra("apkurl", downloadUrl);
                        mContext.startService(intent);
                    }
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {

                })
                .show();
    }

    /**
     * Forced upgrade dialog: it has no cancel button and cannot be closed by back or outside
     * touch, and it starts DownloadService without the install-permission check.
     */
    private void showForceUpgradeDialog(String downloadUrl) {
        new AlertDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMsg(mContext.getString(R.string.str_hint_new_version))
                .setPositiveButton(mContext.getString(R.string.str_label_go_update), v -> {
                    Intent intent = new Intent(mContext, DownloadService.class);
                    intent.putExtra("apkurl", downloadUrl);
                    mContext.startService(intent);
                })
                .show();
    }

    private void checkVersion() {
        // Sends the hard-coded client version 5.2.3, the same value the suggested-upgrade case
        // compares against.
        addDispose(ApiEngine.getInstance().app_checkVersion_GET("5.2.3")
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    CheckVersionResult result = JsonUtils.parseObject(s, CheckVersionResultData.class).getData();
                    if (result == null) return;

                    // Upgrade level 0 shows a toast and ends the process, 2 may suggest an
                    // upgrade, 3 forces one, and any other level does nothing.
                    switch (result.getUpgradeLevel()) {
                        case 0:
                            ToastUtils.show("非法客户端");
                            android.os.Process.killProcess(android.os.Process.myPid());
                            break;
                        case 2:
                            // 推荐升级
                            if (Pclass.compareVersion(result.getLatestAppVersion(), "5.2.3") == 1) {
                                showSuggestUpgradeDialog(result.getDownloadUrl());
                            }
                            break;
                        case 3:
                            // 强制升级
                            showForceUpgradeDialog(result.getDownloadUrl());
                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                    handleError(throwable);
                }));
    }

    /**
     * Loads the current user's profile, saves it through Pclass.saveInfo, then sets the JPush
     * alias to the user's uid and clears push tags, both with sequence 1.
     */
    private void refreshUserInfo() {
        addDispose(ApiEngine.getInstance().user_show_GET()
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    UserInfoResultData info = JsonUtils.parseObject(s, UserInfoResultData.class);
                    Pclass.saveInfo(info.getData());

                    // 绑定jGuang推送唯一标识
                    JPushInterface.setAlias(AppApplication.getAppContext(), 1, info.getData().getUid());
                    JPushInterface.cleanTags(AppApplication.getAppContext(), 1);

                }, throwable -> {
                    handleError(throwable);
                }));
    }

}

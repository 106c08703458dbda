/*
 * Configures the Sophix hotfix SDK and starts it. It uses three string resources, a fixed app
 * version and a patch-status listener. queryAndLoadNewPatch asks for newer patches and relies on
 * initialize having run first.
 */
package tv.torridex.pclass.common.manager;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.ToastUtils;

public final class HotfixManager {

    public static void initialize(AppApplication application) {
        String appId = application.getString(R.string.hotfix_appid);
        String appSecret = application.getString(R.string.hotfix_appsecret);
        String rsaSecret = application.getString(R.string.hotfix_rsasecret);
        // Credentials are set on the singleton before the context and initialize call that follow.
        SophixManager.getInstance().setSecretMetaData(appId, appSecret, rsaSecret);
        SophixManager.getInstance().setContext(application)
                .setAppVersion("5.2.3.2018120601")
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // Code 1 needs no action, and code 12 means the patch applies only after a
                        // restart, so the user is asked to restart. Every other code is ignored
                        // here.
                        switch (code) {
                            case 1:
                                // 补丁加载成功
                                break;
                            case 12:
                                // 需重启后生效
                                ToastUtils.show("应用已升级，请重启生效");
                                break;
                            default:
                                // 其他错误信息, 查看PatchStatus类说明
                                break;
                        }
                    }
                }).initialize();
    }

    /**
     * Safe only after initialize, which configures the same singleton.
     */
    public static void queryAndLoadNewPatch() {
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}

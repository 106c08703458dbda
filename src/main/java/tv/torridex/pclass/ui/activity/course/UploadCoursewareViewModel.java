/*
 * Drives the page before the local upload. Each resume refreshes wifiField with the current Wi-Fi
 * name, and nextStepCommand opens the local-upload page, forwarding the path given to init when
 * there is one. The Wi-Fi lookup matches the one in UploadCoursewareLocalViewModel: it tries the
 * connection info, then the configured network with the same ID, then fixed labels with a toast.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableField;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.ToastUtils;

public class UploadCoursewareViewModel extends ActivityViewModel<AppCallback> {

    public ObservableField<String> wifiField = new ObservableField<>();
    /**
     * Optional path forwarded to the next page; it is set only through init.
     */
    private String mUrl;

    public UploadCoursewareViewModel(Context context, AppCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading on each resume picks up a network the user joined while away from the page.
        wifiField.set(getSSID());
    }

    public ReplyCommand nextStepCommand = () -> {
        // Only the not-connected label blocks here; the hidden-SSID and lookup-failed labels are
        // different strings, so they still let the user continue.
        if ("未连接".equals(wifiField.get())) {
            ToastUtils.show("请连接一个局域网");
        } else {
            // The extra is added only for a non-empty path, so otherwise the next page sees url as
            // null; its key must match the @Autowired name there.
            if (!TextUtils.isEmpty(mUrl)) {
                ARouter.getInstance().build("/ui/UploadCoursewareLocal").withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .withString("url microcourse", mUrl)
                        .navigation(mContext, mNavFinishCallback);
            } else {
                ARouter.getInstance().build("/ui/UploadCoursewareLocal").withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation(mContext, mNavFinishCallback);
            }
        }
    };

    private String getSSID() {

        String ssid = "未连接";
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
            // Android returns <unknown ssid> when it cannot report the name, so the configured
            // networks are searched by network ID.
            if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
                int networkId = wifiInfo.getNetworkId();
                List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
                // the list is null while Wi-Fi is turned off
                for (int i = 0; wifiConfigurationList != null && i < wifiConfigurationList.size(); i++) {
                    WifiConfiguration wifiConfiguration = wifiConfigurationList.get(i);
                    if (wifiConfiguration.networkId == networkId) {
                        ssid = wifiConfiguration.SSID;
                        break;
                    }
                }
                // Still no name: the hidden flag decides which label and toast apply.
                if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
                    boolean hiddenSSID = wifiInfo.getHiddenSSID();
                    if (hiddenSSID) {
                        ssid = "网络SSID被系统隐藏";
                        ToastUtils.show("网络SSID被系统隐藏,无法判断局域网连接情况,功能可能无法正常使用");
                    } else {
                        ssid = "网络SSID获取失败";
                        ToastUtils.show("网络SSID获取失败,无法判断局域网连接情况,功能可能无法正常使用");
                    }
                }
            }
            if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
                ssid = ssid.replaceAll("\"", "");
            }
        }
        return ssid;
    }

    public void init(String url) {
        mUrl = url;
    }
}

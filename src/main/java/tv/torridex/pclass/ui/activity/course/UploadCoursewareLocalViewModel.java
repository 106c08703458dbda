/*
 * Builds the text of the local-upload page. On every resume it reads the current Wi-Fi name into
 * wifiField and composes addressField from the device's local IP, the port in ServerConfig and the
 * path set through init. When no local IP is found, the address shows the not-connected label
 * instead. The Wi-Fi name lookup falls back through the configured networks and then to fixed
 * labels, showing a toast when it gives up.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableField;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.tools.NetUtil;

import java.util.List;
import java.util.Locale;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.ToastUtils;

public class UploadCoursewareLocalViewModel extends ActivityViewModel<AppCallback> {

    public ObservableField<String> wifiField = new ObservableField<>();
    public ObservableField<String> addressField = new ObservableField<>();
    /**
     * Path appended after host and port; null or empty gives a trailing slash instead.
     */
    private String mUrl;

    public UploadCoursewareLocalViewModel(Context context, AppCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        wifiField.set(getSSID());
        String localIP = NetUtil.getLocalIPAddress();
        if (TextUtils.isEmpty(localIP)) {
            addressField.set("未连接");
        } else {
            String mFormat = "http://%s:%d";
            addressField.set(String.format(Locale.getDefault(), mFormat, localIP, ServerConfig.port) + (TextUtils.isEmpty(mUrl) ? "/" : mUrl));
        }
    }

    /**
     * Keeps the not-connected label when no WifiManager service is returned; otherwise it yields a
     * name or one of the two failure labels.
     */
    private String getSSID() {

        String ssid = "未连接";
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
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
                // Android reports a decodable SSID wrapped in double quotes, so "Office" is shown
                // as Office.
                ssid = ssid.replaceAll("\"", "");
            }
        }
        return ssid;
    }

    /**
     * Stores the path; the activity calls it from initData before binding the model.
     */
    public void init(String url) {
        mUrl = url;
    }
}

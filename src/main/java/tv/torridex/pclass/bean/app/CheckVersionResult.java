/*
 * Holds a version check reply: API version, download address, latest app version and an upgrade
 * level, each with a plain getter and setter.
 */
package tv.torridex.pclass.bean.app;

public class CheckVersionResult {
    /**
     * apiVersion : string
     * downloadUrl : http://www.libreoffice.org/download/pre-releases/5.4.0.3/
     * latestAppVersion : 5.4.0.3
     * upgradeLevel : 0
     */

    private String apiVersion;
    private String downloadUrl;
    private String latestAppVersion;
    /**
     * An int, so it reads 0 when never set; the meaning of each level is left to the code that
     * reads it.
     */
    private int upgradeLevel;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public void setUpgradeLevel(int upgradeLevel) {
        this.upgradeLevel = upgradeLevel;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLatestAppVersion() {
        return latestAppVersion;
    }

    public void setLatestAppVersion(String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }
}

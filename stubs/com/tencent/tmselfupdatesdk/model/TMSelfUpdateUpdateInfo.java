// Stand-in for the app-store self-update SDK's update answer (not served here). The stand-in
// TMSelfUpdateManager only ever answers "no update" (update method 0) for the installed version.
package com.tencent.tmselfupdatesdk.model;

public class TMSelfUpdateUpdateInfo {

    /** Status of the check: 0 answered, 1 the check failed. */
    private final int status;
    /** 0 no update, 1 a full download, 2 a patch download. */
    private final int updateMethod;
    private final String updateDownloadUrl;
    public final int versioncode;
    public final String versionname;

    public TMSelfUpdateUpdateInfo(int status, int updateMethod, String updateDownloadUrl, int versioncode, String versionname) {
        this.status = status;
        this.updateMethod = updateMethod;
        this.updateDownloadUrl = updateDownloadUrl;
        this.versioncode = versioncode;
        this.versionname = versionname;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }

    public String getUpdateDownloadUrl() {
        return updateDownloadUrl;
    }

    @Override
    public String toString() {
        return "TMSelfUpdateUpdateInfo{status=" + status + ", updateMethod=" + updateMethod
                + ", versioncode=" + versioncode + ", versionname=" + versionname + "}";
    }
}

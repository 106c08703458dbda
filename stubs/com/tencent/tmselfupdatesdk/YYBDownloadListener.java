// Stand-in for the app-store self-update SDK's store-app download callback (not served here). The
// stand-in never downloads the store app, so it never calls this.
package com.tencent.tmselfupdatesdk;

public interface YYBDownloadListener {

    void onDownloadYYBProgressChanged(String taskId, long receiveDataLen, long totalDataLen);

    void onDownloadYYBStateChanged(String taskId, int stateCode, int errorCode, String errorMsg);

    void onCheckDownloadYYBState(String taskId, int stateCode, long receiveDataLen, long totalDataLen);
}

/*
 * Callback taking a progress count and a downloadSpeed value, both long.
 */
package tv.torridex.pclass.data.http.upload;

public interface UploadProgressListener {
    void onProgress(long progress, long downloadSpeed);
}

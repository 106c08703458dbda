/*
 * Checks for an app update through a self-update SDK each time the service is started with an
 * intent. When the SDK reports a normal update, it downloads the APK with FileDownloader into
 * DOWNLOAD_PATH. NotificationListener receives the library's callbacks, builds one
 * NotificationItem per task and updates its percentage text, while NotificationItem.show turns the
 * task status into a title and progress bar. On completion the notification is cancelled and
 * installApk opens the system installer on the saved file, whose path is rebuilt from the same
 * folder used when writing.
 */
package tv.torridex.pclass.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import timber.log.Timber;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.ToastUtils;

public class DownloadService extends Service {

    /**
     * Resolved once at class load; both setPath and completed() build the file path from it, so
     * writing and installing use the same folder.
     */
    public static final String DOWNLOAD_PATH = ServerConfig.apkPath.getAbsolutePath();
    /**
     * Channel id handed to the self-update SDK's init in initUpdate.
     */
    private static final String SELF_UPDATE_CHANNEL = "YOUR_SELF_UPDATE_APP_ID"; //应用宝渠道
    /**
     * Holds the download URL from the most recent normal-update info; written only in
     * onUpdateInfoReceived.
     */
    private String url;
    /**
     * Shared by every NotificationListener this service creates; the library keeps notification
     * items in it keyed by download task id.
     */
    private final FileDownloadNotificationHelper<NotificationItem> notificationHelper = new FileDownloadNotificationHelper<>();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {

        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts the service after killing it, since
        // super returns a sticky mode; the update check is skipped in that case.
        if (intent != null) {
            // Every non-null start runs a fresh init and check, so repeated starts repeat the
            // check.
            initUpdate();
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Opens the system package installer on file; NEW_TASK is set in both branches because
     * completed() passes the application context, not an activity.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags overwrites all flags, so it runs first and addFlags then puts NEW_TASK
            // alongside the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a provider declared as the package name plus
            // ".fileprovider", and file must lie under a path that provider exposes, or
            // getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Registers both listeners with the SDK before asking it to check; the result is delivered to
     * mSelfUpdateListener.onUpdateInfoReceived.
     */
    private void initUpdate() {
        Bundle mExtraInfo = new Bundle();
        TMSelfUpdateManager.getInstance().init(getApplicationContext(), SELF_UPDATE_CHANNEL, mSelfUpdateListener, mDownloadYYBCallback, mExtraInfo);
        TMSelfUpdateManager.getInstance().checkSelfUpdate();

    }

    /**
     * Only onUpdateInfoReceived acts on what the SDK reports; the two state and progress callbacks
     * just log.
     */
    private ITMSelfUpdateListener mSelfUpdateListener = new ITMSelfUpdateListener() {
        @Override
        public void onDownloadAppStateChanged(int i, int i1, String s) {
            Log.d("ITMSelfUpdateListener", s);
        }

        @Override
        public void onDownloadAppProgressChanged(long l, long l1) {
            Log.d("ITMSelfUpdateListener", "" + l);
        }

        @Override
        public void onUpdateInfoReceived(TMSelfUpdateUpdateInfo tmSelfUpdateUpdateInfo) {
            Log.d("ITMSelfUpdateListener", String.valueOf(tmSelfUpdateUpdateInfo));
            // A null info is ignored; status 1 is logged as a failed check, and any other status
            // goes on to the update method.
            if (tmSelfUpdateUpdateInfo != null) {
                if (tmSelfUpdateUpdateInfo.getStatus() == 1) {
                    Timber.i("检查更新失败");
                } else {
                    switch (tmSelfUpdateUpdateInfo.getUpdateMethod()) {
                        case 0:
                            Timber.i("已是最新版本" + tmSelfUpdateUpdateInfo.versioncode);
                            break;
                        // Only this case downloads; method 0 logs the current version and method 2
                        // only logs.
                        case 1://普通更新
                            Timber.i("普通更新");
                            url = tmSelfUpdateUpdateInfo.getUpdateDownloadUrl();
                            // For example, version name "2.3" gives pClass2.3.apk inside
                            // DOWNLOAD_PATH.
                            String fileName = "pClass"+tmSelfUpdateUpdateInfo.versionname + ".apk";
                            //开始异步下载
                            if (url == null || TextUtils.isEmpty(url)) {
                                ToastUtils.show("应用下载地址错误");
                            } else {
                                // setForceReDownload(true) fetches again even if a file already
                                // sits at that path; the listener drives the notification and
                                // calls installApk when done.
                                FileDownloader.getImpl().create(url)
                                        .setPath(DOWNLOAD_PATH + File.separator + fileName)
                                        .setForceReDownload(true)
                                        .setListener(new NotificationListener(DownloadService.this))
                                        .start();
                            }

                            break;
                        case 2://省流量更新
                            Timber.i("省流量更新");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * Passed to the SDK's init alongside the update listener; all three callbacks are empty, so
     * these events are ignored.
     */
    private YYBDownloadListener mDownloadYYBCallback = new YYBDownloadListener() {

        @Override
        public void onDownloadYYBProgressChanged(String taskId, long receiveDataLen, long totalDataLen) {

        }

        @Override
        public void onDownloadYYBStateChanged(String taskId, int stateCode, int errorCode, String errorMsg) {

        }

        @Override
        public void onCheckDownloadYYBState(String taskId, int stateCode, long receiveDataLen, long totalDataLen) {

        }

    };


    /**
     * Notification for one download task; the library calls show as the task's status or progress
     * changes, with title, desc, total and so-far values kept by BaseNotificationItem.
     */
    public static class NotificationItem extends BaseNotificationItem {
        PendingIntent pendingIntent;

        NotificationCompat.Builder builder;

        private NotificationItem(int id, String title, String desc) {
            super(id, title, desc);

            // Uses the library's stored application context, so FileDownloader must be set up
            // before an item is built.
            builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext());

            // Ongoing keeps the user from swiping the notification away while the download runs.
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle(getTitle())
                    .setContentText(desc)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            // From API 21 status-bar icons are drawn as plain silhouettes, so a dedicated
            // notification icon is used there and the launcher icon on older versions.
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setSmallIcon(R.mipmap.ic_notify);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }
        }

        @Override
        public void show(boolean statusChanged, int status, boolean isShowProgress) {
            // Starts from the stored title and desc; a known status replaces the title, and
            // completed also forces desc to 100%, while any other status keeps both.
            String title = getTitle();

            String desc = getDesc();

            switch (status) {
                case FileDownloadStatus.pending:
                    title = " 正在加载...";
                    break;
                case FileDownloadStatus.progress:
                    title = "应用下载中...";
                    break;
                case FileDownloadStatus.retry:
                    title = "正在重试...";
                    break;
                case FileDownloadStatus.error:
                    title = "下载错误";
                    break;
                case FileDownloadStatus.paused:
                    title = "下载暂停";
                    break;
                case FileDownloadStatus.completed:
                    title = "下载完成";
                    desc = "100%";
                    break;
                case FileDownloadStatus.started:
                    title = "下载开始...";
                    break;
                default:
                    break;
            }

            builder.setContentTitle(title).setContentText(desc);

            // The ticker is set only when the status itself changed, not on each progress update.
            if (statusChanged) {
                builder.setTicker(desc);
            }

            // Shows an indeterminate bar when the caller does not want progress shown; otherwise
            // total and so-far bytes fill it.
            builder.setProgress(getTotal(), getSofar(), !isShowProgress);

            // Posts under the task id, so each call replaces that task's previous notification.
            getManager().notify(getId(), builder.build());

        }

    }

    /**
     * Created once per download; an inner class so its constructor can reach the service's
     * notification helper, and it keeps the item it created so progress and completed can change
     * its text.
     */
    private class NotificationListener extends FileDownloadNotificationListener {
        private NotificationItem mNotification;
        private WeakReference<DownloadService> mReference;

        public NotificationListener(DownloadService service) {
            super(service.notificationHelper);
            mReference = new WeakReference<DownloadService>(service);
        }

        @Override
        protected BaseNotificationItem create(BaseDownloadTask task) {
            // Called by the superclass when a task's notification is first needed; the text reads
            // 0% until progress changes it.
            mNotification = new NotificationItem(task.getId(), "准备下载应用...", "0%");
            return mNotification;
        }

        @Override
        public void addNotificationItem(BaseDownloadTask task) {
            super.addNotificationItem(task);
            mReference.get();

        }

        @Override
        public void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            mReference.get();

        }

        @Override
        protected boolean disableNotification(BaseDownloadTask task) {
            mReference.get();

            return super.disableNotification(task);
        }

        @Override
        protected boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem n) {

            // Returning true stops the superclass from cancelling the item when the task ends;
            // completed() cancels it itself instead.
            return true;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            mReference.get();

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            mReference.get();

            if (null != mNotification) {
                // For example, 512 of 2048 bytes gives 25.0%, written with the default locale's
                // decimal mark.
                mNotification.setDesc(String.format(Locale.getDefault(), "%.1f%%", soFarBytes * 100.0 / totalBytes));
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);

            mReference.get();

            if (null != mNotification) {
                // Sets the final text, then removes the notification before the installer opens.
                mNotification.setDesc("100%");
                mNotification.cancel();
            }

            // Rebuilds the path from DOWNLOAD_PATH and the task's file name, matching the setPath
            // used when the download started.
            installApk(AppApplication.getAppContext(), new File(DOWNLOAD_PATH + File.separator + task.getFilename()));
        }
    }

}

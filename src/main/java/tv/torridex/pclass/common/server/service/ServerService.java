package tv.torridex.pclass.common.server.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import timber.log.Timber;

import tv.torridex.andserver.AndServer;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.server.receiver.ServerStatusReceiver;
import tv.torridex.pclass.common.server.response.RequestDeleteFileHandler;
import tv.torridex.pclass.common.server.response.RequestDownloadFileHandler;
import tv.torridex.pclass.common.server.response.RequestFilelistHandler;
import tv.torridex.pclass.common.server.response.RequestMicroCourseHandler;
import tv.torridex.pclass.common.server.response.RequestReadFileHandler;
import tv.torridex.pclass.common.server.response.RequestUploadHandler;

/**
 * Runs the in-app file server on ServerConfig.port while started, so a computer on the same
 * network can upload, list, read, download and delete courseware, from the pages at / and
 * /course.html (assets/web) or by the handlers' paths. Its status goes out through
 * ServerStatusReceiver: "start" when asked to start, then "started", "stop" or "error".
 */
public class ServerService extends Service {
    private AndServer mServer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance; each start and stop works on this server.
        mServer = new AndServer.Builder()
                .port(ServerConfig.port)
                .timeout(10 * 1000)
                .registerHandler("upload", new RequestUploadHandler())
                .registerHandler("filelist", new RequestFilelistHandler())
                .registerHandler("microcourse", new RequestMicroCourseHandler())
                .registerHandler("read", new RequestReadFileHandler())
                .registerHandler("download", new RequestDownloadFileHandler())
                .registerHandler("delete", new RequestDeleteFileHandler())
                .website(getAssets())
                .listener(new AndServer.Listener() {
                    @Override
                    public void onStarted() {
                        ServerStatusReceiver.sendStatus(ServerService.this, ServerStatusReceiver.STATUS_STARTED, null);
                    }

                    @Override
                    public void onStopped() {
                        ServerStatusReceiver.sendStatus(ServerService.this, ServerStatusReceiver.STATUS_STOP, null);
                    }

                    @Override
                    public void onError(Exception e) {
                        Timber.e(e, "File server failed to start");
                        ServerStatusReceiver.sendStatus(ServerService.this, ServerStatusReceiver.STATUS_ERROR, e);
                    }
                })
                .build();
    }

    /**
     * Starts the server unless it runs already; a running server sends no status again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!mServer.isRunning()) {
            // START goes out before start(), so receivers see it ahead of STARTED or ERROR.
            ServerStatusReceiver.sendStatus(this, ServerStatusReceiver.STATUS_START, null);
            mServer.start();
        }
        // START_STICKY lets the system recreate a killed service and call this again, which
        // restarts the server; the intent is not read, so a null one does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping here frees the port when the service goes away.
        mServer.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not offered.
        return null;
    }
}

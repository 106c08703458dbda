/*
 * Carries file-server status to a ServerCallback through LocalBroadcastManager. sendStatus packs a
 * status code and an optional exception into an intent with ACTION. Each registered receiver turns
 * the code back into one callback call. Callbacks keep arriving until unRegister is called.
 */
package tv.torridex.pclass.common.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.common.server.ServerCallback;

/**
 * Hears the in-app file server's status broadcasts (sent by ServerService within this process)
 * and passes them to the callback.
 */
public class ServerStatusReceiver extends BroadcastReceiver {
    public static final String ACTION = "tv.torridex.pclass.server.STATUS";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ERROR = "error";

    /**
     * Only these codes reach the callback; any other value is ignored.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_STOP = 3;
    public static final int STATUS_ERROR = 4;

    private final ServerCallback mCallback;

    public ServerStatusReceiver(ServerCallback callback) {
        mCallback = callback;
    }

    public void register() {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext())
                .registerReceiver(this, new IntentFilter(ACTION));
    }

    public void unRegister() {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).unregisterReceiver(this);
    }

    /**
     * Sends a status to the registered receivers.
     */
    public static void sendStatus(Context context, int status, Exception error) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_STATUS, status);
        // With a null error the extra is left out, and serverError would then receive null.
        if (error != null) {
            intent.putExtra(EXTRA_ERROR, error);
        }
        // Local broadcasts reach only receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra reads as 0, which matches no case and is ignored.
        switch (intent.getIntExtra(EXTRA_STATUS, 0)) {
            case STATUS_START:
                mCallback.serverStart();
                break;
            case STATUS_STARTED:
                mCallback.serverHasStarted();
                break;
            case STATUS_STOP:
                mCallback.serverStop();
                break;
            case STATUS_ERROR:
                // The exception comes back through its Serializable extra and is cast to
                // Exception.
                mCallback.serverError((Exception) intent.getSerializableExtra(EXTRA_ERROR));
                break;
            default:
                break;
        }
    }
}

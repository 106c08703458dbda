package tv.torridex.pclass.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the main thread, for work that must run on the UI thread.
 */
public class MainLooper extends Handler {
    /**
     * Made when the class loads; the main looper exists from process start, so any thread may load
     * it.
     */
    private static final MainLooper INSTANCE = new MainLooper(Looper.getMainLooper());

    private MainLooper(Looper looper) {
        super(looper);
    }

    public static MainLooper getInstance() {
        return INSTANCE;
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Run inline on the main thread, so it finishes before the caller's next line; a posted
        // runnable waits behind queued messages.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            INSTANCE.post(runnable);
        }
    }
}

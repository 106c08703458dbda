package tv.torridex.pclass.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created, so a flow can close pages it
 * did not start (for example every page but the login page after the session has expired).
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts tracking the application's activities; a later call with another application moves
     * the tracking there.
     */
    public synchronized void configure(Application application) {
        // Calling again with the same application does nothing, so callbacks are never registered
        // twice and no activity is added twice.
        if (mApplication == application) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        // The old application no longer reports its activities as destroyed, so they are dropped
        // here.
        mActivities.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishInstance(Class<? extends Activity> clazz) {
        // This works on a copy: the lock is not held while pages finish, and changes to the list
        // during the loop do no harm.
        for (Activity activity : snapshot()) {
            // Only the exact class matches; subclasses stay open.
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity that is not of this class, so only that page is left.
     */
    public void toInstanceOf(Class<? extends Activity> clazz) {
        for (Activity activity : snapshot()) {
            // Subclasses of clazz are finished too, and with no open page of clazz every page
            // closes.
            if (activity.getClass() != clazz) {
                activity.finish();
            }
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(mActivities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added at creation, so the list is in creation order and also holds pages not yet
        // started.
        mActivities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

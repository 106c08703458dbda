package tv.torridex.pclass.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.filter.SpaceFilter;

/**
 * Activity helpers: page transition options, finding the activity behind a context, status bar,
 * installed apps and running services.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The transition of an ordinary page: the new page slides in from the right.
     */
    public static ActivityOptionsCompat enterAnim(Context context) {
        // The second animation is the one the leaving page plays.
        return ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static ActivityOptionsCompat enterAnim(View view) {
        return enterAnim(view.getContext());
    }

    /**
     * The transition of the bind-phone page, which rises from the bottom.
     */
    public static ActivityOptionsCompat enterAnimForBindPhone(Context context) {
        return ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.fade_out);
    }

    /**
     * The activity behind the context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        // Activity is checked before unwrapping because an Activity is itself a ContextWrapper; an
        // application or service context ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The RxAppCompatActivity behind the context; null when it is none.
     */
    public static RxAppCompatActivity getRxAppCompatActivity(Context context) {
        Activity activity = getActivity(context);
        return activity instanceof RxAppCompatActivity ? (RxAppCompatActivity) activity : null;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Dark status bar icons exist only from API 23, and a white bar with white icons would be
        // unreadable, so older windows are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The status bar color is applied only with this flag set and the translucent flag
            // cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            // The OR keeps the UI flags already set on the decor view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isPkgInstalled(String packageName) {
        try {
            AppApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether a service of this app with the given class name is running.
     */
    public static boolean isServiceRunning(String className) {
        android.app.ActivityManager manager = (android.app.ActivityManager) AppApplication.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // From Android O the system lists only the caller's own services, whatever the limit.
        List<android.app.ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : services) {
            // The name must be the full class name, package included.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the field's filters with one that refuses spaces, then the given one.
     */
    public static void setEditTextInhibitInputSpace(EditText editText, InputFilter filter) {
        // Filters set before, such as a maxLength from XML, are replaced; the space filter runs
        // first.
        editText.setFilters(new InputFilter[]{new SpaceFilter(), filter});
    }

    /**
     * Turns off the field's copy, cut and paste menus, so its text can only be typed.
     */
    public static void forbidEdit(EditText editText) {
        // With long click and selection off, no selection handles or text menu can start.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so no menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(noMenu);
        // The insertion callback, which governs the paste menu, exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setCustomInsertionActionModeCallback(noMenu);
        }
    }

    /**
     * Draws the view as it is laid out now into a new bitmap; null when it has no size yet.
     */
    public static Bitmap viewShot(View view) {
        // Before layout the size is 0, and createBitmap throws for a zero width or height.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, e.g. a 1080 × 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows the fragment when it is already added; else adds it to the container under the tag,
     * in place of an earlier fragment under that tag.
     */
    public static void addOrShowFragmentToActivity(FragmentManager fragmentManager, Fragment fragment,
                                                   String tag, @IdRes int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Removing the earlier fragment under this tag keeps two fragments from sharing it.
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if (existing != null) {
                transaction.remove(existing);
            }
            transaction.add(containerId, fragment, tag);
        }
        // Allows a commit after onSaveInstanceState; the change may then be lost when the activity
        // is restored.
        transaction.commitAllowingStateLoss();
    }
}

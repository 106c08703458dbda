/*
 * Keeps an activity's content view sized to the area left visible by the soft keyboard. The
 * constructor hooks a global layout listener onto the first child of the content frame. On each
 * layout pass the visible window height is measured. When it changes, the child's layout height is
 * set either to that height or back to the full screen height.
 */
package tv.torridex.pclass.common.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import tv.torridex.pclass.AppApplication;

/**
 * Android 全屏模式软键盘弹出和主动关闭导致底部（主要是底部）有时会出现一片空白的Workaround类
 */
public class KeyboardBugWorkaround {
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    private boolean isComputing;

    /**
     * Must be called after setContentView, because the content frame's first child is read at
     * once; the registered listener keeps the instance alive.
     */
    public static void assistActivity(Activity activity, boolean hasStatusBar) {
        new KeyboardBugWorkaround(activity, hasStatusBar);
    }

    public static void assistActivity(Activity activity) {
        new KeyboardBugWorkaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private final int mStatusBarHeight;

    private KeyboardBugWorkaround(Activity activity, boolean hasStatusBar) {
        if (hasStatusBar) {
            mStatusBarHeight = ActivityUtils.getStatusBarHeight(activity);
        } else {
            mStatusBarHeight = 0;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = (content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Skips layout callbacks that arrive while a resize is being computed.
                if (isComputing) return;
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private KeyboardBugWorkaround(Activity activity) {
        this(activity, false);
    }


    private void possiblyResizeChildOfContent() {
        isComputing = true;
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always applies a height.
        if (usableHeightNow != usableHeightPrevious) {
            int w = mChildOfContent.getRootView().getWidth();
            int h = mChildOfContent.getRootView().getHeight();
            // The screen height is the longer root side in portrait and the shorter one in
            // landscape.
            int mScreenHeight = AppApplication.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? Math.max(w, h) : Math.min(w, h);
            int heightDifference = mScreenHeight - usableHeightNow;// 屏幕高度与当前可见区域高度之差
            // A gap of more than a quarter of the screen is read as the keyboard being shown. With
            // a 1920 screen and 1000 visible, the gap of 920 exceeds 480, so the child gets 1000
            // plus the status bar height. With 1860 visible the gap is 60, so the child gets the
            // full 1920.
            if (heightDifference > mScreenHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    frameLayoutParams.height = mScreenHeight - heightDifference + mStatusBarHeight;
                } else {
                    frameLayoutParams.height = mScreenHeight - heightDifference;
                }
            } else {
                frameLayoutParams.height = mScreenHeight;

            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        isComputing = false;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}

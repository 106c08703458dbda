/*
 * Keeps an activity's content view sized to the visible part of the window so that the soft
 * keyboard does not cover input fields. A static entry point builds an instance that takes the
 * first child of the android.R.id.content frame and registers a global layout listener on it. On
 * each layout pass the listener measures the visible display frame. When its height has changed,
 * it sets the child's layout-params height either to the visible height (plus the status bar
 * height in full-screen mode) or back to the full root height, then requests a relayout. The
 * instance is reachable only through the listener it registers.
 */
package tv.torridex.pclass.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import timber.log.Timber;

import tv.torridex.pclass.AppApplication;

/**
 * 解决键盘隐藏输入框的问题
 */
public class AndroidBug5497Workaround {

	/**
	 * Added back to the computed height when the keyboard is shown in full-screen mode, and zero
	 * otherwise.
	 */
	private final int mStatusBarHeight;
	private View mChildOfContent;
	/**
	 * Last visible-frame height seen; it starts at 0, so the first layout pass always resizes.
	 */
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;
	/**
	 * Set for the duration of possiblyResizeChildOfContent, so a layout callback that arrives
	 * meanwhile returns early.
	 */
	private boolean isComputing;

	/**
	 * 解决键盘隐藏输入框的问题, 需要在 onCreate 方法的 setContentView 后面使用
	 * 
	 * @param activity
	 *            目标对象
	 * @param fullScreen
	 *            是否是沉浸式的Activity
	 */
	public static void assistActivity(Activity activity, boolean fullScreen) {
		// The instance is not stored; the anonymous listener keeps it alive through its outer
		// reference.
		new AndroidBug5497Workaround(activity, fullScreen);
	}

	/**
	 * 解决键盘隐藏输入框的问题, 需要在 onCreate 方法的 setContentView 后面使用, 不使用沉浸式效果
	 * 
	 * @param activity
	 *            目标对象
	 */
	public static void assistActivity(Activity activity) {
		new AndroidBug5497Workaround(activity);
	}

	/**
	 * 构造器
	 */
	private AndroidBug5497Workaround(Activity activity) {
		this(activity, false);
	}

	/**
	 * 构造器
	 * 
	 * @param fullScreen
	 *            true 为使用沉浸式效果, false 为不使用
	 */
	private AndroidBug5497Workaround(Activity activity, boolean fullScreen) {
		if (fullScreen) {
			mStatusBarHeight = ActivityUtils.getStatusBarHeight(activity);
		} else {
			mStatusBarHeight = 0;
		}
		// Must run after setContentView; otherwise the content frame has no child and
		// getChildAt(0) gives null, so the next line fails.
		FrameLayout content = activity.findViewById(android.R.id.content);
		mChildOfContent = content.getChildAt(0);
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				if (isComputing) {
					return;
				}
				possiblyResizeChildOfContent();
			}
		});
		frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

	}

	/**
	 * 主要方法
	 */
	private void possiblyResizeChildOfContent() {
		isComputing = true;
		int usableHeightNow = computeUsableHeight();
		if (usableHeightNow != usableHeightPrevious) {
			usableHeightPrevious = usableHeightNow;
			int rootViewHeight = mChildOfContent.getRootView().getHeight();
			int heightDifference = rootViewHeight - usableHeightNow;
			// Example: with a root of 1920 and a visible height of 1000, the difference is 920,
			// which exceeds 480, so the height becomes 1000 plus the status bar height; a visible
			// height of 1850 leaves 70, so the height is reset to 1920.
			if (heightDifference > rootViewHeight / 4) {
				// keyboard probably just became visible
				// 沉浸式状态时, 推算法解决, 也就是补上状态栏的高度
				frameLayoutParams.height = rootViewHeight - heightDifference + mStatusBarHeight;
			} else {
				// keyboard probably just became hidden
				frameLayoutParams.height = rootViewHeight;
			}
			// The relayout fires the listener again, but the visible height is then unchanged, so
			// no further resize follows.
			mChildOfContent.requestLayout();
		}
		isComputing = false;
	}

	/**
	 * 计算内容的高度
	 */
	private int computeUsableHeight() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		int orientation = AppApplication.getAppContext().getResources().getConfiguration().orientation;
		// Diagnostic log at error level of the orientation, whether the height matches the
		// previous one, the current params height and the frame edges; it has no effect on the
		// result.
		Timber.e(orientation + "=" + (usableHeightPrevious == (r.bottom - r.top)) + "=" + frameLayoutParams.height + "=" + r.left + ":" + r.right + "-" + r.top + ":" + r.bottom);
		return (r.bottom - r.top);
	}
}

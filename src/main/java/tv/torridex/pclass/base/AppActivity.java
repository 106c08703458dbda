package tv.torridex.pclass.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ScrollView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.ToastUtils;

/**
 * Base of the app's data-bound screens. onCreate inflates getLayoutId() into mBinding, sets the
 * status bar, builds the view model with getViewModel() (the binding exists by then), runs
 * initData and then the view model's onCreate; the activity's later lifecycle and results are
 * forwarded to the view model. The activity is the view model's {@link AppCallback}.
 *
 * @param <VM> the screen's view model
 * @param <B>  the layout's generated binding
 */
public abstract class AppActivity<VM extends ActivityViewModel, B extends ViewDataBinding>
        extends RxAppCompatActivity implements AppCallback {
    /**
     * Milliseconds. A second back press within this window leaves; a later one counts as a first
     * press again.
     */
    private static final long EXIT_INTERVAL = 2000;

    protected Context mContext;
    protected B mBinding;
    protected VM mViewModel;
    protected RxPermissions mRxPermissions;
    /**
     * A layout change of more than this many pixels (a third of the screen) counts as the soft
     * keyboard opening or closing; set by initKeyboard.
     */
    protected int keyHeight;
    /**
     * Time of the last back press that only showed the hint. It is 0 until then, so the very first
     * press always shows the hint.
     */
    private long mLastBackTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxPermissions = new RxPermissions(this);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        setStatusBar();
        mViewModel = getViewModel();
        // initData runs before the view model's onCreate, so what it sets up is in place when
        // CREATE is emitted.
        initData(savedInstanceState);
        // getViewModel may return null for a screen without a view model; every forwarding below
        // checks for that.
        if (mViewModel != null) {
            mViewModel.onCreate();
        }
    }

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * White status bar with dark icons; screens with another look override this.
     */
    protected void setStatusBar() {
        ActivityUtils.setStatusBar(this);
    }

    /**
     * Whether a touch outside the focused text field hides the soft keyboard.
     */
    protected boolean isKeyBoardAutoHidden() {
        return true;
    }

    /**
     * Whether back leaves the app, after a second press within two seconds.
     */
    protected boolean isExitEnabled() {
        return false;
    }

    /**
     * Full screen: hides the status and navigation bars in sticky immersive mode.
     */
    public static void hideSystemUI(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mViewModel != null) {
            mViewModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mViewModel != null) {
            mViewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the view model before the superclass call, the reverse of
        // start and resume, so view model work ends first.
        if (mViewModel != null) {
            mViewModel.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mViewModel != null) {
            mViewModel.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mViewModel != null) {
            mViewModel.onDestroy();
        }
        if (mBinding != null) {
            // Unbinding after the view model's onDestroy stops the binding from listening to
            // observables once the screen is gone.
            mBinding.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mViewModel != null) {
            mViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Where exit is enabled, the first press only tells how to leave.
     */
    @Override
    public void onBackPressed() {
        if (isExitEnabled()) {
            long now = System.currentTimeMillis();
            // A gap over EXIT_INTERVAL, e.g. 2500 ms since the last hint, counts as a first press:
            // the hint shows and the press is swallowed.
            if (now - mLastBackTime > EXIT_INTERVAL) {
                mLastBackTime = now;
                ToastUtils.show("再按一次退出程序");
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one gesture hides the keyboard once; the event still
        // goes on to super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isKeyBoardAutoHidden()) {
            View focused = getCurrentFocus();
            // A touch inside the focused field keeps the keyboard; only a touch elsewhere hides it
            // and drops the focus.
            if (focused instanceof EditText && !isTouchInside(focused, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
                focused.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isTouchInside(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Raw coordinates are relative to the screen, matching the global visible rect.
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * Sets keyHeight to a third of the screen height.
     */
    protected void initKeyboard() {
        // E.g. a 1920-pixel-high screen gives 640, so smaller layout shifts are not taken for the
        // keyboard.
        keyHeight = getResources().getDisplayMetrics().heightPixels / 3;
    }

    /**
     * Keeps content in sight above the soft keyboard: when the keyboard opens, content is lifted
     * by as much as it would be covered, scaleLayout (if any) shrinks and titleLayout (if any) is
     * hidden; when it closes, all goes back.
     */
    protected void adaptiveKeyboard2(ScrollView scrollView, View content, View scaleLayout, View titleLayout) {
        initKeyboard();
        scrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A zero bottom means there was no earlier layout, so the first layout is not mistaken
            // for the keyboard. Shrinking by more than keyHeight means it opened.
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                // How far content reaches below the visible bottom, e.g. 1500 against 1100 gives
                // 400 pixels to lift; zero or less means nothing is covered.
                int dis = content.getBottom() - bottom;
                if (dis > 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -dis);
                    animator.setDuration(100);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    if (scaleLayout != null) {
                        zoomIn(scaleLayout, dis);
                    }
                }
                if (titleLayout != null) {
                    titleLayout.setVisibility(View.INVISIBLE);
                }
            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                // Only content that was lifted is animated back, together with scaleLayout.
                if (content.getTranslationY() != 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                    animator.setDuration(100);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    if (scaleLayout != null) {
                        zoomOut(scaleLayout);
                    }
                }
                if (titleLayout != null) {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shrinks the view to 80% and moves it up by dist pixels, pivoting on its bottom centre.
     */
    protected void zoomIn(View view, float dist) {
        // The pivot sits at the bottom centre, so the view shrinks toward its bottom edge while it
        // moves up.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f);
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist);
        for (ObjectAnimator animator : new ObjectAnimator[]{scaleX, scaleY, move}) {
            animator.setDuration(300);
            animator.start();
        }
    }

    /**
     * Undoes zoomIn.
     */
    protected void zoomOut(View view) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        // Starting from the current scale and offset, whatever they are, returns the view to full
        // size and no offset.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 1.0f);
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        for (ObjectAnimator animator : new ObjectAnimator[]{scaleX, scaleY, move}) {
            animator.setDuration(300);
            animator.start();
        }
    }
}

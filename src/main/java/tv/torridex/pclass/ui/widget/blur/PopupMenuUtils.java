/*
 * Shows a center menu over a blurred background as one shared instance, with date text, six
 * buttons that navigate by route path, and slide animations. _show builds the data-binding view
 * and BlurPopupWindow when none is visible, shows it and runs the opening animations. Dismissing
 * the window by back key, background touch or _close fires the closing animations through the
 * dismiss listener. The binding, window, pixel offsets and the two button lists are instance state
 * kept across shows. _close relies on a binding created by an earlier _show.
 */
package tv.torridex.pclass.ui.widget.blur;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.Lunar;
import tv.torridex.pclass.databinding.MenuCenterBinding;
import tv.torridex.pclass.ui.widget.dialog.AnchorAuthDialog;
import tv.torridex.recorder.configuration.VideoConfiguration;

public class PopupMenuUtils {
    private static final String TAG = "PopupMenuUtil";
    /**
     * _close sets this to null, and _isShowing and _show also treat a window that is not shown as
     * absent.
     */
    private BlurPopupWindow mPopupWindow;
    private MenuCenterBinding rootBinding;
    /**
     * These are the opening translationY keyframes. They are computed once from the first
     * context's density and kept for every later show.
     */
    float[] animatorProperty = null;
    int top = 0;
    int bottom = 0;

    public static PopupMenuUtils getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private static class MenuUtilHolder {
        public static PopupMenuUtils INSTANCE = new PopupMenuUtils();
    }

    /**
     * Inflates a fresh binding and window on every show that finds no window visible, so listeners
     * and views from an earlier show are never reused.
     */
    private void _createView(Context context) {
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.menu_center, null, false);
        mPopupWindow = (BlurPopupWindow) new BlurPopupWindow.Builder(context)
                .setContentView(rootBinding.getRoot())
                .setAnimationDuration(300)
                .setDismissOnClickBack(true)
                .setDismissOnTouchBackground(true)
                .setOnDismissListener(window -> _closePopupWindowAction())
                .build();
        // This runs only on the first build. At density 2.0, bottom is 420 px, top is 620 px and
        // the keyframes are {420, 60, -30, -30, 0}. Each button starts 420 px low, passes 60,
        // overshoots to 30 px above its place, holds, then settles at 0.
        if (animatorProperty == null) {
            top = dip2px(context,310);
            bottom = dip2px(context,210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        rootBinding.executePendingBindings();
        initLayout(context);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 210 dp at density
     * 2.75 is 577.5, and 578.0 truncates to 578.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The buttons are grouped by row. The lists are cleared and refilled from each new binding, so
     * animations target the current views.
     */
    List<View> topView = new ArrayList<View>();
    List<View> bottomView = new ArrayList<View>();

    @SuppressLint("DefaultLocale")
    private void initLayout(Context context) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1. %02d pads the value, so month 3 shows as
        // 03.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String lunar = Lunar.getCommonLunar(year, month, day);
        rootBinding.date.setText(String.format("%d.%02d", year, month));
        rootBinding.day.setText(String.format("%02d", day));
        rootBinding.lunar.setText(lunar);
        topView.clear();
        bottomView.clear();
        topView.add(rootBinding.func1);
        topView.add(rootBinding.func2);
        topView.add(rootBinding.func3);
        bottomView.add(rootBinding.func4);
        bottomView.add(rootBinding.func5);
        bottomView.add(rootBinding.func6);
        // Tapping popRlClick calls _close, whose dismiss triggers the closing animation through
        // the dismiss listener.
        RxView.clicks(rootBinding.popRlClick).subscribe(o -> _close());
        // Every path except the one compared here first goes through
        // AnchorAuthDialog.showNoCloseDialog, and a true result ends the tap. Otherwise ARouter
        // opens the path with an enter animation based on the root view, and the menu closes only
        // when onArrival reports the destination reached.
        rootBinding.setCommand(path -> {
            if(!"/ui/CourseWare".equals(path) && AnchorAuthDialog.showNoCloseDialog(context,path)) return;
            ARouter.getInstance().build(path).withOptionsCompat(ActivityUtils.enterAnim(rootBinding.getRoot())).navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                _close();
            }
        });});
    }


    private void _openPopupWindowAction() {
        //当菜单按钮动画开始时，就变成关闭的图标
        ObjectAnimator mAnimator3 = ObjectAnimator.ofFloat(rootBinding.popIvImg, "rotation", 0, 135);
        mAnimator3.setDuration(200);
        mAnimator3.start();

        // The first and last buttons of a row open over 500 ms and middle ones over 430 ms. With
        // three buttons, indices 0 and 2 take 500 ms and index 1 takes 430 ms.
        for (int i = 0; i < topView.size(); i++) {
            View view1 = topView.get(i);
            if (i != 0 && i != topView.size() - 1) {
                _startAnimation(view1, 430, animatorProperty);
            } else {
                _startAnimation(view1, 500, animatorProperty);
            }
        }
        for (int i = 0; i < bottomView.size(); i++) {
            View view2 = bottomView.get(i);
            if (i != 0 && i != bottomView.size() - 1) {
                _startAnimation(view2, 430, animatorProperty);
            } else {
                _startAnimation(view2, 500, animatorProperty);
            }
        }
    }

    private void _closePopupWindowAction() {
        // This runs as the window's dismiss listener and returns without animating if either view
        // is missing.
        if (null == rootBinding.popIvImg || null == rootBinding.popRlClick) {
            return;
        }
        //菜单关闭时，按钮转回原来的状态
        ObjectAnimator mAnimator3 = ObjectAnimator.ofFloat(rootBinding.popIvImg, "rotation", 135, 0);
        mAnimator3.setDuration(300);
        mAnimator3.start();
        //关闭子菜单
        for (int i = 0; i < topView.size(); i++) {
            View view1 = topView.get(i);
            if (i != 0 && i != topView.size() - 1) {
                // Top-row buttons slide down by top px and bottom-row buttons by bottom px. End
                // buttons take 300 ms and the middle one takes 200 ms.
                _closeAnimation(view1, 200, top);
            } else {
                _closeAnimation(view1, 300, top);
            }
        }
        for (int i = 0; i < bottomView.size(); i++) {
            View view2 = bottomView.get(i);
            if (i != 0 && i != bottomView.size() - 1) {
                _closeAnimation(view2, 200, bottom);
            } else {
                _closeAnimation(view2, 300, bottom);
            }
        }
    }

    public void _show(Context context) {
        // A window that is already visible is kept, so a repeat call neither rebuilds nor
        // reanimates it.
        if (!_isShowing()) {
            _createView(context);
        }
        if (null != mPopupWindow && !mPopupWindow.isShown()) {
            mPopupWindow.show();
            _openPopupWindowAction();
        }
        // This runs on every call, including when the menu was already showing.
        VideoConfiguration.videoConfigureByUploadSpeed(true);
    }

    public void _close() {
        // Clearing the command before dismissing stops item taps from navigating. It needs
        // rootBinding from an earlier _show.
        rootBinding.setCommand(null);
        if (null != mPopupWindow && mPopupWindow.isShown()) {
            mPopupWindow.dismiss();
            // Dropping the reference makes the next _show build a fresh binding and window.
            mPopupWindow = null;
        }
    }

    public boolean _isShowing() {
        if (null == mPopupWindow) {
            return false;
        }
        return mPopupWindow.isShown();
    }

    //popupMenu关闭动画--translationy
    private void _closeAnimation(View view, int duration, int property) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, property);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    //popupMenu打开动画--translationy
    private void _startAnimation(View view, int duration, float[] values) {
        // With several values, the animator passes through each one as a keyframe. It starts from
        // the first value, not from the view's current offset.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationY", values);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }
}

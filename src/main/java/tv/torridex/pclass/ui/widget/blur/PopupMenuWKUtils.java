/*
 * Shows a center menu over a blurred background, with date text and seven buttons in three rows,
 * routing taps by path. _show builds a new binding and BlurPopupWindow on every call, then shows
 * it and runs the opening animations. Dismissal by back key, background touch or _close runs the
 * closing animations through the dismiss listener. The offsets and keyframes are computed once and
 * shared by later builds, and the button lists are refilled from each new binding. One route is
 * checked against a stored feature list before navigating.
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

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.Lunar;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.databinding.MenuCenterWkBinding;
import tv.torridex.pclass.ui.widget.dialog.AnchorAuthDialog;

public class PopupMenuWKUtils {
    private static final String TAG = "PopupMenuUtil";
    private BlurPopupWindow mPopupWindow;
    private MenuCenterWkBinding rootBinding;
    /**
     * These opening translationY keyframes are filled on the first build and reused for every
     * later window.
     */
    float[] animatorProperty = null;
    int top = 0;
    int bottom = 0;

    public static PopupMenuWKUtils getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private static class MenuUtilHolder {
        public static PopupMenuWKUtils INSTANCE = new PopupMenuWKUtils();
    }

    private void _createView(Context context) {
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.menu_center_wk, null, false);
        mPopupWindow = (BlurPopupWindow) new BlurPopupWindow.Builder(context)
                .setContentView(rootBinding.getRoot())
                .setAnimationDuration(300)
                .setDismissOnClickBack(true)
                .setDismissOnTouchBackground(true)
                .setOnDismissListener(window -> _closePopupWindowAction())
                .build();
        // This runs on the first build only. At density 3.0, bottom is 630 px, top is 930 px and
        // the keyframes are {630, 60, -30, -30, 0}.
        if (animatorProperty == null) {
            top = dip2px(context, 310);
            bottom = dip2px(context, 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        rootBinding.executePendingBindings();
        initLayout(context);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 210 dp at density
     * 1.75 is 367.5, and 368.0 truncates to 368.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The rows hold three buttons on top, three in the middle and one at the bottom. Each new
     * binding clears and refills them.
     */
    List<View> topView = new ArrayList<View>();
    List<View> middleView = new ArrayList<View>();
    List<View> bottomView = new ArrayList<View>();

    @SuppressLint("DefaultLocale")
    private void initLayout(Context context) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added before padding to two digits.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String lunar = Lunar.getCommonLunar(year, month, day);
        rootBinding.date.setText(String.format("%d.%02d", year, month));
        rootBinding.day.setText(String.format("%02d", day));
        rootBinding.lunar.setText(lunar);
        topView.clear();
        middleView.clear();
        bottomView.clear();
        topView.add(rootBinding.func1);
        topView.add(rootBinding.func2);
        topView.add(rootBinding.func3);
        middleView.add(rootBinding.func4);
        middleView.add(rootBinding.func5);
        middleView.add(rootBinding.func6);
        bottomView.add(rootBinding.func7);
        // Tapping popRlClick calls _close, whose dismiss fires the closing animation.
        RxView.clicks(rootBinding.popRlClick).subscribe(o -> _close());
        rootBinding.setCommand(path -> {
            // Every path except the one compared here is first checked by
            // AnchorAuthDialog.showNoCloseDialog, and a true result ends the tap without
            // navigating.
            if(!"/ui/CourseWare".equals(path) && AnchorAuthDialog.showNoCloseDialog(context,path)) return;
            if ("/ui/MicroCourse".equals(path) ){
                // The MicroCourse route needs the stored feature list string to contain the marker
                // text. If the preference is null or lacks it, an alert with a single button is
                // shown and the tap ends without navigating.
                String holderValue = SPUtils.getInstance().getString("pclass_vip_fearure_list");
                if(null == holderValue || !holderValue.contains("微课")){
                    new AlertDialog(context).builder()
                            .setTitle("微课是集课程录制和下载于一体的全新功能")
                            .setMsg("要想使用微课功能 请联系“service@support.example”申请开通")
                            .setPositiveButton("确定", v -> {
                            }).show();
                    return;
                }
            }
            // ARouter opens the path with an enter animation based on the root view. The menu
            // closes only when onArrival reports the target reached.
            ARouter.getInstance().build(path).withOptionsCompat(ActivityUtils.enterAnim(rootBinding.getRoot())).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    _close();
                }
            });

        });
    }

    private void _openPopupWindowAction() {
        //当菜单按钮动画开始时，就变成关闭的图标
        ObjectAnimator mAnimator3 = ObjectAnimator.ofFloat(rootBinding.popIvImg, "rotation", 0, 135);
        mAnimator3.setDuration(200);
        mAnimator3.start();

        // The ends of each row open over 500 ms and the middles over 430 ms. In the one-button
        // bottom row, index 0 is both first and last, so it takes 500 ms.
        for (int i = 0; i < topView.size(); i++) {
            View view1 = topView.get(i);
            if (i != 0 && i != topView.size() - 1) {
                _startAnimation(view1, 430, animatorProperty);
            } else {
                _startAnimation(view1, 500, animatorProperty);
            }
        }
        for (int i = 0; i < middleView.size(); i++) {
            View view1 = middleView.get(i);
            if (i != 0 && i != middleView.size() - 1) {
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
        // This is called as the dismiss listener and skips all animation if either view is
        // missing.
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
                _closeAnimation(view1, 200, top);
            } else {
                _closeAnimation(view1, 300, top);
            }
        }
        for (int i = 0; i < middleView.size(); i++) {
            View view2 = middleView.get(i);
            if (i != 0 && i != middleView.size() - 1) {
                _closeAnimation(view2, 200, bottom);
            } else {
                _closeAnimation(view2, 300, bottom);
            }
        }
        for (int i = 0; i < middleView.size(); i++) {
            View view2 = middleView.get(i);
            if (i != 0 && i != middleView.size() - 1) {
                _closeAnimation(view2, 200, bottom);
            } else {
                _closeAnimation(view2, 300, bottom);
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
        // A new binding and window are built on every call, replacing any held from an earlier
        // call.
        _createView(context);
        // The window is shown and animated only if the one just built is not already shown.
        if (null != mPopupWindow && !mPopupWindow.isShown()) {
            mPopupWindow.show();
            _openPopupWindowAction();
        }
    }

    public void _close() {
        // Clearing the command first stops taps from navigating. rootBinding must come from an
        // earlier _show.
        rootBinding.setCommand(null);
        if (null != mPopupWindow && mPopupWindow.isShown()) {
            mPopupWindow.dismiss();
            // Clearing the reference makes _isShowing report false afterwards.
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
        // The slide starts from 0 rather than the view's current offset, so it always begins at
        // the resting place.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, property);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    //popupMenu打开动画--translationy
    private void _startAnimation(View view, int duration, float[] values) {
        // Each value becomes a keyframe across the animation's progress, beginning at the first
        // value.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationY", values);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }
}

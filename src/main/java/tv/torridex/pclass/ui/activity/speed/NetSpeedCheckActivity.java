/*
 * Screen that runs the network speed check and lets the user pick a video quality before
 * recording. getViewModel injects the routed extras and hands them to NetSpeedCheckViewModel, and
 * initData binds it, grabs the frame animation and starts the check. The ViewModel calls
 * onCheckStart when testing begins. It later calls onCheckFinished from its worker thread with the
 * chosen resolution, which hides the progress area with an animation, shows the result panel and
 * preselects the matching quality item. Clicking a quality row checks that row's item.
 */
package tv.torridex.pclass.ui.activity.speed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.databinding.NetSpeedCheckBinding;
import tv.torridex.recorder.configuration.VideoConfiguration;

@Route(path = "/ui/NetSpeedCheck")
public class NetSpeedCheckActivity extends AppActivity<NetSpeedCheckViewModel, NetSpeedCheckBinding> implements CheckCallback {

    /**
     * These fields are filled by ARouter injection at the start of getViewModel, from the extras
     * of the same names.
     */
    @Autowired(name = "mStreamUploadUrl")
    StreamUploadUrlResult mStreamUploadUrl;
    @Autowired(name = "mStreamId")
    String mStreamId;
    @Autowired(name = "mChatUrl")
    String mChatUrl;
    @Autowired(name = "mChatChannel")
    String mChatChannel;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "Path_MicroCourse")
    String mMicroCoursePath;
    /**
     * Immersive sticky flags: they keep the layout stable and hide the navigation bar until the
     * user swipes it back.
     */
    private static final int mSystemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    /**
     * Frame animation taken from the checking image's background. onCheckStart starts it, and it
     * is stopped when the finish animation ends.
     */
    AnimationDrawable animationDrawable;

    @Override
    protected int getLayoutId() {
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.net_speed_check;
    }

    @Override
    protected NetSpeedCheckViewModel getViewModel() {
        // Injection must come first, because the constructor below copies these fields and would
        // otherwise receive nulls.
        ARouter.getInstance().inject(this);
        return new NetSpeedCheckViewModel(mContext, this,mStreamId,mChatUrl,mChatChannel,title, mStreamUploadUrl);
    }

    @Override
    protected void setStatusBar() {
        setTransparentForWindow(this);
    }

    /**
     * 设置非全半屏透明状态栏
     */
    private static void setTransparentForWindow(Activity activity) {
        // On Lollipop and newer, the status bar is made transparent and the immersive flags are
        // applied. KitKat only gets a translucent status flag, and older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Must be read before startCheck, because startCheck calls onCheckStart, which starts this
        // drawable.
        animationDrawable = (AnimationDrawable) mBinding.imChecking.getBackground();

        mViewModel.startCheck();

        // Tapping anywhere on a quality row checks its item, not only a tap on the item itself.
        RxView.clicks(mBinding.itemLayoutNormal)
                .subscribe(o -> mBinding.itemNormal.setChecked(true));

        RxView.clicks(mBinding.itemLayoutHeight)
                .subscribe(o -> mBinding.itemHeight.setChecked(true));

        RxView.clicks(mBinding.itemLayoutSuper)
                .subscribe(o -> mBinding.itemSuper.setChecked(true));
    }

    @Override
    public void onCheckFinished(String rs) {
        // Posted to the UI thread because the ViewModel calls this from its worker thread.
        runOnUiThread(() -> {
            // Fades to 0.2 alpha and shrinks to zero around the centre over 1000 ms. fillAfter
            // keeps that end state instead of snapping back.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(1000);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(1000);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The checking area is removed and the result panel shown only after the
                    // shrink finishes.
                    animationDrawable.stop();
                    mBinding.llChecking.setVisibility(View.GONE);
                    mBinding.layoutToast.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.llChecking.startAnimation(animationSet);

            mBinding.startRecord.setNormalBackgroundColor(mContext.getResources().getColor(R.color.cl_app_green));

            // Preselects the quality item that matches the resolution the test chose.
            checkDisplay(rs);
        });
    }

    @Override
    public void onCheckStart() {
        // Mirror of the finish animation: the checking area grows from zero to full size and from
        // 0.2 to full alpha over 1000 ms while the frame animation plays.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(1000);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        mBinding.llChecking.startAnimation(animationSet);
        animationDrawable.start();
    }

    /**
     * Matches the resolution string against the 480P, 540P and 720P tags in that order and checks
     * the first matching item. A string containing none of the tags leaves the selection
     * unchanged.
     */
    public void checkDisplay(String res) {
        if (res.contains(VideoConfiguration.getsCfgLevel480PTag())) {
            mBinding.itemNormal.setChecked(true);
        } else if (res.contains(VideoConfiguration.getsCfgLevel540PTag())) {
            mBinding.itemHeight.setChecked(true);
        } else if (res.contains(VideoConfiguration.getsCfgLevel720PTag())) {
            mBinding.itemSuper.setChecked(true);
        }
    }
}

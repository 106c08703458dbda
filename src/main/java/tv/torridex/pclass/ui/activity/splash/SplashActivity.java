/*
 * Hosts the launch screen at route "/ui/Splash". It creates a SplashViewModel with itself as the
 * callback and binds it through ActSplashBinding. On KitKat and later it hides the system bars and
 * makes navigation translucent. Back presses are ignored, so the screen stays until the view model
 * navigates away.
 */
package tv.torridex.pclass.ui.activity.splash;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActSplashBinding;

/**
 * 欢迎页
 */
@Route(path = "/ui/Splash")
public class SplashActivity extends AppActivity<SplashViewModel, ActSplashBinding> {

    @Override
    protected SplashViewModel getViewModel() {
        return new SplashViewModel(mContext, this);
    }

    @Override
    protected void setStatusBar() {
        hideSystemUI(getWindow().getDecorView());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void onBackPressed() {
        //禁止返回
    }
}

/*
 * Shows the about-us screen at its router path. It builds its view model with the activity itself
 * as callback and binds it to the act_about_us layout.
 */
package tv.torridex.pclass.ui.activity.aboutus;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActAboutUsBinding;

@Route(path = "/ui/AboutUs")
public class AboutUsActivity extends AppActivity<AboutUsViewModel, ActAboutUsBinding> {

    @Override
    protected AboutUsViewModel getViewModel() {
        return new AboutUsViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hands the view model to the layout so the layout's bound fields and commands resolve
        // against it.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }
}

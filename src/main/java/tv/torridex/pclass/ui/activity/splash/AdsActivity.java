package tv.torridex.pclass.ui.activity.splash;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.WebCallback;
import tv.torridex.pclass.databinding.ActAdsBinding;

/**
 * 广告详情: the splash advert's link in a web view, titled and addressed by the extras mDocTitle
 * and mDoc that the splash page passes. Leaving it goes on to the main page.
 */
@Route(path = "/ui/Ads")
public class AdsActivity extends AppActivity<AdsViewModel, ActAdsBinding> implements WebCallback {

    @Override
    protected AdsViewModel getViewModel() {
        return new AdsViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Missing extras leave the title and the address null, so the splash page must pass both.
        mViewModel.titleField.set(getIntent().getStringExtra("mDocTitle"));
        mViewModel.urlField.set(getIntent().getStringExtra("mDoc"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ads;
    }

    @Override
    public void reload() {
        mBinding.webView.reload();
    }

    @Override
    public void onBackPressed() {
        // The view model takes the back press first; the page closes only when it returns false.
        if (!mViewModel.handleBack()) {
            super.onBackPressed();
        }
    }
}

package tv.torridex.pclass.ui.activity.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActAccountSecureBinding;

/**
 * 账号安全: the bound phone, the password and the third-party accounts, opened from the settings
 * page; all behaviour lives in AccountSecureViewModel.
 */
@Route(path = "/ui/AccountSecure")
public class AccountSecureActivity extends AppActivity<AccountSecureViewModel, ActAccountSecureBinding> {

    @Override
    protected AccountSecureViewModel getViewModel() {
        return new AccountSecureViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout binds to this view model; until it is set here, the layout's bindings have no
        // model to read.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_account_secure;
    }
}

/*
 * Hosts the phone login screen at route /ui/PhoneLogin, creating a PhoneLoginViewModel with this
 * activity as its callback and binding it to act_phone_login.
 */
package tv.torridex.pclass.ui.activity.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActPhoneLoginBinding;

@Route(path = "/ui/PhoneLogin")
public class PhoneLoginActivity extends AppActivity<PhoneLoginViewModel, ActPhoneLoginBinding> {

    @Override
    protected PhoneLoginViewModel getViewModel() {
        return new PhoneLoginViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding the view model gives the layout access to its fields and commands.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_phone_login;
    }
}

/*
 * The personal account screen, built on AppActivity. getViewModel creates a
 * PersonalAccountViewModel from the context and this activity, and initData hands mViewModel to
 * the layout binding as its viewModel variable.
 */
package tv.torridex.pclass.ui.activity.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActPersonalAccountBinding;

/**
 * 个人账户: the wallet page of the mine tab (balance, withdrawable amount, income, recharge).
 */
@Route(path = "/ui/PersonalAccount")
public class PersonalAccountActivity extends AppActivity<PersonalAccountViewModel, ActPersonalAccountBinding> {

    @Override
    protected PersonalAccountViewModel getViewModel() {
        // Builds a new view model on every call, passing mContext together with this activity.
        return new PersonalAccountViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Gives the layout access to the view model; the views read their values through it.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_account;
    }
}

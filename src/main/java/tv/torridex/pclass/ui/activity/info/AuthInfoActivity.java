/*
 * Shows the user's own verification details under the route /ui/AuthInfo by pairing the
 * act_auth_info layout with an AuthInfoViewModel; initData only hands that view model to the
 * binding as vm.
 */
package tv.torridex.pclass.ui.activity.info;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActAuthInfoBinding;

/**
 * 我的认证信息
 */
@Route(path = "/ui/AuthInfo") public class AuthInfoActivity extends AppActivity<AuthInfoViewModel, ActAuthInfoBinding> {
    @Override protected AuthInfoViewModel getViewModel() {
        return new AuthInfoViewModel(mContext, this);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
    }

    @Override protected int getLayoutId() {
        return R.layout.act_auth_info;
    }
}

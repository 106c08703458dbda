/*
 * Shows the organization certification status: it creates an AuthStatusViewModel with itself as
 * the callback and binds it to the layout, while loading and every action live in the view model.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.databinding.FragAuthStatusBinding;

/**
 * 描述：机构认证-状态 Fragment
 */
public class AuthStatusFragment extends AppFragment<AuthStatusViewModel, FragAuthStatusBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_auth_status;
    }

    @Override
    protected AuthStatusViewModel getViewModel() {
        return new AuthStatusViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
    }
}

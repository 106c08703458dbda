/*
 * Shows the join-organization screen. The IdentificateInfo from the IDENTIFICATE_INFO extra is
 * passed to JoinOrganizationsViewModel, and each OrganizationDetail the model reports back through
 * its callback is bound to the layout.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.databinding.ActJoinOrganizationsBinding;

@Route(path = "/ui/JoinOrganizations")
public class JoinOrganizationsActivity extends AppActivity<JoinOrganizationsViewModel, ActJoinOrganizationsBinding> {
    @Autowired(name = "IDENTIFICATE_INFO")
    IdentificateInfo info;

    @Override
    protected JoinOrganizationsViewModel getViewModel() {
        // The lambda serves as the model's callback: each OrganizationDetail passed to it replaces
        // the layout's info binding.
        return new JoinOrganizationsViewModel(mContext,detail->mBinding.setInfo(detail));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection runs before initInfo, so the model gets the extra instead of a null field.
        ARouter.getInstance().inject(this);
        mViewModel.initInfo(info);
        mBinding.setVm(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_organizations;
    }


    /**
     * Callback through which an OrganizationDetail is handed over for display.
     */
    public interface DatacallBack extends AppCallback {
        void setInfo(OrganizationDetail info);
    }
}

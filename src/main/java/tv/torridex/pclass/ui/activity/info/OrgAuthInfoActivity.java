/*
 * Shows an organization's verification details under the route /ui/OrgAuthInfo, using an
 * OrganizationDetail passed in the ORG_INFO extra. initData must inject first so that orgInfo is
 * filled before it is masked and handed to both the layout and OrgAuthInfoViewModel.initData. A
 * missing extra leaves orgInfo null, and the view model then stores no record.
 */
package tv.torridex.pclass.ui.activity.info;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.databinding.ActOrgAuthInfoBinding;

/**
 * 机构认证界面
 */
@Route(path = "/ui/OrgAuthInfo") public class OrgAuthInfoActivity extends AppActivity<OrgAuthInfoViewModel, ActOrgAuthInfoBinding> {

    @Override protected OrgAuthInfoViewModel getViewModel() {
        return new OrgAuthInfoViewModel(mContext, this);
    }

    @Autowired(name = "ORG_INFO") OrganizationDetail orgInfo;

    @Override protected void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (orgInfo != null) {
            // Masks the id in place with the same rule the view models use, so 1234567890123456
            // becomes 12345************6. Because setId changes the shared object, the layout
            // bound below sees only the masked id.
            String replaceLicenseId= orgInfo.getId().replaceAll("^(\\d{5})\\d{10,}(\\d{1})$",
                      "$1************$2");
            orgInfo.setId(replaceLicenseId);
        }


        mBinding.setOrgInfo(orgInfo);
        mBinding.setVm(mViewModel);
        mViewModel.initData(orgInfo);
    }

    @Override protected int getLayoutId() {
        return R.layout.act_org_auth_info;
    }
}

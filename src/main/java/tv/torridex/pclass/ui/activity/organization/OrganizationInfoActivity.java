/*
 * Shows the current organization's information at /ui/OrganizationsInfo. The view model loads the
 * details; the activity only binds it and sets the binding's isAdmin flag from the locally stored
 * role.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.databinding.ActOrganizationInfoBinding;

/**
 * @className: OrganizationInfoActivity
 */
@Route(path = "/ui/OrganizationsInfo")
public class OrganizationInfoActivity extends AppActivity<OrganizationInfoViewModel, ActOrganizationInfoBinding> {

    @Override
    protected OrganizationInfoViewModel getViewModel() {
        return new OrganizationInfoViewModel(mContext, this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        // Calling equals on the literal makes a null role count as non-admin, but getIdent4Org
        // itself must not return null.
        mBinding.setIsAdmin("admin".equals(ident4Org.role));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_organization_info;
    }
}

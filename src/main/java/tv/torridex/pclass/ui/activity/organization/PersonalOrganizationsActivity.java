/*
 * Shows the organization management page and chooses a page state from the stored Ident4Org role
 * and status each time the activity resumes. When the state allows it, onResume starts a refresh
 * of the list held by the view model. A subscription made in initData shows the auth status
 * fragment when pageState becomes 3 and hides it otherwise.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.rx.RxObservableField;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActPersonalOrganizationsBinding;
import tv.torridex.pclass.ui.fragment.organizations.AuthStatusFragment;

/**
 * 机构信息管理界面
 */
@Route(path = "/ui/PersonalOrganizations")
public class PersonalOrganizationsActivity extends AppActivity<PersonalOrganizationsViewModel, ActPersonalOrganizationsBinding> {
    private AuthStatusFragment mAuthStatusFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_organizations;
    }

    @Override
    protected PersonalOrganizationsViewModel getViewModel() {
        // The refresh layout is passed to the view model inside a RefreshCallbackImpl, which
        // serves as the view model's callback.
        return new PersonalOrganizationsViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a role or status changed while away takes effect on return;
        // with no stored record, pageState is left as it was.
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        if (ident4Org != null) {
            handleRoleRequest(ident4Org.role, ident4Org.status);
        }
        // Refreshing is skipped for these two states, so the list load, which sets PAGE_CONTENT on
        // success, does not override them.
        if (PageState.PAGE_ERROR != mViewModel.pageState.get() && PageState.PAGE_NO_ORGANIZATION != mViewModel.pageState.get()) {//非普通用户及认证中或被驳回的机构管理员
            mBinding.refreshLayout.startRefresh();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        FragmentManager fm = getSupportFragmentManager();
        // The status fragment is declared in the layout, so it is looked up by id rather than
        // created.
        mAuthStatusFragment = (AuthStatusFragment) fm.findFragmentById(R.id.frag_auth_reject);

        RxObservableField.toObservable(mViewModel.pageState)
                .subscribe(state -> {
                    if (state == 3) {//认证中或已驳回的机构管理员显示认证状态
                        // commitAllowingStateLoss lets the show or hide go through even when it
                        // fires after the activity's state has been saved.
                        fm.beginTransaction().show(mAuthStatusFragment).commitAllowingStateLoss();
                    } else {
                        fm.beginTransaction().hide(mAuthStatusFragment).commitAllowingStateLoss();
                    }
                });
    }

    /**
     * 处理身份权限信息
     */
    public void handleRoleRequest(String role, String status) {
        // A null role or status means no organization; an unknown role leaves pageState unchanged.
        if (role != null && status != null) {
            switch (role) {
                case "admin"://当前用户为当前查询机构的管理员
                    handleAdminRequest(status);
                    break;
                case "teacher"://当前用户为当前查询机构的教师

                    mViewModel.pageState.set(PageState.PAGE_CONTENT);
                    break;
                case "default"://当前用户为当前查询机构的普通用户
                    mViewModel.pageState.set(PageState.PAGE_NO_ORGANIZATION);
                    break;
            }
        } else {
            mViewModel.pageState.set(PageState.PAGE_NO_ORGANIZATION);
        }
    }

    public void handleAdminRequest(String status) {
        // status must be non-null, since a switch on a null String throws NullPointerException.
        // Pending and rejected applications both map to PAGE_ERROR; pass and unknown values leave
        // pageState unchanged.
        switch (status) {
            case "commit":
            case "recommit":
                mViewModel.pageState.set(PageState.PAGE_ERROR);
                break;
            case "reject":
                mViewModel.pageState.set(PageState.PAGE_ERROR);
                break;
            case "pass":
                break;
        }
    }


}

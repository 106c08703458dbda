/*
 * Hosts a three-page organization authentication flow in one container and keeps each page's
 * fragment alive between visits. The view model's back handling and the jump methods both go
 * through setCurrentPage, which stores the page number in the view model's enabledItem, sets the
 * title and passes the fragment to switchContent. switchContent hides the current fragment and
 * then adds or shows the target, so the three fragments created in initData keep their state. The
 * jump methods put an IdentificateInfo into the target fragment's arguments before switching.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.callback.OrganizationsAuthCallback;
import tv.torridex.pclass.databinding.ActOrganizationsAuthBinding;
import tv.torridex.pclass.ui.fragment.organizations.InfoAuthFragment;
import tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthFragment;
import tv.torridex.pclass.ui.fragment.organizations.OrganizationsInfoFragment;

/**
 * 机构认证界面
 */
@Route(path = "/ui/OrganizationsAuth")
public class OrganizationsAuthActivity extends AppActivity<OrganizationsAuthViewModel, ActOrganizationsAuthBinding>
        implements OrganizationsAuthCallback {
    /**
     * Tags given to each page's fragment when switchContent first adds it to the container.
     */
    public static final String TAG_ORGANIZATIONSINFO = "OrganizationsAuth_TAG_PORGANIZATIONSINFO";
    public static final String TAG_INFOAUTH = "OrganizationsAuth_TAG_INFOAUTH";
    public static final String TAG_IDENTITYAUTH = "OrganizationsAuth_TAG_IDENTITYAUTH";

    /**
     * Page numbers stored in the view model's enabledItem; OrganizationsAuthViewModel compares
     * against the literals 1, 2 and 3, so these values must stay in step with it.
     */
    public static final int PAGE_ORGANIZATIONSINFO = 1;
    public static final int PAGE_INFOAUTH = 2;
    public static final int PAGE_IDENTITYAUTH = 3;

    /**
     * Arguments key under which the jump methods store the IdentificateInfo for the target
     * fragment.
     */
    public static final String KEY_IDENTIFICATE_INFO = "IDENTIFICATE_INFO";

    private FragmentManager mFragmentManager;
    /**
     * Fragment currently shown in the container, which the next switch hides; the first page from
     * initData on.
     */
    private Fragment mContent;

    private OrganizationsInfoFragment mOrganizationsInfoFragment;
    private InfoAuthFragment mInfoAuthFragment;
    private OrgIdentityAuthFragment mOrgIdentityAuthFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_organizations_auth;
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return false;
    }

    @Override
    protected OrganizationsAuthViewModel getViewModel() {
        // The view model receives this activity as its callback, which is how its back handling
        // reaches setCurrentPage.
        return new OrganizationsAuthViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        mOrganizationsInfoFragment = OrganizationsInfoFragment.newInstance();
        mInfoAuthFragment = InfoAuthFragment.newInstance();
        mOrgIdentityAuthFragment = OrgIdentityAuthFragment.newInstance();
        mFragmentManager = getSupportFragmentManager();
        // The first page is put in by replace and is the current content, so the next page
        // hides it; going back to page 1 through setCurrentPage shows it again.
        mFragmentManager.beginTransaction().replace(R.id.container, mOrganizationsInfoFragment).commit();
        mContent = mOrganizationsInfoFragment;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // enabledItem is updated before the switch, so a number other than 1, 2 or 3 still changes
        // it but leaves the title and fragment as they were.
        mViewModel.enabledItem.set(currentPage);
        switch (currentPage) {
            case PAGE_ORGANIZATIONSINFO:
                setFragmentArguments(mOrganizationsInfoFragment);
                mViewModel.titleField.set("机构信息");
                switchContent(mOrganizationsInfoFragment, TAG_ORGANIZATIONSINFO);
                break;
            case PAGE_INFOAUTH:
                setFragmentArguments(mInfoAuthFragment);
                mViewModel.titleField.set("信息认证");
                switchContent(mInfoAuthFragment, TAG_INFOAUTH);
                break;
            case PAGE_IDENTITYAUTH:
                setFragmentArguments(mOrgIdentityAuthFragment);
                mViewModel.titleField.set("身份认证");
                switchContent(mOrgIdentityAuthFragment, TAG_IDENTITYAUTH);
                break;
        }
    }

    private void setFragmentArguments(Fragment fragment) {
    }

    /**
     * 切换当前容器中的Fragment，保持原先Fragment的状态
     */
    public void switchContent(Fragment to, String tag) {
        // Choosing the fragment already shown does nothing; otherwise one transaction hides the
        // current fragment and adds or shows the target.
        if (mContent != to) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (mContent != null) transaction = transaction.hide(mContent);
            // A fragment that is not yet added is added with its tag on the first visit; later
            // visits only show it, so its views and state survive.
            if (!to.isAdded())
                transaction.add(R.id.container, to, tag).commit();
            else
                transaction.show(to).commit();
            // mContent is updated right away even though commit runs asynchronously, so the next
            // switch hides this fragment.
            mContent = to;
        }
    }


    /**
     * 跳转到信息认证页
     */
    public void jumpInfoAuthPage(IdentificateInfo identificateInfo) {
        // With no fragment or no info, the call returns without changing the page.
        if (mInfoAuthFragment == null || identificateInfo == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_IDENTIFICATE_INFO, identificateInfo);
        // A new Bundle replaces any earlier arguments of the fragment before the switch.
        mInfoAuthFragment.setArguments(bundle);
        setCurrentPage(PAGE_INFOAUTH);
    }

    /**
     * Same steps as jumpInfoAuthPage, for the identity page.
     */
    public void jumpIdentityAuthPage(IdentificateInfo identificateInfo) {
        if (mOrgIdentityAuthFragment == null || identificateInfo == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_IDENTIFICATE_INFO, identificateInfo);
        mOrgIdentityAuthFragment.setArguments(bundle);
        setCurrentPage(PAGE_IDENTITYAUTH);
    }

}

/*
 * Hosts the course distribution list. It binds a view model that supplies the title and a search
 * action, and on first creation adds a DistributionListFragment, without the search flag, to
 * R.id.content.
 */
package tv.torridex.pclass.ui.activity.distribution;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActDistributionListBinding;
import tv.torridex.pclass.ui.fragment.distribution.DistributionListFragment;

@Route(path = "/ui/DistributionList")
public class DistributionListActivity extends AppActivity<DistributionListViewModel, ActDistributionListBinding> {

    /**
     * Set at the start of initData and used only for the add transaction there.
     */
    private FragmentManager mFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_distribution_list;
    }

    @Override
    protected DistributionListViewModel getViewModel() {
        // The activity itself is passed as the view model's AppCallback.
        return new DistributionListViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        mBinding.setViewModel(mViewModel);
        // Added on a fresh start only: after recreation the restored list stays in R.id.content.
        if (savedInstanceState == null) {
            mFragmentManager.beginTransaction()
                    .add(R.id.content, DistributionListFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}

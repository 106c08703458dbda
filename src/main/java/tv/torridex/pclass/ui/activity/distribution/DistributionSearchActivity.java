/*
 * Search page for distribution courses. The view model reads the keyword when the keyboard's
 * search action fires and calls search on this activity, which is its DistributionSearchCallBack.
 * search forwards the key to the search-mode DistributionListFragment created in initData. Because
 * that fragment exists only after initData, a search before it would have nowhere to go.
 */
package tv.torridex.pclass.ui.activity.distribution;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.DistributionSearchCallBack;
import tv.torridex.pclass.databinding.ActDistributionSearchBinding;
import tv.torridex.pclass.ui.fragment.distribution.DistributionListFragment;

@Route(path = "/ui/DistributionSearch")
public class DistributionSearchActivity extends AppActivity<DistributionSearchViewModel, ActDistributionSearchBinding> implements DistributionSearchCallBack{

    private FragmentManager mFragmentManager;
    /**
     * Assigned in initData; search dereferences it, so it must not be called earlier.
     */
    private DistributionListFragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_distribution_search;
    }

    @Override
    protected DistributionSearchViewModel getViewModel() {
        // Passing this works only because the activity implements DistributionSearchCallBack,
        // which the view model casts to.
        return new DistributionSearchViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        mBinding.setViewModel(mViewModel);
        // The true flag builds the list in its search form, unlike the plain list page. replace
        // drops a list restored after recreation, which has lost that form.
        mFragment = DistributionListFragment.newInstance(true);
        mFragmentManager.beginTransaction()
                .replace(R.id.content, mFragment)
                .commitAllowingStateLoss();
    }


    @Override
    public void search(String key) {
        // The key is forwarded unchanged, so a null or empty keyword reaches the fragment as it
        // is.
        mFragment.search(key);
    }
}

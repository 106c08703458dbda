/*
 * Hosts a refreshable distribution list that runs in either normal or search mode. The mode flag,
 * fixed by the constructor, picks which view model constructor is used and whether a refresh
 * starts right away. In search mode nothing loads until search() stores a keyword in the view
 * model's static field and starts a refresh.
 */
package tv.torridex.pclass.ui.fragment.distribution;

import android.annotation.SuppressLint;
import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.FragDistributionListBinding;

public class DistributionListFragment extends AppFragment<DistributionListViewModel, FragDistributionListBinding> {

    /**
     * Stays false with the no-argument constructor or newInstance(). Only the boolean constructor
     * changes it.
     */
    private boolean isSearch = false;

    public DistributionListFragment() {

    }

    @SuppressLint("ValidFragment")
    public DistributionListFragment(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public static DistributionListFragment newInstance() {
        return new DistributionListFragment();
    }

    public static DistributionListFragment newInstance(boolean isSearch) {
        return new DistributionListFragment(isSearch);
    }

    @Override
    protected DistributionListViewModel getViewModel() {
        // Only the search-mode view model sends the static keyword with its requests. The other
        // sends none.
        if(isSearch)
            return new DistributionListViewModel(mContext,
                    new RefreshCallbackImpl(mBinding.refreshLayout), isSearch);
        else
            return new DistributionListViewModel(mContext,
                    new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //绑定 ViewModel
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));
        //初始化刷新样式
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Normal lists load as soon as they are set up. Search lists stay empty until search() is
        // called.
        if(!isSearch){
            mBinding.refreshLayout.startRefresh();
        }
    }

    public void search(String keyword) {
        // The keyword goes into a static field shared by all DistributionListViewModel instances.
        // The refresh started next reads it in loadData.
        DistributionListViewModel.keyword = keyword;
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_distribution_list;
    }
}

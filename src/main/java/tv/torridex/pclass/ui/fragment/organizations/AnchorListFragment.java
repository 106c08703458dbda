/*
 * Hosts the organization's anchor list: it creates an AnchorListViewModel that reports refresh
 * progress to the layout's refresh view, binds that view model, sets up the refresh view together
 * with the list, and starts a refresh on every resume.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragAnchorListBinding;

/**
 * 描述：主播榜
 */
public class AnchorListFragment extends AppFragment<AnchorListViewModel, FragAnchorListBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_anchor_list;
    }

    @Override
    protected AnchorListViewModel getViewModel() {
        // The refresh callback wraps mBinding.refreshLayout, so the binding has to exist by the
        // time the view model is created.
        return new AnchorListViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.refreshLayout.startRefresh();
    }
}

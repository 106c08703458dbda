/*
 * Hosts the anchor management list: it builds its view model with a refresh callback tied to the
 * binding's refresh layout, binds the view model, sets up the refresh layout around the recycler
 * view and starts a refresh as soon as data is initialised.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragManageAnchorBinding;

public class ManageAnchorFragment extends AppFragment<ManageAnchorViewModel, FragManageAnchorBinding> {
    @Override
    protected ManageAnchorViewModel getViewModel() {
        return new ManageAnchorViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        mBinding.refreshLayout.startRefresh();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_manage_anchor;
    }
}

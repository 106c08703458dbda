/*
 * Shows one home-page category as a pull-to-refresh list. The category string goes into the
 * fragment's arguments in newInstance and is read back when the view model is built. initData then
 * binds that view model, sets up the refresh layout around the recycler view and starts a refresh
 * straight away, so the list begins loading as soon as the view is ready.
 */
package tv.torridex.pclass.ui.fragment.home;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragHomeCategoryBinding;

public class HomeCategoryFragment extends AppFragment<HomeCategoryViewModel, FragHomeCategoryBinding> {

    /**
     * Use this factory rather than the constructor, because getViewModel reads the category back
     * from the arguments under the same "category" key.
     */
    public static HomeCategoryFragment newInstance(String category) {

        HomeCategoryFragment fragment = new HomeCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected HomeCategoryViewModel getViewModel() {
        // getArguments() is null for an instance not built by newInstance; mBinding must already
        // be set, because its refresh layout goes into the callback.
        String category = getArguments().getString("category");
        return new HomeCategoryViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout),category);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        mBinding.refreshLayout.startRefresh();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_category;
    }

}

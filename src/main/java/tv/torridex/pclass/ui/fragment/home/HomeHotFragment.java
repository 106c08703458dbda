/*
 * Shows the hot list, one of the home tabs. It builds its view model with a refresh callback on
 * the refresh layout and passes its status bar view to the host activity. It enables
 * pull-to-refresh but turns off load-more, and ties the access image to the view model's status
 * listener. Each time the fragment is shown again, the list scrolls back to the top.
 */
package tv.torridex.pclass.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragHomeHotBinding;
import tv.torridex.pclass.ui.activity.main.MainActivity;

public class HomeHotFragment extends AppFragment<HomeHotViewModel, FragHomeHotBinding> {

    public static HomeHotFragment newInstance() {
        HomeHotFragment fragment = new HomeHotFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected HomeHotViewModel getViewModel() {
        return new HomeHotViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The host must be a MainActivity; any other activity makes the cast fail.
        if (getActivity() != null) {
            View statusbarView = mBinding.getRoot().findViewById(R.id.statusbar_view);
            ((MainActivity) getActivity()).setStatusBar(statusbarView);
        }

        mBinding.setViewModel(mViewModel);

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Set after the default refresh setup, so this value is the one left in effect.
        mBinding.refreshLayout.setEnableLoadmore(false);
        mViewModel.setOnStatusChangListener(new HomeHotViewModel.OnStatusChangListener() {
            @Override
            public void onTrueChang() {
                mBinding.imHomeAccess.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFalseChang() {
                mBinding.imHomeAccess.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Scrolls to the first item 200 ms after the fragment is shown again; if no layout
            // manager is attached by then, nothing happens.
            mBinding.recyclerView.postDelayed(() -> {
                RecyclerView.LayoutManager layoutManager = mBinding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }, 200);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_hot;
    }

}

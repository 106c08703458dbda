/*
 * Shows the discover screen. It builds a DiscoverNewViewModel wired to the binding's refresh
 * layout, binds it, and applies the default refresh styling. It also scrolls the list back to the
 * top each time the fragment is shown again.
 */
package tv.torridex.pclass.ui.fragment.discover;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragDiscoveryBinding;
import tv.torridex.pclass.ui.activity.main.MainActivity;

/**
 * description ：发现Fragment
 */
public class DiscoveryFragment extends AppFragment<DiscoverNewViewModel, FragDiscoveryBinding> {
    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    protected DiscoverNewViewModel getViewModel() {
        // The refresh callback wraps mBinding.refreshLayout, so the binding must already be
        // inflated when the base class asks for the view model.
        return new DiscoverNewViewModel(mContext, 
                new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar view is passed up only while attached to an activity, and the cast
        // assumes that activity is a MainActivity.
        if(getActivity() != null){
            View view = mBinding.getRoot().findViewById(R.id.statusbar_view);
            ((MainActivity)getActivity()).setStatusBar(view);
        }
        //绑定 ViewModel
        mBinding.setViewModel(mViewModel);
        //初始化刷新样式
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The scroll is posted with a 200 ms delay rather than run at once. The null check covers
        // a RecyclerView that has no layout manager yet.
        if(!hidden){
            mBinding.recyclerView.postDelayed(() -> {
                RecyclerView.LayoutManager manager = mBinding.recyclerView.getLayoutManager();
                if(manager != null){
                    manager.scrollToPosition(0);
                }
            }, 200);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_discovery;
    }
}

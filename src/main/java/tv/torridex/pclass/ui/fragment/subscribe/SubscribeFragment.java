/*
 * Hosts the subscription list. It builds SubscribeViewModel with a refresh callback over the
 * binding's refresh layout, sets up the RecyclerView and refresh layout, and hands the status-bar
 * view to MainActivity. Each time it is set up, or shown again after being hidden, it starts a
 * refresh and sets the view model's pageField to 0 or 1 from CommonUtils.checkIsBindphone().
 */
package tv.torridex.pclass.ui.fragment.subscribe;

import android.os.Bundle;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.FragSubscribeBinding;
import tv.torridex.pclass.ui.activity.main.MainActivity;

/**
 * <p>描述: 订阅</p>
 */
public class SubscribeFragment extends AppFragment<SubscribeViewModel, FragSubscribeBinding> {


    public static SubscribeFragment newInstance() {
        return new SubscribeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subscribe;
    }

    @Override
    protected SubscribeViewModel getViewModel() {
        // This reads mBinding.refreshLayout, so the binding must already be inflated when the base
        // class asks for the view model.
        return new SubscribeViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 适配状态栏
        if (getActivity() != null) {
            // The cast assumes the host activity is MainActivity; the null check only skips this
            // step while the fragment has no activity.
            View headerView = mBinding.getRoot().findViewById(R.id.statusbar_view);
            ((MainActivity) getActivity()).setStatusBar(headerView);
        }

        mBinding.setViewModel(mViewModel);

        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide fragment switching this reruns the refresh each time the fragment becomes
        // visible again.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        mBinding.refreshLayout.startRefresh();
        if (CommonUtils.checkIsBindphone()) {
            mViewModel.pageField.set(0);
        } else {
            mViewModel.pageField.set(1);
        }
    }
}

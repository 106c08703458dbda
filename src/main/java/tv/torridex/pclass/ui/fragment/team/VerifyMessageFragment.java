/*
 * Hosts the team verification messages. It creates VerifyMessageViewModel with a refresh callback
 * over the binding's refresh layout, binds it, spaces the RecyclerView items by R.dimen.dp_4,
 * applies the default refresh setup and starts a refresh.
 */
package tv.torridex.pclass.ui.fragment.team;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.FragVerifyMessageBinding;

/**
 * <p>描述: 验证信息</p>
 */
public class VerifyMessageFragment extends AppFragment<VerifyMessageViewModel, FragVerifyMessageBinding> {


    public static VerifyMessageFragment newInstance() {
        return new VerifyMessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_verify_message;
    }

    @Override
    protected VerifyMessageViewModel getViewModel() {
        // mBinding must be inflated before the base class calls this, since the callback wraps its
        // refresh layout.
        return new VerifyMessageViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_4));
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        // The refresh starts only after binding and refresh-layout setup are done.
        mBinding.refreshLayout.startRefresh();
    }
}

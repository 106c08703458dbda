/*
 * Shows an anchor's reward list: the activity injects the USERID and JOIN_TIME extras and hands
 * them to AnchorRewardViewModel. It then sets up the refresh layout and recycler view and starts a
 * refresh right away.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActAnchorRewardBinding;

@Route(path = "/ui/AnchorReward")
public class AnchorRewardActivity extends AppActivity<AnchorRewardViewModel, ActAnchorRewardBinding> {
    @Autowired(name = "USERID")
    String userId;
    @Autowired(name = "JOIN_TIME")
    String joinTime;

    @Override
    protected AnchorRewardViewModel getViewModel() {
        // The model's refreshComplete and enableLoadmore calls go to a RefreshCallbackImpl built
        // on refreshLayout.
        return new AnchorRewardViewModel(mContext,new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection must come before mViewModel.initData, so the model receives the extras rather
        // than null fields.
        ARouter.getInstance().inject(this);
        mBinding.setVm(mViewModel);
        mViewModel.initData(userId,joinTime);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout , mBinding.recyclerView );
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_anchor_reward;
    }
}

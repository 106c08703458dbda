/*
 * Shows the user's recharge records at route /ui/RechargeRecord. It builds a
 * RechargeRecordViewModel whose refresh callback wraps the binding's refresh layout, links the
 * refresh layout to the RecyclerView with dp_5 spacing between items, and starts a refresh as soon
 * as the screen is set up.
 */
package tv.torridex.pclass.ui.activity.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.ActRechargeRecordBinding;

@Route(path = "/ui/RechargeRecord")
public class RechargeRecordActivity extends AppActivity<RechargeRecordViewModel, ActRechargeRecordBinding> {

    @Override
    protected RechargeRecordViewModel getViewModel() {
        // mBinding must already be inflated when this runs, since the callback holds its
        // refreshLayout.
        return new RechargeRecordViewModel(mContext,
                new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout,
                mBinding.recyclerView);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_5));
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_recharge_record;
    }
}

/*
 * Shows the withdrawal record list: it binds the view model, sets up the default refresh layout
 * around the list and starts a refresh as soon as the screen opens.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActWithdrawRecordBinding;

/**
 * 提现记录
 *
 * @ClassName: WithdrawRecordActivity
 */
@Route(path = "/ui/WithdrawRecord")
public class WithdrawRecordActivity extends AppActivity<WithdrawRecordViewModel, ActWithdrawRecordBinding> {

    @Override
    protected WithdrawRecordViewModel getViewModel() {
        // The refresh callback wraps mBinding.refreshLayout, so the binding must already exist
        // here.
        return new WithdrawRecordViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Called after the refresh layout is set up, so the screen opens in the refreshing state
        // without a pull gesture.
        mBinding.refreshLayout.startRefresh();
    }
}

/*
 * Settlement record screen registered at route /ui/SettleRecord. It creates a
 * SettleRecordViewModel whose refresh callback wraps the layout's refresh view, binds it, adds 1dp
 * item spacing, sets up the refresh layout and starts the first refresh.
 */
package tv.torridex.pclass.ui.activity.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.ActSettleRecordBinding;

@Route(path = "/ui/SettleRecord")
public class SettleRecordActivity extends AppActivity<SettleRecordViewModel, ActSettleRecordBinding> {
    @Override
    protected SettleRecordViewModel getViewModel() {
        // mBinding.refreshLayout is read here, so the binding must exist before the view model is
        // requested.
        return new SettleRecordViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Starts the first load; the view model's onResume also asks the callback to refresh.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_settle_record;
    }
}

/*
 * Hosts a refreshable list screen. The view model gets a RefreshCallbackImpl wrapping the
 * binding's refresh layout. initData binds it, adds vertical dividers to the recycler view,
 * configures the refresh layout through Pclass.initDefaultRefreshLayout and then starts a refresh,
 * so the first load runs when the screen opens.
 */
package tv.torridex.pclass.ui.activity.team;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActJoinTeamBinding;

@Route(path = "/ui/JoinTeam")
public class JoinTeamActivity extends AppActivity<JoinTeamViewModel, ActJoinTeamBinding> {


    @Override
    protected JoinTeamViewModel getViewModel() {
        // Relies on mBinding already being inflated when this is called, because the callback
        // wraps its refresh layout.
        return new JoinTeamViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Runs after the layout is configured, so the first refresh uses those settings.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_team;
    }
}

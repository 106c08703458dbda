/*
 * Routed screen for picking teams. It builds a ChooseTeamViewModel whose refresh callback drives
 * the binding's refresh layout, then seeds the view model's tids with the comma-separated ids it
 * was given. Finally it adds a divider, applies the shared refresh-layout setup and starts a
 * refresh.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.DividerDecoration;
import tv.torridex.pclass.databinding.ActChooseTeamBinding;

@Route(path = "/ui/ChooseTeam")
public class ChooseTeamActivity extends AppActivity<ChooseTeamViewModel, ActChooseTeamBinding> {

    /**
     * Comma-separated team ids, filled by ARouter injection from the "mTeamTids" intent extra;
     * null when the caller passed none.
     */
    @Autowired(name = "mTeamTids")
    String mTeamTids;

    @Override
    protected ChooseTeamViewModel getViewModel() {
        return new ChooseTeamViewModel(
                mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Injection must run before the split below, otherwise mTeamTids is still null and no
        // preselected ids reach the view model.
        ARouter.getInstance().inject(this);
        if (mTeamTids != null) {
            // Example: "a,b" adds "a" and then "b" to tids, in that order.
            for (String teamtid : mTeamTids.split(",")) {
                mViewModel.tids.add(teamtid);
            }
        }
        DividerDecoration dividerDecoration = new DividerDecoration(mContext, 1);
        dividerDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_vert2));
        mBinding.recyclerView.addItemDecoration(dividerDecoration);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Started only after the view model, tids and list setup are in place.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_team;
    }
}

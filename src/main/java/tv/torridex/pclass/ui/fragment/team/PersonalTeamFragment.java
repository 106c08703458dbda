/*
 * Hosts the personal team list. It creates PersonalTeamViewModel with a refresh callback over the
 * binding's refresh layout, binds it, adds R.dimen.dp_1 spacing to the RecyclerView, applies the
 * default refresh setup and starts a refresh.
 */
package tv.torridex.pclass.ui.fragment.team;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.FragPersonalTeamBinding;

/**
 * <p>描述: 我的团队</p>
 */
public class PersonalTeamFragment extends AppFragment<PersonalTeamViewModel, FragPersonalTeamBinding> {


    public static PersonalTeamFragment newInstance() {
        return new PersonalTeamFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_personal_team;
    }

    @Override
    protected PersonalTeamViewModel getViewModel() {
        // mBinding must be inflated before the base class calls this, since the callback wraps its
        // refresh layout.
        return new PersonalTeamViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        // The refresh starts only after the view model is bound and the refresh layout configured.
        mBinding.refreshLayout.startRefresh();
    }
}

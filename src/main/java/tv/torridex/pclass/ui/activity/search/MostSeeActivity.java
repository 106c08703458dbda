/*
 * Screen that shows the most-watched streams in a grid. It builds a MostSeeViewModel whose refresh
 * callback wraps the layout's refresh layout, binds that view model to the view, and sets up the
 * refresh layout around the recycler view; all loading and paging happen in the view model.
 */
package tv.torridex.pclass.ui.activity.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActMostseeBinding;

@Route(path = "/ui/MostSee")
public class MostSeeActivity extends AppActivity<MostSeeViewModel, ActMostseeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.act_mostsee;
    }

    @Override
    protected MostSeeViewModel getViewModel() {
        return new MostSeeViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

}

/*
 * Shows the drafts screen routed at /ui/Drafts: it builds a DraftsViewModel whose refresh callback
 * drives the binding's refresh layout, binds that model into the act_drafts layout, then sets up
 * the refresh layout around the recycler view.
 */
package tv.torridex.pclass.ui.activity.drafts;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActDraftsBinding;

@Route(path = "/ui/Drafts")
public class DraftsActivity extends AppActivity<DraftsViewModel, ActDraftsBinding> {

    @Override
    protected DraftsViewModel getViewModel() {
        // The callback wraps mBinding.refreshLayout, so the model's refresh-complete and load-more
        // calls act on this screen's layout.
        return new DraftsViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_drafts;
    }
}

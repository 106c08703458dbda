/*
 * Screen at /ui/Choiceness that binds a ChoicenessViewModel to its layout, applies the default
 * refresh-layout setup to the refresh layout and list, and starts a refresh as soon as data
 * initialisation runs.
 */
package tv.torridex.pclass.ui.activity.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActChoicenessBinding;

@Route(path = "/ui/Choiceness")
public class ChoicenessActivity extends AppActivity<ChoicenessViewModel, ActChoicenessBinding> {
    @Override
    protected ChoicenessViewModel getViewModel() {
        // Reads mBinding, so the binding must already be inflated when this is called.
        return new ChoicenessViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext,mBinding.refreshLayout,mBinding.recyclerView);
        // Starts the refresh only after the refresh layout has been configured.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_choiceness;
    }
}

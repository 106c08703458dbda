/*
 * Hosts the anchor-management screen at the route /ui/ManageAnchor, which index 1 of the
 * organization admin popup opens; it builds a ManageAnchorViewModel with itself as the callback
 * and binds it to the layout as vm.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActManageAnchorBinding;

/**
 * @className: ManageAnchorActivity
 */
@Route(path = "/ui/ManageAnchor")
public class ManageAnchorActivity extends AppActivity<ManageAnchorViewModel, ActManageAnchorBinding> {

    @Override
    protected ManageAnchorViewModel getViewModel() {
        return new ManageAnchorViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_manage_anchor;
    }
}

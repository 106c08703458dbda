/*
 * Sets up the service center screen: it creates its view model with itself as the callback, binds
 * that model into the layout, and applies the shared Pclass setup to the layout's refresh view.
 */
package tv.torridex.pclass.ui.activity.help;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActServiceCenterBinding;

@Route(path = "/ui/ServiceCenter")
public class ServiceCenterActivity extends AppActivity<ServiceCenterViewModel, ActServiceCenterBinding> {

    @Override
    protected ServiceCenterViewModel getViewModel() {
        return new ServiceCenterViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        Pclass.initPureRefreshLayout(mContext, mBinding.refreshLayout);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_service_center;
    }

}

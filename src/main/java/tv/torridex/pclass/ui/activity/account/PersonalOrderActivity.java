/*
 * Routed screen for the personal order list. It binds a PersonalOrderViewModel whose callback
 * wraps the layout's refresh layout, sets up that refresh layout with the recycler view, and
 * starts loading at once.
 */
package tv.torridex.pclass.ui.activity.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActPersonalOrderBinding;

/**
 * 个人订单
 */
@Route(path = "/ui/PersonalOrder")
public class PersonalOrderActivity extends AppActivity<PersonalOrderViewModel,ActPersonalOrderBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_order;
    }

    @Override
    protected PersonalOrderViewModel getViewModel() {
        // This reads mBinding, so the binding must already exist when the base class asks for the
        // view model.
        return new PersonalOrderViewModel(mContext,new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        // The refresh starts only after the view model is bound and the layout is configured.
        mBinding.refreshLayout.startRefresh();
    }
}

/*
 * Activity at route "/ui/SystemSetting" that shows act_system_setting and binds a
 * SystemSettingViewModel built with this activity.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActSystemSettingBinding;

@Route(path = "/ui/SystemSetting")
public class SystemSettingActivity extends AppActivity<SystemSettingViewModel, ActSystemSettingBinding> {
    @Override
    protected SystemSettingViewModel getViewModel() {
        return new SystemSettingViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // The layout's refresh layout is prepared through Pclass.initPureRefreshLayout, using the
        // context and the binding already in place.
        Pclass.initPureRefreshLayout(mContext, mBinding.refreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_system_setting;
    }
}

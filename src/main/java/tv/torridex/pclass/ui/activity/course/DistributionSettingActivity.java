/*
 * Screen for setting a distribution percentage and an on/off toggle. It reads both values from the
 * launching intent and hands them to DistributionSettingViewModel. It also relays typed
 * percentages and toggle changes between the view and the view model.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.common.course.DistributionSettingMsg;
import tv.torridex.pclass.callback.DistributionSettingCallback;
import tv.torridex.pclass.databinding.ActDistributionSettingBinding;

@Route(path = "/ui/DistributionSetting")
public class DistributionSettingActivity extends AppActivity<DistributionSettingViewModel, ActDistributionSettingBinding> implements DistributionSettingCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.act_distribution_setting;
    }

    @Override
    protected DistributionSettingViewModel getViewModel() {
        // Injection has to happen first, so that precent and isDst hold the intent values before
        // they are wrapped in the message.
        ARouter.getInstance().inject(this);
        DistributionSettingMsg distributionSettingMsg = new DistributionSettingMsg(isDst, precent);
        return new DistributionSettingViewModel(mContext, this, distributionSettingMsg);
    }

    public final static String DistributionPrecent = "mDistributionPrecent";
    @Autowired(name = DistributionPrecent)
    int precent;
    public final static String IS_Distribution = "mISDistribution";
    @Autowired(name = IS_Distribution)
    boolean isDst;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mBinding.precent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ((DistributionSettingViewModel) mViewModel).descriptionSet(Integer.parseInt(s.toString()));
                } else {
                    ((DistributionSettingViewModel) mViewModel).descriptionSet(0.0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setIsDistributed(boolean isDistributed) {
        if (isDistributed) {
            mBinding.replayToggle.setToggleOn(true);
        } else {
            mBinding.replayToggle.setToggleOff(true);
        }
    }
}

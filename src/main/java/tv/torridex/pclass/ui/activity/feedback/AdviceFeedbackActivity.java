/*
 * Hosts the feedback form: it creates its view model with itself as the callback, binds that model
 * into the layout and supplies the layout id, so the screen's logic lives in the view model.
 */
package tv.torridex.pclass.ui.activity.feedback;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActAdviceFeedbackBinding;

/**
 * 意见反馈
 */
@Route(path = "/ui/AdviceFeedback")
public class AdviceFeedbackActivity extends AppActivity<AdviceFeedbackViewModel, ActAdviceFeedbackBinding> {

    @Override
    protected AdviceFeedbackViewModel getViewModel() {
        return new AdviceFeedbackViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_advice_feedback;
    }
}

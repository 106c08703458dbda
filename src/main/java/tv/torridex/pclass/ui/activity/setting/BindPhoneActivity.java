/*
 * Activity at route "/ui/BindPhone" that shows act_bind_phone and hands the injected CAN_SKIP flag
 * to both its BindPhoneViewModel and the layout binding. It also acts as the view model's
 * BindPhoneCallback, switching the password field between masked and plain display when asked.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.BindPhoneCallback;
import tv.torridex.pclass.databinding.ActBindPhoneBinding;

@Route(path = "/ui/BindPhone")
public class BindPhoneActivity extends AppActivity<BindPhoneViewModel, ActBindPhoneBinding>
        implements BindPhoneCallback {
    public static final String CAN_SKIP = "CAN_SKIP";

    @Autowired(name = CAN_SKIP)
    boolean canSkip;

    @Override
    protected BindPhoneViewModel getViewModel() {
        // canSkip goes into the view model constructor on the next line, so injection has to
        // happen here. If it ran later, for example in initData, the constructor would receive the
        // field's default false.
        ARouter.getInstance().inject(this);

        return new BindPhoneViewModel(mContext, this,canSkip);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Window.setStatusBarColor exists only from API 21, so older devices keep whatever the
        // base setStatusBar applied.
        if (Build.VERSION.SDK_INT >= 21) {
            (getWindow()).setStatusBarColor(getResources().getColor(R.color.bg_activity_new));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mBinding.setCanSkip(canSkip);
    }

    @Override
    public void changePasswordInputMethod(boolean isPasswordVisible, String password) {
        mBinding.etPassword.requestFocus();

        // The transformation is switched before the empty check, so the mask toggles even when
        // nothing has been typed yet.
        if (isPasswordVisible) {
            mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // For an empty or null password the method stops here, after focusing the field and
        // switching its display.
        if (TextUtils.isEmpty(password))
            return;
        // The text is set again and the caret is moved to its end. For example, a 6-character
        // password gets selection 6, so the cursor does not jump to the start when the
        // transformation changes.
        mBinding.etPassword.setTextKeepState(password, TextView.BufferType.EDITABLE);
        mBinding.etPassword.setSelection(password.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_phone;
    }
}

/*
 * Account screen opened through the router. In initData, the router first fills mAccountType from
 * the launching intent; the activity then passes it to the view model, binds the layout and
 * requests the Wi-Fi state permission. The view model calls back into changePasswordInputMethod to
 * switch the password field between plain and masked text while keeping any existing entry.
 */
package tv.torridex.pclass.ui.activity.account;

import android.Manifest;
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
import tv.torridex.pclass.callback.AccountCallback;
import tv.torridex.pclass.databinding.ActAccountBinding;

@Route(path = "/ui/Account")
public class AccountActivity extends AppActivity<AccountViewModel, ActAccountBinding>
        implements AccountCallback {
    @Autowired(name = "mAccountType")
    String mAccountType;

    @Override
    protected AccountViewModel getViewModel() {
        return new AccountViewModel(mContext, this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // setStatusBarColor exists only from API 21, so older devices keep whatever the base class
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_activity));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the next line, otherwise the view model receives a null account type.
        ARouter.getInstance().inject(this);
        mViewModel.mAccountType = mAccountType;
        mBinding.setViewModel(mViewModel);
        // The permission result is not observed; subscribing only starts the request.
        mRxPermissions.requestEach(Manifest.permission.ACCESS_WIFI_STATE).subscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_account;
    }

    /**
     * 切换显示输入密码的状态
     *
     * @param hasPermission ：是否明文显示密码
     * @param password      ：当前密码
     */
    @Override
    public void changePasswordInputMethod(boolean hasPermission, String password) {
        // Focuses the field first so the selection set below applies to it.
        mBinding.etPassword.requestFocus();
        if (hasPermission) {
            mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // With an empty or null password only the masking changes, and restoring the text and
        // cursor is skipped.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        mBinding.etPassword.setTextKeepState(password, TextView.BufferType.EDITABLE);
        // Puts the cursor after the last character, for example at index 6 for "abc123".
        mBinding.etPassword.setSelection(password.length());
    }

}

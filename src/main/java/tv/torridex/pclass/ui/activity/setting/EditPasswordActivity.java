/*
 * Activity at route "/ui/EditPassword" that shows act_edit_password, binds an
 * EditPasswordViewModel, and serves as that view model's UpdatePasswordCallback. The type code
 * that comes with each callback picks which of three password fields (old, new or confirm) changes
 * between masked and plain display.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.UpdatePasswordCallback;
import tv.torridex.pclass.databinding.ActEditPasswordBinding;

@Route(path = "/ui/EditPassword")
public class EditPasswordActivity extends AppActivity<EditPasswordViewModel, ActEditPasswordBinding>
        implements UpdatePasswordCallback {
    @Override
    protected EditPasswordViewModel getViewModel() {
        return new EditPasswordViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void changePasswordInputMethod(Boolean isPasswordVisible, String password, int type) {
        EditText editText = null;
        // The type values are EditPasswordViewModel's OLD (1), NEW (2) and CONFIRM (3). Any other
        // value leaves editText null, and the method then does nothing.
        switch (type) {
            case EditPasswordViewModel.OLD:
                editText = (mBinding).etPasswordOrigin;
                break;

            case EditPasswordViewModel.NEW:
                editText = (mBinding).etPasswordNew1;
                break;

            case EditPasswordViewModel.CONFIRM:
                editText = (mBinding).etPasswordNew2;
                break;
        }

        if (editText != null) {
            editText.requestFocus();
            // isPasswordVisible is a Boolean that gets unboxed here, so it must not be null.
            if (isPasswordVisible) {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // If the password is empty or null, only the focus and display mode change.
            if (TextUtils.isEmpty(password))
                return;
            // The current text is set again and the caret is placed at its end. For example, an
            // 8-character password ends with selection 8, which keeps the cursor after the last
            // character once the mask changes.
            editText.setTextKeepState(password, TextView.BufferType.EDITABLE);
            editText.setSelection(password.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_password;
    }
}

/*
 * Login screen registered at route "/ui/Login" and backed by LoginViewModel through data binding.
 * initData injects the optional mUsername extra, binds the view model, pre-fills the phone field
 * when it is valid, and requests permissions. Each resume tears down both MQTT clients. UMShareAPI
 * receives activity results and is released on destroy. As LoginCallback it carries out the view
 * model's requests to toggle password visibility and place the username cursor.
 */
package tv.torridex.pclass.ui.activity.account;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.LoginCallback;
import tv.torridex.pclass.common.mqtt.ContestMqtt;
import tv.torridex.pclass.common.mqtt.Mqtt;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.databinding.ActLoginBinding;

@Route(path = "/ui/Login")
public class LoginActivity extends AppActivity<LoginViewModel, ActLoginBinding> implements LoginCallback {

    /**
     * Filled from the "mUsername" extra by the generated injector when inject(this) runs in
     * initData, so it is null before that call.
     */
    @Autowired(name = "mUsername")
    String mUsername;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected LoginViewModel getViewModel() {
        return new LoginViewModel(mContext, this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_activity));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        adaptiveKeyboard2(mBinding.scrollView,mBinding.content,null,mBinding.service);

        //注入
        ARouter.getInstance().inject(this);
        //输入框禁止编辑，防止弹出输入法
        ActivityUtils.forbidEdit(mBinding.etPassword);
        mBinding.setViewModel(mViewModel);

        // Only a number that CommonUtils accepts is copied into the view model and shown with the
        // cursor at its end; otherwise the field keeps its default.
        if (CommonUtils.isValidPhone(mUsername)) {
            mViewModel.usernameField.set(mUsername);
            changeUsernameInputSelection(mUsername);

        }

        //申请权限
        mRxPermissions.request(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            // When the request reports the permissions as not granted,
            // PermSettingUtils.checkMobile is called with the activity context.
            if (!granted) {
                PermSettingUtils.checkMobile(mContext);

            }
        });

    }


    @Override
    protected boolean isExitEnabled() {
        return true;
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each client is disconnected only if it is connected, but removeClient runs every time,
        // so every resume of the login screen clears both the Mqtt and the ContestMqtt client.
        if (Mqtt.getInstance().isConnected())
            Mqtt.getInstance().disconnect();
        Mqtt.getInstance().removeClient();

        if (ContestMqtt.getInstance().isConnected())
            ContestMqtt.getInstance().disconnect();
        ContestMqtt.getInstance().removeClient();
    }

    //--------------------------------------------数据绑定方法start---------------------------------------//

    @Override
    public void changePasswordInputMethod(boolean isVisible, String password) {
        // Focus moves to the password field before the transformation changes, whether or not any
        // text was typed.
        mBinding.etPassword.requestFocus();
        if (isVisible)
            mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // With no text, only the transformation changes; there is nothing to restore or place a
        // cursor after.
        if (TextUtils.isEmpty(password))
            return;

        //保留输入内容
        mBinding.etPassword.setTextKeepState(password, TextView.BufferType.EDITABLE);
        // The cursor goes after the last character, for example position 6 for "abc123", so that
        // after the toggle the field shows the restored text with the cursor at its end.
        mBinding.etPassword.setSelection(password.length());

    }

    @Override
    public void changeUsernameInputSelection(String username) {
        if (TextUtils.isEmpty(username))
            return;

        //保留输入内容
        mBinding.etUsername.setTextKeepState(username);
        // The cursor goes to the end of the pre-filled number, for example position 11 for an
        // 11-digit phone number.
        mBinding.etUsername.setSelection(username.length());

    }

    //--------------------------------------------数据绑定方法end---------------------------------------//

}

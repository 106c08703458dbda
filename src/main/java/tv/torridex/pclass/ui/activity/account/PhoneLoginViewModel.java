/*
 * Drives phone-number login with an SMS code. smscodeCommand checks the number, starts a 60-second
 * countdown shown in labelTimerField and requests a code of type loginPhone. loginCommand checks
 * the number and the code, clears stored info and posts both as JSON. A successful login sets the
 * push alias, saves the token, opens /ui/Main and, on arrival, finishes both LoginActivity and
 * this page; responses with a nonzero code are shown as toasts. onDestroy cancels a countdown that
 * is still running.
 */
package tv.torridex.pclass.ui.activity.account;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.user.LoginInfo;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.ActivityManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PhoneNumWatcher;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class PhoneLoginViewModel extends ActivityViewModel {

    /**
     * True while a countdown runs and false once it finishes; onDestroy reads it to decide whether
     * to cancel the timer.
     */
    public ObservableBoolean labelTimerEnabled = new ObservableBoolean();
    public ObservableField<String> usernameField = new ObservableField<>();
    public ObservableField<String> smscodeField = new ObservableField<>();
    public ObservableField<String> labelTimerField = new ObservableField<>(mContext.getString(R.string.str_label_getsmscode));

    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long p1) {
            // Shows the remaining time in whole seconds, e.g. 42350 ms left shows 42 in the retry
            // text.
            labelTimerField.set(String.format(mContext.getString(R.string.str_account_format_retry), p1 / 1000));
            labelTimerEnabled.set(true);
        }

        @Override
        public void onFinish() {
            labelTimerField.set(mContext.getString(R.string.str_label_getsmscode));
            labelTimerEnabled.set(false);
        }
    };
    public ReplyCommand loginCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());

        String phone = usernameField.get();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.str_username_empty);
            return;
        } else {
            // A number that fails isMobileNO is rejected only when it is shorter than 11
            // characters; a longer non-matching string goes on to the code check.
            if (!PhoneNumWatcher.isMobileNO(phone)) {
                if (phone.length() < 11) {
                    ToastUtils.show("无效手机号码");
                    return;
                }
            }
        }
        String smscode = smscodeField.get();

        if (CommonUtils.checkInvalidSmsCode(smscode)) return;

        // Stored info is cleared before the request is sent, so it is gone whether or not the
        // login succeeds.
        Pclass.clearInfo();
        showLoading();
        phoneLogin(phone, smscode);
    };

    private void phoneLogin(String phone, String smscode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", smscode);

        // The body is a JSON object with phone and code keys, posted under the phoneCode login
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance().user_login_POST("phoneCode", requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(stringResult -> {
                    dismissLoading();
                    LoginInfo l = JsonUtils.parseObject(stringResult, LoginInfo.class);
                    if (l.getCode() == 0) {
                        // The alias uses the uid from the stored user info and is set before the
                        // new token is saved.
                        JPushInterface.setAlias(AppApplication.getAppContext(), 1, DBUtils.getInstance().getUserInfo().getUid());
                        DBUtils.getInstance().saveToken(l.getData());
                        ARouter.getInstance()
                                .build("/ui/Main")
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation(mContext, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        // The login entry page and this page are finished only
                                        // once navigation has reached the main screen.
                                        ActivityManager.getInstance().finishInstance(LoginActivity.class);
                                        finishPage();
                                    }
                                });
                    } else {
                        ToastUtils.show(l.getMsg());
                    }
                }, this::handleError));
    }

    public ReplyCommand smscodeCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        String phone = usernameField.get();

        if (!PhoneNumWatcher.isMobileNO(phone)) {
            // Unlike loginCommand there is no earlier emptiness check, so the null test here
            // guards the length call.
            if (phone == null || phone.length() < 11) {
                ToastUtils.show("无效手机号码");
                return;
            }
        }

        if (CommonUtils.checkInvalidPhone(phone)) return;



        // The countdown starts before the request is sent, so it runs even if the code request
        // fails.
        if (mCountDownTimer != null) mCountDownTimer.start();
        showLoading();
        getSmscodeParam(phone, "loginPhone");
    };

    public void getSmscodeParam(String phone, String type){
        addDispose(ApiEngine.getInstance().user_sms_getCode_GET(phone, type)
                .compose(SimpleTransformer.create())
                .subscribe(stringResult -> {
                    dismissLoading();
                    MessageInfo m = JsonUtils.parseObject(stringResult, MessageInfo.class);
                    // Only code 0 gives feedback; for other codes the loading dialog is dismissed
                    // with no message.
                    if (m.getCode() == 0) {
                        ToastUtils.show(R.string.str_hint_getsmscode_ok);
                    }
                }, this::handleError));
    }

    public PhoneLoginViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled only while it is counting, then set to null, which smscodeCommand
        // checks before starting it.
        if (labelTimerEnabled.get()) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}

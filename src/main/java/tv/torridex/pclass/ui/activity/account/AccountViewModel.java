/*
 * Drives the register and forgot-password screen, with one view model serving both flows, chosen
 * by mAccountType. The bound fields hold the form input, and the ReplyCommand fields are invoked
 * from the layout. The SMS command starts a 60-second countdown on the button label and requests a
 * code. The submit command validates the input and calls register or forgetPWD. A successful
 * registration chains into login, which stores the token, opens the main screen and closes both
 * LoginActivity and this page.
 */
package tv.torridex.pclass.ui.activity.account;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.user.LoginInfo;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.AccountCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.ActivityManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.common.util.PhoneNumWatcher;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * ================================================
 * 注册\找回密码 页面
 */

public class AccountViewModel extends ActivityViewModel<AccountCallback> {

    /**
     * Left empty until onCreate copies in the title and action-button text that match
     * mAccountType.
     */
    public ObservableField<String> titleField = new ObservableField<>("");
    public ObservableField<String> actionField = new ObservableField<>("");
    public ObservableField<String> usernameField = new ObservableField<>("");
    public ObservableField<String> passwordField = new ObservableField<>("");
    public ObservableField<String> smscodeField = new ObservableField<>("");
    /**
     * Text of the get-code label; the countdown overwrites it with the retry format and restores
     * this string when the countdown completes.
     */
    public ObservableField<String> labelTimerField = new ObservableField<>(mContext.getString(R.string.str_label_getsmscode));
    /**
     * Set true when the countdown subscribes and false when it completes, so it is true exactly
     * while a countdown is running.
     */
    public ObservableBoolean labelTimerEnabled = new ObservableBoolean();

    /**
     * Must be assigned before onCreate, because switching on a null String throws
     * NullPointerException. Only "register" and "forgotPwd" are handled; any other value leaves
     * the labels empty and makes accountCommand do nothing.
     */
    public String mAccountType;

    public AccountViewModel(Context context, AccountCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        switch (mAccountType) {
            case "register":
                titleField.set(mContext.getString(R.string.str_account_title_register));
                actionField.set(mContext.getString(R.string.str_account_label_register));
                break;

            case "forgotPwd":
                titleField.set(mContext.getString(R.string.str_account_title_forgetpwd));
                actionField.set(mContext.getString(R.string.str_account_label_passwordupdate));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //--------------------------------------------数据绑定变量start---------------------------------------//

    final int Page_GetSmsCode = 0x01;
    final int Page_UpdatePwd = 0x02;

    /**
     * Selects which step is shown: the code-entry step at start, or the password step once
     * nextStepCommand passes its checks. preStepCommand returns to the code-entry step.
     */
    public ObservableInt currentPage = new ObservableInt(Page_GetSmsCode);

    /**
     * Advances to the password step only after the phone number passes isMobileNO and CommonUtils
     * does not report the SMS code invalid. No server check is made here.
     */
    public ReplyCommand nextStepCommand = () -> {
        String phoneNumber = usernameField.get();

        if (!PhoneNumWatcher.isMobileNO(phoneNumber)) {
            ToastUtils.show("无效手机号码");
            return;
        }

        if (CommonUtils.checkInvalidSmsCode(smscodeField.get())) return;

        currentPage.set(Page_UpdatePwd);
    };

    public ReplyCommand backLoginCommand = () -> {
        finishPage();
    };

    public ReplyCommand smscodeCommand = () -> {
        String phone = usernameField.get();
        if (CommonUtils.checkInvalidPhone(phone)) return;


        // interval emits 0, 1, 2, … one second apart from time zero, and take(61) stops after the
        // value 60. The map turns these into 60, 59, … 0, so the label shows 60 down to 0 over
        // about a minute. Completion then restores the original text. The Disposable is registered
        // through addDispose.
        addDispose(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(SimpleTransformer.create())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        labelTimerEnabled.set(true);
                    }
                })
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   labelTimerField.set(String.format(mContext.getString(R.string.str_account_format_retry), aLong));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   labelTimerField.set(mContext.getString(R.string.str_label_getsmscode));
                                   labelTimerEnabled.set(false);

                               }
                           })
        );
        // The code request goes out right after the countdown subscribes; the loading indicator is
        // dismissed in getSmscodeParam when the response arrives.
        showLoading();
        getSmscodeParam(phone, mAccountType);
    };

    public ReplyCommand protocolCommand = () -> {
        goProtocolPage();
    };

    /**
     * Checks the phone with isMobileNO, then rejects an empty password, then applies
     * CommonUtils.checkInvalidPassword. The SMS code is passed on as entered.
     */
    public ReplyCommand accountCommand = () -> {
        String username = usernameField.get();
        String password = passwordField.get();
        String smscode = smscodeField.get();

        if (!PhoneNumWatcher.isMobileNO(username)) {
            ToastUtils.show("无效手机号码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }

        if (CommonUtils.checkInvalidPassword(password)) return;

        switch (mAccountType) {
            case "register":
                showLoading();
                register(username, smscode, password);
                break;

            case "forgotPwd":
                showLoading();
                // forgetPWD takes its arguments in the order password, code, phone, unlike
                // register's phone, code, password.
                forgetPWD(password, smscode, username);
                break;
            default:
                break;
        }
    };
    public ReplyCommand preStepCommand = () -> currentPage.set(Page_GetSmsCode);


    /**
     * Hands the toggle state and the current password text to the activity, which swaps the
     * transformation method and puts the text back.
     */
    public ResponseCommand<Boolean> passwordVisibleCommand = visible -> {
        mCallback.changePasswordInputMethod(visible, passwordField.get());
    };

    //--------------------------------------------数据绑定变量end-----------------------------------------//


    //--------------------------------------------网络请求相关方法start---------------------------------------//

    private void login(String phone, String password) {
        // Sends the phone number and the MD5 hash of the password as JSON to the "phonePwd" login
        // endpoint; register and forgetPWD hash the password the same way.
        Map<String, String> info = new HashMap<>();
        info.put("phone", phone);
        info.put("pwd", MD5Util.getMD5(password));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(info));


        addDispose(ApiEngine.getInstance()
                .user_login_POST("phonePwd", body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();
                    LoginInfo info1 = JsonUtils.parseObject(result, LoginInfo.class);
                    // A non-zero code means failure: the server message is shown and no token is
                    // saved.
                    if (info1.getCode() != 0) {
                        ToastUtils.show(info1.getMsg());
                        return;
                    }

                    // The token is stored before navigating, so the main screen opens with it
                    // already saved.
                    DBUtils.getInstance().saveToken(info1.getData());

                    ARouter.getInstance().build("/ui/Main")
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation(mContext, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    // Runs only once navigation arrives, closing both the login
                                    // screen beneath this one and this page, so that back from
                                    // Main does not return to either.
                                    ActivityManager.getInstance().finishInstance(LoginActivity.class);
                                    finishPage();
                                }
                            });
                }, this::handleError));
    }

    /**
     * 注册
     *
     * @param phone   电话号码
     * @param smscode 验证码
     * @param pwd     密码
     */
    public void register(String phone, String smscode, String pwd) {
        Map<String, String> info = new HashMap<>();
        info.put("phone", phone);
        info.put("code", smscode);
        info.put("pwd", MD5Util.getMD5(pwd));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(info));

        addDispose(ApiEngine.getInstance()
                .user_register_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    MessageInfo info1 = JsonUtils.parseObject(result, MessageInfo.class);
                    // On code 0 the loading indicator stays up and login runs with the current
                    // field values rather than the method's arguments. On any other code the
                    // indicator is dismissed and the server message is shown.
                    if (info1.getCode() == 0) {
                        ToastUtils.show(R.string.str_account_hint_register_ok);
                        showLoading();
                        login(usernameField.get(), passwordField.get());
                    } else {
                        dismissLoading();
                        ToastUtils.show(info1.getMsg());
                    }

                }, this::handleError));
    }

    /**
     * 找回密码
     *
     * @param pwd     新密码
     * @param smscode 验证码
     * @param phone   电话号码
     */
    public void forgetPWD(String pwd, String smscode, String phone) {
        Map<String, String> info = new HashMap<>();
        info.put("phone", phone);
        info.put("code", smscode);
        info.put("pwd", MD5Util.getMD5(pwd));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(info));

        addDispose(ApiEngine.getInstance()
                .user_password_forget_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    MessageInfo info1 = JsonUtils.parseObject(result, MessageInfo.class);
                    // The indicator is dismissed before the code is checked, so it closes in both
                    // branches. Only code 0 closes the page.
                    dismissLoading();
                    if (info1.getCode() == 0) {
                        ToastUtils.show(R.string.str_account_hint_pwdupdate_ok);
                        finishPage();
                    } else {
                        ToastUtils.show(info1.getMsg());
                    }
                }, this::handleError));
    }

    /**
     * 校验验证码
     *
     * @param smscode 验证码
     * @param phone   电话号码
     * @param type    短信验证码类型
     */
    public void checkSmscodeParam(String smscode, String phone, String type) {
        // Any successful emission moves to the password step; the response body is not inspected.
        addDispose(ApiEngine.getInstance()
                .user_sms_verifyCode_POST(smscode, phone, type)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();
                    currentPage.set(Page_UpdatePwd);
                }, this::handleError));
    }

    /**
     * 获取验证码
     *
     * @param phone 电话号码
     * @param type  短信验证码类型
     */
    public void getSmscodeParam(String phone, String type) {
        addDispose(ApiEngine.getInstance()
                .user_sms_getCode_GET(phone, type)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();
                    MessageInfo info = JsonUtils.parseObject(result, MessageInfo.class);
                    // Only code 0 produces a toast; for other codes the response is dropped
                    // silently, while the countdown already started keeps running.
                    if (info.getCode() == 0) {
                        ToastUtils.show(R.string.str_hint_getsmscode_ok);
                    }
                }, this::handleError));
    }


    //--------------------------------------------网络请求相关方法end---------------------------------------//
}

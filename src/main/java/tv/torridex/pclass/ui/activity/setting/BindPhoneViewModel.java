/*
 * Drives a screen that binds a mobile number to the user's account, optionally with a password and
 * a nickname, and then refreshes the stored user profile. Commands bound from the layout check the
 * phone field first. smscodeCommand starts a 60-second countdown on the button label while it
 * requests a code. bindCommand and doneCommand each send a PUT with a JSON body and fetch the
 * profile only when the reply's code is 0, then pass it to handleUserinfo. That method saves the
 * profile and either opens the main screen or closes the page, depending on the canSkip flag given
 * at construction.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.callback.BindPhoneCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PhoneNumWatcher;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class BindPhoneViewModel extends ActivityViewModel<BindPhoneCallback> {

    /**
     * Page values held by pageState; preStepCommand moves back to Page_BindPhone.
     */
    public final int Page_BindPhone = 1;
    public final int Page_SettingPassword = 2;

    /**
     * Read only in handleUserinfo after a successful bind: true opens the main screen through
     * skipCommand, false finishes this page.
     */
    private final boolean mCanSkip;

    /**
     * Starts on Page_BindPhone; the overridden set stores the value through super before its
     * switch runs.
     */
    public ObservableInt pageState = new ObservableInt(Page_BindPhone) {
        @Override
        public void set(int value) {
            super.set(value);
            switch (value) {
                case Page_BindPhone:
                    break;

                case Page_SettingPassword:
                    break;
            }
        }
    };

    // 获取验证码按钮文字(倒计时60s)
    public ObservableField<String> labelTimerField = new ObservableField<>(
            mContext.getString(R.string.str_label_getsmscode));

    /**
     * Set true when the countdown is subscribed and false when it completes, so it tracks whether
     * a countdown is running.
     */
    public ObservableBoolean labelTimerEnabled = new ObservableBoolean();

    public ObservableField<String> phoneField = new ObservableField<>("");
    public ObservableField<String> passwordField = new ObservableField<>("");
    public ObservableField<String> smscodeField = new ObservableField<>("");
    public ObservableField<String> wxnumField = new ObservableField<>("");
    /**
     * Set once in onCreate from whether the stored user's phone is non-empty; stays false when no
     * user is stored.
     */
    public ObservableBoolean hasBindPhoneField = new ObservableBoolean(); //是否已经绑定了手机号

    /**
     * Passed as the type argument of the SMS code request.
     */
    private String mAccountType = "binding";

    public BindPhoneViewModel(Context context, BindPhoneCallback callback, boolean canSkip) {
        super(context, callback);
        mCanSkip = canSkip;
    }

    public ReplyCommand smscodeCommand = () -> {
        String phone = phoneField.get();
        if (!PhoneNumWatcher.isMobileNO(phone)) {
            ToastUtils.show("无效手机号码");
            return;
        }
        // interval emits 0 at once, then 1, 2 and so on each second; take(61) stops after 61
        // ticks, so the map gives 60 down to 0, e.g. tick 15 shows 45. On completion the label is
        // restored and the running flag is cleared.
        addDispose(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61)
                .compose(SimpleTransformer.create())
                .doOnSubscribe(disposable -> labelTimerEnabled.set(true))
                .map(aLong -> 60 - aLong)
                .subscribe(
                        aLong -> labelTimerField.set(
                                String.format(mContext.getString(R.string.str_account_format_retry), aLong)),
                        throwable -> {},
                        () -> {
                            labelTimerField.set(mContext.getString(R.string.str_label_getsmscode));
                            labelTimerEnabled.set(false);
                        }));

        // Sent right after the countdown is subscribed, so the countdown runs whatever the
        // request's outcome.
        getSmsCode(phone, mAccountType);
    };

    public ReplyCommand bindCommand = () -> {
        String phone = phoneField.get();
        if (!PhoneNumWatcher.isMobileNO(phone)) {
            ToastUtils.show("无效手机号码");
            return;
        }

        String smscode = smscodeField.get();
        // A true result from the check means the code is rejected and nothing is sent.
        if (CommonUtils.checkInvalidSmsCode(smscode))
            return;

        showLoading();
        Map map = new HashMap();
        map.put("code", smscode);
        map.put("phone", phone);
        // The bind reply is parsed on the main thread, the profile GET is switched to the io
        // scheduler, and the result returns to the main thread for handleUserinfo; errors at any
        // step go to handleError.
        addDispose(ApiEngine.getInstance().user_bindPhone_PUT(
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map)))
                .compose(SimpleTransformer.create())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(s, MessageInfo.class);
                    // Code 0 emits true, which triggers the profile fetch. Any other code shows
                    // the server message, hides the loading, and returns empty, so the chain
                    // completes without fetching and handleUserinfo is never called.
                    if (messageInfo.getCode() == 0)
                        ToastUtils.show(R.string.str_thirdpart_bind_success);
                    else {
                        ToastUtils.show(messageInfo.getMsg());
                        dismissLoading();
                        return Observable.<Boolean>empty();
                    }


                    return Observable.just(true);
                })
                .observeOn(Schedulers.io())
                .flatMap(o -> ApiEngine.getInstance()
                        .user_show_GET())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserinfo, this::handleError));
    };

    /**
     * 完成
     */
    public ReplyCommand doneCommand = () -> {
        String phone = phoneField.get();
        if (!PhoneNumWatcher.isMobileNO(phone)) {
            ToastUtils.show("无效手机号码");
            return;
        }

        String password = passwordField.get();
        if (CommonUtils.checkInvalidPassword(password))
            return;

        // password and wechatNick are added only when non-null. wxnumField starts as an empty
        // string, so the nickname and the "appWx" type are sent unless the field has been set to
        // null.
        String wxnick = wxnumField.get();
        Map map = new HashMap();
        map.put("phone", phone);
        if (password != null) {
            map.put("password", password);
        }
        if (wxnick != null) {
            map.put("wechatNick", wxnick);
            map.put("type", "appWx");
        }
        showLoading();
        addDispose(ApiEngine.getInstance().user_bindPhone_PUT(
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map)))
                .compose(SimpleTransformer.create())
                .flatMap(s -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(s, MessageInfo.class);
                    // Same branching as in bindCommand: only code 0 leads to the profile fetch.
                    if (messageInfo.getCode() == 0)
                        ToastUtils.show(R.string.str_thirdpart_bind_success);
                    else {
                        ToastUtils.show(messageInfo.getMsg());
                        dismissLoading();
                        return Observable.<Boolean>empty();
                    }


                    return Observable.just(true);
                })
                .observeOn(Schedulers.io())
                .flatMap(o -> ApiEngine.getInstance()
                        .user_show_GET())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserinfo, this::handleError));
    };

    public ReplyCommand preStepCommand = () -> pageState.set(Page_BindPhone);

    /**
     * Forwards the checkbox state and the current password text to the callback, which changes the
     * input method.
     */
    public ResponseCommand<Boolean> passwordVisibleCommand = isChecked -> mCallback.changePasswordInputMethod(isChecked, passwordField.get());

    /**
     * Opens the "/ui/Main" route with the enter animation; mNavFinishCallback comes from the base
     * class.
     */
    public ReplyCommand skipCommand = () -> ARouter.getInstance()
            .build("/ui/Main")
            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .navigation(mContext, mNavFinishCallback);

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the user cached in the local database, so the bound-phone flag reflects what was
        // stored before this screen opened.
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            String phone = userInfo.getPhone();
            hasBindPhoneField.set(!TextUtils.isEmpty(phone));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void handleUserinfo(String s) {
        // Parses the profile response. On code 0 the data is saved and the page moves on;
        // otherwise only the message is shown and the page stays open.
        UserInfoResultData result = JsonUtils.parseObject(s, UserInfoResultData.class);
        if (result.getCode() == 0) {
            Pclass.saveInfo(result.getData());
            if (mCanSkip)
                skipCommand.run();
            else
                finishPage();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    private void getSmsCode(String phone, String type) {
        // The loading shown here is dismissed in the success handler whatever the reply code;
        // failures go to handleError.
        showLoading();
        addDispose(ApiEngine.getInstance()
                .user_sms_getCode_GET(phone, type)
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {
                            MessageInfo messageInfo = JsonUtils.parseObject(s, MessageInfo.class);
                            dismissLoading();
                            if (messageInfo.getCode() == 0)
                                ToastUtils.show(R.string.str_hint_getsmscode_ok);
                            else
                                ToastUtils.show(messageInfo.getMsg());
                        }, this::handleError));
    }
}

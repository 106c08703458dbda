/*
 * Drives sign-in and account screens under Robolectric, with a backend that is started before and
 * stopped after each test. Each test sets view model fields or runs their commands, then follows
 * the started activity with Screens.next and reads the toast. Signed in and signed out are told
 * apart by whether DBUtils holds a token. The cases are a phone-code sign-in with sign-out from
 * the settings, a password sign-in after the settings request failed, changing the password and
 * phone, a refused third-party sign-in, and the handling of an expired session and a server error.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import backend.Backend;
import java.net.URI;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActAccountSecureBinding;
import tv.torridex.pclass.databinding.ActBindPhoneBinding;
import tv.torridex.pclass.databinding.ActEditPasswordBinding;
import tv.torridex.pclass.databinding.ActLoginBinding;
import tv.torridex.pclass.databinding.ActPhoneLoginBinding;
import tv.torridex.pclass.databinding.ActSystemSettingBinding;
import tv.torridex.pclass.ui.activity.account.LoginActivity;
import tv.torridex.pclass.ui.activity.account.PhoneLoginViewModel;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.activity.setting.AccountSecureActivity;
import tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel;
import tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel;
import tv.torridex.pclass.ui.activity.setting.EditPasswordViewModel;

/**
 * Job 2: signing in with a phone code or a third party, the account's password and phone, and
 * signing out, from the login and settings screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Job02SignInTest {
    /**
     * The account-security screen is expected to show this number masked, keeping the first three
     * and last four digits: 138****0201.
     */
    private static final String PHONE = "13800000201";

    @Before
    public void setUp() throws Exception {
        // Started for every test, so each test begins with its own backend run.
        Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    /**
     * Signs in through the API with the phonePwd method and sends the MD5 of the password, not the
     * password itself. blockingFirst waits for the answer and rethrows a failure, so a refused
     * login fails the calling test.
     */
    private static void login(String phone, String password) {
        ApiEngine.getInstance().user_login_POST("phonePwd", Screens.json("{\"phone\":\"" + phone + "\",\"pwd\":\""
                + MD5Util.getMD5(password) + "\"}")).blockingFirst();
    }

    /**
     * Presses the confirm-labelled button of the dialog ShadowDialog last saw, which is how the
     * sign-out confirmation is answered.
     */
    private static void confirm() {
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void phoneCodeSignInThenSignOutFromTheSettings() {
        // The account has to exist before the code is requested and used for it.
        Screens.register(PHONE);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forget-password and register entries and all three third-party rows must be on the
        // login screen.
        for (int entry : new int[] {R.string.str_account_title_forgetpwd, R.string.str_account_label_register,
                R.string.lay_row_wechat, R.string.lay_row_qq, R.string.lay_row_sina}) {
            assertNotNull(Screens.find(login, login.getString(entry)));
        }
        Screens.find(login, login.getString(R.string.lay_login_code)).performClick();
        Activity phoneLogin = Screens.next(login);
        PhoneLoginViewModel vm = Screens.<ActPhoneLoginBinding>binding(phoneLogin).getViewModel();
        vm.usernameField.set(PHONE);
        // The code request answers asynchronously, so the toast is polled with await rather than
        // asserted at once.
        vm.smscodeCommand.run();
        assertTrue(Screens.await(() -> "验证码已发送".equals(Screens.toast())));
        // The code is the one the backend issued for this phone.
        vm.smscodeField.set(Backend.smsCode(PHONE));
        vm.loginCommand.run();
        Activity main = Screens.next(phoneLogin);
        assertTrue(main instanceof MainActivity);
        assertNotNull(DBUtils.getInstance().getToken());

        Activity settings = Screens.open(main, "/ui/SystemSetting");
        Screens.<ActSystemSettingBinding>binding(settings).getViewModel().logoutCommand.run();
        // Sign-out waits on the confirmation dialog, and no screen follows until it is confirmed.
        confirm();
        Activity again = Screens.next(settings);
        assertTrue(again instanceof LoginActivity);
        assertNull(DBUtils.getInstance().getToken());
        // After sign-out the login screen is prefilled with the phone that was signed in.
        assertEquals(PHONE, Screens.<ActLoginBinding>binding(again).etUsername.getText().toString());
    }

    @Test
    public void passwordSignInGoesThroughWhenTheSettingsFailedToLoad() throws Exception {
        // The port is read from the saved server URL before the backend stops, so it can come back
        // at the address the app already uses.
        int port = URI.create(SPUtils.getInstance().getString(ApiEngine.KEY_SERVER)).getPort();
        Backend.stop(); // the server is out of reach while the login screen asks for its settings
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.settle();
        // A missing key shows that the failed settings request stored nothing.
        assertFalse(SPUtils.getInstance().contains("pclass_usePlainPwd"));

        Screens.startBackend(port); // the server is back when the user signs in
        Screens.register(PHONE);
        ActLoginBinding binding = Screens.binding(login);
        binding.getViewModel().usernameField.set(PHONE);
        binding.getViewModel().passwordField.set(Screens.PASSWORD);
        binding.getViewModel().loginCommand.run();
        // Sign-in must still reach the main screen without the settings.
        assertTrue(Screens.next(login) instanceof MainActivity);
        assertNotNull(DBUtils.getInstance().getToken());
    }

    @Test
    public void accountSecurityChangesThePasswordAndBindsAnotherPhone() {
        // Screens.signIn sets up the session directly, without the login screens.
        Screens.signIn(PHONE);
        Activity main = Screens.open(null, "/ui/Main");
        Screens.settle(); // the user's data arrives
        Activity settings = Screens.open(main, "/ui/SystemSetting");
        Screens.<ActSystemSettingBinding>binding(settings).getViewModel().pageCommand.accept("/ui/AccountSecure");
        Activity secure = Screens.next(settings);
        assertTrue(secure instanceof AccountSecureActivity);
        assertNotNull(Screens.find(secure, "138****0201"));
        AccountSecureViewModel account = Screens.<ActAccountSecureBinding>binding(secure).getViewModel();

        account.updatepwdCommand.accept("/ui/EditPassword");
        Activity edit = Screens.next(secure);
        EditPasswordViewModel pwd = Screens.<ActEditPasswordBinding>binding(edit).getViewModel();
        // The new passwords differ here, and the toast is asserted without awaiting, so this
        // refusal comes before any request.
        pwd.passwordOriginField.set("wrong123");
        pwd.passwordNew1Field.set("newpass123");
        pwd.passwordNew2Field.set("newpass124");
        pwd.doneCommand.run();
        assertEquals("两次输入的密码不一致", Screens.toast());
        pwd.passwordNew2Field.set("newpass123");
        pwd.doneCommand.run();
        // With matching new passwords the wrong original password goes to the server, so its
        // answer is awaited.
        assertTrue(Screens.await(() -> "原密码错误".equals(Screens.toast())));
        pwd.passwordOriginField.set(Screens.PASSWORD);
        pwd.doneCommand.run();
        // A successful change finishes the edit screen.
        assertTrue(Screens.await(edit::isFinishing));
        assertEquals("修改成功", Screens.toast());
        // Logging in with the new password through the API proves the server saved it.
        login(PHONE, "newpass123");

        account.updatephoneCommand.accept("/ui/BindPhone");
        Activity bind = Screens.next(secure);
        BindPhoneViewModel phone = Screens.<ActBindPhoneBinding>binding(bind).getViewModel();
        phone.phoneField.set("13800000202");
        phone.smscodeCommand.run();
        // The code is issued asynchronously, so the test waits until the backend has one for the
        // new phone.
        assertTrue(Screens.await(() -> Backend.smsCode("13800000202") != null));
        phone.smscodeField.set(Backend.smsCode("13800000202"));
        phone.bindCommand.run();
        assertTrue(Screens.await(bind::isFinishing));
        assertEquals("绑定成功", Screens.toast());
        login("13800000202", "newpass123"); // the account now goes by the new phone
    }

    @Test
    public void thirdPartySignInIsRefusedAndLeavesTheUserSignedOut() {
        ApiEngine.getInstance(); // built with the server setting, which the login screen clears
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActLoginBinding binding = Screens.binding(login);
        binding.getViewModel().wxLoginCommand.run();
        // With no such package installed, the tap stops at a toast.
        assertEquals("您还没有安装微信", Screens.toast());

        // Registering a package of that name with Robolectric's package manager lets the next tap
        // get past the installed check.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        binding.getViewModel().wxLoginCommand.run();
        // A dialog shows while the attempt runs, and it must be gone once pending work settles.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No token and no started screen show that the refused attempt left the user signed out.
        assertNull(DBUtils.getInstance().getToken());
        assertNull(Screens.next(login));
    }

    /** A view model of the app's base, to reach its handling of failed requests. */
    private static final class Screen extends ActivityViewModel<AppCallback> {
        Screen() {
            // The second argument is passed as null, and the test reaches only handleError.
            super(RuntimeEnvironment.getApplication(), null);
        }

        /**
         * Exposes the protected handleError and returns its boolean, which the test expects to be
         * true for a handled error.
         */
        boolean fail(Throwable error) {
            return handleError(error);
        }
    }

    @Test
    public void anExpiredSessionLeadsToSignInAndAServerErrorShowsItsMessage() {
        Screens.signIn(PHONE);
        // The session ends on the server while the token stays stored locally, so the next request
        // is refused.
        ApiEngine.getInstance().user_logout_POST().blockingFirst(); // the server forgets the session
        Activity main = Screens.open(null, "/ui/Main");
        // Opening the main screen with the refused session must lead to the login screen, show the
        // expired-login toast and clear the token.
        assertTrue(Screens.next(main) instanceof LoginActivity);
        assertEquals("登录已过期，请重新登录", Screens.toast());
        assertNull(DBUtils.getInstance().getToken());

        // Builds a Retrofit HttpException for a 400 whose JSON body carries code and msg, and
        // handleError must show msg as the toast.
        assertTrue(new Screen().fail(new HttpException(Response.error(400, ResponseBody.create(
                MediaType.parse("application/json"), "{\"code\":400,\"msg\":\"手机号或密码错误\"}")))));
        assertEquals("手机号或密码错误", Screens.toast());
    }
}

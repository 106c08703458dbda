/*
 * Signs in by password on LoginActivity through ApiEngine, against a Backend started locally for
 * each test. Setup points ApiEngine at that backend through SPUtils under KEY_SERVER. It then
 * registers PHONE using the SMS code the backend issued and an MD5 hash of the password. The test
 * first types a wrong password and expects the error toast with no saved token. After the click
 * throttle has passed, it types the right password and checks that the saved token gets PHONE's
 * data from user_show_GET. Every wait polls while idling the main looper.
 */
package tv.torridex.pclass.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Backend;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActLoginBinding;

/** Password sign-in from the login screen, through ApiEngine, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000002";

    @Before
    public void startBackend() throws Exception {
        // Each ServerSocket(0) lets the OS pick a free port. Both sockets close at the end of the
        // try block, so the backend can bind those ports.
        try (ServerSocket free = new ServerSocket(0); ServerSocket freeFtp = new ServerSocket(0)) {
            System.setProperty("backend.mqtt.port", String.valueOf(free.getLocalPort()));
            System.setProperty("backend.ftp.port", String.valueOf(freeFtp.getLocalPort()));
        }
        // The address Backend.start returns is stored where ApiEngine reads its server from, so
        // every later call reaches this backend.
        SPUtils.getInstance().putString(ApiEngine.KEY_SERVER, Backend.start(0));
        // A code must be requested for "register" first, because Backend.smsCode on the next line
        // reads the code issued to PHONE.
        ApiEngine.getInstance().user_sms_getCode_GET(PHONE, "register").blockingFirst();
        ApiEngine.getInstance().user_register_POST(RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + PHONE + "\",\"code\":\"" + Backend.smsCode(PHONE) + "\",\"pwd\":\""
                        + MD5Util.getMD5("secret123") + "\"}")).blockingFirst();
    }

    @After
    public void stopBackend() {
        // Clearing the port properties lets the next test pick fresh ports.
        Backend.stop();
        System.clearProperty("backend.mqtt.port");
        System.clearProperty("backend.ftp.port");
    }

    /**
     * Tries up to 100 times, sleeping 50 ms and then idling the main looper, so it waits about 5
     * seconds at most. On timeout it returns quietly and leaves the failure to the assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void signIn(ActLoginBinding binding, String password) throws InterruptedException {
        binding.etUsername.setText(PHONE);
        binding.etPassword.setText(password);
        // Child 5 of the content layout is the login button, so reordering that layout breaks this
        // lookup.
        binding.content.getChildAt(5).performClick(); // the login button
        // Stops on either outcome: a toast for a refusal or a saved token for a success.
        await(() -> ShadowToast.getLatestToast() != null || DBUtils.getInstance().getToken() != null);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> SPUtils.getInstance().contains("pclass_usePlainPwd")); // the server's settings arrived
        ActLoginBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        // Resetting the toast makes the later check read this attempt's toast. It also keeps await
        // from returning at once on an earlier toast.
        ShadowToast.reset();
        signIn(binding, "wrong1234");
        assertNull(DBUtils.getInstance().getToken());
        assertEquals("手机号或密码错误",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString());

        ShadowToast.reset();
        Thread.sleep(1100); // the button takes one click a second
        signIn(binding, "secret123");
        // Signed in: the saved token is the one the server hands the user's data out for.
        String me = ApiEngine.getInstance().user_show_GET().blockingFirst();
        // The data user_show_GET returns belongs to PHONE, which proves the stored token is the
        // registered user's.
        assertEquals(PHONE, JsonUtils.parseObject(me, UserInfoResultData.class).getData().getPhone());
    }
}

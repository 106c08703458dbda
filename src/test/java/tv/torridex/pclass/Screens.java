package tv.torridex.pclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Backend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import tv.torridex.pclass.bean.user.LoginInfo;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.ui.activity.speed.NetSpeedCheckViewModel;

/**
 * What the job tests and the start command share: the backend stand-in behind the app's own
 * server-address setting, a signed-in user, and screens opened the way the app opens them.
 */
public final class Screens {
    /**
     * The same password for every phone; it is sent only as its MD5 hash.
     */
    public static final String PASSWORD = "secret123";
    /**
     * Set by startBackend; server() and subscribers() need it.
     */
    private static String sServer;

    private Screens() {
    }

    /**
     * Starts the backend stand-in on a free port and the broker and FTP server on free ones too, for
     * the tests that don't use the app's own MQTT (which connects to port 1883): runs side by side
     * don't clash.
     */
    public static String startBackend() throws Exception {
        // Port 0 picks a free port; both sockets are closed at the end of the try, so the broker
        // and the FTP server can bind those ports.
        try (ServerSocket free = new ServerSocket(0); ServerSocket freeFtp = new ServerSocket(0)) {
            System.setProperty("backend.mqtt.port", String.valueOf(free.getLocalPort()));
            System.setProperty("backend.ftp.port", String.valueOf(freeFtp.getLocalPort()));
        }
        return startBackend(0);
    }

    public static void stopBackend() {
        Backend.stop();
        // Cleared so a later startBackend(int) does not reuse these ports.
        System.clearProperty("backend.mqtt.port");
        System.clearProperty("backend.ftp.port");
    }

    /** Starts the backend stand-in, the MQTT broker and the FTP server, and points the app at them. */
    public static String startBackend(int port) throws Exception {
        STARTED.clear(); // screens of an earlier test are not closed again
        String url = Backend.start(port);
        sServer = url;
        // The app reads its server address and the speed check's host and port from these
        // settings.
        SPUtils.getInstance().putString(ApiEngine.KEY_SERVER, url);
        SPUtils.getInstance().putString(NetSpeedCheckViewModel.KEY_SPEED_HOST, Backend.HOST);
        SPUtils.getInstance().putInt(NetSpeedCheckViewModel.KEY_SPEED_PORT, Backend.ftpPort());
        return url;
    }

    /** What the backend stand-in answers the signed-in user for a GET, past the app's 5-second response cache. */
    public static String server(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(sServer + path).openConnection();
        c.setRequestProperty("Authorization", DBUtils.getInstance().getToken());
        // The "\\A" delimiter makes next() return the whole body. An empty body throws
        // NoSuchElementException; a failed status throws IOException from getInputStream.
        try (InputStream in = c.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.next();
        }
    }

    /**
     * How many clients the broker has subscribed to the topic, as the backend stand-in counts them. A
     * message sent before the screen has subscribed is lost: the broker acknowledges a publish before
     * it keeps it for a later subscriber.
     */
    public static int subscribers(String topic) {
        try {
            // The topic is encoded as a query value. The answer is expected to hold the count as
            // an integer in "data".
            return new JsonParser().parse(server("/api/mqtt/online?topic=" + URLEncoder.encode(topic, "UTF-8")))
                    .getAsJsonObject().get("data").getAsInt();
        } catch (IOException e) {
            // Unchecked, so this can be called from a BooleanSupplier given to await.
            throw new UncheckedIOException(e);
        }
    }

    /** Registers the phone number with the password, using the SMS code the stand-in sent. */
    public static void register(String phone) {
        ApiEngine.getInstance().user_sms_getCode_GET(phone, "register").blockingFirst();
        ApiEngine.getInstance().user_register_POST(json("{\"phone\":\"" + phone + "\",\"code\":\""
                + Backend.smsCode(phone) + "\",\"pwd\":\"" + MD5Util.getMD5(PASSWORD) + "\"}")).blockingFirst();
    }

    /** Registers the phone number, signs in with the password and keeps the token, as LoginViewModel does. */
    public static void signIn(String phone) {
        register(phone);
        logIn(phone);
    }

    /** Signs a registered phone number in with the password and keeps the token, as LoginViewModel does. */
    public static void logIn(String phone) {
        String answer = ApiEngine.getInstance().user_login_POST("phonePwd", json("{\"phone\":\"" + phone
                + "\",\"pwd\":\"" + MD5Util.getMD5(PASSWORD) + "\"}")).blockingFirst();
        LoginInfo info = JsonUtils.parseObject(answer, LoginInfo.class);
        // The token is taken from "data"; server() sends it in later requests.
        DBUtils.getInstance().saveToken(info.getData());
    }

    /** The system binds the downloader's service for the courseware list: Robolectric is handed its binder. */
    public static void bindDownloadService() {
        // The service is created in this process, and its binder is handed to the shadow so that
        // bindService receives it.
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(
                RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), downloads);
    }

    public static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    /** Runs the main looper until the condition holds, for up to 10 seconds. */
    public static boolean await(BooleanSupplier done) {
        // 200 rounds of 50 ms is about 10 seconds of sleep, plus the time the looper takes. A
        // condition that holds after an idle returns without sleeping.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // False on timeout; the caller decides whether that fails.
        return false;
    }

    /** Lets the screen's requests and messages come in: runs the main looper for a second. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            // await with a condition that is always true idles the looper once and returns at
            // once.
            await(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle for anything that came in during the final sleep.
        await(() -> true);
    }

    /** Opens the screen of an ARouter path from the given screen, as the app's navigation does. */
    public static Activity open(Activity from, String path) {
        ARouter.getInstance().build(path).navigation(from);
        // Waits for the intent the navigation recorded and starts that screen.
        return next(from);
    }

    /** Opens the screen of an ARouter path from none and lets its requests come in. */
    public static Activity open(String path) {
        // With no screen to start from, only the path decides what opens.
        Activity screen = open(null, path);
        settle();
        return screen;
    }

    /**
     * Kept in start order, so closeScreens can walk it backwards.
     */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * Closes the screens that next() started, last first, as leaving them would: their timers,
     * polls and connections end with them instead of running on into later tests.
     */
    public static void closeScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            // Pause, stop, destroy: the order a resumed screen goes through when it is left.
            STARTED.get(i).pause().stop().destroy();
        }
        // Cleared so a second call does not close the same screens again.
        STARTED.clear();
    }

    /** Has closeScreens close a screen that the test built itself, as it closes those next() started. */
    public static Activity track(ActivityController<? extends Activity> screen) {
        STARTED.add(screen);
        return screen.get();
    }

    /** Starts the next screen the app asked for (waiting for it), or gives null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent;
        do {
            // If the wait times out, this gives null, the loop ends and next returns null.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // system screens (a permission request) are passed over
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())));
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through create, start and resume to visible.
            ActivityController<? extends Activity> started = Robolectric.buildActivity(screen, intent).setup();
            STARTED.add(started);
            return started.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data binding of the screen's layout. */
    public static <T extends ViewDataBinding> T binding(Activity screen) {
        // The first child of the content view is the root that the screen's setContentView bound;
        // a screen without a binding gives null.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The text of the app's latest toast (ToastUtils), or null. */
    public static String toast() {
        // Expects the app's toast layout with R.id.toastMessage; the latest toast is checked once
        // for null and read again.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
    }

    /** The shown view whose text is the given one, or null. */
    public static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches exact characters only, ignoring spans; the first match in depth-first order
        // wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text that the screen shows, one line a view. */
    public static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Includes subclasses such as buttons and text fields.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped, so the output has no blank lines.
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Three Robolectric tests of app parts that run with no screen open. The first test drives the
 * shadow ConnectivityManager into a no-network state and then a mobile-connected state. After each
 * change it broadcasts CONNECTIVITY_ACTION and lets Screens.settle run the main looper, then
 * checks the booleans posted under "Token_Network_Changed". The second test round-trips a nested
 * QuizStream through the SerializationService that ARouter hands out, by both of its parse
 * methods. The third starts DownloadService with an apk address on the local machine and checks
 * that no notification was posted and no activity was started.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.service.DownloadService;

/** Background parts: network changes, ARouter's JSON service, the app-store update check. */
@RunWith(RobolectricTestRunner.class)
public class Job15BackgroundTest {
    /**
     * Replaces the shadow ConnectivityManager's NetworkInfo for one network type. The detailed
     * state is CONNECTED on every call, so only the State argument differs between the calls
     * below.
     */
    private static void network(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, state));
    }

    @Test
    public void networkChangesReachTheApp() {
        List<Boolean> heard = new ArrayList<>();
        Messager.getDefault().register(this, "Token_Network_Changed", Boolean.class, heard::add);
        // Both Wi-Fi and mobile are set to disconnected, so the first broadcast should report
        // false.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Running the main looper here delivers the first report before the state changes again;
        // without it, both reports could see the connected state.
        Screens.settle();
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.settle();
        Messager.getDefault().unregister(this);
        // Each broadcast must yield exactly one message. A missing, repeated or extra report
        // changes this string.
        assertEquals("[false, true]", heard.toString());
    }

    @Test
    public void arouterCarriesObjectsAsJson() {
        // ARouter looks up the SerializationService implementation by its interface.
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        QuizStream race = new QuizStream();
        race.stream = new QuizStream.Stream();
        race.stream.quizRace = new QuizStream.Stream.QuizRace();
        race.stream.quizRace.awards = 500;
        race.award = new QuizStream.Award();
        race.award.awards = 1.5f;
        QuizStream back = json.parseObject(json.object2Json(race), new TypeToken<QuizStream>() {}.getType());
        assertEquals(500, back.stream.quizRace.awards);
        // A delta of 0 works because 1.5 is exactly representable as a float, so an exact match is
        // required.
        assertEquals(1.5f, json.json2Object(json.object2Json(race), QuizStream.class).award.awards, 0);
    }

    @Test
    public void theAppStoreCheckFindsNothingNewAndDownloadsNothing() {
        Intent upgrade = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        upgrade.putExtra("apkurl", "http://127.0.0.1:9/pclass.apk");
        // Runs onCreate and then onStartCommand with flags 0 and startId 1, as the system would on
        // one startService call.
        Robolectric.buildService(DownloadService.class, upgrade).create().startCommand(0, 1);
        Screens.settle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty notification list and no started activity show that the service neither
        // reported a download nor opened anything.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Robolectric tests that run an anchor's live session against a backend started for each test.
 * setUp signs in, saves the user, grants camera and microphone, and creates a course through the
 * API. It then runs the speed check, picks the top quality and submits, landing on the record
 * screen, and waits until that screen's chat is connected. Each test then works on the record
 * screen and its view model, both kept in fields. tearDown closes the screens, drops the Mqtt
 * client and only then stops the backend, so the next test starts with a new backend and no chat
 * client left over.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import backend.Backend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResultData;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.audio.RemoteAudioController;
import tv.torridex.pclass.common.audio.RemoteAudioProcessor;
import tv.torridex.pclass.common.mqtt.Mqtt;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActRecordBinding;
import tv.torridex.pclass.databinding.NetSpeedCheckBinding;
import tv.torridex.pclass.ui.activity.record.RecordActivity;
import tv.torridex.pclass.ui.activity.record.RecordViewModel;
import tv.torridex.pclass.ui.activity.speed.NetSpeedCheckViewModel;
import tv.torridex.recorder.configuration.CameraConfiguration;
import tv.torridex.recorder.configuration.VideoConfiguration;

/** Job 7: an anchor's live, from the net speed check to the record screen, with its chat and co-host calls. */
@RunWith(RobolectricTestRunner.class)
public class Job07LiveTest {
    /**
     * The signed-in user as the server returns it; the co-host test sends its uid as the rtc_uuid.
     */
    private UserInfo me;
    /**
     * The course created in setUp; its stream id, chat url, chat channel and title feed the speed
     * check route and the status lookups.
     */
    private StreamShowResult course;
    private RecordActivity record;
    /**
     * The record screen's view model, read from its binding; tests poll its observable fields.
     */
    private RecordViewModel vm;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend(0); // the record screen's chat connects to the broker on 1883
        Screens.signIn("13800000701");
        me = JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(), UserInfoResultData.class).getData();
        Pclass.saveInfo(me);
        // Granted before any screen opens, because the record screen uses the camera and
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // The returned data is the only source of the stream id that the push address, the status
        // calls and the chat topic use below.
        course = JsonUtils.parseObject(ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"今晚直播\","
                + "\"series\":\"single\",\"scope\":\"public\",\"startTime\":\"2030-01-01 20:00:00\"}")).blockingFirst(),
                StreamShowResultData.class).getData();

        // the stand-in's FTP server takes the 2 MB upload: the speed measured is shown and suggests 720p
        Activity check = speedCheck();
        NetSpeedCheckBinding speed = Screens.binding(check);
        // The speed is read as formatted text; "0.00" is what the closed-port test expects when
        // nothing is measured.
        String upload = speed.getViewModel().uploadSpeed.get();
        assertNotEquals("0.00", upload);
        assertTrue(Screens.text(check).contains(check.getString(R.string.str_net_toast, upload,
                speed.getViewModel().unitField.get())));
        // 2097152 is 2 × 1024 × 1024, so this checks that the whole upload reached the server's
        // FTP home, not just part of it.
        assertEquals(2097152, Backend.ftpHome().listFiles()[0].length());
        // With a measured speed the suggestion is the str_net_s_display text. With no speed it is
        // str_net_h_display, as the closed-port test shows.
        assertEquals(check.getString(R.string.str_net_suggest, check.getString(R.string.str_net_s_display)),
                speed.getViewModel().suggestDisplay.get());
        // Checking the top item before submitting picks the quality that the live test then finds
        // as a 1280 video width.
        speed.itemSuper.setChecked(true);
        speed.getViewModel().submitCommand.run();
        record = (RecordActivity) Screens.next(check);
        vm = ((ActRecordBinding) Screens.binding(record)).getViewModel();
        // Later steps publish chat messages, so setUp holds until the connection is up rather than
        // racing it.
        assertTrue(Screens.await(vm.mqttConnected::get));
    }

    @After
    public void tearDown() {
        // Screens close first, then the chat client is removed, and the backend stops last, while
        // the client can still disconnect from it.
        Screens.closeScreens();
        // the chat client has the user's id as its own and reconnects by itself: closed, it cannot come
        // back on a later test's broker and take over that test's client of the same id
        Mqtt.getInstance().removeClient();
        Screens.stopBackend();
    }

    /** The order form's way to the live: the push address, then the speed check, waiting for its result. */
    private Activity speedCheck() {
        // The route gets the upload URL object fetched for this course's stream id, plus the
        // course's stream id, chat url, chat channel and title.
        ARouter.getInstance().build("/ui/NetSpeedCheck")
                .withObject("mStreamUploadUrl", JsonUtils.parseObject(ApiEngine.getInstance()
                        .stream_uploadUrl_GET(course.getStreamId()).blockingFirst(), StreamUploadUrlResultData.class).getData())
                .withString("mStreamId", course.getStreamId()).withString("mChatUrl", course.getChatUrl())
                .withString("mChatChannel", course.getChatChannel()).withString("title", course.getTitle()).navigation();
        // null means the speed check is looked for with no screen opened before it.
        Activity check = Screens.next(null);
        // Returns only once the check has finished, so callers read a final speed and suggestion.
        assertTrue(Screens.await(() -> ((NetSpeedCheckBinding) Screens.binding(check)).getViewModel().checkFinish.get()));
        return check;
    }

    private String status() {
        // The second argument is a new nanoTime on each call, so two lookups in one test never
        // send the same value. The result is the data.status field, "live" or "over" in these
        // tests.
        String info = ApiEngine.getInstance().stream_fresh_show_GET(course.getStreamId(), "" + System.nanoTime()).blockingFirst();
        return new JsonParser().parse(info).getAsJsonObject().getAsJsonObject("data").get("status").getAsString();
    }

    /** Takes the choice in the dialog on top. */
    private static void choose(String text) {
        // Clicks the view with that text in the latest dialog, then settles so the click's effects
        // have run before the caller asserts.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        Screens.settle();
    }

    @Test
    public void theLiveIsPushedAtThe720pChosenShowsTheChatAndEndsOnLeaving() {
        // 1280 is the width of 1280×720, the 720p chosen in setUp.
        assertEquals(1280, VideoConfiguration.getsVideoConfiguration().width);
        vm.liveCommand.run();
        // liveCommand opens a choice dialog; this picks the option that starts pushing.
        choose("\u76f4\u64ad");
        // The consent request is answered with RESULT_OK so the screen goes on to connect and
        // push.
        Intent capture = shadowOf(record).getNextStartedActivity(); // the system's screen capture consent
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(Screens.await(() -> "\u670d\u52a1\u5668\u8fde\u63a5\u6210\u529f,\u5f00\u59cb\u76f4\u64ad"
                .equals(Screens.toast())));
        assertTrue(record.isLiving());
        // The address is read through reflection from the sender's private field.
        String address = ReflectionHelpers.getField(ReflectionHelpers.getField(record, "mRtmpSender"), "mAddress");
        assertTrue(address, address.matches("rtmp://[^?]*/" + course.getStreamId() + "\\?token=.+"));
        assertEquals("live", status());

        // Published on the stream id as the topic, with type "message"; the record screen shows it
        // once it arrives through the broker.
        Mqtt.getInstance().msgPush(course.getStreamId(), "message", "老师好"); // a comment, over the broker
        assertTrue(Screens.await(() -> Screens.text(record).contains("老师好")));

        // Leaving asks for confirmation in a dialog; choosing the ending option finishes the
        // screen and the server marks the course "over".
        record.onBackPressed();
        choose("\u7ed3\u675f");
        assertTrue(record.isFinishing());
        assertEquals("over", status());
    }

    @Test
    public void nothingAnswersAtAClosedSpeedTestPortSoTheCheckShowsNoSpeedAndSuggests540p() throws Exception {
        // The socket binds a free port and closes at the end of the try block, so the port saved
        // for the speed test has nothing listening by the time the check runs.
        try (ServerSocket closed = new ServerSocket(0)) {
            SPUtils.getInstance().putInt(NetSpeedCheckViewModel.KEY_SPEED_PORT, closed.getLocalPort());
        }
        // A second check, with the closed port saved; setUp's check ran on the working port.
        Activity check = speedCheck();
        assertTrue(Screens.text(check).contains(check.getString(R.string.str_net_toast, "0.00",
                check.getString(R.string.str_net_s_unit))));
        assertEquals(check.getString(R.string.str_net_suggest, check.getString(R.string.str_net_h_display)),
                ((NetSpeedCheckBinding) Screens.binding(check)).getViewModel().suggestDisplay.get());
    }

    @Test
    public void theCameraButtonsTurnTheCameraAndClearOrSetTheBeautyFilter() {
        ActRecordBinding screen = Screens.binding(record);
        // The rearview button turns the camera to the back. The effects button checked clears the
        // filter, and unchecked sets one again.
        screen.btnRearview.performClick();
        assertEquals(CameraConfiguration.Facing.BACK, ReflectionHelpers.getField(screen.cameraView, "mFacing"));
        screen.btnEffects.setChecked(true);
        assertNull(ReflectionHelpers.getField(screen.cameraView, "mFilter"));
        screen.btnEffects.setChecked(false);
        assertNotNull(ReflectionHelpers.getField(screen.cameraView, "mFilter"));
    }

    @Test
    public void stoppingAPausedRecordingEndsItsThread() throws Exception {
        // A controller made on its own, apart from the record screen, so only its own recording
        // thread is watched.
        RemoteAudioController audio = new RemoteAudioController();
        audio.start();
        RemoteAudioProcessor recording = ReflectionHelpers.getField(audio, "mAudioProcessor");
        // Pausing puts the recording thread into its wait. Stopping must then wake it; the join
        // gives it up to 5 seconds to end before the test checks it.
        audio.pause();
        Thread.sleep(500); // the thread is waiting out the pause
        audio.stop();
        recording.join(5000);
        assertFalse(recording.isAlive());
    }

    @Test
    public void aCoHostCallStartsWhenTheViewerAcceptsAndEndsWhenTheAnchorHangsUp() {
        ActRecordBinding screen = Screens.binding(record);
        // Checking the co-host button shows the call panel before any viewer answers.
        screen.btnMac.setChecked(true);
        Screens.settle();
        assertEquals(android.view.View.VISIBLE, screen.macGroup.getVisibility());

        // the viewer's app accepts the anchor's call: the server sends the room to the anchor
        Map<String, Object> accept = new HashMap<>();
        accept.put("chatChannel", course.getChatChannel());
        accept.put("uuid", "viewer");
        accept.put("rtc_uuid", me.getUid());
        ApiEngine.getInstance().stream_rtc_accept_POST(accept).blockingFirst();
        // State 2 means the call is up. The button stays checked and the panel hides; unchecking
        // ends the call, with a toast and state 0.
        assertTrue(Screens.await(() -> vm.rtcState.get() == 2));
        assertTrue(screen.btnMac.isChecked());
        assertEquals(android.view.View.GONE, screen.macGroup.getVisibility());

        screen.btnMac.setChecked(false);
        Screens.settle();
        assertEquals("\u60a8\u5df2\u7ed3\u675f\u8fde\u9ea6", Screens.toast());
        assertEquals(0, vm.rtcState.get());
    }
}

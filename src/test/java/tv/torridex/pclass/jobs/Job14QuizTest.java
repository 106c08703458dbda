/*
 * Drives the live quiz end to end under Robolectric against the backend that Screens starts. Each
 * test signs a user in, then opens a quiz screen, either through the home tab or straight through
 * ARouter. It then plays the quiz operator by publishing JSON to the race's MQTT channel with a
 * plain Paho client. Assertions read what the screens show, the dialogs they add under their class
 * name as fragment tag, and the records the backend kept for answers, codes and revives. setUp
 * must start the backend and sign a user in before any screen opens, and tearDown disconnects the
 * MQTT clients before the backend stops.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import java.time.Duration;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;
import java.util.HashMap;
import java.util.Map;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.databinding.ActQuizLiveBinding;
import tv.torridex.pclass.databinding.ActQuizWithdrawBinding;
import tv.torridex.pclass.ui.activity.quiz.QuizRankActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizRuleActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizSubscribeActivity;
import java.util.List;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.ui.widget.dialog.QuizFailedDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizInviteDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizNoWinnerDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizResurgenceDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizTimeoutDialog;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import backend.Backend;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.mqtt.ContestMqtt;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActQuizDetailBinding;
import tv.torridex.pclass.databinding.FragHomeHotBinding;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.fragment.home.HomeHotFragment;
import tv.torridex.pclass.ui.widget.dialog.BottomDialog;
import tv.torridex.pclass.ui.widget.dialog.ContestVerificationDialog;
import tv.torridex.pclass.ui.widget.dialog.LoadingDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizAwardDialog;

/**
 * Live quiz: the home entrance, sign-up with a code, the race page and live answering over MQTT,
 * with the test as the quiz operator publishing to the broker in the format the presenters parse.
 */
@RunWith(RobolectricTestRunner.class)
public class Job14QuizTest {
    /**
     * The Paho client acting as the quiz operator. It is created on the first publish and reused
     * after that, so tearDown closes it only when a test published something.
     */
    private MqttClient operator;
    /**
     * Controller of the main screen, set only when a test went through the home tab; tearDown
     * pauses, stops and destroys it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // the app's quiz MQTT uses port 1883: wait while another run holds it
        for (int i = 0; ; i++) {
            // Retries until the start succeeds. With the throw guarded by i > 100, that is at most
            // 102 attempts with one second between them, after which the last RuntimeException
            // fails the test.
            try {
                Screens.startBackend(0);
                break;
            } catch (RuntimeException busy) {
                if (i > 100) throw busy;
                Thread.sleep(1000);
            }
        }
        // Every test starts signed in as this first user; the invite test later switches to a
        // second one.
        Screens.signIn("13800001401");
        // Saves the signed-in user's profile through Pclass; the tests later read the uid back
        // through DBUtils and expect it in the backend's records.
        Pclass.saveInfo(JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(),
                UserInfoResultData.class).getData());
    }

    @After
    public void tearDown() throws Exception {
        // Screens first, then the main activity and the app's MQTT, and the backend last, so no
        // screen or client is still talking to a stopped backend.
        Screens.closeScreens();
        if (main != null) {
            main.pause().stop().destroy();
        }
        // The app's quiz client is both disconnected and removed, so no client from this test
        // outlives this test's backend.
        ContestMqtt.getInstance().disconnect();
        ContestMqtt.getInstance().removeClient();
        if (operator != null) {
            operator.disconnect();
            operator.close();
        }
        Screens.stopBackend();
    }

    /** The quiz operator's message on a race channel, sent once the open page has subscribed to it. */
    private void publish(String channel, String json) throws Exception {
        // MQTT does not keep a non-retained message for later subscribers, so a publish before the
        // page has subscribed would be lost. The assert fails the test if no subscriber appears.
        assertTrue(Screens.await(() -> Screens.subscribers(channel) > 0));
        if (operator == null) {
            // Connects to the broker on the local port the app's quiz MQTT uses. The client id is
            // fixed, so there is one operator connection per test.
            operator = new MqttClient("tcp://127.0.0.1:1883", "operator", new MemoryPersistence());
            operator.connect();
        }
        // QoS 1 with retained false: the message is delivered at least once, and only to the
        // subscribers present at this moment.
        operator.publish(channel, json.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    private static FragmentManager fragments(Activity screen) {
        // Every quiz screen is a support FragmentActivity. Its dialogs are DialogFragments, looked
        // up here by their class name as tag.
        return ((FragmentActivity) screen).getSupportFragmentManager();
    }

    /** Opens the quiz from the home tab's entrance. */
    private Activity openQuiz() {
        // setup() runs create, start and resume; settle then lets the home tab load before its
        // fragments are searched.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        // Only a HomeHotFragment's entrance is clicked; if none is attached, no click happens.
        for (Fragment f : fragments(main.get()).getFragments()) {
            if (f instanceof HomeHotFragment) {
                ((FragHomeHotBinding) DataBindingUtil.getBinding(f.getView())).imHomeAccess.performClick();
            }
        }
        Activity quiz = Screens.next(main.get());
        Screens.settle();
        return quiz;
    }

    @Test
    public void signsUpFromTheHomeEntranceAndAnswersTheLiveQuestion() throws Exception {
        Activity subscribe = openQuiz();
        // Entering the code makes the backend's code check sign the user up for the current race.
        // That is why the race page opens next and the current-race route then reports subscribe
        // as true.
        signUpWithCode(subscribe);
        Activity detail = Screens.next(subscribe);
        assertEquals("报名成功", Screens.toast());
        // signed up: the home entrance now leads to the race page
        assertTrue(JsonUtils.parseObject(Screens.server("/api/stream/current/quizRace"), QuizStream.class).subscribe);
        Screens.settle();
        assertNotNull(Screens.find(detail, "示例直播课"));

        Screens.find(detail, "进入答题").performClick();
        Activity audience = Screens.next(detail);
        // The MQTT channel is the race stream's id, as the current-race route returns it to the
        // app.
        String channel = JsonUtils.parseObject(ApiEngine.getInstance().api_stream_current_quizRace_GET().blockingFirst(),
                QuizStream.class).stream.streamId;
        // A question message carries typ send, the question id, the text and three options, of
        // which only the second is marked correct.
        publish(channel, "{\"typ\":\"send\",\"qid\":\"q1\",\"qsn\":\"1+1=?\",\"pro\":\"1\",\"ops\":[{\"content\":\"1\"},"
                + "{\"content\":\"2\",\"correct\":true},{\"content\":\"3\"}]}");
        // The tap right after this wait picks the second option; the next wait lasts until the
        // backend has stored the answer.
        assertTrue(Screens.await(() -> Screens.find(audience, "1+1=?") != null));
        ((ViewGroup) audience.findViewById(R.id.ll_choices)).getChildAt(1).performClick();
        assertTrue(Screens.await(() -> !Backend.records("answer").isEmpty()));
        JsonObject answer = Backend.records("answer").get(0);
        // Expected record: race q1, answer 2 from the tapped second option, no life card used, and
        // the signed-in user's id.
        assertEquals("q1 2 false " + DBUtils.getInstance().getUserInfo().getUid(), answer.get("race").getAsString() + " "
                + answer.get("answer").getAsString() + " " + answer.get("reviCard").getAsString() + " " + answer.get("user").getAsString());

        // An award message with one winner; the user answered right, so the award dialog is
        // expected.
        publish(channel, "{\"typ\":\"award\",\"race\":{\"winnerCount\":1,\"avgAwards\":5.0}}");
        assertTrue(Screens.await(() -> fragments(audience).findFragmentByTag(QuizAwardDialog.class.getName()) != null));
    }

    @Test
    public void theSignUpCodeIsCheckedForTheSignedInUser() {
        Activity subscribe = openQuiz();
        signUpWithCode(subscribe);
        // The backend keeps the user id exactly as the app sent it with the code, so this checks
        // that the app sends the signed-in user.
        assertTrue(Screens.await(() -> !Backend.records("raceIdent").isEmpty()));
        assertEquals(DBUtils.getInstance().getUserInfo().getUid(),
                Backend.records("raceIdent").get(0).get("user").getAsString());
    }

    @Test
    public void signingUpBeforeTheQuizHasAStreamAsksToWait() {
        // Opens the sign-up page straight through ARouter, with no activity before it.
        ARouter.getInstance().build("/ui/QuizSubscribe").navigation();
        QuizSubscribeActivity subscribe = (QuizSubscribeActivity) Screens.next(null);
        Screens.settle();
        // Hands the page a race state parsed from JSON with subscribe false and no stream, as if
        // the current race had none yet.
        subscribe.showBackground(JsonUtils.parseObject("{\"subscribe\":false}", QuizStream.class));
        Screens.find(subscribe, "立即报名").performClick();
        Screens.settle();
        // Instead of opening the code dialog, the page only shows its loading toast.
        assertEquals("加载中, 请稍后...", Screens.toast());
    }

    /** Taps sign-up on the quiz page and enters the race's code in the dialog it opens. */
    private static void signUpWithCode(Activity subscribe) {
        Screens.find(subscribe, "立即报名").performClick();
        Screens.settle();
        // The code dialog is found by its class name; the code is typed into etSmscode and tvSure
        // confirms it.
        DialogFragment code = (DialogFragment) fragments(subscribe).findFragmentByTag(ContestVerificationDialog.class.getName());
        ((EditText) code.getDialog().findViewById(R.id.etSmscode)).setText("QZ2030");
        code.getDialog().findViewById(R.id.tvSure).performClick();
    }

    private static QuizStream race() {
        // Fetches the current race through the app's own ApiEngine, so the value matches what the
        // screens receive.
        return JsonUtils.parseObject(ApiEngine.getInstance().api_stream_current_quizRace_GET().blockingFirst(), QuizStream.class);
    }

    private static boolean shown(Activity screen, Class<?> dialog) {
        // Waits rather than checking once, since the dialog can be added only after an MQTT
        // message has arrived.
        return Screens.await(() -> fragments(screen).findFragmentByTag(dialog.getName()) != null);
    }

    private static void passSeconds(int seconds) {
        // Advances the main looper's clock, so tasks posted with delays up to that long run now
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void lifeCardsTimeOutsFailuresAndARaceWithoutWinners() throws Exception {
        // The answering page is opened directly with one life card and the audience not late,
        // skipping sign-up.
        QuizStream race = race();
        QuizSystemSetting setting = JsonUtils.parseObject(ApiEngine.getInstance().api_sysSets_GET("app").blockingFirst(),
                QuizSystemSetting.class);
        ARouter.getInstance().build("/ui/QuizAudience").withObject("contest message", race).withInt("resurgence count", 1)
                .withObject("quiz system setting", setting).withBoolean("audience late", false).navigation();
        Activity audience = Screens.next(null);
        String channel = race.stream.streamId;
        String question = "{\"typ\":\"send\",\"qid\":\"%s\",\"qsn\":\"%s\",\"pro\":\"1\",\"ops\":[{\"content\":\"1\"},"
                + "{\"content\":\"2\",\"correct\":true},{\"content\":\"3\"}]}";
        // The result of a question: option 2 is right, with per-option counts and no revives.
        String result = "{\"typ\":\"answer\",\"qid\":\"%s\",\"rgt\":2,\"pro\":1,\"sts\":{\"opts\":{\"1\":4,\"2\":5,\"3\":1},\"revi\":0}}";

        // no choice in time: the life card answers for the user
        publish(channel, String.format(question, "q1", "一问"));
        assertTrue(Screens.await(() -> Screens.find(audience, "一问") != null));
        // Eleven seconds pass on q1 with no choice. The timeout dialog is expected, and the one
        // life card is spent, which leaves the label at X 0.
        passSeconds(11);
        assertTrue(shown(audience, QuizTimeoutDialog.class));
        publish(channel, String.format(result, "q1"));
        Screens.settle();
        // Six more seconds after the result, before the revive dialog is expected.
        passSeconds(6);
        assertTrue(shown(audience, QuizResurgenceDialog.class));
        assertNotNull(Screens.find(audience, "复活卡 X 0"));

        // a wrong choice without a card ends the race for the user
        publish(channel, String.format(question, "q2", "二问"));
        assertTrue(Screens.await(() -> Screens.find(audience, "二问") != null));
        ((ViewGroup) audience.findViewById(R.id.ll_choices)).getChildAt(0).performClick();
        // The first option, 1, was tapped and is wrong; with no card left, the result leads to the
        // failed dialog.
        passSeconds(11);
        publish(channel, String.format(result, "q2"));
        Screens.settle();
        passSeconds(6);
        assertTrue(shown(audience, QuizFailedDialog.class));
        // Two records are expected: q1 answered 2 by the life card (reviCard true), and q2
        // answered 1 without one.
        assertTrue(Screens.await(() -> Backend.records("answer").size() == 2));
        assertEquals("q1 2 true, q2 1 false", answers());

        // Zero winners, so the no-winner dialog is expected instead of the award one.
        publish(channel, "{\"typ\":\"award\",\"race\":{\"winnerCount\":0,\"avgAwards\":0}}");
        assertTrue(shown(audience, QuizNoWinnerDialog.class));
    }

    private static String answers() {
        StringBuilder out = new StringBuilder();
        for (JsonObject a : Backend.records("answer")) {
            // The separator goes before every record but the first, in the order the backend
            // returns them.
            out.append(out.length() > 0 ? ", " : "").append(a.get("race").getAsString()).append(' ')
                    .append(a.get("answer").getAsString()).append(' ').append(a.get("reviCard").getAsString());
        }
        return out.toString();
    }

    private static Activity openDetail() {
        QuizSystemSetting setting = JsonUtils.parseObject(ApiEngine.getInstance().api_sysSets_GET("app").blockingFirst(),
                QuizSystemSetting.class);
        // The race page needs the quiz system setting and the current race, passed as extras under
        // these keys.
        ARouter.getInstance().build("/ui/QuizDetail").withObject("quiz system setting", setting)
                .withObject("contest message", race()).navigation();
        Activity detail = Screens.next(null);
        Screens.settle();
        return detail;
    }

    private static void enterCode(Activity detail, String code) {
        Screens.find(detail, "填写邀请码").performClick();
        Screens.settle();
        // The invite dialog is found by its class name; the code goes into its etSmscode field.
        DialogFragment dialog = (DialogFragment) fragments(detail).findFragmentByTag(QuizInviteDialog.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.etSmscode)).setText(code);
        // The confirm button is found by its text inside the dialog's window.
        Screens.find(dialog.getDialog().getWindow().getDecorView(), "确认").performClick();
        Screens.settle();
    }

    @Test
    public void inviteCodesGiveTheirOwnerALifeCardOnce() throws Exception {
        String owner = DBUtils.getInstance().getUserInfo().getUid();
        Activity detail = openDetail();
        // the share panel, around the life card count
        ((View) Screens.<ActQuizDetailBinding>binding(detail).tvResurgenceCount.getParent().getParent()).performClick();
        assertTrue(Screens.await(() -> !Backend.records("inviteCode").isEmpty()));
        // The code the backend made for this user and the race stream; a repeated create for the
        // same pair gives the same code back.
        String code = Backend.records("inviteCode").get(0).get("code").getAsString();
        ((DialogFragment) fragments(detail).findFragmentByTag(BottomDialog.class.getName())).getView()
                .findViewById(R.id.friend).performClick();
        // Moments starts a share (on the JVM a WebView has no size, so its shot is null and the share ends there)
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The owner enters their own code, which the backend rejects with the invalid-code
        // message.
        enterCode(detail, code);
        assertEquals("邀请码无效", Screens.toast());

        // Switches to the second user, who then redeems the first user's code.
        Screens.signIn("13800001402");
        Pclass.saveInfo(JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(),
                UserInfoResultData.class).getData());
        Activity friend = openDetail();
        enterCode(friend, code);
        assertEquals("邀请码使用成功", Screens.toast());
        // The revive record credits the code's owner, not the user who entered it.
        assertEquals(owner, Backend.records("revive").get(0).get("owner").getAsString());
        // one code a user: the entry is gone
        assertNull(Screens.find(friend, "填写邀请码"));
    }

    @Test
    public void rankWithdrawAndRulesOpenFromTheRacePage() {
        Activity detail = openDetail();
        ActQuizDetailBinding page = Screens.binding(detail);
        // the race card
        ((View) Screens.find(detail, "示例直播课").getParent()).performClick();
        Activity rank = Screens.next(detail);
        Screens.settle();
        assertNotNull(Screens.find(rank, "未上榜"));
        // Tapping the awards figure opens the withdraw page.
        page.tvAwards.performClick();
        Activity withdraw = Screens.next(detail);
        Screens.settle();
        // 0.00 won: no more than 20 may be withdrawn
        assertTrue(Screens.text(withdraw).contains("0.00"));
        assertFalse(Screens.<ActQuizWithdrawBinding>binding(withdraw).tvWithdraw.isEnabled());
        // Tapping the rule line opens the rules page.
        page.lineRule.performClick();
        assertTrue(Screens.next(detail) instanceof QuizRuleActivity);
    }

    @Test
    public void everyRankingEntryGetsItsPlaceAlsoAfterTheUsersOwn() {
        ARouter.getInstance().build("/ui/QuizRank").navigation();
        QuizRankActivity rank = (QuizRankActivity) Screens.next(null);
        Screens.settle();
        List<RankingContestMessage> ranking = JsonUtils.parseArray("[{\"_id\":\"a\",\"awards\":9},{\"_id\":\"b\",\"awards\":8},"
                + "{\"_id\":\"c\",\"awards\":7},{\"_id\":\"" + DBUtils.getInstance().getUserInfo().getUid()
                + "\",\"awards\":6},{\"_id\":\"d\",\"awards\":5}]", RankingContestMessage.class);
        // showRanking fills in each entry's rank field. The user's own entry sits fourth, and the
        // entry after it must still get 5.
        rank.showRanking(ranking);
        StringBuilder places = new StringBuilder();
        for (RankingContestMessage m : ranking) {
            places.append(m.rank);
        }
        // Ranks 1 to 5 in list order; d, after the user's own entry, gets 5.
        assertEquals("12345", places.toString());
    }

    @Test
    public void theAnchorSeesTheAudienceAndItsCommentsOnTheQuizLivePage() throws Exception {
        // Creates a free public single course owned by the signed-in user, so the live page opens
        // as its anchor.
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"互动课\",\"series\":\"single\","
                + "\"scope\":\"public\",\"charge\":0,\"startTime\":\"2030-01-01 20:00:00\"}")).blockingFirst();
        Map<String, Object> query = new HashMap<>();
        // ownStart lists the user's own courses that are neither draft nor over; the new course is
        // expected as item 0.
        query.put("type", "ownStart");
        StreamItem course = JsonUtils.parseObject(ApiEngine.getInstance().stream_user_streams_GET(query).blockingFirst(),
                StreamResultData.class).getData().getItems().get(0);
        ARouter.getInstance().build("/ui/QuizLive").withParcelable("mStreamItem", course).navigation();
        Activity live = Screens.next(null);

        // The audience count arrives with the key typ online; the page shows it as the count
        // followed by 在线.
        publish(course.getStreamId(), "{\"typ\":\"online\",\"value\":3}");
        assertTrue(Screens.await(() -> Screens.find(live, "3在线") != null));
        // A chat message uses the key type, not typ, with the sender's name and text in metaInfo.
        publish(course.getStreamId(), "{\"type\":\"quiz\",\"metaInfo\":{\"displayName\":\"观众\",\"content\":\"开始吧\"}}");
        assertTrue(Screens.await(() -> Screens.text(live).contains("开始吧")));

        ActQuizLiveBinding page = Screens.binding(live);
        page.ivLive.performClick();
        Screens.settle();
        // Starting the push hides the start button and shows no error toast.
        assertEquals(View.GONE, page.ivLive.getVisibility());
        assertNull(Screens.toast());
        // pushed to the course's upload address with its stream id once and the token
        String address = ReflectionHelpers.getField(ReflectionHelpers.getField(live, "mRtmpSender"), "mAddress");
        // The sender's address must end in the course's stream id followed by a token query.
        assertTrue(address, address.matches("rtmp://[^?]*/" + course.getStreamId() + "\\?token=.+"));
    }
}

/*
 * Exercises the watch journeys under Robolectric on an 800dp-tall screen: the play page,
 * subscribing, comments, danmaku, payment, password courses, series lessons, reports and the file
 * viewers. The helpers share the main field: home signs in and builds MainActivity into it, and
 * play navigates from it and returns the screen that opens. Tests that need the app's chat start
 * the backend with its MQTT broker through startWithMqtt. tearDown closes the screens, disconnects
 * and drops the MQTT client, then stops the backend. subscribed asks the server directly, so
 * assertions check server state as well as what the screen shows.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import io.reactivex.disposables.CompositeDisposable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.mqtt.Mqtt;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActAccountRechargeBinding;
import tv.torridex.pclass.databinding.ActReportBinding;
import tv.torridex.pclass.databinding.DiaCardChargeBinding;
import tv.torridex.pclass.databinding.ItemPlayerTopcontainerBinding;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.activity.play.PayActivity;
import tv.torridex.pclass.ui.activity.play.PayViewModel;
import tv.torridex.pclass.ui.activity.play.PlayActivity;
import tv.torridex.pclass.ui.activity.play.PlaySubCourseActivity;
import tv.torridex.pclass.ui.activity.play.ReportActivity;
import tv.torridex.pclass.ui.widget.dialog.BottomCommentDialog;
import tv.torridex.pclass.ui.widget.dialog.CardRechargeDialog;

/** Job 4: watch a course, from its play page to comments, danmaku, payment, report and file viewers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class Job04WatchTest {
    /**
     * Stream ids the tests open. REPLAY is a free course with a chat channel, PAID leads to the
     * pay page, and LIVE is the course the report is made from.
     */
    private static final String LIVE = "000000000000000000000011";
    private static final String REPLAY = "000000000000000000000012";
    private static final String PAID = "000000000000000000000013";
    /**
     * Set by home. play and the ARouter navigations start their screens from it, and Screens.next
     * reads the next screen from it.
     */
    private Activity main;

    @After
    public void tearDown() {
        Screens.closeScreens();
        // The client is disconnected only if a test connected it, but it is removed in every case
        // before the backend stops.
        if (Mqtt.getInstance().isConnected()) {
            Mqtt.getInstance().disconnect();
        }
        Mqtt.getInstance().removeClient();
        Screens.stopBackend();
    }

    /** The stand-in with its broker on 1883, where the app's chat connects: waits while another run holds it. */
    private static void startWithMqtt() throws Exception {
        // startBackend(0) throwing RuntimeException means the broker could not start, so it is
        // retried once a second. On the 62nd failure (i = 61 is above 60) the exception is
        // rethrown, which gives about a minute of waiting in all.
        for (int i = 0; ; i++) {
            try {
                Screens.startBackend(0);
                return;
            } catch (RuntimeException busy) {
                if (i > 60) throw busy;
                Thread.sleep(1000);
            }
        }
    }

    /** Signs in and opens the main screen, as the app does after sign-in. */
    private void home(String phone) {
        Screens.signIn(phone);
        main = Screens.track(Robolectric.buildActivity(MainActivity.class).setup());
        // settle lets the main screen finish starting up before the queue of started activities is
        // cleared. After that, Screens.next only sees screens the test itself opens.
        Screens.settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // permission request
    }

    private Activity play(String streamId) {
        // The play page is opened for streamId with type join. Screens.next takes the activity
        // started from main, and settle lets its first load finish.
        ARouter.getInstance().build("/ui/Play").withString("STREAM_ID", streamId).withString("TYPE", "join")
                .navigation(main);
        Activity play = Screens.next(main);
        Screens.settle();
        return play;
    }

    private static boolean subscribed(String streamId) {
        // The second argument is System.nanoTime, so each call sends a different value. The result
        // is read from isSubscribe in the parsed data.
        return JsonUtils.parseObject(ApiEngine.getInstance().stream_fresh_show_GET(streamId,
                String.valueOf(System.nanoTime())).blockingFirst(),
                StreamShowResultData.class).getData().getIsSubscribe();
    }

    /** Writes a comment in the comment page's sheet and sends it. */
    private static void comment(Activity play, String text) {
        // Tapping the hint opens the comment sheet. settle lets the DialogFragment be added before
        // it is looked up by its class-name tag.
        Job03BrowseTest.tap(Screens.find(play, play.getString(R.string.str_hint_saysomething)));
        Screens.settle();
        Dialog sheet = ((DialogFragment) ((FragmentActivity) play).getSupportFragmentManager()
                .findFragmentByTag(BottomCommentDialog.class.getName())).getDialog();
        assertFalse(sheet.findViewById(R.id.item_send).isEnabled()); // nothing to send while the field is empty
        ((EditText) sheet.findViewById(R.id.item_comment)).setText(text);
        // Send is pressed only after the text is set, when the button can be enabled.
        sheet.findViewById(R.id.item_send).performClick();
    }

    @Test
    public void subscribesToAFreeCourseAndCommentsOnItOverMqtt() throws Exception {
        startWithMqtt();
        home("13800000401");
        Activity play = play(REPLAY);
        assertNotNull(Screens.find(play, "此课程免费"));
        // The server has no subscription before the tap, so the later true comes from the tap
        // itself.
        assertFalse(subscribed(REPLAY));

        Screens.find(play, "订阅").performClick();
        Screens.settle();
        assertNotNull(Screens.find(play, "已订阅"));
        assertTrue(subscribed(REPLAY));
        // A subscriber on the broker topic stream/ plus the id shows the app joined the course's
        // chat after subscribing.
        assertTrue(Screens.await(() -> Screens.subscribers("stream/" + REPLAY) > 0));

        Screens.find(play, "评论").performClick();
        comment(play, "老师好");
        // The comment has to come back into the page, prefixed with the colon, through the chat.
        // The server's question list for the stream must also hold its content.
        assertTrue(Screens.await(() -> Screens.text(play).contains("：老师好")));
        Map<String, Object> query = new HashMap<>();
        query.put("stream", REPLAY);
        assertTrue(ApiEngine.getInstance().stream_question_GET(query).blockingFirst().contains("\"content\":\"老师好\""));
    }

    @Test
    public void chatMessagesFlyAsDanmakuInLandscapeOnlyWhileItsSwitchIsOn() throws Exception {
        startWithMqtt();
        home("13800000402");
        // This navigation passes no type. The started intent is built into a PlayActivity here so
        // the test keeps the controller needed for configurationChange below.
        ARouter.getInstance().build("/ui/Play").withString("STREAM_ID", REPLAY).navigation(main);
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity play = Screens.track(screen);
        Screens.settle();
        Screens.find(play, "订阅").performClick();
        assertTrue(Screens.await(() -> Screens.subscribers("stream/" + REPLAY) > 0));
        List<String> shown = new ArrayList<>();
        // The callback records the text of every danmaku the view actually draws. Only
        // danmakuShown matters; the other callbacks are left empty.
        DanmakuView danmaku = play.findViewById(R.id.danmaku);
        danmaku.setCallback(new DrawHandler.Callback() {
            @Override public void prepared() { }
            @Override public void updateTimer(DanmakuTimer timer) { }
            @Override public void danmakuShown(BaseDanmaku item) { shown.add(item.text.toString()); }
            @Override public void drawingFinished() { }
        });
        // The qualifier switches the resources to landscape, and configurationChange passes the
        // new configuration to the same activity instance.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Screens.settle();

        // This message is pushed while the danmaku switch is still off, so it must not appear. The
        // one pushed after the tap must appear.
        Mqtt.getInstance().msgPush(REPLAY, "message", "开关关着");
        Screens.settle();
        Screens.find(play, "弹幕").performClick(); // on
        Mqtt.getInstance().msgPush(REPLAY, "message", "飞过去");
        Screens.settle();
        // Advancing the main looper two seconds makes the second message due. Drawing into a 320
        // by 180 bitmap then makes the view render it, so danmakuShown fires.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        danmaku.draw(new Canvas(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888)));
        // Only the message sent after the switch was turned on was drawn.
        assertEquals("[飞过去]", shown.toString());
    }

    @Test
    public void aPaidCourseGoesToPaymentWhereWechatAlipayAndCardsLeaveItUnpaid() throws Exception {
        // This test needs no chat, so the plain backend start is enough.
        Screens.startBackend();
        home("13800000403");
        Activity play = play(PAID);
        // Subscribing to a paid course opens the pay page, which shows the course title, instead
        // of subscribing.
        Screens.find(play, "订阅").performClick();
        Activity pay = Screens.next(play);
        Screens.settle();
        assertTrue(pay instanceof PayActivity);
        assertNotNull(Screens.find(pay, "示例收费课"));

        Screens.find(pay, pay.getString(R.string.lay_pay)).performClick(); // Alipay
        // The failed Alipay attempt leaves the pay page open, so another method can still be
        // chosen.
        assertTrue(Screens.await(() -> "报名失败".equals(Screens.toast())));
        assertFalse(pay.isFinishing());
        Screens.find(pay, pay.getString(R.string.lay_wechat_pay)).performClick();
        Thread.sleep(1000); // the pay button takes one tap a second
        Screens.find(pay, pay.getString(R.string.lay_pay)).performClick();
        Screens.settle();
        // WeChat's "paid" result is checked with the server, which has no payment
        Messager.getDefault().send(0, "Toekn_WXPay_ErrorCode");
        Screens.settle();
        assertTrue(pay.isFinishing());
        assertEquals(PayViewModel.resultError, shadowOf(pay).getResultCode());
        assertFalse(subscribed(PAID));

        // a card is checked with the server too, which knows none
        ARouter.getInstance().build("/ui/AccountCharge").navigation(main);
        // The recharge page is opened from main, not from the pay page that has just finished.
        Activity charge = Screens.next(main);
        Screens.settle();
        // The card-charge command runs straight on the view model. It shows CardRechargeDialog,
        // which is then found by its class-name tag.
        Screens.<ActAccountRechargeBinding>binding(charge).getViewModel().cardChargeCommand.run();
        Screens.settle();
        View card = ((DialogFragment) ((FragmentActivity) charge).getSupportFragmentManager()
                .findFragmentByTag(CardRechargeDialog.class.getName())).getView();
        DataBindingUtil.<DiaCardChargeBinding>getBinding(card).cardNumber.setText("8888-0001");
        Screens.find(card, charge.getString(R.string.lay_confirm)).performClick();
        // The server knows no card with this number, so confirming gives the invalid-card toast.
        assertTrue(Screens.await(() -> "充值卡无效".equals(Screens.toast())));
    }

    @Test
    public void aPasswordCourseTakesOnlyItsPassword() throws Exception {
        startWithMqtt();
        Screens.signIn("13800000404");
        // A first user creates a free password-scoped course with password 2468, and its id is
        // read from data.id of the reply. A second user then opens it.
        String course = new JsonParser().parse(ApiEngine.getInstance().stream_create_POST(Screens.json(
                "{\"title\":\"密码课\",\"series\":\"single\",\"scope\":\"pwd\",\"pwd\":\"2468\",\"charge\":0,"
                        + "\"startTime\":\"2030-03-01 20:00:00\"}")).blockingFirst()).getAsJsonObject()
                .getAsJsonObject("data").get("id").getAsString();
        home("13800000405");
        Activity play = play(course);

        // The wrong password is tried first and the right one second. After 1357 the user is not
        // subscribed and after 2468 they are, so a wrong password neither subscribes nor blocks a
        // later try.
        for (String password : new String[] {"1357", "2468"}) {
            Screens.find(play, "订阅").performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.txt_password)).setText(password);
            dialog.findViewById(R.id.btn_pos).performClick();
            Screens.settle();
            // The expected value is true only in the round that types 2468.
            assertEquals(password.equals("2468"), subscribed(course));
        }
        assertNotNull(Screens.find(play, "已订阅"));
    }

    @Test
    public void aSeriesLessonOpensInTheLessonPlayerAndSubscribersAreListed() throws Exception {
        startWithMqtt();
        Screens.signIn("13800000406");
        // One user creates a free series pack and adds a child lesson under it through parent.
        // draft_PUT with appointment is called on the series before a second user opens it.
        String series = new JsonParser().parse(ApiEngine.getInstance().stream_createSeriesPack_POST(Screens.json(
                "{\"title\":\"示例系列课\",\"series\":\"serParent\",\"scope\":\"public\",\"charge\":0}"))
                .blockingFirst()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"第一节\",\"series\":\"serChild\","
                + "\"parent\":\"" + series + "\",\"startTime\":\"2020-02-01 20:00:00\"}")).blockingFirst();
        ApiEngine.getInstance().draft_PUT(series, "appointment").blockingFirst();
        home("13800000407");
        ARouter.getInstance().build("/ui/Series").withString("SeriesDetail", series).navigation(main);
        Activity page = Screens.next(main);
        Screens.settle();
        Screens.find(page, page.getString(R.string.lay_pay)).performClick(); // free: subscribes
        Screens.settle();

        // A series lesson opens PlaySubCourseActivity, not the ordinary play page.
        Job03BrowseTest.tap(Screens.find(page, "第一节"));
        Activity lesson = Screens.next(page);
        Screens.settle();
        assertTrue(lesson instanceof PlaySubCourseActivity);
        assertNotNull(Screens.find(lesson, "第一节"));

        ARouter.getInstance().build("/ui/Subscriber").withString("mStreamId", series).navigation(main);
        Activity subscribers = Screens.next(main);
        Screens.settle();
        // The series' subscriber list holds the second user, who was subscribed by the free tap
        // above.
        assertNotNull(Screens.find(subscribers, "用户0407"));
    }

    @Test
    public void aReportNeedsAReasonAndAScreenshotAndIsSent() throws Exception {
        Screens.startBackend();
        home("13800000408");
        Activity play = play(LIVE);
        // The report button sits in the player's top container. findBinding reaches that binding
        // from the title view inside it.
        ItemPlayerTopcontainerBinding top = DataBindingUtil.findBinding(
                play.findViewById(R.id.app_video_title));
        top.streamReport.performClick();
        Activity report = Screens.next(play);
        assertTrue(report instanceof ReportActivity);

        ActReportBinding form = Screens.binding(report);
        String submit = report.getString(R.string.lay_submit);
        // Submit checks the reason first and the screenshot second. Each missing item gives its
        // own toast and leaves the form open.
        Screens.find(report, submit).performClick();
        assertEquals("请选择举报原因", Screens.toast());
        form.reasonQizha.performClick();
        form.reportPhone.setText("13800000408");
        Screens.find(report, submit).performClick();
        assertEquals("请选择视频截图", Screens.toast());

        // photo supplies the screenshot, which uploads before the completion toast.
        form.reportPic.performClick();
        Job05CreateCourseTest.photo(report);
        assertEquals("上传图片完成", Screens.toast());
        Screens.find(report, submit).performClick();
        Screens.settle();
        assertEquals("举报成功", Screens.toast());
        // With the reason, phone and screenshot all given, the report is sent and the form closes.
        assertTrue(report.isFinishing());

        Screens.closeScreens(); // the play page, which has no chat channel, leaves no request or timer running
        // Reflection reads the play view model's CompositeDisposable, which must be empty once the
        // page is closed.
        assertEquals(0, ReflectionHelpers.<CompositeDisposable>getField(
                ReflectionHelpers.getField(play, "mViewModel"), "compositeDisposable").size());
    }

    @Test
    public void filesOpenInTheirViewers() throws Exception {
        // A bare Activity is the only launch point the viewers need, and this test starts no
        // backend.
        Activity home = Screens.track(Robolectric.buildActivity(Activity.class).setup());
        File pdf = new File(home.getCacheDir(), "notes.pdf");
        try (FileWriter out = new FileWriter(pdf)) {
            // A minimal PDF whose Pages node lists two page objects with Count 2, so the viewer's
            // pager must hold exactly 2 pages.
            out.write("%PDF-1.4\n1 0 obj<</Type/Pages/Kids[2 0 R 3 0 R]/Count 2>>endobj\n"
                    + "2 0 obj<</Type/Page/Parent 1 0 R/MediaBox[0 0 200 100]>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 1 0 R/MediaBox[0 0 200 100]>>endobj\n%%EOF\n");
        }
        Pclass.openPdf(home, pdf.getPath());
        Activity viewer = Screens.next(home);
        Screens.settle();
        assertEquals(2, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.func_pdf_view)).getAdapter().getCount());
        // The back button closes the PDF viewer.
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());

        File png = new File(home.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 20 PNG. The intrinsic width of 40 asserted below shows the viewer decoded
            // this file.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pclass.openPicture(home, png.getPath());
        ImageView picture = Screens.next(home).findViewById(R.id.func_photo_view);
        // The picture is loaded after the screen opens, so the test waits for the drawable before
        // reading its width.
        assertTrue(Screens.await(() -> picture.getDrawable() != null));
        assertEquals(40, picture.getDrawable().getIntrinsicWidth());

        // The player opens with the given title, which is looked up on screen, and its back button
        // closes it.
        Pclass.openPlayer(home, "第一讲", "http://127.0.0.1/lesson.mp4", true);
        Activity player = Screens.next(home);
        Screens.settle();
        assertNotNull(Screens.find(player, "第一讲"));
        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }
}

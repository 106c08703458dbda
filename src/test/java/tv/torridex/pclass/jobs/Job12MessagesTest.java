/*
 * Robolectric tests of the message centre, the system message screen and push notifications, run
 * against a local backend that starts and stops around each test. The invitation test builds its
 * data through the API: one user applies as an organisation, approves it and invites another user,
 * who then logs in and works through the centre, with unread counts and the list read back from
 * the server. Two tests open the system message screen from hand-built JSON. The push test sends
 * JPush broadcasts to the app and checks the notification posted and the screen it opens.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import cn.jpush.android.api.JPushInterface;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActMessageCenterBinding;
import tv.torridex.pclass.databinding.ItemSystemMessageBinding;
import tv.torridex.pclass.ui.activity.message.SystemMessageActivity;
import tv.torridex.pclass.ui.fragment.message.OrgAnchorFragment;
import tv.torridex.pclass.ui.fragment.message.SystemMessageFragment;

/** Job 12: the message centre, a system message, and push messages through JpushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class Job12MessagesTest {
    /**
     * The anchor receives the invitation; the admin creates the organisation and sends it.
     */
    private static final String ANCHOR = "13800001201";
    private static final String ADMIN = "13800001202";
    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    /**
     * Returns the uid of whoever is signed in now, as reported by user_show_GET.
     */
    private static String me() {
        return JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(), UserInfoResultData.class)
                .getData().getUid();
    }

    @Test
    public void anInvitationIsListedOpenedAsReadAndClearedInTheMessageCentre() throws Exception {
        Screens.signIn(ANCHOR);
        // The anchor's uid is read before the account switch, because the invitation must name it.
        String anchor = me();
        Screens.signIn(ADMIN);
        ApiEngine.getInstance().user_orgIdentificate_POST(Screens.json("{\"orgName\":\"示例机构\"}")).blockingFirst();
        // Approves the organisation with status pass, using the admin's token as user.
        ApiEngine.getInstance().api_organization_verify_PUT(Screens.json("{\"user\":\""
                + DBUtils.getInstance().getToken() + "\",\"status\":\"pass\"}")).blockingFirst();
        // The organisation id comes from the admin's info as the server now holds it.
        String org = JsonUtils.parseObject(Screens.server("/api/user/info"), UserInfoResultData.class).getData()
                .getIdent4Org().orgId;
        ApiEngine.getInstance().user_identificate_orgInvite_POST(Screens.json("{\"type\":\"invite\",\"Id\":\"" + anchor
                + "\",\"organization\":\"" + org + "\",\"payType\":\"individual\"}")).blockingFirst();
        // The anchor logs in so that the centre shows the anchor's messages.
        Screens.logIn(ANCHOR);

        Activity centre = Screens.open(null, "/ui/MessageCenter");
        assertTrue(Screens.await(() -> Screens.find(centre, "用户1202邀请您加入示例机构") != null));
        // Before anything is opened, the invitation is the one unread message.
        assertTrue(Screens.server("/api/message/unreadcount").contains("\"count\":1"));
        ActMessageCenterBinding list = Screens.binding(centre);
        ItemSystemMessageBinding row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        row.item.performClick();
        Activity message = Screens.next(centre);
        assertTrue(message instanceof SystemMessageActivity);
        // shown returns the visible fragment, and an unread invitation opens in the fragment that
        // offers to accept it.
        assertEquals(OrgAnchorFragment.class, shown(message)); // the invitation, to accept or ignore
        assertNotNull(Screens.find(message, "同意"));
        // Opening the invitation marks it read on the server.
        assertTrue(Screens.server("/api/message/unreadcount").contains("\"count\":0"));
        // Takes the binding again from the list's first child rather than reusing the earlier row.
        row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        row.item.performClick(); // read now, it opens as a plain message
        // Once read, the same row opens the plain message fragment.
        assertEquals(SystemMessageFragment.class, shown(Screens.next(centre)));

        list.getViewModel().clearListCommand.run();
        // Clearing asks for confirmation in a dialog. Confirming empties both the list on screen
        // and the server's first page.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(Screens.await(() -> Screens.find(centre, "暂无数据") != null));
        assertTrue(Screens.server("/api/message/list?page=1&limit=20").contains("\"items\":[]"));
    }

    @Test
    public void aMessageWithAMillisecondTimeStampOpens() throws Exception {
        // As the message centre opens an item: withObject hands it over as JSON.
        ARouter.getInstance().build("/ui/SystemMessage").withString("mSystemMessage", "{\"_id\":\"59f42e6061c1910e2a0dce17\","
                + "\"timeStamp\":1509261408688,\"type\":\"identificate.apply\",\"content\":\"教材基本情况\"}").navigation();
        assertNotNull(Screens.find(Screens.next(null), "教材基本情况"));
    }

    @Test
    public void aMessageWhoseOrganisationIdIsEmptyOpens() throws Exception {
        // Here the organisation id and name inside identificate are empty strings.
        ARouter.getInstance().build("/ui/SystemMessage").withString("mSystemMessage", "{\"_id\":\"59f42e6061c1910e2a0dce17\","
                + "\"identificate\":{\"tags\":[\"teacher\"],\"orgExtra\":{\"orgId\":\"\",\"orgName\":\"\"}},"
                + "\"type\":\"identificate.apply\",\"content\":\"教材基本情况\"}").navigation();
        assertNotNull(Screens.find(Screens.next(null), "教材基本情况"));
    }

    /**
     * Settles, then returns the class of the first visible fragment in the screen's fragment
     * manager, or null if none is visible.
     */
    private static Class<?> shown(Activity screen) {
        Screens.settle();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void aPushNotificationIsPostedAndOpensAsASystemMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast carries the app's package as both package and category, with the title and
        // the alert as JPush extras.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "上课提醒")
                .putExtra(JPushInterface.EXTRA_ALERT, "您订阅的课程即将开始");
        app.sendBroadcast(push);
        Screens.settle();
        // Reads the notification from the shadow manager; its content intent must target
        // SystemMessageActivity.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("上课提醒", shadowOf(shown).getContentTitle());
        assertEquals(SystemMessageActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // The same intent sent with the opened action starts SystemMessageActivity showing the
        // alert.
        app.sendBroadcast(push.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED));
        Activity message = Screens.next(null);
        assertTrue(message instanceof SystemMessageActivity);
        assertNotNull(Screens.find(message, "您订阅的课程即将开始"));

        // Reuses the intent object with a new alert. Sending the content intent of the
        // notification at index 0 must then open a screen with that new text.
        app.sendBroadcast(push.setAction(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_ALERT, "课程已开始")); // a second push opens its own message
        Screens.settle();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .get(0).contentIntent.send();
        assertNotNull(Screens.find(Screens.next(null), "课程已开始"));
    }
}

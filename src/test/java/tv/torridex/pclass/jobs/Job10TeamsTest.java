/*
 * Robolectric tests for teams against a local backend started and stopped around each test. The
 * tests sign users in and switch between them, and team creates a team on the server for whoever
 * is signed in. Screens are then driven by clicking rows and buttons found by their text. One test
 * follows the create form with its location picker, and two follow join applications that the
 * creator accepts from the verify messages. PhoneBook answers the contacts query so that inviting
 * from the phone book can be tested, and the last test checks that a bound phone and a team name
 * are required.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.torridex.pclass.jobs.ScreenSteps.edits;
import static tv.torridex.pclass.jobs.ScreenSteps.toast;
import static tv.torridex.pclass.jobs.ScreenSteps.until;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActCreateTeamBinding;
import tv.torridex.pclass.databinding.ActTeamDetailBinding;

/** Job 10: teams: list, create, join, detail, and inviting from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class Job10TeamsTest {
    /**
     * The creator in every test; its default display name "用户1001" is what the detail page lists
     * as the only member.
     */
    private static final String ANCHOR = "13800001001";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    /** Clicks the row of the list that shows this text. */
    private static void row(Activity screen, String text) {
        ((View) Screens.find(screen, text).getParent()).performClick();
    }

    /**
     * Creates the team through the API as the user signed in at that moment; blockingFirst makes
     * sure the team exists before any screen loads.
     */
    private static void team(String name) {
        ApiEngine.getInstance().team_create_POST(Screens.json("{\"name\":\"" + name + "\",\"industry\":\"教育\"}"))
                .blockingFirst();
    }

    @Test
    public void anAnchorCreatesATeamAndFindsItInTheirTeams() {
        ScreenSteps.signIn(ANCHOR);
        Activity teams = Screens.open("/ui/Team");
        Screens.find(teams, "创建团队").performClick();
        Activity create = Screens.next(teams);
        // Pausing the list now makes the later callActivityOnResume a return to it, which is what
        // reloads it with the new team.
        new Instrumentation().callActivityOnPause(teams);
        ScreenSteps.settle();
        List<EditText> fields = edits(create.getWindow().getDecorView());
        fields.get(0).setText("晨读团");
        fields.get(1).setText("每天早上一起读书");
        ActCreateTeamBinding form = ScreenSteps.binding(create);
        // Opens the location picker dialog; the test confirms it untouched, so the first entries
        // are taken.
        form.getViewModel().locationCommand.run();
        // The picker starts on the first province, city and area; a city named as its province
        // is not repeated.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(until(() -> Screens.find(create, "北京市东城区") != null));
        form.getViewModel().createTeamCommand.run();
        // The form closes itself once the create request succeeds, and the success toast is
        // checked after that.
        assertTrue(until(create::isFinishing));
        assertEquals("团队创建成功", toast());

        // Back on the list, it reloads with the team; its detail shows it and its one member.
        new Instrumentation().callActivityOnResume(teams);
        assertTrue(until(() -> Screens.find(teams, "晨读团") != null));
        row(teams, "晨读团");
        Activity detail = Screens.next(teams);
        assertTrue(until(() -> Screens.find(detail, "用户1001") != null));
        String shown = Screens.text(detail);
        // The detail text holds the name, an ID line, the chosen place, the description and a
        // member count of 1, the creator.
        assertTrue(shown, shown.contains("晨读团\nID: ") && shown.contains("北京市东城区\n每天早上一起读书\n团队人数：1人"));
    }

    @Test
    public void aUserAppliesToJoinAndTheCreatorAcceptsFromTheVerifyMessages() {
        // The value returned here is kept for switchTo, so the test can act as the creator again
        // after the member signs in.
        String anchor = ScreenSteps.signIn(ANCHOR);
        team("晨读团");
        String member = ScreenSteps.signIn("13800001002");
        Activity join = Screens.open("/ui/JoinTeam");
        Screens.find(join, "申请加入").performClick();
        // The join button's label changing to the applied state shows that the request reached the
        // server.
        assertTrue(until(() -> Screens.find(join, "已申请") != null));
        assertEquals("申请已发送，请等待团队管理员审核", toast());

        ScreenSteps.switchTo(anchor);
        Activity teams = Screens.open("/ui/Team");
        Screens.find(teams, "验证消息").performClick();
        assertTrue(until(() -> Screens.find(teams, "用户1002申请加入团队“晨读团”") != null));
        Screens.find(teams, "同意").performClick();
        // Accepting removes the application from the verify messages, which is what the wait
        // checks.
        assertTrue(until(() -> Screens.find(teams, "用户1002申请加入团队“晨读团”") == null));

        // The new member finds the team among their own.
        ScreenSteps.switchTo(member);
        Activity theirs = Screens.open("/ui/Team");
        assertNotNull(Screens.find(theirs, "晨读团"));
        // The team now counts the creator and the accepted member.
        assertNotNull(Screens.find(theirs, "2\u4eba"));
    }

    @Test
    public void theCreatorAcceptsTwoApplicationsOneAfterTheOther() {
        String anchor = ScreenSteps.signIn(ANCHOR);
        team("晨读团");
        // Each applicant signs in and applies in turn, so the creator receives two separate
        // applications.
        for (String phone : new String[] {"13800001002", "13800001003"}) {
            ScreenSteps.signIn(phone);
            Activity join = Screens.open("/ui/JoinTeam");
            Screens.find(join, "申请加入").performClick();
            assertTrue(until(() -> Screens.find(join, "已申请") != null));
        }

        // The newest application is listed first; each is accepted from its own row.
        ScreenSteps.switchTo(anchor);
        Activity teams = Screens.open("/ui/Team");
        Screens.find(teams, "验证消息").performClick();
        String newest = "用户1003申请加入团队“晨读团”";
        String oldest = "用户1002申请加入团队“晨读团”";
        assertTrue(until(() -> Screens.find(teams, oldest) != null));
        // Looking for the accept button inside the row's parent picks the button of that
        // application; searching the whole screen would match whichever accept button comes first.
        Screens.find((View) Screens.find(teams, newest).getParent(), "同意").performClick();
        assertTrue(until(() -> Screens.find(teams, newest) == null));
        Screens.find((View) Screens.find(teams, oldest).getParent(), "同意").performClick();
        assertTrue(until(() -> Screens.find(teams, oldest) == null));
    }

    /** The phone's contacts, as the contacts provider answers ContactsViewModel's query. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Two contacts: the first number is written with a country code and spaces, and the second
         * is plain and matches the user signed in second in the invite test.
         */
        private static final String[][] PEOPLE = {{"王芳", "+86 138 0000 1003"}, {"李雷", "13800001004"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER});
            // The first selection argument is the search word with its % wildcards removed; with
            // no arguments the word is empty, and since every string contains "", every person
            // matches.
            String word = args == null ? "" : args[0].replace("%", "");
            for (String[] person : PEOPLE) {
                // A person matches when the word appears in either the name or the number, so one
                // search can match on both fields.
                if (person[0].contains(word) || person[1].contains(word)) {
                    cursor.addRow(person);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used here; the remaining overrides answer null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsPickedFromThePhoneAreInvitedEvenAcrossASearch() throws Exception {
        // Both contacts' users are signed in first so that they exist as accounts, and the
        // returned values let the test read each one's messages at the end.
        String first = ScreenSteps.signIn("13800001003");
        String second = ScreenSteps.signIn("13800001004");
        ScreenSteps.signIn(ANCHOR);
        team("晨读团");
        // Registers PhoneBook under the contacts authority, so the contacts page's query reaches
        // it.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        // Without this grant the contacts page could not read the phone book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity teams = Screens.open("/ui/Team");
        row(teams, "晨读团");
        Activity detail = Screens.next(teams);
        ((ActTeamDetailBinding) ScreenSteps.binding(detail)).getViewModel().inviteByContactsCommand.run();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机通讯录").performClick();
        Activity contacts = Screens.next(detail);
        // 0/2: nothing is checked yet out of the two contacts PhoneBook returns.
        assertTrue(until(() -> Screens.find(contacts, "已选择0/2") != null));

        // 王芳 is checked, found again by a search and unchecked there; 李雷 is checked.
        row(contacts, "王芳");
        EditText search = edits(contacts.getWindow().getDecorView()).get(0);
        Thread.sleep(1100); // the search takes one change a second, the first when the page opens
        search.setText("王");
        // Searching "王" leaves only 王芳, so her row can be unchecked from the filtered list.
        assertTrue(until(() -> Screens.find(contacts, "李雷") == null));
        row(contacts, "王芳");
        Thread.sleep(1100);
        search.setText("");
        assertTrue(until(() -> Screens.find(contacts, "李雷") != null));
        row(contacts, "李雷");
        // 1/2 shows that the uncheck made during the search held once the full list came back,
        // leaving only 李雷 checked.
        assertTrue(until(() -> Screens.find(contacts, "已选择1/2") != null));
        Screens.find(contacts, "邀请").performClick();
        assertTrue(until(() -> "邀请已发送".equals(toast())));

        ScreenSteps.switchTo(second);
        // Only the checked contact's account receives an invite message; the unchecked one
        // receives none.
        assertTrue(ApiEngine.getInstance().team_msgList_GET(1, 20).blockingFirst().contains("\"type\":\"invite\""));
        ScreenSteps.switchTo(first);
        assertFalse(ApiEngine.getInstance().team_msgList_GET(1, 20).blockingFirst().contains("invite"));
    }

    @Test
    public void teamsNeedABoundPhoneAndATeamName() {
        // This sign-in goes through Screens, not ScreenSteps, and the create click then shows the
        // bind-phone dialog instead of opening the create page.
        Screens.signIn(ANCHOR);
        Activity teams = Screens.open("/ui/Team");
        Screens.find(teams, "创建团队").performClick();
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建或加入团队前请先绑定手机号"));
        // No activity is queued, so the dialog stopped the create page from opening.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // A user signed in through ScreenSteps reaches the create form, where an empty name is
        // refused and the page stays open.
        ScreenSteps.signIn("13800001005");
        Activity create = Screens.open("/ui/CreateTeam");
        ((ActCreateTeamBinding) ScreenSteps.binding(create)).getViewModel().createTeamCommand.run();
        assertEquals("请输入团队名称", toast());
        assertFalse(create.isFinishing());
    }
}

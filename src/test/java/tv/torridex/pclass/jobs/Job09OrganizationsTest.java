/*
 * Robolectric tests of the organisation flows: an anchor authenticates an organisation, others
 * find and join it, and its admin manages members, invitations, rewards and the licence. Each test
 * starts a backend and saves the category list, from which the screens' fields are picked. The
 * helpers build on each other. anchor signs in a user and passes their identification through the
 * API. fillPages walks the three authentication pages, and submit adds the ID photos through
 * photo, which picks and crops an image. page, dialog and first locate views to act on. Users
 * change through ScreenSteps.switchTo, after clearing the local database where a sign-out is
 * meant, and the results are checked in the backend's stored records through Backend.records.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.torridex.pclass.jobs.ScreenSteps.edits;
import static tv.torridex.pclass.jobs.ScreenSteps.toast;
import static tv.torridex.pclass.jobs.ScreenSteps.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.view.inputmethod.EditorInfo;
import backend.Backend;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.ui.activity.organization.OrganizationInfoActivity;
import tv.torridex.pclass.databinding.ActAuthInfoBinding;
import tv.torridex.pclass.databinding.ActOrgAuthInfoBinding;
import tv.torridex.pclass.databinding.ActOrganizationAdminBinding;
import tv.torridex.pclass.databinding.ActOrganizationInfoBinding;
import tv.torridex.pclass.databinding.ActPersonalOrganizationsBinding;
import tv.torridex.pclass.databinding.ActPhotoListBinding;
import tv.torridex.pclass.databinding.ActSearchAnchorBinding;
import tv.torridex.pclass.databinding.ActWithdrawRecordBinding;
import tv.torridex.pclass.databinding.FragIdentityAuthBinding;
import tv.torridex.pclass.databinding.FragPersonalInfoBinding;
import tv.torridex.pclass.databinding.FragMineBinding;
import tv.torridex.pclass.databinding.FragInfoAuthBinding;
import tv.torridex.pclass.databinding.FragManageAnchorBinding;
import tv.torridex.pclass.databinding.FragOrgIdentityAuthBinding;
import tv.torridex.pclass.databinding.FragOrganizationsInfoBinding;

/** Job 9: organisations: authenticate, info, search and join, admin and anchors. */
@RunWith(RobolectricTestRunner.class)
public class Job09OrganizationsTest {
    @Before
    public void setUp() throws Exception {
        // Unlike the live test, no port argument is passed here.
        Screens.startBackend();
        // The categories the main screen keeps, which an organisation's fields are picked from.
        DBCookieUtil.getInstance().saveCookie(new CookieCache("/api/category",
                ApiEngine.getInstance().app_categories_GET().blockingFirst(), System.currentTimeMillis()));
    }

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    /** Signs in an anchor whose identification the backend's reviewer has passed. */
    private static String anchor(String phone) {
        // The identification is posted and then passed with the sign-in token as the user. The
        // value returned is what switchTo gives for that token, which the tests pass back to
        // switchTo to become this user again.
        String token = ScreenSteps.signIn(phone);
        ApiEngine.getInstance().user_individualIdentificate_POST(Screens.json("{\"tags\":[\"职场\"]}")).blockingFirst();
        ApiEngine.getInstance().api_register_teacher_identificate_verify_PUT(Screens.json("{\"status\":\"pass\",\"user\":\""
                + token + "\"}")).blockingFirst();
        return ScreenSteps.switchTo(token);
    }

    /** Picks a photo from the gallery in the sheet the screen shows, and crops it. */
    /** Adds the three ID photos, one per side's command, submits and confirms the review notice. */
    private static void submit(Activity auth, View page, Runnable... sides) throws Exception {
        // Each side's command opens the photo sheet, and photo then answers it. The sides are
        // passed as front, back, then shouchi.
        for (Runnable side : sides) {
            side.run();
            photo(auth);
        }
        Screens.find(page, auth.getString(R.string.lay_submit)).performClick();
        // Submitting shows a notice dialog; after confirming it the authentication screen must be
        // finishing.
        assertTrue(until(() -> Screens.find(dialog(), "审核已提交") != null));
        Screens.find(dialog(), auth.getString(R.string.str_label_confirm)).performClick();
        assertTrue(auth.isFinishing());
    }

    /**
     * Answers the sheet on top by picking the gallery. The picked image is an 80×50 PNG written to
     * the cache directory and returned as a file Uri.
     */
    private static void photo(Activity screen) throws Exception {
        Screens.find(dialog(), screen.getString(R.string.str_label_crop_gallery)).performClick();
        File png = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The crop request is peeked rather than taken, so it stays available to open the crop
        // screen and can be answered with the crop screen's result afterwards.
        Intent cropIntent = shadowOf(screen).peekNextStartedActivity();
        // Toasts are cleared so the upload toast awaited below can only come from this upload.
        ShadowToast.reset();
        Activity crop = Screens.next(screen);
        Screens.find(crop, "裁剪").performClick();
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(until(() -> "图片上传成功".equals(toast())));
    }

    private static JsonObject org() {
        // Every test that calls this makes a single organisation, so index 0 is that organisation.
        return Backend.records("org").get(0);
    }

    @Test
    public void anAnchorAuthenticatesAnOrganisationAnotherJoinsItAndTheAdminManagesThem() throws Exception {
        // The admin signs in last, so the admin is the current user when the organisations page
        // opens.
        String other = anchor("13800000902");
        String admin = anchor("13800000901");
        Activity mine = Screens.open("/ui/PersonalOrganizations");
        ((ActPersonalOrganizationsBinding) ScreenSteps.binding(mine)).getVm().authOrgCommand.run();
        Activity protocol = Screens.next(mine);
        Screens.find(protocol, protocol.getString(R.string.lay_agree_protocol)).performClick();
        Activity auth = Screens.next(protocol);

        // Organisation and company, then the manager's identity with the three ID photos.
        FragOrgIdentityAuthBinding identity = fillPages(auth, false);
        submit(auth, identity.getRoot(), identity.getVm().frontPicCommand::run, identity.getVm().backPicCommand::run,
                identity.getVm().shouchiCommand::run);
        // Right after submitting, the stored organisation is waiting for review as "commit".
        assertEquals("commit", org().get("status").getAsString());
        // Back on the main screen (which fetches the user's data), the status page sends the
        // verification that passes it; the info page shows it.
        ScreenSteps.switchTo(admin);
        Screens.open("/ui/PersonalOrganizations");
        assertTrue(until(() -> "pass".equals(org().get("status").getAsString())));
        String shown = Screens.text(Screens.open("/ui/OrganizationsInfo"));
        // The info page's texts are joined by newlines: name, the number label and id, the tag
        // label and tag, then the licence label and number.
        assertTrue(shown, shown.contains("晨光学堂\n机构号\n" + org().get("id").getAsString() + "\n标签\n职场\n执照编号\n91110000"));

        // The other anchor finds it by a word of its name and applies.
        DBUtils.getInstance().removeAll(); // signing out
        ScreenSteps.switchTo(other);
        // The applicant's uid is kept for the acceptApply request the admin sends later.
        String otherId = DBUtils.getInstance().getUserInfo().getUid();
        Activity theirs = Screens.open("/ui/PersonalOrganizations");
        ((ActPersonalOrganizationsBinding) ScreenSteps.binding(theirs)).getVm().joinOrgCommand.run();
        Activity search = Screens.next(theirs);
        edits(search.getWindow().getDecorView()).get(0).setText("晨光");
        // Typing the text and then firing the IME search action is what starts the search.
        edits(search.getWindow().getDecorView()).get(0).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> Screens.find(search, "晨光学堂") != null));
        ((View) Screens.find(search, "晨光学堂").getParent()).performClick();
        Activity join = Screens.next(search);
        assertTrue(until(() -> Screens.find(join, "成人职业教育") != null));
        Screens.find(join, "加入机构").performClick();
        assertTrue(until(join::isFinishing));
        assertEquals("您的申请已提交请耐心等待...", toast());

        // The admin accepts (as from the message page), finds the anchor among theirs and gives
        // the anchor's course income to the organisation, which lists them then.
        DBUtils.getInstance().removeAll();
        ScreenSteps.switchTo(admin);
        // Accepting is sent straight to the API with the applicant's uid and the organisation id.
        ApiEngine.getInstance().user_identificate_orgHandle_POST(Screens.json("{\"type\":\"acceptApply\",\"Id\":\""
                + otherId + "\",\"organization\":\"" + org().get("id").getAsString() + "\"}")).blockingFirst();
        Activity manage = Screens.open("/ui/ManageAnchor");
        assertTrue(until(() -> Screens.find(manage, "收益归属个人") != null));
        // getRootView reaches the window root, and findViewById returns the first btnChange in it;
        // this organisation has one member, so that is the member's button.
        Screens.find(manage, "收益归属个人").getRootView().findViewById(R.id.btnChange).performClick();
        first(dialog(), NumberPicker.class).setValue(0); // 机构
        Screens.find(dialog(), "确定").performClick();
        assertTrue(until(() -> Screens.find(manage, "收益归属机构") != null));
        assertEquals("修改成功", toast());
        // The member's payType on the server moves to "organization" only after this change. An
        // accepted invitation sets it at once instead.
        assertEquals("organization", org().getAsJsonArray("members").get(0).getAsJsonObject().get("payType").getAsString());
        // The name looked for ends in the phone's last four digits: 0902 for 13800000902.
        assertNotNull(Screens.find(Screens.open("/ui/OrganizationsAdmin"), "用户0902"));

        // The anchor, now a member, goes from the mine tab's organisation entry to its info page.
        DBUtils.getInstance().removeAll();
        ScreenSteps.switchTo(other);
        Activity main = Screens.open("/ui/Main");
        main.findViewById(R.id.item_mine).performClick();
        ScreenSteps.settle();
        // The mine tab's fragment is found by tag only after the tab click has settled.
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Main_page_mine");
        DataBindingUtil.<FragMineBinding>getBinding(tab.getView()).getViewModel().organziationCommand.run();
        assertEquals(OrganizationInfoActivity.class, Screens.next(main).getClass());
    }

    @Test
    public void authenticationAsksForEachPartBeforeMovingOnOrSubmitting() throws Exception {
        // Only the check path runs and nothing is submitted, so no organisation record may exist.
        anchor("13800000903");
        Activity auth = Screens.open("/ui/OrganizationsAuth");
        fillPages(auth, true);
        assertTrue(Backend.records("org").isEmpty());
    }

    @Test
    public void theQualificationPhotoIsSentWithTheAuthentication() throws Exception {
        anchor("13800000912");
        Activity auth = Screens.open("/ui/OrganizationsAuth");
        FragOrganizationsInfoBinding info = page(auth);
        // Child 0 of the qualification grid is the add cell, and the photo picked through it
        // becomes registCert.
        info.multiOrganizationsView.getChildAt(0).performClick(); // its add cell
        photo(auth);
        FragOrgIdentityAuthBinding identity = fillPages(auth, false);
        submit(auth, identity.getRoot(), identity.getVm().frontPicCommand::run, identity.getVm().backPicCommand::run,
                identity.getVm().shouchiCommand::run);
        // The value the page holds must reach the server unchanged.
        assertEquals(info.getVm().registCert.get(), org().get("registCert").getAsString());
    }

    @Test
    public void onlyIdentifiedAnchorsAuthenticateOrJoinAndOneApplicationAtATime() throws Exception {
        // The organisation is made and passed through the API alone, giving the other users
        // something to join.
        String admin = anchor("13800000905");
        ApiEngine.getInstance().user_orgIdentificate_POST(Screens.json("{\"orgName\":\"晨光学堂\"}")).blockingFirst();
        ApiEngine.getInstance().api_organization_verify_PUT(Screens.json("{\"user\":\"" + admin + "\",\"status\":\"pass\"}"))
                .blockingFirst();
        DBUtils.getInstance().removeAll();
        // This user signs in without identification, so both commands must be refused with their
        // toasts.
        ScreenSteps.signIn("13800000904");
        ActPersonalOrganizationsBinding page = ScreenSteps.binding(Screens.open("/ui/PersonalOrganizations"));
        refused(true, page.getVm().authOrgCommand::run, "未认证的讲师不能申请机构");
        refused(true, page.getVm().joinOrgCommand::run, "未认证的讲师不能加入机构");

        // An identified anchor with an open application sees it listed, and may neither apply
        // elsewhere nor authenticate an organisation of their own.
        String applicant = anchor("13800000906");
        // The application goes in through the API while the applicant is current. switchTo then
        // makes the page load with that open application.
        ApiEngine.getInstance().user_identificate_userApply_POST(Screens.json("{\"type\":\"apply\",\"organization\":\""
                + org().get("id").getAsString() + "\"}")).blockingFirst();
        ScreenSteps.switchTo(applicant);
        Activity mine = Screens.open("/ui/PersonalOrganizations");
        assertTrue(until(() -> Screens.find(mine, "晨光学堂") != null));
        ActPersonalOrganizationsBinding theirs = ScreenSteps.binding(mine);
        theirs.getVm().joinOrgCommand.run();
        assertNotNull(Screens.find(dialog(), "只能同时申请一个机构"));
        theirs.getVm().authOrgUnableCommand.run();
        assertNotNull(Screens.find(dialog(), "认证提示"));
        // Both commands answer with dialogs only and no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void anAnchorIdentifiesAndSeesTheirAuthInfoAndIdPhotos() throws Exception {
        // Signed in without identification, so the anchor authentication screen starts from its
        // first page.
        String token = ScreenSteps.signIn("13800000907");
        Activity auth = Screens.open("/ui/AnchorAuth");
        FragPersonalInfoBinding info = page(auth);
        ((View) Screens.find(info.getRoot(), "职场").getParent()).performClick();
        info.fjEdit.setText("十年职场培训");
        info.getVm().nextStepCommand.run();
        until(() -> true);
        FragIdentityAuthBinding identity = page(auth);
        edits(identity.getRoot()).get(0).setText("李老师");
        edits(identity.getRoot()).get(1).setText("11010119900307777X");
        submit(auth, identity.getRoot(), identity.getVm().frontPicCommand::run, identity.getVm().backPicCommand::run,
                identity.getVm().shouchiCommand::run);
        // The first user record with an identificate object is this user's; its status is "commit"
        // until it is reviewed.
        JsonObject sent = Backend.records("user").stream().filter(u -> u.has("identificate")).findFirst().get();
        assertEquals("commit", sent.get("identStatus").getAsString());
        // The tag comes back as a JSON array text with the single tag chosen on the first page.
        assertEquals("[\"职场\"]", sent.getAsJsonObject("identificate").get("tags").toString());

        // Once the reviewer passes it, the auth info page shows it and its three ID photos.
        ApiEngine.getInstance().api_register_teacher_identificate_verify_PUT(Screens.json("{\"status\":\"pass\",\"user\":\""
                + token + "\"}")).blockingFirst();
        ScreenSteps.switchTo(token);
        Activity shown = Screens.open("/ui/AuthInfo");
        assertTrue(Screens.text(shown), Screens.text(shown).contains("李老师"));
        ScreenSteps.<ActAuthInfoBinding>binding(shown).getVm().showIDPhotosCommand.run();
        // The photo list opens on the first of the three ID photos.
        assertEquals("1/3", ((ActPhotoListBinding) ScreenSteps.binding(Screens.next(shown))).content.getText().toString());
    }

    @Test
    public void theAdminInvitesAFoundAnchorAndOpensRewardsWithdrawalsAndLicence() throws Exception {
        // The invitee signs in first and the admin last; invitePage switches to the admin again
        // anyway.
        String invitee = anchor("13800000909");
        String admin = anchor("13800000908");
        Activity invite = invitePage(admin, "0909");
        assertNotNull(Screens.find(invite, "您好，晨光学堂想邀您入驻机构"));
        Screens.find(invite, invite.getString(R.string.lay_invite)).performClick();
        assertTrue(until(invite::isFinishing));
        assertEquals("邀请信息已发送", toast());

        // The anchor accepts (as the message page sends it) and gives a course; the admin opens their
        // reward page (their course, not the admin's own), the withdraw records (empty: the stand-in
        // pays nothing) and the licence.
        ScreenSteps.switchTo(invitee);
        ApiEngine.getInstance().user_identificate_orgHandle_POST(Screens.json("{\"type\":\"acceptInvite\",\"organization\":\""
                + org().get("id").getAsString() + "\"}")).blockingFirst();
        // Accepting an invitation sets the member's payType to "organization" without the admin's
        // change.
        assertEquals("organization", org().getAsJsonArray("members").get(0).getAsJsonObject().get("payType").getAsString());
        // One course by the member and one by the admin; the reward page must list only the
        // member's.
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"职场沟通课\"}")).blockingFirst();
        ScreenSteps.switchTo(admin);
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"机构自己的课\"}")).blockingFirst();
        Activity again = Screens.open("/ui/OrganizationsAdmin");
        assertTrue(until(() -> Screens.find(again, "用户0909") != null));
        ((View) Screens.find(again, "用户0909").getParent()).performClick();
        Activity rewards = Screens.next(again);
        assertTrue(until(() -> Screens.find(rewards, "职场沟通课") != null));
        assertNull(Screens.find(rewards, "机构自己的课"));
        ActWithdrawRecordBinding draws = ScreenSteps.binding(Screens.open("/ui/WithdrawRecord"));
        assertEquals(0, draws.getVm().pageState.get());
        ActOrganizationInfoBinding info = ScreenSteps.binding(Screens.open("/ui/OrganizationsInfo"));
        assertTrue(until(() -> info.getVm().orgInfo.get() != null));
        info.getVm().applyMessageCommand.run();
        // Looked for with null, as a screen started from the info page's command.
        Activity licence = Screens.next(null);
        assertTrue(Screens.text(licence), Screens.text(licence).contains("91110000"));
        ScreenSteps.<ActOrgAuthInfoBinding>binding(licence).getVm().showIDPhotosCommand.run();
        // One photo of one: the licence was given a single photo.
        assertEquals("1/1", ((ActPhotoListBinding) ScreenSteps.binding(Screens.next(licence))).content.getText().toString());
    }

    @Test
    public void theInvitationTextTheAdminTypedReachesTheAnchor() throws Exception {
        anchor("13800000913");
        String admin = anchor("13800000912");
        Activity invite = invitePage(admin, "0913");
        edits(invite.getWindow().getDecorView()).get(0).setText("欢迎来晨光学堂讲职场课");
        Screens.find(invite, invite.getString(R.string.lay_invite)).performClick();
        assertTrue(until(invite::isFinishing));

        // The invitation is the stored message that jumps to identAnc; its extinfo carries the
        // typed text.
        JsonObject sent = Backend.records("msg").stream().filter(m -> "identAnc".equals(m.get("jumpto").getAsString()))
                .findFirst().get();
        assertEquals("欢迎来晨光学堂讲职场课", sent.getAsJsonObject("extinfo").get("inviteMsg").getAsString());
    }

    @Test
    public void theAnchorsShownStayWhenTheNextPageFailsToLoad() throws Exception {
        String member = anchor("13800000911");
        // The member's uid is read while the member is still the current user, before the admin
        // signs in.
        String memberId = DBUtils.getInstance().getUserInfo().getUid();
        String admin = anchor("13800000910");
        ApiEngine.getInstance().user_orgIdentificate_POST(Screens.json("{\"orgName\":\"晨光学堂\"}")).blockingFirst();
        ApiEngine.getInstance().api_organization_verify_PUT(Screens.json("{\"user\":\"" + admin + "\",\"status\":\"pass\"}"))
                .blockingFirst();
        ScreenSteps.switchTo(member);
        ApiEngine.getInstance().user_identificate_userApply_POST(Screens.json("{\"type\":\"apply\",\"organization\":\""
                + org().get("id").getAsString() + "\"}")).blockingFirst();
        ScreenSteps.switchTo(admin);
        ApiEngine.getInstance().user_identificate_orgHandle_POST(Screens.json("{\"type\":\"acceptApply\",\"Id\":\""
                + memberId + "\",\"organization\":\"" + org().get("id").getAsString() + "\"}")).blockingFirst();
        Activity manage = Screens.open("/ui/ManageAnchor");
        assertTrue(until(() -> Screens.find(manage, "收益归属个人") != null));

        // The server is gone when the next page is asked for.
        Screens.stopBackend();
        FragManageAnchorBinding anchors = page(manage);
        anchors.getVm().loadmoreCommand.run();
        ScreenSteps.settle();
        // The row from the first page must still be shown after the failed load.
        assertNotNull(Screens.find(manage, "收益归属个人"));
    }

    @Test
    public void theAnchorSearchLoadsItsSecondPageWithoutRepeatingTheFirst() throws Exception {
        // 950 to 970 inclusive is 21 anchors, all matched by the search text. A first page of 20
        // plus one more on the next page gives 21, so a repeated first page would show as more
        // than 21.
        for (int i = 950; i <= 970; i++) {
            anchor("13800000" + i);
        }
        Activity search = Screens.open("/ui/SearchAnchor");
        edits(search.getWindow().getDecorView()).get(0).setText("用户09");
        edits(search.getWindow().getDecorView()).get(0).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActSearchAnchorBinding anchors = ScreenSteps.binding(search);
        assertTrue(until(() -> anchors.getVm().adapterField.get().getItemCount() == 20));
        anchors.getVm().loadmoreCommand.run();
        assertTrue(until(() -> anchors.getVm().adapterField.get().getItemCount() == 21));
    }

    /**
     * Makes the admin's organisation, as the server verifies it, then goes from the admin page to the
     * anchor search, finds the anchor whose phone ends in the given digits and opens their invitation.
     */
    private static Activity invitePage(String admin, String phoneEnd) throws Exception {
        // The organisation is made with a licence number and one photo, which the licence page
        // later shows as 1/1.
        ApiEngine.getInstance().user_orgIdentificate_POST(Screens.json("{\"orgName\":\"晨光学堂\",\"licenseId\":\"91110000\","
                + "\"licensePhotos\":\"http://oss/licence.png\"}")).blockingFirst();
        ApiEngine.getInstance().api_organization_verify_PUT(Screens.json("{\"user\":\"" + admin + "\",\"status\":\"pass\"}"))
                .blockingFirst();
        ScreenSteps.switchTo(admin);
        Activity adminPage = Screens.open("/ui/OrganizationsAdmin");
        ScreenSteps.<ActOrganizationAdminBinding>binding(adminPage).getVm().inviteAnchorCommand.run();
        Activity search = Screens.next(adminPage);
        edits(search.getWindow().getDecorView()).get(0).setText(phoneEnd);
        edits(search.getWindow().getDecorView()).get(0).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> Screens.find(search, "用户" + phoneEnd) != null));
        ((View) Screens.find(search, "用户" + phoneEnd).getParent()).performClick();
        // Clicking the found anchor's row opens the invitation screen, which is returned.
        return Screens.next(search);
    }

    /**
     * Fills the organisation and company pages and the manager's name and ID number; with check,
     * each page first refuses to go on while a part is missing.
     */
    private static FragOrgIdentityAuthBinding fillPages(Activity auth, boolean check) throws Exception {
        // Each refusal is tried before the part it names is filled, so each toast names the first
        // part still missing at that point.
        FragOrganizationsInfoBinding info = page(auth);
        Runnable next = info.getVm().nextStepCommand::run;
        refused(check, next, "请设置你的机构logo");
        info.logo.performClick();
        photo(auth);
        refused(check, next, "请设置你的机构名称");
        edits(info.getRoot()).get(0).setText("晨光学堂");
        refused(check, next, "请至少选择一个专业领域");
        ((View) Screens.find(info.getRoot(), "职场").getParent()).performClick();
        refused(check, next, "请输入个人介绍");
        info.fjEdit.setText("成人职业教育");
        next.run();
        // The company page is read only after the move from the first page has settled.
        until(() -> true);
        FragInfoAuthBinding company = page(auth);
        refused(check, company.getVm().nextStepCommand::run, "请输入公司名称");
        edits(company.getRoot()).get(0).setText("晨光教育科技有限公司");
        edits(company.getRoot()).get(1).setText("91110000");
        company.getVm().nextStepCommand.run();
        until(() -> true);
        FragOrgIdentityAuthBinding identity = page(auth);
        Runnable commit = identity.getVm().commitCommand::run;
        refused(check, commit, "姓名不能为空");
        edits(identity.getRoot()).get(0).setText("张校长");
        edits(identity.getRoot()).get(1).setText("11010119901307777X"); // no 13th month
        refused(check, commit, "身份证号码不正确");
        edits(identity.getRoot()).get(1).setText("11010119900307777X");
        // All three photos are still missing here; the caller adds them with submit.
        refused(check, commit, "请上传身份证正面照");
        return identity;
    }

    /** The dialog on top. */
    private static View dialog() {
        // Of the dialogs still showing, the reduce keeps the last one shown. With none showing,
        // get throws.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).get().getWindow().getDecorView();
    }

    /** The first view of the type in the tree. */
    private static <V extends View> V first(View view, Class<V> type) {
        // Depth-first from the given view, itself checked first. The loop stops at the first match
        // and yields null when the tree has none.
        V found = type.isInstance(view) ? type.cast(view) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = first(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /** Runs the action, which the screen refuses with the toast (only when checking). */
    private static void refused(boolean check, Runnable action, String toast) {
        // Without check the action is not run, so the page is filled without testing its refusals.
        if (check) {
            action.run();
            assertEquals(toast, toast());
        }
    }

    /** The binding of the page the screen shows in its container. */
    private static <T extends ViewDataBinding> T page(Activity screen) {
        // The first visible fragment is taken as the page on show; with none visible, get throws.
        return DataBindingUtil.getBinding(((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).findFirst().get().getView());
    }
}

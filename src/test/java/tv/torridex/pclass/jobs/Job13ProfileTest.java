/*
 * Robolectric tests for the profile pages and the pages around them, against a local backend
 * started and signed in as one user before each test. mineTab opens the main screen's mine tab and
 * returns its view model, whose commands lead to the personal-info page and the protocol page.
 * Checks cover editing the name and the introduction in the common editor, the birthday saved when
 * none is picked, and the server and speed-test settings kept through the sign-in screen's
 * clearing. Other tests cover sizing and clearing the cache, the fees and protocol document pages
 * and their URLs, and the help and feedback pages opened from the service centre.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.constants.UrlConst;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActAboutUsBinding;
import tv.torridex.pclass.databinding.ActAccountRechargeBinding;
import tv.torridex.pclass.databinding.ActAdviceFeedbackBinding;
import tv.torridex.pclass.databinding.ActCommonEditBinding;
import tv.torridex.pclass.databinding.ActDocBinding;
import tv.torridex.pclass.databinding.ActHelpCenterBinding;
import tv.torridex.pclass.databinding.ActPersonalInfoBinding;
import tv.torridex.pclass.databinding.ActProtocolBinding;
import tv.torridex.pclass.databinding.ActServiceCenterBinding;
import tv.torridex.pclass.databinding.ActSystemSettingBinding;
import tv.torridex.pclass.databinding.FragMineBinding;
import tv.torridex.pclass.ui.activity.HelpCenterActivity;
import tv.torridex.pclass.ui.activity.anchor.AnchorAuthActivity;
import tv.torridex.pclass.ui.activity.common.CommonEditViewModel;
import tv.torridex.pclass.ui.activity.feedback.AdviceFeedbackViewModel;
import tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel;
import tv.torridex.pclass.ui.activity.speed.NetSpeedCheckViewModel;
import tv.torridex.pclass.ui.fragment.mine.MineViewModel;

/** Job 13: the profile, the settings and the about, help, feedback, protocol and document pages. */
@RunWith(RobolectricTestRunner.class)
public class Job13ProfileTest {
    /**
     * The backend names this user "用户1301", after the last four digits, which is what the name
     * editor shows first.
     */
    private static final String PHONE = "13800001301";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.signIn(PHONE);
    }

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    /**
     * Presses the confirm button of the dialog opened most recently.
     */
    private static void confirm() {
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** The main screen on its mine tab, with the signed-in user's data stored as it arrives. */
    private static MineViewModel mineTab(Activity main) {
        // After the tab click and a settle, the fragment is looked up by its tag and its view
        // model is read from the binding on its view.
        main.findViewById(R.id.item_mine).performClick();
        Screens.settle();
        Fragment mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Main_page_mine");
        return DataBindingUtil.<FragMineBinding>getBinding(mine.getView()).getViewModel();
    }

    @Test
    public void theNameIsEditedInTheCommonEditorAndSavedAndTheAnchorProtocolLeadsToAuthentication() throws Exception {
        Activity main = Screens.open(null, "/ui/Main");
        MineViewModel mine = mineTab(main);
        mine.pageCommand.accept("/ui/PersonalInfo");
        Activity info = Screens.next(main);
        PersonalInfoViewModel vm = Screens.<ActPersonalInfoBinding>binding(info).getViewModel();
        // Submitting before anything changes is refused with a toast and sends nothing.
        vm.submitCommand.run();
        assertEquals("资料未修改", Screens.toast());

        vm.displaynameCommand.run();
        Activity edit = Screens.next(info);
        CommonEditViewModel name = Screens.<ActCommonEditBinding>binding(edit).getViewModel();
        assertEquals("用户1301", name.contentField.get());
        // A single character is refused, since names must be 2 to 20 characters; "新名字" is accepted
        // and closes the editor.
        name.contentField.set("新");
        name.confirmCommand.run();
        assertEquals("昵称字数需为2-20字", Screens.toast());
        name.contentField.set("新名字");
        name.confirmCommand.run();
        assertTrue(edit.isFinishing());
        // After settling, the info page shows the edited name, which it holds until submit sends
        // it.
        Screens.settle();
        assertNotNull(Screens.find(info, "新名字"));
        vm.submitCommand.run();
        assertTrue(Screens.await(() -> "修改成功".equals(Screens.toast())));
        // The saved name is read back from the server, not from the page.
        assertTrue(Screens.server("/api/user/info").contains("\"displayName\":\"新名字\""));

        // identificateCommand opens the anchor protocol page with its web page loaded, and its
        // auth button leads on to anchor authentication.
        mine.identificateCommand.run();
        Activity protocol = Screens.next(main);
        assertNotNull(Screens.find(protocol, "主播协议"));
        assertEquals("http://protocol.example/agreement.html",
                shadowOf(Screens.<ActProtocolBinding>binding(protocol).webView).getLastLoadedUrl());
        Screens.<ActProtocolBinding>binding(protocol).btnAuth.performClick();
        assertTrue(Screens.next(protocol) instanceof AnchorAuthActivity);
    }

    @Test
    public void anUntouchedEmptyIntroductionIsRefusedInTheCommonEditor() {
        Activity main = Screens.open(null, "/ui/Main");
        mineTab(main).pageCommand.accept("/ui/PersonalInfo");
        Activity info = Screens.next(main);
        Screens.<ActPersonalInfoBinding>binding(info).getViewModel().descriptionCommand.run();
        Activity edit = Screens.next(info);
        // Confirming the introduction without typing anything is refused, and the editor stays
        // open.
        Screens.<ActCommonEditBinding>binding(edit).getViewModel().confirmCommand.run();
        assertEquals("内容不能为空", Screens.toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void infoSavedWithoutPickingABirthdayLeavesTheBirthdayUnset() throws Exception {
        Activity main = Screens.open(null, "/ui/Main");
        mineTab(main).pageCommand.accept("/ui/PersonalInfo");
        Activity info = Screens.next(main);
        PersonalInfoViewModel vm = Screens.<ActPersonalInfoBinding>binding(info).getViewModel();
        // With no birthday stored, the page shows the unset label.
        assertEquals("未设置", vm.birthdayField.get());
        vm.displaynameCommand.run();
        CommonEditViewModel name = Screens.<ActCommonEditBinding>binding(Screens.next(info)).getViewModel();
        name.contentField.set("新名字");
        name.confirmCommand.run();
        vm.submitCommand.run();
        assertTrue(Screens.await(() -> "修改成功".equals(Screens.toast())));
        // No birthday was picked, so the saved record holds the year-one date-time instead of a
        // real date.
        assertTrue(Screens.server("/api/user/info").contains("\"birthday\":\"0001-01-01 00:00:00\""));
    }

    @Test
    public void theServerAndSpeedTestAddressesOutliveTheSignInScreensClearing() {
        String server = SPUtils.getInstance().getString(ApiEngine.KEY_SERVER); // the stand-in's, as are the two below
        String speedHost = SPUtils.getInstance().getString(NetSpeedCheckViewModel.KEY_SPEED_HOST);
        // The same default of 21 is used in both reads, so the comparison holds even if the port
        // was never stored.
        int speedPort = SPUtils.getInstance().getInt(NetSpeedCheckViewModel.KEY_SPEED_PORT, 21);
        Screens.open(null, "/ui/Login"); // it clears the stored info each time it shows
        assertEquals(server, SPUtils.getInstance().getString(ApiEngine.KEY_SERVER));
        assertEquals(speedHost, SPUtils.getInstance().getString(NetSpeedCheckViewModel.KEY_SPEED_HOST));
        assertEquals(speedPort, SPUtils.getInstance().getInt(NetSpeedCheckViewModel.KEY_SPEED_PORT, 21));
    }

    @Test
    public void theSettingsPageSizesAndClearsTheCache() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (RandomAccessFile file = new RandomAccessFile(junk, "rw")) {
            // setLength makes a 3 MiB file, so the size field starts with "3." whatever unit text
            // follows.
            file.setLength(3 * 1024 * 1024);
        }
        Activity settings = Screens.open(null, "/ui/SystemSetting");
        ActSystemSettingBinding binding = Screens.binding(settings);
        assertTrue(binding.getViewModel().cacheSizeField.get().startsWith("3."));
        binding.getViewModel().clearCachesCommand.run();
        // Clearing asks for confirmation first; the cache file is deleted only after the confirm.
        confirm();
        assertTrue(Screens.await(() -> "缓存已清除".equals(Screens.toast())));
        assertFalse(junk.exists());
        assertEquals("0KB", binding.getViewModel().cacheSizeField.get());
    }

    @Test
    public void theRechargePagesFeesLinkOpensTheDocumentPageWhichThePageMayRetitle() {
        // The recharge page reads the stored user info, so it is saved here first.
        Pclass.saveInfo(JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(),
                UserInfoResultData.class).getData()); // as the main screen keeps it
        Activity charge = Screens.open(null, "/ui/AccountCharge");
        Screens.<ActAccountRechargeBinding>binding(charge).costExplain.performClick();
        Activity doc = Screens.next(charge);
        assertNotNull(Screens.find(doc, "收费说明"));
        WebView web = Screens.<ActDocBinding>binding(doc).webView;
        assertEquals("http://fees.example/priceDescription.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://webview?title=价格"));
        Screens.settle();
        assertNotNull(Screens.find(doc, "价格"));
    }

    @Test
    public void aboutHelpAndFeedbackPagesOpenFromTheServiceCentre() throws Exception {
        Activity about = Screens.open(null, "/ui/AboutUs");
        Screens.<ActAboutUsBinding>binding(about).getViewModel().protocolCommand.run();
        Activity doc = Screens.next(about);
        assertNotNull(Screens.find(doc, "用户协议"));
        assertEquals("file:///android_asset/doc/protocol.html",
                shadowOf(Screens.<ActDocBinding>binding(doc).webView).getLastLoadedUrl());
        // open throws if the asset is missing, so this line fails the test unless the protocol
        // page is bundled with the app.
        about.getAssets().open("doc/protocol.html").close(); // shipped with the app

        Activity service = Screens.open(about, "/ui/ServiceCenter");
        ActServiceCenterBinding centre = Screens.binding(service);
        centre.getViewModel().jumpCommand.accept("/ui/HelpCenter");
        Activity help = Screens.next(service);
        // The help route opens HelpCenterActivity, whose page loads the help-centre URL from the
        // constants.
        assertTrue(help instanceof HelpCenterActivity);
        ActHelpCenterBinding page = Screens.binding(help);
        assertEquals(UrlConst.HelpCenter, page.getVm().urlField.get()); // the injected view model
        assertEquals(2, page.getVm().pageState.get()); // loading

        centre.getViewModel().jumpCommand.accept("/ui/AdviceFeedback");
        Activity feedback = Screens.next(service);
        AdviceFeedbackViewModel advice = Screens.<ActAdviceFeedbackBinding>binding(feedback).getViewModel();
        advice.functionCommand.run();
        // Feedback with empty content is refused with a prompt; after text is entered the page
        // sends it, closes and thanks the user.
        assertEquals("请输入您的意见或建议", Screens.toast());
        advice.contentField.set("希望增加夜间模式");
        advice.functionCommand.run();
        assertTrue(Screens.await(feedback::isFinishing));
        assertEquals("感谢您的反馈", Screens.toast());
    }
}

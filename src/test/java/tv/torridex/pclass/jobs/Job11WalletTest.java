/*
 * Robolectric tests that drive the app's wallet screens against a local backend, which starts
 * before each test and stops after it. They check both what the screens show and what the backend
 * records. Most tests sign in, store the returned profile locally, open screens through ARouter
 * paths or Screens.open, and pick up each new screen with Screens.next. The recharge tests press
 * the pay buttons on the recharge page and read the backend's trade records back as short strings,
 * while the sign-up test reads SMS codes straight from the backend. The income, order and
 * distribution tests first create courses through the API and then check which titles each list
 * shows.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import backend.Backend;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.databinding.ActAccountBinding;
import tv.torridex.pclass.databinding.ActAccountRechargeBinding;
import tv.torridex.pclass.databinding.ActDistributionSearchBinding;
import tv.torridex.pclass.databinding.ActPersonalAccountBinding;
import tv.torridex.pclass.databinding.ActRewordsBinding;
import tv.torridex.pclass.databinding.FragMineBinding;
import tv.torridex.pclass.ui.activity.account.AccountRechargeActivity;
import tv.torridex.pclass.ui.activity.account.RewordsViewModel;
import tv.torridex.pclass.ui.activity.common.DocActivity;
import tv.torridex.pclass.ui.activity.distribution.DistributionSearchActivity;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.activity.setting.BindPhoneActivity;
import tv.torridex.pclass.ui.fragment.mine.MineViewModel;
import tv.torridex.pclass.ui.widget.dialog.CardRechargeDialog;

/** Wallet: recharging (the payment stand-ins answer unpaid), sign-up and password reset, income and order lists. */
@RunWith(RobolectricTestRunner.class)
public class Job11WalletTest {
    /**
     * Phone of the account most tests sign in with. The sign-up test registers this same number,
     * and the name shown on the recharge page ends in its last four digits.
     */
    private static final String PHONE = "13800001101";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.closeScreens();
        Screens.stopBackend();
    }

    /**
     * Signs in through Screens, then fetches the profile with user_show_GET and stores it locally
     * with Pclass.saveInfo, so that screens reading the local profile see this user.
     */
    private static void signIn(String phone) {
        Screens.signIn(phone);
        Pclass.saveInfo(JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(),
                UserInfoResultData.class).getData());
    }

    @Test
    public void theMineTabsWalletEntryShowsTheAccountAndItsRechargeButOnlyWithABoundPhone() throws Exception {
        signIn(PHONE);
        Activity main = Screens.open(null, "/ui/Main");
        // Opens the mine tab by clicking its bottom item, then finds that tab's fragment by its
        // tag to reach its view model.
        main.findViewById(R.id.item_mine).performClick();
        Screens.settle();
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Main_page_mine");
        MineViewModel mine = DataBindingUtil.<FragMineBinding>getBinding(tab.getView()).getViewModel();
        // Sends the route straight to the tab's page command rather than tapping a row, so the
        // same command can be tried with and without a phone.
        mine.pageCommand.accept("/ui/PersonalAccount");
        Activity account = Screens.next(main);
        Screens.settle();
        // A fresh account's balance reads 0.00.
        assertEquals("0.00", Screens.<ActPersonalAccountBinding>binding(account).tvRemainTime.getText().toString());
        Screens.find(account, "充值").performClick();
        assertTrue(Screens.next(account) instanceof AccountRechargeActivity);

        // Clearing the phone in the stored profile and saving it back makes the same command open
        // phone binding instead of the account page.
        UserInfo user = DBUtils.getInstance().getUserInfo();
        user.setPhone(null);
        DBUtils.getInstance().saveUserInfo(user);
        mine.pageCommand.accept("/ui/PersonalAccount");
        assertTrue(Screens.next(main) instanceof BindPhoneActivity);
    }

    /** The amount field and the WeChat, Alipay and card buttons of the recharge page. */
    private static EditText amount(ActAccountRechargeBinding page) {
        // Finds the amount field by position, as the fifth child of middleLayout, so moving views
        // in that layout breaks this lookup.
        return (EditText) page.middleLayout.getChildAt(4);
    }

    /**
     * Clicks a pay button by its index in the sixth child of middleLayout: 0 for WeChat, 1 for
     * Alipay and 2 for card, as the tests use them. It then settles so that toasts and records are
     * ready.
     */
    private static void pay(ActAccountRechargeBinding page, int button) {
        ((ViewGroup) page.middleLayout.getChildAt(5)).getChildAt(button).performClick();
        Screens.settle();
    }

    /**
     * All trade records the backend holds; the tests index them in the order they were made.
     */
    private static List<JsonObject> trades() {
        return Backend.records("trade");
    }

    @Test
    public void aRechargeStaysUnpaidWhateverTheClientReports() {
        signIn(PHONE);
        Activity charge = Screens.open("/ui/AccountCharge");
        ActAccountRechargeBinding page = Screens.binding(charge);
        // The page shows the signed-in user's balance and name before any phone is typed.
        assertNotNull(Screens.find(charge, "0.00"));
        assertNotNull(Screens.find(charge, "用户1101"));

        amount(page).setText("50");
        pay(page, 0); // WeChat: an order, and the WeChat app (absent) is asked to pay it
        // trade(0) joins payType, tradeType, money and status, so this is one order of 50 for the
        // user's own account, still unpaid.
        assertEquals("wxApp cOwn 50 unpaid", trade(0));
        // WeChat's "paid" result is checked with the server, which has no payment
        Messager.getDefault().send(0, "Toekn_WXPay_ErrorCode");
        assertTrue(Screens.await(() -> "充值失败".equals(Screens.toast())));

        pay(page, 1); // Alipay: the SDK finds no Alipay and fails the order
        assertTrue(Screens.await(() -> "充值失败".equals(Screens.toast())));
        // A second record is made for Alipay with the same amount, and it is also left unpaid.
        assertEquals("aliApp cOwn 50 unpaid", trade(1));
        // The balance in the view model stays at zero after both attempts.
        assertEquals("0.00", page.getViewModel().remainField.get());

        // The title button opens the recharge records, where the WeChat order is listed with its
        // pay type, trade type and amount.
        page.titleFunction.performClick();
        Activity records = Screens.next(charge);
        Screens.settle();
        assertTrue(Screens.text(records).contains("wxApp（cOwn）50.0元"));
    }

    /**
     * Formats record i as "payType tradeType money status", for example "wxApp cOwn 50 unpaid".
     * Money is read as an int, so a stored 50.0 prints as 50.
     */
    private static String trade(int i) {
        JsonObject t = trades().get(i);
        return t.get("payType").getAsString() + " " + t.get("tradeType").getAsString() + " "
                + t.get("money").getAsInt() + " " + t.get("status").getAsString();
    }

    @Test
    public void rechargeNeedsAnAmountAKnownPhoneAndAValidCard() {
        // Registers a second phone so it can be looked up as a recharge target; the other number
        // typed below is never registered.
        Screens.register("13800001102");
        signIn(PHONE);
        Activity charge = Screens.open("/ui/AccountCharge");
        ActAccountRechargeBinding page = Screens.binding(charge);
        pay(page, 0);
        // Paying with an empty amount only shows a toast.
        assertEquals("请输入充值金额", Screens.toast());

        amount(page).setText("30");
        page.etPhone.setText("13800001199");
        // Settling lets the typed phone be checked against the backend. An unknown number draws
        // one toast on typing and another on paying.
        Screens.settle();
        assertEquals("该手机号未注册", Screens.toast());
        pay(page, 0);
        assertEquals("该用户不存在，请重新输入手机号", Screens.toast());
        // No order is created for an unknown phone.
        assertTrue(trades().isEmpty());

        page.etPhone.setText("13800001102");
        Screens.settle();
        // A known phone shows that user's name, and the trades that follow go to that phone with
        // trade type cOther.
        assertNotNull(Screens.find(charge, "用户1102"));
        pay(page, 0);
        assertEquals("13800001102 cOther", trades().get(0).get("phone").getAsString() + " "
                + trades().get(0).get("tradeType").getAsString());
        pay(page, 1); // Alipay, for the same user
        // The Alipay record arrives asynchronously, so the test waits for the count to reach two.
        assertTrue(Screens.await(() -> trades().size() == 2));
        assertEquals("13800001102", trades().get(1).get("phone").getAsString());

        pay(page, 2);
        // The card dialog is found with its class name as the fragment tag. Its card number field
        // is the second child beside the confirm button.
        DialogFragment card = (DialogFragment) ((FragmentActivity) charge).getSupportFragmentManager()
                .findFragmentByTag(CardRechargeDialog.class.getName());
        View confirm = Screens.find(card.getDialog().getWindow().getDecorView(), "确认");
        ((EditText) ((ViewGroup) confirm.getParent()).getChildAt(1)).setText("CARD-0001");
        confirm.performClick();
        Screens.settle();
        // An unknown card number draws the invalid-card toast.
        assertEquals("充值卡无效", Screens.toast());
    }

    /** Fills the account page's first step (phone and the SMS code it asks for) and goes on. */
    private static void codeStep(Activity account, String phone, boolean rightCode) {
        // The phone and code fields are the third and fourth children of the view that holds the
        // ask-for-code button.
        View ask = Screens.find(account, "获取验证码");
        ViewGroup step = (ViewGroup) ask.getParent();
        ((EditText) step.getChildAt(2)).setText(phone);
        ask.performClick();
        // The backend keeps each code it sends, so the test waits until one exists for this phone
        // and then reads it.
        assertTrue(Screens.await(() -> Backend.smsCode(phone) != null));
        String code = Backend.smsCode(phone);
        ((EditText) step.getChildAt(3)).setText(rightCode ? code : (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        Screens.find(account, "下一步").performClick();
        Screens.settle();
    }

    @Test
    public void signUpThenResetThePasswordWithTheSmsCode() {
        // Registration is the account screen opened with mAccountType set to register; forgotPwd
        // opens the same screen as a reset.
        ARouter.getInstance().build("/ui/Account").withString("mAccountType", "register").navigation();
        Activity account = Screens.next(null);
        codeStep(account, PHONE, true);
        Screens.<ActAccountBinding>binding(account).etPassword.setText(Screens.PASSWORD);
        Screens.find(account, "注册").performClick();
        assertTrue(Screens.next(account) instanceof MainActivity);
        // A token is stored once sign-up completes.
        assertNotNull(DBUtils.getInstance().getToken());

        ARouter.getInstance().build("/ui/Account").withString("mAccountType", "forgotPwd").navigation();
        Activity reset = Screens.next(null);
        codeStep(reset, PHONE, false);
        Screens.<ActAccountBinding>binding(reset).etPassword.setText("newpass123");
        Screens.find(reset, "确认修改").performClick();
        Screens.settle();
        // The server rejects the wrong code. The test then puts the real code into the view model
        // field rather than the text box.
        assertEquals("验证码错误", Screens.toast());
        Screens.<ActAccountBinding>binding(reset).getViewModel().smscodeField.set(Backend.smsCode(PHONE));
        Screens.find(reset, "确认修改").performClick();
        assertTrue(Screens.await(() -> "密码修改成功".equals(Screens.toast())));
        // Success closes the screen. The check then signs in with the MD5 of the new password and
        // expects a token in the reply.
        assertTrue(reset.isFinishing());
        assertTrue(ApiEngine.getInstance().user_login_POST("phonePwd", Screens.json("{\"phone\":\"" + PHONE
                + "\",\"pwd\":\"" + MD5Util.getMD5("newpass123") + "\"}")).blockingFirst().contains("token"));
    }

    @Test
    public void incomeOrdersAndDistributionLists() {
        signIn(PHONE);
        // Course template in which String.format fills the title, charge and isDst; the start time
        // lies in the future.
        String course = "{\"title\":\"%s\",\"series\":\"single\",\"scope\":\"public\",\"charge\":%s,"
                + "\"isDst\":%s,\"startTime\":\"2030-01-01 20:00:00\"}";
        // Creates one free course of the user's own and one paid course open to distribution.
        ApiEngine.getInstance().stream_create_POST(Screens.json(String.format(course, "我的课", 0, false))).blockingFirst();
        ApiEngine.getInstance().stream_create_POST(Screens.json(String.format(course, "分销课", 19.9, true))).blockingFirst();

        ARouter.getInstance().build("/ui/Rewords").withString("rewords_type", "课程").navigation();
        Activity income = Screens.next(null);
        Screens.settle();
        // The course income page shows its heading and the user's own course, while the
        // distribution income page lists only the course with isDst true.
        assertTrue(Screens.text(income).contains("课程收益\n"));
        assertNotNull(Screens.find(income, "我的课"));
        ARouter.getInstance().build("/ui/Rewords").withString("rewords_type", "分销").navigation();
        Activity dstIncome = Screens.next(null);
        Screens.settle();
        assertNotNull(Screens.find(dstIncome, "分销课")); // the courses open to distribution
        assertNull(Screens.find(dstIncome, "我的课"));
        assertNotNull(Screens.find(Screens.open("/ui/SettleRecord"), "暂无数据"));
        // no course was paid for: no orders
        assertNotNull(Screens.find(Screens.open("/ui/PersonalOrder"), "暂无数据"));

        // The distribution list likewise holds only the distribution course.
        Activity distribution = Screens.open("/ui/DistributionList");
        assertNotNull(Screens.find(distribution, "分销课"));
        assertNull(Screens.find(distribution, "我的课"));
        Activity search = Screens.open("/ui/DistributionSearch");
        EditText keyword = Screens.<ActDistributionSearchBinding>binding(search).etSearch;
        keyword.setText("数学");
        // Searching a keyword that no course title contains ends on the empty-list text.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertNotNull(Screens.find(search, "暂无数据"));
    }

    @Test
    public void tappingACourseIncomeRowOpensItsIncomeDetails() {
        signIn(PHONE);
        // Only one course exists, so its row is the only one in the income list.
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"我的课\",\"series\":\"single\","
                + "\"scope\":\"public\",\"charge\":0,\"startTime\":\"2030-01-01 20:00:00\"}")).blockingFirst();
        ARouter.getInstance().build("/ui/Rewords").withString("rewords_type", "课程").navigation();
        Activity income = Screens.next(null);
        Screens.settle();
        ((View) Screens.find(income, "我的课").getParent().getParent()).performClick();
        Activity details = Screens.next(income);
        // The details open in DocActivity, which shows the income-details heading.
        assertTrue(details instanceof DocActivity);
        Screens.settle();
        assertNotNull(Screens.find(details, "收益明细"));
    }

    @Test
    public void theDistributionIncomeListLoadsItsSecondPageWithoutRepeatingTheFirst() {
        signIn(PHONE);
        String course = "{\"title\":\"分销课%d\",\"series\":\"single\",\"scope\":\"public\",\"charge\":19.9,"
                + "\"isDst\":true,\"startTime\":\"2030-01-01 20:00:00\"}";
        // Creates 21 distribution courses, one more than the first page of 20 holds. Load-more
        // must therefore add exactly one, whereas a repeat of the first page would give 40.
        for (int i = 1; i <= 21; i++) {
            ApiEngine.getInstance().stream_create_POST(Screens.json(String.format(course, i))).blockingFirst();
        }
        ARouter.getInstance().build("/ui/Rewords").withString("rewords_type", "分销").navigation();
        Activity income = Screens.next(null);
        Screens.settle();
        RewordsViewModel rewords = Screens.<ActRewordsBinding>binding(income).getViewModel();
        assertEquals(20, rewords.distributionList.size());
        rewords.loadmoreCommand.run();
        Screens.settle();
        assertEquals(21, rewords.distributionList.size());
    }

    @Test
    public void theDistributionSearchStillSearchesOnceTheScreenIsRecreated() {
        signIn(PHONE);
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"分销课\",\"series\":\"single\","
                + "\"scope\":\"public\",\"charge\":19.9,\"isDst\":true,\"startTime\":\"2030-01-01 20:00:00\"}"))
                .blockingFirst();
        // Builds the activity directly and hands it to Screens.track, then recreates it, so the
        // search box used below belongs to the new instance.
        ActivityController<DistributionSearchActivity> screen =
                Robolectric.buildActivity(DistributionSearchActivity.class).setup();
        Screens.track(screen);
        screen.recreate(); // as on turning the phone
        Activity search = screen.get();
        EditText keyword = Screens.<ActDistributionSearchBinding>binding(search).etSearch;
        keyword.setText("数学");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertNotNull(Screens.find(search, "暂无数据"));
        // The new instance still runs the search: it shows the empty text and lists no unfiltered
        // course.
        assertNull(Screens.find(search, "分销课"));
    }
}

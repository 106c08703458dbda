/*
 * Robolectric tests that drive an anchor's invitation-card pages against a local backend. setUp
 * starts the backend, signs in and creates a paid course through the API, so each test starts with
 * a course that has no cards. cardList opens the card list for that course, and generate fills in
 * the generate page from it; the tests build on these two steps. One test goes from the list to
 * generate, detail, the list again and the card's users, one checks the input shaping and the
 * refusals, and one stops the backend before the list loads.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.torridex.pclass.jobs.ScreenSteps.binding;
import static tv.torridex.pclass.jobs.ScreenSteps.toast;
import static tv.torridex.pclass.jobs.ScreenSteps.until;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActCardGenerateBinding;
import tv.torridex.pclass.databinding.ActCardListBinding;

/** Job 8: an anchor's invitation cards for a paid course: list, generate, detail, users. */
@RunWith(RobolectricTestRunner.class)
public class Job08CardsTest {
    /**
     * Filled by setUp from the create answer; cardList passes it to the list, and its charge of 99
     * is the price every card figure below is measured against.
     */
    private StreamShowResult course;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.signIn("13800000801");
        // blockingFirst waits for the POST answer, so the course exists on the server before any
        // page asks for its cards.
        String answer = ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"卡课\",\"series\":\"single\","
                + "\"scope\":\"public\",\"charge\":99,\"startTime\":\"2030-01-01 20:00:00\"}")).blockingFirst();
        course = JsonUtils.parseObject(answer, StreamShowResultData.class).getData();
    }

    @After
    public void tearDown() {
        Screens.stopBackend();
    }

    /** The card list of the course, opened as the course pages open it (goCardListPage). */
    private Activity cardList() {
        // The route and the "mStreamDetail" extra are the ones the course pages use, so the list
        // reads the course exactly as it would in the app.
        ARouter.getInstance().build("/ui/CardList").withParcelable("mStreamDetail", course).navigation();
        // next(null) returns the activity that this navigation started, since no screen started
        // it.
        Activity list = Screens.next(null);
        ScreenSteps.settle();
        return list;
    }

    /** Opens the generate page from the list's add bar, by its word, and fills in the discount and the count. */
    private static ActCardGenerateBinding generate(Activity list, String discount, String count) {
        ((View) Screens.find(list, list.getString(R.string.str_label_addinvitecard)).getParent()).performClick();
        // The add bar's label is found by its string resource and its parent row is clicked;
        // next(list) is the generate page that click started.
        ActCardGenerateBinding page = binding(Screens.next(list));
        page.cardPercent.setText(discount);
        page.cardCount.setText(count);
        until(() -> true);
        return page;
    }

    @Test
    public void anchorGeneratesACardSeesItListedAndItsUsers() throws Exception {
        Activity list = cardList();
        ActCardGenerateBinding page = generate(list, "10", "5");
        // Pausing the list here is what lets the later callActivityOnResume act as a return to it,
        // and that return is what makes the list reload.
        new Instrumentation().callActivityOnPause(list);
        page.cardTag.setText("早鸟");
        Activity generate = (Activity) page.getRoot().getContext();
        // The expected amount 89.0 is the course charge 99 less the discount of 10 typed in by
        // generate.
        assertNotNull(Screens.find(generate, "\u5b66\u5458\u5e94\u4ed8\uff1a89.0"));
        Screens.find(generate, "生成").performClick();

        // The new card's detail: the course and its anchor.
        Activity detail = Screens.next(generate);
        assertTrue(until(() -> Screens.find(detail, "卡课") != null));
        assertNotNull(Screens.find(detail, "用户0801"));
        // A successful generate closes its own page once the detail page is open.
        assertTrue(generate.isFinishing());
        detail.finish();

        // Back on the list it reloads (the app keeps a GET answer for 5 seconds): the card, what it
        // saves off the price, how many are left.
        Thread.sleep(5500);
        new Instrumentation().callActivityOnResume(list);
        RecyclerView rows = ((ActCardListBinding) binding(list)).recyclerView;
        assertTrue(until(() -> rows.getChildCount() == 1));
        String shown = Screens.text(list);
        // The row reads discount 10.0, original price 99.0, 5 generated and 5 left, since no card
        // is used yet, plus the tag set before generating.
        assertTrue(shown, shown.contains("10.0\n原价99.0元\n生成数量 5\n剩余数量 5\n") && shown.contains("早鸟"));

        rows.getChildAt(0).findViewById(R.id.item_cardusers).performClick();
        Activity users = Screens.next(list);
        // Nobody has used the card, so the users page falls back to its empty state.
        assertTrue(until(() -> Screens.find(users, "暂无数据") != null));
        assertEquals("已邀学员", ((TextView) users.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void generatePageShapesTheNumbersAndRefusesWhatCannotBeSold() {
        // The field filters act as text is set: "12.345" keeps one decimal and "20000" is capped
        // at 10000.
        ActCardGenerateBinding page = generate(cardList(), "12.345", "20000");
        // At most one decimal in the discount and 10000 cards.
        assertEquals("12.3", page.cardPercent.getText().toString());
        assertEquals("10000", page.cardCount.getText().toString());
        // A bare "." gains a leading zero, and "05" collapses to "0", so the discount never starts
        // with a redundant zero.
        page.cardPercent.setText(".");
        assertEquals("0.", page.cardPercent.getText().toString());
        page.cardPercent.setText("05");
        assertEquals("0", page.cardPercent.getText().toString());

        // Each entry is discount, count and the toast expected; "100" is above the charge of 99,
        // and a count of "0" is refused like an empty one.
        String[][] refused = {{"", "5", "优惠不能为空"}, {"100", "5", "优惠不能大于课程原价"},
                {"10", "", "生成数量不能为空"}, {"10", "0", "生成数量低于0张"}};
        for (String[] entry : refused) {
            page.cardPercent.setText(entry[0]);
            page.cardCount.setText(entry[1]);
            // The command runs directly instead of through a click, so only its checks are under
            // test.
            page.getViewModel().generateCommand.run();
            until(() -> true);
            assertEquals(entry[2], toast());
        }
        java.util.Map<String, Object> all = new java.util.HashMap<>();
        all.put("page", 1);
        // The server's card list is still empty, which shows that none of the refused attempts
        // created a card.
        assertTrue(ApiEngine.getInstance().card_list_GET(all).blockingFirst().contains("\"items\":[]"));
    }

    @Test
    public void listShowsTheErrorPageWhenTheServerCannotBeReached() {
        // With the backend stopped before the list opens, its first load fails, so the retry
        // button must show and the empty-data text must not.
        Screens.stopBackend();
        Activity list = cardList();
        assertTrue(until(() -> Screens.find(list, "重试") != null));
        assertNull(Screens.find(list, "暂无数据"));
    }
}

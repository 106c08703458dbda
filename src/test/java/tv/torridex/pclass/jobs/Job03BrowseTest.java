/*
 * Tests course browsing under Robolectric on a screen 800dp tall. Before each test the backend
 * starts, a user signs in and MainActivity is built and settled, and the test then walks from it.
 * search opens the search screen and submits a keyword as the keyboard's search key would.
 * scrollTo scrolls the first visible RecyclerView until a text appears. tap and shownList find the
 * clickable view and the list to act on. The checks assert both which course titles appear on each
 * page and which must not.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.stream.StreamHotResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActMostseeBinding;
import tv.torridex.pclass.databinding.ActSearchResultBinding;
import tv.torridex.pclass.ui.activity.discover.CategoryActivity;
import tv.torridex.pclass.ui.activity.discover.DiscoverPageActivity;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.activity.play.PlayActivity;
import tv.torridex.pclass.ui.activity.search.MoreActivity;
import tv.torridex.pclass.ui.activity.search.MostSeeViewModel;
import tv.torridex.pclass.ui.activity.series.SeriesActivity;

/** Job 3: browse and find courses, from the home and discover tabs, the column pages and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class Job03BrowseTest {
    /**
     * Titles of a live, a replay and a paid course that the pages are expected to list or leave
     * out.
     */
    private static final String LIVE = "示例直播课";
    private static final String REPLAY = "示例回放课";
    private static final String PAID = "示例收费课";
    /**
     * Built fresh in setUp for each test, and every screen in a test is opened from it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.signIn("13800000301");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // Clearing these keeps later Screens.next(main) calls from returning that request instead
        // of the screen a test opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // permission request
    }

    @After
    public void tearDown() {
        // Open screens are closed before the backend stops.
        Screens.closeScreens();
        Screens.stopBackend();
    }

    @Test
    public void findsCoursesOnTheHomeAndDiscoverTabsAndBySearch() {
        // The banner opens the play page of the live course.
        main.findViewById(R.id.iv_banner).performClick();
        Activity banner = Screens.next(main);
        Screens.settle();
        assertTrue(banner instanceof PlayActivity);
        assertNotNull(Screens.find(banner, LIVE));

        // This entry sits below the first screenful, so the list is scrolled until it shows.
        scrollTo(main, "更多精彩").performClick();
        Activity more = Screens.next(main);
        Screens.settle();
        assertTrue(more instanceof MoreActivity);
        assertNotNull(Screens.find(more, "精选课程"));
        assertNotNull(Screens.find(more, PAID));

        // After this click the main screen shows the category names and the free-selection entry.
        main.findViewById(R.id.item_course).performClick();
        Screens.settle();
        assertNotNull(Screens.find(main, "职场"));
        Screens.find(main, "免费精选").performClick();
        Activity free = Screens.next(main);
        Screens.settle();
        assertTrue(free instanceof DiscoverPageActivity);
        assertNotNull(Screens.find(free, REPLAY));
        // The free page must list the replay course but not the paid one.
        assertNull(Screens.find(free, PAID));

        // The keyword must match the paid course and not the live one.
        Activity search = search("收费");
        assertNotNull(Screens.find(search, PAID));
        assertNull(Screens.find(search, LIVE));
        // A result's title text is not clickable itself, so tap hands the click to its clickable
        // row.
        tap(Screens.find(search, PAID));
        assertTrue(Screens.next(search) instanceof PlayActivity);
    }

    @Test
    public void searchShowsAnEmptyPageForNoMatchAndAnErrorPageWhenTheServerIsDown() {
        Activity search = search("没有这门课");
        // A search with no match shows the empty-data text.
        assertNotNull(Screens.find(search, "暂无数据"));

        // With the backend down, a new search must replace the empty page with the retry page. The
        // failure arrives asynchronously, so the retry text is awaited before the asserts.
        Screens.stopBackend();
        ActSearchResultBinding binding = Screens.binding(search);
        binding.etSearch.setText(LIVE);
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> Screens.find(search, "重试") != null);
        assertNull(Screens.find(search, "暂无数据"));
        assertNotNull(Screens.find(search, "重试"));
    }

    @Test
    public void columnAndCategoryPagesListTheirCourses() {
        // Each pair is a route and a title text its page must show.
        String[][] pages = {{"/ui/Choiceness", "精选"}, {"/ui/MostSee", "大家都在看"}};
        for (String[] page : pages) {
            Activity screen = Screens.open(main, page[0]);
            Screens.settle();
            assertNotNull(page[0], Screens.find(screen, page[1]));
            assertNotNull(page[0], Screens.find(screen, LIVE));
        }

        // the home page's column of the first category, as its "more" hands it on
        StreamHotResult column = JsonUtils.parseObject(new JsonParser().parse(ApiEngine.getInstance()
                .stream_homeStreams_GET(new HashMap<>()).blockingFirst()).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("items").get(1).toString(), StreamHotResult.class);
        ARouter.getInstance().build("/ui/Activities").withObject("streamHotResult", column).navigation(main);
        Activity activities = Screens.next(main);
        Screens.settle();
        assertNotNull(Screens.find(activities, "职场"));
        assertNotNull(Screens.find(activities, REPLAY));
        // The column page lists only that category's courses, so the paid course must be absent.
        assertNull(Screens.find(activities, PAID));

        // From the discover tab, the "more" entry opens the category page.
        main.findViewById(R.id.item_course).performClick();
        Screens.settle();
        scrollTo(main, "更多精彩").performClick();
        Activity category = Screens.next(main);
        Screens.settle();
        assertTrue(category instanceof CategoryActivity);
        assertNotNull(Screens.find(category, "职场"));
        assertNotNull(Screens.find(category, REPLAY));
        assertNull(Screens.find(category, PAID));
    }

    @Test
    public void aSeriesFoundBySearchOpensOnItsCatalogue() {
        // Creates a parent series, then a child that names it as parent by id, then calls
        // draft_PUT with "appointment" for the parent, before searching for it.
        String series = id(ApiEngine.getInstance().stream_createSeriesPack_POST(Screens.json(
                "{\"title\":\"示例系列课\",\"series\":\"serParent\",\"scope\":\"public\",\"charge\":0,"
                        + "\"category\":\"000000000000000000000001\"}")).blockingFirst());
        ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"第一节\",\"series\":\"serChild\","
                + "\"parent\":\"" + series + "\",\"startTime\":\"2030-02-01 20:00:00\"}")).blockingFirst();
        ApiEngine.getInstance().draft_PUT(series, "appointment").blockingFirst();

        Activity search = search("系列");
        tap(Screens.find(search, "示例系列课"));
        Activity page = Screens.next(search);
        Screens.settle();
        assertTrue(page instanceof SeriesActivity);
        assertNotNull(Screens.find(page, "目录"));
        assertNotNull(Screens.find(page, "第一节"));
    }

    @Test
    public void theMostSeenPageLoadsItsSecondPageWithoutRepeatingTheFirst() {
        // 21 new courses, on top of any the backend already holds, are more than a 20-item page,
        // so the first page is full and the second has at least one course.
        for (int i = 1; i <= 21; i++) {
            ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"热门课" + i + "\",\"series\":\"single\","
                    + "\"scope\":\"public\",\"charge\":0,\"startTime\":\"2030-01-01 20:00:00\"}")).blockingFirst();
        }
        Activity mostSeen = Screens.open(main, "/ui/MostSee");
        Screens.settle();
        MostSeeViewModel courses = Screens.<ActMostseeBinding>binding(mostSeen).getViewModel();
        assertEquals(20, courses.courseList.size());
        courses.loadmoreCommand.run();
        Screens.settle();
        assertTrue(courses.courseList.size() > 20);
        // Distinct stream ids equal to the list size show that the second page added no course
        // already on the first.
        assertEquals(courses.courseList.size(),
                courses.courseList.stream().map(StreamItem::getStreamId).distinct().count());
    }

    private Activity search(String keyword) {
        Activity search = Screens.open(main, "/ui/Search");
        ActSearchResultBinding binding = Screens.binding(search);
        binding.etSearch.setText(keyword);
        // Sending IME_ACTION_SEARCH stands for pressing the keyboard's search key.
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        return search;
    }

    /** Scrolls the shown list down until the text shows, as the user would. */
    private static View scrollTo(Activity screen, String text) {
        // Scrolls at most 20 times, each by half the list's height, and stops as soon as the text
        // is found. It returns null if the text never shows.
        for (int i = 0; i < 20 && Screens.find(screen, text) == null; i++) {
            View list = shownList(screen.getWindow().getDecorView());
            list.scrollBy(0, list.getHeight() / 2);
            // The condition is true at once, so this call only gives pending work a chance to run
            // before the next lookup.
            Screens.await(() -> true);
        }
        return Screens.find(screen, text);
    }

    /** Taps the view: the touch goes to it or the nearest clickable view around it. */
    static void tap(View view) {
        // Climbs the parents until one has a click listener. Each parent is cast to View, so the
        // loop relies on reaching a clickable view inside the view tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search that returns the first visible RecyclerView. A view that is not visible
     * cuts off its whole subtree. For example, an invisible RecyclerView gives null, and a visible
     * one is returned without looking at its children.
     */
    private static RecyclerView shownList(View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof RecyclerView) {
            return view.getVisibility() == View.VISIBLE ? (RecyclerView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Reads data.id from a backend answer, as the create calls return it.
     */
    private static String id(String answer) {
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }
}

/*
 * Drives the app's launch path end to end under Robolectric. Each test starts the backend in
 * setUp, launches the splash through start and follows every screen it opens with Screens.next;
 * tearDown closes the tracked screens and then stops the backend. The first test walks a fresh
 * start through the tour to sign-in, then, signed in, through the four bottom tabs. The second
 * saves an advert that the splash counts down, then opens its link. The third approves a user as
 * an anchor with the micro course feature and checks that each centre-menu and Mine-tab entry
 * opens its own page.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.app.AdsItem;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActAdsBinding;
import tv.torridex.pclass.databinding.ActSplashBinding;
import tv.torridex.pclass.ui.activity.account.LoginActivity;
import tv.torridex.pclass.ui.activity.account.PersonalAccountActivity;
import tv.torridex.pclass.ui.activity.account.PersonalOrderActivity;
import tv.torridex.pclass.ui.activity.course.CourseOrderedActivity;
import tv.torridex.pclass.ui.activity.course.CourseOveredActivity;
import tv.torridex.pclass.ui.activity.course.CoursewareActivity;
import tv.torridex.pclass.ui.activity.course.OrderCourseActivity;
import tv.torridex.pclass.ui.activity.course.SeriesCourseActivity;
import tv.torridex.pclass.ui.activity.drafts.DraftsActivity;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.activity.microcourse.MicroCourseActivity;
import tv.torridex.pclass.ui.activity.organization.PersonalOrganizationsActivity;
import tv.torridex.pclass.ui.activity.splash.AdsActivity;
import tv.torridex.pclass.ui.activity.splash.ProductTourActivity;
import tv.torridex.pclass.ui.activity.splash.SplashActivity;
import tv.torridex.pclass.ui.fragment.discover.DiscoveryFragment;
import tv.torridex.pclass.ui.fragment.home.HomeHotFragment;
import tv.torridex.pclass.ui.fragment.mine.MineFragment;
import tv.torridex.pclass.ui.fragment.subscribe.SubscribeFragment;

/** Job 1: the start, from the launcher's splash through the tour or an advert to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class Job01StartTest {
    private static final String PHONE = "13800000101";

    @Before
    public void setUp() throws Exception {
        // Every test gets a backend started here; tearDown stops it only after the screens are
        // closed.
        Screens.startBackend();
    }

    @After
    public void tearDown() {
        Screens.closeScreens();
        Screens.stopBackend();
    }

    /**
     * setup drives the splash through create, start and resume, and the splash then starts
     * whichever screen comes next. Callers take that screen with Screens.next, passing the
     * returned splash.
     */
    private static Activity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Only fragments in the R.id.content container count, so other fragments in the manager are
     * skipped. Returns null when none of them is visible, which makes the tab assertions below
     * fail instead of passing by accident.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheTourOnceAndASignedInStartOpensTheMainTabs() {
        // With nobody signed in and no earlier start, the splash's next screen is the tour.
        Activity tour = Screens.next(start());
        assertTrue(tour instanceof ProductTourActivity);
        ((ViewPager) tour.findViewById(R.id.pager)).setCurrentItem(3, false);
        // The jump to the fourth page (index 3) is made without animation, and the wait covers the
        // go button not being in the tree until that page is built.
        Screens.await(() -> tour.findViewById(R.id.btn_go) != null);
        tour.findViewById(R.id.btn_go).performClick();
        // Nobody is signed in yet, so the go button leads to sign-in rather than to the main
        // screen.
        assertTrue(Screens.next(tour) instanceof LoginActivity);

        Screens.signIn(PHONE);
        // This second start happens after sign-in and after the tour was already shown, so the
        // splash goes straight to the main screen.
        MainActivity main = (MainActivity) Screens.next(start());
        assertTrue(Screens.await(() -> Screens.find(main, "示例收费课") != null)); // the newest in the feed
        // The home tab is the one shown when the main screen opens.
        assertEquals(HomeHotFragment.class, shownTab(main));
        // tabs and pages are parallel arrays: clicking tabs[i] must show pages[i], for example
        // item_course shows DiscoveryFragment. item_home comes third, so the loop also checks
        // returning to the first tab from another one.
        int[] tabs = {R.id.item_course, R.id.item_subscribe, R.id.item_home, R.id.item_mine};
        Class<?>[] pages = {DiscoveryFragment.class, SubscribeFragment.class, HomeHotFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // settle lets the fragment transaction from the click run before shownTab reads which
            // fragment is visible.
            Screens.settle();
            assertEquals(pages[i], shownTab(main));
        }
        // The loop's last click leaves the Mine tab shown, and that is where the signed-in user's
        // name is looked up.
        assertNotNull(Screens.find(main, "用户0101"));
    }

    @Test
    public void aSavedAdvertCountsDownToMainAndItsLinkOpensInTheAdvertPage() {
        // Signing in and then starting once uses up the tour, so the start below is the one that
        // reads the saved advert.
        Screens.signIn(PHONE);
        Screens.next(start()); // the tour, shown once
        // A shown advert with a two-second countdown and a link. saveAds stores it locally, and
        // the next splash reads it from there.
        AdsItem ad = new AdsItem();
        ad.setShow(true);
        ad.setCountDown(2);
        ad.setLink("http://ads.example/offer");
        DBUtils.getInstance().saveAds(ad);

        Activity splash = start();
        // The countdown runs out on its own, and the splash has started main before anything is
        // tapped.
        assertTrue(Screens.next(splash) instanceof MainActivity);
        // The splash's binding is read from the first child of the content frame, the root view
        // the splash inflated.
        ActSplashBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0));
        // Two seconds counted down to zero leaves the countdown label at its final value.
        assertEquals("0s 跳过", binding.tvCountdown.getText().toString());

        // The advert image still opens the advert page after the splash has already started main.
        binding.ivAdimg.performClick();
        Activity page = Screens.next(splash);
        assertTrue(page instanceof AdsActivity);
        ActAdsBinding ads = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        // The advert page's web view loaded exactly the link saved in the advert.
        assertEquals("http://ads.example/offer", shadowOf(ads.webView).getLastLoadedUrl());
        // Backing out of the advert page leads to the main screen, not back to the splash.
        page.onBackPressed();
        assertTrue(Screens.next(page) instanceof MainActivity);
    }

    @Test
    public void theCentreMenuAndTheMineTabShowEachEntryByItsWordAndOpenItsScreen() {
        // An anchor whose identification is passed, with the micro course feature: the menu opens
        // each page instead of asking for either.
        String token = ScreenSteps.signIn("13800000102");
        // The tags request sends this user's identification. The PUT with status pass and the
        // user's token then approves it, so this user can open anchor pages.
        ApiEngine.getInstance().user_individualIdentificate_POST(Screens.json("{\"tags\":[\"职场\"]}")).blockingFirst();
        ApiEngine.getInstance().api_register_teacher_identificate_verify_PUT(Screens.json("{\"status\":\"pass\",\"user\":\""
                + token + "\"}")).blockingFirst();
        // switchTo makes the approved user current in the app, and the stored feature list turns
        // on micro courses. The download service is bound before the main screen opens.
        ScreenSteps.switchTo(token);
        SPUtils.getInstance().putString("pclass_vip_fearure_list", "微课");
        Screens.bindDownloadService();
        MainActivity main = (MainActivity) Screens.open(null, "/ui/Main");
        // words and pages are parallel arrays: the entry labelled words[i] must open pages[i].
        int[] words = {R.string.str_title_createcourse, R.string.lay_create_series, R.string.str_label_drafts,
                R.string.str_label_livecourse, R.string.str_label_overcourse, R.string.str_label_courseware,
                R.string.lay_micro_course, R.string.lay_row_my_org, R.string.lay_row_my_account, R.string.lay_row_my_order};
        Class<?>[] pages = {OrderCourseActivity.class, SeriesCourseActivity.class, DraftsActivity.class,
                CourseOrderedActivity.class, CourseOveredActivity.class, CoursewareActivity.class, MicroCourseActivity.class,
                PersonalOrganizationsActivity.class, PersonalAccountActivity.class, PersonalOrderActivity.class};
        for (int i = 0; i < words.length; i++) {
            // The first seven entries (index 0 to 6) sit in the centre menu opened by rl_click,
            // and the last three are rows on the Mine tab. For example, i = 7 clicks item_mine and
            // then finds the organisations row.
            main.findViewById(i < 7 ? R.id.rl_click : R.id.item_mine).performClick();
            ScreenSteps.settle();
            // The entry is found by its label, and the label's parent is the row that is clicked.
            View entry = (View) Screens.find(main, main.getString(words[i])).getParent();
            // A non-zero width and height show the row is laid out, not only present in the view
            // tree.
            assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
            entry.performClick();
            // Each click must open exactly the listed page class, not a dialog asking for
            // identification.
            assertEquals(pages[i], Screens.next(main).getClass());
        }
    }
}

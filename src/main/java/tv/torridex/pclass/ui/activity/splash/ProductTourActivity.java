/*
 * Shows a four-page swipeable product tour, reached through the "/ui/Navi" route. A
 * FragmentStatePagerAdapter builds one ProductTourFragment per page from a layout and image pair.
 * CrossfadePageTransformer holds each page frame in place while its content, welcome and go-button
 * views slide at different rates. A page-change listener keeps the indicator dots and the pager
 * background in step with scrolling. The dot row is built once in onCreate, and the window
 * switches to immersive fullscreen on every resume.
 */
package tv.torridex.pclass.ui.activity.splash;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nineoldandroids.view.ViewHelper;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.fragment.splash.ProductTourFragment;

@Route(path = "/ui/Navi")
public class ProductTourActivity extends AppCompatActivity {
    /**
     * NUM_PAGES sets the adapter count and the number of dots. It also drives the index checks:
     * the background switch happens at page 2 (NUM_PAGES - 2) and the dots hide at page 3
     * (NUM_PAGES - 1).
     */
    static final int NUM_PAGES = 4;

    ViewPager pager;
    PagerAdapter pagerAdapter;
    LinearLayout circles;
    /**
     * Tracks the current pager background, so setBackgroundColor runs only when the state flips
     * and not on every scroll frame.
     */
    boolean isOpaque = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product_tour);

        pager = findViewById(R.id.pager);
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every fragment attached from any position, so none
        // is destroyed and rebuilt while swiping.
        pager.setOffscreenPageLimit(3);
        // Passing true draws pages from last to first, so a lower-index page is drawn over the
        // page that follows it.
        pager.setPageTransformer(true, new CrossfadePageTransformer());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the left page index and v the offset toward the next page. The background
                // turns transparent only while moving from page 2 toward page 3. Any other state
                // restores the opaque colour, including resting on page 3 (i = 3, v = 0).
                if (i == NUM_PAGES - 2 && v > 0) {
                    if (isOpaque) {
                        pager.setBackgroundColor(Color.TRANSPARENT);
                        isOpaque = false;
                    }
                } else {
                    if (!isOpaque) {
                        pager.setBackgroundColor(ProductTourActivity.this.getResources().getColor(R.color.cl_fafcff));
                        isOpaque = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This must come after setContentView because it looks up R.id.circles. setIndicator
        // expects these children to exist.
        buildCircles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fullscreen flags are set again each time the activity comes
        // back to the foreground.
        hideSystemUI(getWindow().getDecorView());
    }

    @TargetApi(16)
    public static void hideSystemUI(View view) {
        // The layout flags make content lay out as if the bars were absent, so it does not resize
        // when they reappear. IMMERSIVE_STICKY lets a swipe reveal the bars briefly without
        // clearing these flags.
        int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        view.setSystemUiVisibility(newUiOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            // Drops the anonymous listener, which holds a reference to this activity.
            pager.clearOnPageChangeListeners();
        }
    }

    private void buildCircles() {
        circles = LinearLayout.class.cast(findViewById(R.id.circles));

        float scale = getResources().getDisplayMetrics().density;
        // Converts 5dp to pixels, with +0.5 rounding to the nearest pixel. For example, density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14px.
        int padding = (int) (5 * scale + 0.5f);

        for (int i = 0; i < NUM_PAGES; i++) {
            ImageView circle = new ImageView(this);
            circle.setImageResource(R.drawable.img_guidepage_spot_normal);
            circle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, 0, padding, 0);
            circles.addView(circle);
        }

        // Marks page 0 as current so the dots are right before any swipe.
        setIndicator(0);
    }

    private void setIndicator(int index) {
        // The guard keeps getChildAt within the four dots. On index 1, dot 1 shows the pressed
        // image and the others the normal one, all visible. On index 3, every dot is set GONE, so
        // the indicator vanishes on the last page.
        if (index < NUM_PAGES) {
            for (int i = 0; i < NUM_PAGES; i++) {
                ImageView circle = (ImageView) circles.getChildAt(i);
                circle.setVisibility(index == NUM_PAGES - 1 ? View.GONE : View.VISIBLE);
                if (i == index) {
                    circle.setImageResource(R.drawable.img_guidepage_spot_pressed);
                } else {
                    circle.setImageResource(R.drawable.img_guidepage_spot_normal);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the first page, back does nothing, so it cannot leave the tour; otherwise it steps
        // back one page.
        if (pager.getCurrentItem() == 0) {
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ProductTourFragment.newInstance(R.layout.welcome_fragment01, R.drawable.img_guidepage01);
                case 1:
                    return ProductTourFragment.newInstance(R.layout.welcome_fragment02, R.drawable.img_guidepage02);
                case 2:
                    return ProductTourFragment.newInstance(R.layout.welcome_fragment03, R.drawable.img_guidepage03);
                case 3:
                    return ProductTourFragment.newInstance(R.layout.welcome_fragment04, R.drawable.img_guidepage04);
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    public class CrossfadePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {

            // position is the page's offset from centre: 0 is centred, -1 is one width to the
            // left, 1 is one width to the right.
            int pageWidth = page.getWidth();

            View content = page.findViewById(R.id.content);
            View welcome = page.findViewById(R.id.welcome);
            View btnGo = page.findViewById(R.id.btn_go);

            // Inside (-1, 1), shifting by -width * position cancels the pager's own slide, so the
            // page frame stays put. For example, width 1080 at position 0.5 gives -540.
            if (0 <= position && position < 1) {
                ViewHelper.setTranslationX(page, pageWidth * position * -1f);
            } else if (-1 < position && position < 0) {
                ViewHelper.setTranslationX(page, pageWidth * position * -1f);

            }

            // Child views move relative to the pinned page at different rates: content 1.5x,
            // button 1.6x, welcome 1x. At width 1080 and position 0.5 that is 810, 864 and 540.
            // The null checks cover layouts that lack a given view.
            if (content != null) {
                ViewHelper.setTranslationX(content, pageWidth * position * 1.5f);

            }

            if (btnGo != null) {
                ViewHelper.setTranslationX(btnGo, pageWidth * position * 1.6f);

            }

            if (welcome != null) {
                ViewHelper.setTranslationX(welcome, pageWidth * position);
            }


        }
    }
}

package tv.torridex.pclass.ui.widget.viewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the current one, so the centred banner stands out: the current page
 * is at full height and a page one step away at MIN_SCALE, with sizes in between while swiping.
 */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // Clamped so pages more than one step away stay at MIN_SCALE.
        float distance = Math.min(1f, Math.abs(position));
        // E.g. halfway through a swipe, position 0.5 gives 1 - 0.5 × 0.1 = 0.95.
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

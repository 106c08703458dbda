package tv.torridex.pclass.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Base of the app's own pagers (documents, photos); it adds nothing to ViewPager itself.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    /**
     * The constructor used when inflated from a layout; ViewPager offers no defStyle constructor.
     */
    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

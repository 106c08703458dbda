/*
 * ViewPager that shows a PDF by installing a PDFPagerAdapter for a given path. Before an adapter
 * is replaced, the previous one is closed, and a non-PDF adapter already in place is left
 * untouched.
 */
package tv.torridex.pclass.ui.widget.viewpager.pdf;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import tv.torridex.pclass.ui.widget.viewpager.BaseViewPager;

public class PDFViewPager extends BaseViewPager {
    protected Context mContext;

    public PDFViewPager(Context context, AttributeSet set) {
        super(context, set);
        mContext = context;
        init(set);
    }

    /**
     * In the layout editor only the background is set, and real setup is skipped.
     */
    protected void init(AttributeSet set) {
        if (isInEditMode()) {
            //Edit mode in designer.
            setBackgroundColor(getResources().getColor(android.R.color.black));
            return;
        }
    }

    /**
     * The old PDF adapter is closed before it is replaced, which frees its document. If another
     * kind of adapter is installed, the call returns and changes nothing.
     */
    public void initAdapter(String path, int limit) {
        PagerAdapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            if (oldAdapter instanceof PDFPagerAdapter) {
                ((PDFPagerAdapter) oldAdapter).close();
            } else {
                return;
            }
        }
        // A null or empty path removes the adapter instead of opening a document.
        if (!TextUtils.isEmpty(path)) {
            setAdapter(new PDFPagerAdapter(mContext, path));
            setOffscreenPageLimit(limit);
        } else {
            setAdapter(null);
        }
    }

    /**
     * Keeps up to 5 pages on each side of the current page alive, so their renders stay cached in
     * views.
     */
    public void initAdapter(String path) {
        initAdapter(path, 5);
    }



    /**
     * An IllegalArgumentException from the base touch handling is logged and treated as not
     * intercepting, rather than being allowed to crash the app.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

}

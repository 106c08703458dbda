// Small replacement for org.limlee.hipraiseanimationlib.HiPraiseAnimationView: draws the praises
// added to it while started; each floats away and is dropped.
package org.limlee.hipraiseanimationlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HiPraiseAnimationView extends View {
    private final List<HiPraise> mPraises = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean mStarted;

    public HiPraiseAnimationView(Context context) {
        this(context, null);
    }

    public HiPraiseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mStarted = true;
        postInvalidateOnAnimation();
    }

    /** Stops drawing; praises added while stopped are not kept. */
    public void stop() {
        mStarted = false;
        mPraises.clear();
        invalidate();
    }

    public void addPraise(HiPraise praise) {
        if (!mStarted) {
            return;
        }
        mPraises.add(praise);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        for (Iterator<HiPraise> it = mPraises.iterator(); it.hasNext(); ) {
            HiPraise praise = it.next();
            if (!praise.draw(canvas, mPaint, now, getWidth(), getHeight())) {
                it.remove();
                praise.onFinish();
            }
        }
        if (mStarted && !mPraises.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}

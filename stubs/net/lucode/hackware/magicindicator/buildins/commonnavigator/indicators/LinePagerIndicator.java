// Small replacement for net.lucode.hackware.magicindicator: a line at the bottom under the
// current title (as wide as its text in MODE_WRAP_CONTENT, as the title in MODE_MATCH_EDGE),
// sliding between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    private float left(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentLeft : data.mLeft;
    }

    private float right(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentRight : data.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(mPosition, last));
        PositionData next = mPositionDataList.get(Math.min(mPosition + 1, last));
        float l = left(current) + (left(next) - left(current)) * mOffset;
        float r = right(current) + (right(next) - right(current)) * mOffset;
        mLineRect.set(l, getHeight() - mLineHeight, r, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            // The colour comes from the current position alone. The library blends the current and
            // next colours by the scroll offset.
            mPaint.setColor(mColors.get(Math.min(mPosition, last) % mColors.size()));
        }
        // The ends are always rounded by half the line height. The library's round radius starts
        // at zero (square ends) and is set with setRoundRadius.
        canvas.drawRoundRect(mLineRect, mLineHeight / 2, mLineHeight / 2, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }
}

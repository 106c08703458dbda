/*
 * Draws a badge from a view that sits in a FrameLayout over its target at the target's full size,
 * and stays GONE until text is set. setBadgeNumber turns a count into text, and setBadgeText
 * stores the text and switches visibility. On each frame onDraw measures the stored text, picks a
 * dot, a circle or a pill, places it by gravity and offsets inside the view's bounds, and paints
 * it. Most setters only change fields and invalidate, so their order does not matter, but
 * setExactMode affects only later setBadgeNumber calls.
 */
package tv.torridex.pclass.ui.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Draws a red badge with white text over the view it is bound to. Binding wraps the target in a
 * FrameLayout that takes the target's place and layout parameters, and this view is laid over it.
 */
public class QBadgeView extends View implements Badge {

    /**
     * ARGB fill of the badge shape; the text paint draws white over it.
     */
    private static final int BADGE_COLOR = 0xFFE84E40;

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();

    private String mBadgeText;
    private boolean mExact;
    /**
     * The default is the top end corner, which onDraw mirrors for right-to-left layouts.
     */
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    /**
     * Padding and dot radius are fixed from the display density at construction, so they do not
     * follow setBadgeTextSize.
     */
    private final float mPadding;
    private final float mDotRadius;

    public QBadgeView(Context context) {
        super(context);
        mBadgePaint.setColor(BADGE_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(toPx(11, TypedValue.COMPLEX_UNIT_SP));
        mPadding = toPx(5, TypedValue.COMPLEX_UNIT_DIP);
        mDotRadius = toPx(4, TypedValue.COMPLEX_UNIT_DIP);
        mOffsetX = mOffsetY = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
        // Stays hidden until setBadgeNumber or setBadgeText gives non-null text.
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View target) {
        // Detaching from an earlier container first lets bindTarget be called again to move the
        // badge; the old FrameLayout stays around its own target.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target with no parent can't be wrapped, so the badge stays unattached.
        if (parent == null) {
            return this;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        // Sibling rules of a RelativeLayout point at the target's id, so the container takes it.
        if (parent instanceof RelativeLayout) {
            container.setId(target.getId());
        }
        // Inserting at the old index with the old params keeps the target's place and size; the
        // badge is added after the target, so it draws on top.
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        mExact = isExact;
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? toPx(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? toPx(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        mOffsetY = isDpValue ? toPx(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        if (badgeNumber == 0) {
            return setBadgeText(null);
        }
        if (badgeNumber < 0) {
            return setBadgeText("");
        }
        // Example: 150 gives "99+", or "150" in exact mode; 99 gives "99" either way.
        return setBadgeText(!mExact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        // Only null hides the view; empty text stays visible so onDraw can paint the dot.
        setVisibility(badgeText == null ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return mBadgeText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null) {
            return;
        }
        // Text that trims to empty, such as " ", is also drawn as a dot.
        boolean dot = TextUtils.isEmpty(mBadgeText.trim());
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = dot ? mDotRadius * 2 : textHeight + mPadding;
        // One character makes a circle; longer text stretches it into a pill.
        float width = dot ? height : Math.max(height, mTextPaint.measureText(mBadgeText) + mPadding * 2);

        // Absolute gravity turns START and END into LEFT and RIGHT by layout direction; any other
        // horizontal value, including none, puts the badge at the right edge.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = mOffsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2;
        } else {
            left = getWidth() - width - mOffsetX;
        }
        // Any vertical value but BOTTOM or CENTER_VERTICAL, including none, puts the badge at the
        // top offset.
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - mOffsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2;
        } else {
            top = mOffsetY;
        }
        mBadgeRect.set(left, top, left + width, top + height);
        // A corner radius of half the height rounds the ends fully, so equal width and height give
        // a circle.
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBadgePaint);
        if (!dot) {
            // Shifts the baseline so the middle of ascent-to-descent lands on the rect's center,
            // which centers the glyphs vertically.
            float baseline = mBadgeRect.centerY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mTextPaint);
        }
    }

    /**
     * Converts dp or sp to pixels with the current display metrics.
     */
    private float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}

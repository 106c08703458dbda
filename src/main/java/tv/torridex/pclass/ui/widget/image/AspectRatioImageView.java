package tv.torridex.pclass.ui.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import tv.torridex.pclass.R;

/**
 * ImageView that keeps a fixed width-to-height ratio: its height follows the width it is given,
 * so covers keep their shape on any screen. The ratio comes from the aspectRatio attribute, e.g.
 * 1.7778 for 16:9; 0 (the default) leaves the usual measuring.
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float mAspectRatio;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        mAspectRatio = ta.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 0f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero or below keeps the normal measured size, which also avoids dividing by
        // zero.
        if (mAspectRatio > 0) {
            int width = getMeasuredWidth();
            // Height is width divided by the ratio, e.g. 1080 px wide at 1.7778 gives 607 px. The
            // height spec is ignored.
            setMeasuredDimension(width, Math.round(width / mAspectRatio));
        }
    }
}

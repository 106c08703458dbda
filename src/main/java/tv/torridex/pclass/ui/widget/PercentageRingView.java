/*
 * Shows a percentage as a ring around a filled circle, with the view's own text centered on top.
 * setTargetPercent stores a target and invalidates. Each onDraw then paints the background circle,
 * a full background ring and a gradient progress arc. While the shown percent is below the target,
 * it advances one percent (3.6 degrees) and schedules another frame 10 ms later. onMeasure makes
 * the view square and may shrink the radius, so mArcRectF exists only after a measure pass.
 */
package tv.torridex.pclass.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import tv.torridex.pclass.R;

public class PercentageRingView extends AppCompatTextView {
    /**
     * mCurrentPercent only counts up toward mTargetPercent. A lower target stops the animation but
     * never moves the arc back.
     */
    private float mCurrentPercent;
    private float mTargetPercent;
    private TextPaint mCirclePaint;
    private Paint mTextPaint;
    private Paint mArcPaint;
    private Paint mArcBgPaint;
    private int mRadius;
    private int mCircleX;
    private int mCircleY;
    /**
     * -90 degrees starts the arc at the top of the circle; mCurrentAngle is the clockwise sweep
     * drawn from there.
     */
    private float mStartSweepValue;
    private float mCurrentAngle;
    private RectF mArcRectF;

    private int mCircleBackground; // 圆的 背景色
    private int mRingColor; // 圆环的颜色
    private int mTextColor; // 字体的 颜色

    /**
     * The first and last gradient colors match, so the sweep wraps around without a visible seam.
     */
    private int[] mMinColors = {0xFF6BB3FF, 0xFF8339FF, 0xFF6BB3FF};

    private int mTextSize;


    Bitmap bitmap;

    /**
     * Rounds to the nearest pixel: 20dp at density 3 gives 60.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * No attributes are read here, so the colors and radius stay at Java's default of 0 when init
     * builds the paints.
     */
    public PercentageRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PercentageRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 0 is the circle background, 1 the radius, 2 the ring color
        // and 3 the text color. The radius default runs the pixel value of dp_7 through dp2px,
        // scaling it by density again.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PercentageRingView);
        mCircleBackground = ta.getColor(0, 0);
        mRingColor = ta.getColor(2, 0xFFCDCFFF);
        mRadius = ta.getInt(1,
                dp2px(context, getResources().getDimensionPixelSize(R.dimen.dp_7)));
        mTextColor = ta.getColor(3, 0xFF000000);
        ta.recycle();
        init(context);
    }

    public PercentageRingView(Context context) {
        super(context);
        mCircleBackground = 0;
        mRingColor = 0xFFCDCFFF;
        // Same defaults as the attribute path, except the text color, which is white here rather
        // than black.
        mRadius = dp2px(context, getResources().getDimensionPixelSize(R.dimen.dp_7));
        mTextColor = 0xFFFFFFFF;
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        // The TextView's own text is always white; mTextColor only sets mTextPaint.
        setTextColor(0xFFFFFFFF);
        setTypeface(Typeface.DEFAULT_BOLD);
        // 初始化数据
        mStartSweepValue = -90;
        mCurrentAngle = 0;
        mCurrentPercent = 0;
        // 填充背景圆的画笔
        mCirclePaint = new TextPaint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleBackground);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // 文字画笔
        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        // 设置风格为已填充
        mTextPaint.setStyle(Paint.Style.FILL);
        // 设置画笔宽度
        mTextPaint.setStrokeWidth((float) (mRadius * 0.025));
        // 设置字体大小
        mTextPaint.setTextSize(mRadius / 2);
        // 设置对齐方式
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 弧形的画笔 背景颜色
        mArcBgPaint = new Paint();
        mArcBgPaint.setAntiAlias(true);
        mArcBgPaint.setColor(mRingColor);
        // Ring strokes are 7.5% of the radius, so a radius of 80 gives 6px.
        mArcBgPaint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        mArcBgPaint.setStrokeWidth((float) (mRadius * 0.075));

        // 进度弧形的画笔
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(mRingColor);
        mArcPaint.setStyle(Paint.Style.STROKE);
        // 设置画笔宽度
        mArcPaint.setStrokeWidth((float) (mRadius * 0.075));

        // 获取文字的大小
        mTextSize = (int) mTextPaint.getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions come from the width spec, so the view is always square.
        int width = measure(widthMeasureSpec);
        int height = measure(widthMeasureSpec);
        setMeasuredDimension(width, height);
        // 获取View的中心点坐标x,y
        mCircleX = this.getMeasuredWidth() / 2;
        mCircleY = this.getMeasuredHeight() / 2;
        // 确定半径
        if (mRadius > mCircleX) {
            mRadius = mCircleX;
            mRadius = (int) (mCircleX - mRadius * 0.075);
            mTextPaint.setStrokeWidth((float) (mRadius * 0.025));
            mTextPaint.setTextSize(mRadius / 2);
            mArcPaint.setStrokeWidth((float) (mRadius * 0.075));
            mTextSize = (int) mTextPaint.getTextSize();
        }
        // 绘制的弧形的矩形框
        mArcRectF = new RectF(mCircleX - mRadius, mCircleY - mRadius, mCircleX
                + mRadius, mCircleY + mRadius);
    }

    /**
     * 调整默认 View的 大小
     */
    private int measure(int measureSpec) {
        int result = 0;
        // The default side leaves room for the stroke: a radius of 50 gives 50 * 1.075 * 2 = 107.
        int defaultWidth = (int) (mRadius * 1.075 * 2);

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // 明确指定大小（可以为0）
            result = specSize;
        } else {
            // 如果是 wrap_content 使用默认大小
            result = defaultWidth;
            if (specMode == MeasureSpec.AT_MOST) {
                // 不超过父布局给定的大小
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    SweepGradient mSweepGradient;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Built once, on the first draw, because it needs the canvas size. Rotating by -90 lines
        // the gradient's start up with the arc's start at the top.
        if (mSweepGradient == null) {
            mSweepGradient = new SweepGradient(canvas.getWidth() / 2, canvas.getHeight() / 2, mMinColors, null);
            Matrix matrix = new Matrix();
            matrix.setRotate(-90, canvas.getWidth() / 2, canvas.getHeight() / 2);
            mSweepGradient.setLocalMatrix(matrix);
            mArcPaint.setShader(mSweepGradient);
        }

        // 首先绘制一个 填充背景 的圆
        canvas.drawCircle(mCircleX, mCircleY, mRadius, mCirclePaint);
        // 绘制起背后面的圆弧
        canvas.drawArc(mArcRectF, 0, 360, false, mArcBgPaint);
        // 绘制进度圆弧
        canvas.drawArc(mArcRectF, mStartSweepValue, mCurrentAngle, false, mArcPaint);

        // Each frame adds one percent and 360 / 100 = 3.6 degrees. A target of 30 therefore takes
        // 30 frames, each at least 10 ms apart, and stops at 108 degrees.
        if (mCurrentPercent < mTargetPercent) {
            mCurrentPercent += 1;
            mCurrentAngle = (float) (mCurrentAngle + 3.6);

            postInvalidateDelayed(10);
        }
        // Runs last so the centered text is drawn over the ring.
        super.onDraw(canvas);

    }

    /**
     * The animation continues from the current percent; the text is set apart from the percent.
     */
    public void setTargetPercent(int targetPercent, String text) {
        this.mTargetPercent = targetPercent;
        setText(text);
        invalidate();
    }

    public void setFinishBitmap(@DrawableRes int resId) {
        this.bitmap = BitmapFactory.decodeResource(getResources(), resId);
    }
}

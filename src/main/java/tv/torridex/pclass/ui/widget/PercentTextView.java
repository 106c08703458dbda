/*
 * Draws a rounded result bar with a faint background, a colored fill whose width follows a
 * percentage, the choice text on the left and the choice count on the right. Callers pick the fill
 * color by passing a state constant to setPercent or to a setChoice variant; these store the
 * values and usually request a redraw. The paints, background rectangle and offscreen progress
 * bitmap are built on the first measure, so drawing depends on onMeasure having run. Each frame
 * clears the bitmap, paints the filled width into it, then uses it as a shader on a rounded
 * rectangle, so the fill keeps the background's rounded corners.
 */
package tv.torridex.pclass.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import tv.torridex.pclass.R;

public class PercentTextView extends View {

    private static final int COLOR_CHOSE = 0xFF6293EC; // 选择色
    private static final int COLOR_RIGHT = 0xFF15DB9F; // 正确色
    private static final int COLOR_ERROR = 0xFFFF7575; // 错误色
    private static final int COLOR_OTHER = 0xFFE6E6F4;
    private static final int COLOR_NORMAL = 0x33F2F2F2;// 正常色
    private static final int COLOR_TEXT = 0xFFFFFFFF;  // 文本颜色
    private static final int COLOR_TEXT_NUMBER = 0xFFFFFFFF;  // 文本颜色

    /**
     * These are the state codes setPercent accepts. Any value other than 1 to 4, NORMAL included,
     * maps to the translucent normal color.
     */
    public static final int CHOSE = 1;
    public static final int RIGHT = 2;
    public static final int ERROR = 3;
    public static final int NORMAL = 0;
    public static final int OTHER = 4;

    private Paint bgPaint;    // 背景画笔
    private Paint pgPaint;    // 进度画笔
    private Paint textPaint;  // 文本画笔
    private RectF bgRectf;    // 背景
    private Bitmap pgBitmap;  // 进度
    private Canvas pgCanvas;  // 进度画布
    private Rect textRect;    // 文本区域


    private int progressColor; //进度条颜色
    private String progressText;  // 进度文本

    private String choiceNum = ""; 	//选项人数
    private String choice = "";		//选项内容

    /**
     * setPercent keeps percent at or below maxProgress. The fill width is percent / maxProgress of
     * the measured width.
     */
    private float maxProgress = 100.0f;  // 最大进度
    private float percent;


    private int borderWidth;  //边框大小
    private int radius;       // 边缘半径
    private int textSize;     // 文字大小

    /**
     * Height used whenever the parent does not give an exact height; see onMeasure.
     */
    private int DEFAULT_HEIGHT_DP = 40;

    /**
     * Rounds to the nearest pixel: 40dp at density 2.75 gives 110.5, which is cast to 110.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public PercentTextView(Context context) {
        this(context, null);
    }

    public PercentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    // 初始化配置，即进度条的宽度，半径，文字的大小
    private void initAttrs(AttributeSet attrs) {
        // Reads text size, radius and border from XML. The defaults are the sp_14 and dp_20
        // dimensions and a border of 0. recycle sits in finally so the array is returned even if a
        // lookup throws.
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.PercentTextView);
        try {
            int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.sp_14); // 默认文本大小
            int defaultRadius = getResources().getDimensionPixelSize(R.dimen.dp_20);   //默认背景半径大小

            textSize = (int) typedArray.getDimension(R.styleable.PercentTextView_textSize,
                    defaultTextSize);
            radius = (int) typedArray.getDimension(R.styleable.PercentTextView_radius, defaultRadius);
            borderWidth = (int) typedArray.getDimension(R.styleable.PercentTextView_borderWidth, 0);
        } finally {
            typedArray.recycle();
        }
    }

    // 初始化画笔
    private void init() {
        // Called only from onMeasure while pgBitmap is null, so every size here comes from the
        // first measurement.
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textRect = new Rect();

        // Insets the rectangle by borderWidth on each side. For example, 300x110 with a 4px border
        // gives (4,4) to (296,106).
        bgRectf =
                new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);

        initPgBimap();
    }

    // 初始化进度位图
    private void initPgBimap() {
        // The bitmap is the measured size minus one border width in each direction. reset calls
        // this again, replacing the bitmap with one built from the current measured size.
        pgBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth,
                getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        pgCanvas = new Canvas(pgBitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width always takes the spec size. Height is the 40dp default unless the parent asks for
        // an exact height, and under AT_MOST that default is not capped by the spec size.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                height = dp2px(DEFAULT_HEIGHT_DP);
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
        // Paints and the bitmap are created here rather than in the constructor, because their
        // sizes need measured dimensions.
        if (pgBitmap == null) {
            init();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the fill covers the background, and both texts are drawn over the fill.
        drawBackGround(canvas);

        drawProgress(canvas);

        drawProgressText(canvas);

        drawProgressNumText(canvas);
    }

    private void drawBackGround(Canvas canvas) {
        bgPaint.setColor(COLOR_NORMAL);
        canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
    }

    private void drawProgress(Canvas canvas) {

        pgPaint.setColor(progressColor);
        // Example: a percent of 45 out of 100 on a 300px-wide view gives a 135px fill.
        float drawProgress = percent / maxProgress * getMeasuredWidth();

        // Clears the previous frame's fill, so a smaller percent does not leave the old width
        // colored.
        pgBitmap.eraseColor(Color.TRANSPARENT);
        pgCanvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // Only the left part up to the progress width is colored; the rest of the bitmap is
        // cleared before each draw.
        pgCanvas.clipRect(0, 0, drawProgress, getMeasuredHeight());
        pgCanvas.drawColor(progressColor);

        pgCanvas.restore();
        // The shader maps the bitmap onto the rounded rectangle, so the colored part takes on its
        // rounded left end. CLAMP repeats the edge pixels wherever the rectangle reaches past the
        // bitmap.
        bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pgPaint.setShader(bitmapShader);
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }


    BitmapShader bitmapShader;

    private void drawProgressText(Canvas canvas) {
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        progressText = getProgressText();

        // The bounds in textRect give the text height that the baseline calculation needs.
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);  // 不可或缺！
        int textWidth = textRect.width();
        int textHeight = textRect.height();

        // Integer division, so a radius of 60 gives x = 40 and the text starts inside the rounded
        // left end.
        float centerX = radius * 2 / 3;
        // Placing the baseline at (height + textHeight) / 2 centers the glyph box vertically. A
        // 110px view with 30px text gives 70.
        float centerY = (getMeasuredHeight() + textHeight) / 2;

        canvas.drawText(progressText, centerX, centerY, textPaint); // 绘制文本
    }


    private void drawProgressNumText(Canvas canvas) {
        textPaint.setColor(COLOR_TEXT_NUMBER);
        textPaint.setTypeface(Typeface.DEFAULT);
        choiceNum = getProgressNumText();

        textPaint.getTextBounds(choiceNum, 0, choiceNum.length(), textRect);  // 不可或缺！
        int textWidth = textRect.width();
        int textHeight = textRect.height();

        // Right-aligns the count with the same two-thirds-radius margin from the right edge that
        // the choice text has from the left.
        float centerX = getMeasuredWidth() - (radius * 2 / 3) - textWidth;

        float centerY = (getMeasuredHeight() + textHeight) / 2;

        canvas.drawText(choiceNum, centerX, centerY, textPaint); // 绘制文本
    }

    /**
     * Draws progressText clipped to the part of its box the fill has reached, using the bounds
     * textRect holds from the most recent getTextBounds call. Nothing is drawn while the fill ends
     * left of the text start.
     */
    private void drawColorProgressText(Canvas canvas) {
        textPaint.setColor(COLOR_TEXT);
        int textWidth = textRect.width();
        int textHeight = textRect.height();

        float centerX = (getMeasuredWidth() - textWidth) / 2; //  文本基准线X位置
        float centerY = (getMeasuredHeight() + textHeight) / 2;  // 文本基准线Y位置

        float drawProgress = percent / maxProgress * getMeasuredWidth();  // 进度宽度
        // The clip reaches 1.1 text widths past centerX, a little beyond the measured text.
        float textFactor = 1.10f; // 哪一部分是彩色文字
        if (drawProgress > centerX) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            canvas.clipRect(centerX, 0, Math.min(drawProgress, centerX + textWidth * textFactor),
                    getMeasuredHeight());
            canvas.drawText(progressText, centerX, centerY, textPaint); // 绘制彩色文本
            canvas.restore();

        }
    }


    /**
     * Maps the state to a fill color, caps percent at maxProgress (150 becomes 100) and calls
     * postInvalidate, which may be called from any thread.
     */
    public void setPercent(float percent, int chooseState) {

        switch (chooseState) {
            case CHOSE:
                progressColor = COLOR_CHOSE;
                break;
            case RIGHT:
                progressColor = COLOR_RIGHT;
                break;
            case ERROR:
                progressColor = COLOR_ERROR;
                break;
            case OTHER:
                progressColor = COLOR_OTHER;
                break;
            default:
                progressColor = COLOR_NORMAL;
                break;
        }

        this.percent = percent < maxProgress ? percent : maxProgress;
        postInvalidate();
    }

    /**
     * Clears all values and rebuilds the progress bitmap without requesting a redraw. The old
     * frame stays on screen until something invalidates the view.
     */
    public void reset() {
        percent = 0f;
        progressColor = COLOR_NORMAL;
        progressText = "";
        choice = "";
        choiceNum = "";
        initPgBimap();
    }


    public float getPercent() {
        return percent;
    }

    /**
     * Shows a choice with no count and an empty, normal-colored bar.
     */
    public void setChoice(String choiceContext) {
        choice = choiceContext;
        choiceNum = "";
        setPercent(0f, NORMAL);
    }

    public void setChoice(String choiceContext, int forChoiceNum, float percent, int rightState) {
        choice = choiceContext;
        choiceNum = String.valueOf(forChoiceNum);
        setPercent(percent, rightState);
    }

    /**
     * Updates only the text and count; percent and color keep their earlier values.
     */
    public void setChoice(String choiceContext, int forChoiceNum) {
        choice = choiceContext;
        choiceNum = String.valueOf(forChoiceNum);
        invalidate();
    }

    public void setChoiceCount(int forChoiceNum) {
        // There is no invalidate here, so the new count appears only at the next redraw.
        choiceNum = String.valueOf(forChoiceNum);
    }

    private String getProgressText() {
        return choice;
    }

    private String getProgressNumText() {
        return choiceNum;
    }

    /**
     * Truncates instead of rounding: 40dp at density 2.75 gives 110.
     */
    private int dp2px(int dpVal) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dpVal);
    }


}

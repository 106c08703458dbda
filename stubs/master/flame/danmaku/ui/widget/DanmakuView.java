// Small replacement for master.flame.danmaku.ui.widget.DanmakuView: shows the danmakus added to
// it once the timer reaches their time, each on a line of its type (up to the context's maximum
// lines); scrolling ones cross the view in 3.8 s times the speed factor, fixed ones stay 3.8 s at
// the top or bottom. A danmaku finding no free line waits where its type prevents overlapping,
// else it takes the line that frees soonest.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parses, places and draws every danmaku on the main thread from onDraw, and redraws each frame
 * while any are pending or shown; the library's DanmakuView does this work on its own drawing
 * thread through DrawHandler.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long DURATION = 3800;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final List<BaseDanmaku> mPending = new ArrayList<>();
    private final List<Shown> mShowing = new ArrayList<>();
    private DanmakuContext mConfig = DanmakuContext.create();
    private DrawHandler.Callback mCallback;
    private boolean mPrepared, mStarted, mPaused, mShowFps, mHadDanmakus;
    private long mBaseTime, mPauseTime, mLastFrame;

    private final IDisplayer mDisplayer = new IDisplayer() {
        @Override
        public int getWidth() {
            return DanmakuView.this.getWidth();
        }

        @Override
        public int getHeight() {
            return DanmakuView.this.getHeight();
        }

        @Override
        public float getDensity() {
            return getResources().getDisplayMetrics().density;
        }
    };

    /** A danmaku on the screen: its line, when it came in and its size. */
    private static class Shown {
        final BaseDanmaku danmaku;
        final int line;
        final long since;
        final float width, height;

        Shown(BaseDanmaku danmaku, int line, long since, float width, float height) {
            this.danmaku = danmaku;
            this.line = line;
            this.since = since;
            this.width = width;
            this.height = height;
        }
    }

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        parser.setConfig(config).setDisplayer(mDisplayer);
        // The parser runs right here on the calling thread, and only prepared() is posted; the
        // library parses on its drawing thread.
        IDanmakus danmakus = parser.getDanmakus();
        if (danmakus != null) {
            mPending.addAll(danmakus.getCollection());
        }
        mPrepared = true;
        mHandler.post(() -> {
            if (mPrepared && mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public void start() {
        mStarted = true;
        mPaused = false;
        mBaseTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    @Override
    public void pause() {
        if (!mStarted || mPaused) {
            return;
        }
        mPaused = true;
        mPauseTime = SystemClock.uptimeMillis();
    }

    @Override
    public void resume() {
        if (!mPaused) {
            return;
        }
        mBaseTime += SystemClock.uptimeMillis() - mPauseTime;
        mPaused = false;
        postInvalidateOnAnimation();
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void release() {
        mStarted = mPrepared = mPaused = false;
        mPending.clear();
        mShowing.clear();
        mHandler.removeCallbacksAndMessages(null);
        invalidate();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void showFPS(boolean show) {
        mShowFps = show;
    }

    /** Each danmaku is drawn straight from its text; there is no bitmap cache to turn on. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        if (mConfig.duplicateMergingEnabled && isDuplicate(item)) {
            return;
        }
        mPending.add(item);
        postInvalidateOnAnimation();
    }

    private boolean isDuplicate(BaseDanmaku item) {
        String text = String.valueOf(item.text);
        for (BaseDanmaku d : mPending) {
            if (text.equals(String.valueOf(d.text))) {
                return true;
            }
        }
        for (Shown s : mShowing) {
            if (text.equals(String.valueOf(s.danmaku.text))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        return (mPaused ? mPauseTime : SystemClock.uptimeMillis()) - mBaseTime;
    }

    private static boolean isScroll(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_SCROLL_LR;
    }

    /** Pixels a scrolling danmaku moves in a millisecond. */
    private float speed() {
        return getWidth() / (DURATION * mConfig.scrollSpeedFactor);
    }

    private void applyPaint(BaseDanmaku d) {
        float size = d.textSize > 0 ? d.textSize : 25 * getResources().getDisplayMetrics().density;
        mPaint.setTextSize(size * mConfig.scaleTextSize);
    }

    /** Whether a line holds nothing that a new danmaku of this type would run into. */
    private boolean isFree(int type, int line, long now) {
        for (Shown s : mShowing) {
            if (s.danmaku.getType() != type || s.line != line) {
                continue;
            }
            if (!isScroll(type) || (now - s.since) * speed() < s.width + mConfig.margin) {
                return false;
            }
        }
        return true;
    }

    /** The line whose newest danmaku of this type came in first. */
    private int oldestLine(int type, int lines) {
        int best = 0;
        long bestSince = Long.MAX_VALUE;
        for (int line = 0; line < lines; line++) {
            long newest = Long.MIN_VALUE;
            for (Shown s : mShowing) {
                if (s.danmaku.getType() == type && s.line == line) {
                    newest = Math.max(newest, s.since);
                }
            }
            if (newest < bestSince) {
                bestSince = newest;
                best = line;
            }
        }
        return best;
    }

    /** Drops the danmakus that are gone and brings in those whose time has come. */
    private void advance(long now) {
        for (Iterator<Shown> it = mShowing.iterator(); it.hasNext(); ) {
            Shown s = it.next();
            long life = isScroll(s.danmaku.getType()) ? (long) ((getWidth() + s.width) / speed()) : DURATION;
            if (now - s.since > life) {
                it.remove();
            }
        }
        for (Iterator<BaseDanmaku> it = mPending.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            if (d.getTime() > now) {
                continue;
            }
            applyPaint(d);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float height = fm.descent - fm.ascent + 2 * d.padding;
            float width = mPaint.measureText(String.valueOf(d.text)) + 2 * d.padding;
            int type = d.getType();
            int lines = (int) (getHeight() / (height + mConfig.margin));
            Integer max = mConfig.maximumLines.get(type);
            if (max != null) {
                lines = Math.min(lines, max);
            }
            if (lines <= 0) {
                continue;
            }
            int line = -1;
            for (int i = 0; i < lines && line < 0; i++) {
                if (isFree(type, i, now)) {
                    line = i;
                }
            }
            if (line < 0) {
                if (Boolean.TRUE.equals(mConfig.preventOverlapping.get(type))) {
                    continue;
                }
                line = oldestLine(type, lines);
            }
            it.remove();
            mShowing.add(new Shown(d, line, now, width, height));
            if (mCallback != null) {
                mCallback.danmakuShown(d);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mStarted) {
            return;
        }
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        advance(now);
        for (Shown s : mShowing) {
            drawDanmaku(canvas, s, now);
        }
        if (mShowFps) {
            long frame = SystemClock.uptimeMillis();
            mPaint.setColor(Color.RED);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("fps " + (frame > mLastFrame ? 1000 / (frame - mLastFrame) : 0), 10, getHeight() - 10, mPaint);
            mLastFrame = frame;
        }
        boolean busy = !mShowing.isEmpty() || !mPending.isEmpty();
        if (busy) {
            mHadDanmakus = true;
            if (!mPaused) {
                postInvalidateOnAnimation();
            }
        } else if (mHadDanmakus) {
            mHadDanmakus = false;
            if (mCallback != null) {
                mCallback.drawingFinished();
            }
        }
    }

    private void drawDanmaku(Canvas canvas, Shown s, long now) {
        BaseDanmaku d = s.danmaku;
        int type = d.getType();
        float lineHeight = s.height + mConfig.margin;
        float x, top;
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            x = getWidth() - (now - s.since) * speed();
        } else if (type == BaseDanmaku.TYPE_SCROLL_LR) {
            x = (now - s.since) * speed() - s.width;
        } else {
            x = (getWidth() - s.width) / 2;
        }
        top = type == BaseDanmaku.TYPE_FIX_BOTTOM ? getHeight() - (s.line + 1) * lineHeight : s.line * lineHeight;
        applyPaint(d);
        float baseline = top + d.padding - mPaint.getFontMetrics().ascent;
        String text = String.valueOf(d.text);
        if (d.borderColor != 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(d.borderColor);
            canvas.drawRect(x, top, x + s.width, top + s.height, mPaint);
        }
        if (mConfig.danmakuStyle == IDisplayer.DANMAKU_STYLE_STROKEN) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mConfig.styleValue);
            mPaint.setColor(d.textShadowColor);
            canvas.drawText(text, x + d.padding, baseline, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(d.textColor);
        if (mConfig.danmakuStyle == IDisplayer.DANMAKU_STYLE_SHADOW) {
            mPaint.setShadowLayer(mConfig.styleValue, 0, 0, d.textShadowColor);
        }
        canvas.drawText(text, x + d.padding, baseline, mPaint);
        mPaint.clearShadowLayer();
    }
}

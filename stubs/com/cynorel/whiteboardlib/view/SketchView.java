// Replacement for the whiteboard library's SketchView (not in this repository): a view that
// records the strokes drawn on it with a finger into its SketchData and draws them, with pen or
// eraser, stroke colour and sizes, undo and erase.
package com.cynorel.whiteboardlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynorel.whiteboardlib.bean.SketchData;

public class SketchView extends View {

    /** Stroke types, for setEditMode and setSize: the eraser, and the pen. */
    public static final int STROKE_TYPE_ERASER = 1;
    public static final int STROKE_TYPE_DRAW = 2;

    public interface OnDrawChangedListener {
        void onDrawChanged();
    }

    private SketchData sketchData = new SketchData();
    private OnDrawChangedListener listener;
    private int strokeType = STROKE_TYPE_DRAW;
    private int strokeColor = Color.BLACK;
    private float penSize;
    private float eraserSize;
    private SketchData.Stroke current;
    private float lastX;
    private float lastY;

    public SketchView(Context context) {
        this(context, null);
    }

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        penSize = dp(5);
        eraserSize = dp(20);
        // strokes are drawn into their own layer, so the eraser clears strokes and not the background
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setSketchData(SketchData sketchData) {
        this.sketchData = sketchData;
        invalidate();
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        this.listener = listener;
    }

    /** Draws with the pen (STROKE_TYPE_DRAW) or the eraser (STROKE_TYPE_ERASER). */
    public void setEditMode(int strokeType) {
        this.strokeType = strokeType;
    }

    /** Sets the width in dp of the eraser (STROKE_TYPE_ERASER) or else the pen. */
    public void setSize(int size, int type) {
        if (type == STROKE_TYPE_ERASER) {
            eraserSize = dp(size);
        } else {
            penSize = dp(size);
        }
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /** Removes the last stroke. */
    public void undo() {
        if (!sketchData.strokes.isEmpty()) {
            sketchData.strokes.remove(sketchData.strokes.size() - 1);
            changed();
        }
    }

    /** Removes every stroke. */
    public void erase() {
        sketchData.strokes.clear();
        changed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new SketchData.Stroke(newPaint());
                current.path.moveTo(x, y);
                // a tap leaves a dot
                current.path.lineTo(x + 0.1f, y);
                sketchData.strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    current = null;
                    changed();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SketchData.Stroke stroke : sketchData.strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (strokeType == STROKE_TYPE_ERASER) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(penSize);
            paint.setColor(strokeColor);
        }
        return paint;
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onDrawChanged();
        }
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

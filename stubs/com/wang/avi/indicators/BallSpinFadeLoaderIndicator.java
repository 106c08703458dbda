// Small replacement for com.wang.avi.indicators.BallSpinFadeLoaderIndicator: eight balls on a
// circle, each one larger and brighter as the wave passes it.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.wang.avi.Indicator;

public class BallSpinFadeLoaderIndicator extends Indicator {
    private static final int BALLS = 8;

    @Override
    protected void draw(Canvas canvas, Paint paint, float fraction) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float ball = size / 10;
        float radius = size / 2 - ball;
        int alpha = paint.getAlpha();
        for (int i = 0; i < BALLS; i++) {
            float phase = (fraction + (float) i / BALLS) % 1f;
            double angle = 2 * Math.PI * i / BALLS;
            paint.setAlpha((int) (alpha * (0.3f + 0.7f * phase)));
            canvas.drawCircle(bounds.exactCenterX() + (float) (radius * Math.cos(angle)),
                    bounds.exactCenterY() + (float) (radius * Math.sin(angle)), ball * (0.4f + 0.6f * phase), paint);
        }
        paint.setAlpha(alpha);
    }
}

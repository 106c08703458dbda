package tv.torridex.pclass.ui.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Panel of the record screen's tools. It takes every touch that lands on it, including touches
 * between its buttons, so none falls through to the board or the document underneath.
 */
public class TouchRelativeLayout extends RelativeLayout {

    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handling still runs, so clicks and pressed state work if the panel is
        // clickable; returning true consumes the touch in every case.
        super.onTouchEvent(event);
        return true;
    }
}

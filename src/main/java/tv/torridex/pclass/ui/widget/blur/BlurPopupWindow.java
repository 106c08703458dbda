/*
 * A Builder assembles this layer. show adds it as a full-size child of the activity's decor view,
 * fills an ImageView behind the content with a blurred picture of the decor, takes focus and fades
 * in. While attached, the layer consumes every touch and, if enabled, the back key. dismiss fades
 * the layer out, removes it and calls the listener once. The mDismissing flag and the parent check
 * keep show and dismiss from acting twice.
 */
package tv.torridex.pclass.ui.widget.blur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Full-screen layer over the activity, showing a content view in front of a blurred picture of
 * the screen behind it. It fades in on show and out on dismiss, and can close on the back key or
 * on a touch that no content view takes. Built with {@link Builder}.
 */
public class BlurPopupWindow extends FrameLayout {

    /**
     * Radius passed to BlurUtils.blur on each show.
     */
    private static final float BLUR_RADIUS = 10f;

    /**
     * Added first, so the content view added later draws above it.
     */
    private final ImageView mBlurView;
    private View mContentView;
    private long mAnimationDuration = 300;
    private boolean mDismissOnClickBack;
    private boolean mDismissOnTouchBackground;
    private OnDismissListener mOnDismissListener;
    /**
     * Set while the fade-out runs, so repeated dismiss calls start only one animation and one
     * listener call; show clears it again.
     */
    private boolean mDismissing;

    public BlurPopupWindow(Context context) {
        super(context);
        mBlurView = new ImageView(context);
        mBlurView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mBlurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Replacing the content removes the old view; null leaves only the blur image.
     */
    private void setContentView(View contentView) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Adds the layer to the activity's window; it does nothing when the context has no activity
     * or the layer is already shown.
     */
    public void show() {
        Activity activity = findActivity(getContext());
        // A parent means the layer is already on screen.
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A window that is not laid out yet has nothing to blur.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            // The decor is captured before this layer is added, so the picture holds the screen
            // without the layer itself.
            mBlurView.setImageBitmap(BlurUtils.blur(getContext(), decor, BLUR_RADIUS));
        }
        mDismissing = false;
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Focus lets dispatchKeyEvent receive the back key; the constructor made the layer
        // focusable.
        requestFocus();
        setAlpha(0f);
        // Starting from alpha 0 makes each show fade in from transparent; setListener(null) drops
        // any animator listener left on the view.
        animate().alpha(1f).setDuration(mAnimationDuration).setListener(null).start();
    }

    /**
     * Fades the layer out, removes it and then tells the dismiss listener.
     */
    public void dismiss() {
        if (mDismissing || getParent() == null) {
            return;
        }
        mDismissing = true;
        // The end action runs only once the fade-out completes, so removal and the callback wait
        // for it.
        animate().alpha(0f).setDuration(mAnimationDuration).withEndAction(() -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(this);
            }
        }).start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches the content view did not consume reach here, and only the UP of a gesture
        // closes the layer.
        if (mDismissOnTouchBackground && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        // Touches never reach the screen underneath.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With back-dismiss on, both DOWN and UP are consumed so the activity never sees the back
        // key, and only UP dismisses; with it off, the key passes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mDismissOnClickBack) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a context with no activity ends in
     * null, and then show does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnDismissListener {
        void onDismiss(BlurPopupWindow popupWindow);
    }

    public static class Builder {
        private final Context mContext;
        private View mContentView;
        private long mAnimationDuration = 300;
        private boolean mDismissOnClickBack;
        private boolean mDismissOnTouchBackground;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(View contentView) {
            this.mContentView = contentView;
            return this;
        }

        public Builder setAnimationDuration(long duration) {
            this.mAnimationDuration = duration;
            return this;
        }

        public Builder setDismissOnClickBack(boolean dismiss) {
            this.mDismissOnClickBack = dismiss;
            return this;
        }

        public Builder setDismissOnTouchBackground(boolean dismiss) {
            this.mDismissOnTouchBackground = dismiss;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        /**
         * Each build creates a new layer with the builder's current settings; by default the
         * animation is 300 ms and both dismiss options are off.
         */
        public BlurPopupWindow build() {
            BlurPopupWindow window = new BlurPopupWindow(mContext);
            window.setContentView(mContentView);
            window.mAnimationDuration = mAnimationDuration;
            window.mDismissOnClickBack = mDismissOnClickBack;
            window.mDismissOnTouchBackground = mDismissOnTouchBackground;
            window.mOnDismissListener = mOnDismissListener;
            return window;
        }
    }
}

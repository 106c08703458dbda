// Stand-in for tv.torridex.player.StandardPlayer of the maker's video player library (not in this
// repository). A video player is a device and renderer and is not rebuilt: this view decodes and
// shows no video. It shows a plain black placeholder with the thumb and top container views the
// app gives it, and keeps the player state that the app polls: start() plays, stop() and
// destroy() go back to idle, savePlayerState() pauses a playing video and restorePlayerState()
// resumes it.
package tv.torridex.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StandardPlayer extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    private int mState = STATE_IDLE;
    private String mVideoPath;
    private View mThumbView;
    private View mTopContainerView;

    public StandardPlayer(Context context) {
        this(context, null);
    }

    public StandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Shown over the video area, e.g. a cover picture.
     */
    public void setThumbImageView(ImageView thumbView) {
        if (mThumbView != null) {
            removeView(mThumbView);
        }
        mThumbView = thumbView;
        addView(thumbView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The title bar shown at the top of the player.
     */
    public void setTopContainerView(View topContainerView) {
        if (mTopContainerView != null) {
            removeView(mTopContainerView);
        }
        mTopContainerView = topContainerView;
        addView(topContainerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
    }

    /**
     * Plays the video path that was set; without one the player stays idle.
     */
    public void start() {
        if (mVideoPath != null) {
            mState = STATE_PLAYING;
        }
    }

    public void stop() {
        mState = STATE_IDLE;
    }

    public void destroy() {
        mState = STATE_IDLE;
        mVideoPath = null;
    }

    public void savePlayerState() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSE;
        }
    }

    public void restorePlayerState() {
        if (mState == STATE_PAUSE) {
            mState = STATE_PLAYING;
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /**
     * {@link #STATE_IDLE}, {@link #STATE_PLAYING} or {@link #STATE_PAUSE}.
     */
    public int getPlayerState() {
        return mState;
    }

    /**
     * No sound is played, so there is nothing to mute.
     */
    public void setMute(boolean mute) {
    }
}

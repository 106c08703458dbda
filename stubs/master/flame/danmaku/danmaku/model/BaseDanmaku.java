// Small replacement for master.flame.danmaku (DanmakuFlameMaster): one danmaku, a text of a type
// (scrolling or fixed) that is to show at a time of the view's timer, drawn as its fields say.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_SCROLL_LR = 6;

    private final int type;
    private long time;
    public CharSequence text;
    public int textColor;
    /** Colour of the stroke or shadow around the text. */
    public int textShadowColor;
    /** Text size in pixels; 0 takes the view's default. */
    public float textSize;
    public int padding;
    /** Colour of a frame around the danmaku; 0 for none. */
    public int borderColor;
    public byte priority;
    public boolean isLive;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** When, on the view's timer, the danmaku is to show. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}

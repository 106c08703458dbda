// Small replacement for master.flame.danmaku: the drawing styles, and the size of what the
// danmakus are drawn on.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_DEFAULT = -1;
    int DANMAKU_STYLE_NONE = 0;
    int DANMAKU_STYLE_SHADOW = 1;
    int DANMAKU_STYLE_STROKEN = 2;

    int getWidth();

    int getHeight();

    float getDensity();
}

// Small replacement for master.flame.danmaku: what a DanmakuView reports while it draws.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The parser's danmakus are in: the view may be started. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku given so far has been shown and is gone. */
        void drawingFinished();
    }
}

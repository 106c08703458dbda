// Small replacement for master.flame.danmaku: the view's timer, in milliseconds since start
// without the paused time.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        currMillisecond = curr;
        return curr;
    }
}

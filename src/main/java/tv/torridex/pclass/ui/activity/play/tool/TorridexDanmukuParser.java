package tv.torridex.pclass.ui.activity.play.tool;

import android.graphics.Color;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import tv.torridex.pclass.bean.msg.StreamMqttMessage;
import tv.torridex.pclass.common.util.JsonUtils;

/**
 * Danmaku source of the live pages: nothing to show at start, then each chat message is made into
 * a right-to-left danmaku of its content that shows on the view a moment after it arrives.
 */
public class TorridexDanmukuParser extends BaseDanmakuParser {
    /**
     * How long after arrival, in ms of the view's timer, a message shows.
     */
    private static final long SHOW_DELAY = 1200;
    private static final float TEXT_SIZE_DP = 16f;

    private final IDanmakuView mDanmakuView;

    public TorridexDanmukuParser(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    @Override
    protected IDanmakus parse() {
        // Nothing is loaded up front; every danmaku comes later from parseMessage.
        return new Danmakus();
    }

    /**
     * A live danmaku of a chat message (the JSON the chat channel carries) showing its content; the
     * user's own (isSelf) is framed and goes first.
     */
    public BaseDanmaku parseMessage(boolean isSelf, String message) {
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, mContext);
        // Without a display the size falls back to density 1, so the text is 16 px; at density 3
        // it is 48 px.
        float density = mDisp != null ? mDisp.getDensity() : 1f;
        danmaku.text = JsonUtils.parseObject(message, StreamMqttMessage.class).getContent();
        danmaku.padding = 5;
        danmaku.priority = (byte) (isSelf ? 1 : 0);
        danmaku.isLive = true;
        // Timed on the view's own clock, not the wall clock: at view time 10000 ms the danmaku
        // shows at 11200 ms.
        danmaku.setTime(mDanmakuView.getCurrentTime() + SHOW_DELAY);
        danmaku.textSize = TEXT_SIZE_DP * density;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        // Colour 0 is fully transparent, so only the user's own danmaku gets a visible frame.
        danmaku.borderColor = isSelf ? Color.GREEN : 0;
        return danmaku;
    }
}

/*
 * Does not extend AppCallback, unlike most interfaces here. The live-permission request receives a
 * ReplyCommand from the caller, and the charged subscription receives the whole StreamShowResult.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.command.ReplyCommand;

public interface PlayDetailCallback {
    // 刷新订阅状态
    void updateSubscribeButton(boolean subscribeStatus) ;
    // 滚动详情
    void scrollDetailToTop(int verticalScrollRange) ;
    // 开启直播
    void requestLivePermissions(ReplyCommand replyCommand) ;
    // 支付订阅
    void subscribeByCharge(StreamShowResult streamShowResult) ;
}

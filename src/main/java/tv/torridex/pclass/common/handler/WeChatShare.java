/*
 * Fixes the BaseShare platform to WEIXIN; all sharing behaviour is inherited.
 */
package tv.torridex.pclass.common.handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *
 * @Description 分享到微信好友
 */

public class WeChatShare extends BaseShare {
    public WeChatShare() {
        super(SHARE_MEDIA.WEIXIN);
    }
}

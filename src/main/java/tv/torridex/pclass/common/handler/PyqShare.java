/*
 * Fixes the BaseShare platform to WEIXIN_CIRCLE; all sharing behaviour is inherited.
 */
package tv.torridex.pclass.common.handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *
 * @Description 分享到微信朋友圈
 */

public class PyqShare extends BaseShare{

    public PyqShare() {
        super(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}

/*
 * Fixes the BaseShare platform to QQ; sharing itself is inherited unchanged.
 */
package tv.torridex.pclass.common.handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *
 * @Description 分享到qq
 */

public class QQShare extends BaseShare{
    public QQShare() {
        super(SHARE_MEDIA.QQ);
    }
}

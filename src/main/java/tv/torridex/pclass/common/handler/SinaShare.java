/*
 * Fixes the BaseShare platform to SINA; all sharing behaviour is inherited.
 */
package tv.torridex.pclass.common.handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *
 * @Description 分享到新浪微博
 */

public class SinaShare extends BaseShare {
    public SinaShare() {
        super(SHARE_MEDIA.SINA);
    }
}

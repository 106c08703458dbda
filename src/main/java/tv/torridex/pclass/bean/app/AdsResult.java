/*
 * Response wrapper adding an AdsItem payload to MessageInfo; setData returns this so calls chain.
 */
package tv.torridex.pclass.bean.app;

import tv.torridex.pclass.bean.user.MessageInfo;

public class AdsResult extends MessageInfo{

    private AdsItem data;

    public AdsItem getData() {
        return data;
    }

    public AdsResult setData(AdsItem data) {
        this.data = data;
        return this;
    }
}

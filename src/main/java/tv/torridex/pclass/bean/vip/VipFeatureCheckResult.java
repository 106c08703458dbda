/*
 * Adds a VipFeatureCheck payload to MessageInfo's fields. data stays null until setData runs, so
 * check it before calling isVip.
 */
package tv.torridex.pclass.bean.vip;

import tv.torridex.pclass.bean.user.MessageInfo;

public class VipFeatureCheckResult extends MessageInfo {
    private VipFeatureCheck data ;

    public VipFeatureCheck getData() {
        return data;
    }

    public VipFeatureCheckResult setData(VipFeatureCheck data) {
        this.data = data;
        return this;
    }
}

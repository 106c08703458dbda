/*
 * Adds a Vip payload to MessageInfo's fields; setData returns this for chaining.
 */
package tv.torridex.pclass.bean.vip;

import tv.torridex.pclass.bean.user.MessageInfo;

public class VipResultData extends MessageInfo {
    private Vip data ;

    public Vip getData() {
        return data;
    }

    public VipResultData setData(Vip data) {
        this.data = data;
        return this;
    }
}

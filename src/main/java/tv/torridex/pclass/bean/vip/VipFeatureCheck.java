/*
 * Single VIP flag that defaults to false; setVip returns this for chaining.
 */
package tv.torridex.pclass.bean.vip;

public class VipFeatureCheck {
    private boolean isVip ;

    public boolean isVip() {
        return isVip;
    }

    public VipFeatureCheck setVip(boolean vip) {
        isVip = vip;
        return this;
    }
}

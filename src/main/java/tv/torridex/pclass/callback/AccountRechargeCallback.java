/*
 * Single hook that gives or takes focus from the other-charge input.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface AccountRechargeCallback extends AppCallback {
    void requestOtherChargeFocus(boolean hasFocus) ;
}

/*
 * Single hook that sets whether distribution is turned on.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface DistributionSettingCallback extends AppCallback {
    void setIsDistributed(boolean isDistributed) ;
}

/*
 * Single hook that asks the web host to reload.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface WebCallback extends AppCallback {
    void reload() ;
}

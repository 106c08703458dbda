/*
 * Adds one refresh hook to AppCallback that takes no arguments.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface HelpCenterCallback extends AppCallback {
    /**
     * 刷新页面
     */
    void refreshPage () ;
}

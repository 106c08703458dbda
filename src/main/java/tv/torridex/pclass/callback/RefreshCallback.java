/*
 * Three hooks: start a refresh, enable or disable load-more, and report completion with an
 * isRefresh flag.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface RefreshCallback extends AppCallback {
    void startFresh() ;
    void enableLoadmore(boolean isEnableLoadmore) ;
    void refreshComplete(boolean isRefresh) ;
}

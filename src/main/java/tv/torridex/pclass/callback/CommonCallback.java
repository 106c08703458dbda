/*
 * Single page-change hook taking a target page number; TeamCallback extends it.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface CommonCallback extends AppCallback {
    void changePage(int targetPage) ;
}

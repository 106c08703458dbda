/*
 * Callback through which the speed-check ViewModel reports that a test started or finished, with
 * the chosen resolution string.
 */
package tv.torridex.pclass.ui.activity.speed;

import tv.torridex.pclass.base.AppCallback;

public interface CheckCallback extends AppCallback {
    //测速完成
    void onCheckFinished(String rs);

    //开始测速
    void onCheckStart();
}

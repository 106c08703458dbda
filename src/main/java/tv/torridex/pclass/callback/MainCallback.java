/*
 * changePage takes a view id resource, as the @IdRes annotation marks, rather than a plain page
 * index.
 */
package tv.torridex.pclass.callback;

import android.support.annotation.IdRes;

import tv.torridex.pclass.base.AppCallback;

public interface MainCallback extends AppCallback {
    /**
     *
     * @param targetPageFlag 当前的目标页
     */
    void changePage(@IdRes int targetPageFlag) ;
}

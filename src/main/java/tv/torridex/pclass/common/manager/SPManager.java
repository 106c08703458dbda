/*
 * Calls EasySP.init with the application context on every request, so callers need no context of
 * their own.
 */
package tv.torridex.pclass.common.manager;

import com.white.easysp.EasySP;

import tv.torridex.pclass.AppApplication;

public class SPManager {
    public static EasySP getInstance(){
        return EasySP.init(AppApplication.getAppContext());
    }
}

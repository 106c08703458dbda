/*
 * Initializes ARouter with the application; routes and interceptors such as ApplicationInterceptor
 * depend on it.
 */
package tv.torridex.pclass.common.manager;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.AppApplication;

public class ARouterManager {

    public static void initialize(AppApplication application){
        ARouter.init(application);
    }
}

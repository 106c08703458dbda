/*
 * Sits in every ARouter navigation as a global interceptor at priority 7, and process() decides
 * for each route whether to continue or interrupt it. Devices below API 19 get a toast and the
 * process is killed. A /ui/Login route that directly follows another /ui/Login route is
 * interrupted. The organization and anchor pages need a bound phone and redirect to /ui/BindPhone
 * otherwise, and /ui/Record needs API 21. init must run before process, because setNameAuth uses
 * the context it stores.
 */
package tv.torridex.pclass.common.interceptor;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.MainLooper;
import tv.torridex.pclass.common.util.ToastUtils;

@Interceptor(priority = 7)
public class ApplicationInterceptor implements IInterceptor {
    private Context mContext;
    // 上一次跳转是否为登录页
    private static boolean loginFlag;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The process is killed on the UI thread, and the method returns without calling either
        // callback method.
        if (Build.VERSION.SDK_INT < 19) {
            MainLooper.runOnUiThread(() -> {
                ToastUtils.show("该手机暂不兼容本app");
                Process.killProcess(Process.myPid());
            });
            return;
        }
        // 是否中断
        boolean intercepted = false;

        String path = postcard.getPath();
        if ("/ui/Login".equals(path)) {
            if (loginFlag) {
                callback.onInterrupt(null);
                intercepted = true;
            }
            loginFlag = true;
        } else {
            loginFlag = false;
        }
        // Switching on a String throws NullPointerException for a null path, whereas the equals
        // check above handles null.
        switch (path) {
            case "/ui/OrganizationsAuth":
                intercepted = setNameAuth(callback);
                break;
            case "/ui/AnchorAuth":
                intercepted = setNameAuth(callback);
                break;
            case "/ui/PersonalOrganizations":
                intercepted = setNameAuth(callback);
                break;
            case "/ui/OrganizationsAdmin":
                intercepted = setNameAuth(callback);
                break;
            case "/ui/OrganizationsInfo":
                intercepted = setNameAuth(callback);
                break;
            case "/ui/Record":
                intercepted = setActionAuth(callback);
                // The message is sent whether or not setActionAuth interrupted the route.
                Messager.getDefault().sendNoMsg("Token_BlackScreen");
                break;
            default:
        }

        // Only one of onInterrupt or onContinue is reached per call, because every interrupting
        // branch sets intercepted.
        if (!intercepted) {
            callback.onContinue(postcard);
        }
    }

    /**
     * If the phone is not bound, opens the bind page with the enter animation built from the
     * context stored by init, then interrupts the original route; it returns true only in that
     * case.
     */
    private boolean setNameAuth(InterceptorCallback callback) {
        if (!CommonUtils.checkIsBindphone()) {
            ToastUtils.show("请先绑定手机");
            ARouter.getInstance().build("/ui/BindPhone")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
            callback.onInterrupt(null);
            return true;
        }
        return false;
    }

    /**
     * Below API 21 the toast is shown on the UI thread, but the interrupt is issued at once on the
     * calling thread.
     */
    private boolean setActionAuth(InterceptorCallback callback) {
        if (Build.VERSION.SDK_INT < 21) {
            MainLooper.runOnUiThread(() -> {
                ToastUtils.show("该手机暂不支持直播");
            });
            callback.onInterrupt(null);
            return true;
        }
        return false;
    }

    /**
     * This is the only place mContext is assigned.
     */
    @Override
    public void init(Context context) {
        mContext = context;
    }
}

/*
 * Turns any throwable from a network call into an ApiException that holds a CodeException
 * category, an HTTP status when there is one, and a display message, then turns that into the text
 * shown to the user. analysisExcetpion classifies the throwable by its type. The private
 * handleError first reads the server's JSON for statuses 400 to 600, then falls back on the
 * category. A 401 with a parseable msg clears the stored login and routes to the login screen, and
 * NO_ROUTE_TO_HOST opens the environment config route. The public overloads chain these two steps.
 */
package tv.torridex.pclass.data.http.exception;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.common.manager.ActivityManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.NetWorkUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.contract.Contract;
import tv.torridex.pclass.ui.activity.account.LoginActivity;

public class FactoryException {
    private static final String HttpException_MSG = "网络异常,请检查网络连接";
    /**
     * Shared "check your connection" text, reused by the UnknownHost, NoRouteToHost and fallback
     * branches whenever the device reports no network.
     */
    private static final String ConnectException_MSG = "网络异常,请检查网络连接";
    private static final String JSONException_MSG = "数据解析失败";
    private static final String UnknownHostException_MSG = "无法解析该域名";
    private static final String SocketTimeoutException_MSG = "连接超时";

    /**
     * 分析异常
     */
    public static ApiException analysisExcetpion(Throwable e) {
        // A null input returns at once, wrapping a fresh NullPointerException, and prints no stack
        // trace.
        if (e == null)
            return new ApiException(new NullPointerException());
        e.printStackTrace();
        // Default result wrapping e; each branch below either sets its code and display message or
        // replaces it outright.
        ApiException ee = new ApiException(e);
        /*均先进行判断是否为网络异常,在进行其他异常判断*/
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                // The raw error body becomes the display message so handleError can parse it as
                // JSON later; a missing response or body throws NullPointerException, which is
                // caught below.
                String content = httpException.response().errorBody().string();
                ee = new ApiException(httpException, CodeException.HTTP_ERROR, content);
                // The HTTP status is kept apart from the category code, and only this line sets
                // it, so handleError's JSON path applies only to HttpException.
                ee.responseCode = httpException.code();
            } catch (IOException | NullPointerException exception) {
                // An unreadable body gives UNKNOWN_ERROR with no responseCode set, so handleError
                // goes straight to the category switch.
                ee = new ApiException(exception, CodeException.UNKNOWN_ERROR,exception.getMessage());
            }
        } else if (e instanceof HttpTimeException) {
            HttpTimeException e1 = (HttpTimeException) e;
            ee.setCode(CodeException.RUNTIME_ERROR);
            ee.setDisplayMessage(e1.getMessage());
        } else if (e instanceof ConnectException) {
            // Mapped to HTTP_ERROR, which handleError shows as the display message set here.
            ee.setCode(CodeException.HTTP_ERROR);
            ee.setDisplayMessage(ConnectException_MSG);
        } else if (e instanceof JSONException || e instanceof ParseException) {
            ee.setCode(CodeException.JSON_ERROR);
            ee.setDisplayMessage(JSONException_MSG);
        }else if (e instanceof UnknownHostException){
            ee.setCode(CodeException.UNKOWNHOST_ERROR);
            // The connectivity check tells an offline device apart from a domain that really fails
            // to resolve.
            if(!NetWorkUtils.isNetworkConnected(AppApplication.getAppContext())) {
                ee.setDisplayMessage(ConnectException_MSG);
            } else {
                ee.setDisplayMessage(UnknownHostException_MSG);
            }
        } else if (e instanceof SocketTimeoutException){
            ee.setCode(CodeException.SOCKETTIMEOUT_ERROR);
            ee.setDisplayMessage(SocketTimeoutException_MSG);
        } else if(e instanceof NoRouteToHostException) {
            // When offline only the message changes, and the code from the ApiException(e)
            // constructor is kept; when online a new exception with NO_ROUTE_TO_HOST is built.
            if(!NetWorkUtils.isNetworkConnected(AppApplication.getAppContext())) {
                ee.setDisplayMessage(ConnectException_MSG);
            } else {
                ee = new ApiException(e.getCause(), CodeException.NO_ROUTE_TO_HOST, e.getMessage());
            }
        } else if (e instanceof ProxyException) {
            // The message is ProxyException's fixed constructor text.
            ee = new ApiException(e.getCause(), CodeException.PROXY, e.getMessage());
        } else {
            ee.setCode(CodeException.UNKNOWN_ERROR);

            if(!NetWorkUtils.isNetworkConnected(AppApplication.getAppContext())) {
                ee.setDisplayMessage(ConnectException_MSG);
            } else {
                ee.setDisplayMessage(e.getMessage());
            }
        }
        return ee;
    }

    public static String handleError(Throwable e) {
        return handleError(analysisExcetpion(e));
    }

    /**
     * The error is analysed even when view is null, so side effects such as the 401 login redirect
     * still happen; only the showError and dismissLoading calls are skipped.
     */
    public static void handleError(Contract.View view, Throwable e) {
        String errorMessage = handleError(analysisExcetpion(e));
        if(view != null) {
            view.showError(errorMessage);
            view.dismissLoading();
        }
    }

    private static String handleError(ApiException e) {
        String errorMessage = "Unknown";

        int errorCode = e.responseCode;
        String displayMessage = e.getDisplayMessage();

        // Inclusive range; responseCode is only non-default for HttpException results.
        if(errorCode >= 400 && errorCode <= 600) {
            // A non-JSON body returns the ApiException's localized message, or "Unknown" when that
            // is empty, and never reaches the category switch.
            if(!JsonUtils.isJsonValid(displayMessage)) {
                String localMsg = e.getLocalizedMessage();
                if(!TextUtils.isEmpty(localMsg)) {
                    return localMsg;
                } else {
                    return "Unknown";
                }
            }

            // Parse failures are swallowed by the empty catch, and a null msg also falls through,
            // so both end in the category switch below.
            try {
                MessageInfo messageInfo = JsonUtils.parseObject(displayMessage, MessageInfo.class);
                String msg = messageInfo.getMsg();
                if(msg != null) {
                    switch (errorCode) {
                        // A 400 ends up at the generic return below, which yields msg itself, for
                        // the listed values as for any other.
                        case 400:
                            switch (msg) {
                                case "missing_param":
                                case "param_error":
                                    break;
                            }
                            break;
                        case 401:
                            // The 401 flow takes the localized auth-expired text, clears the saved
                            // session, reads the remembered username under "pclass_username" and
                            // routes to /ui/Login with it as mUsername; once the route arrives,
                            // LoginActivity is passed to ActivityManager.toInstanceOf.
                            errorMessage = AppApplication.getAppContext().getString(R.string.str_auth_expired);
                            Pclass.clearInfo();
                            String username = SPUtils.getInstance().getString("pclass_username");
                            ARouter.getInstance().build("/ui/Login")
                                    .withOptionsCompat(ActivityUtils.enterAnim(AppApplication.getAppContext()))
                                    .withString("mUsername", username)
                                    .navigation(AppApplication.getAppContext(), new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            ActivityManager.getInstance().toInstanceOf(LoginActivity.class);
                                        }
                                    });
                            return errorMessage;
                        default:
                            break;
                    }
                    // Example: a 403 whose parsed msg is "forbidden" returns "forbidden"; an empty
                    // msg returns the fixed request-failed text.
                    errorMessage = TextUtils.isEmpty(msg) ? "请求失败" : msg;
                    return errorMessage;
                }
            } catch (Exception ex) {
            }
        }
        // Most categories pass the display message through. RUNTIME_ERROR swaps in a fixed
        // app-error text, and unlisted codes keep "Unknown".
        switch (e.getCode()) {
            case CodeException.NETWORK_ERROR:
                errorMessage = displayMessage;
                break;
            case CodeException.HTTP_ERROR:
                errorMessage = displayMessage;
                break;
            case CodeException.JSON_ERROR:
                errorMessage = displayMessage;
                break;
            case CodeException.UNKOWNHOST_ERROR:
                errorMessage = displayMessage;
                break;
            case CodeException.RUNTIME_ERROR:
                errorMessage = "应用出错啦~~";
                break;
            case CodeException.CONNECT_ERROR:
                errorMessage = displayMessage;
                break;
            case CodeException.SOCKETTIMEOUT_ERROR:
                errorMessage = displayMessage;
                break;
            case CodeException.NO_ROUTE_TO_HOST:
                errorMessage = "无法连接到指定服务器";
                // Every NO_ROUTE_TO_HOST that is handled also opens the environment config screen.
                ARouter.getInstance().build("/ui/EnvironmentConfig")
                        .navigation();
                break;
            case CodeException.PROXY:
                errorMessage = displayMessage;
                break;
            case CodeException.UNKNOWN_ERROR:
                // Checks connectivity again so an offline device gets the localized
                // invalid-network text.
                if(!NetWorkUtils.isNetworkConnected(AppApplication.getAppContext())) {
                    errorMessage = AppApplication.getAppContext().getString(R.string.str_invalid_network);
                } else {
                    errorMessage = "未知错误";
                }
                break;
            default:
                break;
        }
        return errorMessage;
    }
}

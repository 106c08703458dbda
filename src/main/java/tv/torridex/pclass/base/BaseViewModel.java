/*
 * Shared base for screen view models. It keeps the context and view callback, collects Rx
 * subscriptions so handleDestroy can dispose them, and turns request errors into toasts, a return
 * to login or a redirect. It also opens routes through ARouter with a common enter animation.
 * Errors enter through handleError(Throwable), which converts them to an ApiException and checks
 * the HTTP status range before the exception's own code. handleDestroy nulls mContext and
 * mCallback, so helpers that read the context must not run after it.
 */
package tv.torridex.pclass.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.ActivityManager;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.NetWorkUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.exception.ApiException;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.ui.activity.account.LoginActivity;
import tv.torridex.pclass.ui.widget.dialog.LoadingDialog;

/**
 * T is the callback type given to the constructor and E is the lifecycle event type of
 * LifecycleProvider, whose methods this abstract class leaves to subclasses.
 */
public abstract class BaseViewModel<T extends BaseCallback, E> extends BaseObservable
        implements LifecycleProvider<E> {
    /**
     * Created lazily by showLoading and reset to null by dismissLoading, so a show after a dismiss
     * builds a fresh dialog.
     */
    private LoadingDialog mLoadingDialog;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected T mCallback;
    protected Context mContext;

    /**
     * Leaves mContext and mCallback null, so a subclass using this form must set them before
     * calling any helper that needs a context.
     */
    public BaseViewModel() {
    }

    public BaseViewModel(Context mContext, T mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * Back action for bindings: returning true from handleBack consumes it and keeps the page,
     * while the default false finishes the page.
     */
    public ReplyCommand backCommand = () -> {
        if (handleBack()) {
            return;
        }
        finishPage();
    };

    /**
     * 添加订阅者
     *
     * @param disposables 订阅者
     */
    protected void addDispose(Disposable... disposables) {
        compositeDisposable.addAll(disposables);
    }

    /**
     * 释放资源
     */
    public void handleDestroy() {
        // Unregisters from Messager before the fields are nulled, so no message reaches this
        // object once its context and callback are gone.
        Messager.getDefault().unregister(this);
        compositeDisposable.clear();
        mCallback = null;
        mContext = null;
    }

    /**
     * FactoryException maps any Throwable to an ApiException first. The result is true for
     * branches that end in a message, and false for code 4, code 9 and unmatched codes, so the
     * caller may add its own handling in those cases.
     */
    protected boolean handleError(Throwable error) {
        ApiException e = FactoryException.analysisExcetpion(error);
        return handleError(e);
    }

    /**
     * 异常处理
     *
     * @param e 异常
     */
    private boolean handleError(ApiException e) {
        dismissLoading();
        int responseCode = e.responseCode;
        String str = e.getDisplayMessage();
        // Checked before the code switch; e.g. status 404 with a non-JSON body shows the localized
        // message and returns true without reaching the switch.
        if (responseCode >= 400 && responseCode <= 600) {  // 定制异常提示
            if (!JsonUtils.isJsonValid(str)) {
                String message = e.getLocalizedMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                }
                return true;
            }
            try {
                // The stored username is a fallback, replaced by the database user's phone when a
                // user record exists. Both are read before Pclass.clearInfo runs, and the value is
                // passed to the login route as mUsername.
                if (responseCode == 401) {  // 授权过期
                    ToastUtils.show(R.string.str_auth_expired);
                    String userName = SPUtils.getInstance().getString("pclass_username");
                    UserInfo userInfo = DBUtils.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userName = userInfo.getPhone();
                    }
                    Pclass.clearInfo();
                    goLoginPage(userName);
                    return true;
                }
                // For other statuses with a JSON body, a non-empty server msg is shown, otherwise
                // the generic failure text.
                String msg = JsonUtils.parseObject(str, MessageInfo.class).getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                    return true;
                }
                ToastUtils.show("请求失败");
                return true;
            } catch (Exception ex) {
                // 提示失败时按错误码继续处理
            }
        }
        // Reached for statuses outside 400 to 600 or when the block above threw; getCode is the
        // exception's own code, separate from responseCode.
        switch (e.getCode()) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 16:
                // Same non-JSON fallback as above; a JSON body shows its msg instead.
                if (!JsonUtils.isJsonValid(str)) {
                    String message = e.getLocalizedMessage();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(message);
                    }
                    return true;
                }
                MessageInfo messageInfo = JsonUtils.parseObject(str, MessageInfo.class);
                if (messageInfo != null) {
                    ToastUtils.show(messageInfo.getMsg());
                }
                return true;
            case 4:
                // Shows the no-network text only when the device is offline, and returns false
                // either way.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.show(R.string.str_invalid_network);
                }
                return false;
            case 5:
                ToastUtils.show("应用出错啦~~");
                return true;
            case 9:
                ToastUtils.show("无法连接到指定服务器");
                // Shows the text, then opens the environment configuration route, and still
                // returns false.
                goPage("/ui/EnvironmentConfig");
                return false;
            default:
                return false;
        }
    }

    public AppCompatActivity getActivity() {
        return ActivityUtils.getRxAppCompatActivity(mContext);
    }

    protected void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.show();
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Dropping the reference makes isLoading false and lets the next showLoading build a
            // new dialog.
            mLoadingDialog = null;
        }
    }

    protected boolean isLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return true;
        }
        return false;
    }

    protected void finishPage() {
        Activity activity = ActivityUtils.getActivity(mContext);
        if (activity != null) {
            activity.finish();
        }
    }

    protected void setResultFinishPage(int resultCode) {
        Activity activity = ActivityUtils.getActivity(mContext);
        activity.setResult(resultCode);
        activity.finish();
    }

    /**
     * Unlike goLoginPage(), this keeps the current page and, once the login page arrives, calls
     * ActivityManager.toInstanceOf with LoginActivity.
     */
    protected void goLoginPage(String username) {
        ARouter.getInstance()
                .build("/ui/Login")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withString("mUsername", username)
                .navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        ActivityManager.getInstance().toInstanceOf(LoginActivity.class);
                    }
                });
    }

    /**
     * Shared by goLoginPage() and goMainPage(): the current page finishes only after the new route
     * arrives, since only onArrival triggers it.
     */
    protected NavCallback mNavFinishCallback = new NavCallback() {
        @Override
        public void onArrival(Postcard postcard) {
            finishPage();
        }
    };

    public void goLoginPage() {
        ARouter.getInstance()
                .build("/ui/Login")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(mContext, mNavFinishCallback);
    }

    protected void goPage(String path) {
        // Called without context or callback, so the current page stays open.
        ARouter.getInstance()
                .build(path)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    protected void goMainPage() {
        ARouter.getInstance()
                .build("/ui/Main")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(mContext, mNavFinishCallback);
    }

    protected void goPermissionPage() {
        // A package: URI carrying this app's package name makes the system open this app's details
        // screen in Settings.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        mContext.startActivity(intent);
    }

    protected void goPlayPage(StreamShowResult mStreamDetail) {
        if (mStreamDetail == null) return;
        ARouter.getInstance()
                .build("/ui/Play")
                .withParcelable("mStreamDetail", mStreamDetail)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    protected void goProtocolPage() {
        // Opens the document route on the protocol HTML bundled in assets, titled from a string
        // resource.
        ARouter.getInstance()
                .build("/ui/Doc")
                .withString("mDoc", "file:///android_asset/doc/protocol.html")
                .withString("mDocTitle", mContext.getString(R.string.str_app_protocol))
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    protected void goCardListPage(StreamShowResult mStreamDetail) {
        if (mStreamDetail == null) return;
        ARouter.getInstance()
                .build("/ui/CardList")
                .withParcelable("mStreamDetail", mStreamDetail)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    protected void goAnchorAuthPage() {
        // The stored agreement flag, false when unset, picks the route: true opens the anchor auth
        // form, false first shows the protocol page with its title and address.
        boolean isAuth = SPUtils.getInstance().getBoolean("pclass_agree_anchorprotocol", false);
        if (isAuth) {
            ARouter.getInstance()
                    .build("/ui/AnchorAuth")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Protocol")
                    .withString("title",mContext.getString(R.string.str_protocol_anchor))
                    .withString("protocol", "http://protocol.example/agreement.html")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    protected void goOrganizationsAuthPage() {
        // Same flow as goAnchorAuthPage, using the organizations flag, title and protocol address.
        boolean isAuth = SPUtils.getInstance().getBoolean("pclass_agree_organizationsprotocol", false);
        if (isAuth) {
            ARouter.getInstance()
                    .build("/ui/OrganizationsAuth")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Protocol")
                    .withString("title",mContext.getString(R.string.str_protocol_organizations))
                    .withString("protocol", "http://protocol.example/orgAgreement.html")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    /**
     * Override to return true when a subclass handles back itself; backCommand then leaves the
     * page open.
     */
    public boolean handleBack() {
        return false;
    }
}

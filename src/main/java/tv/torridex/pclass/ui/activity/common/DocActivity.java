package tv.torridex.pclass.ui.activity.common;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.WebCallback;
import tv.torridex.pclass.common.manager.ActivityManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActDocBinding;
import tv.torridex.pclass.ui.activity.account.LoginActivity;

/**
 * 文档页
 */
@Route(path = "/ui/Doc")
public class DocActivity  extends AppActivity<DocViewModel, ActDocBinding> implements WebCallback {

    @Autowired(name = "mDocTitle")
    String mDocTitle;
    @Autowired(name = "mDoc")
    String mDoc;


    /**
     * Taken from the binding in initData; the lifecycle overrides below all use it.
     */
    private WebView mWebView;

    @Override
    protected DocViewModel getViewModel() {
        return new DocViewModel(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mWebView = mBinding.webView;
        mBinding.setViewModel(mViewModel);
        // Injection comes after setViewModel here, but it has to come before mDocTitle and mDoc
        // are read on the next lines.
        ARouter.getInstance().inject(this);
        mViewModel.titleField.set(mDocTitle);
        mViewModel.urlField.set(mDoc);


        // Only these two titles show the function button; for any other title functionVisible
        // stays unset.
        if (mDocTitle.equals("分销报名列表") || mDocTitle.equals("收益明细")) {
            mViewModel.functionVisible.set(true);
        }

        // 拦截 js://webview?token=... 与 js://webview?title=... 形式的请求，交由本地处理
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {//拦截了JS端发来的请求
                    if (uri.getAuthority().equals("webview")) {//通过这个地址要调用哪个 service 为 webview
                        // Only the text before and after the first "=" is used; a value that
                        // itself holds "=" is cut at that sign.
                        String[] funcAndPara = uri.getQuery().split("=");
                        if (funcAndPara[0].equals("token")) {//权限认证
                            System.out.println("js调用了Android的方法");
                            // The toast shown depends on whether DBUtils holds a token.
                            if (TextUtils.isEmpty(DBUtils.getInstance().getToken())) {
                                ToastUtils.show(R.string.str_auth_login);
                            } else {
                                ToastUtils.show(R.string.str_auth_expired);
                            }
                            // Login data is cleared before navigating, and the username saved in
                            // SPUtils is passed to the login screen as mUsername.
                            Pclass.clearInfo();
                            ARouter.getInstance().build("/ui/Login")
                                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                    .withString("mUsername", SPUtils.getInstance().getString("pclass_username"))
                                    .navigation(mContext, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // Runs only after the login screen has arrived.
                                            ActivityManager.getInstance().toInstanceOf(LoginActivity.class);
                                        }
                                    });
                        } else if (funcAndPara[0].equals("title")) {
                            //动态变化标题
                            mViewModel.titleField.set(funcAndPara[1]);
                        }
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        //设置是否允许WebView使用localStorage
        mWebView.getSettings().setDomStorageEnabled(true);
        // WebView.setWebContentsDebuggingEnabled exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();//goBack()表示返回 WebView 的上一页面
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // The cache is cleared and the WebView destroyed before the activity's own teardown.
        mWebView.clearCache(true);
        mWebView.destroy();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The WebView pauses after the activity and, in onResume, resumes after it.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_doc;
    }

    @Override
    public void reload() {

    }
}

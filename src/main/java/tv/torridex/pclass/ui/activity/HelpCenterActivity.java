/*
 * In init, the help screen binds itself and its VM to the layout and installs a WebViewClient. The
 * client notes main-frame load errors during each page load and, when the page finishes, moves
 * VM.pageState to PAGE_CONTENT or PAGE_ERROR and stops the pull-to-refresh. refreshPage sets
 * PAGE_LOADING, then reloads the web view or puts the help address into VM.urlField. Back steps
 * through the web history before leaving the screen.
 */
package tv.torridex.pclass.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;

import javax.inject.Inject;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.constants.UrlConst;
import tv.torridex.pclass.contract.HelpCenterContract;
import tv.torridex.pclass.databinding.ActHelpCenterBinding;
import tv.torridex.pclass.vm.HelpCenterVM;

/**
 * 帮助中心: the help pages in a web view, with loading and error states and pull to reload.
 */
@Route(path = "/ui/HelpCenter")
public class HelpCenterActivity extends BaseActivity<HelpCenterContract.Presenter, ActHelpCenterBinding>
        implements HelpCenterContract.View {

    /**
     * Set by HelpCenterActivity_MembersInjector.injectVM.
     */
    @Inject
    HelpCenterVM VM;

    /**
     * Reset in onPageStarted, set by a main-frame error, and read in onPageFinished, so it
     * describes only the latest load.
     */
    private boolean mLoadFailed;

    @Override
    public int getLayoutId() {
        return R.layout.act_help_center;
    }

    @Override
    public void init() {
        // Both setView and setVm must come before refreshPage, which writes through VM.
        mBinding.setView(this);
        mBinding.setVm(VM);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops the pull-to-refresh spinner whether the load worked or failed.
                mBinding.refreshLayout.finishRefreshing();
                // Example: a main-frame error sets the flag, so this shows PAGE_ERROR; a failed
                // image does not touch the flag, so the page shows as content.
                VM.pageState.set(mLoadFailed ? PageState.PAGE_ERROR : PageState.PAGE_CONTENT);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from subresources are ignored; only the page itself counts as a failed
                // load.
                if (request.isForMainFrame()) {
                    mLoadFailed = true;
                }
            }
        });
        // The first load also goes through refreshPage, so the screen starts in PAGE_LOADING.
        refreshPage();
    }

    /**
     * Shows the loading page and loads the help centre (again).
     */
    @Override
    public void refreshPage() {
        VM.pageState.set(PageState.PAGE_LOADING);
        // TextUtils.equals accepts null. When the field already holds the help address, the web
        // view is reloaded in place instead of the same value being set again.
        if (TextUtils.equals(VM.urlField.get(), UrlConst.HelpCenter)) {
            mBinding.webView.reload();
        } else {
            VM.urlField.set(UrlConst.HelpCenter);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the web view's history first and leaves the activity only when there
        // is none.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

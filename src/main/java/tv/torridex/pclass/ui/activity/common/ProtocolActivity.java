/*
 * Shows an agreement page in a WebView under a title, both taken from ARouter extras injected at
 * the start of initData. The auth button picks the next step from the agreement address. The
 * anchor-agreement addresses open the anchor authentication screen and the organisation-agreement
 * addresses open the organisation screen, and each finishes this page once the target has arrived.
 * For any other address the button does nothing.
 */
package tv.torridex.pclass.ui.activity.common;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.databinding.ActProtocolBinding;

/**
 * 协议详情
 */
@Route(path = "/ui/Protocol")
public class ProtocolActivity extends AppActivity<ProtocolViewModel, ActProtocolBinding> {

    @Autowired(name = "title")
    String title;
    @Autowired(name = "protocol")
    String protocol;

    @Override
    protected int getLayoutId() {
        return R.layout.act_protocol;
    }

    @Override
    protected ProtocolViewModel getViewModel() {
        return new ProtocolViewModel(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mBinding.setVm(mViewModel);
        mBinding.setTitle(title);
        // Loads the URL from the "protocol" extra; the button below acts only for the anchor and
        // organisation agreement URLs (under each address the app's callers pass).
        mBinding.webView.loadUrl(protocol);
        // The null check matters because a switch on a null String throws.
        mBinding.btnAuth.setOnClickListener(v->{
            if(protocol != null){
                switch (protocol){
                    case "http://protocol.example/agreement.html":
                    case "http://site.example/agreement.html":
                    case "http://docs-site.example/agreement.html"://主播认证协议
                        ARouter.getInstance().build("/ui/AnchorAuth")
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation(mContext, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        // finish runs only on arrival, so a navigation that fails
                                        // leaves the agreement page open.
                                        finish();
                                    }
                                });

                        break;
                    case "http://protocol.example/orgAgreement.html":
                    case "http://docs-site.example/orgAgreement.html"://企业认证协议
                        ARouter.getInstance().build("/ui/OrganizationsAuth")
                                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                .navigation(mContext, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        finish();
                                    }
                                });
                        break;
                }
            }
        });

    }
}

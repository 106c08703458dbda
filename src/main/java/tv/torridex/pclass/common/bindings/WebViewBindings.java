/*
 * Loads the bound URL into a WebView, sending the params map as extra HTTP request headers when
 * one is bound.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.webkit.WebView;

import java.util.Map;

public class WebViewBindings {

    @BindingAdapter(value = {"url","params"},requireAll = false)
    public static void loadPage(WebView webView,String url, Map<String,String> params){
        if (params != null){
            webView.loadUrl(url,params);
        }else {
            webView.loadUrl(url);
        }
    }
}

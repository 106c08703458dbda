package tv.torridex.pclass.ui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Web view of the help centre. The X5 browser engine is not part of this build, so it is the
 * system WebView with the same set-up and progress bar as ProgressWebView.
 */
public class X5WebView extends ProgressWebView {

    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Takes no defStyle; the one-argument form goes through ProgressWebView with null attributes.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

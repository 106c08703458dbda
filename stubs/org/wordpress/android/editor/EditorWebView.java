// Small replacement for org.wordpress.android.editor.EditorWebView: the web view the editor
// shows its content in.
package org.wordpress.android.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EditorWebView extends WebView {
    public EditorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Small replacement for org.wordpress.android.editor.SourceViewEditText: the text box the editor
// edits the title and the HTML content in.
package org.wordpress.android.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SourceViewEditText extends EditText {
    public SourceViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

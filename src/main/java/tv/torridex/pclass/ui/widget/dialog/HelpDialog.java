package tv.torridex.pclass.ui.widget.dialog;

import android.content.Context;

/**
 * Explains a term of the page: a title, the explanation and one button that closes it. It is the
 * alert of {@link LandAlertDialog} at 72% of the display width, shown without buttons of its own.
 */
public class HelpDialog extends LandAlertDialog {

    public HelpDialog(Context context) {
        super(context);
    }

    public HelpDialog builder() {
        // For example, 0.72 of a 1920 px wide display gives 1382 px.
        builder(0.72f);
        return this;
    }
}

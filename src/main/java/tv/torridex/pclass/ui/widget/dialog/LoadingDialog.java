package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import tv.torridex.pclass.R;

/**
 * Spinner shown while a request runs. A touch beside it does not close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dia_loading);
        // Back still cancels, since cancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }
}

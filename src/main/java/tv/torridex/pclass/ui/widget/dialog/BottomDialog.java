package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import tv.torridex.pclass.R;

/**
 * Base of the dialogs that rise from the bottom of the screen. A subclass names its layout and
 * fills the inflated view in bindView; the window spans the width at the bottom, wraps its
 * content unless getHeight gives a height, and dims the screen behind by getDimAmount.
 */
public abstract class BottomDialog extends DialogFragment {

    private static final float DEFAULT_DIM = 0.2f;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    /**
     * A fixed window height in pixels; 0 or less wraps the content.
     */
    public int getHeight() {
        // -1 falls into the wrap-content branch of onStart.
        return -1;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public String getFragmentTag() {
        return BottomDialog.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before onCreateDialog; subclasses replace it after calling super.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(getCancelOutside());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the view to the dialog itself.
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        // Attributes are set after super.onStart, once the dialog's window exists and is showing.
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // getHeight is in pixels; for example, 600 gives a 600 px tall window.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Shows the dialog under getFragmentTag(); a dialog already showing is left as it is.
     */
    public void show(FragmentManager fragmentManager) {
        // isAdded stops a second call from adding a second fragment under the same tag.
        if (isAdded()) {
            return;
        }
        show(fragmentManager, getFragmentTag());
    }
}

/*
 * Bottom-sheet comment input built on BottomDialog: it binds an edit field and send button from
 * its layout, opens the keyboard, and passes submitted text to a send callback before dismissing.
 * A second callback reports visibility, true when shown and false on cancel or dismiss. The hint
 * and both callbacks are stored by chained setters and used later, so setHint must come before the
 * view is bound for the hint to appear.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import tv.torridex.pclass.R;

public class BottomCommentDialog extends BottomDialog {
    /**
     * Held until bindView copies it to the field; changing it after binding has no effect on
     * screen.
     */
    private CharSequence hint;
    private Callback1 mCallback1;
    private Callback2 mCallback2;
    private EditText mEditText;

    public interface Callback1 {
        void sendMessage(String msg);
    }

    public interface Callback2 {
        void status(boolean visibility);
    }

    /**
     * The chained setters are called on the new instance before show().
     */
    public static BottomCommentDialog newInstance() {
        return new BottomCommentDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        final View send = v.findViewById(R.id.item_send);
        mEditText = v.findViewById(R.id.item_comment);
        mEditText.setHint(hint);
        // Posted so the keyboard request runs after the field is attached; getActivity() must
        // still be non-null then.
        mEditText.post(() -> {
            InputMethodManager service = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            service.showSoftInput(mEditText, 0);
        });
        // Any editor action is consumed; empty text does nothing and keeps the dialog open,
        // otherwise the text is sent, cleared and the dialog closes.
        mEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            String trim = textView.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                return true;
            }
            // Without a send callback the text is neither sent nor cleared, but the dialog still
            // closes.
            if (null != mCallback1) {
                mCallback1.sendMessage(trim);
                mEditText.setText(null);
            }
            dismiss();
            return true;
        });
        // Unlike the editor action, this path does not check for empty text; it depends on the
        // watcher below having disabled the button.
        send.setOnClickListener(v1 -> {
            if (null != mCallback1) {
                mCallback1.sendMessage(mEditText.getText().toString());
                mEditText.setText(null);
            }
            dismiss();
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables send only for non-empty text, e.g. "a" enables and deleting it disables;
                // setEnabled is called only when the state changes.
                boolean b = null != s && s.length() > 0;
                if (send.isEnabled() != b) {
                    send.setEnabled(b);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Zero dim amount for the window behind the sheet.
     */
    @Override
    public float getDimAmount() {
        return 0.f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_bottom;
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        // Visibility true is reported before the fragment is shown.
        if (null != mCallback2) {
            mCallback2.status(true);
        }
        super.show(fragmentManager);
    }

    @Override
    public void setShowsDialog(boolean showsDialog) {
        super.setShowsDialog(showsDialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel and dismiss both report false, so a listener may be told false more than once.
        if (null != mCallback2) {
            mCallback2.status(false);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != mCallback2) {
            mCallback2.status(false);
        }
        super.onDismiss(dialog);
    }

    public BottomCommentDialog onSend(Callback1 mCallback1) {
        this.mCallback1 = mCallback1;
        return this;
    }

    /**
     * Registers the visibility callback; it overloads the lifecycle onDismiss(DialogInterface) by
     * name only.
     */
    public BottomCommentDialog onDismiss(Callback2 mCallback2) {
        this.mCallback2 = mCallback2;
        return this;
    }


    public BottomCommentDialog setHint(CharSequence hint) {
        this.hint = hint;
        return this;
    }
}

/*
 * One-button notice dialog. newInstance stores the message in the fragment arguments, onCreateView
 * puts it on the text view and makes the button dismiss, and onStart sizes the window. Because the
 * message is kept in the arguments, a re-created dialog shows the same text.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.torridex.pclass.R;

/**
 * A short notice with one button that closes it. The text may run over several lines.
 */
public class TipsDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";

    public static TipsDialog newInstance(String message) {
        TipsDialog dialog = new TipsDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dia_tips, container, false);
        TextView message = view.findViewById(R.id.tv_tips);
        // With no arguments the text view gets null and shows nothing.
        message.setText(getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null);
        view.findViewById(R.id.btn_tips_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * The window is sized here, once the dialog has started, rather than in onCreateView; its
     * height follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 72% of the display width, e.g. 777 px on a 1080 px wide display.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

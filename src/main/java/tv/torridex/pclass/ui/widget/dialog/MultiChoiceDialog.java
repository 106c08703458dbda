/*
 * Builds a choice dialog in steps. builder inflates the layout and sizes the panel, each setter
 * reveals and wires one button, and show applies setCentralHide before the dialog appears. builder
 * must run before any setter, because the setters use the views it finds. A button that is never
 * set stays hidden.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

/**
 * A question with up to three answers stacked under it: positive, central and negative. Only the
 * buttons that were set show, and setCentralHide takes the central one away in any case. A button
 * runs its listener and then closes the dialog.
 */
public class MultiChoiceDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;

    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private Button btn_pos;
    private Button btn_central;
    private Button btn_neg;
    /**
     * Read only in show, so setCentralHide wins over setCentralButton whichever is called first.
     */
    private boolean centralHidden = false;

    public MultiChoiceDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The panel takes 72% of the display's shorter side, so it fits either orientation.
     */
    public MultiChoiceDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_multichoicedialog, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_central = view.findViewById(R.id.btn_central);
        btn_neg = view.findViewById(R.id.btn_neg);
        // All three buttons start hidden, and bind reveals each one as it is set.
        btn_pos.setVisibility(View.GONE);
        btn_central.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Example: on a 1920 by 1080 display the shorter side is 1080, and 1080 × 0.72 = 777.6 is
        // cast to a 777 px wide panel.
        int side = Math.min(display.getWidth(), display.getHeight());
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (side * 0.72f),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MultiChoiceDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public MultiChoiceDialog setCentralHide() {
        centralHidden = true;
        return this;
    }

    public MultiChoiceDialog setPositiveButton(String text, final View.OnClickListener listener) {
        bind(btn_pos, text, listener);
        return this;
    }

    public MultiChoiceDialog setCentralButton(String text, final View.OnClickListener listener) {
        bind(btn_central, text, listener);
        return this;
    }

    public MultiChoiceDialog setNegativeButton(String text, final View.OnClickListener listener) {
        bind(btn_neg, text, listener);
        return this;
    }

    private void bind(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The listener runs before the dismiss. Setting the same button again replaces its text
        // and its listener.
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    public void show() {
        // Hiding here rather than in setCentralHide keeps a later setCentralButton from making the
        // button visible again.
        if (centralHidden) {
            btn_central.setVisibility(View.GONE);
        }
        dialog.show();
    }
}

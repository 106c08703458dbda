// Replacement for the maker's iOS-style AlertDialog library (tv.torridex.iosdialog, not in this
// repository): a small working dialog on android.app.Dialog, views made in code, with the builder
// calls the app makes: title, message (optionally coloured), a positive and a negative button.
package tv.torridex.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog {

    static final int COLOR_BUTTON = Color.parseColor("#037BFF");
    static final int COLOR_TEXT = Color.parseColor("#333333");
    static final int COLOR_DIVIDER = Color.parseColor("#D5D5D5");

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private LinearLayout buttons;
    private TextView btnNeg;
    private TextView btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /** Makes the dialog; call it first, then the setters, then show(). */
    public AlertDialog builder() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundBox(context));
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f));

        txtTitle = text(18, COLOR_TEXT);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding(pad, pad, pad, 0);
        txtMsg = text(16, COLOR_TEXT);
        txtMsg.setPadding(pad, pad / 2, pad, pad);
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        root.addView(txtTitle);
        root.addView(txtMsg);
        root.addView(divider(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = button();
        btnPos = button();
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        buttons.addView(btnNeg);
        buttons.addView(divider(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos);
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg, int color) {
        txtMsg.setTextColor(color);
        return setMsg(msg);
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** The button closes the dialog after the listener has run. */
    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(btnPos, text, listener);
        return this;
    }

    /** The button closes the dialog after the listener has run. */
    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(btnNeg, text, listener);
        return this;
    }

    /** A button that was not set is not shown; with neither set, the dialog has no button row. */
    public void show() {
        buttons.setVisibility(btnPos.getVisibility() == View.VISIBLE || btnNeg.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        buttons.getChildAt(1).setVisibility(btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    private void bind(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView button() {
        TextView view = text(17, COLOR_BUTTON);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, dp(48), 1f));
        view.setVisibility(View.GONE);
        view.setClickable(true);
        return view;
    }

    private View divider(int width, int height) {
        View view = new View(context);
        view.setBackgroundColor(COLOR_DIVIDER);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static GradientDrawable roundBox(Context context) {
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        return box;
    }
}

// Replacement for the maker's iOS-style ActionSheetDialog library (tv.torridex.iosdialog, not in
// this repository): a small working bottom sheet on android.app.Dialog, views made in code, with
// the builder calls the app makes: an optional title, items in blue or red with their listeners,
// and a cancel button.
package tv.torridex.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        final int color;

        SheetItemColor(String color) {
            this.color = Color.parseColor(color);
        }
    }

    public interface OnSheetItemClickListener {
        /** which: the item's position in the sheet, from 1. */
        void onClick(int which);
    }

    private static final int COLOR_TITLE = Color.parseColor("#8F8F8F");

    private final Context context;
    private final List<TextView> items = new ArrayList<>();
    private Dialog dialog;
    private LinearLayout sheet;
    private TextView txtTitle;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** Makes the dialog; call it first, then the setters and items, then show(). */
    public ActionSheetDialog builder() {
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(AlertDialog.roundBox(context));
        txtTitle = row(13, COLOR_TITLE);
        txtTitle.setVisibility(View.GONE);
        sheet.addView(txtTitle);
        root.addView(sheet);

        TextView cancel = row(18, AlertDialog.COLOR_BUTTON);
        cancel.setText("取消");
        cancel.setBackground(AlertDialog.roundBox(context));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        lp.topMargin = pad;
        cancel.setLayoutParams(lp);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM | Gravity.START);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** A click closes the sheet and then calls the listener with the item's position (from 1). */
    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        TextView item = row(18, (color == null ? SheetItemColor.Blue : color).color);
        item.setText(name);
        final int which = items.size() + 1;
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        items.add(item);
        return this;
    }

    public void show() {
        for (TextView item : items) {
            if (item.getParent() == null) {
                if (sheet.getChildCount() > 1 || txtTitle.getVisibility() == View.VISIBLE) {
                    View line = new View(context);
                    line.setBackgroundColor(AlertDialog.COLOR_DIVIDER);
                    line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    sheet.addView(line);
                }
                sheet.addView(item);
            }
        }
        dialog.show();
    }

    private TextView row(int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

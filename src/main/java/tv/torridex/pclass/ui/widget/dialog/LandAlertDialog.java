/*
 * Builds an alert in three steps. The constructor keeps the default display. builder inflates the
 * layout, hides every part and sizes the panel. Setters store text and listeners and raise flags,
 * and show lets setLayout turn those flags into visibility and button backgrounds before the
 * dialog appears. builder must run before any setter, because the setters use the views it finds.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

/**
 * Alert with a title, a message and up to two buttons, sized for landscape screens: builder
 * takes the panel width as a fraction of the display width. A button runs its listener and then
 * closes the dialog.
 */
public class LandAlertDialog {
    private final Context context;
    private Dialog dialog;

    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;

    /**
     * Read at construction; builder uses its width when it runs.
     */
    private final Display display;
    /**
     * These flags are set by the setters and read only by setLayout when show runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public LandAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * mWidth is the panel width as a fraction of the display width, e.g. 0.4 on a 1920 px wide
     * landscape display gives 768 px.
     */
    public LandAlertDialog builder(float mWidth) {
        // Inflated without a parent; Dialog.setContentView gives it one.
        View view = LayoutInflater.from(context).inflate(R.layout.view_landalertdialog, null);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        // Every part starts hidden, and setLayout shows only what the setters asked for.
        img_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The height wraps the content; the width product is cast down to whole pixels.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * mWidth), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public LandAlertDialog setTitle(String title) {
        showTitle = true;
        txt_title.setText(title);
        return this;
    }

    public LandAlertDialog setMsg(String msg) {
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    public LandAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public LandAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty string falls back to a default label; any other text, null included, goes to
        // setText as it is.
        btn_pos.setText("".equals(text) ? "确定" : text);
        // The listener runs before the dismiss, so it can still read the dialog's views.
        btn_pos.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public LandAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText("".equals(text) ? "取消" : text);
        btn_neg.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Without title and message a default title shows; without buttons a single confirm button
     * that only closes the dialog shows.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        // The four button cases below exclude each other. With no button set, a positive button
        // with the default label appears; it only dismisses and uses the single-button background.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.bg_alertbutton_none);
            btn_pos.setOnClickListener(v -> dialog.dismiss());
        }
        // With both buttons set, they get left and right backgrounds and the divider line shows.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.bg_alertbutton_right);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.bg_alertbutton_left);
            img_line.setVisibility(View.VISIBLE);
        }
        // With only one button set, that button gets the full-width background.
        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.bg_alertbutton_none);
        }
        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.bg_alertbutton_none);
        }
    }

    public void show() {
        // setLayout runs on every show, so setters called between shows take effect.
        setLayout();
        dialog.show();
    }
}

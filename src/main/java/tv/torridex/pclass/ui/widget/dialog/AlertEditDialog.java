/*
 * Builds a centred dialog with an optional title, message, one text field and up to two buttons,
 * and hands the typed text to the caller. The constructor reads the default display, builder()
 * inflates the layout and sizes the dialog, and the setters then fill views and record which parts
 * to show. Setters must come after builder(), because every view field is null until it runs.
 * show() uses the recorded flags to pick visible views and button backgrounds, then opens the
 * dialog and the soft keyboard.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;

/**
 * Instances are single-use builders: each builder() call inflates a new view and replaces the
 * Dialog, so text set earlier is lost.
 */
@SuppressWarnings("ALL")
public class AlertEditDialog {
    private Context context;
    private Dialog dialog;

    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private EditText mEditText;

    /**
     * Only its width is used, to size the dialog in builder(float).
     */
    private Display display;
    /**
     * These flags start false and are set by the matching setters; setLayout() reads them, so
     * visibility is settled only when show() runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertEditDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Uses 72% of the display width; on a 1080 px wide screen the panel is (int)(1080 × 0.72) =
     * 777 px wide.
     */
    public AlertEditDialog builder() {
        builder(0.72F);
        return this;
    }

    public AlertEditDialog builder(float mWidth) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alerteditdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        // Every optional part starts hidden, so a part the caller never sets stays off screen.
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        mEditText = view.findViewById(R.id.txt_password);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * mWidth), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertEditDialog setTitle(String title) {
        showTitle = true;
        // Only the empty string falls back to the default text; null is not matched here and goes
        // straight to setText.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public AlertEditDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    /**
     * The hint goes on the message view, not on the text field; setHint covers the field.
     */
    public AlertEditDialog setMsg(String msg, String hint) {
        setMsg(msg);
        txt_msg.setHint(hint);
        return this;
    }


    public AlertEditDialog setHint(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    /**
     * Wraps m in a LengthFilter and gives it, with the field, to
     * ActivityUtils.setEditTextInhibitInputSpace, which applies it.
     */
    public AlertEditDialog setMaxLength(int m) {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(m);
        ActivityUtils.setEditTextInhibitInputSpace(mEditText, lengthFilter);
        return this;
    }

    public AlertEditDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    /**
     * The listener is called on click without a null check, so it must not be null.
     */
    public AlertEditDialog setPositiveButton(String text,
                                             final ResponseCommand<String> listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(v -> {
            // The keyboard is hidden first, then the field's current text (possibly empty) goes to
            // the listener, then the dialog closes.
            KeyBoardUtil.KeyBoardCancel(dialog);
            listener.accept(mEditText.getText().toString());
            dialog.dismiss();
        });
        return this;
    }


    public AlertEditDialog setNegativeButton(String text,
                                             final ReplyCommand listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(v -> {
            KeyBoardUtil.KeyBoardCancel(dialog);
            listener.run();
            dialog.dismiss();
        });
        return this;
    }

    private void setLayout() {
        // With neither title nor message set, a default title is shown so the dialog is never
        // headless.
        if (showTitle || showMsg) {

        } else {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        // With no button set, a default positive button is added that only dismisses, so the user
        // can always close the dialog.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.bg_alertbutton_none);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Both buttons get left and right backgrounds and the divider line shows; a single button
        // gets the borderless background.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.bg_alertbutton_right);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.bg_alertbutton_left);
            img_line.setVisibility(View.VISIBLE);
        }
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
        setLayout();
        dialog.show();
        // The keyboard opens only after dialog.show(), once the field is on screen.
        KeyBoardUtil.openKeybordNormal(mEditText);
    }

}

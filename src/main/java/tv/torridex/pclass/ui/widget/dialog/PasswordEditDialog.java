/*
 * Builds a centered modal password prompt around a platform Dialog through a fluent chain. The
 * constructor keeps the default display; builder() inflates the layout, hides every optional view
 * and creates the Dialog; the setters fill text and record which parts were asked for; show() then
 * reveals those parts. The setters use views that builder() creates, so builder() must be called
 * before any setter. The positive button is enabled only while exactly six characters are entered,
 * and its callback receives the typed text.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import tv.torridex.pclass.common.util.KeyBoardUtil;

public class PasswordEditDialog {

    private Context context;
    private Display display;

    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private EditText edit_pwd;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;

    /**
     * These flags are set by the setters and read only by setLayout() when show() runs, so which
     * views appear is decided once at display time, not as each setter is called.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public PasswordEditDialog(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so that builder(float) can size the dialog card as a fraction of the
        // screen width.
        display = wm.getDefaultDisplay();
    }

    public PasswordEditDialog builder() {
        // The default card width is 85 percent of the screen width.
        builder(0.85f);
        return this;
    }

    public PasswordEditDialog builder(float ratio) {
        //获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertpwddialog, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        // Every optional view starts GONE, and setLayout() later turns on only those whose flags
        // were set, so a part that was never requested stays hidden.
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        edit_pwd = view.findViewById(R.id.txt_password);
        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只有输入6位密码时才能确认
                btn_pos.setEnabled(s != null && s.toString().length() == 6);
            }
        });
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * ratio), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public PasswordEditDialog setTitle(String title) {
        showTitle = true;
        // Only an empty string is replaced by the placeholder title; a null title goes to setText
        // unchanged.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public PasswordEditDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public PasswordEditDialog setHint(String hint) {
        edit_pwd.setHint(hint);
        return this;
    }

    public PasswordEditDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PasswordEditDialog setPositiveButton(String text, final ResponseCommand<String> command) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // The keyboard is hidden first, then the typed text is passed to the command, and only
        // after that is the dialog dismissed, so the command runs while the dialog is still
        // showing.
        btn_pos.setOnClickListener(v -> {
            KeyBoardUtil.KeyBoardCancel(dialog);
            command.accept(edit_pwd.getText().toString());
            dialog.dismiss();
        });
        return this;
    }

    public PasswordEditDialog setNegativeButton(String text, final ReplyCommand command) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // This follows the same order as the positive button: hide the keyboard, run the command,
        // then dismiss.
        btn_neg.setOnClickListener(v -> {
            KeyBoardUtil.KeyBoardCancel(dialog);
            command.run();
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Turns the recorded flags into visibility. With no title and no message, a generic title is
     * shown. With no buttons, a lone confirm button is shown that only dismisses. With both
     * buttons, left and right backgrounds and the divider line are used. With one button, that
     * button gets the full-width background.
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

        // The fallback confirm button gets no command and is still subject to the six-character
        // enable rule set by the text watcher.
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
        // setLayout() runs before dialog.show() so the first frame already has its final
        // visibility, and the keyboard is opened after show() so the field is attached to a
        // visible window.
        setLayout();
        dialog.show();
        KeyBoardUtil.openKeybordNormal(edit_pwd);
    }

}

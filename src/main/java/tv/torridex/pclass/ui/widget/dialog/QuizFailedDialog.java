/*
 * Bottom-anchored dialog shown after a failed quiz, displaying the number of correct answers and
 * four share buttons. show(manager, correctNum, listener) stores the count in the arguments and
 * the listener in a field before displaying. bindView reads the count back and routes the four
 * buttons to this fragment's onClick, which maps the clicked id to a BaseShare subclass, passes it
 * to the listener and dismisses. The window is sized to a fixed fraction of the screen width.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.handler.BaseShare;
import tv.torridex.pclass.common.handler.PyqShare;
import tv.torridex.pclass.common.handler.QQShare;
import tv.torridex.pclass.common.handler.SinaShare;
import tv.torridex.pclass.common.handler.WeChatShare;

public class QuizFailedDialog extends BottomDialog implements View.OnClickListener {
    private static final String CORRECT_NUM = "correct num";
    /**
     * Set by either show overload; onClick skips the callback while it is null.
     */
    private OnShareListener onShareListener;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        return dialog;
    }

    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // For example, 1080 px times 0.3898 is 420.984, which truncates to 420 px.
        params.width = (int) (size.x * 0.3898);
        // 自适应高度，或者用固定高度
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @SuppressLint("DefaultLocale") @Override public void bindView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.wechat).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        view.findViewById(R.id.sina).setOnClickListener(this);
        view.findViewById(R.id.circle).setOnClickListener(this);

        Bundle arguments = getArguments();
        // Without arguments the correct-count text keeps its layout content.
        if (arguments != null) {
            int correctNum = arguments.getInt(CORRECT_NUM);
            TextView tvCorrect = view.findViewById(R.id.tv_correctNum);
            // The count is bold inside a colored font tag rendered by Html.fromHtml. String.format
            // uses the default locale here, which is why the DefaultLocale lint is suppressed on
            // this method.
            tvCorrect.setText(Html.fromHtml(String.format("答对<font color='#ff6767'><b>%d</b></font>答题", correctNum)));
        }
    }

    @Override public String getFragmentTag() {
        return QuizFailedDialog.class.getName();
    }

    /**
     * This overload sets no arguments, so the count text is not filled in; the listener is
     * assigned after super.show returns.
     */
    public void show(FragmentManager manager, OnShareListener onShareListener) {
        super.show(manager);
        this.onShareListener = onShareListener;
    }

    @Override public void onClick(View v) {
        BaseShare baseShare = null;
        // The close icon has its own handler, so only these four ids reach this switch. Any other
        // id leaves baseShare null, so no callback is made, but the dialog is still dismissed
        // below.
        switch (v.getId()) {
            case R.id.wechat:
                baseShare = new WeChatShare();
                break;
            case R.id.qq:
                baseShare = new QQShare();
                break;
            case R.id.sina:
                baseShare = new SinaShare();
                break;
            case R.id.circle:
                baseShare = new PyqShare();
                break;
        }
        if (baseShare != null && onShareListener != null) {
            onShareListener.onClick(baseShare);
        }
        // Dismissal runs on every click, including when no share object was created or no listener
        // is set.
        dismiss();
    }

    public void show(FragmentManager manager, int correctNum, OnShareListener onShareListener) {
        Bundle bundle = new Bundle();
        bundle.putInt(CORRECT_NUM, correctNum);
        // The count and the listener are both in place before super.show, so bindView can read the
        // count when the view is created.
        setArguments(bundle);
        this.onShareListener = onShareListener;
        super.show(manager);
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_quiz_failed;
    }

    public interface OnShareListener {
        void onClick(BaseShare mShare);
    }
}

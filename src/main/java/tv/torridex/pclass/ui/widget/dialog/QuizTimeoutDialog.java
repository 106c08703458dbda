package tv.torridex.pclass.ui.widget.dialog;

import android.view.View;

import tv.torridex.pclass.R;

/**
 * Tells the player that the time for the question ran out before they answered.
 */
public class QuizTimeoutDialog extends BottomDialog {

    @Override
    public void bindView(View view) {
        // Allowing state loss keeps a tap that comes after the host saved its state from throwing.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_quiz_timeout;
    }

    @Override
    public String getFragmentTag() {
        return QuizTimeoutDialog.class.getName();
    }
}

package tv.torridex.pclass.ui.widget.dialog;

import android.view.View;

import tv.torridex.pclass.R;

/**
 * Shown at the end of a quiz that nobody answered fully right, so nobody wins the prize.
 */
public class QuizNoWinnerDialog extends BottomDialog {

    @Override
    public void bindView(View view) {
        // Allowing state loss lets the close tap dismiss even after the host has saved its state,
        // without throwing.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_quiz_no_winner;
    }

    @Override
    public String getFragmentTag() {
        return QuizNoWinnerDialog.class.getName();
    }
}

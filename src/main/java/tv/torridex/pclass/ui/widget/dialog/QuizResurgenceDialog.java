package tv.torridex.pclass.ui.widget.dialog;

import android.view.View;

import tv.torridex.pclass.R;

/**
 * Tells the player that a wrong answer used up one of their life cards and that they play on.
 */
public class QuizResurgenceDialog extends BottomDialog {

    @Override
    public void bindView(View view) {
        // Dismissing with state loss allowed keeps a late tap, after the host saved its state,
        // from throwing.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_quiz_resurgence;
    }

    @Override
    public String getFragmentTag() {
        return QuizResurgenceDialog.class.getName();
    }
}

package tv.torridex.pclass.ui.widget.dialog;

import android.view.View;

import tv.torridex.pclass.R;

/**
 * Tells a viewer who joined after the quiz began that they can only watch this round.
 */
public class QuizLateDialog extends BottomDialog {

    @Override
    public void bindView(View view) {
        // Allowing state loss lets the close icon work even after the activity has saved its
        // state.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_quiz_late;
    }

    @Override
    public String getFragmentTag() {
        return QuizLateDialog.class.getName();
    }
}

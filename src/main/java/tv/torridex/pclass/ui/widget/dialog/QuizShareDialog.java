package tv.torridex.pclass.ui.widget.dialog;

import tv.torridex.pclass.R;

/**
 * Share sheet of the quiz screen: the four share targets of {@link QuizFailedDialog} under an
 * invitation instead of the answer count. show(manager, listener) hands the picked target's
 * share handler to the listener.
 */
public class QuizShareDialog extends QuizFailedDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_quiz_share;
    }

    @Override
    public String getFragmentTag() {
        // Its own tag tells it apart from a QuizFailedDialog, although it inherits everything
        // else.
        return QuizShareDialog.class.getName();
    }
}

package tv.torridex.pclass.ui.widget.dialog;

import tv.torridex.pclass.R;

/**
 * Asks for the verification code that subscribing to a quiz needs and hands it to the listener.
 * It works like {@link QuizInviteDialog}: the confirm button takes the code once at least two
 * characters are in.
 */
public class ContestVerificationDialog extends QuizInviteDialog {

    @Override
    public int getLayoutRes() {
        // Only the layout differs; the behaviour comes from QuizInviteDialog.
        return R.layout.dialog_verification_code;
    }

    @Override
    public String getFragmentTag() {
        // A tag of its own, distinct from QuizInviteDialog's.
        return ContestVerificationDialog.class.getName();
    }
}

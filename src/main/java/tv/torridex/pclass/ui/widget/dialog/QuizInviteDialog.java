/*
 * Bottom dialog for entering an invite code. bindView wires the confirm text view to pass the
 * typed text to the registered OnClickListener, clear the field, then dismiss and hide the
 * keyboard. An RxBinding after-text-change stream toggles the confirm view's clickability and
 * background by input length.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.KeyBoardUtil;

public class QuizInviteDialog extends BottomDialog {
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener){
        this.mOnClickListener=listener;
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void onStart() {
        super.onStart();
    }

    @Override public void bindView(View view) {
        EditText etInvite = view.findViewById(R.id.etSmscode);
        TextView tvFinish = view.findViewById(R.id.tvSure);
        // The field is cleared only when a listener is present. The isAdded() check keeps a click
        // that arrives after the fragment is detached from dismissing it or reaching its activity.
        tvFinish.setOnClickListener(view1 -> {
            if(mOnClickListener!=null){
                mOnClickListener.subcribe(etInvite.getText().toString());
                etInvite.setText(null);
            }
            if (this.isAdded() ) {
                dismissAllowingStateLoss();
                KeyBoardUtil.KeyBoardCancel(this.getActivity());
            }
        });

        RxTextView.afterTextChangeEvents(etInvite)
                .subscribe(textViewAfterTextChangeEvent -> {
                    Editable editable = textViewAfterTextChangeEvent.editable();
                    // At least two characters are needed, so "a" keeps the confirm view
                    // unclickable and "ab" enables it. The text color is set only when enabling,
                    // so it stays white after the input shrinks again.
                    if(editable!=null && editable.toString().length()>1){
                        tvFinish.setClickable(true);
                        tvFinish.setBackground(getResources().getDrawable(R.drawable.bg_rect_round_green));
                        tvFinish.setTextColor(getResources().getColor(R.color.cl_ffffff));
                    }else {
                        tvFinish.setClickable(false);
                        tvFinish.setBackground(getResources().getDrawable(R.drawable.bg_rect_round_black));
                    }

                });
    }

    @Override public String getFragmentTag() {
        return QuizInviteDialog.class.getName();
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_contest_invite;
    }

    /**
     * Receives the raw typed text, without trimming or length checks.
     */
    public interface OnClickListener{

        void subcribe(String txt);
    }
}

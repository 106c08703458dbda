package tv.torridex.pclass.ui.widget.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.databinding.DiaCardChargeBinding;
import tv.torridex.pclass.ui.widget.dialog.viewmodel.DCardRechargeViewModel;

/**
 * Recharges with a card: the user types the card's serial number and confirms, the caller sends
 * it and reports the result back with setHint and setNextPageEnabled, which turn the dialog to
 * its result page.
 */
public class CardRechargeDialog extends BottomDialog {

    private DCardRechargeViewModel mViewModel;

    /**
     * command gets the typed serial number on confirm.
     */
    public static CardRechargeDialog newInstance(ResponseCommand<String> command) {
        CardRechargeDialog dialog = new CardRechargeDialog();
        // The view model lives only in this field, so a fragment the system recreates comes back
        // without it.
        dialog.mViewModel = new DCardRechargeViewModel(command, dialog::dismissAllowingStateLoss);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the style that super.onCreate just set.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertEditDialogStyle);
        // A recreated dialog has no view model and closes itself at once.
        if (mViewModel == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dia_card_charge;
    }

    @Override
    public void bindView(View v) {
        DiaCardChargeBinding binding = DataBindingUtil.bind(v);
        binding.setViewModel(mViewModel);
    }

    @Override
    public String getFragmentTag() {
        return CardRechargeDialog.class.getName();
    }

    public CardRechargeDialog setHint(String hint) {
        // The field is observable, so the bound layout updates without rebinding.
        mViewModel.hintField.set(hint);
        return this;
    }

    public CardRechargeDialog setNextPageEnabled(boolean enabled) {
        mViewModel.nextPageEnabled.set(enabled);
        return this;
    }
}

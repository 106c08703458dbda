package tv.torridex.pclass.ui.widget.dialog.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * State of the card recharge dialog. The first page takes the card number and confirms it; the
 * second page (nextPageEnabled) shows the server's answer in hintField, with a way back to the
 * first page and a close button.
 */
public class DCardRechargeViewModel {

    public final ObservableField<String> cardNoField = new ObservableField<>();
    public final ObservableField<String> hintField = new ObservableField<>();
    public final ObservableBoolean nextPageEnabled = new ObservableBoolean(false);

    private ResponseCommand<String> mConfirm;
    private ReplyCommand mClose;

    /**
     * confirm gets the typed card number, which may be null or empty; close closes the dialog.
     */
    public DCardRechargeViewModel(ResponseCommand<String> confirm, ReplyCommand close) {
        this.mConfirm = confirm;
        this.mClose = close;
    }

    /**
     * The field is read at tap time, so the command gets the card number as typed now.
     */
    public final ReplyCommand confirmCommand = () -> mConfirm.accept(cardNoField.get());

    /**
     * This only goes back to the first page; the card number stays in its field for another try.
     */
    public final ReplyCommand prePageCommand = () -> nextPageEnabled.set(false);

    public final ReplyCommand closeCommand = () -> mClose.run();
}

package tv.torridex.pclass.ui.widget.dialog.viewmodel;

import android.databinding.ObservableField;

import tv.torridex.pclass.common.command.MultiParamCommand;
import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * State of the dialog that invites someone to a team by name and phone number. Both invite
 * buttons hand the name and the number, in that order, to the invite command; "invite" then
 * closes the dialog, while "invite more" empties the fields for the next person.
 */
public class DTeamInviteViewModel {

    public final ObservableField<String> nameField = new ObservableField<>();
    public final ObservableField<String> phoneField = new ObservableField<>();

    private MultiParamCommand mInvite;
    private ReplyCommand mClose;

    public DTeamInviteViewModel(MultiParamCommand invite, ReplyCommand close) {
        this.mInvite = invite;
        this.mClose = close;
    }

    /**
     * The invite runs before the close, whatever the fields hold, so null or empty values reach
     * the command as they are.
     */
    public final ReplyCommand inviteCommand = () -> {
        mInvite.execute(nameField.get(), phoneField.get());
        mClose.run();
    };

    public final ReplyCommand inviteMoreCommand = () -> {
        mInvite.execute(nameField.get(), phoneField.get());
        // The fields are emptied only after the invite has read them, so the next person starts
        // from blank fields.
        nameField.set(null);
        phoneField.set(null);
    };

    public final ReplyCommand closeCommand = () -> mClose.run();
}

/*
 * Bottom dialog that invites a person to a team. newInstance builds a DTeamInviteViewModel from
 * the caller's command and this dialog's dismiss, and bindView hands that view model to the
 * data-bound layout. The view model lives only in a field, so a dialog that the system re-creates
 * has none and closes itself in onCreate.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.MultiParamCommand;
import tv.torridex.pclass.databinding.DiaTeamInviteBinding;
import tv.torridex.pclass.ui.widget.dialog.viewmodel.DTeamInviteViewModel;

/**
 * Invites a person to the team by name and phone number. The command gets the two values as
 * (name, phone) each time an invite button is pressed.
 */
public class TeamInviteDialog extends BottomDialog {

    private DTeamInviteViewModel mViewModel;

    public static TeamInviteDialog newInstance(MultiParamCommand command) {
        TeamInviteDialog dialog = new TeamInviteDialog();
        // The view model's close command is this dialog's dismissAllowingStateLoss, so its invite
        // and close buttons shut this dialog.
        dialog.mViewModel = new DTeamInviteViewModel(command, dialog::dismissAllowingStateLoss);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertEditDialogStyle);
        if (mViewModel == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dia_team_invite;
    }

    @Override
    public void bindView(View v) {
        DiaTeamInviteBinding binding = DataBindingUtil.bind(v);
        binding.setViewModel(mViewModel);
    }

    @Override
    public String getFragmentTag() {
        return TeamInviteDialog.class.getName();
    }
}

/*
 * Receives the team message whose agree or disagree button was tapped.
 */
package tv.torridex.pclass.ui.adapter.team;

import tv.torridex.pclass.bean.team.TeamMessageListItem;

public interface VerifyMessageItemCallback {
    void onClickAgree(TeamMessageListItem item);

    void onClickDisagree(TeamMessageListItem item);
}

/*
 * Receives the team whose row was tapped, at most once per second.
 */
package tv.torridex.pclass.ui.adapter.team;

import tv.torridex.pclass.bean.user.UserTeamListItem;

public interface PersonalTeamItemCallback {
    void onClickTeam(UserTeamListItem item);
}

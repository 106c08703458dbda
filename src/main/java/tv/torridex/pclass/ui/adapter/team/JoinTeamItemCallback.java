/*
 * Receives the team whose apply button was tapped, at most once per second.
 */
package tv.torridex.pclass.ui.adapter.team;

import tv.torridex.pclass.bean.team.TeamItem;

public interface JoinTeamItemCallback {
    void onClick(TeamItem item);
}

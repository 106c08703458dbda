/*
 * Receives the member whose delete control was tapped, at most once per second.
 */
package tv.torridex.pclass.ui.adapter.team;

import tv.torridex.pclass.bean.team.TeamMemberItem;

public interface TeamMemberItemCallback {
    void onClickMember(TeamMemberItem item);
}

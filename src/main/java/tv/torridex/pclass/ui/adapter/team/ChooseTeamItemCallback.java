/*
 * Told the new checked state and the team whenever a row is tapped.
 */
package tv.torridex.pclass.ui.adapter.team;

import tv.torridex.pclass.bean.user.UserTeamListItem;

public interface ChooseTeamItemCallback {
    void onClick(boolean checked, UserTeamListItem item);
}

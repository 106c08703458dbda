/*
 * Wraps the list of team members that the server sends back.
 */
package tv.torridex.pclass.bean.team;

import java.util.List;

/**
 * A team's members.
 */
public class TeamMemberResult {
    private List<TeamMemberItem> items;

    public List<TeamMemberItem> getItems() {
        return items;
    }
}

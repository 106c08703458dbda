/*
 * Pairs one page of join-list teams with a flag that says whether another page can be requested.
 */
package tv.torridex.pclass.bean.team;

import java.util.List;

/**
 * One page of teams to join.
 */
public class TeamListResult {
    private List<TeamItem> items;
    private boolean nextPageAvailable;

    public List<TeamItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

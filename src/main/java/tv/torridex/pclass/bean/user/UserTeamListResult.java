package tv.torridex.pclass.bean.user;

import java.util.List;

/**
 * One page of the teams the user belongs to.
 */
public class UserTeamListResult {
    private List<UserTeamListItem> items;
    /**
     * items holds this page alone; ask for the next one only while this is true.
     */
    private boolean nextPageAvailable;

    public List<UserTeamListItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

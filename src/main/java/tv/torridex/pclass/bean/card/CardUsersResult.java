package tv.torridex.pclass.bean.card;

import java.util.List;

import tv.torridex.pclass.bean.stream.User;

/**
 * One page of the users who used a card.
 */
public class CardUsersResult {
    private List<User> items;
    /**
     * False when this page holds the last users.
     */
    private boolean nextPageAvailable;

    public List<User> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

package tv.torridex.pclass.bean.user;

import java.util.List;

/**
 * One page of the user's purchase records.
 */
public class UserOrderList {
    private List<UserOrder> items;
    /**
     * Ask for the next page only while this is true.
     */
    private boolean nextPageAvailable;

    public List<UserOrder> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

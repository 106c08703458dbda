package tv.torridex.pclass.bean.stream;

import java.util.List;

/**
 * One page of a stream's subscribers.
 */
public class StreamSubscription {
    /**
     * null when the answer has no items key.
     */
    private List<StreamSubscriptionsItem> items;

    public List<StreamSubscriptionsItem> getItems() {
        return items;
    }
}

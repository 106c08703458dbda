/*
 * Pairs one page's SystemMessageItem list with the nextPageAvailable flag; both getters return the
 * fields as held, without copies or defaults.
 */
package tv.torridex.pclass.bean.app;

import java.util.List;

/**
 * One page of system messages.
 */
public class SystemMessageResult {
    private List<SystemMessageItem> items;
    private boolean nextPageAvailable;

    public List<SystemMessageItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

package tv.torridex.pclass.bean.distribution;

import java.util.List;

/**
 * One page of the courses the user distributes.
 */
public class DistributionListResult {
    private List<DistributionItem> items;
    /**
     * false when the key is missing, which reads as the last page.
     */
    private boolean nextPageAvailable;

    public List<DistributionItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

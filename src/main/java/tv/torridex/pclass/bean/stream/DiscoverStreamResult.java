/*
 * Discover payload that holds the list of category groups, each one a DiscoverCategoryStream.
 */
package tv.torridex.pclass.bean.stream;

import java.util.List;

public class DiscoverStreamResult {
    private List<DiscoverCategoryStream> items;

    public List<DiscoverCategoryStream> getItems() {
        return items;
    }

    public void setItems(List<DiscoverCategoryStream> items) {
        this.items = items;
    }
}

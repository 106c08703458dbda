package tv.torridex.pclass.bean.stream;

import java.util.List;

/**
 * One page of the user's finished single courses that can be added to a series.
 */
public class ChooseCourseResult {
    private List<ChooseCourseItem> items;
    /**
     * false when the key is missing, which ends paging.
     */
    private boolean nextPageAvailable;

    public List<ChooseCourseItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

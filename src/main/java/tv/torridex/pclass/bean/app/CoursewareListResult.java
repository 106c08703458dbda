package tv.torridex.pclass.bean.app;

import java.util.List;

/**
 * One page of the user's courseware files on the server.
 */
public class CoursewareListResult {
    private List<CoursewareItem> items;
    /**
     * False on the last page, when no more should be asked for.
     */
    private boolean nextPageAvailable;

    public List<CoursewareItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}

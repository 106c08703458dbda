/*
 * Receives row taps, delete taps and long-press delete requests for a courseware item.
 */
package tv.torridex.pclass.ui.adapter.courseware;

import tv.torridex.pclass.bean.app.CoursewareItem;

public interface CoursewareItemCallback {
    void onClick(CoursewareItem item);

    void onClickDelete(CoursewareItem item);

    void onLongClickDelete(CoursewareItem item);
}

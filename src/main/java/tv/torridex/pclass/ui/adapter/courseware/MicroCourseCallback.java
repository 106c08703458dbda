/*
 * Lists the actions a micro-course row can ask its host to perform; delete and rename also receive
 * the row's list position.
 */
package tv.torridex.pclass.ui.adapter.courseware;

import tv.torridex.pclass.bean.app.CoursewareItem;

public interface MicroCourseCallback {
    void onClickCourse(CoursewareItem entry);

    void onClickDelete(CoursewareItem item, int position);

    void onClickExport(CoursewareItem item);

    void onClickRename(CoursewareItem item, int position);
}

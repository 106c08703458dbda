/*
 * Lets the local courseware list report which entry the user tapped.
 */
package tv.torridex.pclass.ui.adapter.courseware;

import tv.torridex.pclass.bean.app.CoursewareItem;

public interface CoursewareLocalItemCallback {
    void onClick(CoursewareItem entry);
}

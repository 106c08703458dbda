/*
 * Receives EditSubCourseAdapter's row taps and delete taps, each with the tapped StreamItem.
 */
package tv.torridex.pclass.ui.adapter.course;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface SubCourseItemCallback {
    void onClick(StreamItem stream);

    void onClickDeleteSubCourse(StreamItem stream);
}

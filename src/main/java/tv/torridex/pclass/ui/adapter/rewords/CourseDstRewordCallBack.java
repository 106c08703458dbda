/*
 * Lets the reward list adapters report a tapped row: course rows through onCourseClick,
 * distribution rows through onDstClick.
 */
package tv.torridex.pclass.ui.adapter.rewords;

import tv.torridex.pclass.bean.rewords.CourseRewordList;
import tv.torridex.pclass.bean.rewords.DistributionRewordList;

public interface CourseDstRewordCallBack {
    void onCourseClick(CourseRewordList.CourseRewordItem item);

    void onDstClick(DistributionRewordList.ItemsBean item);
}

/*
 * Receives the footer's button taps. finsh takes the place of onClickOrderSeriesCourse when the
 * footer has sub text.
 */
package tv.torridex.pclass.ui.adapter.course;

public interface EditSubCourseFooterItemCallback {
    void onClickAddExistedCourse();

    void onClickCreateSubCourse();

    void onClickOrderSeriesCourse();

    void finsh();
}

/*
 * Declares no methods; ChooseCourseAdapter takes an instance in its constructor and keeps it in
 * mCallback.
 */
package tv.torridex.pclass.ui.adapter.course;

public interface ChooseCourseItemCallback {

}

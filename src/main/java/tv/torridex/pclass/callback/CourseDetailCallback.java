/*
 * Single hook to scroll details to the top using a vertical scroll range; it does not extend
 * AppCallback.
 */
package tv.torridex.pclass.callback;

public interface CourseDetailCallback {
    void scrollDetailToTop(int verticalScrollRange) ;
}

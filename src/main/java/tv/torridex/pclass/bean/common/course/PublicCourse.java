/*
 * Fixes the access level at 3, open to all, with no extra data.
 */
package tv.torridex.pclass.bean.common.course;

/**
 * Everyone may watch.
 */
public class PublicCourse extends Course {
    public PublicCourse() {
        super(3);
    }
}

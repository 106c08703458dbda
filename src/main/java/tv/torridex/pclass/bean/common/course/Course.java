package tv.torridex.pclass.bean.common.course;

/**
 * Who may watch a course, as the viewable range page chooses it: 1 by password, 2 a team, 3 all.
 */
public abstract class Course {
    /**
     * Fixed by the subclass. The constructor is package-private, so only this package can add
     * levels.
     */
    private final int courseLevel;

    Course(int courseLevel) {
        this.courseLevel = courseLevel;
    }

    public int getCourseLevel() {
        return courseLevel;
    }
}

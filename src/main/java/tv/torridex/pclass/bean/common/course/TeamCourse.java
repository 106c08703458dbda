package tv.torridex.pclass.bean.common.course;

/**
 * The members of the teams tid (comma separated ids) may watch.
 */
public class TeamCourse extends Course {
    private final String tid;

    public TeamCourse(String tid) {
        // Level 2, the team range.
        super(2);
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}

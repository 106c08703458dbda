package tv.torridex.pclass.ui.activity.course;

/**
 * The time span of a series' child course, in milliseconds, used to find clashing start times.
 */
public class SubCourseTimeModel {
    private String id;
    private String courseName;
    /**
     * Nothing checks that endTime is at or after startTime. The spans are compared exactly as they
     * are set.
     */
    private long startTime;
    private long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

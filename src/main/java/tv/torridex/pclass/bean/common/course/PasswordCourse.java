/*
 * Pairs the level-1 access mode with the password that viewers must enter, fixed at construction.
 */
package tv.torridex.pclass.bean.common.course;

/**
 * Whoever knows the password may watch.
 */
public class PasswordCourse extends Course {
    private final String password;

    public PasswordCourse(String password) {
        super(1);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}

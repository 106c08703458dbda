/*
 * Registers one recipient object on the shared Messager under several tokens and checks which
 * sends reach it. A send needs a matching token and a payload of the registered class. A subclass
 * payload is delivered only to the registration flagged true. Nothing is delivered after the
 * recipient unregisters.
 */
package tv.torridex.pclass.common.messager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagerTest {
    static class Course { }

    static class TeamCourse extends Course { }

    @Test
    public void deliversByTokenAndClassUntilTheRecipientUnregisters() {
        List<String> got = new ArrayList<>();
        Object page = new Object();
        Messager messager = Messager.getDefault();
        messager.register(page, "Token_FileEntries_Changed", () -> got.add("changed"));
        messager.register(page, "Token_CourseDescription", String.class, s -> got.add("text " + s));
        messager.register(page, "Token_Course_Level", Course.class, c -> got.add("exact"));
        // The true flag with Course.class lets a TeamCourse reach this handler. The exact Course
        // registration above does not receive it, as the expected list shows.
        messager.register(page, "Token_Course_Level", true, c -> got.add("derived"), Course.class);

        messager.sendNoMsg("Token_FileEntries_Changed");
        messager.send("about", "Token_CourseDescription");
        // The token does not match, so nothing is delivered.
        messager.send("about", "Token_Other");
        // An Integer sent under a token registered for String is not delivered.
        messager.send(42, "Token_CourseDescription");
        messager.send(new TeamCourse(), "Token_Course_Level");
        messager.unregister(page);
        // After unregister(page) this send adds nothing to got.
        messager.sendNoMsg("Token_FileEntries_Changed");

        assertEquals("[changed, text about, derived]", got.toString());
    }
}

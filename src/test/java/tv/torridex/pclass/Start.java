package tv.torridex.pclass;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import backend.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tv.torridex.pclass.ui.activity.splash.SplashActivity;

/**
 * The start command (see the README): starts the backend stand-in, the MQTT broker and the FTP
 * server of the net speed check on this machine, then the app in Robolectric from AppApplication
 * and its launcher, SplashActivity, and goes through the product tour and the sign-in to
 * MainActivity and its tabs, printing what each screen shows. Its name keeps it out of the test
 * run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final String PHONE = "13800138000";

    @Test
    public void start() throws Exception {
        // -Dport sets the HTTP port; 8080 without it.
        System.out.println("Backend stand-in at " + Screens.startBackend(Integer.getInteger("port", 8080)));
        try {
            Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            Activity tour = show(Screens.next(splash));
            ((ViewPager) tour.findViewById(R.id.pager)).setCurrentItem(3, false);
            Screens.await(() -> tour.findViewById(R.id.btn_go) != null);
            tour.findViewById(R.id.btn_go).performClick();
            Activity login = show(Screens.next(tour));

            // Registered through the API, so the form only has to sign in.
            Screens.register(PHONE);
            System.out.println("-- signing in as " + PHONE + " / " + Screens.PASSWORD);
            EditText[] fields = new EditText[2];
            // Takes the first two text fields in view order; the code fills the first with the
            // phone and the second with the password.
            collectFields(login.getWindow().getDecorView(), fields, new int[1]);
            fields[0].setText(PHONE);
            fields[1].setText(Screens.PASSWORD);
            Screens.find(login, login.getString(R.string.lay_login)).performClick();
            Activity main = show(Screens.next(login));
            // The home tab comes last, so the run ends on it.
            for (int tab : new int[] {R.id.item_course, R.id.item_subscribe, R.id.item_mine, R.id.item_home}) {
                main.findViewById(tab).performClick();
                Screens.settle();
                System.out.println("-- tab " + main.getResources().getResourceEntryName(tab));
                System.out.println(Screens.text(main));
            }
        } finally {
            Backend.stop();
        }
    }

    private static Activity show(Activity screen) {
        Screens.settle();
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println(Screens.text(screen));
        return screen;
    }

    private static void collectFields(View view, EditText[] fields, int[] count) {
        // Stops taking fields once the array is full; the children of a text field are not
        // searched.
        if (view instanceof EditText && count[0] < fields.length) {
            fields[count[0]++] = (EditText) view;
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectFields(((android.view.ViewGroup) view).getChildAt(i), fields, count);
            }
        }
    }
}

/*
 * Starts FuncPictureActivity under a plain Application. It checks that the activity theme resolves
 * colorPrimary and windowBackground to the app's own color resources, and that tapping btn_back
 * finishes the activity.
 */
package tv.torridex.pclass.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tv.torridex.pclass.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppThemeTest {

    @Test
    public void screensRunUnderTheAppThemeAndTheBackButtonCloses() {
        // An AppCompatActivity refuses to start unless the manifest's theme is an AppCompat one.
        FuncPictureActivity activity = Robolectric.buildActivity(FuncPictureActivity.class).setup().get();
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, value.data holds the final color rather than a reference
        // to a resource.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), value.data);
        // The same TypedValue is reused, and each resolveAttribute call overwrites it.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        assertEquals(activity.getResources().getColor(R.color.bg_activity), value.data);

        activity.findViewById(R.id.btn_back).performClick();
        // isFinishing turns true as soon as finish() is called, without waiting for destruction.
        assertTrue(activity.isFinishing());
    }
}

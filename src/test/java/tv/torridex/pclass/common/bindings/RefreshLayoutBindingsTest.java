/*
 * Drives a TwinklingRefreshLayout with touch drags and records which of the four commands passed
 * to RefreshLayoutBindings.initRefresh run. A pull down should run refresh, a pull up should run
 * load-more, and finishing either should run a settle command. The list ran keeps the commands in
 * the order they ran. The main looper is idled after each drag and each finish, so the layout's
 * animations and posted callbacks complete before the assertions read the list.
 */
package tv.torridex.pclass.common.bindings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLayoutBindingsTest {
    private final List<String> ran = new ArrayList<>();

    /**
     * Sends down, two moves and up at x 50, each 10 ms apart. For 100 to 700 the y values are 100,
     * 400, 700 and 700. Idling one second of looper time then lets the spring-back or refresh
     * animation run to its end.
     */
    private static void drag(TwinklingRefreshLayout layout, float fromY, float toY) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 50, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullsRefreshAndLoadMoreThroughTheCommands() {
        TwinklingRefreshLayout layout = new TwinklingRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()));
        // The third and fourth commands both record "settled", so the list shows that a settle
        // command ran but not which one.
        RefreshLayoutBindings.initRefresh(layout, () -> ran.add("refresh"), () -> ran.add("more"),
                () -> ran.add("settled"), () -> ran.add("settled"));

        drag(layout, 100, 700);
        layout.finishRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(layout, 700, 100);
        layout.finishLoadmore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second settle comes within 3 s of the first, so the binding drops it.
        assertEquals(Arrays.asList("refresh", "settled", "more"), ran);

        // A short pull, or a pull up with load-more off, springs back without a command.
        layout.setEnableLoadmore(false);
        // A 40-pixel pull is expected to be too short to start a refresh.
        drag(layout, 100, 140);
        drag(layout, 700, 100);
        // The list still has three entries, so neither drag ran a command.
        assertEquals(3, ran.size());
    }
}

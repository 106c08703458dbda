/*
 * Tests the app's custom widgets on a bare Activity whose FrameLayout root is rebuilt before each
 * test. Touches are synthetic MotionEvents passed straight to onTouchEvent. Widgets whose
 * behaviour depends on size are measured and laid out by hand at exact sizes, so coordinates map
 * to known positions. Popups are found afterwards as the latest popup window recorded by the
 * application's shadow.
 */
package tv.torridex.pclass.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import tv.torridex.pclass.ui.widget.badge.QBadgeView;
import tv.torridex.pclass.ui.widget.edittext.ClearEditText;
import tv.torridex.pclass.ui.widget.popup.HintPopupWindow;
import tv.torridex.pclass.ui.widget.radiogroup.FlexRadioGroup;
import tv.torridex.pclass.ui.widget.sidebar.SideBar;
import tv.torridex.pclass.ui.widget.spinner.NiceSpinner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Down time and event time are both "now" and metaState is 0. The event is newly obtained on
     * each call.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * EXACTLY specs force the given size, and layout places the view at the origin, so a tap at
     * x,y hits known points.
     */
    private void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void clearIconShowsWithFocusedTextAndATapOnItEmptiesTheField() {
        ClearEditText edit = new ClearEditText(activity);
        root.addView(edit);
        layout(edit, 400, 80);
        edit.setText("abc");
        // Index 2 is the right-hand compound drawable. Text alone does not show it; focus is
        // needed too.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.requestFocus();
        assertNotNull(edit.getCompoundDrawables()[2]);
        // A tap at x=10 lands far from the right-hand icon, so the text stays.
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 10, 40));
        assertEquals("abc", edit.getText().toString());
        // With width 400, x = 398 − paddingRight lies 2 px left of the icon's right edge, inside
        // the icon, so the tap clears the field.
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 400 - edit.getPaddingRight() - 2, 40));
        assertEquals("", edit.getText().toString());
        // Emptying the text hides the icon again.
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void flexRadioGroupKeepsOneNestedButtonChecked() {
        // The buttons sit inside a nested LinearLayout rather than directly in the group, which
        // the group must still track. The first button is checked before anything is added.
        FlexRadioGroup group = new FlexRadioGroup(activity);
        LinearLayout row = new LinearLayout(activity);
        RadioButton first = new RadioButton(activity);
        first.setId(101);
        first.setChecked(true);
        RadioButton second = new RadioButton(activity);
        second.setId(102);
        row.addView(first);
        row.addView(second);
        group.addView(row);

        List<Integer> changes = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> changes.add(checkedId));
        // Checking the second button unchecks the first and reports id 102.
        second.performClick();
        assertFalse(first.isChecked());
        group.check(101);
        assertFalse(second.isChecked());
        // Exactly two changes are recorded. The first button's initial check happened before the
        // listener was set, so it reports nothing.
        assertEquals(Arrays.asList(102, 101), changes);
    }

    @Test
    public void sideBarReportsTheTouchedLetterAndHidesTheLabelOnRelease() {
        SideBar sideBar = new SideBar(activity);
        TextView label = new TextView(activity);
        sideBar.setTextView(label);
        // The bar is laid out 30 px wide and 270 px tall, so the y values below map to fixed
        // letters.
        layout(sideBar, 30, 270);
        List<String> letters = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(letters::add);

        sideBar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 15, 25));
        // Moving one pixel stays on the same letter and adds no report; the listener hears each
        // letter change once.
        sideBar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 15, 26));
        // y=265 is near the bottom and maps to "#".
        sideBar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 15, 265));
        assertEquals(Arrays.asList("C", "#"), letters);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("#", label.getText().toString());
        sideBar.onTouchEvent(event(MotionEvent.ACTION_UP, 15, 265));
        // Release hides the label as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, label.getVisibility());
    }

    @Test
    public void badgeCapsNumbersOutsideExactModeAndHidesAtZero() {
        TextView target = new TextView(activity);
        root.addView(target);
        QBadgeView badge = new QBadgeView(activity);
        // bindTarget puts the target and the badge under a shared FrameLayout parent, which the
        // next two assertions check.
        badge.bindTarget(target);
        assertTrue(target.getParent() instanceof FrameLayout);
        assertEquals(target.getParent(), badge.getParent());

        // Outside exact mode, 120 is capped to "99+".
        badge.setBadgeNumber(120);
        assertEquals("99+", badge.getBadgeText());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // setExactMode returns the badge, so the number can be chained. In exact mode the full
        // number is shown.
        badge.setExactMode(true).setBadgeNumber(120);
        assertEquals("120", badge.getBadgeText());
        // A number of zero hides the badge as GONE.
        badge.setBadgeNumber(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void hintPopupHandsTheTappedRowToTheListenerAndCloses() {
        TextView anchor = new TextView(activity);
        root.addView(anchor);
        List<Integer> clicked = new ArrayList<>();
        // The offsets are {0, 0}. The listener receives the tapped row's position and view.
        HintPopupWindow popup = new HintPopupWindow(activity, new int[]{0, 0},
                Arrays.asList("编辑", "删除"), (position, view) -> clicked.add(position));
        popup.showPopupWindow(anchor);
        assertTrue(popup.isShow());

        // The popup window comes from the application shadow, not from HintPopupWindow. Child 1 of
        // its content is the second row.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) window.getContentView()).getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
        // Tapping a row also closes the popup.
        assertFalse(popup.isShow());
    }

    @Test
    public void spinnerShowsThePickedItemAndTellsItsListeners() {
        NiceSpinner spinner = new NiceSpinner(activity);
        root.addView(spinner);
        // After data is attached, the first item is shown as the text.
        spinner.attachDataSource(Arrays.asList("教育", "科技"));
        assertEquals("教育", spinner.getText().toString());
        List<Integer> picked = new ArrayList<>();
        spinner.addOnItemClickListener((parent, view, position, id) -> picked.add(position));

        // A down followed by an up at the same point opens the list.
        spinner.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        spinner.onTouchEvent(event(MotionEvent.ACTION_UP, 5, 5));
        ListPopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(list.isShowing());
        // Picking position 1 shows the second item, notifies each added listener and closes the
        // list.
        list.performItemClick(1);
        assertEquals("科技", spinner.getText().toString());
        assertEquals(Arrays.asList(1), picked);
        assertFalse(list.isShowing());
    }

    @Test
    public void percentBarWithNoHeightLimitTakesItsDefaultHeight() {
        PercentTextView bar = new PercentTextView(activity);
        // An UNSPECIFIED height spec places no limit. The expected height is 40 dp, converted by
        // the widget's own dp2px.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(PercentTextView.dp2px(activity, 40), bar.getMeasuredHeight());
    }

    @Test
    public void helperSurfaceViewIsMadeBeforeItGetsARenderer() {
        // Passes as long as construction and attaching do not throw, with no renderer set.
        HelperSurfaceView view = new HelperSurfaceView(activity);
        root.addView(view);
        assertEquals(root, view.getParent());
    }
}

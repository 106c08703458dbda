/*
 * Tests dialogs on a FragmentActivity. BottomDialog subclasses are shown through the support
 * fragment manager, and builder-style dialogs are taken from ShadowDialog's latest dialog. Child
 * views are found by index in the dialog's root, so the layout order is part of each test. After
 * each show and each click that can change fragments, ShadowLooper.idleMainLooper runs the posted
 * work, such as fragment transactions, before anything is checked.
 */
package tv.torridex.pclass.ui.widget.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.torridex.pclass.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogRulesTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * show commits a fragment transaction. Idling the main looper runs it, so getView returns the
     * created view rather than null.
     */
    private View show(BottomDialog dialog) {
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return dialog.getView();
    }

    @Test
    public void cardRechargeSendsTheTypedNumberAndTurnsToTheResultPage() {
        List<String> sent = new ArrayList<>();
        CardRechargeDialog dialog = CardRechargeDialog.newInstance(sent::add);
        View root = show(dialog);
        // The root's children by index: 1 is the number field, 2 the hint text, 3 the confirm
        // button and 4 the result page.
        EditText number = (EditText) ((ViewGroup) root).getChildAt(1);
        View confirm = ((ViewGroup) root).getChildAt(3);
        View resultPage = ((ViewGroup) root).getChildAt(4);
        number.setText("A-100");
        confirm.performClick();
        // The callback receives the typed text exactly as entered.
        assertEquals("[A-100]", sent.toString());

        // setHint returns the dialog, so calls can be chained. Enabling the next page swaps the
        // confirm button for the result page.
        dialog.setHint("充值成功").setNextPageEnabled(true);
        ShadowLooper.idleMainLooper();
        assertEquals("充值成功", ((TextView) ((ViewGroup) root).getChildAt(2)).getText().toString());
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals(View.VISIBLE, resultPage.getVisibility());
        ((ViewGroup) resultPage).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the result page's first child returns to the input page, so the confirm button
        // shows again.
        assertEquals(View.VISIBLE, confirm.getVisibility());
    }

    @Test
    public void teamInviteHandsOverNameThenPhoneAndInviteMoreStartsAfresh() {
        List<Object[]> invites = new ArrayList<>();
        // The listener receives an Object[] holding the name first and then the phone.
        TeamInviteDialog dialog = TeamInviteDialog.newInstance(invites::add);
        android.view.ViewGroup root = (ViewGroup) show(dialog);
        EditText name = (EditText) root.getChildAt(1);
        EditText phone = (EditText) root.getChildAt(2);
        name.setText("张三");
        phone.setText("13800000000");
        // Child 3 sends the invite, clears the form and keeps the dialog open for another invite.
        root.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new Object[]{"张三", "13800000000"}, invites.get(0));
        // Only the name is checked, as the sign that the form was cleared.
        assertEquals("", name.getText().toString());
        assertTrue(dialog.isAdded());

        name.setText("李四");
        phone.setText("13900000000");
        // Child 4 sends the typed invite and then dismisses the dialog.
        root.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new Object[]{"李四", "13900000000"}, invites.get(1));
        // Dismissal runs as a fragment transaction, so isAdded turns false only after the looper
        // idles.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void multiChoiceShowsOnlyTheSetButtonsAndClosesAfterOne() {
        List<String> clicked = new ArrayList<>();
        // A central button is set but setCentralHide hides it. No negative button is set, so that
        // button stays hidden too.
        new MultiChoiceDialog(activity).builder().setTitle("\u786e\u5b9a\u7ed3\u675f\u5f55\u64ad\u5417\uff1f").setCentralHide()
                .setPositiveButton("\u7ed3\u675f", v -> clicked.add("end"))
                .setCentralButton("\u6682\u65f6\u79bb\u5f00", v -> clicked.add("leave"))
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_central).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_neg).getVisibility());
        // One click runs the handler and closes the dialog.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("[end]", clicked.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void landAlertWithoutButtonsGetsAConfirmThatCloses() {
        // No buttons are set, so show supplies a confirm button with default text, and tapping it
        // closes the dialog.
        new HelpDialog(activity).builder().setTitle("课程收益归属").setMsg("说明").show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.btn_pos);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }
}

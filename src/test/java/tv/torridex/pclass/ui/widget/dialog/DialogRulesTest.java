package tv.torridex.pclass.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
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

import tv.torridex.pclass.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogRulesTest {

  private FragmentActivity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  @Test
  public void multiChoiceShowsOnlyTheSetButtonsAndClosesAfterOne() {
    List<String> clicked = new ArrayList<>();
    new MultiChoiceDialog(activity).builder().setTitle("确定结束录播吗？").setCentralHide()
        .setPositiveButton("结束", v -> clicked.add("end"))
        .setCentralButton("暂时离开", v -> clicked.add("leave"))
        .show();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(View.GONE, dialog.findViewById(R.id.btn_central).getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.btn_neg).getVisibility());
    dialog.findViewById(R.id.btn_pos).performClick();
    assertEquals("[end]", clicked.toString());
    assertFalse(dialog.isShowing());
  }

  @Test
  public void landAlertWithoutButtonsGetsAConfirmThatCloses() {
    new HelpDialog(activity).builder().setTitle("课程收益归属").setMsg("说明").show();
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView confirm = dialog.findViewById(R.id.btn_pos);
    assertEquals("确定", confirm.getText().toString());
    confirm.performClick();
    assertFalse(dialog.isShowing());
  }
}

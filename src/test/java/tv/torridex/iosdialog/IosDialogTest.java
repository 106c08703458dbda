package tv.torridex.iosdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IosDialogTest {

  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void sheetItemsAndButtonsReachTheirListenersAndClose() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    List<String> got = new ArrayList<>();

    new ActionSheetDialog(activity).builder().setTitle("photo")
        .addSheetItem("camera", ActionSheetDialog.SheetItemColor.Blue, which -> got.add("camera " + which))
        .addSheetItem("gallery", ActionSheetDialog.SheetItemColor.Red, which -> got.add("gallery " + which))
        .show();
    Dialog sheet = ShadowDialog.getLatestDialog();
    find(sheet.getWindow().getDecorView(), "gallery").performClick();
    assertFalse(sheet.isShowing());

    new AlertDialog(activity).builder().setTitle("t").setMsg("m")
        .setPositiveButton("ok", v -> got.add("ok"))
        .setNegativeButton("cancel", v -> got.add("cancel"))
        .show();
    Dialog alert = ShadowDialog.getLatestDialog();
    find(alert.getWindow().getDecorView(), "ok").performClick();
    assertFalse(alert.isShowing());

    assertEquals("[gallery 2, ok]", got.toString());
  }
}

package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewTest {
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  private final List<Object> picked = new ArrayList<>();

  private static boolean clickSubmit(View view) {
    if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) return view.performClick();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (clickSubmit(((ViewGroup) view).getChildAt(i))) return true;
      }
    }
    return false;
  }

  private void submit() {
    clickSubmit(ShadowDialog.getLatestDialog().getWindow().getDecorView());
  }

  @Test
  public void submitReturnsTheStartingOptionAndADateWithinRange() {
    OptionsPickerView<String> options = new OptionsPickerView.Builder(activity,
        (o1, o2, o3, v) -> picked.add(o1)).setSelectOptions(1).build();
    options.setPicker(Arrays.asList("男", "女"));
    options.show();
    submit();

    Calendar start = Calendar.getInstance();
    Calendar end = Calendar.getInstance();
    end.add(Calendar.YEAR, 1);
    Calendar wanted = Calendar.getInstance();
    wanted.add(Calendar.YEAR, 2);
    new TimePickerView.Builder(activity, (date, v) -> picked.add(date))
        .setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate(wanted).setRangDate(start, end).build().show();
    submit();

    end.set(Calendar.HOUR_OF_DAY, 0);
    end.set(Calendar.MINUTE, 0);
    end.set(Calendar.SECOND, 0);
    end.set(Calendar.MILLISECOND, 0);
    assertEquals(Arrays.asList(1, end.getTime()), picked);
  }
}

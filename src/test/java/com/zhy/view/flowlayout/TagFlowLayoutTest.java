package com.zhy.view.flowlayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

  @Test
  public void selectsUpToMaxSelectAndReportsBeforeTheTap() {
    TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().addAttribute(R.attr.max_select, "3").build());
    List<String> tags = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "+"));
    layout.setAdapter(new TagAdapter<String>(tags) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView tv = new TextView(parent.getContext());
        tv.setText(s);
        return tv;
      }
    });
    Set<Integer> reported = new HashSet<>();
    List<Integer> countAtTap = new ArrayList<>();
    layout.setOnSelectListener(set -> { reported.clear(); reported.addAll(set); });
    layout.setOnTagClickListener((view, position, parent) -> countAtTap.add(layout.getSelectedList().size()));

    for (int i : new int[] {0, 1, 2, 3, 1}) {
      layout.getChildAt(i).performClick();
    }
    // The fourth pick is refused at the limit; tapping a selected tag deselects it.
    assertEquals(Arrays.asList(1, 2, 3, 3, 2), countAtTap);
    assertEquals(new HashSet<>(Arrays.asList(0, 2)), reported);

    // A new tag before "+" shows once the selection is set again, and the selection is restored.
    tags.add(4, "e");
    layout.getAdapter().setSelectedList(new HashSet<>(Collections.singletonList(4)));
    assertEquals(6, layout.getChildCount());
    assertEquals(Collections.singleton(4), layout.getSelectedList());
  }
}

package tv.torridex.pclass.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemBindPhoneBindingTest {

  @Test
  public void promptShowsOnlyWhileNoPhoneIsBoundAndItsButtonGoesToBinding() {
    // Inflating through the binding class goes through DataBinderMapperImpl's case for the layout.
    ItemBindPhoneBinding binding = ItemBindPhoneBinding.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
    View root = binding.getRoot();
    int[] runs = {0};
    binding.setBindPhoneCommand(() -> runs[0]++);

    // Page 0: the phone is bound and the list shows instead of the prompt.
    binding.setPage(0);
    binding.executePendingBindings();
    assertEquals(View.GONE, root.getVisibility());

    binding.setPage(1);
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, root.getVisibility());
    TextView button = (TextView) ((ViewGroup) root).getChildAt(1);
    assertEquals("绑定手机号", button.getText().toString());
    button.performClick();
    assertEquals(1, runs[0]);
  }
}

package tv.torridex.pclass.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tv.torridex.pclass.contract.Contract;
import tv.torridex.pclass.contract.QuizLiveContract;
import tv.torridex.pclass.vm.ContestAudienceVM;

/**
 * The quiz screens' layouts inflate through their binding classes: every tagged view is found with
 * the type the binding casts to, the view model reaches the views, and the buttons reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuizLayoutsBindingTest {

  private final LayoutInflater inflater =
      LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void audienceLayoutShowsTheViewModelAndHidesTheWaitingPanelOnceLive() {
    ActQuizAudienceBinding binding =
        ActQuizAudienceBinding.inflate(inflater, (DataBindingComponent) null);
    ContestAudienceVM vm = new ContestAudienceVM();
    vm.lifeCardCount.set(2);
    binding.setVm(vm);
    binding.setIsLiveStarted(false);
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.relayoutNotStart.getVisibility());
    assertTrue(shows(binding.getRoot(), "复活卡 X 2"));

    vm.lifeCardCount.set(3);
    binding.setIsLiveStarted(true);
    binding.executePendingBindings();
    assertTrue(shows(binding.getRoot(), "复活卡 X 3"));
    assertEquals(View.GONE, binding.relayoutNotStart.getVisibility());
  }

  @Test
  public void ruleAndLiveLayoutsSendTheirButtonsToTheScreen() {
    List<String> calls = new ArrayList<>();
    ActQuizRuleBinding rule = ActQuizRuleBinding.inflate(inflater, (DataBindingComponent) null);
    rule.setView(recorder(Contract.View.class, calls));
    rule.executePendingBindings();
    rule.imgBack.performClick();

    ActQuizLiveBinding live = ActQuizLiveBinding.inflate(inflater, (DataBindingComponent) null);
    live.setView(recorder(QuizLiveContract.View.class, calls));
    live.executePendingBindings();
    live.ivLive.performClick();

    assertEquals("[back, requestLive]", calls.toString());
  }

  private static <T> T recorder(Class<T> type, List<String> calls) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          calls.add(method.getName());
          return null;
        }));
  }

  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}

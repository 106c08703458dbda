package tv.torridex.pclass.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;
import tv.torridex.pclass.R;

/** Steps the card, organisation and team job tests share. */
final class ScreenSteps {
  private ScreenSteps() {
  }

  /** The data binding of the screen's layout. */
  static <T extends ViewDataBinding> T binding(Activity screen) {
    return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
  }

  /**
   * Runs the main looper with its clock going (so animations end and lists lay out) until the
   * condition holds, for up to 10 seconds.
   */
  static boolean until(BooleanSupplier done) {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (done.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    return false;
  }

  /** Lets the screen's requests come in and its animations end: a second of both clocks. */
  static void settle() {
    until(new BooleanSupplier() {
      int steps;

      @Override
      public boolean getAsBoolean() {
        return ++steps == 20;
      }
    });
  }

  /** The text of the latest toast, or null. */
  static String toast() {
    return ShadowToast.getLatestToast() == null ? null
        : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
  }
}

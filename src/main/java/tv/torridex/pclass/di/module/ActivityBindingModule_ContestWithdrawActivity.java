/*
 * Puts a factory into the activity injector map under QuizWithdrawActivity.class, which builds the
 * subcomponent that injects that activity.
 */
package tv.torridex.pclass.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import tv.torridex.pclass.di.scope.ActivityScoped;
import tv.torridex.pclass.ui.activity.quiz.QuizWithdrawActivity;

/**
 * Listing the subcomponent on the module attaches it as a child of the including component, giving
 * it that component's bindings.
 */
@Module(subcomponents = ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestWithdrawActivity {
  private ActivityBindingModule_ContestWithdrawActivity() {}

  /**
   * The class key routes injection of a QuizWithdrawActivity to this Builder, which creates a new
   * subcomponent for each activity instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizWithdrawActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizWithdrawActivitySubcomponent.Builder builder);

  /**
   * This subcomponent installs no modules. ActivityScoped instances live once for each
   * QuizWithdrawActivity subcomponent.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizWithdrawActivitySubcomponent extends AndroidInjector<QuizWithdrawActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizWithdrawActivity> {}
  }
}

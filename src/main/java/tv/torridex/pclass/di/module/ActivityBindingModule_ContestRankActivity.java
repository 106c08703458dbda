/*
 * Registers a factory in the activity injector map under QuizRankActivity.class, which creates the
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
import tv.torridex.pclass.ui.activity.quiz.QuizRankActivity;

/**
 * Naming the subcomponent here makes it a child of the component that includes this module, with
 * access to that component's bindings.
 */
@Module(subcomponents = ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestRankActivity {
  private ActivityBindingModule_ContestRankActivity() {}

  /**
   * A QuizRankActivity injection looks up this Builder by class, and each activity instance
   * receives a freshly built subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizRankActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizRankActivitySubcomponent.Builder builder);

  /**
   * This subcomponent installs no modules. Activity-scoped objects are kept once for each
   * QuizRankActivity subcomponent.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizRankActivitySubcomponent extends AndroidInjector<QuizRankActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizRankActivity> {}
  }
}

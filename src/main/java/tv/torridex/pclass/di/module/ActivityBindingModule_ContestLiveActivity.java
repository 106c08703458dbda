/*
 * Puts a factory into the activity injector map under QuizLiveActivity.class, which builds a
 * subcomponent to inject that activity.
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
import tv.torridex.pclass.ui.activity.quiz.QuizLiveActivity;

/**
 * The subcomponent becomes a child of the component that includes this module and inherits that
 * component's bindings.
 */
@Module(subcomponents = ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestLiveActivity {
  private ActivityBindingModule_ContestLiveActivity() {}

  /**
   * Keying the Builder by QuizLiveActivity.class means each injected instance of that activity
   * gets its own newly built subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizLiveActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizLiveActivitySubcomponent.Builder builder);

  /**
   * This subcomponent has no modules of its own. ActivityScoped instances are shared only within a
   * single QuizLiveActivity's subcomponent.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizLiveActivitySubcomponent extends AndroidInjector<QuizLiveActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizLiveActivity> {}
  }
}

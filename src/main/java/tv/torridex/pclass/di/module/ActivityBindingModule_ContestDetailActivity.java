/*
 * Adds an entry to the activity injector map under QuizDetailActivity.class, whose factory creates
 * the subcomponent used to inject that activity.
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
import tv.torridex.pclass.ui.activity.quiz.QuizDetailActivity;

/**
 * Declaring the subcomponent on the module attaches it as a child of the including component,
 * which gives it access to the parent's bindings.
 */
@Module(subcomponents = ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestDetailActivity {
  private ActivityBindingModule_ContestDetailActivity() {}

  /**
   * The map key is the activity class, so injection of a QuizDetailActivity selects this Builder
   * and builds a new subcomponent for that instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizDetailActivitySubcomponent.Builder builder);

  /**
   * No extra modules are installed here. Activity-scoped objects live as long as one
   * QuizDetailActivity's subcomponent.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizDetailActivitySubcomponent extends AndroidInjector<QuizDetailActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizDetailActivity> {}
  }
}

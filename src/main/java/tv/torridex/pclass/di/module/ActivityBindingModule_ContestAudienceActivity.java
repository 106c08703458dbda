/*
 * Registers a factory in the activity injector map under QuizAudienceActivity.class. That factory
 * builds a subcomponent which injects the activity.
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
import tv.torridex.pclass.ui.activity.quiz.QuizAudienceActivity;

/**
 * Listing the subcomponent here makes it a child of whichever component includes this module, so
 * it can use the parent's bindings.
 */
@Module(subcomponents = ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestAudienceActivity {
  private ActivityBindingModule_ContestAudienceActivity() {}

  /**
   * Binding the Builder as an AndroidInjector.Factory lets injection look the activity up by its
   * class and create a fresh subcomponent for each injected instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizAudienceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizAudienceActivitySubcomponent.Builder builder);

  /**
   * This subcomponent has no modules of its own. ActivityScoped objects resolved through it are
   * shared only within one QuizAudienceActivity instance.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizAudienceActivitySubcomponent extends AndroidInjector<QuizAudienceActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizAudienceActivity> {}
  }
}

/*
 * Adds a factory to the activity injector map under QuizRuleActivity.class, which builds the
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
import tv.torridex.pclass.ui.activity.quiz.QuizRuleActivity;

/**
 * The subcomponent is attached as a child of the including component, so it can resolve that
 * component's bindings.
 */
@Module(subcomponents = ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestRuleActivity {
  private ActivityBindingModule_ContestRuleActivity() {}

  /**
   * Because the key is QuizRuleActivity.class, injecting that activity picks this Builder and
   * makes one new subcomponent for each instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizRuleActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizRuleActivitySubcomponent.Builder builder);

  /**
   * No modules are installed in this subcomponent. ActivityScoped instances are shared only within
   * one QuizRuleActivity.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizRuleActivitySubcomponent extends AndroidInjector<QuizRuleActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizRuleActivity> {}
  }
}

/*
 * Registers a factory in the activity injector map under QuizSubscribeActivity.class, which
 * creates the subcomponent used to inject that activity.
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
import tv.torridex.pclass.ui.activity.quiz.QuizSubscribeActivity;

/**
 * Declaring the subcomponent here makes it a child of the component including this module, so the
 * parent's bindings stay visible to it.
 */
@Module(subcomponents = ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContestSubscribeActivity {
  private ActivityBindingModule_ContestSubscribeActivity() {}

  /**
   * When a QuizSubscribeActivity is injected, this Builder is found by the activity's class, and a
   * fresh subcomponent is built for that instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuizSubscribeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuizSubscribeActivitySubcomponent.Builder builder);

  /**
   * This subcomponent has no modules of its own. Activity-scoped objects are shared only within
   * one QuizSubscribeActivity's subcomponent.
   */
  @ActivityScoped
  @Subcomponent()
  public interface QuizSubscribeActivitySubcomponent extends AndroidInjector<QuizSubscribeActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<QuizSubscribeActivity> {}
  }
}

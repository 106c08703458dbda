/*
 * Registers a factory in the activity injector map under HelpCenterActivity.class. The
 * subcomponent it builds also installs HelpCenterModule, so the activity can receive its
 * presenter.
 */
package tv.torridex.pclass.di.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import tv.torridex.pclass.di.HelpCenterModule;
import tv.torridex.pclass.di.scope.ActivityScoped;
import tv.torridex.pclass.ui.activity.HelpCenterActivity;

/**
 * The subcomponent becomes a child of the including component, so it sees application bindings
 * such as ApiService alongside its own.
 */
@Module(subcomponents = ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent.class)
public abstract class ActivityBindingModule_HelpCenterActivity {
  private ActivityBindingModule_HelpCenterActivity() {}

  /**
   * Injecting a HelpCenterActivity finds this Builder by class and builds one new subcomponent for
   * each activity instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(HelpCenterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HelpCenterActivitySubcomponent.Builder builder);

  /**
   * HelpCenterModule is installed only here, so the presenter binding exists only in this
   * subcomponent. Its ActivityScoped binding gives one presenter for each HelpCenterActivity
   * instance.
   */
  @ActivityScoped
  @Subcomponent(modules = {
      HelpCenterModule.class
  })
  public interface HelpCenterActivitySubcomponent extends AndroidInjector<HelpCenterActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<HelpCenterActivity> {}
  }
}

/*
 * Fills QuizAudienceActivity's injected members from Dagger Providers. injectMembers pulls one
 * value from each Provider and assigns it: the two fragment injectors through the Dagger activity
 * base injector, the presenter through BaseActivity's injector, and the ContestAudienceVM into the
 * activity's VM field. create is a static factory that does the same as the constructor.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.presenter.QuizAudiencePresenter;
import tv.torridex.pclass.ui.activity.BaseActivity_MembersInjector;
import tv.torridex.pclass.vm.ContestAudienceVM;

public final class QuizAudienceActivity_MembersInjector implements MembersInjector<QuizAudienceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<QuizAudiencePresenter> pProvider;

  private final Provider<ContestAudienceVM> vMProvider;

  public QuizAudienceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<QuizAudiencePresenter> pProvider,
      Provider<ContestAudienceVM> vMProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
    this.vMProvider = vMProvider;
  }

  public static MembersInjector<QuizAudienceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<QuizAudiencePresenter> pProvider,
      Provider<ContestAudienceVM> vMProvider) {
    return new QuizAudienceActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        pProvider,
        vMProvider);
  }

  @Override
  public void injectMembers(QuizAudienceActivity instance) {
    // Base-class members are set first, then BaseActivity's presenter, then this activity's own VM
    // field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Each get() is called once per injection, so whether the activity receives a shared or a new
    // presenter and VM depends on how those Providers are scoped.
    BaseActivity_MembersInjector.injectP(instance, pProvider.get());
    injectVM(instance, vMProvider.get());
  }

  /**
   * Writes the package-private VM field directly, which works only because this class sits in the
   * activity's package.
   */
  public static void injectVM(QuizAudienceActivity instance, ContestAudienceVM VM) {
    instance.VM = VM;
  }
}

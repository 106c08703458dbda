/*
 * Fills a HelpCenterActivity's injected fields from four providers, supertype fields first: the
 * two DaggerAppCompatActivity fragment injectors, then the BaseActivity presenter through
 * BaseActivity_MembersInjector.injectP, and last the VM. Each provider is asked once per
 * injectMembers call. injectVM writes the package-private VM field directly, so this class has to
 * sit in the activity's package.
 */
package tv.torridex.pclass.ui.activity;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.contract.HelpCenterContract;
import tv.torridex.pclass.vm.HelpCenterVM;

/**
 * Injects the base's fragment injectors and presenter, then the VM field.
 */
public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Typed to HelpCenterContract.Presenter, which is the P that HelpCenterActivity passes to
   * BaseActivity.
   */
  private final Provider<HelpCenterContract.Presenter> pProvider;

  /**
   * Supplies the HelpCenterVM that init binds to the layout and drives through its page state.
   */
  private final Provider<HelpCenterVM> vMProvider;

  public HelpCenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<HelpCenterContract.Presenter> pProvider,
      Provider<HelpCenterVM> vMProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
    this.vMProvider = vMProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<HelpCenterContract.Presenter> pProvider,
      Provider<HelpCenterVM> vMProvider) {
    // Static way to build the injector; it only forwards the providers to the constructor.
    return new HelpCenterActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pProvider, vMProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Reuses the base injector's setter, so mPresenter is written the same way for every
    // BaseActivity subclass.
    BaseActivity_MembersInjector.injectP(instance, pProvider.get());
    // VM has to be set by injection because init uses it right away, and init runs in onCreate
    // after this method.
    injectVM(instance, vMProvider.get());
  }

  public static void injectVM(HelpCenterActivity instance, HelpCenterVM VM) {
    // Plain field write with no null check.
    instance.VM = VM;
  }
}

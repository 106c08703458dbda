/*
 * Fills a BaseActivity's injected fields from three providers. injectMembers works in supertype
 * order: the support fragment injector, then the framework fragment injector (both through
 * DaggerAppCompatActivity's own injector), then the presenter. The static injectP is the one place
 * that writes mPresenter, and subclass injectors such as HelpCenterActivity_MembersInjector call
 * it too. B is not used for injection; it is there only to match BaseActivity's type.
 */
package tv.torridex.pclass.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.contract.Contract;

/**
 * Injects DaggerAppCompatActivity's fragment injectors, then the presenter.
 */
public final class BaseActivity_MembersInjector<P extends Contract.Presenter, B extends ViewDataBinding>
    implements MembersInjector<BaseActivity<P, B>> {
  /**
   * Each of the three providers is asked exactly once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<P> pProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<P> pProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
  }

  /**
   * Static way to build the injector, with P and B inferred from the call site.
   */
  public static <P extends Contract.Presenter, B extends ViewDataBinding>
      MembersInjector<BaseActivity<P, B>> create(
          Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
          Provider<DispatchingAndroidInjector<android.app.Fragment>>
              frameworkFragmentInjectorProvider,
          Provider<P> pProvider) {
    return new BaseActivity_MembersInjector<P, B>(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P, B> instance) {
    // The DaggerAppCompatActivity fields are set before any BaseActivity field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is stored without a null check. If the provider returns null,
    // BaseActivity.onCreate skips takeView and onDestroy skips dropView.
    injectP(instance, pProvider.get());
  }

  /**
   * Sets the activity's presenter (the protected field mPresenter), so this class lives in the
   * same package as BaseActivity.
   */
  public static <P extends Contract.Presenter, B extends ViewDataBinding> void injectP(
      BaseActivity<P, B> instance, P p) {
    // A plain field write that replaces any presenter already set.
    instance.mPresenter = p;
  }
}

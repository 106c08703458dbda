/*
 * Injects a QuizSubscribeActivity with the support and framework fragment dispatchers needed by
 * its Dagger support-activity base, and with the QuizSubscribePresenter that BaseActivity holds.
 * Providers are kept from construction and queried only when injectMembers runs, so each injection
 * takes whatever they return at that moment.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.presenter.QuizSubscribePresenter;
import tv.torridex.pclass.ui.activity.BaseActivity_MembersInjector;

public final class QuizSubscribeActivity_MembersInjector
    implements MembersInjector<QuizSubscribeActivity> {
  /**
   * Held as providers rather than instances, so nothing is obtained until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<QuizSubscribePresenter> pProvider;

  public QuizSubscribeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<QuizSubscribePresenter> pProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<QuizSubscribeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<QuizSubscribePresenter> pProvider) {
    return new QuizSubscribeActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pProvider);
  }

  @Override
  public void injectMembers(QuizSubscribeActivity instance) {
    // Each get() is called here, once per injection, starting with the base-class fields and
    // ending with the presenter.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is handed to BaseActivity_MembersInjector.injectP rather than set on the
    // activity directly.
    BaseActivity_MembersInjector.injectP(instance, pProvider.get());
  }
}

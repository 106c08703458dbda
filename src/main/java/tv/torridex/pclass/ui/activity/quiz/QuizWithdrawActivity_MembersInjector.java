/*
 * Supplies a QuizWithdrawActivity with the fragment-injector dispatchers required by its Dagger
 * support-activity base and with the QuizWithdrawPresenter for BaseActivity. The three providers
 * are stored at construction and read only inside injectMembers, once per call.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.presenter.QuizWithdrawPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity_MembersInjector;

public final class QuizWithdrawActivity_MembersInjector
    implements MembersInjector<QuizWithdrawActivity> {
  /**
   * Providers rather than instances, so every value is obtained at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<QuizWithdrawPresenter> pProvider;

  public QuizWithdrawActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<QuizWithdrawPresenter> pProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
  }

  /**
   * Same as calling the constructor with these three providers.
   */
  public static MembersInjector<QuizWithdrawActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<QuizWithdrawPresenter> pProvider) {
    return new QuizWithdrawActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pProvider);
  }

  @Override
  public void injectMembers(QuizWithdrawActivity instance) {
    // The base-class injectors run before the presenter is set, and each get() happens here.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // QuizWithdrawPresenter is placed through BaseActivity_MembersInjector.injectP, not assigned
    // to a field of this class.
    BaseActivity_MembersInjector.injectP(instance, pProvider.get());
  }
}

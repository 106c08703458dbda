/*
 * Injects a QuizRankActivity through three providers: the support and framework fragment injectors
 * held by the Dagger activity base class, and the QuizRankPresenter stored by BaseActivity. The
 * constructor and the create factory only keep the providers. injectMembers calls get on each one
 * whenever it runs.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.presenter.QuizRankPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity_MembersInjector;

/**
 * Holds no state besides the three final providers.
 */
public final class QuizRankActivity_MembersInjector
    implements MembersInjector<QuizRankActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<QuizRankPresenter> pProvider;

  public QuizRankActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<QuizRankPresenter> pProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static MembersInjector<QuizRankActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<QuizRankPresenter> pProvider) {
    return new QuizRankActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pProvider);
  }

  @Override
  public void injectMembers(QuizRankActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectP(instance, pProvider.get());
  }
}

/*
 * Injects dependencies into a QuizDetailActivity. Each of the three providers stored at
 * construction is asked for a value when injection runs. The support and framework fragment
 * injectors go to the DaggerAppCompatActivity setters, and the presenter goes to BaseActivity's
 * injectP. Values are fetched on every injectMembers call, so whether an activity gets a fresh
 * presenter depends on that provider.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.presenter.QuizDetailPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity_MembersInjector;

public final class QuizDetailActivity_MembersInjector implements MembersInjector<QuizDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<QuizDetailPresenter> pProvider;

  public QuizDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<QuizDetailPresenter> pProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pProvider = pProvider;
  }

  /**
   * Only forwards the three providers to the constructor.
   */
  public static MembersInjector<QuizDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<QuizDetailPresenter> pProvider) {
    return new QuizDetailActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pProvider);
  }

  @Override
  public void injectMembers(QuizDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set last, after both fragment injectors.
    BaseActivity_MembersInjector.injectP(instance, pProvider.get());
  }
}

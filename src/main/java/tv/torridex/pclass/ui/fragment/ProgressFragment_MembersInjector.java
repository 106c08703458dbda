/*
 * Fills the injectable fields of a ProgressFragment: first the child fragment injector that
 * DaggerFragment needs, then the presenter from its provider. Instances come from create or the
 * constructor. Each time injectMembers runs, it fetches values from both providers at that moment.
 */
package tv.torridex.pclass.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.contract.Contract;

public final class ProgressFragment_MembersInjector<T extends Contract.Presenter, V extends ViewDataBinding>
    implements MembersInjector<ProgressFragment<T, V>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<T> mPresenterProvider;

  public ProgressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<T> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends Contract.Presenter, V extends ViewDataBinding>
      MembersInjector<ProgressFragment<T, V>> create(
          Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
          Provider<T> mPresenterProvider) {
    // Only forwards to the constructor; the static form lets T and V be inferred at the call site.
    return new ProgressFragment_MembersInjector<>(childFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProgressFragment<T, V> instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Follows the DaggerFragment step, so the presenter is set after the superclass member.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns straight to the package-private field, so this class has to share ProgressFragment's
   * package.
   */
  public static <T extends Contract.Presenter, V extends ViewDataBinding> void injectMPresenter(
      ProgressFragment<T, V> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

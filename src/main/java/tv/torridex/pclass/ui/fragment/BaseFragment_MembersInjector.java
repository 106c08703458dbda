/*
 * Fills the injectable fields of a BaseFragment from two providers: first the child fragment
 * injector that DaggerFragment needs, then the presenter of type T. Each injectMembers call asks
 * both providers for a value at that moment, so whether fragments share a presenter depends on how
 * the providers are scoped.
 */
package tv.torridex.pclass.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import tv.torridex.pclass.contract.Contract;

public final class BaseFragment_MembersInjector<T extends Contract.Presenter, V extends ViewDataBinding>
    implements MembersInjector<BaseFragment<T, V>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<T> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only forwards to the constructor; the static form lets T and V be inferred at the call site.
   */
  public static <T extends Contract.Presenter, V extends ViewDataBinding>
      MembersInjector<BaseFragment<T, V>> create(
          Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
          Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<>(childFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T, V> instance) {
    // The DaggerFragment member is filled first, then this class's own presenter field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns straight to the package-private mPresenter field, which is why this class must live in
   * the same package as BaseFragment.
   */
  public static <T extends Contract.Presenter, V extends ViewDataBinding> void injectMPresenter(
      BaseFragment<T, V> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

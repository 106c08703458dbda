/*
 * Dagger factory for HelpCenterPresenter; create always returns one shared stateless factory,
 * while every get builds a new presenter.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private static final HelpCenterPresenter_Factory INSTANCE = new HelpCenterPresenter_Factory();

  @Override
  public HelpCenterPresenter get() {
    return new HelpCenterPresenter();
  }

  public static HelpCenterPresenter_Factory create() {
    return INSTANCE;
  }
}

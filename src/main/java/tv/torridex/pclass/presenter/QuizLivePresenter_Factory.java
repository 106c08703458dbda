/*
 * Dagger factory for QuizLivePresenter: it holds a provider of LiveModelImpl and, on each get
 * call, fetches a model from it and constructs a new presenter, caching nothing between calls.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.torridex.pclass.model.impl.LiveModelImpl;

public final class QuizLivePresenter_Factory implements Factory<QuizLivePresenter> {
  private final Provider<LiveModelImpl> modelProvider;

  public QuizLivePresenter_Factory(Provider<LiveModelImpl> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public QuizLivePresenter get() {
    return new QuizLivePresenter(modelProvider.get());
  }

  public static QuizLivePresenter_Factory create(Provider<LiveModelImpl> modelProvider) {
    return new QuizLivePresenter_Factory(modelProvider);
  }
}

/*
 * Dagger factory for QuizAudiencePresenter: it keeps a provider of ContestModelImpl and, on every
 * get call, takes a model from it and builds a new presenter with it, so it caches no instance.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.torridex.pclass.model.impl.ContestModelImpl;

public final class QuizAudiencePresenter_Factory implements Factory<QuizAudiencePresenter> {
  private final Provider<ContestModelImpl> modelProvider;

  public QuizAudiencePresenter_Factory(Provider<ContestModelImpl> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public QuizAudiencePresenter get() {
    return new QuizAudiencePresenter(modelProvider.get());
  }

  public static QuizAudiencePresenter_Factory create(Provider<ContestModelImpl> modelProvider) {
    return new QuizAudiencePresenter_Factory(modelProvider);
  }
}

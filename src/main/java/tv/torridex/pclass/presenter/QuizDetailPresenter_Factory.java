/*
 * Dagger factory for QuizDetailPresenter; create always returns one shared stateless factory,
 * while every get builds a new presenter.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

public final class QuizDetailPresenter_Factory implements Factory<QuizDetailPresenter> {
  private static final QuizDetailPresenter_Factory INSTANCE = new QuizDetailPresenter_Factory();

  @Override
  public QuizDetailPresenter get() {
    return new QuizDetailPresenter();
  }

  public static QuizDetailPresenter_Factory create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for QuizWithdrawPresenter; the shared factory instance is stateless, and get()
 * creates a new presenter per call.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

public final class QuizWithdrawPresenter_Factory implements Factory<QuizWithdrawPresenter> {
  private static final QuizWithdrawPresenter_Factory INSTANCE = new QuizWithdrawPresenter_Factory();

  @Override
  public QuizWithdrawPresenter get() {
    return new QuizWithdrawPresenter();
  }

  public static QuizWithdrawPresenter_Factory create() {
    return INSTANCE;
  }
}

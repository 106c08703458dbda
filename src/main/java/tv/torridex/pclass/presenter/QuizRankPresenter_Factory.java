/*
 * Dagger factory for QuizRankPresenter: create() returns one shared, stateless instance, and get()
 * builds a new presenter on every call because the constructor takes no dependencies.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

public final class QuizRankPresenter_Factory implements Factory<QuizRankPresenter> {
    private static final QuizRankPresenter_Factory INSTANCE = new QuizRankPresenter_Factory();

    @Override
    public QuizRankPresenter get() {
        return new QuizRankPresenter();
    }

    public static QuizRankPresenter_Factory create() {
        return INSTANCE;
    }
}

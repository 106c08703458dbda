/*
 * Dagger factory for QuizSubscribePresenter: get() returns a fresh presenter each time, while
 * create() always hands out the same factory object, which holds no state.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

public final class QuizSubscribePresenter_Factory implements Factory<QuizSubscribePresenter> {
    private static final QuizSubscribePresenter_Factory INSTANCE = new QuizSubscribePresenter_Factory();

    @Override
    public QuizSubscribePresenter get() {
        return new QuizSubscribePresenter();
    }

    public static QuizSubscribePresenter_Factory create() {
        return INSTANCE;
    }
}

/*
 * Dagger factory for RankPresenter: create() returns one shared, stateless instance, and get()
 * makes a new presenter every time.
 */
package tv.torridex.pclass.presenter;

import dagger.internal.Factory;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
    private static final RankPresenter_Factory INSTANCE = new RankPresenter_Factory();

    @Override
    public RankPresenter get() {
        return new RankPresenter();
    }

    public static RankPresenter_Factory create() {
        return INSTANCE;
    }
}

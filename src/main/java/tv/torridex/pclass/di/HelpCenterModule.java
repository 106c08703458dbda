/*
 * Tells Dagger to supply HelpCenterPresenter wherever HelpCenterContract.Presenter is requested,
 * with one instance shared inside each activity-scoped component.
 */
package tv.torridex.pclass.di;

import dagger.Binds;
import dagger.Module;

import tv.torridex.pclass.contract.HelpCenterContract;
import tv.torridex.pclass.di.scope.ActivityScoped;
import tv.torridex.pclass.presenter.HelpCenterPresenter;

@Module
public abstract class HelpCenterModule {

    @Binds
    @ActivityScoped
    abstract HelpCenterContract.Presenter bindPresenter(HelpCenterPresenter presenter);
}

/*
 * Binds AppModelImpl as the AppModel implementation, scoped with ActivityScoped so one instance is
 * shared within that scope.
 */
package tv.torridex.pclass.di.module.http;

import dagger.Binds;
import dagger.Module;

import tv.torridex.pclass.di.scope.ActivityScoped;
import tv.torridex.pclass.model.AppModel;
import tv.torridex.pclass.model.impl.AppModelImpl;

@Module
public abstract class AppModule {

    @ActivityScoped
    @Binds
    abstract AppModel bindModel(AppModelImpl model);
}

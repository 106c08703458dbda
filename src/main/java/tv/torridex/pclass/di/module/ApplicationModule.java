/*
 * Makes the Application given to the component's builder available as Context; HttpModule uses
 * that Context to find the cache directory.
 */
package tv.torridex.pclass.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class ApplicationModule {
    @Singleton
    @Binds
    abstract Context bindContext(Application application);
}

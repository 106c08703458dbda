/*
 * Defines the application-wide Dagger graph, built from the HTTP, application and activity-binding
 * modules. It injects AppApplication and exposes the shared ApiService. Singleton bindings exist
 * once for each component instance.
 */
package tv.torridex.pclass.di.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.di.module.ActivityBindingModule;
import tv.torridex.pclass.di.module.ApplicationModule;
import tv.torridex.pclass.di.module.HttpModule;

@Singleton
@Component(modules = {HttpModule.class, ApplicationModule.class, ActivityBindingModule.class, AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<AppApplication> {

    ApiService getApiService();

    // The Application must be passed through application() before build(), because
    // ApplicationModule binds Context to it and HttpModule needs that Context.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}

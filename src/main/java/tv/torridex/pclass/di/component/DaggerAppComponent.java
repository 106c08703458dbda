/*
 * Builds and holds the app's object graph: one application-wide component that owns a lazily built
 * HTTP stack and hands out per-activity subcomponents for eight activity classes. A caller gets a
 * builder, supplies the Application, and builds; the constructor then fills every provider field
 * through initialize. Injecting AppApplication gives it dispatching injectors, and only the
 * activity dispatcher has entries, which map each activity class to a provider of a fresh
 * subcomponent builder. When an activity is injected through that dispatcher, its subcomponent
 * sets the two fragment injectors, a presenter through injectP and, for two activities, a view
 * model. The Cache, OkHttpClient, Retrofit and ApiService providers belong to the whole component,
 * so the audience and live presenters reach the same ApiService.
 */
package tv.torridex.pclass.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.contract.HelpCenterContract;
import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestAudienceActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestDetailActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestLiveActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestRankActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestRuleActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestSubscribeActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_ContestWithdrawActivity;
import tv.torridex.pclass.di.module.ActivityBindingModule_HelpCenterActivity;
import tv.torridex.pclass.di.module.HttpModule;
import tv.torridex.pclass.di.module.HttpModule_ProvideApiServiceFactory;
import tv.torridex.pclass.di.module.HttpModule_ProvideCacheFactory;
import tv.torridex.pclass.di.module.HttpModule_ProvideOkHttpClientFactory;
import tv.torridex.pclass.di.module.HttpModule_ProvideRetrofitFactory;
import tv.torridex.pclass.model.impl.ContestModelImpl;
import tv.torridex.pclass.model.impl.LiveModelImpl;
import tv.torridex.pclass.presenter.HelpCenterPresenter_Factory;
import tv.torridex.pclass.presenter.QuizAudiencePresenter;
import tv.torridex.pclass.presenter.QuizDetailPresenter;
import tv.torridex.pclass.presenter.QuizLivePresenter;
import tv.torridex.pclass.presenter.QuizRankPresenter;
import tv.torridex.pclass.presenter.QuizSubscribePresenter;
import tv.torridex.pclass.presenter.QuizWithdrawPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity_MembersInjector;
import tv.torridex.pclass.ui.activity.HelpCenterActivity;
import tv.torridex.pclass.ui.activity.HelpCenterActivity_MembersInjector;
import tv.torridex.pclass.ui.activity.quiz.QuizAudienceActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizAudienceActivity_MembersInjector;
import tv.torridex.pclass.ui.activity.quiz.QuizDetailActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizLiveActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizRankActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizRuleActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizSubscribeActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizWithdrawActivity;
import tv.torridex.pclass.vm.ContestAudienceVM;
import tv.torridex.pclass.vm.HelpCenterVM;

/**
 * One instance comes from each build() call. Every provider field below is assigned once in
 * initialize and then read by the map builder, the HTTP getters and the nested subcomponent
 * classes; those are inner classes, so they reach these fields and the dispatcher methods of their
 * enclosing component directly.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application passed to the builder and is the root of the HTTP chain, since
   * bindContextProvider delegates to it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Each of the eight builder providers returns a new subcomponent builder on every get(), so each
   * activity injection starts from an empty builder that has no seed instance yet.
   */
  private Provider<ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent.Builder>
      helpCenterActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent.Builder>
      quizSubscribeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent.Builder>
      quizAudienceActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent.Builder>
      quizDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent.Builder>
      quizRankActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent.Builder>
      quizRuleActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent.Builder>
      quizLiveActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent.Builder>
      quizWithdrawActivitySubcomponentBuilderProvider;

  /**
   * Context for the cache factory; it yields the very same object as the Application, exposed
   * through a raw cast of the application provider and memoized by DoubleCheck.
   */
  private Provider<Context> bindContextProvider;

  /**
   * The four HTTP providers form a chain (cache, then client, then Retrofit, then ApiService),
   * each wrapped in DoubleCheck, so each value is built at most once per component, on the first
   * get(), and reused afterwards.
   */
  private Provider<Cache> provideCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that an
   * Application was supplied.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh builder on each call; the caller must call application(...) before build(), or
   * build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new eight-entry map on every call, and the capacity passed to newMapBuilder matches
   * the eight put calls. An activity whose class is not a key here finds no factory in this map.
   * Java generics are invariant, so a Provider of a subcomponent builder is not a Provider of
   * AndroidInjector.Factory; the raw casts skip that compile-time check without changing any
   * object.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(8)
        .put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentBuilderProvider)
        .put(QuizSubscribeActivity.class, (Provider) quizSubscribeActivitySubcomponentBuilderProvider)
        .put(QuizAudienceActivity.class, (Provider) quizAudienceActivitySubcomponentBuilderProvider)
        .put(QuizDetailActivity.class, (Provider) quizDetailActivitySubcomponentBuilderProvider)
        .put(QuizRankActivity.class, (Provider) quizRankActivitySubcomponentBuilderProvider)
        .put(QuizRuleActivity.class, (Provider) quizRuleActivitySubcomponentBuilderProvider)
        .put(QuizLiveActivity.class, (Provider) quizLiveActivitySubcomponentBuilderProvider)
        .put(QuizWithdrawActivity.class, (Provider) quizWithdrawActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a new dispatcher on each call. injectAppApplication is the only
   * caller, so the application ends up holding one such dispatcher per inject call.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Receivers, framework fragments, services, content providers and support fragments have no
   * bindings, so these dispatchers are backed by empty maps and hold no factory for any type.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * Also handed to every activity subcomponent that injects members, as its framework fragment
   * injector; each call builds a new dispatcher.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * Called by injectAppApplication and by each activity subcomponent that injects members, each
   * time yielding a new dispatcher over an empty map.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfSupportFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
            emptyMap());
  }

  /**
   * Order matters in the HTTP section: each create call receives the current value of the field
   * assigned just above it, so moving one of those lines earlier would pass a null provider into
   * the factory. The eight builder providers have no such dependency, because their get() bodies
   * run later and only construct builders.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.helpCenterActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent.Builder get() {
            return new HelpCenterActivitySubcomponentBuilder();
          }
        };
    this.quizSubscribeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent
                  .Builder
              get() {
            return new QuizSubscribeActivitySubcomponentBuilder();
          }
        };
    this.quizAudienceActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent
                  .Builder
              get() {
            return new QuizAudienceActivitySubcomponentBuilder();
          }
        };
    this.quizDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent.Builder
              get() {
            return new QuizDetailActivitySubcomponentBuilder();
          }
        };
    this.quizRankActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent.Builder
              get() {
            return new QuizRankActivitySubcomponentBuilder();
          }
        };
    this.quizRuleActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent.Builder
              get() {
            return new QuizRuleActivitySubcomponentBuilder();
          }
        };
    this.quizLiveActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent.Builder
              get() {
            return new QuizLiveActivitySubcomponentBuilder();
          }
        };
    this.quizWithdrawActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent
                  .Builder
              get() {
            return new QuizWithdrawActivitySubcomponentBuilder();
          }
        };
    // builder.application is non-null here, because build() throws before constructing the
    // component when it is missing.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Binds Context to the same Application object; the raw cast lets a Provider<Application>
    // serve where a Provider<Context> is expected.
    this.bindContextProvider =
        DoubleCheck.provider((Provider) applicationProvider);
    // builder.httpModule is the HttpModule that build() created, and the same module object is
    // passed to all four HTTP factories.
    this.provideCacheProvider =
        DoubleCheck.provider(HttpModule_ProvideCacheFactory.create(builder.httpModule,
                (Provider) bindContextProvider));
    // The client factory receives the memoized cache provider, so every client built from it
    // shares one Cache.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule,
                (Provider) provideCacheProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(builder.httpModule,
                (Provider) provideOkHttpClientProvider));
    // ApiService is the end of the chain; its first get() creates Retrofit, the client and the
    // cache in turn if none of them exists yet.
    this.provideApiServiceProvider =
        DoubleCheck.provider(HttpModule_ProvideApiServiceFactory.create(builder.httpModule,
                (Provider) provideRetrofitProvider));
  }

  /**
   * Entry point for the application object; it only sets members and returns nothing.
   */
  @Override
  public void inject(AppApplication application) {
    injectAppApplication(application);
  }

  /**
   * Returns the component-wide ApiService; because of DoubleCheck, repeated calls here and the
   * models built by the audience and live subcomponents all get the same instance.
   */
  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  /**
   * Sets the six dispatcher fields on the application. Each getter builds a new dispatcher, so a
   * second inject call replaces them with new but equivalent objects. The support-fragment field
   * is set through the members injector from the support package, so it is written after
   * injectSetInjected has run.
   */
  private AppApplication injectAppApplication(AppApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records on the instance that its members have been injected.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance,
        getDispatchingAndroidInjectorOfSupportFragment());
    return instance;
  }

  /**
   * Collects the inputs for build(). The Application is mandatory and HttpModule is defaulted, so
   * a missing Application is the only case in which build() throws.
   */
  private static final class Builder implements AppComponent.Builder {
    private HttpModule httpModule;

    private Application application;

    @Override
    public AppComponent build() {
      // No setter for httpModule exists in this builder, so this branch runs on every build() and
      // gives each component a fresh HttpModule.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      // For example, builder().build() without application(...) reaches this check and throws
      // IllegalStateException with the message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here by checkNotNull instead of at build(); returning this
      // allows the call to be chained before build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Holds the activity passed to seedInstance; build() refuses to create the subcomponent until
   * one is set. Each activity builder below repeats this rule for its own activity class.
   */
  private final class HelpCenterActivitySubcomponentBuilder
      extends ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent.Builder {
    private HelpCenterActivity seedInstance;

    @Override
    public ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpCenterActivity.class.getCanonicalName()
            + " must be set");
      }
      return new HelpCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpCenterActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Scopes the help-center presenter to one subcomponent: the provider is memoized per
   * subcomponent instance, and since each activity injection obtains a new builder and so a new
   * subcomponent, each activity gets its own presenter.
   */
  private final class HelpCenterActivitySubcomponentImpl
      implements ActivityBindingModule_HelpCenterActivity.HelpCenterActivitySubcomponent {
    private Provider<HelpCenterContract.Presenter> bindPresenterProvider;

    private HelpCenterActivitySubcomponentImpl(HelpCenterActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpCenterActivitySubcomponentBuilder builder) {
      // HelpCenterPresenter_Factory takes no dependencies. The raw cast lets its provider stand
      // for the contract's Presenter type, and DoubleCheck keeps the first instance it creates.
      this.bindPresenterProvider =
          DoubleCheck.provider((Provider) HelpCenterPresenter_Factory.create());
    }

    @Override
    public void inject(HelpCenterActivity activity) {
      injectHelpCenterActivity(activity);
    }

    /**
     * Sets the two fragment dispatchers from the enclosing component, then the presenter through
     * injectP and a new HelpCenterVM. Unlike the presenter, the view model is not memoized, so a
     * second inject call on the same subcomponent creates another one.
     */
    private HelpCenterActivity injectHelpCenterActivity(HelpCenterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, bindPresenterProvider.get());
      HelpCenterActivity_MembersInjector.injectVM(instance, new HelpCenterVM());
      return instance;
    }
  }

  /**
   * Same seed-instance rule as the help-center builder: build() throws IllegalStateException when
   * seedInstance was never called.
   */
  private final class QuizSubscribeActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent
          .Builder {
    private QuizSubscribeActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizSubscribeActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizSubscribeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizSubscribeActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no providers of its own; the presenter is made with its no-argument constructor on each
   * injection.
   */
  private final class QuizSubscribeActivitySubcomponentImpl
      implements ActivityBindingModule_ContestSubscribeActivity.QuizSubscribeActivitySubcomponent {
    private QuizSubscribeActivitySubcomponentImpl(
        QuizSubscribeActivitySubcomponentBuilder builder) { }


    @Override
    public void inject(QuizSubscribeActivity activity) {
      injectQuizSubscribeActivity(activity);
    }

    /**
     * Gives the activity the empty fragment dispatchers and a new QuizSubscribePresenter; this
     * activity receives no view model.
     */
    private QuizSubscribeActivity injectQuizSubscribeActivity(QuizSubscribeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, new QuizSubscribePresenter());
      return instance;
    }
  }

  /**
   * Same seed-instance rule as the other builders, for the audience activity.
   */
  private final class QuizAudienceActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent
          .Builder {
    private QuizAudienceActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizAudienceActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizAudienceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizAudienceActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builds the presenter on demand: getQuizAudiencePresenter asks getContestModelImpl for a model,
   * and that model takes the component-wide ApiService. Each injection yields a new presenter and
   * a new model over one shared ApiService.
   */
  private final class QuizAudienceActivitySubcomponentImpl
      implements ActivityBindingModule_ContestAudienceActivity.QuizAudienceActivitySubcomponent {
    private QuizAudienceActivitySubcomponentImpl(QuizAudienceActivitySubcomponentBuilder builder) {

    }


    private ContestModelImpl getContestModelImpl() {
      // This get() may trigger the first construction of the whole HTTP chain when nothing has
      // asked for ApiService yet.
      return new ContestModelImpl(provideApiServiceProvider.get());
    }

    private QuizAudiencePresenter getQuizAudiencePresenter() {
      return new QuizAudiencePresenter(getContestModelImpl());
    }

    @Override
    public void inject(QuizAudienceActivity activity) {
      injectQuizAudienceActivity(activity);
    }

    /**
     * Sets the fragment dispatchers, then the presenter and a new ContestAudienceVM; this and the
     * help-center activity are the only two that receive a view model.
     */
    private QuizAudienceActivity injectQuizAudienceActivity(QuizAudienceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, getQuizAudiencePresenter());
      QuizAudienceActivity_MembersInjector.injectVM(instance, new ContestAudienceVM());
      return instance;
    }
  }

  /**
   * Same seed-instance rule as the other builders, for the detail activity.
   */
  private final class QuizDetailActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent.Builder {
    private QuizDetailActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no dependencies; each injection creates a new QuizDetailPresenter with its no-argument
   * constructor.
   */
  private final class QuizDetailActivitySubcomponentImpl
      implements ActivityBindingModule_ContestDetailActivity.QuizDetailActivitySubcomponent {
    private QuizDetailActivitySubcomponentImpl(QuizDetailActivitySubcomponentBuilder builder) { }


    @Override
    public void inject(QuizDetailActivity activity) {
      injectQuizDetailActivity(activity);
    }

    /**
     * Sets the empty fragment dispatchers and the presenter only; no view model.
     */
    private QuizDetailActivity injectQuizDetailActivity(QuizDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, new QuizDetailPresenter());
      return instance;
    }
  }

  /**
   * Same seed-instance rule as the other builders, for the rank activity.
   */
  private final class QuizRankActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent.Builder {
    private QuizRankActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizRankActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizRankActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizRankActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no dependencies; each injection creates a new QuizRankPresenter with its no-argument
   * constructor.
   */
  private final class QuizRankActivitySubcomponentImpl
      implements ActivityBindingModule_ContestRankActivity.QuizRankActivitySubcomponent {
    private QuizRankActivitySubcomponentImpl(QuizRankActivitySubcomponentBuilder builder) { }


    @Override
    public void inject(QuizRankActivity activity) {
      injectQuizRankActivity(activity);
    }

    /**
     * Sets the empty fragment dispatchers and the presenter only; no view model.
     */
    private QuizRankActivity injectQuizRankActivity(QuizRankActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, new QuizRankPresenter());
      return instance;
    }
  }

  /**
   * Same seed-instance rule as the other builders, for the rule activity; build() throws until
   * seedInstance has been given a non-null activity.
   */
  private final class QuizRuleActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent.Builder {
    private QuizRuleActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizRuleActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizRuleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizRuleActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class QuizRuleActivitySubcomponentImpl
      implements ActivityBindingModule_ContestRuleActivity.QuizRuleActivitySubcomponent {
    private QuizRuleActivitySubcomponentImpl(QuizRuleActivitySubcomponentBuilder builder) { }


    @Override
    public void inject(QuizRuleActivity activity) {
      
    }
  }

  /**
   * Same seed-instance rule as the other builders, for the live activity.
   */
  private final class QuizLiveActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent.Builder {
    private QuizLiveActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizLiveActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizLiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizLiveActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Mirrors the audience subcomponent with LiveModelImpl: each injection builds a new
   * QuizLivePresenter over a new model that shares the component's ApiService.
   */
  private final class QuizLiveActivitySubcomponentImpl
      implements ActivityBindingModule_ContestLiveActivity.QuizLiveActivitySubcomponent {
    private QuizLiveActivitySubcomponentImpl(QuizLiveActivitySubcomponentBuilder builder) { }


    private LiveModelImpl getLiveModelImpl() {
      // Like the audience model getter, this get() can be the first request for ApiService and so
      // build the cache, client and Retrofit first.
      return new LiveModelImpl(provideApiServiceProvider.get());
    }

    private QuizLivePresenter getQuizLivePresenter() {
      return new QuizLivePresenter(getLiveModelImpl());
    }

    @Override
    public void inject(QuizLiveActivity activity) {
      injectQuizLiveActivity(activity);
    }

    /**
     * Sets the empty fragment dispatchers and the presenter only; this activity receives no view
     * model.
     */
    private QuizLiveActivity injectQuizLiveActivity(QuizLiveActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, getQuizLivePresenter());
      return instance;
    }
  }

  /**
   * Same seed-instance rule as the other builders, for the withdraw activity.
   */
  private final class QuizWithdrawActivitySubcomponentBuilder
      extends ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent
          .Builder {
    private QuizWithdrawActivity seedInstance;

    @Override
    public ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizWithdrawActivity.class.getCanonicalName()
            + " must be set");
      }
      return new QuizWithdrawActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizWithdrawActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Has no dependencies; each injection creates a new QuizWithdrawPresenter with its no-argument
   * constructor.
   */
  private final class QuizWithdrawActivitySubcomponentImpl
      implements ActivityBindingModule_ContestWithdrawActivity.QuizWithdrawActivitySubcomponent {
    private QuizWithdrawActivitySubcomponentImpl(
        QuizWithdrawActivitySubcomponentBuilder builder) { }


    @Override
    public void inject(QuizWithdrawActivity activity) {
      injectQuizWithdrawActivity(activity);
    }

    /**
     * Sets the empty fragment dispatchers and the presenter only; no view model is injected here.
     */
    private QuizWithdrawActivity injectQuizWithdrawActivity(QuizWithdrawActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectP(instance, new QuizWithdrawPresenter());
      return instance;
    }
  }
}

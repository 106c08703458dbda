package tv.torridex.pclass.data.http;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.data.http.interceptor.NetAuthorizator;
import tv.torridex.pclass.di.module.HttpModule;

/**
 * The app's API client. The server address is the "KEY_SERVER" setting that the environment
 * config page edits, read when the client is built: a changed address takes effect once the app
 * restarts. The client is built with the same HttpModule steps as the Dagger graph.
 */
public class ApiEngine {
    /**
     * Setting that holds the server address.
     */
    public static final String KEY_SERVER = "KEY_SERVER";
    /**
     * The address used while the setting is unset, as the environment config page shows it.
     */
    public static final String DEFAULT_SERVER = "http://api.server.example";

    private static Context sContext;
    /**
     * Cached; rebuilt only when the application context object changes.
     */
    private static ApiService sApiService;

    private ApiEngine() {
    }

    /**
     * The API of the running application, built on first use.
     */
    public static synchronized ApiService getInstance() {
        Context context = AppApplication.getAppContext();
        // Compared by reference; a new context gets a new client and a new cache.
        if (sApiService == null || sContext != context) {
            sContext = context;
            sApiService = create(context);
        }
        return sApiService;
    }

    private static ApiService create(Context context) {
        HttpModule module = new HttpModule();
        // A cache folder of its own: the Dagger graph's client keeps "http-cache".
        Cache cache = new Cache(new File(context.getCacheDir(), "api-cache"), 10 * 1024 * 1024);
        // Adds NetAuthorizator on top of the module's settings, so OkHttp asks it for new
        // credentials on a 401 response.
        OkHttpClient client = module.provideOkHttpClient(cache).newBuilder()
                .authenticator(new NetAuthorizator())
                .build();
        return module.provideApiService(module.provideRetrofit(client));
    }

    /**
     * The server address setting, ending in "/" as Retrofit needs.
     */
    public static String getServerUrl() {
        // The default applies only while the key is absent; a stored value is used as it stands.
        String url = SPUtils.getInstance().getString(KEY_SERVER, DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }
}

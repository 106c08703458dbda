/*
 * Initializes the application process: attachBaseContext installs MultiDex and the hotfix manager,
 * onCreate stores the static instance and sets up logging, routing, activity tracking, push, media
 * playback, downloads, the LitePal database and refresh-layout defaults, and applicationInjector
 * builds the Dagger component. CrashHandler, installed through register, passes uncaught
 * exceptions to the earlier default handler and then relaunches the launch activity on the UI
 * thread.
 */
package tv.torridex.pclass;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.alivc.player.AliVcMediaPlayer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.net.Proxy;

import org.litepal.LitePal;

import tv.torridex.pclass.common.manager.ARouterManager;
import tv.torridex.pclass.common.manager.ActivityManager;
import tv.torridex.pclass.common.manager.HotfixManager;
import tv.torridex.pclass.common.manager.JPushManager;
import tv.torridex.pclass.common.manager.TimberManager;
import tv.torridex.pclass.common.util.ACache;
import tv.torridex.pclass.common.util.MainLooper;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.di.component.DaggerAppComponent;
import tv.torridex.recorder.utils.LycamplusLog;

public class AppApplication extends DaggerApplication {

  /**
   * Set in onCreate and cleared in onTerminate; the static accessors below read it, so before
   * onCreate getAppInstance returns null and getAppContext throws a NullPointerException.
   */
  private static AppApplication APP_INSTANCE;

  /**
   * Casts the application context, so any Context of this process works, but a ClassCastException
   * follows if the application object is of another class.
   */
  public static AppApplication get(Context context) {
    return (AppApplication) context.getApplicationContext();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex has to be installed here, before onCreate, so classes in secondary dex files can be
    // loaded by the initialization that follows.
    MultiDex.install(this);
    HotfixManager.initialize(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    APP_INSTANCE = this;
    LycamplusLog.isOpen(BuildConfig.DEBUG);
    ACache.get(this).getAsString("PATCH_TIME");
    TimberManager.initialize();
    ARouterManager.initialize(this);
    ActivityManager.getInstance().configure(this);
    JPushManager.initialize(this);
    AliVcMediaPlayer.init(getApplicationContext());
    FileDownloader.setup(this);
    LitePal.initialize(this);
    LitePal.aesKey(AppConfig.DataBase_AES);
    FileDownloadLog.NEED_LOG = AppConfig.DEBUG;
    LycamplusLog.isOpen(AppConfig.DEBUG);
    // Replaces the downloader's connection factory with one using 15000 ms connect and read
    // timeouts and direct connections that bypass any system proxy.
    FileDownloader.setupOnApplicationOnCreate(this)
        .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
            .connectTimeout(15000) // set connection timeout.
            .readTimeout(15000) // set read timeout.
            .proxy(Proxy.NO_PROXY) // set proxy
        ))
        .commit();
    TwinklingRefreshLayout.setDefaultHeader(ProgressLayout.class.getName());
    TwinklingRefreshLayout.setDefaultFooter(LoadingView.class.getName());

  }

  @Override
  protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
    return DaggerAppComponent.builder()
        .application(this)
        .build();
  }


  public static AppApplication getAppInstance() {
    return APP_INSTANCE;
  }

  public static Context getAppContext() {
    return APP_INSTANCE.getApplicationContext();
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    APP_INSTANCE = null;
  }

  public static class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public CrashHandler() {
      // Captures whichever default handler exists at construction, so register should run after
      // any handler that must still receive crashes.
      mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
      // With no earlier handler the exception is neither reported nor followed by a restart.
      if (mUncaughtExceptionHandler != null) {
        if (thread != null && ex != null) {
          mUncaughtExceptionHandler.uncaughtException(thread, ex);
          restart();
        } else {
          ToastUtils.show("程序发生点小问题，请稍候");
        }

      }
    }

    public static void register() {
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    private void restart() {
      MainLooper.runOnUiThread(() -> {
        Intent intent = AppApplication.getAppInstance().getPackageManager().
            getLaunchIntentForPackage(AppApplication.getAppContext().getPackageName());
        if (intent != null) {
          // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
          // the old back stack so the app starts fresh.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          AppApplication.getAppContext().startActivity(intent);
        }
      });
    }
  }

}

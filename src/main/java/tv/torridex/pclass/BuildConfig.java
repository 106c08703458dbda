package tv.torridex.pclass;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.torridex.pclass";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "torridex";
  public static final int VERSION_CODE = 2018120601;
  public static final String VERSION_NAME = "5.2.3";
  public static final String TAG = "PClass";
  public static final String APP_NAME = "ShouBoKe";
  public static final boolean LOG_DEBUG = false;
}

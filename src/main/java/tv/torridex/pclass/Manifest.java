/*
 * Exposes the name of the custom JPUSH_MESSAGE permission as a string constant.
 */
package tv.torridex.pclass;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "tv.torridex.pclass.permission.JPUSH_MESSAGE";
  }
}

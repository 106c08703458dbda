/*
 * Shared compile-time constants, such as the debug flag and database key.
 */
package tv.torridex.pclass;

public interface AppConfig {
  boolean DEBUG = true;
  long Mqtt_TimeOut = 3L;
  long CLICKS = 1L;
  String DataBase_AES = "lycamplus";

}

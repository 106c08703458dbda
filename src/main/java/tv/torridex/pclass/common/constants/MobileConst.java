/*
 * Lists device manufacturer names with mixed casing, such as "OPPO", "Xiaomi" and "vivo", so a
 * match against a reported manufacturer needs the same casing or a case-insensitive comparison.
 */
package tv.torridex.pclass.common.constants;

public interface MobileConst {
    String MANUFACTURER_OPPO = "OPPO";
    String MANUFACTURER_HUAWEI = "Huawei";
    String MANUFACTURER_XIAOMI = "Xiaomi";
    String MANUFACTURER_MEIZU = "Meizu";
    String MANUFACTURER_LENOVO = "LENOVO";
    String MANUFACTURER_SONY = "Sony";
    String MANUFACTURER_ZTE = "ZTE";
    String MANUFACTURER_YULONG = "YuLong";
    String MANUFACTURER_LG = "LG";
    String MANUFACTURER_LETV = "Letv";
    String MANUFACTURER_SAMSUNG = "samsung";
    String MANUFACTURER_VIVO = "vivo";
}

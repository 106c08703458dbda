/*
 * Key/value setting with an id, all plain strings. Each setter returns this so calls chain, for
 * example new SystemSetting().setKey("k").setValue("v"), leaving unset fields null.
 */
package tv.torridex.pclass.bean.contest;

public class SystemSetting {
    private String id;
    private String key;
    private String value;

    public String getId() {
        return id;
    }

    public SystemSetting setId(String id) {
        this.id = id;
        return this;
    }

    public String getKey() {
        return key;
    }

    public SystemSetting setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public SystemSetting setValue(String value) {
        this.value = value;
        return this;
    }
}

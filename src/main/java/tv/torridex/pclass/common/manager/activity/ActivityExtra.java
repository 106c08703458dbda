package tv.torridex.pclass.common.manager.activity;

/**
 * One string extra handed to an activity: its key and value.
 */
public class ActivityExtra {
    private final String key;
    private final String value;

    /**
     * Neither key nor value is checked; null is stored as given.
     */
    public ActivityExtra(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

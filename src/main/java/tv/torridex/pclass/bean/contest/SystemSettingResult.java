/*
 * Wraps a list of SystemSetting items; setItems returns this so it can be chained.
 */
package tv.torridex.pclass.bean.contest;

import java.util.List;

public class SystemSettingResult {
    private List<SystemSetting> items;

    public List<SystemSetting> getItems() {
        return items;
    }

    public SystemSettingResult setItems(List<SystemSetting> items) {
        this.items = items;
        return this;
    }
}

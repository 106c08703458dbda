/*
 * Extends MessageInfo with a data field holding the settings result; setData returns this for
 * chained construction.
 */
package tv.torridex.pclass.bean.contest;

import tv.torridex.pclass.bean.user.MessageInfo;

public class SystemSettingResultData extends MessageInfo {
    private SystemSettingResult data;

    public SystemSettingResult getData() {
        return data;
    }

    public SystemSettingResultData setData(SystemSettingResult data) {
        this.data = data;
        return this;
    }
}

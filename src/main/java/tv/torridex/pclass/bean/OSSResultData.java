/*
 * Response wrapper adding an OSS payload to MessageInfo's fields; setData returns this for
 * chaining.
 */
package tv.torridex.pclass.bean;

import tv.torridex.pclass.bean.user.MessageInfo;

public class OSSResultData extends MessageInfo {

    private OSS data;

    public OSS getData() {
        return data;
    }

    public OSSResultData setData(OSS data) {
        this.data = data;
        return this;
    }
}

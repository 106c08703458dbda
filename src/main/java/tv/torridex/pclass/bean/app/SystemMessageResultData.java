/*
 * Response wrapper pairing MessageInfo with a SystemMessageResult payload; setData returns this so
 * calls chain.
 */
package tv.torridex.pclass.bean.app;

import tv.torridex.pclass.bean.user.MessageInfo;

public class SystemMessageResultData extends MessageInfo {

    private SystemMessageResult data;

    public SystemMessageResult getData() {
        return data;
    }

    public SystemMessageResultData setData(SystemMessageResult data) {
        this.data = data;
        return this;
    }

}

/*
 * Response envelope adding a StreamCreateResult payload to MessageInfo; setData returns this for
 * chaining.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class StreamCreateResultData extends MessageInfo {
    private StreamCreateResult data;

    public StreamCreateResult getData() {
        return data;
    }

    public StreamCreateResultData setData(StreamCreateResult data) {
        this.data = data;
        return this;
    }
}

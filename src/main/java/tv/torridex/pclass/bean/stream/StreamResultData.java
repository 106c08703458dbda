/*
 * Adds a paged StreamResult payload to MessageInfo; setData returns void, so calls cannot be
 * chained.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * 直播相关网络请求返回数据
 */
public class StreamResultData extends MessageInfo {
    private StreamResult data;

    public StreamResult getData() {
        return data;
    }

    public void setData(StreamResult data) {
        this.data = data;
    }
}

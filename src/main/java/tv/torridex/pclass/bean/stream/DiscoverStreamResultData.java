/*
 * Response envelope adding a DiscoverStreamResult payload to MessageInfo; here setData returns
 * void, so calls cannot be chained.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class DiscoverStreamResultData extends MessageInfo {
    private DiscoverStreamResult data;

    public DiscoverStreamResult getData() {
        return data;
    }

    public void setData(DiscoverStreamResult data) {
        this.data = data;
    }
}

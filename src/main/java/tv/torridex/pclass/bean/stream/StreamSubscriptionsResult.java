/*
 * Response envelope pairing the inherited MessageInfo fields with one StreamSubscription payload;
 * setData returns nothing.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class StreamSubscriptionsResult extends MessageInfo {

    private StreamSubscription data;

    public StreamSubscription getData() {
        return data;
    }

    public void setData(StreamSubscription data) {
        this.data = data;

    }
}

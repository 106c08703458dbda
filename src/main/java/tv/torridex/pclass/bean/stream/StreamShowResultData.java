/*
 * Response envelope: the inherited MessageInfo fields plus one StreamShowResult payload in data,
 * whose setter returns this for chaining.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class StreamShowResultData  extends MessageInfo{

    private StreamShowResult data;

    public StreamShowResult getData() {
        return data;
    }

    public StreamShowResultData setData(StreamShowResult data) {
        this.data = data;
        return this;
    }

}

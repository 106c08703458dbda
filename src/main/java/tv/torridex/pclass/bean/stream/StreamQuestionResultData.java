/*
 * Response envelope adding a StreamQuestionResult payload to MessageInfo; setData returns this, so
 * calls can be chained.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class StreamQuestionResultData extends MessageInfo {
    private StreamQuestionResult data;

    public StreamQuestionResult getData() {
        return data;
    }

    public StreamQuestionResultData setData(StreamQuestionResult data) {
        this.data = data;
        return this;
    }
}

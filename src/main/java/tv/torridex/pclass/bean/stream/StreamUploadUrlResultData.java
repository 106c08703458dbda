/*
 * Response envelope holding one StreamUploadUrlResult as data beside the inherited MessageInfo
 * fields; setData returns this so calls can chain.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class StreamUploadUrlResultData extends MessageInfo{

    private StreamUploadUrlResult data;

    public StreamUploadUrlResult getData() {
        return data;
    }

    public StreamUploadUrlResultData setData(StreamUploadUrlResult data) {
        this.data = data;
        return this;
    }

}

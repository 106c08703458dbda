package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * Answer to a stream cover upload: the url of the stored picture.
 */
public class StreamCoverResult extends MessageInfo {
    /**
     * null when the upload answer has no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}

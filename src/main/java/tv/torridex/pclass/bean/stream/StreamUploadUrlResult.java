package tv.torridex.pclass.bean.stream;

/**
 * Where a live stream is pushed to; the stream id and the token are appended to uploadUrl.
 */
public class StreamUploadUrlResult {
    /**
     * null when the answer has no uploadUrl.
     */
    private String uploadUrl;

    public String getUploadUrl() {
        return uploadUrl;
    }
}

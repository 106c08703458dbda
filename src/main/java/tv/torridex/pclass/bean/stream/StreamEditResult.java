/*
 * Edit-stream response fields: stream id, chat URL and channel, and four minute-related values,
 * exposed as plain getters and setters with no logic. The types differ by field: warnMinutes and
 * predictMinutes are ints, while remainMinutes and remainTimeNotify are doubles, so fractional
 * values fit only in the double fields.
 */
package tv.torridex.pclass.bean.stream;

public class StreamEditResult {
    private String streamId;
    /**
     * The int here matches warnMinutes in PublishSeriesStreamResult, while StreamCreateResult
     * holds the same name as a double.
     */
    private int warnMinutes;
    private int predictMinutes;
    private String chatUrl;
    private String chatChannel;
    private double remainMinutes;
    private double remainTimeNotify;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getWarnMinutes() {
        return warnMinutes;
    }

    public void setWarnMinutes(int warnMinutes) {
        this.warnMinutes = warnMinutes;
    }

    public int getPredictMinutes() {
        return predictMinutes;
    }

    public void setPredictMinutes(int predictMinutes) {
        this.predictMinutes = predictMinutes;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public String getChatChannel() {
        return chatChannel;
    }

    public void setChatChannel(String chatChannel) {
        this.chatChannel = chatChannel;
    }

    public double getRemainMinutes() {
        return remainMinutes;
    }

    public void setRemainMinutes(double remainMinutes) {
        this.remainMinutes = remainMinutes;
    }

    public double getRemainTimeNotify() {
        return remainTimeNotify;
    }

    public void setRemainTimeNotify(double remainTimeNotify) {
        this.remainTimeNotify = remainTimeNotify;
    }
}

package tv.torridex.pclass.bean.msg;

/**
 * MQTT message of type "rtc.accept" on a stream's channel.
 */
public class RtcAcceptMessage {
    /**
     * null when the message has no metaInfo.
     */
    private RtcAcceptMetaInfo metaInfo;

    public RtcAcceptMetaInfo getMetaInfo() {
        return metaInfo;
    }
}

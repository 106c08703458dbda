package tv.torridex.pclass.bean.msg;

/**
 * MQTT message of type "rtc.cancel" on a stream's channel.
 */
public class RtcCancelMessage {
    /**
     * null when the message has no metaInfo.
     */
    private RtcCancelMetaInfo metaInfo;

    public RtcCancelMetaInfo getMetaInfo() {
        return metaInfo;
    }
}

package tv.torridex.pclass.bean.msg;

/**
 * MQTT message of type "rtc.apply" on a stream's channel.
 */
public class RtcApplyMessage {
    /**
     * null when the message has no metaInfo.
     */
    private RtcApplyMetaInfo metaInfo;

    public RtcApplyMetaInfo getMetaInfo() {
        return metaInfo;
    }
}

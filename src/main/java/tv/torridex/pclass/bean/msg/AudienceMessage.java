package tv.torridex.pclass.bean.msg;

/**
 * MQTT message of type "audience_num": the stream's audience count.
 */
public class AudienceMessage {
    /**
     * null when the message has no metaInfo.
     */
    private AudienceMetaInfo metaInfo;

    public AudienceMetaInfo getMetaInfo() {
        return metaInfo;
    }
}

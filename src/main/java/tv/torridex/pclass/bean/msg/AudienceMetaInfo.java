package tv.torridex.pclass.bean.msg;

/**
 * Payload of an "audience_num" message.
 */
public class AudienceMetaInfo {
    /**
     * 0 when the payload has no count.
     */
    private int count;

    public int getCount() {
        return count;
    }
}

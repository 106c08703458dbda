package tv.torridex.pclass.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of "rtc.apply": rtc_uuid is the user the message is for.
 */
public class RtcApplyMetaInfo {
    /**
     * Key "rtc_uuid". Compare with the signed-in user's uuid.
     */
    @SerializedName("rtc_uuid")
    private String rtcUuid;

    public String getRtcUuid() {
        return rtcUuid;
    }
}

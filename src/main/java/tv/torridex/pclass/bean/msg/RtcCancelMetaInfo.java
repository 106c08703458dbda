package tv.torridex.pclass.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of "rtc.cancel": rtc_uuid is the user the message is for, uuid the user who left.
 */
public class RtcCancelMetaInfo {
    /**
     * rtcUuid names the receiver and uuid the user who left; the two can differ.
     */
    @SerializedName("rtc_uuid")
    private String rtcUuid;
    private String uuid;

    public String getRtcUuid() {
        return rtcUuid;
    }

    public String getUuid() {
        return uuid;
    }
}

package tv.torridex.pclass.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of "rtc.accept": rtc_uuid is the user the message is for, room the RTC room to join.
 */
public class RtcAcceptMetaInfo {
    /**
     * Compare with the signed-in user's uuid to see whether this accept is meant for them.
     */
    @SerializedName("rtc_uuid")
    private String rtcUuid;
    private String room;

    public String getRtcUuid() {
        return rtcUuid;
    }

    public String getRoom() {
        return room;
    }
}

package tv.torridex.pclass.bean.rtc;

/**
 * Answer to accepting an RTC request: whether it went through, and the room to join.
 */
public class RtcAcceptResult {
    /**
     * false when the key is missing. Read room only when success is true.
     */
    private boolean success;
    private String room;

    public boolean isSuccess() {
        return success;
    }

    public String getRoom() {
        return room;
    }
}

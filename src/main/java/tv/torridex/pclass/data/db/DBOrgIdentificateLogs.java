package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * One review log of the user's organization certification (IdentificateLogs), in the order
 * received.
 */
public class DBOrgIdentificateLogs extends DataSupport {
    /**
     * The reason text of the log, the only field kept.
     */
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

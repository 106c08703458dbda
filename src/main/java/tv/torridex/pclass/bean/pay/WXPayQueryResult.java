/*
 * Holds the single boolean status of a WeChat Pay query; it stays false when the key is absent,
 * and setStatus chains.
 */
package tv.torridex.pclass.bean.pay;

import com.google.gson.annotations.SerializedName;

public class WXPayQueryResult {
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public WXPayQueryResult setStatus(boolean status) {
        this.status = status;
        return this;
    }
}

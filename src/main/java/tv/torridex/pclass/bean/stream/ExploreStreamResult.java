/*
 * Explore payload that splits streams into three lists. Gson maps each list from its own JSON key
 * through @SerializedName, so the annotated names, not the Java field names, must match the
 * incoming JSON.
 */
package tv.torridex.pclass.bean.stream;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreStreamResult {

    /**
     * Renaming these fields leaves parsing intact because Gson reads the annotated key; changing
     * an annotation string breaks that list's mapping.
     */
    @SerializedName("pwd")
    private List<StreamItem> pwdStreams;

    @SerializedName("charge")
    private List<StreamItem> chargeStreams;

    @SerializedName("free")
    private List<StreamItem> freeSteams;

    public List<StreamItem> getPwdStreams() {
        return pwdStreams;
    }

    public void setPwdStreams(List<StreamItem> pwdStreams) {
        this.pwdStreams = pwdStreams;
    }

    public List<StreamItem> getChargeStreams() {
        return chargeStreams;
    }

    public void setChargeStreams(List<StreamItem> chargeStreams) {
        this.chargeStreams = chargeStreams;
    }

    public List<StreamItem> getFreeSteams() {
        return freeSteams;
    }

    public void setFreeSteams(List<StreamItem> freeSteams) {
        this.freeSteams = freeSteams;
    }

}

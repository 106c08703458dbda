/*
 * Mutable request body for creating a series, with public fields and no logic; Gson sends tid
 * under JSON key team and password under pwd.
 */
package tv.torridex.pclass.bean.stream.request;

import com.google.gson.annotations.SerializedName;

public class SeriesCreatePack {
    /**
     * Separate from tid: this field keeps its own JSON key teamId, so both keys can appear in one
     * body.
     */
    public String teamId;
    
    public String title;
    @SerializedName("team")
    public String tid;
    public String description;
    public String scope;
    @SerializedName("pwd")
    public String password;
    public String category;

    public float dstPercent= 0.0f;

    public boolean isDst= false;
    public boolean isReplay;
    public double charge = 0d;
    public String machineInfo;
    public String thumbnailUrl;
    public String shareTitle;
    public String series;
}

/*
 * Mutable request body for editing a series; Gson renames tid to team and password to pwd,
 * streamId and sort join the create fields, and dstPercent is a double here.
 */
package tv.torridex.pclass.bean.stream.request;

import com.google.gson.annotations.SerializedName;

public class SeriesEditPack {
    public String title;
    @SerializedName("team")
    public String tid;
    public String description;
    public double dstPercent= 0.0;

    public boolean isDst= false;

    public String scope;
    @SerializedName("pwd")
    public String password;
    public String category;
    public boolean isReplay;
    public double charge = 0d;
    public String streamId;
    public String series;
    public int sort;
    public String thumbnailUrl;
    public String shareTitle;
    public String machineInfo;
}

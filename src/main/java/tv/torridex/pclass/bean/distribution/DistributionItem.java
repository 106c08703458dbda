package tv.torridex.pclass.bean.distribution;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

/**
 * A course the user distributes, with the rewards earned from it. status is "ready", "live" or
 * a finished state; startTime as the server writes times.
 */
public class DistributionItem extends BaseObservable {
    /**
     * The JSON key is "id".
     */
    @SerializedName("id")
    private String streamId;
    private String title;
    private String thumbnailUrl;
    private String startTime;
    private String status;
    private String rewards;
    private boolean isSeries;

    public String getStreamId() {
        return streamId;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    @Bindable
    public String getRewards() {
        return rewards;
    }

    @Bindable
    public boolean isSeries() {
        return isSeries;
    }
}

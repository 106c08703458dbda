/*
 * Collects the fields of a new stream through chained Builder calls that write straight into one
 * CreateStream, which Gson then serializes as the request body. @SerializedName renames two keys,
 * so password goes out as "pwd" and tid as "team". Nothing is checked or converted on the way:
 * each with... call stores its argument as given, and build hands back the filled instance.
 */
package tv.torridex.pclass.bean.common;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of /stream/create, made with the Builder. Keys as in SeriesCreatePack; fields left
 * unset are left out of the JSON.
 */
public class CreateStream {
    private String title;
    private String description;
    private String series;
    private String machineInfo;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String startTime;
    /**
     * Hours with a one-letter unit, e.g. "0.5h".
     */
    private String duration;
    /**
     * A primitive, so it reads 0 until withCharge sets it; isReplay and isDst likewise hold false
     * until their with... calls set them.
     */
    private float charge;
    private String category;
    private String thumbnailUrl;
    private boolean isReplay;
    private String scope;
    @SerializedName("pwd")
    private String password;
    @SerializedName("team")
    private String tid;
    private boolean isDst;
    /**
     * The distributor's share as a fraction, e.g. 0.3.
     */
    private Double dstPercent;
    private String shareTitle;

    /**
     * Hands back the duration exactly as withDuration stored it; nothing is parsed here.
     */
    public String getDuration() {
        return duration;
    }

    public static class Builder {
        /**
         * The one instance that every with... call writes into; the Builder keeps no other state.
         */
        private final CreateStream stream = new CreateStream();

        public Builder withTitle(String title) {
            stream.title = title;
            return this;
        }

        public Builder withDescription(String description) {
            stream.description = description;
            return this;
        }

        public Builder withSeries(String series) {
            stream.series = series;
            return this;
        }

        public Builder withMachineInfo(String machineInfo) {
            stream.machineInfo = machineInfo;
            return this;
        }

        public Builder withStartTime(String startTime) {
            stream.startTime = startTime;
            return this;
        }

        public Builder withDuration(String duration) {
            stream.duration = duration;
            return this;
        }

        public Builder withCharge(float charge) {
            stream.charge = charge;
            return this;
        }

        public Builder withCategory(String category) {
            stream.category = category;
            return this;
        }

        public Builder withThumbnailUrl(String thumbnailUrl) {
            stream.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder withIsReplay(boolean isReplay) {
            stream.isReplay = isReplay;
            return this;
        }

        public Builder withScope(String scope) {
            stream.scope = scope;
            return this;
        }

        public Builder withPassword(String password) {
            stream.password = password;
            return this;
        }

        public Builder withTeam(String tid) {
            stream.tid = tid;
            return this;
        }

        public Builder withIsDist(boolean isDst) {
            stream.isDst = isDst;
            return this;
        }

        /**
         * The double is boxed into the Double field, so dstPercent stays null, and Gson leaves it
         * out by default, until this is called; e.g. 0.3 goes out as 0.3.
         */
        public Builder withDstPrecent(double dstPercent) {
            stream.dstPercent = dstPercent;
            return this;
        }

        public Builder withShareTitle(String shareTitle) {
            stream.shareTitle = shareTitle;
            return this;
        }

        /**
         * Returns that same instance, not a copy, so a with... call made on the Builder after
         * build still changes the returned object.
         */
        public CreateStream build() {
            return stream;
        }
    }
}

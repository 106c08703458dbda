/*
 * Builds the body of a course edit: Builder calls fill one EditStream, and Gson serializes it,
 * skipping streamId because that field is transient. Calls that take an old and a new value pass
 * both through changed, which turns a value equal to the old one into null, so an untouched title,
 * description, start time, duration, category or password drops out of the body. The other with...
 * calls store their argument as is. The stream id travels with the object only so the caller can
 * read it back through getStreamId.
 */
package tv.torridex.pclass.bean.common;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a course's "baseInfo" edit, made with the Builder. Where a with... call gets
 * the original and the new value, the value is sent only when it changed; fields left unset are
 * left out of the JSON.
 */
public class EditStream {
    /**
     * transient: Gson neither writes nor reads it, so it never appears in the JSON body.
     */
    private transient String streamId;
    private String title;
    private String description;
    private String series;
    private String startTime;
    private String duration;
    /**
     * A primitive, so 0 is written when withCharge is not called; isReplay and isDst likewise
     * default to false.
     */
    private double charge;
    private String thumbnailUrl;
    private String machineInfo;
    private String category;
    private boolean isReplay;
    private String scope;
    @SerializedName("team")
    private String tid;
    @SerializedName("pwd")
    private String password;
    private boolean isDst;
    /**
     * The distributor's share in percent.
     */
    private Integer dstPercent;
    private String shareTitle;

    public String getStreamId() {
        return streamId;
    }

    /**
     * Returns null when value is non-null and equals old, and value itself otherwise. E.g. old
     * "Intro" with value "Intro" gives null; value "Intro 2" gives "Intro 2"; value null gives
     * null whatever old is; old null with value "x" gives "x". By default Gson omits null fields,
     * so this is how unchanged values leave the body.
     */
    private static String changed(String old, String value) {
        return value != null && value.equals(old) ? null : value;
    }

    public static class Builder {
        private final EditStream stream = new EditStream();

        /**
         * Stored only on the object; because the field is transient, this id is not sent in the
         * body.
         */
        public Builder withStreamId(String streamId) {
            stream.streamId = streamId;
            return this;
        }

        public Builder withTitle(String old, String title) {
            stream.title = changed(old, title);
            return this;
        }

        public Builder withDescription(String old, String description) {
            stream.description = changed(old, description);
            return this;
        }

        public Builder withSeries(String series) {
            stream.series = series;
            return this;
        }

        public Builder withStartTime(String old, String startTime) {
            stream.startTime = changed(old, startTime);
            return this;
        }

        public Builder withDuration(String old, String duration) {
            stream.duration = changed(old, duration);
            return this;
        }

        public Builder withCharge(double charge) {
            stream.charge = charge;
            return this;
        }

        public Builder withThumbnailUrl(String thumbnailUrl) {
            stream.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder withMachineInfo(String machineInfo) {
            stream.machineInfo = machineInfo;
            return this;
        }

        public Builder withCategory(String old, String category) {
            stream.category = changed(old, category);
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

        /**
         * Stored as is and sent under the key "team"; unlike the old/new calls, it is not compared
         * with anything.
         */
        public Builder withTid(String tid) {
            stream.tid = tid;
            return this;
        }

        public Builder withPassword(String old, String password) {
            stream.password = changed(old, password);
            return this;
        }

        public Builder withIsDist(boolean isDst) {
            stream.isDst = isDst;
            return this;
        }

        /**
         * Boxed into the Integer field, so dstPercent stays null and is omitted unless this is
         * called; e.g. 30 is sent as 30.
         */
        public Builder withDstPrecent(int dstPercent) {
            stream.dstPercent = dstPercent;
            return this;
        }

        public Builder withShareTitle(String shareTitle) {
            stream.shareTitle = shareTitle;
            return this;
        }

        /**
         * Returns the instance the Builder filled, not a copy.
         */
        public EditStream build() {
            return stream;
        }
    }
}

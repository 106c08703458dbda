/*
 * Stream show record that extends StreamItem with schedule times, team and stream addresses,
 * minute counts, a subscription flag and encoder settings. Bound views read its @Bindable getters
 * and learn of edits through notifyChange, and a Gson name annotation maps JSON key isSubOrOwn to
 * the subscription flag. It is also a Parcelable whose write and read sequences must mirror each
 * other after the StreamItem part, and equality and hashing cover every field plus the superclass
 * result.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class StreamShowResult extends StreamItem implements Observable , Parcelable {

    /**
     * Parcelable factory: createFromParcel delegates to the protected Parcel constructor, and
     * newArray only allocates a typed array of nulls of the requested size.
     */
    public static final Creator<StreamShowResult> CREATOR = new Creator<StreamShowResult>() {
        @Override
        public StreamShowResult createFromParcel(Parcel in) {
            return new StreamShowResult(in);
        }

        @Override
        public StreamShowResult[] newArray(int size) {
            return new StreamShowResult[size];
        }
    };

    private long start;
    private long end;
    private String team;
    private String streamUrl;
    private List<String> streamUrls;
    private String teamImgUrl;
    private int predictMinutes;
    private int infactMinutes;
    private String uploadUrl;
    private String verify;
    private double remainTimeNotify;
    private double remainMinutes;
    /**
     * Both isSubscribe/setSubscribe and getIsSubscribe/setIsSubscribe read and write this one
     * flag.
     */
    @SerializedName("isSubOrOwn")
    private boolean isSubscribe;
    private int maxBitrate;
    private int maxKeyframe;
    private boolean useAdaptiveBitrate;

    public boolean isSubscribe() {
        return isSubscribe;
    }

    /**
     * Fluent setter that returns this for chaining; unlike setIsSubscribe it calls no
     * notifyChange, so bound views keep the old flag until something else notifies.
     */
    public StreamShowResult setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
        return this;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public StreamShowResult setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
        return this;
    }

    public int getMaxKeyframe() {
        return maxKeyframe;
    }

    public StreamShowResult setMaxKeyframe(int maxKeyframe) {
        this.maxKeyframe = maxKeyframe;
        return this;
    }

    public boolean isUseAdaptiveBitrate() {
        return useAdaptiveBitrate;
    }

    public StreamShowResult setUseAdaptiveBitrate(boolean useAdaptiveBitrate) {
        this.useAdaptiveBitrate = useAdaptiveBitrate;
        return this;
    }

    @Bindable
    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
        notifyChange(182);
    }

    @Bindable
    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
        notifyChange(161);
    }

    @Bindable
    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
        notifyChange(48);
    }

    @Bindable
    public int getPredictMinutes() {
        return predictMinutes;
    }

    public void setPredictMinutes(int predictMinutes) {
        this.predictMinutes = predictMinutes;
        notifyChange(137);
    }

    @Bindable
    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
        notifyChange(174);
    }

    @Bindable
    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        notifyChange(204);
    }

    @Bindable
    public int getInfactMinutes() {
        return infactMinutes;
    }

    public void setInfactMinutes(int infactMinutes) {
        this.infactMinutes = infactMinutes;
        notifyChange(74);
    }

    @Bindable
    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
        notifyChange(214);
    }

    @Bindable
    public boolean getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * Notifying twin of setSubscribe; it writes the same field, so either setter changes what
     * isSubscribe and getIsSubscribe return.
     */
    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
        notifyChange(97);
    }

    @Bindable
    public String getTeamImgUrl() {
        return teamImgUrl;
    }

    public void setTeamImgUrl(String teamImgUrl) {
        this.teamImgUrl = teamImgUrl;
        notifyChange(184);
    }

    @Bindable
    public double getRemainTimeNotify() {
        return remainTimeNotify;
    }

    public void setRemainTimeNotify(double remainTimeNotify) {
        this.remainTimeNotify = remainTimeNotify;
        notifyChange(151);
    }

    @Bindable
    public List<String> getStreamUrls() {
        return streamUrls;
    }

    public void setStreamUrls(List<String> streamUrls) {
        // Keeps the caller's list reference, so later edits to that list show through
        // getStreamUrls without any notifyChange.
        this.streamUrls = streamUrls;
        notifyChange(175);
    }

    @Bindable
    public double getRemainMinutes() {
        return remainMinutes;
    }

    public void setRemainMinutes(double remainMinutes) {
        this.remainMinutes = remainMinutes;
        notifyChange(150);
    }

    public StreamShowResult() {
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first because the Parcel constructor calls super(in) before
        // reading; the order that follows must match the constructor read for read, or later
        // values land in the wrong fields (swapping start and end here would swap them on
        // arrival).
        super.writeToParcel(dest, flags);
        dest.writeString(this.team);
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeInt(this.predictMinutes);
        dest.writeString(this.streamUrl);
        dest.writeString(this.uploadUrl);
        dest.writeInt(this.infactMinutes);
        dest.writeString(this.verify);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeString(this.teamImgUrl);
        dest.writeDouble(this.remainTimeNotify);
        // A null list comes back null through createStringArrayList; a non-null list arrives as a
        // new ArrayList.
        dest.writeStringList(this.streamUrls);
        dest.writeDouble(this.remainMinutes);
        dest.writeInt(this.maxBitrate);
        dest.writeInt(this.maxKeyframe);
        dest.writeByte(this.useAdaptiveBitrate ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance never equals a subclass instance, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        StreamShowResult that = (StreamShowResult) o;
        // Doubles go through Double.compare, so two NaN values count as equal while 0.0 and -0.0
        // do not; strings and the list use Objects.equals, which treats two nulls as equal.
        return start == that.start &&
                end == that.end &&
                predictMinutes == that.predictMinutes &&
                infactMinutes == that.infactMinutes &&
                isSubscribe == that.isSubscribe &&
                Double.compare(that.remainTimeNotify, remainTimeNotify) == 0 &&
                Double.compare(that.remainMinutes, remainMinutes) == 0 &&
                maxBitrate == that.maxBitrate &&
                maxKeyframe == that.maxKeyframe &&
                useAdaptiveBitrate == that.useAdaptiveBitrate &&
                Objects.equals(team, that.team) &&
                Objects.equals(streamUrl, that.streamUrl) &&
                Objects.equals(uploadUrl, that.uploadUrl) &&
                Objects.equals(verify, that.verify) &&
                Objects.equals(teamImgUrl, that.teamImgUrl) &&
                Objects.equals(streamUrls, that.streamUrls);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the sixteen fields equals compares, plus the superclass hash, so equal
        // objects hash alike; all are mutable, so changing one while the object is a HashSet
        // member or HashMap key strands it under its old hash.
        return Objects.hash(super.hashCode(), team, start, end, predictMinutes, streamUrl, uploadUrl, infactMinutes, verify,
                isSubscribe, teamImgUrl, remainTimeNotify, streamUrls, remainMinutes, maxBitrate, maxKeyframe, useAdaptiveBitrate);
    }

    protected StreamShowResult(Parcel in) {
        // Reads the StreamItem part first, then each field in the exact sequence writeToParcel
        // wrote them.
        super(in);
        this.team = in.readString();
        this.start = in.readLong();
        this.end = in.readLong();
        this.predictMinutes = in.readInt();
        this.streamUrl = in.readString();
        this.uploadUrl = in.readString();
        this.infactMinutes = in.readInt();
        this.verify = in.readString();
        this.isSubscribe = in.readByte() != 0;
        this.teamImgUrl = in.readString();
        this.remainTimeNotify = in.readDouble();
        this.streamUrls = in.createStringArrayList();
        this.remainMinutes = in.readDouble();
        this.maxBitrate = in.readInt();
        this.maxKeyframe = in.readInt();
        this.useAdaptiveBitrate = in.readByte() != 0;
    }
}

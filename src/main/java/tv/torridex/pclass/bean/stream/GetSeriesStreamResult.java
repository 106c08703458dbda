/*
 * Series stream result that can move between Android components as a Parcel: a StreamShowResult, a
 * StreamResult child and an int count. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. CREATOR is what the framework uses to rebuild instances.
 */
package tv.torridex.pclass.bean.stream;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSeriesStreamResult implements Parcelable {
    private StreamShowResult stream;
    private StreamResult child;
    private int overCount;

    public StreamShowResult getStream() {
        return stream;
    }

    public void setStream(StreamShowResult stream) {
        this.stream = stream;
    }

    public StreamResult getChild() {
        return child;
    }

    public void setChild(StreamResult child) {
        this.child = child;
    }

    public int getOverCount() {
        return overCount;
    }

    public void setOverCount(int overCount) {
        this.overCount = overCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order stream, child, overCount must match the reads in the Parcel constructor;
        // reordering either side makes values read back into the wrong fields.
        dest.writeParcelable(this.stream, flags);
        dest.writeParcelable(this.child, flags);
        dest.writeInt(this.overCount);
    }

    public GetSeriesStreamResult() {
    }

    protected GetSeriesStreamResult(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so the framework can find
        // that class's CREATOR.
        this.stream = in.readParcelable(StreamShowResult.class.getClassLoader());
        this.child = in.readParcelable(StreamResult.class.getClassLoader());
        this.overCount = in.readInt();
    }

    public static final Parcelable.Creator<GetSeriesStreamResult> CREATOR = new Parcelable.Creator<GetSeriesStreamResult>() {
        @Override
        public GetSeriesStreamResult createFromParcel(Parcel source) {
            return new GetSeriesStreamResult(source);
        }

        @Override
        public GetSeriesStreamResult[] newArray(int size) {
            return new GetSeriesStreamResult[size];
        }
    };
}

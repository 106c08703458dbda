/*
 * Parcelable with no fields, for places that need a parcelable value but no data: writeToParcel
 * writes nothing, and CREATOR builds a new empty instance without reading from the parcel.
 */
package tv.torridex.pclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyObject implements Parcelable {

    public EmptyObject() {
    }

    protected EmptyObject(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<EmptyObject> CREATOR = new Creator<EmptyObject>() {
        @Override
        public EmptyObject createFromParcel(Parcel in) {
            return new EmptyObject(in);
        }

        @Override
        public EmptyObject[] newArray(int size) {
            return new EmptyObject[size];
        }
    };
}

/*
 * Carries one anchor's profile and counts across Android components as a Parcel. The Parcel
 * constructor reads fields in the same order that writeToParcel writes them, and CREATOR hands
 * that constructor to the framework. The @Bindable fields get binding ids, but nothing here
 * notifies listeners when they change.
 */
package tv.torridex.pclass.bean.user;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnchorItem extends BaseObservable implements Parcelable {

    /**
     * Filled from the JSON key id, while the Java name keeps its underscore.
     */
    @SerializedName("id")
    public String _id;

    @Bindable
    public String displayName;
    @Bindable
    public String avatarUrl;

    public String payType;

    @Bindable
    public double incomeMoney;
    @Bindable
    public int streamCount;
    @Bindable
    public int subscribeCount;

    public List<String> tags;

    public String joinTime;


    /**
     * Reads must match writeToParcel in both order and type; adding a field to one side only
     * shifts every later read.
     */
    protected AnchorItem(Parcel in) {
        _id = in.readString();
        displayName = in.readString();
        avatarUrl = in.readString();
        payType = in.readString();
        incomeMoney = in.readDouble();
        streamCount = in.readInt();
        subscribeCount = in.readInt();
        // Paired with writeStringList, so a null tags list comes back as null.
        tags = in.createStringArrayList();
        joinTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(displayName);
        dest.writeString(avatarUrl);
        dest.writeString(payType);
        dest.writeDouble(incomeMoney);
        dest.writeInt(streamCount);
        dest.writeInt(subscribeCount);
        dest.writeStringList(tags);
        dest.writeString(joinTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR so the framework can find it; newArray returns an
     * array of nulls.
     */
    public static final Creator<AnchorItem> CREATOR = new Creator<AnchorItem>() {
        @Override
        public AnchorItem createFromParcel(Parcel in) {
            return new AnchorItem(in);
        }

        @Override
        public AnchorItem[] newArray(int size) {
            return new AnchorItem[size];
        }
    };
}

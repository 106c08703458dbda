/*
 * Carries an organisation's verification profile, with contact details and a nested Identificate;
 * Gson maps it from JSON and it passes between components as a Parcelable. The JSON keys id,
 * orgName and logo fill _id, displayName and avatarUrl. writeToParcel and the Parcel constructor
 * keep one order, with orgId last after the nested identificate. CREATOR rebuilds instances
 * through that constructor.
 */
package tv.torridex.pclass.bean.auth;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IdentificateInfo extends BaseObservable implements Parcelable {
    @SerializedName("id")
    public String _id;
    public String orgId;
    @Bindable
    public String phone;
    @Bindable
    public String realName;
    @Bindable
    @SerializedName("orgName")
    public String displayName;
    @Bindable
    @SerializedName("logo")
    public String avatarUrl;
    @Bindable
    public Identificate identificate;

    public IdentificateInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.phone);
        dest.writeString(this.realName);
        dest.writeString(this.displayName);
        dest.writeString(this.avatarUrl);
        // The nested object is written whole in this slot, so it must be read back at the same
        // point, before orgId.
        dest.writeParcelable(this.identificate, flags);
        dest.writeString(this.orgId);
    }

    protected IdentificateInfo(Parcel in) {
        this._id = in.readString();
        this.phone = in.readString();
        this.realName = in.readString();
        this.displayName = in.readString();
        this.avatarUrl = in.readString();
        // A change to this order must also be made in writeToParcel, or every later field reads
        // the wrong data.
        this.identificate = in.readParcelable(Identificate.class.getClassLoader());
        this.orgId = in.readString();
    }

    public static final Parcelable.Creator<IdentificateInfo> CREATOR = new Parcelable.Creator<IdentificateInfo>() {
        @Override
        public IdentificateInfo createFromParcel(Parcel source) {
            return new IdentificateInfo(source);
        }

        @Override
        public IdentificateInfo[] newArray(int size) {
            return new IdentificateInfo[size];
        }
    };
}

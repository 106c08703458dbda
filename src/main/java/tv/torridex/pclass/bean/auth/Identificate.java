/*
 * Holds an identity-verification record that Gson fills from JSON and that moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because the Parcel stores no field names. CREATOR rebuilds instances through
 * that constructor. The nested orgExtra is written as its own Parcelable and rebuilt with its
 * class loader.
 */
package tv.torridex.pclass.bean.auth;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields :
 * "_id": "123123",
 * "introduce": "主播简介",
 * "credentials": [
 * "1231"
 * ],
 * "cardId": "身份证号码",
 * "idPhotos": [
 * "1231"
 * ],
 * "tags": [
 * "1231",
 * "12312"
 * ],
 * "realName": "真实姓名"
 */

public class Identificate extends BaseObservable implements Parcelable {

    /**
     * Bindable fields get generated data-binding property ids, but assigning them directly does
     * not notify bound views by itself.
     */
    @Bindable
    public List<String> tags;
    @Bindable
    public String introduce;
    @Bindable
    public String realName;
    @Bindable
    public IdentificateOrgExtra orgExtra;
    public String _id;
    public String type;
    public List<String> credentials;
    /**
     * The JSON key cardId fills ID, and idPhotos below fills IDPhotos in the same way; the Parcel
     * order does not depend on these names.
     */
    @SerializedName("cardId")
    public String ID;
    @SerializedName("idPhotos")
    public List<String> IDPhotos;

    public Identificate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.type);
        dest.writeString(this.introduce);
        // A null list is written as a marker, and createStringArrayList reads it back as null, not
        // as an empty list.
        dest.writeStringList(this.credentials);
        dest.writeString(this.ID);
        dest.writeStringList(this.IDPhotos);
        dest.writeStringList(this.tags);
        dest.writeString(this.realName);
        // A null orgExtra is written as a null class name and read back as null.
        dest.writeParcelable(this.orgExtra, flags);
    }

    protected Identificate(Parcel in) {
        this._id = in.readString();
        this.type = in.readString();
        this.introduce = in.readString();
        this.credentials = in.createStringArrayList();
        this.ID = in.readString();
        this.IDPhotos = in.createStringArrayList();
        this.tags = in.createStringArrayList();
        this.realName = in.readString();
        // The class loader lets the Parcel find IdentificateOrgExtra's CREATOR.
        this.orgExtra = in.readParcelable(IdentificateOrgExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<Identificate> CREATOR = new Parcelable.Creator<Identificate>() {
        @Override
        public Identificate createFromParcel(Parcel source) {
            return new Identificate(source);
        }

        @Override
        public Identificate[] newArray(int size) {
            return new Identificate[size];
        }
    };
}

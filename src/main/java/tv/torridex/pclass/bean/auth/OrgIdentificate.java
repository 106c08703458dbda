/*
 * Combines the personal verification fields of Identificate with flat organisation fields such as
 * logo, names, registration and licence data, for Gson mapping and Parcel transfer. Unlike
 * Identificate, it has no _id and no nested extra object. writeToParcel and the Parcel constructor
 * list the same fourteen fields in one order, and CREATOR rebuilds instances through that
 * constructor.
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
 * "realName": "真实姓名",
 * "logo": "申请人头像",
 * "orgName": "dfefdgsf",
 * "comName": "aaa",
 * "registCert": "ddd",
 * "orgId": "aaa"
 * "licenseId": "bbb"
 * "licensePhotos": "cc; dd; ee"
 */

public class OrgIdentificate extends BaseObservable implements Parcelable {

    /**
     * Bindable fields get generated data-binding ids, but assigning them does not notify bound
     * views by itself.
     */
    @Bindable
    public List<String> tags;
    @Bindable
    public String introduce;
    @Bindable
    public String realName;
    @Bindable
    public String logo;
    @Bindable
    public String orgName;
    @Bindable
    public String comName;
    /**
     * Gson maps this field from "registCert", as in the sample above and in IdentificateOrgExtra.
     */
    @Bindable
    @SerializedName("registCert")
    public String registCert;
    @Bindable
    public String orgId;
    @Bindable
    public String licenseId;
    /**
     * Held as one string; the sample above shows several values separated by semicolons, and
     * nothing here splits them.
     */
    @Bindable
    public String licensePhotos;

    public String type;
    public List<String> credentials;
    /**
     * The JSON key cardId fills ID and idPhotos fills IDPhotos. Unannotated fields use their own
     * names as keys.
     */
    @SerializedName("cardId")
    public String ID;
    @SerializedName("idPhotos")
    public List<String> IDPhotos;

    public OrgIdentificate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.introduce);
        // Each list is written as a length followed by its strings; createStringArrayList reads a
        // null list back as null.
        dest.writeStringList(this.credentials);
        dest.writeString(this.ID);
        dest.writeStringList(this.IDPhotos);
        dest.writeStringList(this.tags);
        dest.writeString(this.realName);
        dest.writeString(this.logo);
        dest.writeString(this.orgName);
        dest.writeString(this.comName);
        dest.writeString(this.registCert);
        dest.writeString(this.orgId);
        dest.writeString(this.licenseId);
        dest.writeString(this.licensePhotos);

    }

    /**
     * Reads in the exact order writeToParcel wrote. A new field must be added at the same position
     * in both methods.
     */
    protected OrgIdentificate(Parcel in) {
        this.type = in.readString();
        this.introduce = in.readString();
        this.credentials = in.createStringArrayList();
        this.ID = in.readString();
        this.IDPhotos = in.createStringArrayList();
        this.tags = in.createStringArrayList();
        this.realName = in.readString();
        this.logo = in.readString();
        this.orgName = in.readString();
        this.comName = in.readString();
        this.registCert = in.readString();
        this.orgId = in.readString();
        this.licenseId = in.readString();
        this.licensePhotos = in.readString();
    }

    public static final Parcelable.Creator<OrgIdentificate> CREATOR = new Parcelable.Creator<OrgIdentificate>() {
        @Override
        public OrgIdentificate createFromParcel(Parcel source) {
            return new OrgIdentificate(source);
        }

        @Override
        public OrgIdentificate[] newArray(int size) {
            return new OrgIdentificate[size];
        }
    };
}

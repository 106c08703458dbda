/*
 * Holds organisation details attached to an Identificate, including a list of IndividualUser
 * entries, and carries them through a Parcel. Seven strings are written and read in one fixed
 * order, followed by the user list. writeList stores each element together with its class, and the
 * list is read back into a fresh ArrayList using IndividualUser's class loader.
 */
package tv.torridex.pclass.bean.auth;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IdentificateOrgExtra extends BaseObservable implements Parcelable {
    @Bindable
    public String logo;
    @Bindable
    public String orgName;
    @Bindable
    public String comName;
    @Bindable
    public String registCert;
    @Bindable
    public String orgId;
    @Bindable
    public String licenseId;
    /**
     * Held as one string rather than a list.
     */
    @Bindable
    public String licensePhotos;
    public List<IndividualUser> individualUser;

    public IdentificateOrgExtra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        dest.writeString(this.orgName);
        dest.writeString(this.comName);
        dest.writeString(this.registCert);
        dest.writeString(this.orgId);
        dest.writeString(this.licenseId);
        dest.writeString(this.licensePhotos);
        dest.writeList(this.individualUser);
    }

    protected IdentificateOrgExtra(Parcel in) {
        this.logo = in.readString();
        this.orgName = in.readString();
        this.comName = in.readString();
        this.registCert = in.readString();
        this.orgId = in.readString();
        this.licenseId = in.readString();
        this.licensePhotos = in.readString();
        // readList fills an existing list, so one is created first. A null list written on the
        // other side comes back as this empty list, because readList adds nothing for the null
        // marker.
        this.individualUser = new ArrayList<IndividualUser>();
        in.readList(this.individualUser, IndividualUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<IdentificateOrgExtra> CREATOR = new Parcelable.Creator<IdentificateOrgExtra>() {
        @Override
        public IdentificateOrgExtra createFromParcel(Parcel source) {
            return new IdentificateOrgExtra(source);
        }

        @Override
        public IdentificateOrgExtra[] newArray(int size) {
            return new IdentificateOrgExtra[size];
        }
    };
}

/*
 * Pairs a user value with a payType and carries the pair through a Parcel as two strings, written
 * and read in the same order. CREATOR rebuilds instances, including those in
 * IdentificateOrgExtra's user list.
 */
package tv.torridex.pclass.bean.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class IndividualUser implements Parcelable {

    public String user;
    public String payType;

    public IndividualUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user);
        dest.writeString(this.payType);
    }

    /**
     * Must read user and then payType, mirroring writeToParcel.
     */
    protected IndividualUser(Parcel in) {
        this.user = in.readString();
        this.payType = in.readString();
    }

    public static final Parcelable.Creator<IndividualUser> CREATOR = new Parcelable.Creator<IndividualUser>() {
        @Override
        public IndividualUser createFromParcel(Parcel source) {
            return new IndividualUser(source);
        }

        @Override
        public IndividualUser[] newArray(int size) {
            return new IndividualUser[size];
        }
    };
}

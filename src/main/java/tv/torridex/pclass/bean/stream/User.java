/*
 * Carries a user's profile, exposes some fields to data binding through @Bindable getters, and can
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, and CREATOR rebuilds the object from that order.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The owner of a stream (the anchor), or a user in a card's user list. id is the same value as
 * the signed-in UserInfo's uid; uuid is the user's key on the RTC channel.
 */
public class User extends BaseObservable implements Parcelable {
    private String id;
    private String uuid;
    private String displayName;
    private String avatarUrl;
    private String description;
    private String phone;
    private boolean isIdentified;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Whether the anchor passed identification.
     */
    @Bindable
    public boolean getIsIdentified() {
        return isIdentified;
    }

    /**
     * A no-argument constructor that Gson can use; every field starts as null or false.
     */
    public User() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping one, or adding one
     * on only one side, would shift every later value.
     */
    protected User(Parcel in) {
        id = in.readString();
        uuid = in.readString();
        displayName = in.readString();
        avatarUrl = in.readString();
        description = in.readString();
        phone = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isIdentified = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uuid);
        dest.writeString(displayName);
        dest.writeString(avatarUrl);
        dest.writeString(description);
        dest.writeString(phone);
        dest.writeByte(isIdentified ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static field to recreate Users and arrays of them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

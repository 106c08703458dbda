/*
 * One online viewer of a stream, as shown in a bindable, checkable list: user id, display name,
 * avatar URL and a local check flag. Setters store the value and then report a fixed property id
 * to callbacks kept in a private registry. Identity is the user id alone, so the same user
 * compares equal whatever their name, avatar or check state.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

public class StreamOnlineUserItem extends BaseObservable {
    /**
     * Gson fills uuid from the JSON key userid.
     */
    @SerializedName("userid")
    private String uuid;

    private String displayName;

    private String avatarUrl;


    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        notifyChange(39);
    }

    @Bindable
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        notifyChange(213);
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyChange(8);
    }

    /**
     * 选中标志
     */
    private transient boolean isChecked;

    /**
     * isChecked is transient, so Gson neither reads nor writes it; it starts false on each parsed
     * item, and only setIsChecked changes it.
     */
    @Bindable
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
        notifyChange(81);
    }

    /**
     * Transient keeps it out of serialization; notifyChange and addOnPropertyChangedCallback
     * recreate it lazily if it is null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null)
            propertyChangeRegistry = new PropertyChangeRegistry();
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null)
            propertyChangeRegistry = new PropertyChangeRegistry();
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    /**
     * Matches on uuid only, consistent with hashCode, so a list removal or set lookup still finds
     * a user after the check flag flips.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof StreamOnlineUserItem))
            return false;

        StreamOnlineUserItem item = (StreamOnlineUserItem) obj;

        return uuid != null ? uuid.equals(item.uuid) : item.uuid == null;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
}

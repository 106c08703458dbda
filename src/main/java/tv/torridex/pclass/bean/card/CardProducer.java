/*
 * Describes a card's producer, with names, avatar, phone, description and third-party entries, as
 * Gson maps it from JSON. It implements Observable by hand through a transient
 * PropertyChangeRegistry. setUsername, setDisplayName, setId, setAvatarUrl and setThirdpart store
 * the value and then notify callbacks with the property's generated id. setPhone and
 * setDescription instead return this for chaining and send no notification, even though their
 * getters are @Bindable.
 */
package tv.torridex.pclass.bean.card;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.torridex.pclass.bean.common.Thirdpart;

public class CardProducer implements Observable {

    /**
     * The JSON keys avatarurl and displayname are lower-case, unlike the field names, so Gson
     * needs these annotations to fill the fields.
     */
    @SerializedName("avatarurl")
    private String avatarUrl;
    private String id;
    private String username;

    private String description;
    @SerializedName("displayname")
    private String displayName;

    private List<Thirdpart> thirdpart;


    private String phone;

    /**
     * transient keeps the registry out of Gson; it holds the callbacks that notifyChange reaches.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
        notifyChange(212);
    }

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
        notifyChange(39);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
        notifyChange(67);
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String value) {
        this.avatarUrl = value;
        notifyChange(8);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    /**
     * Stores without notifying, so bound views are not told that the phone changed.
     */
    public CardProducer setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public CardProducer setDescription(String description) {
        this.description = description;
        return this;
    }


    @Bindable
    public List<Thirdpart> getThirdpart() {
        return thirdpart;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list are not signalled.
     */
    public void setThirdpart(List<Thirdpart> thirdpart) {
        this.thirdpart = thirdpart;
        notifyChange(187);
    }


    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Creates the registry if it is null before adding the callback.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    // propertyId is the data binding generated id of the changed property
    private void notifyChange(int propertyId) {
        // Notifying with no callbacks registered creates an empty registry and reaches nobody.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

}

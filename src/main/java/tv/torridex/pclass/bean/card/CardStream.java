/*
 * Describes the stream a card points to: title, urls, category, start time, price, and replay,
 * series and free-watch flags, as Gson maps them from JSON. It implements Observable by hand:
 * every setter except setStreamurl assigns the field and then calls notifyChange with the
 * property's generated id. The transient PropertyChangeRegistry passes that id to every registered
 * callback. The JSON key id fills streamId, and isreplay fills isReplay.
 */
package tv.torridex.pclass.bean.card;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

public class CardStream implements Observable {

    private String description;
    @SerializedName("id")
    private String streamId;
    private double watchedMinutes;
    private boolean isSeries;
    private boolean isFreeWatch;
    private String category;
    /**
     * Gson fills this from the key streamurl, spelled the same as the field.
     */
    private String streamurl;
    private double charge;
    private String resourceUrl;
    private String title;
    private String startTime;
    @SerializedName("isreplay")
    private boolean isReplay;

    /**
     * transient keeps the registry out of Gson's reading and writing.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
        notifyChange(193);
    }


    @Bindable
    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String value) {
        this.streamId = value;
        notifyChange(173);
    }

    @Bindable
    public String getStreamurl() {
        return streamurl;
    }

    /**
     * Returns this for chaining and sends no change notification, unlike the other setters here.
     */
    public CardStream setStreamurl(String streamUrl) {
        this.streamurl = streamUrl;
        return this;
    }

    @Bindable
    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String value) {
        this.resourceUrl = value;
        notifyChange(153);
    }

    @Bindable
    public double getWatchedMinutes() {
        return watchedMinutes;
    }

    /**
     * Assigns before notifying, so a callback that calls getWatchedMinutes sees the new value.
     */
    public void setWatchedMinutes(double value) {
        this.watchedMinutes = value;
        notifyChange(221);
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
        notifyChange(17);
    }

    /**
     * The getter is named getIsReplay, so data binding exposes the property as isReplay.
     */
    @Bindable
    public boolean getIsReplay() {
        return isReplay;
    }

    public void setIsReplay(boolean value) {
        this.isReplay = value;
        notifyChange(94);
    }

    @Bindable
    public boolean getIsSeries() {
        return isSeries;
    }

    public void setIsSeries(boolean value) {
        this.isSeries = value;
        notifyChange(95);
    }

    @Bindable
    public boolean getIsFreeWatch() {
        return isFreeWatch;
    }

    public void setIsFreeWatch(boolean value) {
        this.isFreeWatch = value;
        notifyChange(87);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
        notifyChange(36);
    }

    @Bindable
    public double getCharge() {
        return charge;
    }

    public void setCharge(double value) {
        this.charge = value;
        notifyChange(18);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String value) {
        this.startTime = value;
        notifyChange(162);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Creates the registry if it is null, so adding a callback never meets a null registry.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // There is nothing to remove when no registry exists.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    // propertyId is the data binding generated id of the changed property
    private void notifyChange(int propertyId) {
        // Notifying before any callback is added creates an empty registry and reaches nobody.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
}

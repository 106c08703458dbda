/*
 * Models a card record tied to a producer and a stream, with price, discount, usage counts and
 * timestamps, as Gson maps it from JSON. It implements Observable by hand: most setters store the
 * value and then call notifyChange with the property's generated id. The PropertyChangeRegistry
 * passes that id to every registered callback, so bound views refresh. setCharge and setQrUrl
 * store without notifying, and setCharge returns this for chaining.
 */
package tv.torridex.pclass.bean.card;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

public class CardItem implements Observable {

    private String description;
    /**
     * Several fields take JSON keys that differ from their names. Renaming an annotated field
     * leaves its JSON key unchanged, while renaming an unannotated field changes its key.
     */
    @SerializedName("expireTime")
    private String expiration;
    private double charge;
    @SerializedName("updatedat")
    private String updatedAt;
    @SerializedName("CreatedAt")
    private String createdAt;
    private boolean isSeries;
    private int discount;
    private boolean isAnchor;
    private double discountPercent;
    private CardProducer producer;
    private String status;
    private CardStream stream;
    private String id;
    private int total;
    @SerializedName("Used")
    private int used;
    @SerializedName("shareUrl")
    private String qrUrl;

    /**
     * transient keeps Gson from reading or writing the registry, which starts with no callbacks.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public double getCharge() {
        return charge;
    }

    /**
     * Returns this for chaining and sends no change event, so bound views are not told that the
     * charge changed.
     */
    public CardItem setCharge(double charge) {
        this.charge = charge;
        return this;
    }

    @Bindable
    public CardStream getStream() {
        return stream;
    }

    /**
     * Each setter assigns first and notifies second, so callbacks see the new value through the
     * getter.
     */
    public void setStream(CardStream value) {
        this.stream = value;
        notifyChange(169);
    }

    @Bindable
    public CardProducer getProducer() {
        return producer;
    }

    public void setProducer(CardProducer value) {
        this.producer = value;
        notifyChange(138);
    }

    @Bindable
    public int getTotal() {
        return total;
    }

    public void setTotal(int value) {
        this.total = value;
        notifyChange(196);
    }

    @Bindable
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int value) {
        this.discount = value;
        notifyChange(37);
    }

    @Bindable
    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double value) {
        this.discountPercent = value;
        notifyChange(38);
    }

    @Bindable
    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String value) {
        this.expiration = value;
        notifyChange(51);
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
    public boolean getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(boolean value) {
        this.isAnchor = value;
        notifyChange(79);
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
    public int getUsed() {
        return used;
    }

    public void setUsed(int value) {
        this.used = value;
        notifyChange(206);
    }

    @Bindable
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String value) {
        this.createdAt = value;
        notifyChange(33);
    }

    @Bindable
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String value) {
        this.updatedAt = value;
        notifyChange(203);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
        notifyChange(165);
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
        notifyChange(67);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Recreates the registry when it is null, so adding a callback never meets a null
        // registry.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing a callback when there is no registry does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    // propertyId is the data binding generated id of the changed property
    private void notifyChange(int propertyId) {
        // Uses the same null guard as adding, so notifying before any callback exists creates an
        // empty registry and reaches nobody.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

}

/*
 * Observable model for one recharge or payment record. Gson fills the fields from JSON, several
 * under different names. Each setter stores its value and then fires a fixed data-binding property
 * id through a private PropertyChangeRegistry, so bound views refresh. Callbacks register and
 * unregister on that same registry. equals and hashCode cover all twelve data fields and leave the
 * registry out, so records with the same data match whatever listeners they hold.
 */
package tv.torridex.pclass.bean.pay;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

public class RechargeRecordItem extends BaseObservable {
    /**
     * JSON "id" lands in user, and likewise payType in type, note in body, money in totalFee and
     * createdAt in tradeTime; renaming a Java field keeps parsing intact, changing a key string
     * breaks it.
     */
    @SerializedName("id")
    private String user;//账单id
    @SerializedName("payType")
    private String type;//交易方式
    @SerializedName("tradeType")
    private String tradeType;//收入或支出
    @SerializedName("subject")
    private String subject;//订单商品标题
    @SerializedName("note")
    private String body;//备注
    @SerializedName("displayName")
    private String displayName;//课程标题
    @SerializedName("status")
    private String status;
    @SerializedName("teamImgUrl")
    private String teamImgUrl;//班级头像
    @SerializedName("teamName")
    private String teamName;//班级名称
    @SerializedName("money")
    private double totalFee;
    @SerializedName("createdAt")
    private String tradeTime;
    @SerializedName("timeStamp")
    private String timeStamp;

    public RechargeRecordItem() {
    }

    @Bindable
    public String getUser() {
        return user;
    }

    /**
     * Each setter stores first and then notifies, so a callback that reads the getter sees the new
     * value; Gson writes fields directly, so parsing fires none of these notifications.
     */
    public void setUser(String user) {
        this.user = user;
        notifyChange(207);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyChange(201);
    }

    @Bindable
    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
        notifyChange(199);
    }

    @Bindable
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        notifyChange(177);
    }

    @Bindable
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
        notifyChange(13);
    }

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        notifyChange(39);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyChange(165);
    }

    @Bindable
    public String getTeamImgUrl() {
        return teamImgUrl;
    }

    public void setTeamImgUrl(String teamImgUrl) {
        this.teamImgUrl = teamImgUrl;
        notifyChange(184);
    }

    @Bindable
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        notifyChange(185);
    }

    @Bindable
    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
        notifyChange(197);
    }

    @Bindable
    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
        notifyChange(198);
    }

    @Bindable
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        notifyChange(191);
    }

    /**
     * Transient, so Gson neither reads nor writes it; notifyChange and
     * addOnPropertyChangedCallback still recreate it when null, covering an instance built without
     * running field initializers.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    // propertyId is the generated data binding id of the changed property
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * Overridden so callbacks go into this class's own registry, the one notifyChange fires,
     * instead of the superclass's.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // A null registry means nothing was ever added, so there is nothing to remove and none is
        // created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    /**
     * Fields are compared in a fixed order with null-safe checks: two nulls count as equal, null
     * against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RechargeRecordItem)) return false;

        RechargeRecordItem item = (RechargeRecordItem) o;

        // Double.compare instead of == treats NaN as equal to NaN and 0.0 as unequal to -0.0,
        // matching the bit-based hash below.
        if (Double.compare(item.totalFee, totalFee) != 0) return false;
        if (user != null ? !user.equals(item.user) : item.user != null) return false;
        if (type != null ? !type.equals(item.type) : item.type != null) return false;
        if (tradeType != null ? !tradeType.equals(item.tradeType) : item.tradeType != null)
            return false;
        if (subject != null ? !subject.equals(item.subject) : item.subject != null) return false;
        if (body != null ? !body.equals(item.body) : item.body != null) return false;
        if (displayName != null ? !displayName.equals(item.displayName) : item.displayName != null)
            return false;
        if (status != null ? !status.equals(item.status) : item.status != null) return false;
        if (teamImgUrl != null ? !teamImgUrl.equals(item.teamImgUrl) : item.teamImgUrl != null)
            return false;
        if (teamName != null ? !teamName.equals(item.teamName) : item.teamName != null)
            return false;
        if (tradeTime != null ? !tradeTime.equals(item.tradeTime) : item.tradeTime != null)
            return false;
        return timeStamp != null ? timeStamp.equals(item.timeStamp) : item.timeStamp == null;
    }

    /**
     * Combines the same twelve fields with the multiply-by-31 scheme, each null string adding 0,
     * so records that are equal hash equally.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = user != null ? user.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (tradeType != null ? tradeType.hashCode() : 0);
        result = 31 * result + (subject != null ? subject.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (teamImgUrl != null ? teamImgUrl.hashCode() : 0);
        result = 31 * result + (teamName != null ? teamName.hashCode() : 0);
        // Folds the double into an int by XORing the high and low halves of its bits: 0.0 gives 0,
        // while -0.0 has bits 0x8000000000000000, so the XOR leaves 0x80000000 in the low half and
        // the cast yields Integer.MIN_VALUE.
        temp = Double.doubleToLongBits(totalFee);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (tradeTime != null ? tradeTime.hashCode() : 0);
        result = 31 * result + (timeStamp != null ? timeStamp.hashCode() : 0);
        return result;
    }
}

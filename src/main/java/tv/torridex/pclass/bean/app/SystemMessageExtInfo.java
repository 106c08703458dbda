/*
 * Observable holder for a system message's extra fields, implementing Observable directly with its
 * own PropertyChangeRegistry. Each setter stores its value and then notifies one fixed property
 * id, so bound views refresh only that field. The registry is transient and rebuilt on demand. The
 * methods that touch it are synchronized on this object, so adding, removing and notifying do not
 * interleave.
 */
package tv.torridex.pclass.bean.app;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

/**
 * 系统消息扩展信息
 */
public class SystemMessageExtInfo implements Observable {
    /**
     * status : accept
     * identificate : teacher
     * expire : 表示过期
     */

    private String payType;
    private String identificate;
    private String expire;
    private String opStatus;

    @Bindable
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
        // The id must stay the one the binding listens on for this property; the other setters
        // follow the same pattern with their own ids.
        notifyChange(133);
    }

    @Bindable
    public String getIdentificate() {
        return identificate;
    }

    public void setIdentificate(String identificate) {
        this.identificate = identificate;
        notifyChange(68);
    }

    @Bindable
    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
        notifyChange(52);
    }

    @Bindable
    public String getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(String opStatus) {
        this.opStatus = opStatus;
        notifyChange(119);
    }

    /**
     * Transient, so serializers skip it; the null checks below rebuild it when an instance was
     * created without running this initializer.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // Removing when no registry exists does nothing rather than creating one.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }
}

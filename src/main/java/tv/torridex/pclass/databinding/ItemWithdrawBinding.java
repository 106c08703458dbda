/*
 * Binds a withdrawal list row to a WithdrawItemsBean and shows its hour, money, createdAt and name
 * fields in four text views. The constructor reserves one observed slot, and setWithdraw registers
 * the bean in slot 0 through updateRegistration. Change notifications from the bean then reach
 * onFieldChange, which marks the row dirty so that executeBindings runs again. executeBindings
 * snapshots and clears the dirty bits under the object lock, reads the bean's fields directly, and
 * writes all four texts whenever the bean or the invalidate bit is dirty.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.WithdrawItemsBean;

public class ItemWithdrawBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView tvDataTime;
    @NonNull
    public final android.widget.TextView tvTime;
    // variables
    @Nullable
    private WithdrawItemsBean mWithdraw;

    public ItemWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, reserves observed slot 0 for the bean registered in setWithdraw.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so all five slots are located through their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDataTime = (android.widget.TextView) bindings[2];
        this.tvDataTime.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L lies inside the 0x3L mask, so a full invalidation rewrites all four
                // texts even if no bean was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 223 is accepted, and the same id is passed to notifyPropertyChanged; other ids
        // return false, and a value of the wrong type throws ClassCastException.
        if (223 == variableId) {
            setWithdraw((WithdrawItemsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWithdraw(@Nullable WithdrawItemsBean Withdraw) {
        // Registering first moves the observed slot from any previous bean to the new one, so
        // changes reported by a replaced bean no longer mark this row dirty; a null bean leaves
        // the slot with nothing to observe.
        updateRegistration(0, Withdraw);
        this.mWithdraw = Withdraw;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Nullable
    public WithdrawItemsBean getWithdraw() {
        return mWithdraw;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every notification that reaches this
                // method comes from the current bean.
                return onChangeWithdraw((WithdrawItemsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdraw(WithdrawItemsBean Withdraw, int fieldId) {
        switch (fieldId) {
            // any property of the bean changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset in one locked step, so a change reported while the texts are
            // written sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String withdrawHour = null;
        tv.torridex.pclass.bean.contest.WithdrawItemsBean withdraw = mWithdraw;
        java.lang.String withdrawCreatedAt = null;
        java.lang.String stringValueOfWithdrawMoney = null;
        java.lang.String withdrawName = null;
        java.lang.String withdrawMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four locals stay null, and the text views receive null
                // except the money view.
                if (withdraw != null) {
                    // read withdraw.hour
                    withdrawHour = withdraw.hour;
                    // read withdraw.money
                    withdrawMoney = withdraw.money;
                    // read withdraw.name
                    withdrawName = withdraw.name;
                    // read withdraw.createdAt
                    withdrawCreatedAt = withdraw.createdAt;
                }


                // read String.valueOf(withdraw.money)
                stringValueOfWithdrawMoney = java.lang.String.valueOf(withdrawMoney);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Slot mapping: mboundView3 shows hour, mboundView4 money, tvDataTime createdAt
                // and tvTime name; all four are written together under one mask.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, withdrawHour);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfWithdrawMoney);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataTime, withdrawCreatedAt);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, withdrawName);
        }
    }

    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.item_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_withdraw, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, otherwise a RuntimeException is thrown
        // before a binding is built.
        if (!"layout/item_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWithdrawBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdraw
        flag 1 (0x2L): null
    flag mapping end*/
}

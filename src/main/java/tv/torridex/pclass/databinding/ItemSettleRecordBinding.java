/*
 * Fills one settlement-record row from a SettleRewordItem, showing the amount with two decimals in
 * mboundView1 and a prefixed creation time in itemTime. setReword and the observer callback only
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits under the lock and updates only the views whose masks are hit. One observer slot watches
 * the current item, and the static helpers build the binding after checking the root view's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.rewords.SettleRewordItem;
import tv.torridex.player.ratio.RatioFrameLayout;

public class ItemSettleRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no bindings, placing card_detail at index 3 and origin_cover
     * at index 4, where the constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_detail, 3);
        sViewsWithIds.put(R.id.origin_cover, 4);
    }

    @NonNull
    public final LinearLayout cardDetail;
    @NonNull
    public final TextView itemTime;
    @NonNull
    public final ConstraintLayout originCover;
    @NonNull
    private final RatioFrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits: 0x1 new item, 0x2 money, 0x4 creation time, 0x8 full refresh. The value -1 keeps
     * everything dirty until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SettleRewordItem mReword;

    public ItemSettleRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 reserves the single observer slot, used for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // cardDetail and originCover carry no binding, so their tags are not touched here.
        this.cardDetail = (LinearLayout) bindings[3];
        this.itemTime = (TextView) bindings[2];
        this.itemTime.setTag(null);
        this.mboundView0 = (RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.originCover = (ConstraintLayout) bindings[4];
        setRootTag(root);
        // Starts a full first pass so both texts are set even before setReword is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 156 is accepted; any other id returns false.
            case 156:
                setReword((SettleRewordItem) variable);
                return true;
        }
        return false;
    }

    public void setReword(@Nullable SettleRewordItem SettleReword) {
        // Moves observer slot 0 to the new item before storing it, so that item's field changes
        // reach onChangeReword.
        updateRegistration(0, SettleReword);
        this.mReword = SettleReword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    public SettleRewordItem getReword() {
        return mReword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReword((SettleRewordItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReword(SettleRewordItem SettleReword, int fieldId) {
        // fieldId 0 counts as a new item. 114 raises 0x2, found only in the money mask 0xb, and 33
        // raises 0x4, found only in the time mask 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock lets changes during this pass raise new bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double rewordMoney = 0.0;
        tv.torridex.pclass.bean.rewords.SettleRewordItem reword = mReword;
        java.lang.String rewordCreatedAt = null;
        java.lang.String itemTimeText = null;
        java.lang.String rewordMoneyFormatted = null;

        // 0xf is the union of both masks; each inner mask is its own bit plus 0x1 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                // With no item, createdAt stays null before it is joined to the label.
                if (reword != null) {
                    // read reword.createdAt
                    rewordCreatedAt = reword.createdAt;
                }

                // prefix label followed by the creation time
                itemTimeText = "\u63d0\u73b0\u65f6\u95f4\uff1a" + rewordCreatedAt;
            }
            if ((dirtyFlags & 0xbL) != 0) {

                // With no item, rewordMoney stays 0.0 and formats as 0.00. A value of 12.5 becomes
                // 12.50, with the decimal separator taken from the default locale that
                // String.format uses.
                if (reword != null) {
                    // read reword.money
                    rewordMoney = reword.money;
                }

                // read String.format("%.2f", reword.money)
                rewordMoneyFormatted = String.format("%.2f", rewordMoney);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // itemTime changes only for bits 0x4, 0x1 or 0x8.
            TextViewBindingAdapter.setText(this.itemTime, itemTimeText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // mboundView1 changes only for bits 0x2, 0x1 or 0x8, so a time-only change leaves the
            // amount as it is.
            TextViewBindingAdapter.setText(this.mboundView1, rewordMoneyFormatted);
        }
    }

    @NonNull
    public static ItemSettleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with R.layout.item_settle_record and an optional parent and
        // attach flag.
        return (ItemSettleRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_settle_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSettleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_settle_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSettleRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettleRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not mark item_settle_record is rejected before construction.
        if (!"layout/item_settle_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettleRecordBinding(bindingComponent, view);
    }
}

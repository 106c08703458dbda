/*
 * Shows one online audience member as a circular portrait and a display name, plus a check box and
 * an indicator image driven by a separate checked flag. The audience object is observed rather
 * than copied: setAudience registers it in observable slot 0, and the property changes it reports
 * come back through onFieldChange, which maps each field id to a dirty bit. executeBindings then
 * reads and clears the bits, re-reads the portrait URL and name only for the bits that are set,
 * and updates just the matching views. The inflate and bind factories construct the binding, which
 * maps five views and invalidates everything for a first full pass.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamOnlineUserItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemLiveAudienceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CheckBox mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private boolean mChecked;
    @Nullable
    private StreamOnlineUserItem mAudience;
    /**
     * Bits are 0x1 whole audience, 0x2 checked, 0x4 audience field 8 (portrait), 0x8 audience
     * field 39 (name) and 0x10 invalidate all.
     */
    private long mDirtyFlags = -1L;

    public ItemLiveAudienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setAudience fills as index 0.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            case 22:
                // The Boolean is unboxed into setChecked, so passing null for this id throws a
                // NullPointerException.
                setChecked((Boolean) variable);
                return true;
            case 5:
                setAudience((StreamOnlineUserItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public boolean getChecked() {
        return mChecked;
    }

    public void setAudience(@Nullable StreamOnlineUserItem Audience) {
        // Registration comes before the field write. It moves the change listener from any earlier
        // audience to this one, or drops it when Audience is null, so later changes to the old
        // object no longer mark this binding dirty.
        updateRegistration(0, Audience);
        this.mAudience = Audience;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public StreamOnlineUserItem getAudience() {
        return mAudience;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers, so any other local id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeAudience((StreamOnlineUserItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAudience(StreamOnlineUserItem audience, int fieldId) {
        // Field id 0 marks the whole object (0x1), which reaches both the portrait and the name.
        // Id 39 affects only the name (0x8, in mask 0x19), and id 8 only the portrait (0x4, in
        // mask 0x15). Any other id returns false and the views stay as they are. Returning true
        // only records the change, and the base class then schedules the rebind.
        switch (fieldId) {
            case 39:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 8:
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean checked = mChecked;
        final StreamOnlineUserItem audience = mAudience;
        Drawable audiencePortraitMboundView3AndroidDrawableButtonCheck03YesMboundView3AndroidDrawableButtonCheck03NoDrawableButtonCheck03Yes = null;
        String audiencePortrait = null;
        String audienceName = null;

        // 0x12 is the checked bit 0x2 plus the invalidate bit 0x10. The drawable is chosen only
        // then, so an audience-only change leaves the indicator as it is.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // When unchecked, the background of mboundView3 shows the unchecked drawable.
            audiencePortraitMboundView3AndroidDrawableButtonCheck03YesMboundView3AndroidDrawableButtonCheck03NoDrawableButtonCheck03Yes = checked ? getDrawableFromResource(mboundView3, R.drawable.button_check03_yes) : getDrawableFromResource(mboundView3, R.drawable.button_check03_no);
        }
        // 0x1d combines every bit that can change an audience-derived value (0x1, 0x4, 0x8, 0x10),
        // so this block is skipped when only the checked flag changed.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: a change reported for field 39 leaves the flags at 0x8. Since 0x8 & 0x15 =
            // 0 the portrait is not re-read, but 0x8 & 0x19 = 0x8, so the name is.
            if (((dirtyFlags & 0x15L) != 0)) {
                // With a null audience, both values stay null and the image and text views are
                // bound to null.
                if (audience != null) {
                    audiencePortrait = audience.getAvatarUrl();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if (audience != null) {
                    audienceName = audience.getDisplayName();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Receives the portrait URL, which may be null, together with the img_original_handpic
            // resource and the transformation from TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.mboundView1, audiencePortrait, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The check box and the indicator background both depend only on checked, so they are
            // refreshed together under one test.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, checked);
            ViewBindingAdapter.setBackground(this.mboundView3, audiencePortraitMboundView3AndroidDrawableButtonCheck03YesMboundView3AndroidDrawableButtonCheck03NoDrawableButtonCheck03Yes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, audienceName);
        }
    }

    @NonNull
    public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLiveAudienceBinding) DataBindingUtil.<ItemLiveAudienceBinding>inflate(inflater, R.layout.item_live_audience, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_live_audience, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLiveAudienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveAudienceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, null included, with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_live_audience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveAudienceBinding(bindingComponent, view);
    }

}

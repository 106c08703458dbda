/*
 * Binds one StreamAudienceItem to a container holding an avatar image and a name text view.
 * setAudience registers the item as the observed object in slot 0. Both replacing the item and
 * property changes it reports then set dirty bits, and onChangeAudience narrows a change to the
 * one view it affects. executeBindings snapshots and clears those bits under the lock, reads
 * avatarUrl and displayName through getters, and updates the matching views. Static inflate and
 * bind methods create instances for item_audience.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamAudienceItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;

public class ItemAudienceBinding  extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView avatar;
    @NonNull
    private final android.widget.TextView nameText;
    @Nullable
    private StreamAudienceItem mAudience;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8, which both
     * view masks include, so the first pass writes the avatar and the name.
     */
    private long mDirtyFlags = -1L;

    public ItemAudienceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-object slot, which setAudience fills at index 0.
        super(bindingComponent, root, 1);
        // Collects the three views of the layout by index, with 0 as the root container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = ((android.widget.LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.avatar = ((android.widget.ImageView) bindings[1]);
        this.avatar.setTag(null);
        this.nameText = ((android.widget.TextView) bindings[2]);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches both 0xb and 0xd.
                mDirtyFlags = 0x8L;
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
        // variable id of "audience"
        if (5 == variableId) {
            // Any other id returns false and leaves the binding unchanged.
            setAudience((StreamAudienceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudience(@Nullable StreamAudienceItem Audience) {
        // Registering first moves the change listener from the old item to the new one, or drops
        // it when the new one is null, before the field is replaced.
        updateRegistration(0, Audience);
        this.mAudience = Audience;
        synchronized(this) {
            // 0x1 belongs to both view masks, so a new audience refreshes the avatar and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public StreamAudienceItem getAudience() {
        return mAudience;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAudience((StreamAudienceItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a reported field id into one dirty bit: 0 for all properties sets 0x1, which touches
     * both views, while 8 and 39 touch only the avatar or only the name. An unknown id returns
     * false with the flags untouched.
     */
    private boolean onChangeAudience(StreamAudienceItem Audience, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // avatarUrl
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // displayName
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together, so a change arriving during the pass sets a new
        // bit instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audienceAvatarUrl = null;
        // Read once so both views in this pass use the same item.
        tv.torridex.pclass.bean.stream.StreamAudienceItem audience = mAudience;
        java.lang.String audienceDisplayName = null;

        // 0xf covers all four bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8, 0x2 and 0x1 combined. Example: an avatarUrl change sets 0x2, which
            // reloads the avatar, while 0x2 & 0xd is 0, so the name is left alone.
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null audience both values stay null, so the image loader gets a null URL
                // and the name text is cleared.
                if (audience != null) {
                    // read audience.avatarUrl
                    audienceAvatarUrl = audience.getAvatarUrl();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (audience != null) {
                    // read audience.displayName
                    audienceDisplayName = audience.getDisplayName();
                }
            }
        }
        // Same masks as the reads, so a view is never written with a local that this pass left
        // null.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindings.loadImage(this.avatar, audienceAvatarUrl, R.drawable.img_original_handpic, tv.torridex.pclass.common.manager.TransformationManagers.cicle()
                    );
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, audienceDisplayName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): audience.all
        flag 1 (0x2L): audience.avatarUrl
        flag 2 (0x4L): audience.displayName
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAudienceBinding>inflate(inflater, R.layout.item_audience, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_audience, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAudienceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudienceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the item_audience tag, including an untagged one, throws a
        // RuntimeException instead of being bound.
        if (!"layout/item_audience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAudienceBinding(bindingComponent, view);
    }
}

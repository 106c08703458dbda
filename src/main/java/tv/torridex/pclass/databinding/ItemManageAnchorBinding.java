/*
 * Binds one AnchorItem to a swipeable list row, showing its avatar, display name and tags as a
 * "#"-prefixed line, with change and remove buttons in the right-hand menu. setAnchor stores the
 * item and registers it as observable field 0. Changes from the item arrive through onFieldChange
 * and onChangeAnchor, which set bits in mDirtyFlags and request a rebind. executeBindings then
 * reads and clears those bits under the object lock and updates only the views whose bits were
 * set. The static inflate and bind methods build an instance only for a root view tagged with this
 * layout's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemManageAnchorBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4–8 of the array mapBindings returns. These views are found by id
        // and take no bound value, while slots 0–3 are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smContentView, 4);
        sViewsWithIds.put(R.id.benifit, 5);
        sViewsWithIds.put(R.id.smMenuViewRight, 6);
        sViewsWithIds.put(R.id.btnChange, 7);
        sViewsWithIds.put(R.id.btnRemove, 8);
    }
    // views
    @NonNull
    public final TextView anchorName;
    @NonNull
    public final TextView anchorTags;
    @NonNull
    public final TextView benifit;
    @NonNull
    public final TextView btnChange;
    @NonNull
    public final TextView btnRemove;
    /**
     * The avatar image has no id, so it is kept private and reached only through its tag slot 1.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final LinearLayout smContentView;
    @NonNull
    public final LinearLayout smMenuViewRight;
    @NonNull
    public final SwipeHorizontalMenuLayout swipeLayout;
    // variables
    @Nullable
    private AnchorItem mAnchor;

    /**
     * Local field 0 is the anchor registered in setAnchor. Any other local id returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnchor((AnchorItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field-change id from the anchor into a dirty bit: 0 (the whole object) gives 0x1, 8
     * gives 0x2 and 39 gives 0x4. Any other id returns false and leaves the views as they are, so
     * the tags line is redrawn only when bit 0x1 or 0x8 is set.
     */
    private boolean onChangeAnchor(AnchorItem Anchor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes 1 as the number of observable field slots, which matches the single local field 0
     * used for the anchor. It clears the layout tags of the four tagged views once they are
     * mapped, then schedules the first full bind.
     */
    public ItemManageAnchorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.anchorName = (TextView) bindings[2];
        this.anchorName.setTag(null);
        this.anchorTags = (TextView) bindings[3];
        this.anchorTags.setTag(null);
        this.benifit = (TextView) bindings[5];
        this.btnChange = (TextView) bindings[7];
        this.btnRemove = (TextView) bindings[8];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.smContentView = (LinearLayout) bindings[4];
        this.smMenuViewRight = (LinearLayout) bindings[6];
        this.swipeLayout = (SwipeHorizontalMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings, so setting only this bit makes all three
     * view updates run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 3 is accepted. Any other id returns false, so a caller can tell the variable does
     * not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setAnchor((AnchorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener to the new anchor before the field is replaced,
     * so later field changes from this object reach onFieldChange as local field 0. A null anchor
     * clears all three views on the next bind.
     */
    public void setAnchor(@Nullable AnchorItem Anchor) {
        updateRegistration(0, Anchor);
        this.mAnchor = Anchor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AnchorItem getAnchor() {
        return mAnchor;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String anchorTagsText = null;
        String anchorToString = null;
        String anchorAvatarUrl = null;
        String anchorDisplayName = null;
        AnchorItem anchor = mAnchor;
        List anchorTags = null;
        boolean isNotNullAnchorTags = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb is 0x1, 0x2 and 0x8, so the avatar is refreshed on a whole-object change, an
                // avatarUrl change or a full invalidate.
                if ((dirtyFlags & 0xbL) != 0) {
                    anchorAvatarUrl = anchor != null ? anchor.avatarUrl : null;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        // Anchor.tags
                        anchorTags = anchor != null ? anchor.tags : null;
                        isNotNullAnchorTags = (anchorTags != null);
                            if (isNotNullAnchorTags) {
                                    // 0x20 marks that tags are present, so the join below runs
                                    // only for a non-null list.
                                    dirtyFlags |= 0x20L;
                                } else {
                                    dirtyFlags |= 0x10L;
                                }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    anchorDisplayName = anchor != null ? anchor.displayName : null;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // For example, tags ["math", "art"] give "# math  # art". An empty list joins to "",
            // which gives "# ".
            anchorToString = "# " + TextUtils.join("  # ", anchorTags);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // tags == null shows only the leading marker
            anchorTagsText = isNotNullAnchorTags ? anchorToString : "# ";
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.anchorName, anchorDisplayName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.anchorTags, anchorTagsText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null or failed URL still leaves the image with img_default_avatar, which
            // ImageViewBindings.loadImage receives together with the transformation from
            // TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.mboundView1, anchorAvatarUrl, R.drawable.img_default_avatar, TransformationManagers.cicle());
        }
    }
    @NonNull
    public static ItemManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemManageAnchorBinding)DataBindingUtil.<ItemManageAnchorBinding>inflate(inflater, R.layout.item_manage_anchor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemManageAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_manage_anchor, null, false), bindingComponent);
    }
    @NonNull
    public static ItemManageAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManageAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's root tag is rejected with a RuntimeException
        // rather than mapped wrongly.
        if (!"layout/item_manage_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManageAnchorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anchor
        flag 1 (0x2L): anchor.avatarUrl
        flag 2 (0x4L): anchor.displayName
        flag 3 (0x8L): null
    flag mapping end*/
}

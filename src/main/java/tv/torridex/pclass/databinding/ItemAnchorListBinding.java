/*
 * Binds one AnchorItem to a row made of an avatar image and four text views, and rewrites only the
 * views whose inputs changed. Setters and property-change callbacks record each change as a bit in
 * mDirtyFlags under a lock, then request a rebind. executeBindings later snapshots and clears
 * those bits and updates each view whose mask overlaps the snapshot. The static inflate and bind
 * methods build instances either by inflating item_anchor_list or from an existing view whose tag
 * names that layout.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;

/**
 * The constructor looks up each view once and keeps it in a final field; after that only mAnchor
 * and mDirtyFlags change.
 */
public class ItemAnchorListBinding  extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout item;
    @NonNull
    private final android.widget.ImageView avatar;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView courseText;
    @NonNull
    private final android.widget.TextView studentText;
    @NonNull
    private final android.widget.TextView incomeText;
    @Nullable
    private tv.torridex.pclass.bean.user.AnchorItem mAnchor;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x40, the bit that
     * every view mask in executeBindings includes, so the first pass fills all five views.
     */
    private long mDirtyFlags = -1L;

    public ItemAnchorListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-object slot. setAnchor fills slot 0 through
        // updateRegistration, and onFieldChange receives that same index.
        super(bindingComponent, root, 1);
        // mapBindings collects the six views of the layout by index, with 0 as the root row. Both
        // static tables are null because the layout has no includes and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.item = ((android.widget.LinearLayout) bindings[0]);
        this.item.setTag(null);
        this.avatar = ((android.widget.ImageView) bindings[1]);
        this.avatar.setTag(null);
        this.nameText = ((android.widget.TextView) bindings[2]);
        this.nameText.setTag(null);
        this.courseText = ((android.widget.TextView) bindings[3]);
        this.courseText.setTag(null);
        this.studentText = ((android.widget.TextView) bindings[4]);
        this.studentText.setTag(null);
        this.incomeText = ((android.widget.TextView) bindings[5]);
        this.incomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x40 alone matches every view mask, so a full refresh
        // needs no per-field bits.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 from invalidateAll, means executeBindings still has
            // work; only that method clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "anchor"
        if (3 == variableId) {
            setAnchor((tv.torridex.pclass.bean.user.AnchorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnchor(@Nullable tv.torridex.pclass.bean.user.AnchorItem Anchor) {
        // Registration comes before the assignment, so the listener moves from the previous
        // AnchorItem to the new one, or is dropped when the new one is null. Later field changes
        // on the new item reach onFieldChange with local id 0.
        updateRegistration(0, Anchor);
        this.mAnchor = Anchor;
        synchronized(this) {
            // Bit 0x1 is in all five view masks, so replacing the anchor refreshes every view. The
            // change is then announced under id 3, the same id that setVariable accepts, and a
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.user.AnchorItem getAnchor() {
        return mAnchor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the anchor, is observed; any other slot returns false, which reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAnchor((tv.torridex.pclass.bean.user.AnchorItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a field id from the observed anchor to one dirty bit, so only the view that reads that
     * field is rebuilt. Id 0 sets 0x1, which every view mask includes. An unknown id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeAnchor(tv.torridex.pclass.bean.user.AnchorItem Anchor, int fieldId) {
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
        // streamCount
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // subscribeCount
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // incomeMoney
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. A change that arrives while the views
        // are being set lands in a fresh bit and triggers its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentTextGetSubscribeCount = null;
        java.lang.String courseTextGetStreamCount = null;
        java.lang.String avatarGetAvatarUrl = null;
        java.lang.String nameTextGetDisplayName = null;
        java.lang.String incomeTextJavaLangStringValueOfMAnchorIncomeMoney = null;
        // Read once into a local so that every view in this pass sees the same anchor, even if
        // setAnchor runs meanwhile.
        tv.torridex.pclass.bean.user.AnchorItem anchor = mAnchor;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a streamCount change sets 0x8, and 0x8 & 0x49 is nonzero, so the course
            // text is rebuilt, while a displayName-only change (0x4) skips it. With a null anchor
            // the count shows as 0 after the fixed label prefix.
            if((dirtyFlags & 0x49L) != 0) {
                // read ("课程：") + (anchor.streamCount)
                courseTextGetStreamCount = ("课程：") + (anchor != null ? anchor.streamCount : 0);
            }
            if((dirtyFlags & 0x43L) != 0) {
                // With a null anchor the URL stays null, and loadImage receives null.
                if(anchor != null) {
                    // read anchor.avatarUrl
                    avatarGetAvatarUrl = anchor.avatarUrl;
                }
            }
            if((dirtyFlags & 0x45L) != 0) {
                if(anchor != null) {
                    // read anchor.displayName
                    nameTextGetDisplayName = anchor.displayName;
                }
            }
            // Formats with two decimals: incomeMoney 3.5 gives 3.50 after the label prefix, and a
            // null anchor formats 0.0 as 0.00. String.format uses the default locale, so the
            // decimal separator follows that locale.
            if((dirtyFlags & 0x61L) != 0) {
                // read ("收益：") + (java.lang.String.format(("%.2f"), anchor.incomeMoney))
                incomeTextJavaLangStringValueOfMAnchorIncomeMoney = ("收益：") + (String.format(("%.2f"), Double.valueOf(anchor != null ? anchor.incomeMoney : 0.0)));
            }
            if((dirtyFlags & 0x51L) != 0) {
                // read ("学员：") + (anchor.subscribeCount)
                studentTextGetSubscribeCount = ("学员：") + (anchor != null ? anchor.subscribeCount : 0);
            }
        }
        // Uses the same mask as the matching read above, so a view is written only in a pass where
        // its value was recomputed. Otherwise the local would still be null and would blank the
        // view.
        if ((dirtyFlags & 0x43L) != 0) {
            ImageViewBindings.loadImage(this.avatar, avatarGetAvatarUrl, R.drawable.img_original_teampic, tv.torridex.pclass.common.manager.TransformationManagers.cicle()
                    );
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextGetDisplayName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.courseText, courseTextGetStreamCount);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.studentText, studentTextGetSubscribeCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, incomeTextJavaLangStringValueOfMAnchorIncomeMoney);
        }
    }
    /* flag mapping
        flag 0 (0x1L): anchor.all
        flag 1 (0x2L): anchor.avatarUrl
        flag 2 (0x4L): anchor.displayName
        flag 3 (0x8L): anchor.streamCount
        flag 4 (0x10L): anchor.subscribeCount
        flag 5 (0x20L): anchor.incomeMoney
        flag 6 (0x40L): null
    flag mapping end*/
    @NonNull
    public static ItemAnchorListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates item_anchor_list into root and
        // returns the binding it creates.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnchorListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAnchorListBinding>inflate(inflater, R.layout.item_anchor_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAnchorListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnchorListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check on the root applies.
        return bind(inflater.inflate(R.layout.item_anchor_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAnchorListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnchorListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from item_anchor_list carries this tag. Any other view, including
        // one with no tag, throws a RuntimeException instead of being bound to the wrong layout.
        if (!"layout/item_anchor_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAnchorListBinding(bindingComponent, view);
    }
}

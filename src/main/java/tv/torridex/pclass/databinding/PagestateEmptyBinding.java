/*
 * Binds the empty-page layout by holding a nullable message string and a visibility flag, and
 * recording which of them changed in a bit mask. Setters and invalidateAll set bits under the
 * object lock and call requestRebind. executeBindings then snapshots and clears the mask and
 * applies only the changed values: it shows or hides the root RelativeLayout and sets the message
 * text. Instances come from the static inflate overloads, or from bind on a view already inflated
 * from pagestate_empty that still carries that layout's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class PagestateEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_icon, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    public final ImageView emptyIcon;
    public final TextView tvMsgEmpty;
    private String mContent;
    private boolean mVisible;
    /**
     * Bit 1 marks content, bit 2 marks visible and bit 4 asks for a full refresh; zero means the
     * views already match the fields.
     */
    private long mDirtyFlags;

    public PagestateEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Uses three slots: 0 is the root, 1 is the message text and 2 is the icon found by its
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyIcon = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on each bound view once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.tvMsgEmpty = (TextView) bindings[1];
        this.tvMsgEmpty.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value with bit 4 alone, so the first executeBindings pass writes
        // both the visibility and the text.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, because bit 4 already passes both masks in
            // executeBindings, so any other pending bits would add nothing.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes id 29 to setContent and id 217 to setVisible; any other id returns false and changes
     * nothing. A null or non-Boolean value for 217 fails on the cast or the unboxing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            this.setContent((String) variable);
        } else if (217 == variableId) {
            this.setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized (this) {
            // Sets the bit under the lock because executeBindings reads and clears the mask in one
            // locked step; a setter that lands after that snapshot keeps its bit for the next
            // pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return this.mContent;
    }

    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(217);
        super.requestRebind();
    }

    public boolean getVisible() {
        return this.mVisible;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String content = this.mContent;
        boolean visible = this.mVisible;
        int androidVisibilityMboundView0VisibleVISIVISI = 0;
        // Mask 6 means visible or full refresh. For example, setVisible(false) alone leaves the
        // mask at 2: 2 & 6 is nonzero, so the root becomes GONE, while 2 & 5 is zero, so the text
        // is not rewritten.
        if ((dirtyFlags & 6L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (visible) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            androidVisibilityMboundView0VisibleVISIVISI = visible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView0.setVisibility(androidVisibilityMboundView0VisibleVISIVISI);
        }

        // Mask 5 means content or full refresh; a null content is handed to
        // TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMsgEmpty, content);
        }
    }

    @NonNull
    public static PagestateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PagestateEmptyBinding) DataBindingUtil.<PagestateEmptyBinding>inflate(inflater, R.layout.pagestate_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagestateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.pagestate_empty, null, false), bindingComponent);
    }

    @NonNull
    public static PagestateEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from pagestate_empty, because the slot casts in the
        // constructor assume that layout's structure.
        if (!"layout/pagestate_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PagestateEmptyBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, because the constructor registers zero observed fields.
        return false;
    }
}

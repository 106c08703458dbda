/*
 * Binds the loading-page layout, where a single visible flag decides whether the root
 * RelativeLayout is shown or gone. setVisible stores the flag, sets a dirty bit under the object
 * lock and requests a rebind. executeBindings reads and clears the bits in one locked step, then
 * applies VISIBLE or GONE when either the flag bit or the full-refresh bit is set. The progress
 * indicator is exposed only by id, and nothing is bound to it.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wang.avi.AVLoadingIndicatorView;

import tv.torridex.pclass.R;

public class PagestateLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressbar, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    public final AVLoadingIndicatorView progressbar;

    private boolean mVisible;
    /**
     * Bit 1 marks visible and bit 2 forces a full refresh; hasPendingBindings is true while either
     * bit is set.
     */
    private long mDirtyFlags;

    public PagestateLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Uses two slots: 0 is the root and 1 is the progress indicator.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar = (AVLoadingIndicatorView) bindings[1];
        this.setRootTag(root);
        // Replaces -1 with bit 2, so the first pass applies the visibility even before setVisible
        // is called, using the default false, which gives GONE.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 here, not 4 as in the other page bindings, because this class has only one
            // variable bit below it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only id 217; any other id returns false. A null value fails when unboxed to boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (217 == variableId) {
            this.setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            // Sets the bit inside the lock so that executeBindings cannot zero the mask between
            // this write and its own read.
            this.mDirtyFlags |= 1L;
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
            // Clears the mask in the same locked step as the read, so a setVisible call arriving
            // during this pass stays pending.
            this.mDirtyFlags = 0L;
        }

        boolean visible = this.mVisible;
        int androidVisibilityMboundView0VisibleVISIVISI = 0;
        // Mask 3 covers both bits. Example: setVisible(true) gives a mask of 1, and 1 & 3 is
        // nonzero, so the root becomes VISIBLE; with a mask of 0 nothing is touched.
        if ((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                if (visible) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            androidVisibilityMboundView0VisibleVISIVISI = visible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setVisibility(androidVisibilityMboundView0VisibleVISIVISI);
        }
    }

    @NonNull
    public static PagestateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PagestateLoadingBinding) DataBindingUtil.<PagestateLoadingBinding>inflate(inflater, R.layout.pagestate_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagestateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then verifies the tag through bind.
        return bind(inflater.inflate(R.layout.pagestate_loading, null, false), bindingComponent);
    }

    @NonNull
    public static PagestateLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view came from pagestate_loading, because the constructor casts slot 1
        // to AVLoadingIndicatorView.
        if (!"layout/pagestate_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PagestateLoadingBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observed fields are registered.
        return false;
    }
}

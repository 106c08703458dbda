/*
 * Binds the error-page layout: it keeps a ReplyCommand for a StateButton and a flag that shows or
 * hides the whole page. Each setter stores its value, ORs a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes a locked snapshot of the bits and pushes only the
 * affected values onto the root and the button. Construction goes through the inflate and bind
 * factories, and bind insists that the view carries the pagestate_error tag.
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

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class PagestateErrorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final StateButton mboundView1;
    private ReplyCommand mCommand;
    private boolean mVisible;
    /**
     * Bit 1 marks the command, bit 2 marks visible and bit 4 forces every binding to run.
     */
    private long mDirtyFlags;

    public PagestateErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Uses two slots: 0 is the root RelativeLayout and 1 is the StateButton.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (StateButton) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Starts the mask at bit 4, so the first pass applies both the visibility and the command
        // even if neither setter is ever called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to bit 4 alone, since that bit matches both the 6 and 5 masks in
            // executeBindings.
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
     * Maps id 26 to setCommand and id 217 to setVisible; anything else returns false. Passing null
     * for 217 throws when the Boolean is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            this.setCommand((ReplyCommand) variable);
        } else if (217 == variableId) {
            this.setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCommand(@Nullable ReplyCommand Command) {
        this.mCommand = Command;
        synchronized (this) {
            // Sets the bit inside the lock so it cannot be lost between executeBindings reading
            // the mask and zeroing it.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public ReplyCommand getCommand() {
        return this.mCommand;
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
            // Clears the mask in the same locked step as the read, so bits set by a setter during
            // this pass survive for the next one.
            this.mDirtyFlags = 0L;
        }

        ReplyCommand command = this.mCommand;
        int androidVisibilityMboundView0VisibleVISIVISI = 0;
        // Mask 6 is visible or full refresh. After only setCommand the mask is 1, so 1 & 6 is zero
        // and the root visibility is left as it was.
        if ((dirtyFlags & 6L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (this.mVisible) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            androidVisibilityMboundView0VisibleVISIVISI = this.mVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView0.setVisibility(androidVisibilityMboundView0VisibleVISIVISI);
        }

        // Mask 5 is command or full refresh; with the mask at 1, 1 & 5 is nonzero, so the current
        // command, possibly null, is passed to ViewBindings.clickCommand for the button.
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindings.clickCommand(this.mboundView1, command);
        }
    }

    @NonNull
    public static PagestateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PagestateErrorBinding) DataBindingUtil.<PagestateErrorBinding>inflate(inflater, R.layout.pagestate_error, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagestateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and routes the view through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.pagestate_error, null, false), bindingComponent);
    }

    @NonNull
    public static PagestateErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag is missing or names another layout, before any
        // slot cast can run.
        if (!"layout/pagestate_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PagestateErrorBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally, because the super call registers zero observed fields.
        return false;
    }
}

/*
 * Binds the pagestate_error_old layout, which has a retry TextView bound to a ReplyCommand and a
 * root whose visibility follows a boolean. Setters record a dirty bit under the object lock and
 * request a rebind. executeBindings takes a snapshot of those bits and clears them, then reapplies
 * the click command and the root visibility for whichever bits are set. A message TextView is
 * exposed by id only, and no value is bound to it. The inflate overloads all end either in
 * DataBindingUtil.inflate or in bind, which first verifies the view's layout tag.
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
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;

public class PagestateErrorOldBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg_error, 2);
    }

    @NonNull
    public final TextView errorBtnRetry;
    public final TextView tvMsgError;

    @NonNull
    private final RelativeLayout mboundView0;
    private ReplyCommand mCommand;
    private boolean mVisible;
    /**
     * Bit 1 is the command, bit 2 is visible and bit 4 is a full refresh.
     */
    private long mDirtyFlags;

    public PagestateErrorOldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Uses three slots: 0 is the root, 1 is the retry text bound to the command and 2 is the
        // message text found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.errorBtnRetry = (TextView) bindings[1];
        this.errorBtnRetry.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Leaves the tag on this view untouched, unlike the two bound views, because mapBindings
        // located it by id.
        this.tvMsgError = (TextView) bindings[2];
        this.setRootTag(root);
        // Swaps the -1 initial mask for bit 4, so the first pass binds both values.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 directly, because it alone satisfies both masks tested in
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
     * Sends id 26 to setCommand and id 217 to setVisible, and returns false for any other id
     * without side effects. A null or non-Boolean value for 217 throws.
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
            // Keeps the OR inside the lock that executeBindings also uses to read and reset the
            // mask, so neither side sees a half-updated value.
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
            // Resets while still holding the lock, so a change made after this point remains
            // pending for the next pass.
            this.mDirtyFlags = 0L;
        }

        ReplyCommand command = this.mCommand;
        int androidVisibilityMboundView0VisibleVISIVISI = 0;
        // Mask 6 is visible or full refresh. Example: setVisible(true) then setCommand(c) leaves
        // the mask at 3, so both masks match and both the command and VISIBLE are applied.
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

        // Mask 5 is command or full refresh; the command, null included, goes to
        // ViewBindings.clickCommand on the retry view.
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindings.clickCommand(this.errorBtnRetry, command);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView0.setVisibility(androidVisibilityMboundView0VisibleVISIVISI);
        }
    }

    @NonNull
    public static PagestateErrorOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateErrorOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PagestateErrorOldBinding) DataBindingUtil.<PagestateErrorOldBinding>inflate(inflater, R.layout.pagestate_error_old, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagestateErrorOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateErrorOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the result in bind.
        return bind(inflater.inflate(R.layout.pagestate_error_old, null, false), bindingComponent);
    }

    @NonNull
    public static PagestateErrorOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateErrorOldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses views from any other layout, since the constructor's casts depend on this one.
        if (!"layout/pagestate_error_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PagestateErrorOldBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the super call declares zero observed fields.
        return false;
    }
}

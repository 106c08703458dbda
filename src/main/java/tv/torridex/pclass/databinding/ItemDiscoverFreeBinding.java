/*
 * Binds the free-course section header. Its one bound expression attaches a ReplyCommand as the
 * click handler of the text view, and the RecyclerView is exposed for the caller to fill.
 * setCommand sets bit 0x1 and requests a rebind. executeBindings then takes a snapshot of the
 * flags, clears them, and rewires the click handler when either the command bit or the
 * full-refresh bit is set. Nothing observable is registered, so field-change callbacks never mark
 * the binding dirty.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;

public class ItemDiscoverFreeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView has an id but no binding expression, so this entry lets mapBindings put
        // it in slot 2 by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_free, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView pageFree;
    // variables
    @Nullable
    private ReplyCommand mCommand;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemDiscoverFreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots, because no value this layout reads is registered for change
        // callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Found through sViewsWithIds by id rather than by a binding tag, so no tag is cleared
        // here.
        this.pageFree = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the command bit 0x1 it makes up the
                // 0x3 mask, so the first pass always wires the click handler.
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
        // Only id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setCommand((ReplyCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommand(@Nullable ReplyCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getCommand() {
        return mCommand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor reserved no observer slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a command set during a pass
            // triggers another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        ReplyCommand command = mCommand;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a command change or a full refresh, and passes the command on even when it
            // is null.
            ViewBindings.clickCommand(this.mboundView1, command);
        }
    }
    @NonNull
    public static ItemDiscoverFreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDiscoverFreeBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_discover_free, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFreeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_discover_free, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFreeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFreeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout before the constructor casts its
        // children.
        if (!"layout/item_discover_free_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverFreeBinding(bindingComponent, view);
    }
}

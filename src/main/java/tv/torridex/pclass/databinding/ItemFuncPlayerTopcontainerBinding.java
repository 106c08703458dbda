/*
 * Holds references to a top bar's back image and title text but binds no data to them. A static
 * table maps the two view ids to slots 1 and 2, so the constructor can read them out of the array
 * that mapBindings fills, with the root in slot 0. The only dirty bit is the full-refresh bit 0x1
 * set by invalidateAll, and executeBindings just clears it, which turns hasPendingBindings false.
 * Callers use the public back and title fields after getting an instance from inflate or bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class ItemFuncPlayerTopcontainerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers stored here must match the indices the constructor reads. Changing one
        // side without the other puts the wrong view, or null, into a field.
        sViewsWithIds = new SparseIntArray();
        ItemFuncPlayerTopcontainerBinding.sViewsWithIds.put(R.id.back, 1);
        ItemFuncPlayerTopcontainerBinding.sViewsWithIds.put(R.id.title, 2);
    }

    public ItemFuncPlayerTopcontainerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: the root at 0, back at 1 and title at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemFuncPlayerTopcontainerBinding.sIncludes, ItemFuncPlayerTopcontainerBinding.sViewsWithIds);
        this.back = (ImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        // Only the root's tag is cleared. Back and title are reached through their ids in the
        // static table.
        this.title = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This single bit is the only state the binding keeps.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for every id while storing nothing, since this class has no variable
        // fields to set.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass; no view is written.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemFuncPlayerTopcontainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFuncPlayerTopcontainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the given parent and attach flag. The other factories fill in
        // the default component or a null parent.
        return (ItemFuncPlayerTopcontainerBinding)DataBindingUtil.inflate(inflater, R.layout.item_func_player_topcontainer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFuncPlayerTopcontainerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFuncPlayerTopcontainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_func_player_topcontainer, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemFuncPlayerTopcontainerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFuncPlayerTopcontainerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws, so bind cannot wrap a view from another layout.
        if (!"layout/item_func_player_topcontainer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFuncPlayerTopcontainerBinding(bindingComponent, view);
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}

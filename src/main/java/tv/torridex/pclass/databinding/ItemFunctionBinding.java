/*
 * Holds references to the parts of a function list item: a container, an image, a title, a
 * description, an icon and a divider line. It binds no data to them. A static table maps six view
 * ids to slots 1 to 6, and the constructor reads each slot into a public field, while the root
 * fills slot 0. Dirty tracking uses only the full-refresh bit 0x1, which executeBindings clears
 * without touching any view. Instances come from the inflate and bind factories, which check the
 * root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class ItemFunctionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView itemDesc;
    @NonNull
    public final LinearLayout itemFunction;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final View itemLine;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Each id is paired with the slot the constructor reads. For example, R.id.icon goes to
        // slot 5, and slot 5 is cast into icon, so both sides must change together.
        sViewsWithIds = new SparseIntArray();
        ItemFunctionBinding.sViewsWithIds.put(R.id.item_function, 1);
        ItemFunctionBinding.sViewsWithIds.put(R.id.item_image, 2);
        ItemFunctionBinding.sViewsWithIds.put(R.id.item_title, 3);
        ItemFunctionBinding.sViewsWithIds.put(R.id.item_desc, 4);
        ItemFunctionBinding.sViewsWithIds.put(R.id.icon, 5);
        ItemFunctionBinding.sViewsWithIds.put(R.id.item_line, 6);
    }

    public ItemFunctionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots are filled: the root at 0 and the six id-mapped views at 1 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ItemFunctionBinding.sIncludes, ItemFunctionBinding.sViewsWithIds);
        this.icon = (ImageView)bindings[5];
        this.itemDesc = (TextView)bindings[4];
        this.itemFunction = (LinearLayout)bindings[1];
        this.itemImage = (ImageView)bindings[2];
        // The divider is held as a plain View, so only View methods are available on it.
        this.itemLine = (View)bindings[6];
        this.itemTitle = (TextView)bindings[3];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root's tag is cleared. The other six views are reached through their ids.
        this.mboundView0.setTag((Object)null);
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
            // Returns true only between construction, or a later invalidateAll, and the next
            // executeBindings.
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
    public static ItemFunctionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the given parent and attach flag. The overloads without a
        // component pass the default one.
        return (ItemFunctionBinding)DataBindingUtil.inflate(inflater, R.layout.item_function, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_function, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemFunctionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFunctionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws, so bind cannot wrap a view from another layout.
        if (!"layout/item_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFunctionBinding(bindingComponent, view);
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}

/*
 * Binds a header layout whose single text view shows the header string. setHeader stores the
 * string, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the bits under the object lock, and writes the text with
 * TextViewBindingAdapter.setText when either bit is set. The static inflate and bind factories
 * reach the constructor only for a root tagged with this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class ItemEditSubcourseHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private String mHeader;
    /**
     * The starting value -1 keeps every bit set until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ItemEditSubcourseHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled: 0 is the root layout and 1 is the text view. Both views are then
        // untagged.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ItemEditSubcourseHeaderBinding.sIncludes, ItemEditSubcourseHeaderBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first pass to write the text, so a header that is never set is still applied
        // as null.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x2 on its own satisfies the 0x3 mask in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any id other than 63 returns false. A non-String value under 63 throws
        // ClassCastException at the cast.
        if (63 == variableId) {
            this.setHeader((String)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setHeader(@Nullable final String Header) {
        this.mHeader = Header;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts for the header.
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }
    
    @Nullable
    public String getHeader() {
        return this.mHeader;
    }
    
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a setHeader arriving during the pass sets
            // bit 0x1 again and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        final String Header = this.mHeader;
        // The mask 0x3 covers the header bit 0x1 and the full-refresh bit 0x2. Example: flags of
        // 0x1 after setHeader give 0x1 and the text is rewritten, while flags of 0 after a
        // finished pass skip the call.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, Header);
        }
    }
    
    @NonNull
    public static ItemEditSubcourseHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemEditSubcourseHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemEditSubcourseHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_subcourse_header, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemEditSubcourseHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemEditSubcourseHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_edit_subcourse_header, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemEditSubcourseHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemEditSubcourseHeaderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws, with the actual tag included in the message.
        if (!"layout/item_edit_subcourse_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditSubcourseHeaderBinding(bindingComponent, view);
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}

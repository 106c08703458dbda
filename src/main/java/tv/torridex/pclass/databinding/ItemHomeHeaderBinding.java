/*
 * Binds two nullable strings, a header and a description, to the two text views inside a
 * linear-layout row. Each setter stores its value, sets its own bit in mDirtyFlags, notifies
 * property listeners and asks for a rebind. executeBindings later reads and clears those bits
 * under the lock and rewrites only the text views whose bits are set. The constructor, reached
 * through the inflate and bind factories, maps the three views from the root and invalidates
 * everything, so the first pass writes both texts.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class ItemHomeHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mHeader;
    @Nullable
    private String mDescription;
    /**
     * Bit 0x1 means the header changed, 0x2 the description changed, and 0x4 means everything is
     * invalidated. Starting at -1 sets every bit until invalidateAll in the constructor narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Three is the count of bound views, returned at indexes 0 to 2. Both static tables are
        // null, so there are no included layouts and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // Sets the 0x4 bit, so the first executeBindings writes both texts even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so pending per-variable bits are dropped.
            // Nothing is lost, because 0x4 is part of every mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout. A value of the wrong type for a known id fails the cast with a
        // ClassCastException.
        switch (variableId) {
            case 63:
                setHeader((String) variable);
                return true;
            case 36:
                setDescription((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        // Only the flag update is locked, not the field write. The matching lock in
        // executeBindings makes reading and clearing the flags one step against this update.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public String getHeader() {
        return mHeader;
    }

    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock means a setter that runs during the pass sets a new
        // bit and schedules another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String Header = mHeader;
        final String Description = mDescription;

        // 0x5 is the header bit 0x1 plus the invalidate bit 0x4. For example, after only
        // setDescription the flags are 0x2, and 0x2 & 0x5 = 0, so the header view is left as it
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Header);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, Description);
        }
    }

    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeHeaderBinding) DataBindingUtil.<ItemHomeHeaderBinding>inflate(inflater, R.layout.item_home_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check also applies
        // to this path.
        return bind(inflater.inflate(R.layout.item_home_header, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, including a view with a null tag, is
        // rejected with a RuntimeException that names the tag it found.
        if (!"layout/item_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeHeaderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

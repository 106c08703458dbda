/*
 * Binds the discover header layout, exposing its six id-bearing views (the free, charge,
 * distribution, password and team entries and a spacer) as public fields. It has no variables and
 * observes nothing, so executeBindings only clears the dirty flag. Callers fill and wire the
 * exposed views themselves after inflate or bind.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ItemDiscoverHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is found
        // by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_free, 1);
        sViewsWithIds.put(R.id.item_charge, 2);
        sViewsWithIds.put(R.id.distribution_space, 3);
        sViewsWithIds.put(R.id.item_distribution, 4);
        sViewsWithIds.put(R.id.item_password, 5);
        sViewsWithIds.put(R.id.item_team, 6);
    }
    @NonNull
    public final android.view.View distributionSpace;
    @NonNull
    public final android.widget.TextView itemCharge;
    @NonNull
    public final android.widget.TextView itemDistribution;
    @NonNull
    public final android.widget.TextView itemFree;
    @NonNull
    public final android.widget.TextView itemPassword;
    @NonNull
    public final android.widget.TextView itemTeam;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDiscoverHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, because no bound object is watched.
        super(bindingComponent, root, 0);
        // 7 slots: the tagged root plus the six views found by id. Only the root's tag is cleared
        // below, so the id-found views keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.distributionSpace = (android.view.View) bindings[3];
        this.itemCharge = (android.widget.TextView) bindings[2];
        this.itemDistribution = (android.widget.TextView) bindings[4];
        this.itemFree = (android.widget.TextView) bindings[1];
        this.itemPassword = (android.widget.TextView) bindings[5];
        this.itemTeam = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and executeBindings reads nothing from it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so field changes never trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemDiscoverHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which chooses the binding class for this layout.
        return (ItemDiscoverHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_discover_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is not attached and must pass the tag check in
        // bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_discover_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view with a null
        // tag.
        if (!"layout/item_discover_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverHeaderBinding(bindingComponent, view);
    }
}

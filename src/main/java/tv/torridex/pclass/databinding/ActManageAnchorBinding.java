/*
 * Binds the anchor-management screen to a ManageAnchorViewModel, so that the model's back and
 * add-anchor commands become click handlers on two image views. setVm or setVariable stores the
 * model and marks it dirty, and executeBindings later reads and clears the dirty bits under a lock
 * and rewires both clicks. Bit 1 of mDirtyFlags marks a new or changed model, and bit 2 marks a
 * full invalidation. Instances come from inflate or bind, and both paths check the root view's
 * layout tag.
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

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.organization.ManageAnchorViewModel;

public class ActManageAnchorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView etSearch;
    /**
     * Starts at -1 so that every bit is set and the first executeBindings pass runs; the mask 3
     * used there covers both bits this class sets.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ManageAnchorViewModel mVm;
    @NonNull
    private final LinearLayout mboundView0;

    public ActManageAnchorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the view model, registered in setVm.
        super(bindingComponent, root, 1);
        // Gathers the layout's three bound views into an array indexed 0 root, 1 back button, 2
        // search image; each tag is cleared after its lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.etSearch = (ImageView) bindings[2];
        this.etSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone still passes the mask 3 test in
            // executeBindings, so both clicks are rebound even when no model is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 218 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false so the caller knows nothing was applied.
        if (218 == variableId) {
            setVm((ManageAnchorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ManageAnchorViewModel Vm) {
        // Moves the slot 0 listener onto the new model, so onFieldChange reports changes from this
        // model and not from a previous one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public ManageAnchorViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVm((ManageAnchorViewModel) object, fieldId);
    }

    private boolean onChangeVm(ManageAnchorViewModel manageAnchorViewModel, int fieldId) {
        // Field id 0 means the whole model changed; only that case marks the model dirty and
        // returns true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ReplyCommand backCommand = null;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a flag set by another thread during
            // the pass stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManageAnchorViewModel Vm = this.mVm;
        ReplyCommand addAnchorCommand = null;
        // With a null model both commands stay null, and clickCommand receives null for both
        // views.
        if ((dirtyFlags & 3) != 0 && Vm != null) {
            addAnchorCommand = Vm.addAnchorCommand;
            backCommand = Vm.backCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.clickCommand(this.btnBack, backCommand);
            ViewBindings.clickCommand(this.etSearch, addAnchorCommand);
        }
    }

    @NonNull
    public static ActManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActManageAnchorBinding) DataBindingUtil.inflate(inflater, R.layout.act_manage_anchor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActManageAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_manage_anchor, null, false), bindingComponent);
    }

    @NonNull
    public static ActManageAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActManageAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws instead of
        // having its children cast to the wrong types.
        if ("layout/act_manage_anchor_0".equals(view.getTag())) {
            return new ActManageAnchorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

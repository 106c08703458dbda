/*
 * Connects an AnchorListViewModel to a refresh layout, a RecyclerView and three included
 * page-state layouts. setVm registers the model and marks bit 0x1. Each observable the model
 * exposes is registered in its own slot during executeBindings, so a later change to one sets only
 * its bit, and the next pass touches only the views that depend on it. executeBindings reads the
 * model into locals, then applies commands, visibility and the list setup, and finally runs the
 * included bindings so their changes are flushed in the same pass. invalidateAll,
 * setLifecycleOwner and hasPendingBindings are forwarded to the included bindings as well.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.organizations.AnchorListViewModel;

/**
 * Binds frag_anchor_list (AnchorListFragment): a refresh layout around the anchor list, with the
 * no-anchor, error and loading page states included in the FrameLayout at index 2. pageState 1
 * shows the list, 2 loading, 3 error and 5 the no-anchor page, whose button invites an anchor.
 */
public class FragAnchorListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the refresh layout, 2 the FrameLayout, 3 the
        // RecyclerView, and 4 to 6 the three included layouts, all placed inside index 2 in the
        // order their names and layouts are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"pagestate_no_anchor", "pagestate_error", "pagestate_loading"},
            new int[] {4, 5, 6},
            new int[] {R.layout.pagestate_no_anchor,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        // No view is looked up by id; each view this binding holds comes from a tagged slot or an
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final PagestateNoAnchorBinding mboundView21;
    @Nullable
    private final PagestateErrorBinding mboundView22;
    @Nullable
    private final PagestateLoadingBinding mboundView23;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private AnchorListViewModel mVm;

    public FragAnchorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed slots: vm, adapterField, poolField, layoutField and pageState.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setContainedBinding links each included binding to this one, so a rebind it requests is
        // routed through this binding's pass.
        this.mboundView21 = (PagestateNoAnchorBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (PagestateErrorBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (PagestateLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings contains it,
                // so all views are rebound.
                mDirtyFlags = 0x20L;
        }
        // Each included layout keeps its own dirty flags, so it must be invalidated separately.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, because executeBindings flushes them all as
        // part of this binding's pass.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 218 is the id that setVm also notifies with. Any other id returns false and the value is
        // ignored.
        if (218 == variableId) {
            setVm((AnchorListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AnchorListViewModel Vm) {
        // Slot 0 watches the model object itself. Registering a new model drops the listener on
        // the old one, and a change reported on it sets bit 0x1 through onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model reloads the
            // commands, page state and list setup together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public AnchorListViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so all four bindings share one lifecycle
        // owner.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the model, 1 to 3 are the adapter,
        // pool and layout fields, and 4 is the page state. Each handler sets only its own dirty
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AnchorListViewModel) object, fieldId);
            case 1 :
                return onChangeVmAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeVmPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeVmLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 4 :
                return onChangeVmPageState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AnchorListViewModel Vm, int fieldId) {
        // Only a change reported with field id 0 counts. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdapterField(ObservableField<RecyclerView.Adapter> VmAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPoolField(ObservableField<RecyclerView.RecycledViewPool> VmPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutField(ObservableField<RecyclerView.LayoutManager> VmLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageState(ObservableInt VmPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while the pass is
            // running therefore sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once. A null model leaves every local null or 0; page state
        // 0 hides all three included layouts and the list, and null commands and list parts are
        // passed on.
        AnchorListViewModel vm = mVm;
        ReplyCommand vmRefreshCommand = null;
        ReplyCommand vmLoadmoreCommand = null;
        ReplyCommand vmErrorCommand = null;
        ReplyCommand vmInviteAnchorCommand = null;
        ObservableField<RecyclerView.Adapter> vmAdapterField = null;
        ObservableField<RecyclerView.RecycledViewPool> vmPoolField = null;
        ObservableField<RecyclerView.LayoutManager> vmLayoutField = null;
        RecyclerView.Adapter vmAdapterFieldGet = null;
        RecyclerView.RecycledViewPool vmPoolFieldGet = null;
        RecyclerView.LayoutManager vmLayoutFieldGet = null;
        ObservableInt vmPageState = null;
        int vmPageStateGet = 0;
        int vmPageStateInt1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Commands are re-read only when the model changes (0x1) or on a full refresh (0x20),
            // which gives mask 0x21.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (vm != null) {
                        // read vm.refreshCommand
                        vmRefreshCommand = vm.refreshCommand;
                        // read vm.loadmoreCommand
                        vmLoadmoreCommand = vm.loadmoreCommand;
                        // read vm.errorCommand
                        vmErrorCommand = vm.errorCommand;
                        // read vm.inviteAnchorCommand
                        vmInviteAnchorCommand = vm.inviteAnchorCommand;
                    }
            }
            // Mask 0x2f covers the model, the adapter, pool and layout fields, and the full
            // refresh. A change in any one field re-reads all three, because initializeModel takes
            // them together.
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (vm != null) {
                        // read vm.adapterField
                        vmAdapterField = vm.adapterField;
                        // read vm.poolField
                        vmPoolField = vm.poolField;
                        // read vm.layoutField
                        vmLayoutField = vm.layoutField;
                    }
                    // Re-registering on every pass moves the listeners when the model now holds
                    // different field objects; passing null just clears that slot.
                    updateRegistration(1, vmAdapterField);
                    updateRegistration(2, vmPoolField);
                    updateRegistration(3, vmLayoutField);

                    if (vmAdapterField != null) {
                        // read vm.adapterField.get()
                        vmAdapterFieldGet = vmAdapterField.get();
                    }
                    if (vmPoolField != null) {
                        // read vm.poolField.get()
                        vmPoolFieldGet = vmPoolField.get();
                    }
                    if (vmLayoutField != null) {
                        // read vm.layoutField.get()
                        vmLayoutFieldGet = vmLayoutField.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.pageState
                        vmPageState = vm.pageState;
                    }
                    // Slot 4 follows whichever page-state object the current model holds, so a new
                    // model detaches the old one's listener.
                    updateRegistration(4, vmPageState);

                    if (vmPageState != null) {
                        // read vm.pageState.get()
                        vmPageStateGet = vmPageState.get();
                    }

                    // read vm.pageState.get() == 1 ? View.VISIBLE : View.GONE
                    vmPageStateInt1ViewVISIBLEViewGONE = ((vmPageStateGet) == (1)) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView21.setCommand(vmInviteAnchorCommand);
            this.mboundView22.setCommand(vmErrorCommand);
            // Only the refresh and load-more commands come from the model; the two trailing
            // arguments are always null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, vmRefreshCommand, vmLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Values 2, 3 and 5 each show exactly one included layout. The error and no-anchor
            // layouts received their commands in the block above.
            this.mboundView21.setVisible((vmPageStateGet) == (5));
            this.mboundView22.setVisible((vmPageStateGet) == (3));
            this.mboundView23.setVisible((vmPageStateGet) == (2));
            this.recyclerView.setVisibility(vmPageStateInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // Runs when the model or any of the three fields has changed. Any value left null by a
            // null model or field is passed through unchanged.
            RecyclerViewBindings.initializeModel(this.recyclerView, vmLayoutFieldGet, vmPoolFieldGet, vmAdapterFieldGet);
        }
        // The included bindings are flushed last, so the commands and visibility just set on them
        // take effect in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }

    @NonNull
    public static FragAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragAnchorListBinding>inflate(inflater, R.layout.frag_anchor_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_anchor_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragAnchorListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAnchorListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_anchor_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragAnchorListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.adapterField
        flag 2 (0x4L): vm.poolField
        flag 3 (0x8L): vm.layoutField
        flag 4 (0x10L): vm.pageState
        flag 5 (0x20L): null
    flag mapping end*/
}

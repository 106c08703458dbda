/*
 * Connects a ManageAnchorViewModel to a layout that holds a refresh container, a swipe-menu
 * RecyclerView and three included page-state views (empty, error, loading). Setting the model, or
 * a change in one of its observed fields, sets bits in mDirtyFlags under a lock and asks for a
 * rebind. executeBindings then takes and clears those bits, reads only the model members tied to
 * them, and pushes the values into the views. The integer pageState picks which included view is
 * shown and whether the list is visible. The commands drive pull-to-refresh, load-more and the
 * error view's action. Instances come from the static inflate and bind methods.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.organizations.ManageAnchorViewModel;

public class FragManageAnchorBinding extends ViewDataBinding {
    /**
     * Include table, built once in the static block and read by mapBindings in the constructor.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings collects only the tagged bound views and the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Included empty-state binding. It and its two siblings below receive invalidation, pending
     * checks and the lifecycle owner from this binding, and get their values in executeBindings.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView21;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView22;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView23;
    /**
     * The list and refresh container are public, unlike the other bound views; executeBindings
     * applies adapter, pool, layout manager and commands to them.
     */
    @NonNull
    public final com.tubb.smrv.SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private ManageAnchorViewModel mVm;

    static {
        // Seven slots in all: the FrameLayout at slot 2 hosts the empty, error and loading
        // layouts, which mapBindings places at slots 4, 5 and 6 of the constructor's array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {4, 5, 6},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty,
                tv.torridex.pclass.R.layout.pagestate_error,
                tv.torridex.pclass.R.layout.pagestate_loading});
        sViewsWithIds = null;
    }

    /**
     * The 5 passed to super reserves observer slots 0 to 4, which updateRegistration and
     * onFieldChange use for the model, adapterField, poolField, layoutField and pageState.
     */
    public FragManageAnchorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // Walks the inflated tree once and returns the seven slots: 0 root, 1 refresh layout, 2
        // frame, 3 list, 4 to 6 the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings matched on, once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[4];
        // Registers the include as a child of this binding so the base class tracks it together
        // with this one.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        this.recyclerView = (com.tubb.smrv.SwipeMenuRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the single 0x20 bit, which every mask in
        // executeBindings contains, so the first pass reads and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x20 alone selects all four groups
                // (0x3f, 0x21, 0x2f, 0x31), so earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // Each include keeps its own dirty state, so each must be invalidated on its own.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the three includes has unapplied changes; own
            // flags are read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // 218 is the only variable id this layout accepts, and it is routed to setVm; any other id
        // returns false so the caller knows the variable does not belong here.
        if (218 == variableId) {
            setVm((ManageAnchorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ManageAnchorViewModel Vm) {
        // Moves observer slot 0 onto the new model, or removes it when null, before storing it, so
        // later notifications come from the current model only.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in all three read masks, so a new model causes the commands, the list
            // fields and pageState to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public ManageAnchorViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so they follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observer slot assigned in setVm or executeBindings; a true result
        // makes the base class request a rebind, and false drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ManageAnchorViewModel) object, fieldId);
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
    private boolean onChangeVm(ManageAnchorViewModel Vm, int fieldId) {
        // Only fieldId 0, the id used for a change of the whole observable, marks the model dirty;
        // notices about single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdapterField(ObservableField<RecyclerView.Adapter> VmAdapterField, int fieldId) {
        // ObservableField.set notifies with id 0, so a new adapter sets bit 0x2, which falls only
        // in the 0x2f mask and leads to initializeModel running again.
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
        // A new pageState value sets 0x10, which is only in the 0x31 mask, so only visibility is
        // recomputed.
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
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so the whole pass works on one model reference.
        ManageAnchorViewModel vm = mVm;
        ReplyCommand vmRefreshCommand = null;
        ReplyCommand vmLoadmoreCommand = null;
        ReplyCommand vmErrorCommand = null;
        ObservableField<RecyclerView.Adapter> vmAdapterField = null;
        ObservableField<RecyclerView.RecycledViewPool> vmPoolField = null;
        ObservableField<RecyclerView.LayoutManager> vmLayoutField = null;
        RecyclerView.Adapter vmAdapter = null;
        RecyclerView.RecycledViewPool vmPool = null;
        RecyclerView.LayoutManager vmLayout = null;
        ObservableInt vmPageState = null;
        int vmPageStateGet = 0;
        boolean vmPageStateEmpty = false;
        boolean vmPageStateError = false;
        boolean vmPageStateLoading = false;
        boolean vmPageStateOk = false;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x21 means the model or everything changed; the commands are plain fields, not
            // observables, so they are read again only then.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (vm != null) {
                        // read vm.loadmoreCommand
                        vmLoadmoreCommand = vm.loadmoreCommand;
                        // read vm.errorCommand
                        vmErrorCommand = vm.errorCommand;
                        // read vm.refreshCommand
                        vmRefreshCommand = vm.refreshCommand;
                    }
            }
            // 0x2f covers the model, any of the three list fields, or everything.
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (vm != null) {
                        // read vm.adapterField
                        vmAdapterField = vm.adapterField;
                        // read vm.poolField
                        vmPoolField = vm.poolField;
                        // read vm.layoutField
                        vmLayoutField = vm.layoutField;
                    }
                // Pointing slots 1 to 3 at the current fields, or at null, keeps one listener per
                // slot even after the model is swapped.
                updateRegistration(1, vmAdapterField);
                updateRegistration(2, vmPoolField);
                updateRegistration(3, vmLayoutField);

                // A null model or field leaves the value null, and it is passed to initializeModel
                // as is.
                if (vmAdapterField != null) {
                    // read vm.adapterField.get()
                    vmAdapter = vmAdapterField.get();
                }
                if (vmPoolField != null) {
                    // read vm.poolField.get()
                    vmPool = vmPoolField.get();
                }
                if (vmLayoutField != null) {
                    // read vm.layoutField.get()
                    vmLayout = vmLayoutField.get();
                }
            }
            // 0x31 covers the model, pageState, or everything.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.pageState
                        vmPageState = vm.pageState;
                    }
                updateRegistration(4, vmPageState);

                // With no model or no pageState the value stays 0, so the empty view shows and the
                // list is hidden.
                if (vmPageState != null) {
                    // read vm.pageState.get()
                    vmPageStateGet = vmPageState.get();
                }

                    // 0 = empty, 1 = content, 2 = loading, 3 = error
                    vmPageStateEmpty = vmPageStateGet == 0;
                    // For example, a value of 2 makes only vmPageStateLoading true, so only the
                    // loading view shows and the list gets 8; a value outside 0 to 3 makes all
                    // four false and hides every state view and the list.
                    vmPageStateError = vmPageStateGet == 3;
                    vmPageStateLoading = vmPageStateGet == 2;
                    // 0 and 8 are View.VISIBLE and View.GONE, so the list takes space only in
                    // state 1.
                    vmPageStateOk = vmPageStateGet == 1;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (vmPageStateOk) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read vm.pageState.get() == 1 ? 0 : 8
                    recyclerViewVisibility = ((vmPageStateOk) ? (0) : (8));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidation because the empty-view text is a constant that
            // never depends on the model.
            this.mboundView21.setContent("\u5feb\u53bb\u9080\u8bf7\u8bb2\u5e08\u5165\u9a7b\u5427~");
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The includes and the list are set together, so for values 0 to 3 exactly one of them
            // is visible.
            this.mboundView21.setVisible(vmPageStateEmpty);
            this.mboundView22.setVisible(vmPageStateError);
            this.mboundView23.setVisible(vmPageStateLoading);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // initRefresh gets the refresh and load-more commands and null for its last two
            // command arguments; with no model all commands are null.
            this.mboundView22.setCommand(vmErrorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, vmRefreshCommand, vmLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // All three list parts are passed together, so a change to any one of them applies all
            // three again.
            RecyclerViewBindings.initializeModel(this.recyclerView, vmLayout, vmPool, vmAdapter);
        }
        // Runs the includes' own pending bindings now, so the content, visibility and command set
        // above take effect in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }

    /**
     * Delegates to DataBindingUtil, which builds the binding for the layout id and attaches to
     * root when asked.
     */
    @NonNull
    public static FragManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragManageAnchorBinding>inflate(inflater, R.layout.frag_manage_anchor, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, then checks and binds the new view.
     */
    @NonNull
    public static FragManageAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragManageAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_manage_anchor, null, false), bindingComponent);
    }

    @NonNull
    public static FragManageAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Needs a view inflated from frag_manage_anchor; mapBindings reads the tags that layout
     * carries.
     */
    @NonNull
    public static FragManageAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, such as one inflated from
        // another layout, with a RuntimeException naming the tag it found.
        if (!"layout/frag_manage_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragManageAnchorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.adapterField
        flag 2 (0x4L): vm.poolField
        flag 3 (0x8L): vm.layoutField
        flag 4 (0x10L): vm.pageState
        flag 5 (0x20L): all (set by invalidateAll)
        flag 6 (0x40L): vm.pageState.get() == 1 ? 0 : 8 (false)
        flag 7 (0x80L): vm.pageState.get() == 1 ? 0 : 8 (true)
    flag mapping end*/
}

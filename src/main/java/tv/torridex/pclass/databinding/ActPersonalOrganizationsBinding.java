/*
 * Connects the act_personal_organizations layout to a PersonalOrganizationsViewModel. The
 * constructor maps the inflated views into fields, and executeBindings pushes view-model values
 * into them: click commands, refresh handlers, recycler setup, visibility by page state and an
 * enable flag. State is shared through mDirtyFlags, a bit set guarded by synchronized(this).
 * setVm, invalidateAll and the onChange handlers set bits and a rebind is requested;
 * executeBindings then reads and clears the bits and updates only the views whose bits are set. An
 * included no-organizations layout has its own binding, which is invalidated, given commands and
 * visibility, and executed along with this one.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.organization.PersonalOrganizationsViewModel;

public class ActPersonalOrganizationsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the 11 views mapped in the constructor. Slot 4, a FrameLayout, hosts
        // the included pagestate_no_organizations layout, and its binding lands at index 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"pagestate_no_organizations"},
            new int[] {10},
            new int[] {R.layout.pagestate_no_organizations});
        // No view is looked up by id alone, so this stays null and every view is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView etSearch;
    /**
     * Binding of the layout included inside mboundView4; this class sets its variables directly
     * rather than through setVariable.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateNoOrganizationsBinding mboundView41;
    @NonNull
    public final com.tubb.smrv.SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView9;
    // variables
    @Nullable
    private PersonalOrganizationsViewModel mVm;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ActPersonalOrganizationsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable local field ids, 0 to 5, that onFieldChange dispatches on.
        super(bindingComponent, root, 6);
        // mapBindings walks the tree and fills an 11-slot array by tag index, so each cast below
        // relies on the layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used, leaving the view tag
        // free.
        this.btnBack.setTag(null);
        this.etSearch = (android.widget.ImageView) bindings[3];
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (tv.torridex.pclass.databinding.PagestateNoOrganizationsBinding) bindings[10];
        // Registers the included binding as a child so it is tracked together with this binding.
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView = (com.tubb.smrv.SwipeMenuRecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd because 0x40 is included in every mask that
                // executeBindings tests, so this one bit already forces every block to run.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty bits, so it must be invalidated separately.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this binding or the included one has dirty bits.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 218 is accepted, and it goes to setVm; any other id returns false to
        // show the variable does not belong to this layout.
        if (218 == variableId) {
            setVm((PersonalOrganizationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PersonalOrganizationsViewModel Vm) {
        // Moves the local-id-0 observer onto the new view model, so its change notifications reach
        // onFieldChange with localFieldId 0; passing null stops that observation.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in masks 0x41, 0x4f, 0x51 and 0x61, so a new view model re-reads every
            // vm-derived value but leaves the title, gated by 0x40 alone, untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public PersonalOrganizationsViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 for vm, 1 to 3 for the recycler fields,
        // 4 for page state and 5 for the auth enable flag. A true return marks the change as one
        // that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PersonalOrganizationsViewModel) object, fieldId);
            case 1 :
                return onChangeVmAdapterField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeVmPoolField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeVmLayoutField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 4 :
                return onChangeVmPageState((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmAuthOrgEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PersonalOrganizationsViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty; notifications for any other property id return
        // false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2, 0x4 and 0x8 all fall within mask 0x4f, so a change to any one recycler field
     * reruns the whole recycler setup.
     */
    private boolean onChangeVmAdapterField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> VmAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPoolField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> VmPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> VmLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only within mask 0x51 and the outer 0x7f, so a page-state change touches only
     * the three visibility setters.
     */
    private boolean onChangeVmPageState(android.databinding.ObservableInt VmPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only in mask 0x61, which limits the rebind to the clickable and enabled state of
     * mboundView9.
     */
    private boolean onChangeVmAuthOrgEnable(android.databinding.ObservableBoolean VmAuthOrgEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.common.command.ReplyCommand vmLoadmoreCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> vmAdapterField = null;
        android.support.v7.widget.RecyclerView.Adapter vmAdapterFieldGet = null;
        android.databinding.ObservableBoolean vmAuthOrgEnable = null;
        boolean vmAuthOrgEnableGet = false;
        tv.torridex.pclass.common.command.ReplyCommand vmAuthOrgCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> vmPoolField = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool vmPoolFieldGet = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> vmLayoutField = null;
        android.support.v7.widget.RecyclerView.LayoutManager vmLayoutFieldGet = null;
        // mVm is read once into a local, so the whole pass works against a single view model even
        // if setVm runs concurrently.
        PersonalOrganizationsViewModel vm = mVm;
        tv.torridex.pclass.common.command.ReplyCommand vmJoinOrgCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmAuthOrgUnableCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmBackCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmRefreshCommand = null;
        android.databinding.ObservableInt vmPageState = null;
        // read vm.pageState.get() == 3 ? View.INVISIBLE : View.VISIBLE
        int vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3Int0View = 0;
        // read vm.pageState.get() == 4
        boolean vmPageStateGetJavaLangObjectNull2VmPageStateGetInt4 = false;
        // read vm.pageState.get() == 1 ? View.VISIBLE : View.INVISIBLE
        int vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1Int0ViewInt1ViewVi = 0;

        // 0x7f covers bits 0 to 6, that is every vm-related bit plus invalidate-all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands are plain fields rather than observables, so they are re-read only when
            // the view model itself changes or on full invalidation.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (vm != null) {
                        // read vm.loadmoreCommand
                        vmLoadmoreCommand = vm.loadmoreCommand;
                        // read vm.authOrgCommand
                        vmAuthOrgCommand = vm.authOrgCommand;
                        // read vm.joinOrgCommand
                        vmJoinOrgCommand = vm.joinOrgCommand;
                        // read vm.authOrgUnableCommand
                        vmAuthOrgUnableCommand = vm.authOrgUnableCommand;
                        // read vm.backCommand
                        vmBackCommand = vm.backCommand;
                        // read vm.refreshCommand
                        vmRefreshCommand = vm.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x4fL) != 0) {


                    if (vm != null) {
                        // read vm.adapterField
                        vmAdapterField = vm.adapterField;
                        // read vm.poolField
                        vmPoolField = vm.poolField;
                        // read vm.layoutField
                        vmLayoutField = vm.layoutField;
                    }
                    // Registering again on each pass moves observation onto whatever field objects
                    // the current view model holds; when vm is null they are null and observation
                    // of those ids stops.
                    updateRegistration(1, vmAdapterField);
                    updateRegistration(2, vmPoolField);
                    updateRegistration(3, vmLayoutField);



                    // With a null vm or null fields, all three recycler values stay null and are
                    // passed to initializeModel as null.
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
            if ((dirtyFlags & 0x51L) != 0) {


                    if (vm != null) {
                        // read vm.pageState
                        vmPageState = vm.pageState;
                    }
                    updateRegistration(4, vmPageState);


                    // read vm.pageState.get()
                    int vmPageStateGet = 0;
                    // A null vm or pageState leaves the state at 0, which matches none of 1, 3 or
                    // 4. The result is etSearch visible, mboundView5 invisible and the included
                    // layout not visible.
                    if (vmPageState != null) {
                        vmPageStateGet = vmPageState.get();
                    }


                    // read vm.pageState.get() == 3
                    boolean vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3 = false;
                    // read vm.pageState.get() == 1
                    boolean vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1 = false;

                    vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3 = (vmPageStateGet) == (3);
                    vmPageStateGetJavaLangObjectNull2VmPageStateGetInt4 = (vmPageStateGet) == (4);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1 = (vmPageStateGet) == (1);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Example: state 3 gives etSearch INVISIBLE, mboundView5 INVISIBLE and the
                    // include hidden. State 1 gives both views VISIBLE. State 4 gives etSearch
                    // VISIBLE, mboundView5 INVISIBLE and the include visible.
                    vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3Int0View = ((vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3) ? (View.INVISIBLE) : (View.VISIBLE));
                    vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1Int0ViewInt1ViewVi = ((vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.authOrgEnable
                        vmAuthOrgEnable = vm.authOrgEnable;
                    }
                    updateRegistration(5, vmAuthOrgEnable);


                    // read vm.authOrgEnable.get()
                    if (vmAuthOrgEnable != null) {
                        // The flag defaults to false when vm or the field is null, so mboundView9
                        // is then neither clickable nor enabled.
                        vmAuthOrgEnableGet = vmAuthOrgEnable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
            this.etSearch.setVisibility(vmPageStateGetJavaLangObjectNull1VmPageStateGetInt3Int0View);
            this.mboundView41.setVisible(vmPageStateGetJavaLangObjectNull2VmPageStateGetInt4);
            this.mboundView5.setVisibility(vmPageStateGetJavaLangObjectNull3VmPageStateGetInt1Int0ViewInt1ViewVi);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnBack, vmBackCommand);
            // etSearch and the included layout share joinOrgCommand, and mboundView9 and the
            // included layout share authOrgCommand, so either path fires the same command object.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.etSearch, vmJoinOrgCommand);
            this.mboundView41.setAuthOrgCommand(vmAuthOrgCommand);
            this.mboundView41.setJoinOrgCommand(vmJoinOrgCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView8, vmAuthOrgUnableCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView9, vmAuthOrgCommand);
            // Only the refresh and load-more commands are wired; the last two command slots of
            // initRefresh are passed null.
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, vmRefreshCommand, vmLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The title is constant, so it is written only on full invalidation (0x40) and not
            // when the view model changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "我的机构");
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Clickable and enabled follow the same flag so the button both ignores taps and shows
            // its disabled state.
            this.mboundView9.setClickable(vmAuthOrgEnableGet);
            this.mboundView9.setEnabled(vmAuthOrgEnableGet);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // All three recycler values are passed together, even when only one of them changed.
            tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, vmLayoutFieldGet, vmPoolFieldGet, vmAdapterFieldGet);
        }
        // Runs the included binding's pending work in this same pass, after its commands and
        // visibility have been set above.
        executeBindingsOn(mboundView41);
    }
    @NonNull
    public static ActPersonalOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the parent lets the layout params come from root;
        // attachToRoot decides whether the view is also added to it.
        return android.databinding.DataBindingUtil.<ActPersonalOrganizationsBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_personal_organizations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPersonalOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view gets no parent layout params, and then binds
        // through the tag check in bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_personal_organizations, null, false), bindingComponent);
    }
    @NonNull
    public static ActPersonalOrganizationsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalOrganizationsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout throws before a
        // binding is built.
        if (!"layout/act_personal_organizations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPersonalOrganizationsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.adapterField
        flag 2 (0x4L): vm.poolField
        flag 3 (0x8L): vm.layoutField
        flag 4 (0x10L): vm.pageState
        flag 5 (0x20L): vm.authOrgEnable
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): vm.pageState.get() == 3 ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): vm.pageState.get() == 3 ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): vm.pageState.get() == 1 ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): vm.pageState.get() == 1 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

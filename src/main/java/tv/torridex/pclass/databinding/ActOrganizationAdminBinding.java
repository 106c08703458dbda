/*
 * Binds an organization admin screen's views to an OrganizationAdminViewModel. The view model and
 * six of its observable fields are watched, and each change sets one bit in a dirty mask;
 * executeBindings later copies the affected values into the title, four money labels, the
 * RecyclerView setup, the refresh layout and three included page-state layouts. Bits 0x1 to 0x40
 * stand for the view model and its six fields, and 0x80 forces a full pass. Setters and change
 * callbacks only mark bits and request a rebind, and all view writes happen in executeBindings,
 * which reads and clears the mask under the object's lock. Instances come from the static inflate
 * and bind methods, which check the root's layout tag before constructing.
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

import tv.torridex.pclass.R;

public class ActOrganizationAdminBinding extends ViewDataBinding  {

    /**
     * Describes the three page-state layouts included inside view slot 8, whose own bindings land
     * at slots 10 to 12 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 13 to 17 for views that take no expression but are still
     * exposed as fields, so mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the total number of binding slots, indexes 0 to 17, and must equal the count
        // passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The three arrays are parallel: the layout name, the binding slot and the layout resource
        // at the same position describe one include, so reordering one array alone would put the
        // wrong binding type behind a cast in the constructor.
        sIncludes.setIncludes(8,
            new String[] {"pagestate_no_anchor", "pagestate_error", "pagestate_loading"},
            new int[] {10, 11, 12},
            new int[] {R.layout.pagestate_no_anchor,
                R.layout.pagestate_error, R.layout.pagestate_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_function, 13);
        sViewsWithIds.put(R.id.coordinatorLayout, 14);
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.toolbar_layout, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    /**
     * mboundView81, 82 and 83 are the no-anchor, error and loading includes held in slots 10, 11
     * and 12.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView83;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateNoAnchorBinding mboundView81;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView82;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView titleFunction;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel mVm;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x80; each
     * lower bit marks one observed source as changed since the last executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActOrganizationAdminBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, matching the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the inflated tree once and returns views and include bindings by slot index; every
        // cast below depends on these slots agreeing with the layout, sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[15];
        this.btnBack = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings used to locate this view, leaving the tag free; views found
        // by id in slots 13 to 17 have no such tag to clear.
        this.btnBack.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (tv.torridex.pclass.databinding.PagestateNoAnchorBinding) bindings[10];
        // Registers the include as a child binding so rebinding and lifecycle work from this
        // binding also reach it.
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[11];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[12];
        setContainedBinding(this.mboundView83);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[17];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.titleFunction = (android.widget.ImageView) bindings[13];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[16];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Queues the first full pass; without it no view would show view model data until some
        // field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending per-field bits are replaced by the single
                // bit that makes every branch in executeBindings run, since each mask tested there
                // contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, because their own state is only applied when this
        // binding runs executeBindingsOn on them.
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's own mask is non-zero or any of the three includes still has work;
        // the lock covers only the read of the own mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 218 is the variable id this binding accepts for its view model, the same id setVm
            // announces through notifyPropertyChanged. Any other id returns false so the caller
            // knows the variable does not belong here, and a value of the wrong type throws
            // ClassCastException at the cast.
            if (218 == variableId) {
                setVm((tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setVm(@Nullable tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel Vm) {
        // Moves the slot 0 listener to the new view model, so notices from a replaced view model
        // stop reaching this binding; a null view model leaves slot 0 unobserved.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask tested in executeBindings, so a new view model
            // refreshes every bound value and re-registers all six nested fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // frame collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so it observes under the same lifecycle as this
        // binding.
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView82.setLifecycleOwner(lifecycleOwner);
        mboundView83.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, the slot given to updateRegistration: 0 view model, 1
        // adapter, 2 organization name, 3 pool, 4 layout manager, 5 page state, 6 user info. The
        // return value tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel) object, fieldId);
            case 1 :
                return onChangeVmAdapterField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeVmOrgName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPoolField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool>) object, fieldId);
            case 4 :
                return onChangeVmLayoutField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 5 :
                return onChangeVmPageState((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmUserInfoMore((android.databinding.ObservableField<tv.torridex.pclass.bean.user.UserInfoMore>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel Vm, int fieldId) {
        // Only field id 0, the whole-object notice, marks the view model dirty; a notice naming
        // one property of the view model returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdapterField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> VmAdapterField, int fieldId) {
        // ObservableField.set notifies with field id 0, so this path runs when the adapter field
        // gets a new value; bit 0x2 is tested only by the 0x9b RecyclerView branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrgName(android.databinding.ObservableField<java.lang.String> VmOrgName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPoolField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> VmPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> VmLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the 0xa1 branch, so a page state change touches include visibility and
     * the list, not the title or money labels.
     */
    private boolean onChangeVmPageState(android.databinding.ObservableInt VmPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInfoMore(android.databinding.ObservableField<tv.torridex.pclass.bean.user.UserInfoMore> VmUserInfoMore, int fieldId) {
        // Bit 0x40 feeds only the 0xc1 branch that rebuilds the four money strings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving while views are being written sets
        // fresh bits in mDirtyFlags and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoMoreOAllMoneyText = null;
        java.lang.String vmUserInfoMoreOToSetMoneyText = null;
        java.lang.String vmUserInfoMoreOAvaMoneyText = null;
        java.lang.String vmUserInfoMoreODrawMoneyText = null;
        double vmUserInfoMoreOAllMoney = 0.0;
        double vmUserInfoMoreOToSetMoney = 0.0;
        double vmUserInfoMoreOAvaMoney = 0.0;
        double vmUserInfoMoreODrawMoney = 0.0;
        // Read once into a local so the whole pass uses one view model even if setVm runs
        // meanwhile; every read below tolerates a null vm and falls back to the defaults declared
        // here.
        tv.torridex.pclass.ui.activity.organization.OrganizationAdminViewModel vm = mVm;
        int vmPageStateGet = 0;
        android.support.v7.widget.RecyclerView.RecycledViewPool vmPoolFieldGet = null;
        android.support.v7.widget.RecyclerView.Adapter vmAdapterFieldGet = null;
        android.support.v7.widget.RecyclerView.LayoutManager vmLayoutFieldGet = null;
        java.lang.String vmOrgNameGet = null;
        tv.torridex.pclass.bean.user.UserInfoMore vmUserInfoMoreGet = null;
        android.databinding.ObservableField<java.lang.String> vmOrgName = null;
        boolean isShowLoadingState = false;
        boolean isShowContentState = false;
        android.databinding.ObservableField<tv.torridex.pclass.bean.user.UserInfoMore> vmUserInfoMore = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> vmPoolField = null;
        tv.torridex.pclass.common.command.ReplyCommand vmBackCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> vmAdapterField = null;
        tv.torridex.pclass.common.command.ReplyCommand vmInviteAnchorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmLoadmoreCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmErrorCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> vmLayoutField = null;
        android.databinding.ObservableInt vmPageState = null;
        tv.torridex.pclass.common.command.ReplyCommand vmRefreshCommand = null;
        int isRecycleVisible = 0;
        boolean isShowEmptyState = false;

        // 0xff covers bits 0x1 to 0x80. Each mask below is 0x80 plus 0x1 plus the field bits it
        // depends on, e.g. 0x9b is 0x80, 0x10, 0x8, 0x2 and 0x1 for the three RecyclerView fields.
        if ((dirtyFlags & 0xffL) != 0) {


            // The commands are plain fields, not observables, so only a new view model or a full
            // pass re-reads them.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (vm != null) {
                        // read vm.inviteAnchorCommand
                        vmInviteAnchorCommand = vm.inviteAnchorCommand;
                        // read vm.loadmoreCommand
                        vmLoadmoreCommand = vm.loadmoreCommand;
                        // read vm.errorCommand
                        vmErrorCommand = vm.errorCommand;
                        // read vm.backCommand
                        vmBackCommand = vm.backCommand;
                        // read vm.refreshCommand
                        vmRefreshCommand = vm.refreshCommand;
                    }
            }
            // The three RecyclerView fields are read together because initializeModel takes all
            // three; a change in any one passes the current values of all three again.
            if ((dirtyFlags & 0x9bL) != 0) {


                    if (vm != null) {
                        // read vm.adapterField
                        vmAdapterField = vm.adapterField;
                        // read vm.poolField
                        vmPoolField = vm.poolField;
                        // read vm.layoutField
                        vmLayoutField = vm.layoutField;
                    }
                    // Registering the current field objects moves listeners off fields of a
                    // previous view model; when vm is null these are null and the slots become
                    // unobserved.
                    updateRegistration(1, vmAdapterField);
                    updateRegistration(3, vmPoolField);
                    updateRegistration(4, vmLayoutField);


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
            // The organization name feeds only the title, so its bit 0x4 with 0x1 and 0x80 gives
            // the mask 0x85.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (vm != null) {
                        // read vm.orgName
                        vmOrgName = vm.orgName;
                    }
                    updateRegistration(2, vmOrgName);


                    if (vmOrgName != null) {
                        // read vm.orgName.get()
                        vmOrgNameGet = vmOrgName.get();
                    }
            }
            // Page state 2 shows the loading include, 5 the empty include, and 1 makes the
            // RecyclerView visible. Any other value, including the default 0 when vm or pageState
            // is null, hides all three; e.g. state 3 gives loading false, empty false and the list
            // GONE.
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (vm != null) {
                        // read vm.pageState
                        vmPageState = vm.pageState;
                    }
                    updateRegistration(5, vmPageState);


                    if (vmPageState != null) {
                        // read vm.pageState.get()
                        vmPageStateGet = vmPageState.get();
                    }


                    // read vm.pageState.get() == 2
                    isShowLoadingState = (vmPageStateGet) == (2);
                    // read vm.pageState.get() == 1
                    isShowContentState = (vmPageStateGet) == (1);
                    // read vm.pageState.get() == 5
                isShowEmptyState = (vmPageStateGet) == (5);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(isShowContentState) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read vm.pageState.get() == 1 ? View.VISIBLE : View.GONE
                    isRecycleVisible = isShowContentState ? View.VISIBLE : View.GONE;
            }
            // With no user info the four amounts stay 0.0 and show as "0.00"; otherwise each
            // double is rounded half up to two decimals, e.g. 1234.5 becomes "1234.50" and 0.125
            // becomes "0.13". The format uses the default locale, so the decimal separator can be
            // a comma.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (vm != null) {
                        // read vm.userInfoMore
                        vmUserInfoMore = vm.userInfoMore;
                    }
                    updateRegistration(6, vmUserInfoMore);


                    if (vmUserInfoMore != null) {
                        // read vm.userInfoMore.get()
                        vmUserInfoMoreGet = vmUserInfoMore.get();
                    }


                    // The amounts are read straight from the UserInfoMore object, and this binding
                    // registers no listener on that object, so changing an amount inside it causes
                    // no rebind; only setting a new value on userInfoMore does.
                    if (vmUserInfoMoreGet != null) {
                        // read vm.userInfoMore.get().oAllMoney
                        vmUserInfoMoreOAllMoney = vmUserInfoMoreGet.oAllMoney;
                        // read vm.userInfoMore.get().oToSetMoney
                        vmUserInfoMoreOToSetMoney = vmUserInfoMoreGet.oToSetMoney;
                        // read vm.userInfoMore.get().oAvaMoney
                        vmUserInfoMoreOAvaMoney = vmUserInfoMoreGet.oAvaMoney;
                        // read vm.userInfoMore.get().oDrawMoney
                        vmUserInfoMoreODrawMoney = vmUserInfoMoreGet.oDrawMoney;
                    }


                    // read String.format("%.2f", vm.userInfoMore.get().oAllMoney)
                    vmUserInfoMoreOAllMoneyText = java.lang.String.format("%.2f", java.lang.Double.valueOf(vmUserInfoMoreOAllMoney));
                    // read String.format("%.2f", vm.userInfoMore.get().oToSetMoney)
                    vmUserInfoMoreOToSetMoneyText = java.lang.String.format("%.2f", java.lang.Double.valueOf(vmUserInfoMoreOToSetMoney));
                    // read String.format("%.2f", vm.userInfoMore.get().oAvaMoney)
                    vmUserInfoMoreOAvaMoneyText = java.lang.String.format("%.2f", java.lang.Double.valueOf(vmUserInfoMoreOAvaMoney));
                    // read String.format("%.2f", vm.userInfoMore.get().oDrawMoney)
                    vmUserInfoMoreODrawMoneyText = java.lang.String.format("%.2f", java.lang.Double.valueOf(vmUserInfoMoreODrawMoney));
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Applies commands to the back button, the no-anchor and error includes and the
            // refresh layout; the two trailing nulls fill command parameters of initRefresh that
            // this screen leaves unset.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnBack, vmBackCommand);
            this.mboundView81.setCommand(vmInviteAnchorCommand);
            this.mboundView82.setCommand(vmErrorCommand);
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, vmRefreshCommand, vmLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUserInfoMoreOAllMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserInfoMoreOToSetMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmUserInfoMoreOAvaMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmUserInfoMoreODrawMoneyText);
        }
        // Visibility follows the booleans computed from page state above; the includes apply it
        // when executeBindingsOn runs on them at the end of this method.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView81.setVisible(isShowEmptyState);
            this.mboundView83.setVisible(isShowLoadingState);
            this.recyclerView.setVisibility(isRecycleVisible);
        }
        // The error include is hidden on a full pass; page state does not drive it in this
        // binding.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView82.setVisible(false);
        }
        // initializeModel runs again whenever any of the adapter, pool or layout bits is set, and
        // gets null for a field that is null or unset.
        if ((dirtyFlags & 0x9bL) != 0) {

            tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, vmLayoutFieldGet, vmPoolFieldGet, vmAdapterFieldGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // A null name, as when vm or orgName is null, is passed straight to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmOrgNameGet);
        }
        // Runs the includes' pending work last, so the commands and visibility set above take
        // effect in this same pass.
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
    }

    @NonNull
    public static ActOrganizationAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads differ only in using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrganizationAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_organization_admin and returns its binding; attachToRoot
        // decides whether the inflated view is added to root.
        return DataBindingUtil.<ActOrganizationAdminBinding>inflate(inflater, R.layout.act_organization_admin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActOrganizationAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrganizationAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not resolved
        // against any container, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_organization_admin, null, false), bindingComponent);
    }
    @NonNull
    public static ActOrganizationAdminBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrganizationAdminBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag; any other view, including one from a different layout
        // or with a null tag, fails here with a RuntimeException that names the tag found.
        if (!"layout/act_organization_admin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOrganizationAdminBinding(bindingComponent, view);
    }
}

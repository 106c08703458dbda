/*
 * Connects the organization search screen's views to a SearchOrganizationsViewModel and keeps them
 * in step in both directions. Observable fields on the view model report changes through
 * onFieldChange, which sets one bit per source in mDirtyFlags; executeBindings later reads and
 * clears those bits and pushes only the affected values into the views. Text typed into the search
 * box flows back into the view model's keyword field through an inverse listener. Two included
 * page-state layouts, one for empty and one for error, are shown or hidden from the page state,
 * and their own bindings run at the end of each pass here.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.EditTextBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.organization.SearchOrganizationsViewModel;

public class ActSearchOrganizationsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the include entry at slot 4 places the empty and error
        // layouts in slots 6 and 7 under the FrameLayout held in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4,
            new String[] {"pagestate_empty", "pagestate_error"},
            new int[] {6, 7},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error});
        sViewsWithIds = new SparseIntArray();
        // The fragment container has an id but no bound expression, so it is located by id into
        // slot 8 and never gets its tag cleared below.
        sViewsWithIds.put(R.id.fragment, 8);
    }
    // views
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    @Nullable
    private final PagestateEmptyBinding mboundView41;
    @Nullable
    private final PagestateErrorBinding mboundView42;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private SearchOrganizationsViewModel mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the search box text changes and copies the new text into vm.keywordField; if
        // the view model or its keyword field is null the typed text is dropped and nothing is
        // stored.
        @Override
        public void onChange() {
            // Inverse of vm.keywordField.get()
            //         is vm.keywordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vm
            SearchOrganizationsViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keywordField
            ObservableField<java.lang.String> vmKeyword = null;
            // vm.keywordField != null
            boolean vmKeywordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeyword = vm.keywordField;

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {




                    // Setting the field fires onChangeVmKeywordField, so the next pass writes this
                    // same text back into etSearch.
                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set, so hasPendingBindings reports work until the constructor's invalidateAll
     * narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public ActSearchOrganizationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of local observable slots, matching registration ids 0 through 5
        // handled in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[2];
        // Clears the tag the view carried for lookup by mapBindings; the same is done for each
        // bound view below.
        this.btnCancel.setTag(null);
        this.etSearch = (EditText) bindings[1];
        this.etSearch.setTag(null);
        this.fragment = (FrameLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (PagestateEmptyBinding) bindings[6];
        // Registering each included binding as contained ties it to this binding's lifecycle
        // handling.
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (PagestateErrorBinding) bindings[7];
        setContainedBinding(this.mboundView42);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so views receive view model values once a view model is
        // set and bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x40 is the full-rebind bit, and every mask tested in
                // executeBindings includes it, so every branch runs on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own dirty state, so they must be invalidated separately for
        // their content to refresh too.
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if either included binding still has
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 218 is the id of the "vm" variable
        if (218 == variableId) {
            setVm((SearchOrganizationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SearchOrganizationsViewModel Vm) {
        // Listens on the new view model under local id 0 so its changes come back through
        // onFieldChange case 0; a null argument leaves nothing registered there.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model rereads all
            // its commands and fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public SearchOrganizationsViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id was bound by updateRegistration to one observable; the matching handler
        // sets that source's dirty bit and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SearchOrganizationsViewModel) object, fieldId);
            case 1 :
                return onChangeVmAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeVmPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeVmLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 4 :
                return onChangeVmPageState((ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmKeywordField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SearchOrganizationsViewModel Vm, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false, so no rebind
        // follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdapterField(ObservableField<RecyclerView.Adapter> VmAdapterField, int fieldId) {
        // Bit 0x2 feeds only the RecyclerView setup branch, mask 0x4f.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPoolField(ObservableField<RecyclerView.RecycledViewPool> VmPoolField, int fieldId) {
        // Bit 0x4 also feeds only the 0x4f RecyclerView branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutField(ObservableField<RecyclerView.LayoutManager> VmLayoutField, int fieldId) {
        // Bit 0x8 completes the three RecyclerView sources gathered by mask 0x4f.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageState(ObservableInt VmPageState, int fieldId) {
        // Bit 0x10 triggers the visibility branch, mask 0x51, for the recycler and both page-state
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeywordField(ObservableField<java.lang.String> VmKeywordField, int fieldId) {
        // Bit 0x20 triggers only the branch that writes the keyword text into etSearch, mask 0x61.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.errorCommand
        ReplyCommand vmErrorCommand = null;
        // vm.loadmoreCommand
        ReplyCommand vmLoadmoreCommand = null;
        // vm.keywordField
        ObservableField<java.lang.String> vmKeyword = null;
        // vm.keywordField.get()
        java.lang.String vmKeywordGet = null;
        // vm.refreshCommand
        ReplyCommand vmRefreshCommand = null;
        // vm.actionSearchCommand
        ResponseCommand<TextViewEditorActionEvent> vmActionSearchCommand = null;
        // vm.pageState.get() == 1 ? View.VISIBLE : View.GONE
        int recyclerViewVisibility = 0;
        // vm.pageState
        ObservableInt vmPageState = null;
        // vm.layoutField
        ObservableField<RecyclerView.LayoutManager> vmLayoutField = null;
        // vm.poolField
        ObservableField<RecyclerView.RecycledViewPool> vmPoolField = null;
        // vm.pageState.get() == 0
        boolean vmPageStateIs0 = false;
        // vm
        SearchOrganizationsViewModel vm = mVm;
        // vm.poolField.get()
        RecyclerView.RecycledViewPool vmPoolFieldGet = null;
        // vm.pageState.get()
        int vmPageStateGet = 0;
        // vm.adapterField
        ObservableField<RecyclerView.Adapter> vmAdapterField = null;
        // vm.cancelCommand
        ReplyCommand vmCancelCommand = null;
        // vm.adapterField.get()
        RecyclerView.Adapter vmAdapterFieldGet = null;
        // vm.pageState.get() == 1
        boolean vmPageStateIs1 = false;
        // vm.layoutField.get()
        RecyclerView.LayoutManager vmLayoutFieldGet = null;
        // vm.pageState.get() == 3
        boolean vmPageStateIs3 = false;

        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);


        // 0x7f covers every source bit plus the full-rebind bit, so the reads below are skipped
        // entirely when nothing relevant changed.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Commands are plain fields, not observables, so they are reread only when the view
            // model itself changes or on a full rebind.
            if (((dirtyFlags & 0x41L) != 0) && (vmJavaLangObjectNull)) {
                    // read vm.loadmoreCommand
                    vmLoadmoreCommand = vm.loadmoreCommand;
                    // read vm.errorCommand
                    vmErrorCommand = vm.errorCommand;
                    // read vm.refreshCommand
                    vmRefreshCommand = vm.refreshCommand;
                    // read vm.cancelCommand
                    vmCancelCommand = vm.cancelCommand;
                    // read vm.actionSearchCommand
                    vmActionSearchCommand = vm.actionSearchCommand;
            }

            if ((dirtyFlags & 0x4fL) != 0) {

                if (vmJavaLangObjectNull) {
                        // read vm.adapterField
                        vmAdapterField = vm.adapterField;
                        // read vm.poolField
                        vmPoolField = vm.poolField;
                        // read vm.layoutField
                        vmLayoutField = vm.layoutField;
                }
                // Registering on every pass, even with null, moves the listeners to the current
                // view model's fields and drops those of a replaced one.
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
            // Example: pageState set to 3 sets 0x10, this branch reads 3, so only the error
            // include becomes visible and the recycler is GONE; with a null view model the value
            // stays 0 and the empty include shows.
            if ((dirtyFlags & 0x51L) != 0) {

                if (vmJavaLangObjectNull) {
                        // read vm.pageState
                        vmPageState = vm.pageState;
                }
                // Registered as local id 4, so later page state changes arrive through
                // onChangeVmPageState.
                updateRegistration(4, vmPageState);

                if (vmPageState != null) {
                        // read vm.pageState.get()
                        vmPageStateGet = vmPageState.get();
                }

                    // read vm.pageState.get() == 0
                    vmPageStateIs0 = (vmPageStateGet) == (0);
                    // read vm.pageState.get() == 3
                    vmPageStateIs3 = (vmPageStateGet) == (3);
                    // read vm.pageState.get() == 1
                    vmPageStateIs1 = (vmPageStateGet) == (1);
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmPageStateIs1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.pageState.get() == 1 ? View.VISIBLE : View.GONE
                    recyclerViewVisibility = vmPageStateIs1 ? View.VISIBLE : View.GONE;
            }
            // With a null view model or keyword field, vmKeywordGet stays null and null is written
            // into the search box.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vmJavaLangObjectNull) {
                        // read vm.keywordField
                        vmKeyword = vm.keywordField;
                }
                updateRegistration(5, vmKeyword);

                if (vmKeyword != null) {
                        // read vm.keywordField.get()
                        vmKeywordGet = vmKeyword.get();
                }
            }
        }

        // A null view model passes null for every command, so clicks, editor actions, refresh and
        // load-more on these views are bound to no command.
        if ((dirtyFlags & 0x41L) != 0) {

            ViewBindings.clickCommand(this.btnCancel, vmCancelCommand);
            EditTextBindings.onEditorActionCommand(this.etSearch, vmActionSearchCommand);
            this.mboundView42.setCommand(vmErrorCommand);
            // Only refresh and load-more commands are supplied; the last two command arguments are
            // always null here.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, vmRefreshCommand, vmLoadmoreCommand, (ReplyCommand)null, (ReplyCommand)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.etSearch, vmKeywordGet);
        }
        // Runs only on a full rebind: the text watcher that feeds the inverse listener is
        // attached, and the empty page's message is set from a string resource.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.mboundView41.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Page state 0 shows the empty layout, 3 shows the error layout and 1 shows the list;
            // any other value hides all three.
            this.mboundView41.setVisible(vmPageStateIs0);
            this.mboundView42.setVisible(vmPageStateIs3);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // Layout manager, pool and adapter are applied together whenever any one of them or
            // the view model changes, with null for any that are missing.
            RecyclerViewBindings.initializeModel(this.recyclerView, vmLayoutFieldGet, vmPoolFieldGet, vmAdapterFieldGet);
        }
        // Runs the includes' own pending bindings now, so the visibility and content just set on
        // them take effect in this same pass.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
    }

    @NonNull
    public static ActSearchOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the view is inflated from the
        // act_search_organizations layout into the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActSearchOrganizationsBinding>inflate(inflater, R.layout.act_search_organizations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSearchOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root view.
        return bind(inflater.inflate(R.layout.act_search_organizations, null, false), bindingComponent);
    }
    @NonNull
    public static ActSearchOrganizationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSearchOrganizationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout's tag, otherwise the view was not inflated
        // from this layout and binding fails with a RuntimeException.
        if (!"layout/act_search_organizations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSearchOrganizationsBinding(bindingComponent, view);
    }
}

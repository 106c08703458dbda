/*
 * Binds the verify-message fragment layout to a VerifyMessageViewModel. The layout is a refresh
 * layout wrapping a frame that holds a RecyclerView and three included page-state views (empty,
 * error, loading). setViewModel and changes to the model's observables set bits in mDirtyFlags and
 * request a rebind; executeBindings then snapshots and clears those bits and updates only the
 * views whose bits are set. The model's pageState integer picks which of the four children is
 * visible, its layoutField, adapterField and poolField configure the list, and its three commands
 * go to refresh, load-more and the error view. The included bindings are invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.team.VerifyMessageViewModel;

/**
 * Each observable slot (0 to 4) filled by updateRegistration sends its change notifications to
 * onFieldChange with that slot number, and each slot maps to one dirty bit.
 */
public class FragVerifyMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final PagestateEmptyBinding mboundView11;
    @Nullable
    private final PagestateErrorBinding mboundView12;
    @Nullable
    private final PagestateLoadingBinding mboundView13;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private VerifyMessageViewModel mViewModel;

    static {
        // Six binding slots are used: 0 is the refresh layout at the root, 1 the frame, 2 the
        // list, and 3 to 5 the included page-state bindings placed inside the frame at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {3, 4, 5},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        sViewsWithIds = null;
    }

    public FragVerifyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots this binding can register, matching the local
        // field ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the inflated tree once and fills the array by slot number; no view is
        // looked up by id here because sViewsWithIds is null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (PagestateEmptyBinding) bindings[3];
        // Registers mboundView11 as a child of this binding; the error and loading includes below
        // are registered the same way.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (PagestateErrorBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (PagestateLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts the first full rebind, overwriting the all-ones initial value of mDirtyFlags with
        // the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone is enough, because every mask tested in
                // executeBindings (0x3f, 0x30, 0x3b, 0x34, 0x20) contains 0x20, so every view is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately
        // before the rebind is requested.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the same lock the setters use, then each included
            // binding in turn; the first pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 216 is the only variable id this binding accepts; any other id is left unset and
            // reported with false.
            case 216 :
                setViewModel((VerifyMessageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VerifyMessageViewModel ViewModel) {
        // Registering the model in slot 4 lets its own field-id-0 notifications reach
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x30, 0x3b and 0x34, so a new model refreshes the
            // commands, the list setup and the page state together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        // Views are updated when executeBindings runs, not inside this call.
        super.requestRebind();
    }
    @Nullable
    public VerifyMessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each included binding, so they all share this binding's
        // lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the first arguments given to updateRegistration: 0 layoutField, 1
        // adapterField, 2 pageState, 3 poolField, 4 the model. An unknown slot changes nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 4 :
                return onChangeViewModel((VerifyMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only field id 0, which an ObservableField reports when its value is set, marks bit 0x1;
        // any other id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(VerifyMessageViewModel ViewModel, int fieldId) {
        // For the model itself only a field-id-0 notification counts. It marks the same bit as
        // setViewModel, so every model field is read again.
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
        // The flags are copied and reset under the lock, so changes arriving while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        ReplyCommand viewModelErrorCommand = null;
        VerifyMessageViewModel viewModel = mViewModel;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        ReplyCommand viewModelRefreshCommand = null;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        ObservableInt viewModelPageState = null;
        int viewModelPageStateGet = 0;
        boolean viewModelPageStateEmpty = false;
        boolean viewModelPageStateError = false;
        boolean viewModelPageStateLoading = false;
        boolean viewModelPageStateContent = false;
        int viewModelPageStateContentViewVISIBLEViewGONE = 0;
        ReplyCommand viewModelLoadmoreCommand = null;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;

        // Reads from the model come first, each group guarded by its own mask, and views are
        // written afterwards. With a null model every read keeps its default of null, 0 or false.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorCommand
                        viewModelErrorCommand = viewModel.errorCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.loadmoreCommand
                        viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                    }
            }
            // Mask 0x3b covers layoutField, adapterField, poolField, the model and a full rebind.
            // A change to any one of the three fields re-reads all three, because initializeModel
            // takes them together.
            if ((dirtyFlags & 0x3bL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.layoutField
                        viewModelLayoutField = viewModel.layoutField;
                        // read viewModel.adapterField
                        viewModelAdapterField = viewModel.adapterField;
                        // read viewModel.poolField
                        viewModelPoolField = viewModel.poolField;
                    }
                    // Re-registering on every pass keeps slots 0, 1 and 3 pointing at the current
                    // model's fields, so replacing the model moves the listeners to the new
                    // fields.
                    updateRegistration(0, viewModelLayoutField);
                    updateRegistration(1, viewModelAdapterField);
                    updateRegistration(3, viewModelPoolField);


                    if (viewModelLayoutField != null) {
                        // read viewModel.layoutField.get()
                        viewModelLayoutFieldGet = viewModelLayoutField.get();
                    }
                    if (viewModelAdapterField != null) {
                        // read viewModel.adapterField.get()
                        viewModelAdapterFieldGet = viewModelAdapterField.get();
                    }
                    if (viewModelPoolField != null) {
                        // read viewModel.poolField.get()
                        viewModelPoolFieldGet = viewModelPoolField.get();
                    }
            }
            // Mask 0x34 covers pageState, the model and a full rebind.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    updateRegistration(2, viewModelPageState);


                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGet = viewModelPageState.get();
                    }
                    // page states: 0 empty, 1 content, 2 loading, 3 error
                    viewModelPageStateContent = viewModelPageStateGet == 1;
                    // With pageState at 3, only the error flag becomes true, so below the error
                    // view is shown, the empty and loading views are hidden and the list is GONE.
                    // A value outside 0 to 3 hides all four, and a null model reads as 0 and shows
                    // the empty view.
                    viewModelPageStateEmpty = viewModelPageStateGet == 0;
                    viewModelPageStateError = viewModelPageStateGet == 3;
                    viewModelPageStateLoading = viewModelPageStateGet == 2;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPageStateContent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewModel.pageState.get() == 1) ? View.VISIBLE : View.GONE
                    viewModelPageStateContentViewVISIBLEViewGONE = ((viewModelPageStateContent) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The empty-view text comes from a string resource that does not depend on the model, so
        // it is set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView11.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // A pageState change alone (bit 0x4) reaches only this block: 0x4 & 0x30 and 0x4 & 0x3b
        // are both zero, so the commands and the list setup are left alone.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView11.setVisible(viewModelPageStateEmpty);
            this.mboundView12.setVisible(viewModelPageStateError);
            this.mboundView13.setVisible(viewModelPageStateLoading);
            this.recyclerView.setVisibility(viewModelPageStateContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The error command goes to the error view, and the refresh and load-more commands go
            // to the refresh layout; both are reapplied only when the model changes or on a full
            // rebind.
            this.mboundView12.setCommand(viewModelErrorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // All three list settings are passed together, each one null when the model or its
            // field is null.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // The included bindings run after this binding has pushed content, visibility and command
        // into them, so they apply those values in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    @NonNull
    public static FragVerifyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragVerifyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates frag_verify_message and returns its binding, attaching
        // it to root only when attachToRoot is true.
        return (FragVerifyMessageBinding) DataBindingUtil.inflate(inflater, R.layout.frag_verify_message, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragVerifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragVerifyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root through bind below.
        return bind(inflater.inflate(R.layout.frag_verify_message, null, false), bindingComponent);
    }

    @NonNull
    public static FragVerifyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragVerifyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for frag_verify_message; any other or missing tag
        // throws before a binding is created.
        if (!"layout/frag_verify_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragVerifyMessageBinding(bindingComponent, view);
    }
    // dirty flag bits: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField, 0x10 viewModel, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

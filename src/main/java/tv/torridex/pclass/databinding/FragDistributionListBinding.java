/*
 * Binds the distribution list screen to a DistributionListViewModel. The constructor maps the
 * root, a refresh layout, a RecyclerView and three included page-state bindings (empty, error,
 * loading). setViewModel and the observed fields set bits in mDirtyFlags, and executeBindings
 * reads and clears those bits so it pushes only the affected values into the views. The bits are:
 * 1 layoutField, 2 adapterField, 4 pageState, 8 poolField, 16 the view model itself and 32
 * everything. The included bindings are invalidated, given the lifecycle owner and executed
 * together with this one, and every access to mDirtyFlags is synchronized on the binding.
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
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.distribution.DistributionListViewModel;

public class FragDistributionListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    private final PagestateEmptyBinding mboundView21;
    @Nullable
    private final PagestateErrorBinding mboundView22;
    @Nullable
    private final PagestateLoadingBinding mboundView23;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private DistributionListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Seven binding slots. The three includes sit inside slot 2 (the FrameLayout) and take
        // slots 4, 5 and 6, in the order empty, error, loading.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{4, 5, 6}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        // No view is looked up by id, so every bound view is found through its binding tag.
        sViewsWithIds = null;
    }

    public FragDistributionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, which match localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Slot 0 is the root LinearLayout, 1 the refresh layout, 2 the include container, 3 the
        // RecyclerView and 4 to 6 the included bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (PagestateEmptyBinding) bindings[4];
        // Registers the include as a child, so its bindings run as part of this binding.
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
        // Marks everything dirty, so the first executeBindings pass fills every view, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings (63, 48, 59, 52 and 32), so
            // one pass rebinds all views and the empty-state text. It is assigned rather than
            // OR-ed, and that is enough because it already covers every other bit.
            mDirtyFlags = 32L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any include still has changes that have not been
        // applied.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view model's returns false, which tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 216 is the id of the viewModel variable
        if (216 == variableId) {
            setViewModel((DistributionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DistributionListViewModel ViewModel) {
        // Observes the new view model in slot 4, which replaces any listener on the previous one.
        // A null model only drops the old listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is inside masks 48, 59 and 52, so the commands, the RecyclerView inputs and
            // the page state are all read again from the new model.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public DistributionListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so their live data follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 layoutField, 1 adapterField, 2
        // pageState, 3 poolField, 4 the view model. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1:
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2:
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 4:
                return onChangeViewModel((DistributionListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only fieldId 0 (a change to the whole field) marks it dirty. Any other id returns false
        // and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DistributionListViewModel ViewModel, int fieldId) {
        // The view model counts as changed only when its whole object is reported (fieldId 0), and
        // that sets the same bit 16 as setViewModel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistributionListViewModel viewModel = mViewModel;
        int viewModelPageStateGet = 0;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        ObservableInt viewModelPageState = null;
        boolean viewModelPageStateInt1 = false;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        int viewModelPageStateInt1Visibility = 0;
        boolean viewModelPageStateInt0 = false;
        boolean viewModelPageStateInt3 = false;
        boolean viewModelPageStateInt2 = false;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ReplyCommand viewModelErrorCommand = null;
        ReplyCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 63L) != 0) {
            // 48 is 16 or 32. The three commands are plain fields, not observables, so they are
            // read again only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 48L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadmoreCommand
                    viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                    // read viewModel.errorCommand
                    viewModelErrorCommand = viewModel.errorCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
            }
            // 59 is 1+2+8+16+32. A change to any one of the three fields reads all three again,
            // because initializeModel takes the layout manager, the pool and the adapter together.
            if ((dirtyFlags & 59L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                // Registration runs even when a field is null, so the listener on a field that was
                // replaced or removed is dropped.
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
            // 52 is 4+16+32, so the page state is read again when it changes, when the model
            // changes or on full invalidation.
            if ((dirtyFlags & 52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(2, viewModelPageState);

                // With no model or no pageState the value stays 0, which selects the empty state.
                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }

                // read (viewModel.pageState.get()) == (1)
                viewModelPageStateInt1 = (viewModelPageStateGet) == (1);
                // read (viewModel.pageState.get()) == (0)
                viewModelPageStateInt0 = (viewModelPageStateGet) == (0);
                // read (viewModel.pageState.get()) == (3)
                viewModelPageStateInt3 = (viewModelPageStateGet) == (3);
                // read (viewModel.pageState.get()) == (2)
                viewModelPageStateInt2 = (viewModelPageStateGet) == (2);
                if((dirtyFlags & 52L) != 0) {
                    if(viewModelPageStateInt1) {
                            dirtyFlags |= 128L;
                    }
                    else {
                            dirtyFlags |= 64L;
                    }
                }

                // read (viewModel.pageState.get()) == (1) ? 0 : 8
                viewModelPageStateInt1Visibility = ((viewModelPageStateInt1) ? (0) : (8));
            }
        }
        // The empty-state text does not depend on the model, so it is set only on full
        // invalidation.
        if ((dirtyFlags & 32L) != 0) {
            this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Exactly one target is shown for states 0 to 3: 0 shows the empty include, 1 the
        // RecyclerView, 2 loading and 3 error. For example, 5 passes false to all three includes
        // and 8 (View.GONE) to the RecyclerView.
        if ((dirtyFlags & 52L) != 0) {
            this.mboundView21.setVisible(viewModelPageStateInt0);
            this.mboundView22.setVisible(viewModelPageStateInt3);
            this.mboundView23.setVisible(viewModelPageStateInt2);
            this.recyclerView.setVisibility(viewModelPageStateInt1Visibility);
        }
        if ((dirtyFlags & 48L) != 0) {
            // The error include and the refresh layout get the same command snapshot. With no
            // model, all three commands are null.
            this.mboundView22.setCommand(viewModelErrorCommand);
            // The refresh and load-more commands fill the first two slots, and the last two
            // command slots are always given null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 59L) != 0) {
            // The three values from the 59 block are passed as one set. With a null model or null
            // fields, all three are null.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // The includes run after this binding has set their variables above, so those values take
        // effect in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    @NonNull
    public static FragDistributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDistributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragDistributionListBinding)DataBindingUtil.<FragDistributionListBinding>inflate(inflater, R.layout.frag_distribution_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDistributionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDistributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then checks it and binds it through bind.
        return bind(inflater.inflate(R.layout.frag_distribution_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragDistributionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDistributionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view is rejected with a
        // RuntimeException instead of having views mapped from the wrong layout.
        if (!"layout/frag_distribution_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDistributionListBinding(bindingComponent, view);
    }
}

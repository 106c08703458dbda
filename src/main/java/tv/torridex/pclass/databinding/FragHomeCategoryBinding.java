/*
 * Connects a home category screen's view model to its views: a pull-to-refresh layout around a
 * frame that holds a list and three included page-state layouts for empty, error and loading.
 * Setting the view model and every observed field change only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits and pushes just the affected values
 * to the views. The list adapter, layout manager and recycled view pool go to the RecyclerView,
 * the refresh and load-more commands go to the refresh layout, and the page state decides which
 * one of the four children is visible.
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
import tv.torridex.pclass.ui.fragment.home.HomeCategoryViewModel;

public class FragHomeCategoryBinding extends ViewDataBinding {

    /**
     * Describes the three included layouts held under view index 1, the FrameLayout, as binding
     * indices 3 to 5 of the 6 mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {3, 4, 5},
            new int[] {R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        // With this null, views are found only through their binding tags, not by their ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * The FrameLayout that holds the list and the three page-state layouts.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final PagestateEmptyBinding mboundView11;
    @Nullable
    private final PagestateErrorBinding mboundView12;
    @Nullable
    private final PagestateLoadingBinding mboundView13;
    // variables
    @Nullable
    private HomeCategoryViewModel mViewModel;

    /**
     * Each bit marks one input to rebind: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8
     * poolField, 0x10 the view model, 0x20 a full invalidation. It starts at all ones until the
     * constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragHomeCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, local field ids 0 to 4, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5);
        // Index 0 is the root refresh layout, 1 the frame, 2 the list and 3 to 5 the included
        // bindings, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the binding tag that was used to find the view, so the view's tag is free again.
        this.mboundView1.setTag(null);
        this.mboundView11 = (PagestateEmptyBinding) bindings[3];
        // Registering each included binding lets this binding own it, for example when the
        // lifecycle owner is passed on.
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
        // Forces the first executeBindings to push every value, including the empty-state text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask that executeBindings
                // tests, so this one bit rebinds everything.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three included bindings still has changes that have not
     * been bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only variable id 216 is accepted. Any other id leaves this binding unchanged and returns
        // false.
        if (216 == variableId) {
            setViewModel((HomeCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeCategoryViewModel ViewModel) {
        // Slot 4 listens to the view model itself, so its own notifications reach
        // onChangeViewModel. A new model replaces the old listener, and null removes it.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. executeBindings then refetches the commands and
            // re-registers the field listeners, since the fields may now belong to a different
            // object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public HomeCategoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the owner on to the included bindings so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot number from updateRegistration picks the handler, and the handler marks the
     * matching dirty bit. A true return lets a rebind be scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeViewModel((HomeCategoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the layout bit. Other ids are ignored and return false. The handlers
     * below follow the same rule for their own bits.
     */
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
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
    private boolean onChangeViewModel(HomeCategoryViewModel ViewModel, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeCategoryViewModel viewModel = mViewModel;
        boolean viewModelPageStateEmpty = false;
        int recyclerViewVisibility = 0;
        ReplyCommand viewModelErrorCommand = null;
        boolean viewModelPageStateError = false;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        ReplyCommand viewModelRefreshCommand = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        boolean viewModelPageStateLoading = false;
        ReplyCommand viewModelLoadmoreCommand = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The commands are plain fields of the model, so they are reread only when the model
            // is replaced or everything is invalidated (0x30).
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.loadmoreCommand
                    viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                    // read viewModel.errorCommand
                    viewModelErrorCommand = viewModel.errorCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
            }
            // 0x3b covers the layout, adapter and pool fields plus the model and full-invalidation
            // bits. A change in pageState alone skips this block.
            if ((dirtyFlags & 0x3bL) != 0) {
                ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
                ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
                ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
                if (viewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                // Moves the listeners to the current model's fields. When the model is null, all
                // three slots are unregistered and the list gets null values.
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
            // Example: pageState set to 3 makes onChangeViewModelPageState mark 0x4. Here 0x4 &
            // 0x34 is non-zero, so the state is read as 3, error becomes true and content false.
            // The list turns GONE and only the error layout shows. The command and list-model
            // blocks are skipped.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelPageState = null;
                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(2, viewModelPageState);

                // A missing model or pageState falls back to 0, so a binding without a model shows
                // the empty layout and hides the list.
                int viewModelPageStateGet = 0;
                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }

                // page states: 0 empty, 1 content, 2 loading, 3 error
                boolean viewModelPageStateContent = viewModelPageStateGet == 1;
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
                // The list is shown only in the content state (1). In every other value, including
                // unknown ones, it is hidden.
                recyclerViewVisibility = viewModelPageStateContent ? View.VISIBLE : View.GONE;
            }
        }

        // The empty-state text is set only on a full invalidation, since it comes from resources
        // and not from the model.
        if ((dirtyFlags & 0x20L) != 0) {
                mboundView11.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Exactly one of the four children is visible for states 0 to 3. Any other value hides all
        // four.
        if ((dirtyFlags & 0x34L) != 0) {
                this.mboundView11.setVisible(viewModelPageStateEmpty);
                this.mboundView12.setVisible(viewModelPageStateError);
                this.mboundView13.setVisible(viewModelPageStateLoading);
                this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.mboundView12.setCommand(viewModelErrorCommand);
                // Only refresh and load-more are wired. The last two command arguments are always
                // null here.
                RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        // Hands the current layout manager, pool and adapter to the list together whenever any of
        // them, or the model, changes.
        if ((dirtyFlags & 0x3bL) != 0) {
                RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // The included bindings run after their values were set above, so they apply this pass's
        // visibility, command and text right away.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }

    @NonNull
    public static FragHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.frag_home_category, null, false), bindingComponent);
    }

    @NonNull
    public static FragHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragHomeCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(
            inflater,
            R.layout.frag_home_category,
            root,
            attachToRoot,
            bindingComponent);
    }

    @NonNull
    public static FragHomeCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view inflated from another layout fails
        // here with a RuntimeException instead of a failed cast later.
        if(!"layout/frag_home_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag() );
        }
        return new FragHomeCategoryBinding(bindingComponent, view);
    }
}

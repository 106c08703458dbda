/*
 * Binds the home-hot fragment layout to a HomeHotViewModel through Android data binding. Change
 * callbacks from the view model and its observable fields set bits in a shared dirtyFlags mask.
 * executeBindings later takes and clears that mask and pushes only the affected values into the
 * views. pageState decides which of the empty, loading and error panels or the RecyclerView is
 * visible, while the view model's commands drive the search icon, the error panel and
 * refresh/load-more. Instances come from the static inflate and bind methods, which require the
 * root view to carry the layout's tag.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.ui.fragment.home.HomeHotViewModel;

/**
 * Implements the callback listener so a click on imHomeAccess reaches _internalCallbackRun with
 * source id 1.
 */
public class FragHomeHotBinding extends ViewDataBinding implements android.databinding.generated.callback.ReplyCommand.Listener {
    /**
     * Describes the three page-state layouts included inside the FrameLayout at binding slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps views that have an id but no binding expression to their slot; here only
     * statusbar_view, in slot 9.
     */
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final ImageView etSearch;
    @NonNull
    public final ImageView imHomeAccess;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView3;
    @Nullable
    private final PagestateEmptyBinding mboundView6;
    @Nullable
    private final PagestateErrorBinding mboundView7;
    @Nullable
    private final PagestateLoadingBinding mboundView8;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final View statusbarView;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback7;
    @Nullable
    private HomeHotViewModel viewModel;
    /**
     * Bit mask of pending changes: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8
     * poolField, 0x10 view model, 0x20 full rebind. Starting at -1 marks everything pending; all
     * access is under synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * The 5 passed to super is the number of observable slots, matching localFieldId 0 to 4 in
     * onFieldChange.
     */
    public FragHomeHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // Fills a 10-entry array from the view tree; the slot indexes read below, such as 6, 7 and
        // 8 for the included layouts, must agree with the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.etSearch = (ImageView) bindings[1];
        this.etSearch.setTag(null);
        this.imHomeAccess = (ImageView) bindings[5];
        this.imHomeAccess.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Each included binding is registered as contained so it is linked to this binding as its
        // container.
        this.mboundView6 = (PagestateEmptyBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (PagestateErrorBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (PagestateLoadingBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // statusbarView keeps its tag because it is located by id, not by a binding tag.
        this.statusbarView = (View) bindings[9];
        setRootTag(root);
        // Source id 1 is the value _internalCallbackRun receives when this command fires.
        this.mCallback7 = new ReplyCommand(this, 1);
        // Schedules the first full bind so the views get initial values before any view model is
        // set.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Slots 6, 7 and 8 hold the empty, error and loading layouts, all placed inside the view
        // at slot 3.
        includes.setIncludes(3,
                new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"},
                new int[]{6, 7, 8},
                new int[]{R.layout.pagestate_empty, R.layout.pagestate_error,
                        R.layout.pagestate_loading});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.statusbar_view, 9);
    }

    /**
     * Assigning 0x20 instead of OR-ing drops the finer bits, which is harmless because 0x20
     * satisfies every mask tested in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20l;
        }
        // Included bindings are invalidated as well, since their own state is rebound separately
        // through executeBindingsOn.
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the three included ones has work queued; own flags
     * are read under the lock, the included ones after it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 216 (the view model) is accepted; any other id leaves state unchanged and
     * returns false so the caller can tell the variable was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((HomeHotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeHotViewModel ViewModel) {
        // Slot 4 watches the view model object itself, so a later property change with field id 0
        // marks 0x10 through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10l;
        }
        // Notifies observers of this binding that property 216 changed, before the rebind is
        // requested.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public HomeHotViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Passes the same lifecycle owner to the three included bindings.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from registered slot localFieldId to its handler; the casts depend on
     * setViewModel and executeBindings registering each object type at the same slot number. A
     * true result asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeViewModel((HomeHotViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0, the whole-object change, by setting this slot's bit; other field
     * ids are ignored and return false. The next three handlers follow the same pattern with their
     * own bits.
     */
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    /**
     * A view model change sets 0x10, which in executeBindings re-reads the commands, the
     * RecyclerView fields and pageState.
     */
    private boolean onChangeViewModel(HomeHotViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving while binding runs set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        java.lang.Integer viewModelPageStateGet = null;
        boolean viewModelPageStateGetValueBoolean = false;
        int viewModelPageStateGetViewVISIBLEViewGONE = 0;
        android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
        HomeHotViewModel ViewModel = this.viewModel;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        boolean viewModelPageStateGetValue1 = false;
        boolean viewModelPageStateGetValue2 = false;
        boolean viewModelPageStateGetValue3 = false;
        tv.torridex.pclass.common.command.ReplyCommand viewModelSearchCommand = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        ObservableInt viewModelPageState = null;

        // 0x3f covers every change bit; with none set, only the included bindings are executed.
        if ((dirtyFlags & 0x3fl) != 0) {


            // 0x30: commands are re-read only when the view model is replaced or on a full rebind,
            // since they are plain fields and not observable.
            if ((dirtyFlags & 0x30l) != 0) {

                if (ViewModel != null) {
                    // read viewModel.loadmoreCommand
                    viewModelLoadmoreCommand = ViewModel.loadmoreCommand;
                    // read viewModel.errorCommand
                    viewModelErrorCommand = ViewModel.errorCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = ViewModel.refreshCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = ViewModel.searchCommand;
                }
            }
            // 0x3b covers the full, view model, pool, adapter and layout bits; any one of them
            // re-reads all three RecyclerView values together because initializeModel takes them
            // as a set.
            if ((dirtyFlags & 0x3bl) != 0) {


                if (ViewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = ViewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = ViewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = ViewModel.poolField;
                }
                // Re-registering moves each listener to the current field objects; a null view
                // model leaves these null, which drops the old registrations.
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
            // 0x34 covers the full, view model and pageState bits.
            if ((dirtyFlags & 0x34l) != 0) {

                if (ViewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = ViewModel.pageState;
                }
                // Registering slot 2 makes later set() calls on pageState mark 0x4.
                updateRegistration(2, viewModelPageState);


                // With a null view model or field the boxed value stays null and safeUnbox turns
                // it into 0, so the empty panel shows and the list is hidden.
                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }


                // read viewModel.pageState.get() == 1
                viewModelPageStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelPageStateGet) == 1;
                // read viewModel.pageState.get() == 0
                viewModelPageStateGetValue1 = ViewDataBinding.safeUnbox(viewModelPageStateGet) == 0;
                // read viewModel.pageState.get() == 3
                viewModelPageStateGetValue3 = ViewDataBinding.safeUnbox(viewModelPageStateGet) == 3;
                // read viewModel.pageState.get() == 2
                viewModelPageStateGetValue2 = ViewDataBinding.safeUnbox(viewModelPageStateGet) == 2;
                if ((dirtyFlags & 0x34l) != 0) {
                    if (viewModelPageStateGetValueBoolean) {
                        {
                            dirtyFlags |= 0x80l;
                        }
                    } else {
                        {
                            dirtyFlags |= 0x40l;
                        }
                    }
                }
                // read viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                viewModelPageStateGetViewVISIBLEViewGONE = ((viewModelPageStateGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30l) != 0) {
            // These commands are null when the view model is null, so null handlers are bound in
            // that case.
            ViewBindings.clickCommand(this.etSearch, viewModelSearchCommand);
            this.mboundView7.setCommand(viewModelErrorCommand);
            // Only the refresh and load-more commands are bound; the two remaining command
            // arguments are passed as null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        // The access-icon click and the empty-state text do not depend on the view model, so they
        // are set only on a full rebind (0x20).
        if ((dirtyFlags & 0x20l) != 0) {
            ViewBindings.clickCommand(this.imHomeAccess, this.mCallback7);
            this.mboundView6.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // For pageState 0 to 3 exactly one view is visible: 0 empty, 1 list, 2 loading, 3 error.
        // Any other value, for example 5, makes all four comparisons false, so every panel is
        // hidden and the list is GONE.
        if ((dirtyFlags & 0x34l) != 0) {
            this.mboundView6.setVisible(viewModelPageStateGetValue1);
            this.mboundView7.setVisible(viewModelPageStateGetValue3);
            this.mboundView8.setVisible(viewModelPageStateGetValue2);
            this.recyclerView.setVisibility(viewModelPageStateGetViewVISIBLEViewGONE);
        }
        // The three values passed here can be null when the view model or any of its fields is
        // null.
        if ((dirtyFlags & 0x3bl) != 0) {
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Included bindings run last so they apply the values set on them earlier in this same
        // pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }

    // callback impl
    public final void _internalCallbackRun(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeHotViewModel viewModel = this.viewModel;


        // A click that arrives while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showContest();
        }
    }

    @NonNull
    public static FragHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragHomeHotBinding) DataBindingUtil.<FragHomeHotBinding>inflate(inflater, R.layout.frag_home_hot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.frag_home_hot, null, false), bindingComponent);
    }

    @NonNull
    public static FragHomeHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the frag_home_hot layout tag is accepted; any other view, including
        // one with no tag, makes bind throw a RuntimeException.
        if (!"layout/frag_home_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHomeHotBinding(bindingComponent, view);
    }
}

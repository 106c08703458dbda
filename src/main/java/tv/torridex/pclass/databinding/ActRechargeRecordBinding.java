/*
 * Binds the recharge record screen (a title bar, a pull-to-refresh list, and empty, error and
 * loading page states) to a RechargeRecordViewModel. The binding observes the view model itself
 * and four of its observables: layoutField, adapterField, pageState and poolField. Each
 * notification sets one dirty bit. executeBindings then re-reads only the groups those bits touch,
 * re-registers the observers and pushes the values into the views and included bindings. pageState
 * picks which one of the list, empty, loading or error views is shown. The view model's commands
 * drive back navigation, error retry, refresh and load more.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.account.RechargeRecordViewModel;

public class ActRechargeRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Eight slots, 0 to 7. The root at slot 0 includes item_title in slot 4, and the content
        // frame at slot 2 includes the empty, error and loading layouts in slots 5, 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
                new int[] {5, 6, 7},
                new int[] {R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sIncludes.setIncludes(0,
                new String[] {"item_title"},
                new int[] {4},
                new int[] {R.layout.item_title});
        // Every view referenced here carries binding expressions, so no lookup table of id-only
        // views is needed.
        sViewsWithIds = null;
    }
    
    /**
     * Bits 0x1 to 0x10 match local field ids 0 to 4: layoutField, adapterField, pageState,
     * poolField and the view model. 0x20 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private final ItemTitleBinding topBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentLayout;
    @Nullable
    private final PagestateEmptyBinding emptyBinding;
    @Nullable
    private final PagestateErrorBinding errorBinding;
    @Nullable
    private final PagestateLoadingBinding loadingBinding;
    @Nullable
    private RechargeRecordViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    public ActRechargeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves five observer slots, one for each local field id handled in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.topBinding = (ItemTitleBinding) bindings[4];
        setContainedBinding(this.topBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.emptyBinding = (PagestateEmptyBinding) bindings[5];
        setContainedBinding(this.emptyBinding);
        this.errorBinding = (PagestateErrorBinding) bindings[6];
        setContainedBinding(this.errorBinding);
        this.loadingBinding = (PagestateLoadingBinding) bindings[7];
        setContainedBinding(this.loadingBinding);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The first bind sets the title, the empty text and the commands, because those branches
        // need the full-rebind bit that invalidateAll sets.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every branch mask in executeBindings contains it:
                // 0x30, 0x34, 0x20 and 0x3b.
                mDirtyFlags = 0x20L;
        }
        // All four included bindings are invalidated as well, so a full refresh also reaches the
        // header and the page-state views.
        topBinding.invalidateAll();
        emptyBinding.invalidateAll();
        errorBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 216 is accepted; any other id leaves the binding unchanged and returns false.
        if (216 == variableId) {
            setViewModel((RechargeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RechargeRecordViewModel ViewModel) {
        // Moves observer slot 4 from the previous view model to this one, so its whole-object
        // notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside every mask that reads from the view model, so a new view model
            // refreshes the commands, the list setup and the page state together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public RechargeRecordViewModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all four included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        topBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id was assigned by an updateRegistration call in setViewModel or
        // executeBindings. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPoolField((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModel((RechargeRecordViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Any other field id returns false, so a notification about one specific property does not
        // mark bit 0x1 dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A page state notification sets bit 0x4, which lies only in the 0x34 and 0x3f masks. The next
     * pass therefore re-runs the visibility step and skips the list setup.
     */
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change on the view model is treated like setting a new one: bit 0x10 re-reads
     * every observable and command on the next pass.
     */
    private boolean onChangeViewModel(RechargeRecordViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so notifications arriving mid-bind set
            // new bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        int viewModelPageStateVISIBLEViewVISIBLE = 0;
        RecyclerView.LayoutManager androidDatabindingObservableObservableGetViewModelLayoutFieldAndroidSupportV7WidgetRecyclerViewLayoutManagerJavaLangObject = null;
        RechargeRecordViewModel viewModel = mViewModel;
        RecyclerView.Adapter androidDatabindingObservableObservableGetViewModelAdapterFieldAndroidSupportV7WidgetRecyclerViewAdapterJavaLangObject = null;
        boolean viewModelPageStateEmptyViewGONE = false;
        boolean viewModelPageStateErrorViewGONE = false;
        boolean viewModelPageStateLoadingViewGONE = false;
        RecyclerView.RecycledViewPool androidDatabindingObservableObservableGetViewModelPoolFieldAndroidSupportV7WidgetRecyclerViewRecycledViewPoolJavaLangObject = null;
        ReplyCommand viewModelErrorCommand = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelBackCommand = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        ObservableInt viewModelPageState = null;
        int viewModelPageState4 = 0;
    
        // 0x3f covers all six bits. If none is set, nothing is read, but the included bindings are
        // still flushed at the end.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null view model, all four commands stay null and are passed on as
                    // null.
                    if (viewModel != null) {
                        // read viewModel.loadmoreCommand
                        viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                        // read viewModel.errorCommand
                        viewModelErrorCommand = viewModel.errorCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            // 0x3b leaves out only the pageState bit, so a page state change by itself does not
            // re-read or re-register the layout manager, adapter and pool.
            if ((dirtyFlags & 0x3bL) != 0) {
        
        
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel != null ? viewModel.layoutField : null;
                    // Registration happens on every read, so the observer follows whichever
                    // ObservableField instance the view model currently holds.
                    updateRegistration(0, viewModelLayoutField);
        
                    // read viewModel.layoutField.getValue()
                    androidDatabindingObservableObservableGetViewModelLayoutFieldAndroidSupportV7WidgetRecyclerViewLayoutManagerJavaLangObject = viewModelLayoutField != null ? viewModelLayoutField.get() : null;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel != null ? viewModel.adapterField : null;
                    // Slot 1 tracks the adapter field, and its notifications set bit 0x2.
                    updateRegistration(1, viewModelAdapterField);
                    // read viewModel.poolField
                    viewModelPoolField = viewModel != null ? viewModel.poolField : null;
                    // Slot 3 tracks the pool field, and its notifications set bit 0x8.
                    updateRegistration(3, viewModelPoolField);
        
        
                    // read viewModel.adapterField.getValue()
                    androidDatabindingObservableObservableGetViewModelAdapterFieldAndroidSupportV7WidgetRecyclerViewAdapterJavaLangObject = viewModelAdapterField != null ? viewModelAdapterField.get() : null;
        
                    // read viewModel.poolField.getValue()
                    androidDatabindingObservableObservableGetViewModelPoolFieldAndroidSupportV7WidgetRecyclerViewRecycledViewPoolJavaLangObject = viewModelPoolField != null ? viewModelPoolField.get() : null;
            }
            // 0x34 combines the pageState, view model and full-rebind bits.
            if ((dirtyFlags & 0x34L) != 0) {
        
        
                    // read viewModel.pageState
                    viewModelPageState = viewModel != null ? viewModel.pageState : null;
                    updateRegistration(2, viewModelPageState);
        
        
                    // read viewModel.pageState.getValue()
                    viewModelPageState4 = (viewModelPageState != null ? viewModelPageState.get() : 0);
        
                    if(viewModelPageState4 == 1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
        
                    // read viewModel.pageState.getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelPageStateVISIBLEViewVISIBLE = ((viewModelPageState4 == 1) ? (View.VISIBLE) : (View.GONE));
        
                    // read viewModel.pageState.getValue() == 3
                    viewModelPageStateErrorViewGONE = ((viewModelPageState4) == (3));
                    // read viewModel.pageState.getValue() == 2
                    viewModelPageStateLoadingViewGONE = ((viewModelPageState4) == (2));
                    // read viewModel.pageState.getValue() == 0
                    viewModelPageStateEmptyViewGONE = ((viewModelPageState4) == (0));
            }
        }
            // The commands are plain fields rather than observables, so they are pushed only when
            // the view model changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                this.topBinding.setBackCommand(viewModelBackCommand);
                this.errorBinding.setCommand(viewModelErrorCommand);
                // Only the refresh and load-more commands are supplied; the two remaining command
                // arguments are passed as null.
                RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) (null), (ReplyCommand) (null));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // Each page-state include receives a boolean that is true only for its own state
                // value: empty for 0, error for 3 and loading for 2.
                this.emptyBinding.setVisible(viewModelPageStateEmptyViewGONE);
                this.errorBinding.setVisible(viewModelPageStateErrorViewGONE);
                this.loadingBinding.setVisible(viewModelPageStateLoadingViewGONE);
                this.recyclerView.setVisibility(viewModelPageStateVISIBLEViewVISIBLE);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // The texts from resources do not depend on the view model, so they are applied
                // only on a full rebind.
                this.topBinding.setTitle(getRoot().getResources().getString(R.string.str_accountrecharge_label_subtitle));
                this.emptyBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
            }
            // The layout manager, pool and adapter are passed together, so a change to any one of
            // them reapplies all three to the recycler view.
            if ((dirtyFlags & 0x3bL) != 0) {
                RecyclerViewBindings.initializeModel(this.recyclerView, androidDatabindingObservableObservableGetViewModelLayoutFieldAndroidSupportV7WidgetRecyclerViewLayoutManagerJavaLangObject, androidDatabindingObservableObservableGetViewModelPoolFieldAndroidSupportV7WidgetRecyclerViewRecycledViewPoolJavaLangObject, androidDatabindingObservableObservableGetViewModelAdapterFieldAndroidSupportV7WidgetRecyclerViewAdapterJavaLangObject);
            }
        // The included bindings are flushed in a fixed order after this binding's own updates, so
        // values set on them above take effect in the same pass.
        executeBindingsOn(topBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(loadingBinding);
    }
    @NonNull
    public static ActRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that have no component use the data binding default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActRechargeRecordBinding)DataBindingUtil.<ActRechargeRecordBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_recharge_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_recharge_record, null, false), bindingComponent);
    }
    @NonNull 
    public static ActRechargeRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    public static ActRechargeRecordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's marker tag; otherwise a RuntimeException reports the
        // tag that was found.
        if (!"layout/act_recharge_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRechargeRecordBinding(bindingComponent, view);
    }
}

/*
 * Binds the discover page layout to a DiscoverPageViewModel. It keeps one dirty bit per observed
 * value, sets bits when the view model or one of its observable fields reports a change, and
 * applies only the affected parts in executeBindings. setViewModel observes the view model in slot
 * 5, and each executeBindings pass re-registers its layout, adapter, title, page-state and pool
 * fields in slots 0 to 4, so later changes reach onFieldChange. The page-state integer decides
 * which of the included empty, error and loading layouts is shown and whether the RecyclerView is
 * visible. The included bindings are invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.discover.DiscoverPageViewModel;

public class ActDiscoverPageBinding extends ViewDataBinding {
    /**
     * The layout has 10 bound slots. Slot 5, the page-state FrameLayout, hosts three included
     * layouts whose bindings land in slots 7, 8 and 9 of the array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                5,
                new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
                new int[] {7, 8, 9},
                new int[] {R.layout.pagestate_empty,
                        R.layout.pagestate_error,
                        R.layout.pagestate_loading});
        // No view is looked up by id; every bound view is found through its layout tag.
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView etSearch;
    @Nullable
    private final PagestateEmptyBinding emptyState;
    @Nullable
    private final PagestateErrorBinding errorState;
    @Nullable
    private final PagestateLoadingBinding loadingState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final FrameLayout pageStateContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private DiscoverPageViewModel mViewModel;
    /**
     * Pending-work bits are 0x1 layout manager, 0x2 adapter, 0x4 title, 0x8 page state, 0x10 view
     * pool, 0x20 view model and 0x40 full refresh. Starting at -1 marks every bit dirty, so the
     * first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActDiscoverPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observer slots, 0 to 5, match the localFieldId cases handled in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        // The tags were needed only to find views in mapBindings, so each one is cleared once its
        // view is stored.
        this.btnBack.setTag(null);
        this.etSearch = (ImageView) bindings[3];
        this.etSearch.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.pageStateContainer = (FrameLayout) bindings[5];
        this.pageStateContainer.setTag(null);
        this.emptyState = (PagestateEmptyBinding) bindings[7];
        // setContainedBinding attaches the included binding to this one as its parent.
        setContainedBinding(this.emptyState);
        this.errorState = (PagestateErrorBinding) bindings[8];
        setContainedBinding(this.errorState);
        this.loadingState = (PagestateLoadingBinding) bindings[9];
        setContainedBinding(this.loadingState);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[4];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only the full-refresh bit is set. Every mask tested in executeBindings
                    // includes 0x40, so all values are re-applied, including the empty-state text,
                    // which no other bit sets.
                    mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated as well, because their values are pushed from this
        // binding's pass.
        emptyState.invalidateAll();
        errorState.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding or any of the three included bindings still
            // has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the variable id for viewModel. Any other id is rejected by returning false, so
        // the caller knows nothing was applied.
        if (216 == variableId) {
            setViewModel((DiscoverPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscoverPageViewModel ViewModel) {
        // Moves observer slot 5 to the new view model, or drops it for null, so the view model's
        // own change events set bit 0x20 through onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every partial mask. A new view model therefore re-reads
            // commands, title, page state and list parts on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the viewModel variable changed, then schedules a
        // pass.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public DiscoverPageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so the included layouts observe with the same owner.
        emptyState.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result means a dirty bit
        // was set and a rebind is wanted; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 5 :
                return onChangeViewModel((DiscoverPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, is acted on. Other property ids
        // return false and schedule nothing; the four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model sits in slot 5. A whole-object change sets the same bit as replacing it
     * through setViewModel.
     */
    private boolean onChangeViewModel(DiscoverPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at null, 0 or false, so a null view model or a null field binds empty
        // values.
        long dirtyFlags = 0;
        int recyclerViewVisibility = 0;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ReplyCommand viewModelErrorCommand = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelSearchCommand = null;
        ReplyCommand viewModelBackCommand = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        String viewModelTitleFieldGet = null;
        ObservableField<String> viewModelTitleField = null;
        int viewModelPageStateGet = 0;
        boolean viewModelPageStateInt0 = false;
        boolean viewModelPageStateInt1 = false;
        boolean viewModelPageStateInt2 = false;
        boolean viewModelPageStateInt3 = false;
        ObservableInt viewModelPageState = null;

        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every step of this pass uses the same instance even if
        // mViewModel is replaced meanwhile.
        DiscoverPageViewModel viewModel = mViewModel;

        // Nothing is read unless at least one of the seven tracked bits, 0x1 through 0x40, is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands are plain fields, not observables. They are re-read only when the view
            // model is replaced (0x20) or on a full refresh (0x40).
            if (((dirtyFlags & 0x60L)) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadmoreCommand
                        viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                        // read viewModel.errorCommand
                        viewModelErrorCommand = viewModel.errorCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            // 0x73 is 0x1, 0x2, 0x10, 0x20 and 0x40 combined. The layout manager, adapter and pool
            // are read together because one RecyclerView call consumes all three.
            if (((dirtyFlags & 0x73L)) != 0) {


                    if (viewModel != null) {
                        // read viewModel.layoutField
                        viewModelLayoutField = viewModel.layoutField;
                        // read viewModel.adapterField
                        viewModelAdapterField = viewModel.adapterField;
                        // read viewModel.poolField
                        viewModelPoolField = viewModel.poolField;
                    }
                    // Re-registering points slots 0, 1 and 4 at the current field objects. With a
                    // null view model the fields are null and the old listeners are removed.
                    updateRegistration(0, viewModelLayoutField);
                    updateRegistration(1, viewModelAdapterField);
                    updateRegistration(4, viewModelPoolField);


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
            // 0x64 is the title bit 0x4 plus view model and full refresh. For example, a title
            // change sets only 0x4, so this block and the setText below run while the command and
            // list blocks are skipped.
            if (((dirtyFlags & 0x64L)) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(2, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            // 0x68 is the page-state bit 0x8 plus view model and full refresh.
            if (((dirtyFlags & 0x68L)) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    updateRegistration(3, viewModelPageState);


                    // With no view model or no pageState field the value stays 0, so the
                    // empty-state layout is shown and the list is hidden.
                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGet = viewModelPageState.get();
                    }


                    // read viewModel.pageState == 1
                    viewModelPageStateInt1 = (viewModelPageStateGet) == (1);
                    // read viewModel.pageState == 0
                    viewModelPageStateInt0 = (viewModelPageStateGet) == (0);
                    // read viewModel.pageState == 3
                    viewModelPageStateInt3 = (viewModelPageStateGet) == (3);
                    // read viewModel.pageState == 2
                    viewModelPageStateInt2 = (viewModelPageStateGet) == (2);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPageStateInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.pageState == 1 ? View.VISIBLE : View.GONE
                    recyclerViewVisibility = ((viewModelPageStateInt1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each apply step uses the same mask as its read step, so a value left null is written
        // only when its read block actually ran.
        if ((dirtyFlags & 0x60L) != 0) {

            // Back and search clicks, the error layout's command and the refresh layout's refresh
            // and load-more handlers are rebound together. The last two handler arguments of
            // initRefresh are always null here.
            ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
            ViewBindings.clickCommand(this.etSearch, viewModelSearchCommand);
            this.errorState.setCommand(viewModelErrorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The empty-state message comes from a string resource, so it is set only on a full
            // refresh and never on view-model changes.
            this.emptyState.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Page state picks the visible part: 0 shows empty, 1 the list, 2 loading and 3 error, and
        // any other value hides all four. For example, pageState 2 shows loadingState and sets the
        // RecyclerView to GONE.
        if ((dirtyFlags & 0x68L) != 0) {

            this.emptyState.setVisible(viewModelPageStateInt0);
            this.errorState.setVisible(viewModelPageStateInt3);
            this.loadingState.setVisible(viewModelPageStateInt2);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x73L) != 0) {

            // All three list parts go through one call, so a change to any one of them re-applies
            // all three.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Included bindings run after this pass has pushed its values into them, so they show the
        // new command, content and visibility in the same frame.
        executeBindingsOn(emptyState);
        executeBindingsOn(errorState);
        executeBindingsOn(loadingState);
    }

    @NonNull
    public static ActDiscoverPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDiscoverPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step and attaches to root only when
        // attachToRoot is true.
        return (ActDiscoverPageBinding) DataBindingUtil.inflate(inflater, R.layout.act_discover_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDiscoverPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDiscoverPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached view.
        return bind(inflater.inflate(R.layout.act_discover_page, null, false), bindingComponent);
    }

    @NonNull
    public static ActDiscoverPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDiscoverPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout. Any other view, including one with no tag, is
        // rejected with a RuntimeException before any binding is made.
        if (!"layout/act_discover_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDiscoverPageBinding(bindingComponent, view);
    }
}

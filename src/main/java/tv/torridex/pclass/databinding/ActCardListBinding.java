/*
 * Binds a card-list screen layout to a CardListViewModel, with a title bar, a refresh layout
 * holding a RecyclerView, an add-card area and three included page-state views. Observable fields
 * of the view model report changes into one bit set, mDirtyFlags, and setters do the same. The
 * framework later calls executeBindings, which takes and clears those bits and re-reads only the
 * view-model values tied to them. It then pushes the values into the views and the included
 * bindings. Instances come from the static inflate and bind methods, which check the root view's
 * tag before building the binding.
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

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.card.CardListViewModel;

public class ActCardListBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
  
    @Nullable
    private static final SparseIntArray sViewsWithIds;
  
    static {
        // Nine binding slots in all. Slot 0 is the root LinearLayout, which includes the title
        // layout at slot 5. Slot 2 is the page-state FrameLayout, which includes the empty, error
        // and loading layouts at slots 6, 7 and 8. The remaining plain views sit in slots 1, 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {6, 7, 8},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {5},
            new int[] {R.layout.item_title});
        sViewsWithIds = null;
    }
  
    /**
     * Bit map: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField, 0x10 the view
     * model itself, 0x20 a full invalidate. Starting at -1 sets every bit, and the constructor's
     * invalidateAll then replaces that with 0x20.
     */
    private long mDirtyFlags = -1;
  
    @Nullable
    private final ItemTitleBinding titleBinding;
  
    @NonNull
    private final android.widget.LinearLayout titleContainer;
  
    @NonNull
    private final android.widget.FrameLayout pageStateContainer;
  
    @Nullable
    private final PagestateEmptyBinding emptyBinding;
  
    @Nullable
    private final PagestateErrorBinding errorBinding;
  
    @Nullable
    private final PagestateLoadingBinding loadingBinding;
  
    @NonNull
    private final android.widget.FrameLayout addCardContainer;
  
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
  
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
  
    @Nullable
    private CardListViewModel mViewModel;
  
    public ActCardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local observable slots, ids 0 to 4, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the inflated tree and fills the array by the slot numbers declared in
        // sIncludes. The casts below rely on those slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.titleBinding = (ItemTitleBinding) bindings[5];
        setContainedBinding(this.titleBinding);
        this.titleContainer = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers the view tree carried so mapBindings could find
        // these views.
        this.titleContainer.setTag(null);
        this.pageStateContainer = (android.widget.FrameLayout) bindings[2];
        this.pageStateContainer.setTag(null);
        this.emptyBinding = (PagestateEmptyBinding) bindings[6];
        setContainedBinding(this.emptyBinding);
        this.errorBinding = (PagestateErrorBinding) bindings[7];
        setContainedBinding(this.errorBinding);
        this.loadingBinding = (PagestateLoadingBinding) bindings[8];
        setContainedBinding(this.loadingBinding);
        this.addCardContainer = (android.widget.FrameLayout) bindings[4];
        this.addCardContainer.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so string resources and any view model set before the first
        // frame get applied.
        invalidateAll();
    }
  
    /**
     * Only bit 0x20 is set, yet every mask in executeBindings (0x30, 0x3b, 0x34) contains 0x20, so
     * one full pass refreshes everything. The included bindings are invalidated too, because they
     * keep their own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20l;
        }
        titleBinding.invalidateAll();
        emptyBinding.invalidateAll();
        errorBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }
  
    /**
     * Reports pending work if this binding or any of the four included bindings still has dirty
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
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
        switch (variableId) {
            case 216 :
                setViewModel((CardListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
  
    public void setViewModel(@Nullable CardListViewModel ViewModel) {
        // Slot 4 watches the view model as an observable. Passing null drops the old listener, and
        // passing a new model moves the listener to it.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x30, 0x3b and 0x34, so a new view model causes
            // commands, the RecyclerView parts and the page state to be re-read.
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
  
    @Nullable
    public CardListViewModel getViewModel() {
        return mViewModel;
    }
  
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }
  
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
                return onChangeViewModel((CardListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only fieldId 0, the id reported when the whole observable changes, marks the bit. Other
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CardListViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model sets 0x10, which re-reads every command and
        // observable reference from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
  
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
        boolean viewModelPageStateErrorViewBooleanTrueViewModelPageStateErrorViewBooleanFalse = false;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        int viewModelPageStateSuccessRecyclerViewVISIBLEViewGONE = 0;
        android.databinding.ObservableInt viewModelPageState = null;
        int viewModelPageStateGet = 0;
        boolean viewModelPageStateSuccessView = false;
        boolean viewModelPageStateEmptyView = false;
        boolean viewModelPageStateErrorView = false;
        boolean viewModelPageStateLoadingView = false;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelAddCardCommand = null;
        boolean viewModelPageStateEmptyViewBooleanTrueViewModelPageStateEmptyViewBooleanFalse = false;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> viewModelLayoutField = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> viewModelAdapterField = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
        boolean viewModelPageStateLoadingViewBooleanTrueViewModelPageStateLoadingViewBooleanFalse = false;
        tv.torridex.pclass.ui.activity.card.CardListViewModel viewModel = mViewModel;

        // 0x3f is the union of all six change bits, so nothing is read when none are set.
        if ((dirtyFlags & 0x3fl) != 0) {
                // Commands are plain fields, not observables. They are re-read only when the model
                // is replaced (0x10) or on a full invalidate (0x20).
                if ((dirtyFlags & 0x30l) != 0) {
                        if (viewModel != null) {
                                // read viewModel.loadmoreCommand
                                viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                                // read viewModel.errorCommand
                                viewModelErrorCommand = viewModel.errorCommand;
                                // read viewModel.addCardCommand
                                viewModelAddCardCommand = viewModel.addCardCommand;
                                // read viewModel.refreshCommand
                                viewModelRefreshCommand = viewModel.refreshCommand;
                                // read viewModel.backCommand
                                viewModelBackCommand = viewModel.backCommand;
                        }
                }
                // 0x3b covers layout, adapter and pool changes plus 0x10 and 0x20. The three
                // values are passed together to one call, so a change in any one re-reads all
                // three.
                if ((dirtyFlags & 0x3bl) != 0) {


                        if (viewModel != null) {
                                // read viewModel.layoutField
                                viewModelLayoutField = viewModel.layoutField;
                                // read viewModel.adapterField
                                viewModelAdapterField = viewModel.adapterField;
                                // read viewModel.poolField
                                viewModelPoolField = viewModel.poolField;
                        }
                        // Re-registering here moves the slot 0, 1 and 3 listeners to the current
                        // model's observables. With a null model, these calls get null and the
                        // get() values below stay null.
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
                // 0x34 covers a pageState change, a new model and a full invalidate.
                if ((dirtyFlags & 0x34l) != 0) {



                        if (viewModel != null) {
                                // read viewModel.pageState
                                viewModelPageState = viewModel.pageState;
                        }
                        // Slot 2 listens to the current pageState. A later set on it reaches
                        // onChangeViewModelPageState and marks bit 0x4.
                        updateRegistration(2, viewModelPageState);


                        // When there is no view model or no pageState, the value stays 0. The
                        // block below treats 0 as the empty state, so the empty view is shown in
                        // that case.
                        if (viewModelPageState != null) {
                                // read viewModel.pageState.get()
                                viewModelPageStateGet = viewModelPageState.get();
                        }


                        // read viewModel.pageState.get() == 1
                        viewModelPageStateSuccessView = (viewModelPageStateGet) == (1);
                        // read viewModel.pageState.get() == 0
                        viewModelPageStateEmptyView = (viewModelPageStateGet) == (0);
                        // read viewModel.pageState.get() == 3
                        viewModelPageStateErrorView = (viewModelPageStateGet) == (3);
                        // read viewModel.pageState.get() == 2
                        viewModelPageStateLoadingView = (viewModelPageStateGet) == (2);
                        // The branch result is recorded in bits 0x40 and 0x80 of the local copy
                        // only. The stored mDirtyFlags is not changed here.
                        if((dirtyFlags & 0x34l) != 0) {
                                if(viewModelPageStateSuccessView) {
                                        dirtyFlags |= 0x80l;
                                }
                                else {
                                        dirtyFlags |= 0x40l;
                                }
                        }
                                // read viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                                viewModelPageStateSuccessRecyclerViewVISIBLEViewGONE = ((viewModelPageStateSuccessView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                // read viewModel.pageState.get() == 0 ? true : false
                                viewModelPageStateEmptyViewBooleanTrueViewModelPageStateEmptyViewBooleanFalse = ((viewModelPageStateEmptyView) ? (true) : (false));
                                // read viewModel.pageState.get() == 3 ? true : false
                                viewModelPageStateErrorViewBooleanTrueViewModelPageStateErrorViewBooleanFalse = ((viewModelPageStateErrorView) ? (true) : (false));
                                // read viewModel.pageState.get() == 2 ? true : false
                                viewModelPageStateLoadingViewBooleanTrueViewModelPageStateLoadingViewBooleanFalse = ((viewModelPageStateLoadingView) ? (true) : (false));
                }
        }
        // With a null view model, all commands passed here are null, so the title back action,
        // error action, add-card click and refresh callbacks all get null. The last two refresh
        // arguments are always null.
        if ((dirtyFlags & 0x30l) != 0) {

                this.titleBinding.setBackCommand(viewModelBackCommand);
                this.errorBinding.setCommand(viewModelErrorCommand);
                tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.addCardContainer, viewModelAddCardCommand);
                tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        // The title and empty-state text come from string resources and do not depend on the
        // model. Only a full invalidate sets them.
        if ((dirtyFlags & 0x20l) != 0) {

                this.titleBinding.setTitle(getRoot().getResources().getString(R.string.str_label_invitecard));
                this.emptyBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Exactly one page-state flag is true for values 0 to 3. For example, pageState 3 gives
        // error visible, empty and loading hidden, and the RecyclerView GONE. Only 1 makes the
        // RecyclerView VISIBLE. A value outside 0 to 3 hides all four.
        if ((dirtyFlags & 0x34l) != 0) {

                this.emptyBinding.setVisible(viewModelPageStateEmptyViewBooleanTrueViewModelPageStateEmptyViewBooleanFalse);
                this.errorBinding.setVisible(viewModelPageStateErrorViewBooleanTrueViewModelPageStateErrorViewBooleanFalse);
                this.loadingBinding.setVisible(viewModelPageStateLoadingViewBooleanTrueViewModelPageStateLoadingViewBooleanFalse);
                this.recyclerView.setVisibility(viewModelPageStateSuccessRecyclerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3bl) != 0) {

                // Any of these three arguments can be null when the model or its fields are null.
                tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Included bindings run after this binding has pushed their new values, so they bind with
        // the current title, commands, text and visibility.
        executeBindingsOn(titleBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(loadingBinding);
    }

    @NonNull
    public static ActCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, if one is set, to resolve binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil, which chooses this binding class for
        // the act_card_list layout.
        return DataBindingUtil.<ActCardListBinding>inflate(inflater, R.layout.act_card_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root through the
        // tag-checked bind method below.
        return bind(inflater.inflate(R.layout.act_card_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCardListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view, such as a root from a different
        // layout, is rejected with a RuntimeException naming the tag it found.
        if (!"layout/act_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCardListBinding(bindingComponent, view);
    }
}

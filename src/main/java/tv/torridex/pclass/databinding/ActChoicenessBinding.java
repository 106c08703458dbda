/*
 * Binds the act_choiceness layout to a ChoicenessViewModel. The layout holds a title bar include
 * and a refresh layout around a list, plus empty, error and loading page-state includes stacked in
 * a frame. The view model and its observable layout manager, adapter, recycled-view pool and
 * page-state int are watched as local observables 0–4. Each change handler sets one bit in
 * mDirtyFlags, and the base class later runs executeBindings. That pass snapshots and clears the
 * bits, recomputes only the groups whose bits are set, pushes commands and visibility into views
 * and includes, then flushes the includes. Instances come from the static inflate and bind
 * methods, which require the layout's root tag.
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
import tv.torridex.pclass.ui.activity.search.ChoicenessViewModel;

/**
 * Dirty bits used throughout: 1 layout field, 2 adapter field, 4 page state, 8 pool field, 16 view
 * model reference, 32 full rebind including string and color resources.
 */
public class ActChoicenessBinding extends ViewDataBinding {
    /**
     * Maps each parent view index to the layouts included inside it; filled in by the static block
     * at the end.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so every bound view is reached through layout tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * Frame at bindings index 2 that hosts the three page-state includes.
     */
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final PagestateEmptyBinding mboundView21;
    @Nullable
    private final PagestateErrorBinding mboundView22;
    @Nullable
    private final PagestateLoadingBinding mboundView23;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Title bar include at bindings index 4, placed inside the root LinearLayout mboundView01.
     */
    @Nullable
    private final ItemTitleBinding mboundView0;
    @Nullable
    private ChoicenessViewModel mViewModel;
    /**
     * Read and written only inside synchronized(this) blocks, so change handlers and
     * executeBindings do not race on the bits.
     */
    private long mDirtyFlags;

    public ActChoicenessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of local observable slots, ids 0–4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        // Walks the view tree into an 8-slot array: 0 root, 1 refresh layout, 2 frame, 3 recycler
        // view, 4–7 the included bindings listed in sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemTitleBinding) bindings[4];
        // Registers the include as a child of this binding so its bindings are managed together
        // with this one.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView01.setTag((Object) null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView21 = (PagestateEmptyBinding) bindings[5];
        this.setContainedBinding(this.mboundView21);
        this.mboundView22 = (PagestateErrorBinding) bindings[6];
        this.setContainedBinding(this.mboundView22);
        this.mboundView23 = (PagestateLoadingBinding) bindings[7];
        this.setContainedBinding(this.mboundView23);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag((Object) null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit 32. Every mask tested in
            // executeBindings (63, 48, 59, 52, 32) contains 32, so every group recomputes.
            this.mDirtyFlags = 32L;
        }

        // The includes keep their own dirty state, so each one is invalidated separately.
        this.mboundView0.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; the includes are asked afterwards, and
            // any single pending answer returns true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else if (this.mboundView21.hasPendingBindings()) {
            return true;
        } else if (this.mboundView22.hasPendingBindings()) {
            return true;
        } else if (this.mboundView23.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the variable id for the view model. Any other id leaves state unchanged and
        // returns false.
        if (216 == variableId) {
            this.setViewModel((ChoicenessViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ChoicenessViewModel ViewModel) {
        // Moves the slot-4 listener from the old view model to the new one, or drops it when null,
        // before the field is stored.
        this.updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 makes the command, list and page-state groups all recompute, because masks
            // 48, 59 and 52 each contain 16.
            this.mDirtyFlags |= 16L;
        }

        // Tells listeners on this binding that the variable changed, then asks for a rebind pass.
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public ChoicenessViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each include so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateRegistration: 0 layout, 1 adapter, 2 page state,
        // 3 pool, 4 view model. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelLayoutField((ObservableField) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeViewModelAdapterField((ObservableField) object, fieldId);
                return changed;
            case 2:
                changed = this.onChangeViewModelPageState((ObservableInt) object, fieldId);
                return changed;
            case 3:
                changed = this.onChangeViewModelPoolField((ObservableField) object, fieldId);
                return changed;
            case 4:
                changed = this.onChangeViewModel((ChoicenessViewModel) object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> layoutField, int fieldId) {
        // Only fieldId 0 marks bit 1; any other field id returns false and triggers no rebind. The
        // three handlers below follow the same rule for bits 2, 4 and 8.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> adapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPageState(ObservableInt pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> poolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets bit 16, the same bit setViewModel sets, so a whole-view-model change re-reads every
     * field group.
     */
    private boolean onChangeViewModel(ChoicenessViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Every local below starts as null, 0 or false. With a null view model the commands are
        // cleared, the recycler receives null parts, and page state reads as 0.
        ChoicenessViewModel viewModel = this.mViewModel;
        ReplyCommand replyCommand_refreshLayout = null;
        ReplyCommand replyCommand_refreshLayout1 = null;
        ReplyCommand replyCommand_mboundView22 = null;
        ReplyCommand replyCommand_mboundView0 = null;
        ObservableField field_recyclerViewlayoutField = null;
        int int_recyclerViewVISIBLE = 0;
        RecyclerView.Adapter adapter_recyclerViewadapterFieldAdapter = null;
        RecyclerView.LayoutManager layoutManager_recyclerViewlayoutFieldLayoutManager = null;
        ObservableField field_recyclerViewadapterField = null;
        RecyclerView.RecycledViewPool recycledViewPool_recyclerViewpoolFieldRecycledViewPool = null;
        boolean boolean_pageState3 = false;
        boolean boolean_pageState1 = false;
        boolean boolean_pageState2 = false;
        boolean boolean_loading = false;
        ObservableField field_recyclerViewpoolField = null;
        ObservableInt int_pageState = null;
        String string_mboundView2GetResourcesGetStringInt_str_pagestate_emptyRoot = null;
        // 63 covers all six bits; with none set, only the include flush at the end runs.
        if ((dirtyFlags & 63L) != 0L) {
            // 48 is 16|32, so commands are re-read only on a new view model or a full rebind.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    replyCommand_refreshLayout = viewModel.loadmoreCommand;
                    replyCommand_mboundView22 = viewModel.errorCommand;
                    replyCommand_refreshLayout1 = viewModel.refreshCommand;
                    replyCommand_mboundView0 = viewModel.backCommand;
                }
            }

            // 59 is 1|2|8|16|32 and leaves out bit 4. For example, a page-state change alone gives
            // 4 & 59 = 0, so the recycler is not re-initialised.
            if ((dirtyFlags & 59L) != 0L) {
                if (viewModel != null) {
                    field_recyclerViewlayoutField = viewModel.layoutField;
                    field_recyclerViewadapterField = viewModel.adapterField;
                    field_recyclerViewpoolField = viewModel.poolField;
                }

                // Registration runs even with null fields so listeners are detached from a
                // previous view model's fields.
                this.updateRegistration(0, field_recyclerViewlayoutField);
                this.updateRegistration(1, field_recyclerViewadapterField);
                this.updateRegistration(3, field_recyclerViewpoolField);
                if (field_recyclerViewlayoutField != null) {
                    layoutManager_recyclerViewlayoutFieldLayoutManager = (RecyclerView.LayoutManager) field_recyclerViewlayoutField.get();
                }

                if (field_recyclerViewadapterField != null) {
                    adapter_recyclerViewadapterFieldAdapter = (RecyclerView.Adapter) field_recyclerViewadapterField.get();
                }

                if (field_recyclerViewpoolField != null) {
                    recycledViewPool_recyclerViewpoolFieldRecycledViewPool = (RecyclerView.RecycledViewPool) field_recyclerViewpoolField.get();
                }
            }

            // 52 is 4|16|32: the page-state group runs for a page-state change, a new view model
            // or a full rebind.
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    int_pageState = viewModel.pageState;
                }

                this.updateRegistration(2, int_pageState);
                // A null pageState is treated as 0, which shows the empty include.
                int int_pageStateGet = 0;
                if (int_pageState != null) {
                    int_pageStateGet = int_pageState.get();
                }

                // 1 shows the list, 0 the empty page, 3 the error page and 2 the loading page; any
                // other value hides all four. For example, a value of 2 makes only boolean_loading
                // true, so the recycler gets 8.
                boolean_pageState1 = int_pageStateGet == 1;
                boolean_pageState2 = int_pageStateGet == 0;
                boolean_pageState3 = int_pageStateGet == 3;
                boolean_loading = int_pageStateGet == 2;
                if ((dirtyFlags & 52L) != 0L) {
                    if (boolean_pageState1) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE.
                if (boolean_pageState1) {
                    int_recyclerViewVISIBLE = 0;
                } else {
                    int_recyclerViewVISIBLE = 8;
                }
            }
        }

        // Resources are read only on a full rebind, not on every view-model change.
        if ((dirtyFlags & 32L) != 0L) {
            this.mboundView0.setTitle(this.getRoot().getResources().getString(R.string.str_label_choiceness));
            this.mboundView0.setTitleBackground(getColorFromResource(this.getRoot(), R.color.cl_fafaff));
            // The empty-page text is kept in a local and pushed further down, after the visibility
            // updates.
            string_mboundView2GetResourcesGetStringInt_str_pagestate_emptyRoot = this.getRoot().getResources().getString(R.string.str_pagestate_empty);
        }

        if ((dirtyFlags & 48L) != 0L) {
            this.mboundView22.setCommand(replyCommand_mboundView22);
            TwinklingRefreshLayout twinklingRefreshLayout = this.refreshLayout;
            ReplyCommand replyCommand = null;
            ReplyCommand replyCommand4 = null;
            // initRefresh receives the refresh command and then the load-more command; the two
            // remaining command arguments are null.
            RefreshLayoutBindings.initRefresh(twinklingRefreshLayout, replyCommand_refreshLayout1, replyCommand_refreshLayout, replyCommand4, replyCommand);
            this.mboundView0.setBackCommand(replyCommand_mboundView0);
        }

        // At most one of these four views is visible for any page-state value.
        if ((dirtyFlags & 52L) != 0L) {
            this.mboundView21.setVisible(boolean_pageState2);
            this.mboundView22.setVisible(boolean_pageState3);
            this.mboundView23.setVisible(boolean_loading);
            this.recyclerView.setVisibility(int_recyclerViewVISIBLE);
        }

        if ((dirtyFlags & 32L) != 0L) {
            this.mboundView21.setContent(string_mboundView2GetResourcesGetStringInt_str_pagestate_emptyRoot);
        }

        if ((dirtyFlags & 59L) != 0L) {
            // Layout manager, pool and adapter are passed together whenever any of bits 1, 2, 8,
            // 16 or 32 is set. Changing only the adapter therefore re-passes the current layout
            // manager and pool as well.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutManager_recyclerViewlayoutFieldLayoutManager, recycledViewPool_recyclerViewpoolFieldRecycledViewPool, adapter_recyclerViewadapterFieldAdapter);
        }

        // Flushes the includes after their variables were set above, so they update in this same
        // pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView21);
        executeBindingsOn(this.mboundView22);
        executeBindingsOn(this.mboundView23);
    }

    @NonNull
    public static ActChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.act_choiceness, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding for
        // this layout.
        return (ActChoicenessBinding) DataBindingUtil.inflate(inflater, R.layout.act_choiceness, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActChoicenessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActChoicenessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, including one with a null tag, gets a
        // RuntimeException that reports the tag it found.
        if (!"layout/act_choiceness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActChoicenessBinding(bindingComponent, view);
        }
    }

    static {
        // 8 matches the size of the bindings array built in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        // The frame at index 2 receives the empty, error and loading includes at bindings indices
        // 5, 6 and 7.
        sIncludes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{5, 6, 7}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sViewsWithIds = null;
    }
}

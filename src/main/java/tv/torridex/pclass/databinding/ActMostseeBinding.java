/*
 * Binds a MostSeeViewModel to a screen made of a title bar, a refresh layout around a
 * RecyclerView, and three included page-state views for empty, error and loading. Setters and
 * observable-field callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and reads only the parts of the view model whose bits are
 * set. It then re-registers listeners on the observable fields it read and pushes the values into
 * the views and the included bindings. The pageState integer decides whether one of the state
 * views or the list is shown, and every static inflate and bind path ends in the constructor.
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
import tv.torridex.pclass.ui.activity.search.MostSeeViewModel;

public class ActMostseeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    private final ItemTitleBinding itemTitleBinding;
    @Nullable
    private final PagestateEmptyBinding emptyStateBinding;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout stateFrame;
    @Nullable
    private MostSeeViewModel viewModel;

    /**
     * Bit set of pending work: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField,
     * 0x10 the view model itself, and 0x20 a full refresh that also covers the fixed title and
     * empty text. Reads and writes after construction happen inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The title include sits inside slot 0 at binding index 4, and the empty, error and
        // loading includes sit inside slot 2 at indices 5 to 7, so mapBindings returns them at
        // those positions.
        includes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        includes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{5, 6, 7}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        viewsWithIds = null;
    }

    @Nullable
    private final PagestateErrorBinding errorStateBinding;
    @Nullable
    private final PagestateLoadingBinding loadingStateBinding;

    public ActMostseeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange share below.
        super(bindingComponent, root, 5);
        // Fills 8 slots: 0 content layout, 1 refresh layout, 2 state frame, 3 recycler view, and 4
        // to 7 the included bindings.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        itemTitleBinding = (ItemTitleBinding) bindings[4];
        setContainedBinding(itemTitleBinding);
        contentLayout = (LinearLayout) bindings[0];
        // The layout tag used to locate each view is cleared once that view has been mapped.
        contentLayout.setTag(null);
        stateFrame = (FrameLayout) bindings[2];
        stateFrame.setTag(null);
        emptyStateBinding = (PagestateEmptyBinding) bindings[5];
        setContainedBinding(emptyStateBinding);
        errorStateBinding = (PagestateErrorBinding) bindings[6];
        setContainedBinding(errorStateBinding);
        loadingStateBinding = (PagestateLoadingBinding) bindings[7];
        setContainedBinding(loadingStateBinding);
        recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);
        refreshLayout = (TwinklingRefreshLayout) bindings[1];
        refreshLayout.setTag(null);
        setRootTag(root);
        // Ends construction with everything marked dirty, so the first executeBindings applies
        // every binding, including the constants guarded by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough for a full pass, because every mask tested in executeBindings
            // (0x30, 0x3b, 0x34, 0x20) contains it.
            dirtyFlags = 0x20L;
        }
        itemTitleBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        errorStateBinding.invalidateAll();
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or if any of the four includes still
     * has work; the lock covers only this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id changes nothing and returns false.
        if (216 == variableId) {
            setViewModel((MostSeeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MostSeeViewModel viewModel) {
        // Slot 4 listens to the view model itself, so its notifications reach onChangeViewModel;
        // passing null drops the listener on the previous model.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of all three value masks, so a new view model causes commands, recycler
            // fields and page state to be read again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public MostSeeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        errorStateBinding.setLifecycleOwner(lifecycleOwner);
        loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 layoutField, 1 adapterField, 2
        // pageState, 3 poolField, 4 view model. The boolean tells the caller whether a rebind is
        // needed.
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
                return onChangeViewModel((MostSeeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> viewModelLayoutField, int fieldId) {
        // Only a notification with field id 0 marks the bit; any other id returns false and
        // triggers no rebind. The next three handlers follow the same rule for 0x2, 0x4, 0x8 and
        // 0x10.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> viewModelAdapterField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelPageState(ObservableInt viewModelPageState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
    }

    private boolean onChangeViewModel(MostSeeViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MostSeeViewModel viewModel = this.viewModel;
        int viewModelPageStateGet = 0;
        int recyclerViewVisibility = 0;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        boolean viewModelPageStateEmpty = false;
        boolean viewModelPageStateContent = false;
        boolean viewModelPageStateLoading = false;
        boolean viewModelPageStateError = false;
        ReplyCommand loadmoreCommand = null;
        ReplyCommand errorCommand = null;
        ReplyCommand refreshCommand = null;
        ReplyCommand backCommand = null;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        ObservableInt viewModelPageState = null;

        // 0x3f is the union of all six bits, and each block below checks only the bits its values
        // depend on. Example: a pageState change alone gives 0x4. That matches 0x34 but neither
        // 0x30 nor 0x3b, so only visibility is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadmoreCommand
                    loadmoreCommand = viewModel.loadmoreCommand;
                    // read viewModel.errorCommand
                    errorCommand = viewModel.errorCommand;
                    // read viewModel.refreshCommand
                    refreshCommand = viewModel.refreshCommand;
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
            }
            if ((dirtyFlags & 0x3bL) != 0) {
                // With a null view model the three fields stay null, and the updateRegistration
                // calls below then remove any listener left on the previous model's fields.
                if (viewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                // Registering again on each pass keeps the listeners on whatever field objects the
                // view model holds now.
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
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(2, viewModelPageState);

                // A null pageState leaves the value at 0, which counts as the empty state.
                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }
                // page states: 0 empty, 1 content, 2 loading, 3 error
                viewModelPageStateEmpty = viewModelPageStateGet == 0;
                viewModelPageStateContent = viewModelPageStateGet == 1;
                viewModelPageStateLoading = viewModelPageStateGet == 2;
                viewModelPageStateError = viewModelPageStateGet == 3;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelPageStateContent) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // For values 0 to 3 exactly one target is shown. For example, 1 shows the list and
                // hides all three state views, while any value outside 0 to 3 hides all four.
                recyclerViewVisibility = viewModelPageStateContent ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.itemTitleBinding.setBackCommand(backCommand);
            this.errorStateBinding.setCommand(errorCommand);
            // The two trailing commands are passed as null, so only refresh and load-more are
            // wired on the refresh layout.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, refreshCommand, loadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title text, title colour and empty-state text depend on no variable, so they are
            // set only on a full refresh (0x20).
            this.itemTitleBinding.setTitle("大家都在看");
            this.itemTitleBinding.setTitleBackground(ViewDataBinding.getColorFromResource(getRoot(), R.color.cl_fafaff));
            this.emptyStateBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.emptyStateBinding.setVisible(viewModelPageStateEmpty);
            this.errorStateBinding.setVisible(viewModelPageStateError);
            this.loadingStateBinding.setVisible(viewModelPageStateLoading);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Layout manager, pool and adapter are applied together in one call, so a change to
            // any one of the three fields re-applies all three.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // The includes run after their variables are set above, so they show this pass's values.
        executeBindingsOn(itemTitleBinding);
        executeBindingsOn(emptyStateBinding);
        executeBindingsOn(errorStateBinding);
        executeBindingsOn(loadingStateBinding);
    }

    @NonNull
    public static ActMostseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMostseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActMostseeBinding)DataBindingUtil.inflate(inflater, R.layout.act_mostsee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActMostseeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMostseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container before bind checks its tag.
        return bind(inflater.inflate(R.layout.act_mostsee, null, false), bindingComponent);
    }
    @NonNull
    public static ActMostseeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMostseeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout makes this throw a
        // RuntimeException instead of being mapped.
        if (!"layout/act_mostsee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMostseeBinding(bindingComponent, view);
    }
}

/*
 * Connects the settle-record screen's layout to a SettleRecordViewModel. The layout holds a title
 * bar, a refreshable RecyclerView and three page-state overlays for empty, error and loading. The
 * view model and each observable it exposes (layout manager, adapter, recycled-view pool and page
 * state) get one observer slot and one dirty bit, and a change sets that bit and requests a
 * rebind. executeBindings takes the bits and recomputes only the values whose masks they hit,
 * registering observers on the current field objects before reading them. The page state picks
 * whether the list or at most one overlay is visible, and the four included bindings are
 * invalidated, given the lifecycle owner and flushed with this one.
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
import tv.torridex.pclass.ui.activity.account.SettleRecordViewModel;

public class ActSettleRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final PagestateEmptyBinding mboundView21;
    @Nullable
    private final PagestateErrorBinding mboundView22;
    @Nullable
    private final PagestateLoadingBinding mboundView23;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @Nullable
    private SettleRecordViewModel mViewModel;
    /**
     * Bits: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField, 0x10 view model, 0x20
     * full invalidation; the constructor's invalidateAll replaces the -1 start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActSettleRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observer slots: 0 layout, 1 adapter, 2 page state, 3 pool, 4 view model.
        super(bindingComponent, root, 5);
        // Eight slots: 0 root, 1 refresh layout, 2 the FrameLayout holding the overlays, 3 the
        // list, 4 the title include, and 5 to 7 the empty, error and loading includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemTitleBinding) bindings[4];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (PagestateEmptyBinding) bindings[5];
        this.setContainedBinding(this.mboundView21);
        this.mboundView22 = (PagestateErrorBinding) bindings[6];
        this.setContainedBinding(this.mboundView22);
        this.mboundView23 = (PagestateLoadingBinding) bindings[7];
        this.setContainedBinding(this.mboundView23);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone, which every mask in executeBindings contains, so a full pass
            // recomputes everything.
            mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in any of the four included bindings also counts, checked after this
            // binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; other ids return false.
        if (216 == variableId) {
            setViewModel((SettleRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettleRecordViewModel ViewModel) {
        // Slot 4 tracks the view model itself; the observers on its fields are moved later, inside
        // executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public SettleRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit, so a change in one field reruns only the blocks
        // whose masks include that bit.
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
                return onChangeViewModel((SettleRecordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Field id 0 counts as a change; any other id is ignored and returns false.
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
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SettleRecordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a change made during this pass sets a new
            // bit for the next one.
            mDirtyFlags = 0;
        }
        SettleRecordViewModel viewModel = mViewModel;
        boolean viewModelPageStateSuccess = false;
        boolean viewModelPageStateEmpty = false;
        boolean viewModelPageStateError = false;
        boolean viewModelPageStateLoading = false;
        int viewModelPageStateSuccessVisibility = 0;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        ReplyCommand viewModelErrorCommand = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ReplyCommand viewModelBackCommand = null;


        // 0x3f covers all six bits, so this block runs whenever any of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 means the view model was replaced or everything was invalidated, the only cases
            // in which the command references are read again.
            if ((dirtyFlags & 0x30L) != 0) {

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


            // 0x3b covers the layout, adapter and pool bits plus the view-model and full bits; a
            // page-state-only change (0x4) skips this block.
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
                    // Registration follows the current field objects, so a new view model moves
                    // these observers off the old fields, and a null view model removes them.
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
            // 0x34 covers the page-state bit plus the view-model and full bits.
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableInt viewModelPageState = null;
                    int viewModelPageStateGet = 0;

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    // The observer is registered before get() so that later set() calls on
                    // pageState mark bit 0x4.
                    updateRegistration(2, viewModelPageState);


                    // With no view model or no pageState field the value stays 0, so the empty
                    // state is shown.
                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGet = viewModelPageState.get();
                    }


                    // page states: 0 empty, 1 success, 2 loading, 3 error
                    viewModelPageStateSuccess = viewModelPageStateGet == 1;
                    // Example: state 2 makes only loading true, so the loading overlay shows and
                    // the list is GONE; a value outside 0 to 3 makes all four false, which hides
                    // the list and every overlay.
                    viewModelPageStateEmpty = viewModelPageStateGet == 0;
                    viewModelPageStateError = viewModelPageStateGet == 3;
                    viewModelPageStateLoading = viewModelPageStateGet == 2;


                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPageStateSuccess) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // GONE rather than INVISIBLE, so the hidden list takes no layout space.
                    viewModelPageStateSuccessVisibility = ((viewModelPageStateSuccess) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The error include receives the error command, and the refresh layout receives
            // refresh and load-more; the last two command slots are passed as null.
            this.mboundView0.setBackCommand(viewModelBackCommand);
            this.mboundView22.setCommand(viewModelErrorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        // Resource strings do not depend on the view model, so only a full invalidation rewrites
        // the title and the empty-state text.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_label_settlerecord_title));
            this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView21.setVisible(viewModelPageStateEmpty);
            this.mboundView22.setVisible(viewModelPageStateError);
            this.mboundView23.setVisible(viewModelPageStateLoading);
            // The three overlays and the list all come from one page-state value, so at most one
            // of them is visible.
            this.recyclerView.setVisibility(viewModelPageStateSuccessVisibility);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // Layout manager, pool and adapter are passed together even when only one changed;
            // fields that are null or have no value arrive as null.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // The children are flushed after the parent, so the title, command, content and visibility
        // values set above take effect in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    @NonNull
    public static ActSettleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActSettleRecordBinding>inflate(inflater, R.layout.act_settle_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSettleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used here, and the tag check in bind still guards the inflated root.
        return bind(inflater.inflate(R.layout.act_settle_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActSettleRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettleRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws a RuntimeException.
        if (!"layout/act_settle_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSettleRecordBinding(bindingComponent, view);
    }
    static {
        // No views are looked up by id here; every bound view is found through its binding tag or
        // an include.
        sViewsWithIds = null;
        String[] includes0 = new String[] { "pagestate_empty", "pagestate_error", "pagestate_loading" };
        int[] includes1 = new int[] { 5, 6, 7 };
        int[] includes2 = new int[] { R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading };
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three page-state includes sit inside layout index 2, the FrameLayout, and fill slots
        // 5 to 7 in that order.
        sIncludes.setIncludes(2, includes0, includes1, includes2);
        String[] includes01 = new String[] { "item_title" };
        int[] includes11 = new int[] { 4 };
        int[] includes21 = new int[] { R.layout.item_title };
        // The title include sits in the root, layout index 0, and fills slot 4.
        sIncludes.setIncludes(0, includes01, includes11, includes21);
    }
}

/*
 * Binds the subscription screen's layout to a SubscribeViewModel. It pulls the title bar,
 * bind-phone row, refresh layout, recycler list and three page-state overlays (empty, error,
 * loading) out of the inflated view tree, then pushes view-model values into them. Each observable
 * field of the view model is registered in a numbered slot, and a change in any slot sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits,
 * refreshes only the views that depend on them, and finally flushes the five included bindings.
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
import tv.torridex.pclass.ui.fragment.subscribe.SubscribeViewModel;

public class FragSubscribeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot; only statusbar_view is listed,
     * in slot 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ItemTitleBinding mItemTitleBinding;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mContentFrame;
    @Nullable
    private final ItemBindPhoneBinding mItemBindPhoneBinding;
    private final FrameLayout mStateFrame;
    @Nullable
    private final PagestateEmptyBinding mPagestateEmptyBinding;
    @Nullable
    private final PagestateErrorBinding mPagestateErrorBinding;
    @Nullable
    private final PagestateLoadingBinding mPagestateLoadingBinding;
    @Nullable
    private SubscribeViewModel mViewModel;

    /**
     * One bit per dirty input: 0x1 layout manager field, 0x2 adapter field, 0x4 page state, 0x8
     * recycled pool field, 0x10 page number, 0x20 view model, 0x40 full invalidation. It starts at
     * -1 (all bits set) until the constructor's invalidateAll narrows it to 0x40, and it is only
     * read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    public final View statusbarView;

    static {
        // 11 slots in all. Slot 3, the state frame, hosts the empty, error and loading layouts in
        // slots 7 to 9. Slot 0 hosts the title in slot 5, and slot 1 hosts the bind-phone row in
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3,
                new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
                new int[] {7, 8, 9},
                new int[] {R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sIncludes.setIncludes(0,
                new String[] {"item_title"},
                new int[] {5},
                new int[] {R.layout.item_title});
        sIncludes.setIncludes(1,
                new String[] {"item_bind_phone"},
                new int[] {6},
                new int[] {R.layout.item_bind_phone});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar_view, 10);
    }

    public FragSubscribeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the tree once and returns an array indexed by slot. Included layouts come back as
        // their own binding objects, which is why slots 5 to 9 are cast to binding classes rather
        // than views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mItemTitleBinding = (ItemTitleBinding)bindings[5];
        // Each of the five included bindings is registered as contained, here and below, so the
        // base binding knows it as a child of this one.
        this.setContainedBinding(this.mItemTitleBinding);
        (this.mTitleContainer = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mContentFrame = (FrameLayout)bindings[1]).setTag((Object)null);
        this.mItemBindPhoneBinding = (ItemBindPhoneBinding)bindings[6];
        this.setContainedBinding(this.mItemBindPhoneBinding);
        (this.mStateFrame = (FrameLayout)bindings[3]).setTag((Object)null);
        this.mPagestateEmptyBinding = (PagestateEmptyBinding)bindings[7];
        this.setContainedBinding(this.mPagestateEmptyBinding);
        this.mPagestateErrorBinding = (PagestateErrorBinding)bindings[8];
        this.setContainedBinding(this.mPagestateErrorBinding);
        this.mPagestateLoadingBinding = (PagestateLoadingBinding)bindings[9];
        this.setContainedBinding(this.mPagestateLoadingBinding);
        (this.recyclerView = (RecyclerView)bindings[4]).setTag((Object)null);
        (this.refreshLayout = (TwinklingRefreshLayout)bindings[2]).setTag((Object)null);
        // statusbarView is found by id through sViewsWithIds, so it has no tag to clear like the
        // views above.
        this.statusbarView = (View)bindings[10];
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills in every view, including the
        // constant title and empty-page text.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any partial bits. 0x40 alone meets every mask
            // tested in executeBindings (0x7F, 0x60, 0x6B, 0x64, 0x70), so a full pass follows.
            this.mDirtyFlags = 64L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        this.mItemTitleBinding.invalidateAll();
        this.mItemBindPhoneBinding.invalidateAll();
        this.mPagestateEmptyBinding.invalidateAll();
        this.mPagestateErrorBinding.invalidateAll();
        this.mPagestateLoadingBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the five included bindings still has
     * unapplied changes; the lock is released before the children are asked.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mItemTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mItemBindPhoneBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mPagestateEmptyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mPagestateErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mPagestateLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 216 is accepted, and it is routed to setViewModel. Any other id returns false,
     * telling the caller the variable doesn't belong to this layout.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            this.setViewModel((SubscribeViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SubscribeViewModel viewModel) {
        // Re-registers slot 5 on the new view model, so onChangeViewModel hears that instance's
        // change notifications.
        this.updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is part of every mask except the full-invalidation-only block. A new view model
            // therefore re-reads commands, list parts, page state and page number, but not the
            // constant texts.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public SubscribeViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Passes the same owner down to each included binding.
     */
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mItemTitleBinding.setLifecycleOwner(lifecycleOwner);
        this.mItemBindPhoneBinding.setLifecycleOwner(lifecycleOwner);
        this.mPagestateEmptyBinding.setLifecycleOwner(lifecycleOwner);
        this.mPagestateErrorBinding.setLifecycleOwner(lifecycleOwner);
        this.mPagestateLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 layout manager, 1 adapter, 2 page
     * state, 3 recycled pool, 4 page number, 5 view model. A true result reports that a dirty bit
     * was set.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelPageState((ObservableInt)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelPageField((ObservableInt)object, fieldId);
            }
            case 5: {
                return this.onChangeViewModel((SubscribeViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Acts only on fieldId 0; any other property id returns false and leaves the flags alone. The
     * five handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelLayoutField(final ObservableField<RecyclerView.LayoutManager> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelAdapterField(final ObservableField<RecyclerView.Adapter> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelPageState(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelPoolField(final ObservableField<RecyclerView.RecycledViewPool> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelPageField(final ObservableInt observableInt, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModel(final SubscribeViewModel subscribeViewModel, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    protected void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that lands while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<RecyclerView.LayoutManager> layoutField = null;
        ObservableField<RecyclerView.Adapter> adapterField = null;
        ObservableInt pageState = null;
        ObservableField<RecyclerView.RecycledViewPool> poolField = null;
        boolean pageBoolean2 = false;
        ObservableInt page = null;
        RecyclerView.LayoutManager layoutText3 = null;
        ReplyCommand loadmoreCommand = null;
        RecyclerView.Adapter adapterText4 = null;
        ReplyCommand errorCommand = null;
        RecyclerView.RecycledViewPool poolText5 = null;
        ReplyCommand bindPhoneCommand = null;
        boolean pageBoolean3 = false;
        ReplyCommand refreshCommand = null;
        boolean pageBoolean4 = false;
        int pageInt6 = 0;
        boolean pageBoolean5 = false;
        int pageInt3 = 0;
        int currentPage = 0;
        // Read once. Every branch below uses this local, and a null view model leaves all values
        // at their null, false or 0 defaults.
        SubscribeViewModel viewModel = this.mViewModel;
        // 0x7F covers every input bit. With none set, nothing is read from the view model and only
        // the included bindings are flushed.
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            if ((mDirtyFlags & 0x60L) != 0x0L) {
                if (viewModel != null) {
                    loadmoreCommand = viewModel.loadmoreCommand;
                    errorCommand = viewModel.errorCommand;
                    bindPhoneCommand = viewModel.bindPhoneCommand;
                    refreshCommand = viewModel.refreshCommand;
                }
            }
            // 0x6B joins the layout manager, adapter and pool bits with the view-model and full
            // bits. The page-state and page bits are left out because the list setup doesn't use
            // them.
            if ((mDirtyFlags & 0x6BL) != 0x0L) {
                if (viewModel != null) {
                    layoutField = viewModel.layoutField;
                    adapterField = viewModel.adapterField;
                    poolField = viewModel.poolField;
                }
                // Registration runs even when the view model is null, so slots 0, 1 and 3 always
                // track whatever fields the current view model exposes.
                this.updateRegistration(0, layoutField);
                this.updateRegistration(1, adapterField);
                this.updateRegistration(3, poolField);
                if (layoutField != null) {
                    layoutText3 = layoutField.get();
                }
                if (adapterField != null) {
                    adapterText4 = adapterField.get();
                }
                if (poolField != null) {
                    poolText5 = poolField.get();
                }
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                if (viewModel != null) {
                    pageState = viewModel.pageState;
                }
                this.updateRegistration(2, pageState);
                // A missing page state reads as 0. State 1 shows the list (visibility 0) and hides
                // all three overlays. State 0 shows the empty overlay, 2 the loading overlay and 3
                // the error overlay, and in each of those cases the list gets visibility 8.
                int state = (pageState != null) ? pageState.get() : 0;
                pageBoolean2 = (state == 1);
                pageBoolean5 = (state == 0);
                pageBoolean4 = (state == 3);
                pageBoolean3 = (state == 2);
                pageInt6 = (pageBoolean2 ? 0 : 8);
                if ((mDirtyFlags & 0x64L) != 0x0L) {
                    mDirtyFlags |= (pageBoolean2 ? 256L : 128L);
                }
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                if (viewModel != null) {
                    page = viewModel.pageField;
                }
                this.updateRegistration(4, page);
                // With page 1, pageBoolean6 is false and pageInt3 becomes 8. Any other value,
                // including the default 0 for a missing field, gives 0.
                currentPage = (page != null) ? page.get() : 0;
                // the refresh layout is hidden on page 1
                final boolean pageBoolean6 = currentPage != 1;
                if ((mDirtyFlags & 0x70L) != 0x0L) {
                    mDirtyFlags |= (pageBoolean6 ? 1024L : 512L);
                }
                pageInt3 = (pageBoolean6 ? 0 : 8);
            }
        }
        // Constant texts and the title background are set only on a full invalidation, since
        // nothing in the view model feeds them.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.mItemTitleBinding.setTitle(this.getRoot().getResources().getString(R.string.str_mine_subtitle_mysubscribe));
            this.mItemTitleBinding.setTitleBackground(this.getColorFromResource(this.getRoot(), R.color.cl_fafaff));
            this.mPagestateEmptyBinding.setContent(this.getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            // All four commands are handed over together whenever the view model changes;
            // initRefresh receives the refresh and load-more commands for the refresh layout.
            this.mItemBindPhoneBinding.setBindPhoneCommand(bindPhoneCommand);
            this.mPagestateErrorBinding.setCommand(errorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, refreshCommand, loadmoreCommand, null, null);
        }
        // The page number goes both to the bind-phone row and, through pageInt3, to the refresh
        // layout's visibility, so both update under the same mask.
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            this.mItemBindPhoneBinding.setPage(currentPage);
            this.refreshLayout.setVisibility(pageInt3);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // For states 0 to 3, exactly one of these four outcomes is visible. Any other state
            // value hides all three overlays and the list.
            this.mPagestateEmptyBinding.setVisible(pageBoolean5);
            this.mPagestateErrorBinding.setVisible(pageBoolean4);
            this.mPagestateLoadingBinding.setVisible(pageBoolean3);
            this.recyclerView.setVisibility(pageInt6);
        }
        if ((mDirtyFlags & 0x6BL) != 0x0L) {
            // All three list parts are passed at once, in layout, pool, adapter order, so a change
            // to any one of them reapplies the whole set.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutText3, poolText5, adapterText4);
        }
        // Flushes the included bindings now, so their new values appear in this same pass.
        executeBindingsOn(this.mItemTitleBinding);
        executeBindingsOn(this.mItemBindPhoneBinding);
        executeBindingsOn(this.mPagestateEmptyBinding);
        executeBindingsOn(this.mPagestateErrorBinding);
        executeBindingsOn(this.mPagestateLoadingBinding);
    }

    /**
     * b is passed on as the attach-to-parent flag, with root as the parent.
     */
    @NonNull
    public static FragSubscribeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean b) {
        return inflate(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSubscribeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean b, @Nullable final DataBindingComponent component) {
        return (FragSubscribeBinding)DataBindingUtil.inflate(inflater, R.layout.frag_subscribe, root, b, component);
    }

    @NonNull
    public static FragSubscribeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSubscribeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.frag_subscribe, null, false), component);
    }

    @NonNull
    public static FragSubscribeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSubscribeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a root tagged with this exact string is accepted. Any other view fails here with a
        // RuntimeException naming the tag it found.
        if ("layout/frag_subscribe_0".equals(view.getTag())) {
            return new FragSubscribeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

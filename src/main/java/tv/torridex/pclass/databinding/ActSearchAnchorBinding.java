/*
 * Binds the search-anchor screen's views to a SearchAnchorViewModel: a search box with two-way
 * text, a cancel button, a refresh layout around a recycler list, and three included page-state
 * overlays. Changes arrive through listener slots 0 to 5, covering the view model and five of its
 * observable fields. Each slot ORs one bit into mDirtyFlags and asks for a rebind, and bit 0x40
 * stands for a full rebind. executeBindings then snapshots the flags, pushes only the groups of
 * values whose bits are set, and finally runs the included bindings. Instances come from the
 * inflate and bind factories, which require the layout's root tag.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.EditTextBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.organization.SearchAnchorViewModel;

public class ActSearchAnchorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    /**
     * Empty, error and loading overlay bindings for the included layouts; invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to these three.
     */
    @Nullable
    private final PagestateEmptyBinding mboundView41;
    @Nullable
    private final PagestateErrorBinding mboundView42;
    @Nullable
    private final PagestateLoadingBinding mboundView43;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    private SearchAnchorViewModel mVm;
    /**
     * Dirty bits: 0x1 view model, 0x2 adapter field, 0x4 pool field, 0x8 layout field, 0x10 page
     * state, 0x20 keyword field, 0x40 full rebind.
     */
    private long mDirtyFlags;
    /**
     * Inverse listener for the search box text; it is attached as a text watcher only on a full
     * rebind.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged;

    static {
        // Ten bound views in total; the view at index 4 (the overlay FrameLayout) holds the empty,
        // error and loading layouts, which mapBindings places at indices 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{6, 7, 8}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sViewsWithIds = new SparseIntArray();
        // The fragment container has no binding expression, so it is located by its id and stored
        // at index 9.
        sViewsWithIds.put(R.id.fragment, 9);
    }

    public ActSearchAnchorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 is the number of observable listener slots, one for each id 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.etSearchandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the EditText's current text back into vm.keywordField, completing the
                // two-way binding; if the view model or its field is null the edit is dropped.
                final String getTextString = TextViewBindingAdapter.getTextString(ActSearchAnchorBinding.this.etSearch);
                final SearchAnchorViewModel vm = ActSearchAnchorBinding.this.mVm;
                final int n = 0;
                final int n2 = (vm != null) ? 1 : 0;
                if (n2 != 0) {
                    final ObservableField<String> keywordField = vm.keywordField;
                    int n3 = n;
                    if (keywordField != null) {
                        n3 = 1;
                    }
                    if (n3 != 0) {
                        keywordField.set(getTextString);
                    }
                }
            }
        };
        // Starts with every bit set; invalidateAll below narrows this to the full-rebind bit 0x40,
        // which still matches every mask in executeBindings.
        this.mDirtyFlags = -1L;
        // Builds an array of the 10 bound views, indexed as the layout numbers them; clearing the
        // tags afterwards removes the binding markers from those views.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 10, ActSearchAnchorBinding.sIncludes, ActSearchAnchorBinding.sViewsWithIds);
        this.btnCancel = (TextView) mapBindings[2];
        this.btnCancel.setTag((Object) null);
        this.etSearch = (EditText) mapBindings[1];
        this.etSearch.setTag((Object) null);
        this.fragment = (FrameLayout) mapBindings[9];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (FrameLayout) mapBindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView41 = (PagestateEmptyBinding) mapBindings[6];
        this.setContainedBinding(this.mboundView41);
        this.mboundView42 = (PagestateErrorBinding) mapBindings[7];
        this.setContainedBinding(this.mboundView42);
        this.mboundView43 = (PagestateLoadingBinding) mapBindings[8];
        this.setContainedBinding(this.mboundView43);
        this.recyclerView = (RecyclerView) mapBindings[5];
        this.recyclerView.setTag((Object) null);
        this.refreshLayout = (TwinklingRefreshLayout) mapBindings[3];
        this.refreshLayout.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first full bind; nothing is pushed to the views until that pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x40 alone selects every branch in
            // executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.mboundView41.invalidateAll();
        this.mboundView42.invalidateAll();
        this.mboundView43.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the three included bindings still has
            // dirty flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView41.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView42.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView43.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Only the variable id 218 is handled, via setVm; any other id returns false so the caller
        // knows it was not accepted.
        if (218 == n) {
            this.setVm((SearchAnchorViewModel) o);
            b2 = b;
        }
        return b2;
    }

    public void setVm(@Nullable final SearchAnchorViewModel mVm) {
        // Slot 0 listens to the view model object itself; registering null drops the listener on
        // the previous one.
        this.updateRegistration(0, mVm);
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers that the variable changed, then schedules a rebind that re-reads
        // every view-model value, because bit 0x1 is in all masks.
        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public SearchAnchorViewModel getVm() {
        return this.mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
        this.mboundView42.setLifecycleOwner(lifecycleOwner);
        this.mboundView43.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Dispatches by listener slot; each handler sets its own bit only when the property id is
        // 0, meaning the whole object reported a change, and returns true so a rebind is
        // requested.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeVmKeywordField((ObservableField<String>) o, n2);
            }
            case 4: {
                return this.onChangeVmPageState((ObservableInt) o, n2);
            }
            case 3: {
                return this.onChangeVmLayoutField((ObservableField<RecyclerView.LayoutManager>) o, n2);
            }
            case 2: {
                return this.onChangeVmPoolField((ObservableField<RecyclerView.RecycledViewPool>) o, n2);
            }
            case 1: {
                return this.onChangeVmAdapterField((ObservableField<RecyclerView.Adapter>) o, n2);
            }
            case 0: {
                return this.onChangeVm((SearchAnchorViewModel) o, n2);
            }
        }
    }

    private boolean onChangeVm(final SearchAnchorViewModel searchAnchorViewModel, final int n) {
        // Changes reported for individual properties of the view model (non-zero ids) are ignored;
        // only a whole-object notification marks it dirty.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmAdapterField(final ObservableField<RecyclerView.Adapter> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmPoolField(final ObservableField<RecyclerView.RecycledViewPool> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmLayoutField(final ObservableField<RecyclerView.LayoutManager> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmPageState(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmKeywordField(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during this pass
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchAnchorViewModel mVm = this.mVm;
        String keyword = null;
        ReplyCommand loadmoreCommand = null;
        ReplyCommand cancelCommand = null;
        ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = null;
        RecyclerView.Adapter adapter = null;
        RecyclerView.LayoutManager layoutManager = null;
        ReplyCommand errorCommand = null;
        ReplyCommand refreshCommand = null;
        RecyclerView.RecycledViewPool recycledViewPool = null;
        boolean loadingVisible = false;
        int recyclerVisibility = 0;
        boolean emptyVisible = false;
        boolean errorVisible = false;
        // 0x7F covers bits 0x1 to 0x40, so any dirty bit enters the value-reading block; each
        // group below then checks its own mask.
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            // Commands are re-read only when the view model was replaced or on a full rebind
            // (0x41); a null view model leaves them all null.
            if ((mDirtyFlags & 0x41L) != 0x0L && mVm != null) {
                loadmoreCommand = mVm.loadmoreCommand;
                errorCommand = mVm.errorCommand;
                refreshCommand = mVm.refreshCommand;
                cancelCommand = mVm.cancelCommand;
                actionSearchCommand = mVm.actionSearchCommand;
            }
            // 0x4F covers the view model, adapter, pool, layout manager and full-rebind bits. All
            // three fields are re-registered so a replaced field object is watched, and null
            // fields yield null values.
            if ((mDirtyFlags & 0x4FL) != 0x0L) {
                ObservableField<RecyclerView.Adapter> observableField;
                ObservableField<RecyclerView.RecycledViewPool> observableField2;
                ObservableField<RecyclerView.LayoutManager> observableField3;
                if (mVm != null) {
                    observableField = mVm.adapterField;
                    observableField2 = mVm.poolField;
                    observableField3 = mVm.layoutField;
                }
                else {
                    observableField = null;
                    observableField2 = null;
                    observableField3 = null;
                }
                this.updateRegistration(1, observableField);
                this.updateRegistration(2, observableField2);
                this.updateRegistration(3, observableField3);
                if (observableField != null) {
                    adapter = observableField.get();
                }
                if (observableField2 != null) {
                    recycledViewPool = observableField2.get();
                }
                if (observableField3 != null) {
                    layoutManager = observableField3.get();
                }
            }
            // 0x51 covers the view model, page state and full-rebind bits. A null view model or
            // pageState reads as 0, so the empty overlay shows.
            final long n = mDirtyFlags & 0x51L;
            if (n != 0L) {
                ObservableInt observableInt;
                if (mVm != null) {
                    observableInt = mVm.pageState;
                }
                else {
                    observableInt = null;
                }
                this.updateRegistration(4, observableInt);
                int get = 0;
                if (observableInt != null) {
                    get = observableInt.get();
                }
                // page states: 0 empty, 1 content, 2 loading, 3 error
                emptyVisible = get == 0;
                errorVisible = (get == 3);
                loadingVisible = (get == 2);
                if (get == 1) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
                // Example: page state 3 gives errorVisible true, the other two false, and
                // visibility 8 (View.GONE) for the list; only state 1 gives 0 (View.VISIBLE).
                recyclerVisibility = (get == 1) ? 0 : 8;
            }
            // 0x61 covers the view model, keyword and full-rebind bits. For example, a
            // keyword-only change sets 0x20, which passes this mask but not 0x41, 0x4F or 0x51, so
            // only the search text is rewritten.
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                ObservableField<String> keywordField = null;
                if (mVm != null) {
                    keywordField = mVm.keywordField;
                }
                this.updateRegistration(5, keywordField);
                if (keywordField != null) {
                    keyword = keywordField.get();
                }
            }
        }
        if ((mDirtyFlags & 0x41L) != 0x0L) {
            ViewBindings.clickCommand(this.btnCancel, cancelCommand);
            EditTextBindings.onEditorActionCommand(this.etSearch, actionSearchCommand);
            this.mboundView42.setCommand(errorCommand);
            // The refresh layout gets the refresh and load-more commands; its two remaining
            // command slots are passed null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, refreshCommand, loadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etSearch, (CharSequence)keyword);
        }
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // The text watcher and the empty overlay's fixed message are set only on a full
            // rebind, since neither depends on the view model.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etSearchandroidTextAttrChanged);
            this.mboundView41.setContent("没有结果或对方未认证");
        }
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            this.mboundView41.setVisible(emptyVisible);
            this.mboundView42.setVisible(errorVisible);
            this.mboundView43.setVisible(loadingVisible);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((mDirtyFlags & 0x4FL) != 0x0L) {
            // Adapter, layout manager and pool are applied together whenever any of them or the
            // view model changes.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutManager, recycledViewPool, adapter);
        }
        // Included bindings run their own pending work at the end of every pass, after this
        // binding has pushed visibility and the error command into them.
        this.executeBindingsOn(this.mboundView41);
        this.executeBindingsOn(this.mboundView42);
        this.executeBindingsOn(this.mboundView43);
    }

    @NonNull
    public static ActSearchAnchorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchAnchorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates act_search_anchor through DataBindingUtil, which builds this binding for the
        // layout's root; attachment to the parent follows the boolean argument.
        return (ActSearchAnchorBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_search_anchor, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActSearchAnchorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchAnchorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_search_anchor, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActSearchAnchorBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchAnchorBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry the tag layout/act_search_anchor_0; any other tag, or none, throws a
        // RuntimeException naming the tag found.
        if ("layout/act_search_anchor_0".equals(view.getTag())) {
            return new ActSearchAnchorBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

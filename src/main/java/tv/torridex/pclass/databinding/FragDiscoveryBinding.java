/*
 * Binds the frag_discovery layout to a DiscoverNewViewModel, wiring three views from it. The
 * search ImageView gets a click command, refreshLayout gets a refresh command, and recyclerView
 * gets its layout manager, adapter and view pool from the model's observable fields. setViewModel
 * and field changes record bits in mDirtyFlags and request a rebind. executeBindings then splits
 * the work by mask: the command wiring runs only for a new model or a full invalidate, while the
 * list setup runs on any bit. statusbarView is only looked up by id and never bound. The static
 * inflate and bind methods create the binding once the root's layout tag has been checked.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.ui.fragment.discover.DiscoverNewViewModel;

public class FragDiscoveryBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // statusbar_view has no binding expression. It is found by id and placed at index 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.statusbar_view, 4);
    }

    @NonNull
    public final android.widget.ImageView etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View statusbarView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private DiscoverNewViewModel mViewModel;

    public FragDiscoveryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observable slots: the three list fields in 0 to 2 and the model in 3.
        super(bindingComponent, root, 4);
        // mapBindings returns 5 views: 0 is the root LinearLayout, 1 is etSearch, 2 is
        // refreshLayout, 3 is recyclerView and 4 is statusbarView. The casts below depend on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.ImageView) bindings[1];
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // statusbarView keeps its tag, since only views bound to expressions have their tags
        // cleared.
        this.statusbarView = (android.view.View) bindings[4];
        setRootTag(root);
        // Forces a first pass that wires the click command, the refresh command and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both masks, 0x1f and 0x18, so a full invalidate runs every branch of
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the only variable id handled. Other ids return false without side effects.
        if (216 == variableId) {
            setViewModel((DiscoverNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscoverNewViewModel ViewModel) {
        // Moves the slot 3 listener to the new model. With null, the slot is cleared.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new model rewires the commands and rebuilds the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public DiscoverNewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls in executeBindings, because
        // each case casts to the type stored in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((android.databinding.ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((android.databinding.ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelPoolField((android.databinding.ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeViewModel((DiscoverNewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only fieldId 0, the whole value of an ObservableField, marks the layout bit. Any other
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(android.databinding.ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(android.databinding.ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DiscoverNewViewModel ViewModel, int fieldId) {
        // The model bit is set only for a whole-object change. Property-level ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a change that arrives mid-pass sets new
        // bits rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        DiscoverNewViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand viewModelSearchCommand = null;
        android.databinding.ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        android.databinding.ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        RecyclerView.LayoutManager viewModelLayout = null;
        RecyclerView.Adapter viewModelAdapter = null;
        RecyclerView.RecycledViewPool viewModelPool = null;

        // Every dirty bit, from 0x1 to 0x10, rereads all three list fields.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewModel != null) {
                // read viewModel.layoutField
                viewModelLayoutField = viewModel.layoutField;
                // read viewModel.adapterField
                viewModelAdapterField = viewModel.adapterField;
                // read viewModel.poolField
                viewModelPoolField = viewModel.poolField;
            }
            // Called even with null values, so listeners on the fields of a replaced model are
            // removed.
            updateRegistration(0, viewModelLayoutField);
            updateRegistration(1, viewModelAdapterField);
            updateRegistration(2, viewModelPoolField);


            if (viewModelLayoutField != null) {
                // read viewModel.layoutField.get()
                viewModelLayout = viewModelLayoutField.get();
            }
            if (viewModelAdapterField != null) {
                // read viewModel.adapterField.get()
                viewModelAdapter = viewModelAdapterField.get();
            }
            if (viewModelPoolField != null) {
                // read viewModel.poolField.get()
                viewModelPool = viewModelPoolField.get();
            }
        }
        // searchCommand and refreshCommand are plain fields and are reread only for a new model or
        // a full invalidate. A field-only change such as 0x2 gives 0x2 & 0x18 = 0 and skips them.
        if (( (dirtyFlags & 0x18L) != 0) && (viewModel != null)) {


            // read viewModel.refreshCommand
            viewModelRefreshCommand = viewModel.refreshCommand;
            // read viewModel.searchCommand
            viewModelSearchCommand = viewModel.searchCommand;
        }
        // With a null model, both commands reach the binding helpers as null, which is how a
        // removed model clears the earlier wiring.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.clickCommand(this.etSearch, viewModelSearchCommand);
            // Only the refresh slot is filled for this layout; the other three command slots are
            // always null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, (tv.torridex.pclass.common.command.ReplyCommand)null, (tv.torridex.pclass.common.command.ReplyCommand)null, (tv.torridex.pclass.common.command.ReplyCommand)null);
        }
        // Runs after the command wiring on any dirty pass. A pool change alone, 0x4, runs this
        // branch and skips the one above.
        if ((dirtyFlags & 0x1fL) != 0) {

            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayout, viewModelPool, viewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.poolField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static FragDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated frag_discovery view joins root.
        return android.databinding.DataBindingUtil.<FragDiscoveryBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_discovery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDiscoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then uses bind, so the layout tag check is never bypassed.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_discovery, null, false), bindingComponent);
    }
    @NonNull
    public static FragDiscoveryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDiscoveryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this layout's exact tag throws a RuntimeException quoting the tag it
        // has, before the constructor casts any view.
        if (!"layout/frag_discovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDiscoveryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.poolField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the file-list screen's views to a FileListViewModel. The views of the frag_file_list
 * layout are looked up once, the view model's observable fields are watched, and their values are
 * pushed into two text views, a refresh layout, a toggle, a RecyclerView and an included
 * empty-page binding. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes only the view groups whose bits are set. The
 * nested empty-page binding is invalidated, given the lifecycle owner and executed together with
 * this one.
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
import android.support.percent.PercentFrameLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zcw.togglebutton.ToggleButton;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ToggleButtonBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.fragment.filelist.FileListViewModel;

public class FragFileListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven view slots are mapped in all; slot 6, the empty container, hosts the
        // pagestate_empty layout, and its binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, new String[]{"pagestate_empty"}, new int[]{8}, new int[]{R.layout.pagestate_empty});
        // content and top carry ids but no bound expressions, so they are found by id and placed
        // in slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.top, 10);
    }

    @Nullable
    private final PagestateEmptyBinding pagestateEmptyBinding;
    @NonNull
    private final FrameLayout emptyContainer;
    @NonNull
    public final TextView photoList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final TextView wifitransAddr;
    @NonNull
    public final TextView wifitransStatus;
    @NonNull
    public final ToggleButton wifitransToggle;
    @NonNull
    private final PercentFrameLayout rootLayout;
    @Nullable
    private FileListViewModel mViewModel;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final RelativeLayout content;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. Bits:
     * 0x1 address, 0x2 status, 0x4 layout manager, 0x8 adapter, 0x10 page state, 0x20 pool, 0x40
     * view model, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragFileListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, matching the local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[9];
        this.rootLayout = (PercentFrameLayout) bindings[0];
        // Each bound view has its tag cleared once it is captured into a field.
        this.rootLayout.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[6];
        this.emptyContainer.setTag(null);
        this.pagestateEmptyBinding = (PagestateEmptyBinding) bindings[8];
        // Registers the included empty-page binding as a child of this binding.
        setContainedBinding(this.pagestateEmptyBinding);
        this.photoList = (TextView) bindings[4];
        this.photoList.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.top = (RelativeLayout) bindings[10];
        this.wifitransAddr = (TextView) bindings[2];
        this.wifitransAddr.setTag(null);
        this.wifitransStatus = (TextView) bindings[1];
        this.wifitransStatus.setTag(null);
        this.wifitransToggle = (ToggleButton) bindings[3];
        this.wifitransToggle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask tested in executeBindings contains 0x80,
            // so a full refresh already covers any partial bits.
            mDirtyFlags = 0x80L;
        }
        // Marks the child dirty as well, so the empty-page view is rebuilt along with this one.
        pagestateEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included binding reports pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagestateEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 216 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (216 == variableId) {
            setViewModel((FileListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FileListViewModel viewModel) {
        // Watches the view model object itself on slot 6 and replaces any earlier registration on
        // that slot.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 makes every group in executeBindings read its field again from the new
            // model. When the model is null, each value falls back to null or 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public FileListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both use the same lifecycle.
        pagestateEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match the one used with updateRegistration in executeBindings and
        // setViewModel, because the casts depend on it.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNetAddrField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNetStatusField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 3:
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 4:
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 6:
                return onChangeViewModel((FileListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNetAddrField(ObservableField<String> ViewModelNetAddrField, int fieldId) {
        // Only field id 0 counts as a change. Other property ids return false and schedule
        // nothing; the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNetStatusField(ObservableField<String> ViewModelNetStatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the same bit as setViewModel, so a notification from the model re-reads every field
     * derived from it.
     */
    private boolean onChangeViewModel(FileListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNetAddrFieldGet = null;
        int viewModelPageStateViewVISIBLEViewGONE = 0;
        ResponseCommand<Boolean> viewModelToggleCommand = null;
        ReplyCommand viewModelPhotolistCommand = null;
        int viewModelPageState = 0;
        ReplyCommand viewModelRefreshCommand = null;
        FileListViewModel viewModel = mViewModel;
        boolean viewModelPageStateObservableInt0 = false;
        boolean viewModelPageStateObservableInt1 = false;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        String viewModelNetStatusFieldGet = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;

        // 0xff covers bits 0x1 through 0x80, so no field is read when none of them is set.
        if ((dirtyFlags & 0xffL) != 0) {
            // The address group runs on an address change, a new model or a full refresh (0x1 |
            // 0x40 | 0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelNetAddrField = null;
                if (viewModel != null) {
                    viewModelNetAddrField = viewModel.netAddrField;
                }
                // Re-registers slot 0 to whichever field the current model holds, or to none when
                // the model is null, so later changes to that field come back through
                // onFieldChange.
                updateRegistration(0, viewModelNetAddrField);

                if (viewModelNetAddrField != null) {
                    viewModelNetAddrFieldGet = viewModelNetAddrField.get();
                }
            }
            // The commands are read straight from the model reference, so only a new model or a
            // full refresh re-reads them.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelToggleCommand = viewModel.toggleCommand;
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    viewModelPhotolistCommand = viewModel.photolistCommand;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelNetStatusField = null;
                if (viewModel != null) {
                    viewModelNetStatusField = viewModel.netStatusField;
                }
                updateRegistration(1, viewModelNetStatusField);

                if (viewModelNetStatusField != null) {
                    viewModelNetStatusFieldGet = viewModelNetStatusField.get();
                }
            }
            // Layout manager, adapter and pool are read together because initializeModel takes all
            // three. A change to any one of them (0x4, 0x8 or 0x20) re-reads all three.
            if ((dirtyFlags & 0xecL) != 0) {
                ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
                ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
                ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
                if (viewModel != null) {
                    viewModelLayoutField = viewModel.layoutField;
                    viewModelAdapterField = viewModel.adapterField;
                    viewModelPoolField = viewModel.poolField;
                }
                updateRegistration(2, viewModelLayoutField);
                updateRegistration(3, viewModelAdapterField);
                updateRegistration(5, viewModelPoolField);

                if (viewModelLayoutField != null) {
                    viewModelLayoutFieldGet = viewModelLayoutField.get();
                }
                if (viewModelAdapterField != null) {
                    viewModelAdapterFieldGet = viewModelAdapterField.get();
                }
                if (viewModelPoolField != null) {
                    viewModelPoolFieldGet = viewModelPoolField.get();
                }
            }
            // Examples: page state 0 shows the empty view and hides the list; 1 shows the list and
            // hides the empty view; 2 hides both. With a null model the state stays 0, so the
            // empty view is shown.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt viewModelPageStateField = null;
                if (viewModel != null) {
                    viewModelPageStateField = viewModel.pageState;
                }
                updateRegistration(4, viewModelPageStateField);

                if (viewModelPageStateField != null) {
                    viewModelPageState = viewModelPageStateField.get();
                }

                viewModelPageStateObservableInt0 = (viewModelPageState) == (1);
                viewModelPageStateObservableInt1 = (viewModelPageState) == (0);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelPageStateObservableInt0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // the list is only shown for page state 1
                viewModelPageStateViewVISIBLEViewGONE = viewModelPageStateObservableInt0 ? (View.VISIBLE) : (View.GONE);
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // The empty-page text is a fixed string resource, so it is set only on a full refresh.
            this.pagestateEmptyBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Uses the same mask as the block that computes these values, so the values are applied
        // only when they have just been computed.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.pagestateEmptyBinding.setVisible(viewModelPageStateObservableInt1);
            this.recyclerView.setVisibility(viewModelPageStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindings.clickCommand(this.photoList, viewModelPhotolistCommand);
            // Only the first command is supplied; the other three are passed as null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, (ReplyCommand) null, (ReplyCommand) null, (ReplyCommand) null);
            ToggleButtonBindings.onCheckedChangeCommand(this.wifitransToggle, viewModelToggleCommand);
        }
        if ((dirtyFlags & 0xecL) != 0) {
            // Runs again whenever any of the three recycler objects changes, and passes all three
            // each time.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.wifitransAddr, viewModelNetAddrFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.wifitransStatus, viewModelNetStatusFieldGet);
        }
        // Runs the child's pending bindings after this binding's own work.
        executeBindingsOn(pagestateEmptyBinding);
    }

    @NonNull
    public static FragFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that frag_file_list always produces a binding of this class.
        return (FragFileListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_file_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the detached view.
        return bind(inflater.inflate(R.layout.frag_file_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragFileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, such as a view inflated from a
        // different layout.
        if (!"layout/frag_file_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragFileListBinding(bindingComponent, view);
    }
}

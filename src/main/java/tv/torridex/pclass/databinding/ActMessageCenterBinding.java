/*
 * Binds the message-center screen to a MessageCenterViewModel: a refreshable RecyclerView and
 * three included page-state layouts (empty, error, loading) plus an included title bar. Five
 * observables are watched: the layout-manager, adapter and pool fields, the integer page state,
 * and the model itself. Each of them sets its own bit in mDirtyFlags, and executeBindings turns
 * those bits into only the view updates they affect. The page state value picks which single view
 * is visible. Invalidation, pending checks, lifecycle owner and binding passes are all forwarded
 * to the four included bindings, so they stay in step with this one.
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
import tv.torridex.pclass.ui.activity.message.MessageCenterViewModel;

public class ActMessageCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final PagestateEmptyBinding mboundView21;
    @Nullable
    private final PagestateErrorBinding mboundView22;
    @Nullable
    private final PagestateLoadingBinding mboundView23;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Bits: 1 layoutField, 2 adapterField, 4 pageState, 8 poolField, 16 view model, 32 full
     * invalidation; -1 sets them all for the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    private MessageCenterViewModel viewModel;

    static {
        // The frame at slot 2 hosts the empty, error and loading layouts at slots 5, 6 and 7, and
        // the root at slot 0 hosts the title layout at slot 4.
        sIncludes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"},
                new int[]{5, 6, 7},
                new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
    }

    public ActMessageCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, numbered as in onFieldChange: 0 layout, 1 adapter, 2 page state,
        // 3 pool, 4 view model.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each included binding is registered with setContainedBinding so that it is treated as a
        // child of this binding.
        this.mboundView0 = (ItemTitleBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (PagestateEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (PagestateErrorBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (PagestateLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask in executeBindings (48, 52, 59, 63) includes it,
            // so one pass after this rebinds everything.
            this.mDirtyFlags = 32;
        }
        // Children are invalidated too, because their own bindings are separate from this
        // binding's flags.
        this.mboundView0.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; true if this binding or any of the four included
        // ones still has work queued.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView21.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView22.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the only variable id accepted here; any other id returns false.
        if (216 == variableId) {
            setViewModel((MessageCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageCenterViewModel viewModel) {
        // Slot 4 follows the model; the field slots 0 to 3 are re-registered during
        // executeBindings, because they depend on which model is set.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public MessageCenterViewModel getViewModel() {
        return this.viewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot number; the matching handler sets that slot's dirty bit only
        // when fieldId is 0, meaning the observable's value as a whole changed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLayoutField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAdapterField((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelPoolField((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModel((MessageCenterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageState(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MessageCenterViewModel messageCenterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock; changes that arrive mid-pass set fresh
            // bits and trigger another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageCenterViewModel viewModel = this.viewModel;
        boolean pageStateEmptyViewVisible = false;
        boolean pageStateErrorViewVisible = false;
        boolean pageStateLoadingViewVisible = false;
        int recyclerViewVisibility = 0;
        RecyclerView.LayoutManager layoutFieldGet = null;
        RecyclerView.Adapter adapterFieldGet = null;
        RecyclerView.RecycledViewPool poolFieldGet = null;
        ReplyCommand errorCommand = null;
        ReplyCommand refreshCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand loadmoreCommand = null;
        if ((dirtyFlags & 63) != 0) {
            // The commands are read only when the model changed or everything was invalidated
            // (16|32); a null model leaves them null.
            if ((dirtyFlags & 48) != 0 && viewModel != null) {
                loadmoreCommand = viewModel.loadmoreCommand;
                errorCommand = viewModel.errorCommand;
                refreshCommand = viewModel.refreshCommand;
                backCommand = viewModel.backCommand;
            }
            // Mask 59 is 1|2|8|16|32: the three RecyclerView fields are reloaded when any of them,
            // the model or everything changes.
            if ((dirtyFlags & 59) != 0) {
                ObservableField<RecyclerView.LayoutManager> layoutField = null;
                ObservableField<RecyclerView.Adapter> adapterField = null;
                ObservableField<RecyclerView.RecycledViewPool> poolField = null;
                if (viewModel != null) {
                    layoutField = viewModel.layoutField;
                    adapterField = viewModel.adapterField;
                    poolField = viewModel.poolField;
                }
                // Re-registering each slot moves its listener onto whatever field object the
                // current model holds; a null field drops the listener.
                updateRegistration(0, layoutField);
                updateRegistration(1, adapterField);
                updateRegistration(3, poolField);
                if (layoutField != null) {
                    layoutFieldGet = layoutField.get();
                }
                if (adapterField != null) {
                    adapterFieldGet = adapterField.get();
                }
                if (poolField != null) {
                    poolFieldGet = poolField.get();
                }
            }
            // Mask 52 is 4|16|32: the page state is re-read when it, the model or everything
            // changes.
            if ((dirtyFlags & 52) != 0) {
                ObservableInt pageState = null;
                if (viewModel != null) {
                    pageState = viewModel.pageState;
                }
                updateRegistration(2, pageState);
                int pageStateValue = 0;
                if (pageState != null) {
                    pageStateValue = pageState.get();
                }
                // Each value maps to one view: 0 empty, 1 list, 2 loading, 3 error. For example,
                // pageStateValue 3 shows only the error layout and sets the RecyclerView to GONE.
                // With no model or field, the value stays 0 and the empty layout shows.
                boolean recyclerViewVisible = pageStateValue == 1;
                pageStateEmptyViewVisible = pageStateValue == 0;
                pageStateErrorViewVisible = pageStateValue == 3;
                pageStateLoadingViewVisible = pageStateValue == 2;
                if ((dirtyFlags & 52) != 0) {
                    if (recyclerViewVisible) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                recyclerViewVisibility = recyclerViewVisible ? View.VISIBLE : View.GONE;
            }
        }
        // The title back button, error retry command and refresh/load-more callbacks are pushed
        // together whenever the commands were re-read.
        if ((dirtyFlags & 48) != 0) {
            this.mboundView0.setBackCommand(backCommand);
            this.mboundView22.setCommand(errorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, refreshCommand, loadmoreCommand, null, null);
        }
        if ((dirtyFlags & 32) != 0) {
            // Title, empty-page text and the scroll setting are constants, so they are applied
            // only on a full invalidation (bit 32).
            this.mboundView0.setTitle("消息中心");
            this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
            RecyclerViewBindings.onScrollHard(this.recyclerView, false);
        }
        // All four visibilities are set together, so the view that was visible before is hidden
        // when the state moves.
        if ((dirtyFlags & 52) != 0) {
            this.mboundView21.setVisible(pageStateEmptyViewVisible);
            this.mboundView22.setVisible(pageStateErrorViewVisible);
            this.mboundView23.setVisible(pageStateLoadingViewVisible);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 59) != 0) {
            // Layout manager, pool and adapter are applied in one call, whichever of them changed.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutFieldGet, poolFieldGet, adapterFieldGet);
        }
        // The included layouts run their own pending bindings at the end, after this pass has set
        // their variables.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView21);
        executeBindingsOn(this.mboundView22);
        executeBindingsOn(this.mboundView23);
    }

    @NonNull
    public static ActMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActMessageCenterBinding) DataBindingUtil.inflate(inflater, R.layout.act_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_message_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws instead of being bound.
        if ("layout/act_message_center_0".equals(view.getTag())) {
            return new ActMessageCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

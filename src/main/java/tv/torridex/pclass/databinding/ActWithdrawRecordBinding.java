/*
 * Binds the withdraw-record list screen to a WithdrawRecordViewModel. setVm stores the model, and
 * executeBindings pushes its page state, commands and RecyclerView parts into the views. Five
 * observables report changes: the model itself and its pageState, adapterField, poolField and
 * layoutField. Each sets its own bit in mDirtyFlags, and 0x20 stands for a full refresh.
 * executeBindings tests the bits through masks so that each group of views is updated only when
 * one of its inputs changed. The page state decides which included empty, error or loading layout
 * is visible and whether the list shows; the four included bindings are invalidated, flushed and
 * given the lifecycle owner together with this one.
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
import tv.torridex.pclass.ui.activity.organization.WithdrawRecordViewModel;

public class ActWithdrawRecordBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    static {
        // The frame at slot 2 holds the empty, error and loading layouts bound into slots 5, 6 and
        // 7; the root holds the title bar at slot 4.
        ActWithdrawRecordBinding.sIncludes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{5, 6, 7}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        ActWithdrawRecordBinding.sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        // No views are looked up by id; every field comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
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
    /**
     * Bits: 0x1 model, 0x2 adapterField, 0x4 poolField, 0x8 layoutField, 0x10 pageState, 0x20 full
     * refresh; accessed only under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private WithdrawRecordViewModel mVm;

    public ActWithdrawRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five observed ids, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // -1 marks everything dirty until invalidateAll below narrows it to the full-refresh bit
        // 0x20.
        this.mDirtyFlags = -1L;
        // Fills 8 slots from binding tags and the include table; each field below is cast from its
        // slot and its binding tag is cleared.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 8, ActWithdrawRecordBinding.sIncludes, ActWithdrawRecordBinding.sViewsWithIds);
        this.mboundView0 = (ItemTitleBinding) mapBindings[4];
        // Each of the four included bindings is registered as contained by this one.
        this.setContainedBinding(this.mboundView0);
        (this.mboundView01 = (LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.mboundView2 = (FrameLayout) mapBindings[2]).setTag((Object) null);
        this.mboundView21 = (PagestateEmptyBinding) mapBindings[5];
        this.setContainedBinding(this.mboundView21);
        this.mboundView22 = (PagestateErrorBinding) mapBindings[6];
        this.setContainedBinding(this.mboundView22);
        this.mboundView23 = (PagestateLoadingBinding) mapBindings[7];
        this.setContainedBinding(this.mboundView23);
        this.recyclerView = (RecyclerView) mapBindings[3];
        this.recyclerView.setTag((Object) null);
        this.refreshLayout = (TwinklingRefreshLayout) mapBindings[1];
        this.refreshLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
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
                return this.onChangeVm((WithdrawRecordViewModel) o, n2);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone, because every mask tested in executeBindings includes 0x20.
            this.mDirtyFlags = 32L;
        }
        this.mboundView0.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear, so the result depends on the four included bindings, checked in
        // order until one reports pending work.
        return this.mboundView0.hasPendingBindings() || this.mboundView21.hasPendingBindings() || this.mboundView22.hasPendingBindings() || this.mboundView23.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // trigger another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WithdrawRecordViewModel mVm = this.mVm;
        // These defaults stay only when their compute block is skipped, and the matching apply
        // block below is then skipped too, so they never reach the views.
        ReplyCommand loadmoreCommand = null;
        ReplyCommand errorCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand refreshCommand = null;
        RecyclerView.Adapter adapter = null;
        RecyclerView.RecycledViewPool pool = null;
        RecyclerView.LayoutManager manager = null;
        boolean empty = false;
        boolean error = false;
        boolean loading = false;
        int visibility = 0;
        if ((mDirtyFlags & 0x3FL) != 0x0L) {
            // Page state is recomputed for a model change, a pageState change or a full refresh
            // (mask 0x31).
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                ObservableInt pageState;
                if (mVm != null) {
                    pageState = mVm.pageState;
                } else {
                    pageState = null;
                }
                // Points observed id 4 at the current model's pageState.
                this.updateRegistration(4, pageState);
                int value3;
                if (pageState != null) {
                    value3 = pageState.get();
                } else {
                    // A null model or null pageState reads as 0, so the empty layout shows and the
                    // list is hidden.
                    value3 = 0;
                }
                // page state: 0 empty, 1 content, 2 loading, 3 error
                empty = (value3 == 0);
                error = (value3 == 3);
                loading = (value3 == 2);
                boolean content = (value3 == 1);
                if ((mDirtyFlags & 0x31L) != 0x0L) {
                    if (content) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }
                // Example: pageState 2 gives loading true, empty and error false, and visibility 8
                // (View.GONE), so only the loading layout shows. pageState 1 gives 0
                // (View.VISIBLE) and hides all three page-state layouts.
                if (content) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            }
            // Commands are read only for a model change or a full refresh; a pageState change
            // alone does not reapply them.
            if ((mDirtyFlags & 0x21L) != 0x0L && mVm != null) {
                loadmoreCommand = mVm.loadmoreCommand;
                errorCommand = mVm.errorCommand;
                backCommand = mVm.backCommand;
                refreshCommand = mVm.refreshCommand;
            }
            // The three RecyclerView fields are re-read when the model, any one of them, or a full
            // refresh is dirty (mask 0x2F), because initializeModel below takes all three
            // together.
            if ((mDirtyFlags & 0x2FL) != 0x0L) {
                ObservableField<RecyclerView.Adapter> adapterField;
                if (mVm != null) {
                    adapterField = mVm.adapterField;
                } else {
                    adapterField = null;
                }
                // Ids 1, 2 and 3 are pointed at the current model's adapter, pool and layout
                // fields, so a replaced model stops sending changes from its old fields.
                this.updateRegistration(1, adapterField);
                if (adapterField != null) {
                    adapter = adapterField.get();
                }
                ObservableField<RecyclerView.RecycledViewPool> poolField;
                if (mVm != null) {
                    poolField = mVm.poolField;
                } else {
                    poolField = null;
                }
                this.updateRegistration(2, poolField);
                if (poolField != null) {
                    pool = poolField.get();
                }
                ObservableField<RecyclerView.LayoutManager> layoutField;
                if (mVm != null) {
                    layoutField = mVm.layoutField;
                } else {
                    layoutField = null;
                }
                this.updateRegistration(3, layoutField);
                if (layoutField != null) {
                    manager = layoutField.get();
                }
            }
        }
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            // The back command goes to the title bar and the error command to the error layout.
            this.mboundView0.setBackCommand(backCommand);
            this.mboundView22.setCommand(errorCommand);
            // Only the refresh and load-more commands reach the refresh layout; the two remaining
            // command arguments are null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, refreshCommand, loadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            // The fixed title literal and the empty-state text are set only on a full refresh.
            this.mboundView0.setTitle(" 提现记录");
            this.mboundView21.setContent(this.getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            // A value outside 0 to 3 leaves all three flags false and visibility 8, so no
            // page-state layout and no list is visible.
            this.mboundView21.setVisible(empty);
            this.mboundView22.setVisible(error);
            this.mboundView23.setVisible(loading);
            this.recyclerView.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0x2FL) != 0x0L) {
            // Receives whatever the three fields hold, null for any field or model that is
            // missing.
            RecyclerViewBindings.initializeModel(this.recyclerView, manager, pool, adapter);
        }
        // Flushes each included binding after its variables were set above.
        this.executeBindingsOn((ViewDataBinding) this.mboundView0);
        this.executeBindingsOn((ViewDataBinding) this.mboundView21);
        this.executeBindingsOn((ViewDataBinding) this.mboundView22);
        this.executeBindingsOn((ViewDataBinding) this.mboundView23);
    }

    private boolean onChangeVmPageState(final ObservableInt observableInt, final int n) {
        // Only a whole-value notification (n == 0) marks bit 0x10.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeVmLayoutField(final ObservableField<RecyclerView.LayoutManager> observableField, final int n) {
        // Only a whole-field notification (n == 0) marks bit 0x8.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeVmPoolField(final ObservableField<RecyclerView.RecycledViewPool> observableField, final int n) {
        // Only a whole-field notification (n == 0) marks bit 0x4.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeVmAdapterField(final ObservableField<RecyclerView.Adapter> observableField, final int n) {
        // Only a whole-field notification (n == 0) marks bit 0x2.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeVm(final WithdrawRecordViewModel withdrawRecordViewModel, final int n) {
        // Only a whole-model notification (n == 0) marks bit 0x1.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @NonNull
    public static ActWithdrawRecordBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWithdrawRecordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then binds; bind throws if the inflated root lacks this
        // layout's tag.
        return bind(layoutInflater.inflate(R.layout.act_withdraw_record, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActWithdrawRecordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWithdrawRecordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActWithdrawRecordBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_withdraw_record, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActWithdrawRecordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWithdrawRecordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry exactly this layout's tag; any other tag, including null, ends in a
        // RuntimeException.
        if ("layout/act_withdraw_record_0".equals(view.getTag())) {
            return new ActWithdrawRecordBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each of the four included bindings observes the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Nullable
    public WithdrawRecordViewModel getVm() {
        return this.mVm;
    }

    public void setVm(@Nullable final WithdrawRecordViewModel mVm) {
        // Order matters: register id 0 for the new model, store it, mark 0x1, announce variable
        // 218, then request a rebind. A null model shows the empty layout on the next pass.
        this.updateRegistration(0, mVm);
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 218 is accepted and routed to setVm; any other id returns false and
        // changes nothing.
        if (218 != n) {
            return false;
        }
        this.setVm((WithdrawRecordViewModel) o);
        return true;
    }
}

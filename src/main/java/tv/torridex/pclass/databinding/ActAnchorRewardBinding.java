/*
 * Binds an activity layout to an AnchorRewardViewModel: it wires the view model's commands into a
 * header include, an error page and a pull-to-refresh layout, feeds the RecyclerView its adapter,
 * layout manager and view pool, and shows exactly one of the empty, error, loading or list views
 * according to an integer page state. Each observable change sets a bit in mDirtyFlags and asks
 * for a rebind, and executeBindings later reads those bits to touch only the views that depend on
 * what changed. Included bindings are refreshed, invalidated and given the lifecycle owner
 * together with this one.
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
import tv.torridex.pclass.ui.activity.organization.AnchorRewardViewModel;

public class ActAnchorRewardBinding extends ViewDataBinding {
    /**
     * Describes the four included layouts: one nested in view slot 0 and three nested in the
     * FrameLayout at slot 2, with their bindings placed in slots 4 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Header include; executeBindings gives it the back and function commands, the title and
     * function visibility.
     */
    @Nullable
    private final ItemManifestBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Empty, error and loading page-state includes; executeBindings makes at most one of them
     * visible for any given state value.
     */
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
    /**
     * Bound view model; null is allowed, in which case commands are cleared and the page state
     * reads as 0.
     */
    @Nullable
    private AnchorRewardViewModel mVm;
    /**
     * Bits: 0x1 view model, 0x2 adapter field, 0x4 pool field, 0x8 layout field, 0x10 page state,
     * 0x20 full refresh; starts with every bit set until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight binding slots: views 0 to 3 plus the four included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        ActAnchorRewardBinding.sIncludes.setIncludes(0, new String[]{"item_manifest"}, new int[]{4}, new int[]{R.layout.item_manifest});
        ActAnchorRewardBinding.sIncludes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{5, 6, 7}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sViewsWithIds = null;
    }

    /**
     * Resolves every slot from the inflated root, records each include as a child binding so it is
     * rebound with this one, then schedules the first full bind.
     */
    public ActAnchorRewardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five observable slots, registration ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Array index matches the slot numbers used in the static include table: 0 root
        // LinearLayout, 1 refresh layout, 2 FrameLayout, 3 RecyclerView, 4 to 7 includes.
        final Object[] array = mapBindings(bindingComponent, root, 8, ActAnchorRewardBinding.sIncludes, ActAnchorRewardBinding.sViewsWithIds);
        this.mboundView0 = (ItemManifestBinding) array[4];
        this.setContainedBinding(this.mboundView0);
        (this.mboundView01 = (LinearLayout) array[0]).setTag(null);
        (this.mboundView2 = (FrameLayout) array[2]).setTag(null);
        this.mboundView21 = (PagestateEmptyBinding) array[5];
        this.setContainedBinding(this.mboundView21);
        this.mboundView22 = (PagestateErrorBinding) array[6];
        this.setContainedBinding(this.mboundView22);
        this.mboundView23 = (PagestateLoadingBinding) array[7];
        this.setContainedBinding(this.mboundView23);
        (this.recyclerView = (RecyclerView) array[3]).setTag(null);
        (this.refreshLayout = (TwinklingRefreshLayout) array[1]).setTag(null);
        this.setRootTag(root);
        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first pass
        // writes all views.
        this.invalidateAll();
    }

    @NonNull
    public static ActAnchorRewardBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAnchorRewardBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws.
        if ("layout/act_anchor_reward_0".equals(view.getTag())) {
            return new ActAnchorRewardBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActAnchorRewardBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAnchorRewardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(layoutInflater.inflate(R.layout.act_anchor_reward, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActAnchorRewardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAnchorRewardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and ends up constructing this
        // class through bind.
        return (ActAnchorRewardBinding) DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.act_anchor_reward, viewGroup, b, dataBindingComponent);
    }

    /**
     * Only change id 0 marks the view model dirty; any other id returns false, which tells the
     * caller no rebind is needed. The four handlers below follow the same rule with their own
     * bits.
     */
    private boolean onChangeVm(final AnchorRewardViewModel anchorRewardViewModel, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeVmAdapterField(final ObservableField<RecyclerView.Adapter> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }

    private boolean onChangeVmLayoutField(final ObservableField<RecyclerView.LayoutManager> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
            return true;
        }
    }

    private boolean onChangeVmPageState(final ObservableInt observableInt, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
            return true;
        }
    }

    private boolean onChangeVmPoolField(final ObservableField<RecyclerView.RecycledViewPool> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }

    /**
     * Runs on the rebind pass: computes values from the view model under the dirty masks, writes
     * them to views, then rebinds the includes.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AnchorRewardViewModel mVm = this.mVm;
        int visibility = 0;
        boolean b = false;
        boolean b2 = false;
        boolean b3 = false;
        ReplyCommand replyCommand = null;
        ReplyCommand replyCommand2 = null;
        ReplyCommand replyCommand3 = null;
        ReplyCommand replyCommand4 = null;
        ReplyCommand replyCommand5 = null;
        ObservableField observableField = null;
        ObservableField observableField2 = null;
        ObservableField observableField3 = null;
        RecyclerView.Adapter adapter = null;
        RecyclerView.RecycledViewPool recycledViewPool = null;
        RecyclerView.LayoutManager layoutManager = null;
        // 0x3F covers every input bit; with none set, no values are read and the view writes below
        // are also skipped.
        if ((0x3FL & mDirtyFlags) != 0x0L) {
            // Commands depend only on the view model itself (0x1) or a full refresh (0x20); a null
            // model leaves all five as null.
            if ((mDirtyFlags & 0x21L) != 0x0L && mVm != null) {
                replyCommand = mVm.loadmoreCommand;
                replyCommand2 = mVm.errorCommand;
                replyCommand3 = mVm.functionCommand;
                replyCommand4 = mVm.backCommand;
                replyCommand5 = mVm.refreshCommand;
            }
            // The three recycler fields are re-read when the model or any one of them changes.
            if ((0x2FL & mDirtyFlags) != 0x0L) {
                if (mVm != null) {
                    observableField = mVm.adapterField;
                    observableField2 = mVm.poolField;
                    observableField3 = mVm.layoutField;
                }
                // Re-registers ids 1 to 3 on the current fields, dropping listeners on any fields
                // of a previous model; a null field clears its registration.
                this.updateRegistration(1, observableField);
                this.updateRegistration(2, observableField2);
                this.updateRegistration(3, observableField3);
                if (observableField != null) {
                    adapter = (RecyclerView.Adapter)observableField.get();
                }
                if (observableField2 != null) {
                    recycledViewPool = (RecyclerView.RecycledViewPool)observableField2.get();
                }
                if (observableField3 != null) {
                    layoutManager = (RecyclerView.LayoutManager)observableField3.get();
                }
            }
            // Mask 0x31: page state is recomputed when the model, the page-state observable or
            // everything is dirty.
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                ObservableInt pageState;
                if (mVm != null) {
                    pageState = mVm.pageState;
                }
                else {
                    pageState = null;
                }
                // Registration id 4 means later pageState.set calls reach onChangeVmPageState and
                // bit 0x10.
                this.updateRegistration(4, pageState);
                int get;
                if (pageState != null) {
                    get = pageState.get();
                }
                else {
                    // With no model or no pageState the value falls back to 0, so the empty page
                    // is shown and the list hidden.
                    get = 0;
                }
                // page states: 0 empty, 1 content, 2 loading, 3 error
                b3 = (get == 0);
                b = (get == 3);
                b2 = (get == 2);
                final boolean b4 = get == 1;
                if ((mDirtyFlags & 0x31L) != 0x0L) {
                    long n;
                    if (b4) {
                        n = (mDirtyFlags | 0x80L);
                    }
                    else {
                        n = (mDirtyFlags | 0x40L);
                    }
                    mDirtyFlags = n;
                }
                // Example: state 1 gives 0 (View.VISIBLE) to the RecyclerView; state 3 gives 8
                // (View.GONE) while b turns on the error page.
                if (b4) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
            }
        }
        // Pushes the commands to the header, the error page's retry action and the refresh
        // layout's refresh and load-more slots; the two nulls leave the remaining initRefresh
        // parameters empty.
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            this.mboundView0.setBackCommand(replyCommand4);
            this.mboundView0.setFunctionCommand(replyCommand3);
            this.mboundView22.setCommand(replyCommand2);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, replyCommand5, replyCommand, null, null);
        }
        // Constant content is written only on a full refresh, since none of it depends on the view
        // model.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            this.mboundView0.setFunctionVisible(true);
            this.mboundView0.setTitle("\u8bfe\u7a0b\u6536\u76ca");
            this.mboundView21.setContent(this.getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Writes all four visibilities together so switching states hides the previous page in the
        // same pass.
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            this.mboundView21.setVisible(b3);
            this.mboundView22.setVisible(b);
            this.mboundView23.setVisible(b2);
            this.recyclerView.setVisibility(visibility);
        }
        // Passes null values when the model or a field is absent, as the locals start out null.
        if ((mDirtyFlags & 0x2FL) != 0x0L) {
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutManager, recycledViewPool, adapter);
        }
        // Includes are rebound after this binding so the values set on them above take effect in
        // the same pass.
        this.executeBindingsOn(this.mboundView0);
        this.executeBindingsOn(this.mboundView21);
        this.executeBindingsOn(this.mboundView22);
        this.executeBindingsOn(this.mboundView23);
    }

    @Nullable
    public AnchorRewardViewModel getVm() {
        return this.mVm;
    }

    /**
     * True if this binding or any include still has dirty bits; own flags are checked first under
     * the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mboundView0.hasPendingBindings() || this.mboundView21.hasPendingBindings() || this.mboundView22.hasPendingBindings() || this.mboundView23.hasPendingBindings();
    }

    /**
     * Replaces, rather than adds to, the current bits with the full-refresh bit, then invalidates
     * each include before scheduling one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.mboundView0.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change from registration id n to the handler that sets that observable's dirty bit;
     * unknown ids report no change.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeVm((AnchorRewardViewModel)o, n2);
            }
            case 1: {
                return this.onChangeVmAdapterField((ObservableField<RecyclerView.Adapter>)o, n2);
            }
            case 2: {
                return this.onChangeVmPoolField((ObservableField<RecyclerView.RecycledViewPool>)o, n2);
            }
            case 3: {
                return this.onChangeVmLayoutField((ObservableField<RecyclerView.LayoutManager>)o, n2);
            }
            case 4: {
                return this.onChangeVmPageState((ObservableInt)o, n2);
            }
        }
    }

    /**
     * Propagates the owner to every include so they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 218 is accepted, and its value is cast to the view model; any other id
     * returns false and is ignored.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (218 == n) {
            this.setVm((AnchorRewardViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * Swapping the model moves the id 0 listener to the new object, marks bit 0x1 so commands,
     * fields and page state are all re-read, and notifies observers of variable 218 before
     * scheduling a rebind.
     */
    public void setVm(@Nullable final AnchorRewardViewModel mVm) {
        this.updateRegistration(0, mVm);
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(218);
        super.requestRebind();
    }
}

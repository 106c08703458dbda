/*
 * Keeps the views of the frag_play_detail layout in step with a PlayDetailViewModel. It finds the
 * views once, then listens to the view model and to its observable fields. On each rebind it
 * pushes computed visibility, text, icons, click commands and list setup into those views.
 * Listener callbacks only set bits in mDirtyFlags under the instance lock and return.
 * executeBindings later takes and clears those bits and recomputes just the groups whose mask they
 * touch. setViewModel, the field callbacks and invalidateAll all feed that one flag word, so any
 * order of calls ends in a pass that reads the view model's current state.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel;

/**
 * Ten observable slots (local ids 0 to 9) are tracked, one per onFieldChange case. Bit n of
 * mDirtyFlags, for n below 10, belongs to slot n; 0x400 belongs to property 18 of the stream
 * result, and 0x800 to invalidateAll.
 */
public class FragPlayDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an Android id but no binding expression are found by id: refreshLayout
        // lands at index 13 and layout_bottom at index 14 of the bindings array built in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
    }
    // views
    @NonNull
    public final tv.torridex.pclass.ui.widget.state.StateButton btnPay;
    @NonNull
    public final android.widget.RelativeLayout itemSubscribe;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.support.v7.widget.RecyclerView pageDetail;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then narrows it to 0x800 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragPlayDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the base class's listener table to the slot ids 0 to 9 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 10);
        // mapBindings fills a 15-slot array (indices 0 to 14) from the view tree. The casts below
        // depend on each index holding the view type they expect, or inflation fails with a cast
        // error.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnPay = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[12];
        // Views found through their tags have the tag cleared once captured; layoutBottom and
        // refreshLayout, found through sViewsWithIds, are left as they are.
        this.btnPay.setTag(null);
        this.itemSubscribe = (android.widget.RelativeLayout) bindings[9];
        this.itemSubscribe.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pageDetail = (android.support.v7.widget.RecyclerView) bindings[1];
        this.pageDetail.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[13];
        setRootTag(root);
        // Schedules the first full pass. If no view model is set by the time that pass runs, every
        // group binds from the null defaults, such as charge 0.0 and not subscribed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every group mask in executeBindings (0xa01, 0xa02, 0xa00,
                // 0xa04, 0xaa8, 0xa10, 0xf40), so this bit alone makes the next pass recompute and
                // reapply everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted and routed to setViewModel; any other id returns false
        // and leaves the binding unchanged.
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel ViewModel) {
        // Slot 9 now listens to the new view model in place of any previous one; passing null only
        // drops the old listener.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is also in every group mask, so a new or null view model rebinds every
            // view. With null, each field read in executeBindings falls back to its default.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding that variable 216 changed, before the rebind is
        // requested.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and the cast in each case must
        // match what executeBindings registers in that slot. Unknown slots return false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanPlayField((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelReplayEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsSubscribed((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLayoutField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLiverField((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelAdapterField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
            case 6 :
                return onChangeViewModelStreamDetailFieldGet((tv.torridex.pclass.bean.stream.StreamShowResult) object, fieldId);
            case 7 :
                return onChangeViewModelPoolField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool>) object, fieldId);
            case 8 :
                return onChangeViewModelStreamDetailField((android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult>) object, fieldId);
            case 9 :
                return onChangeViewModel((tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanPlayField(android.databinding.ObservableBoolean ViewModelCanPlayField, int fieldId) {
        // Only whole-value notifications (property id 0, as sent by ObservableBoolean.set) mark
        // the slot dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplayEnabled(android.databinding.ObservableBoolean ViewModelReplayEnabled, int fieldId) {
        // Sets 0x2, which reruns only the replay label group (mask 0xa02).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(android.databinding.ObservableBoolean ViewModelIsSubscribed, int fieldId) {
        // 0x4 reruns the subscribe group (mask 0xa04): the button text, the enabled state and the
        // itemSubscribe visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // 0x8 falls in mask 0xaa8 together with 0x20 and 0x80 from the adapter and pool slots, so
        // a change to any one of the three re-reads and reapplies all three.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLiverField(android.databinding.ObservableBoolean ViewModelIsLiverField, int fieldId) {
        // 0x10 reruns only the visibility of mboundView2 (mask 0xa10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamDetailFieldGet(tv.torridex.pclass.bean.stream.StreamShowResult ViewModelStreamDetailFieldGet, int fieldId) {
        // Slot 6 observes the StreamShowResult object itself. A whole-object change (0) sets 0x40
        // and property 18 sets 0x400; both lie in mask 0xf40, so either one recomputes the charge
        // text, icon and visibility. Other property changes of the result are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamDetailField(android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult> ViewModelStreamDetailField, int fieldId) {
        // Slot 8 is the holder field. A new value set on it marks 0x100, which is also in 0xf40,
        // and the resulting pass moves the slot 6 listener onto the new result.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.fragment.play.PlayDetailViewModel ViewModel, int fieldId) {
        // The view model's own whole-object notification sets 0x200, which has the same all-groups
        // effect as setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayDetailViewModel viewModel = mViewModel;
        // Locals keep their defaults unless their group runs. Int 0 equals View.VISIBLE and text
        // defaults to null, so a view must only be written under the same mask that computed its
        // value.
        String subscribeText = null;
        Drawable chargeDrawable = null;
        int chargeVisibility = 0;
        String chargeText = null;
        String freeText = null;
        ReplyCommand viewModelReplayCommand = null;
        ReplyCommand viewModelInviteCommand = null;
        ReplyCommand viewModelDeleteCommand = null;
        ReplyCommand viewModelSubscribeCommand = null;
        ReplyCommand viewModelLiveCommand = null;
        ReplyCommand viewModelEditCommand = null;
        int itemSubscribeVisibility = 0;
        boolean notSubscribed = false;
        String replayText = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        int canPlayVisibility = 0;
        int cannotPlayVisibility = 0;
        int liverVisibility = 0;

        // each bit of dirtyFlags marks an observable that changed since the last pass
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0xa01 covers a canPlayField change, a new view model or invalidateAll.
            if ((dirtyFlags & 0xa01L) != 0) {
                ObservableBoolean viewModelCanPlayField = null;
                boolean canPlay = false;
                if (viewModel != null) {
                    // read viewModel.canPlayField
                    viewModelCanPlayField = viewModel.canPlayField;
                }
                // Registering before reading makes slot 0 follow whatever field the current view
                // model holds; with no view model the null clears any listener left from the
                // previous one.
                updateRegistration(0, viewModelCanPlayField);

                if (viewModelCanPlayField != null) {
                    // read viewModel.canPlayField.get()
                    canPlay = viewModelCanPlayField.get();
                }
                if (canPlay) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
                boolean cannotPlay = !canPlay;
                // Example: canPlay true makes mboundView3 and mboundView6 VISIBLE and mboundView5
                // and mboundView7 GONE; false swaps them. A null view model or field reads as
                // false.
                canPlayVisibility = canPlay ? View.VISIBLE : View.GONE;
                if (cannotPlay) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
                cannotPlayVisibility = cannotPlay ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xa02L) != 0) {
                ObservableBoolean viewModelReplayEnabled = null;
                boolean replayEnabled = false;
                if (viewModel != null) {
                    // read viewModel.replayEnabled
                    viewModelReplayEnabled = viewModel.replayEnabled;
                }
                updateRegistration(1, viewModelReplayEnabled);

                if (viewModelReplayEnabled != null) {
                    // read viewModel.replayEnabled.get()
                    replayEnabled = viewModelReplayEnabled.get();
                }
                if (replayEnabled) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
                // Picks one of two fixed labels for mboundView4 by replayEnabled. A missing view
                // model or field reads as false and gets the second label.
                replayText = replayEnabled ? "取消回放" : "允许回放";
            }

            // The six commands are plain fields, not observables, so they are read only when the
            // view model is set or everything is invalidated. Replacing a command on the same view
            // model reaches the views only on such a pass.
            if ((dirtyFlags & 0xa00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.liveCommand
                    viewModelLiveCommand = viewModel.liveCommand;
                    // read viewModel.editCommand
                    viewModelEditCommand = viewModel.editCommand;
                    // read viewModel.replayCommand
                    viewModelReplayCommand = viewModel.replayCommand;
                    // read viewModel.deleteCommand
                    viewModelDeleteCommand = viewModel.deleteCommand;
                    // read viewModel.subscribeCommand
                    viewModelSubscribeCommand = viewModel.subscribeCommand;
                    // read viewModel.inviteCommand
                    viewModelInviteCommand = viewModel.inviteCommand;
                }
            }

            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableBoolean viewModelIsSubscribed = null;
                boolean subscribed = false;
                if (viewModel != null) {
                    // read viewModel.isSubscribed
                    viewModelIsSubscribed = viewModel.isSubscribed;
                }
                updateRegistration(2, viewModelIsSubscribed);

                if (viewModelIsSubscribed != null) {
                    // read viewModel.isSubscribed.get()
                    subscribed = viewModelIsSubscribed.get();
                }
                if (subscribed) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
                notSubscribed = !subscribed;
                // Example: subscribed true gives itemSubscribe INVISIBLE (it keeps its space), a
                // disabled btnPay and the str_lable_hassubscribed text. False gives VISIBLE, an
                // enabled button and str_lable_subscribe. Null reads as not subscribed.
                itemSubscribeVisibility = subscribed ? View.INVISIBLE : View.VISIBLE;
                if (notSubscribed) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                // The label string is loaded through btnPay's Resources.
                subscribeText = this.btnPay.getResources().getString(notSubscribed
                        ? R.string.str_lable_subscribe
                        : R.string.str_lable_hassubscribed);
            }

            // The three list values share mask 0xaa8 and their slots are re-registered together,
            // so initializeModel always gets them as one set, any of them possibly null.
            if ((dirtyFlags & 0xaa8L) != 0) {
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
                updateRegistration(3, viewModelLayoutField);
                updateRegistration(5, viewModelAdapterField);
                updateRegistration(7, viewModelPoolField);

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

            if ((dirtyFlags & 0xa10L) != 0) {
                ObservableBoolean viewModelIsLiverField = null;
                boolean isLiver = false;
                if (viewModel != null) {
                    // read viewModel.isLiverField
                    viewModelIsLiverField = viewModel.isLiverField;
                }
                updateRegistration(4, viewModelIsLiverField);

                if (viewModelIsLiverField != null) {
                    // read viewModel.isLiverField.get()
                    isLiver = viewModelIsLiverField.get();
                }
                if (isLiver) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                liverVisibility = isLiver ? View.VISIBLE : View.GONE;
            }

            // Mask 0xf40 adds 0x100 (holder set), 0x40 (result replaced) and 0x400 (result
            // property 18) to the shared 0x200 and 0x800 bits.
            if ((dirtyFlags & 0xf40L) != 0) {
                ObservableField<StreamShowResult> viewModelStreamDetailField = null;
                StreamShowResult viewModelStreamDetailFieldGet = null;
                double viewModelStreamDetailFieldGetCharge = 0.0;
                if (viewModel != null) {
                    // read viewModel.streamDetailField
                    viewModelStreamDetailField = viewModel.streamDetailField;
                }
                // Slot 8 is registered before get() and slot 6 after it, so the result listener
                // moves to the object the holder contains now, or is dropped when that is null.
                updateRegistration(8, viewModelStreamDetailField);

                if (viewModelStreamDetailField != null) {
                    // read viewModel.streamDetailField.get()
                    viewModelStreamDetailFieldGet = viewModelStreamDetailField.get();
                }
                updateRegistration(6, viewModelStreamDetailFieldGet);

                // Without a view model, a holder value or a result, the charge stays 0.0 and the
                // course is shown as free.
                if (viewModelStreamDetailFieldGet != null) {
                    // read viewModel.streamDetailField.get().getCharge()
                    viewModelStreamDetailFieldGetCharge = viewModelStreamDetailFieldGet.getCharge();
                }

                // read String.format("%.2f", (viewModel.streamDetailField.get().getCharge()))
                chargeText = java.lang.String.format("%.2f", (viewModelStreamDetailFieldGetCharge));
                // read (viewModel.streamDetailField.get().getCharge()) > (0)
                boolean isCharged = viewModelStreamDetailFieldGetCharge > 0.0;
                if (isCharged) {
                    dirtyFlags |= 0x2000L | 0x8000L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                }
                // Example: a charge of 12.5 formats as 12.50 and, being above 0, picks the empty
                // free text, icon_bottom_money and a VISIBLE price. A charge of 0.0 or below picks
                // the fixed free-course label, icon_bottom_charge and an INVISIBLE price that
                // keeps its space. The format uses the default locale, so the decimal separator
                // can differ.
                freeText = isCharged ? "" : "此课程免费";
                // The icon is resolved against mboundView10, the view that receives it as its left
                // drawable.
                chargeDrawable = getDrawableFromResource(this.mboundView10, isCharged
                        ? R.drawable.icon_bottom_money
                        : R.drawable.icon_bottom_charge);
                chargeVisibility = isCharged ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Apply phase: each block uses the same mask as the compute block that produced its
        // values, so defaults from a group that did not run are never written.
        if ((dirtyFlags & 0xa04L) != 0) {
            this.btnPay.setEnabled(notSubscribed);
            TextViewBindingAdapter.setText(this.btnPay, subscribeText);
            this.itemSubscribe.setVisibility(itemSubscribeVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // All six click targets are rebound together; with a null view model each is passed a
            // null command.
            ViewBindings.clickCommand(this.btnPay, viewModelSubscribeCommand);
            ViewBindings.clickCommand(this.mboundView3, viewModelReplayCommand);
            ViewBindings.clickCommand(this.mboundView5, viewModelEditCommand);
            ViewBindings.clickCommand(this.mboundView6, viewModelDeleteCommand);
            ViewBindings.clickCommand(this.mboundView7, viewModelLiveCommand);
            ViewBindings.clickCommand(this.mboundView8, viewModelInviteCommand);
        }
        if ((dirtyFlags & 0xf40L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView10, chargeDrawable);
            TextViewBindingAdapter.setText(this.mboundView10, freeText);
            this.mboundView11.setVisibility(chargeVisibility);
            // The price text comes from the str_format_label_courseprice resource filled with
            // chargeText through TextViewBindings.onHtmlText. It is rewritten even while the price
            // view is INVISIBLE.
            TextViewBindings.onHtmlText(this.mboundView11,
                    this.mboundView11.getResources().getString(R.string.str_format_label_courseprice), chargeText);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            this.mboundView2.setVisibility(liverVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.mboundView3.setVisibility(canPlayVisibility);
            this.mboundView5.setVisibility(cannotPlayVisibility);
            this.mboundView6.setVisibility(canPlayVisibility);
            this.mboundView7.setVisibility(cannotPlayVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, replayText);
        }
        if ((dirtyFlags & 0xaa8L) != 0) {
            // initializeModel receives the layout manager, the pool and the adapter, in that
            // order, for pageDetail, the RecyclerView at index 1.
            RecyclerViewBindings.initializeModel(this.pageDetail, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
    }
    @NonNull
    public static FragPlayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPlayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates frag_play_detail into the optional parent, attaches it only
        // when attachToRoot is true, and then builds this binding.
        return android.databinding.DataBindingUtil.<FragPlayDetailBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_play_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPlayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPlayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against a container, and then binds the result.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_play_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragPlayDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPlayDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/frag_play_detail_0 is accepted. Any other view, including an
        // untagged one, raises a RuntimeException naming the tag it found.
        if (!"layout/frag_play_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor captures the views and schedules the first full pass.
        return new FragPlayDetailBinding(bindingComponent, view);
    }
}

/*
 * Binds a SubCourseDetailViewModel to the views of the frag_subcourse_detail layout: the subscribe
 * button, the price and charge texts, the edit, live and invite rows with their dividers, the
 * course info block and the RecyclerView page. Each observable the view model exposes is
 * registered in a numbered slot, and a change notification on it sets that slot's bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the groups of fields whose mask meets a set bit, and pushes the new values to the matching
 * views. setViewModel and invalidateAll set bits that every mask contains, so either one forces a
 * full pass. The static inflate and bind methods build the instance from a layout resource or from
 * a view that is already inflated.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.play.SubCourseDetailViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class FragSubcourseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.layout_bottom, 13);
    }
    // views
    @NonNull
    public final StateButton btnPay;
    @NonNull
    public final RelativeLayout itemSubscribe;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView textPrice;
    @NonNull
    private final LinearLayout layoutCourseInfo;
    @NonNull
    private final LinearLayout layoutEdit;
    @NonNull
    private final View dividerTop;
    @NonNull
    private final LinearLayout layoutLive;
    @NonNull
    private final View dividerBottom;
    @NonNull
    private final LinearLayout layoutInvite;
    @NonNull
    private final TextView textCharge;
    @NonNull
    public final RecyclerView pageDetail;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private SubCourseDetailViewModel viewModel;
    /**
     * One bit per reason to rebind. Bits 0x1 to 0x200 follow listener slots 0 to 9, 0x400 marks a
     * change to one property of the series pack, and 0x800 means rebind everything. All ones at
     * construction means any check made before the constructor finishes sees the binding as
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragSubcourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of listener slots, which matches localFieldId 0 to 9 in
        // onFieldChange.
        super(bindingComponent, root, 10);
        // Collects the 14 views of the layout into an array by index. Index 0 is the root frame,
        // and 12 and 13 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnPay = (StateButton) bindings[11];
        // Views found through a tag have that tag cleared once they are mapped. refreshLayout and
        // layoutBottom are found by id, so their tags are left alone.
        this.btnPay.setTag(null);
        this.itemSubscribe = (RelativeLayout) bindings[8];
        this.itemSubscribe.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[13];
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.textPrice = (TextView) bindings[10];
        this.textPrice.setTag(null);
        this.layoutCourseInfo = (LinearLayout) bindings[2];
        this.layoutCourseInfo.setTag(null);
        this.layoutEdit = (LinearLayout) bindings[3];
        this.layoutEdit.setTag(null);
        this.dividerTop = (View) bindings[4];
        this.dividerTop.setTag(null);
        this.layoutLive = (LinearLayout) bindings[5];
        this.layoutLive.setTag(null);
        this.dividerBottom = (View) bindings[6];
        this.dividerBottom.setTag(null);
        this.layoutInvite = (LinearLayout) bindings[7];
        this.layoutInvite.setTag(null);
        this.textCharge = (TextView) bindings[9];
        this.textCharge.setTag(null);
        this.pageDetail = (RecyclerView) bindings[1];
        this.pageDetail.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[12];
        setRootTag(root);
        // Schedules the first full binding pass so the views show the view model state, or the
        // null defaults if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x800 is enough, because every mask tested in executeBindings
                // includes this bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x400 from a series pack property, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. For any other id the binding returns false so the
        // caller knows the variable is not part of this layout.
        if (216 == variableId) {
            setViewModel((SubCourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SubCourseDetailViewModel viewModel) {
        // Slot 9 listens on the view model object itself. Registering a new model here moves that
        // listener onto it.
        updateRegistration(9, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x200 is part of every mask, so a new view model refreshes every view group,
            // including the commands, which are plain fields and are re-read only on this bit or
            // 0x800.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public SubCourseDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case casts to the
        // type registered in that slot. For slots 0 to 9 it returns true only when the handler
        // marked a bit, which makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanPlayField((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSeriesPackField((ObservableField<StreamShowResult>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSubscribed((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSeriesPackFieldGet((StreamShowResult) object, fieldId);
            case 4 :
                return onChangeViewModelCanLiveField((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLiverField((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 8 :
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 9 :
                return onChangeViewModel((SubCourseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanPlayField(ObservableBoolean viewModelCanPlayField, int fieldId) {
        // fieldId 0 is the notification for the whole observable. Any other property id is ignored
        // and no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeriesPackField(ObservableField<StreamShowResult> viewModelSeriesPackField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
    private boolean onChangeViewModelIsSubscribed(ObservableBoolean viewModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeriesPackFieldGet(StreamShowResult viewModelSeriesPackFieldGet, int fieldId) {
        // Slot 3 holds the StreamShowResult itself rather than its container, so changes raised by
        // the result object also reach the price block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
    private boolean onChangeViewModelCanLiveField(ObservableBoolean viewModelCanLiveField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> viewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLiverField(ObservableBoolean viewModelIsLiverField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> viewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SubCourseDetailViewModel viewModel, int fieldId) {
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
        // The bits are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubCourseDetailViewModel viewModel = this.viewModel;
        boolean viewModelIsSubscribedNotGet = false;
        int viewModelSeriesPackFieldChargeVisibility = 0;
        String viewModelSeriesPackFieldChargeFormat = null;
        Drawable viewModelSeriesPackFieldChargeDrawable = null;
        String viewModelIsSubscribedText = null;
        ReplyCommand viewModelLiveCommand = null;
        ReplyCommand viewModelEditCommand = null;
        ReplyCommand viewModelSubscribeCommand = null;
        ReplyCommand viewModelInviteCommand = null;
        String viewModelSeriesPackFieldChargeText = null;
        int viewModelIsSubscribedVisibility = 0;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        int viewModelIsLiverVisibility = 0;
        int viewModelCanLiveVisibility = 0;
        int viewModelCanPlayVisibility = 0;

        // 0xfff covers all twelve reason bits, so nothing is computed when none of them is set.
        // The locals then keep their defaults, but every apply block below is also skipped.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xa01 is full rebind, new view model or canPlayField changed. For example, a
            // canPlayField toggle sets only 0x1, so of all the blocks only this one runs and only
            // layoutEdit and dividerBottom are updated.
            if ((dirtyFlags & 0xa01L) != 0) {

                    // read viewModel.canPlayField
                    ObservableBoolean viewModelCanPlayField = null;
                if (viewModel != null) {
                    viewModelCanPlayField = viewModel.canPlayField;
                }
                // Registering on each pass keeps the listener attached to whichever
                // ObservableBoolean the current view model holds.
                updateRegistration(0, viewModelCanPlayField);

                    // read !viewModel.canPlayField.get()
                    boolean viewModelCanPlayFieldNotGet = viewModelCanPlayField != null ? !viewModelCanPlayField.get() : true;
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelCanPlayFieldNotGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // the edit entry is shown only while playing is not possible
                    viewModelCanPlayVisibility = (viewModelCanPlayFieldNotGet) ? (0) : (8);
            }
            // The four commands are plain fields, so only a full rebind or a new view model
            // (0xa00) re-reads them.
            if ((dirtyFlags & 0xa00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.liveCommand
                    viewModelLiveCommand = viewModel.liveCommand;
                    // read viewModel.editCommand
                    viewModelEditCommand = viewModel.editCommand;
                    // read viewModel.subscribeCommand
                    viewModelSubscribeCommand = viewModel.subscribeCommand;
                    // read viewModel.inviteCommand
                    viewModelInviteCommand = viewModel.inviteCommand;
                }
            }
            // 0xe0a covers full rebind, new view model, the series pack property bit 0x400, the
            // series pack container (0x2) and the result object (0x8).
            if ((dirtyFlags & 0xe0aL) != 0) {

                    // read viewModel.seriesPackField
                    ObservableField<StreamShowResult> viewModelSeriesPackField = null;
                if (viewModel != null) {
                    viewModelSeriesPackField = viewModel.seriesPackField;
                }
                // The container is registered in slot 1 and its current value in slot 3, so
                // replacing the result and changing the result both lead back here.
                updateRegistration(1, viewModelSeriesPackField);

                    // read viewModel.seriesPackField.get()
                    StreamShowResult viewModelSeriesPackFieldGet = viewModelSeriesPackField != null ? viewModelSeriesPackField.get() : null;
                updateRegistration(3, viewModelSeriesPackFieldGet);

                    // read viewModel.seriesPackField.get().charge
                    double viewModelSeriesPackFieldCharge = viewModelSeriesPackFieldGet != null ? viewModelSeriesPackFieldGet.getCharge() : 0.0;
                    // Two decimals in the default locale, so 12.5 becomes "12.50", and a locale
                    // that writes a comma as decimal mark gives "12,50".
                    viewModelSeriesPackFieldChargeFormat = String.format("%.2f", Double.valueOf(viewModelSeriesPackFieldCharge));
                    // Only a charge strictly above zero counts as paid. Zero and negative values
                    // both take the free branch.
                    boolean viewModelSeriesPackFieldChargePositive = viewModelSeriesPackFieldCharge > 0.0;
                if((dirtyFlags & 0xe0aL) != 0) {
                    if(viewModelSeriesPackFieldChargePositive) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // When the course is paid the charge text is empty and the icon carries the
                    // meaning. Otherwise the fixed label in the literal is shown.
                    viewModelSeriesPackFieldChargeText = (viewModelSeriesPackFieldChargePositive) ? ("") : ("\u6b64\u8bfe\u7a0b\u514d\u8d39");
                    // The price is hidden with invisible (4) rather than gone, so it keeps its
                    // space in the layout when the course is free.
                    viewModelSeriesPackFieldChargeVisibility = (viewModelSeriesPackFieldChargePositive) ? (0) : (4);
                    // The drawable is loaded through textCharge's context, so it is the same view
                    // that later receives it.
                    viewModelSeriesPackFieldChargeDrawable = (viewModelSeriesPackFieldChargePositive) ? (getDrawableFromResource(this.textCharge, R.drawable.icon_bottom_money)) : (getDrawableFromResource(this.textCharge, R.drawable.icon_bottom_charge));
            }
            // 0xa04 covers full rebind, new view model or isSubscribed changed.
            if ((dirtyFlags & 0xa04L) != 0) {

                    // read viewModel.isSubscribed
                    ObservableBoolean viewModelIsSubscribed = null;
                if (viewModel != null) {
                    viewModelIsSubscribed = viewModel.isSubscribed;
                }
                updateRegistration(2, viewModelIsSubscribed);

                    // read viewModel.isSubscribed.get()
                    boolean viewModelIsSubscribedGet = viewModelIsSubscribed != null ? viewModelIsSubscribed.get() : false;
                if((dirtyFlags & 0xa04L) != 0) {
                    if(viewModelIsSubscribedGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    viewModelIsSubscribedNotGet = !viewModelIsSubscribedGet;
                    // Once subscribed, itemSubscribe goes invisible (4) and keeps its place in the
                    // layout.
                    viewModelIsSubscribedVisibility = (viewModelIsSubscribedGet) ? (4) : (0);
            if((dirtyFlags & 0xa04L) != 0) {
                if(viewModelIsSubscribedNotGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                    // Both labels are read from btnPay's resources on every pass of this block, so
                    // the text follows the current configuration.
                    viewModelIsSubscribedText = (viewModelIsSubscribedNotGet) ? (btnPay.getResources().getString(R.string.str_lable_subscribe)) : (btnPay.getResources().getString(R.string.str_lable_hassubscribed));
            }
            // 0xa10 covers full rebind, new view model or canLiveField changed. The resulting
            // visibility drives both dividerTop and layoutLive.
            if ((dirtyFlags & 0xa10L) != 0) {

                    // read viewModel.canLiveField
                    ObservableBoolean viewModelCanLiveField = null;
                if (viewModel != null) {
                    viewModelCanLiveField = viewModel.canLiveField;
                }
                updateRegistration(4, viewModelCanLiveField);

                    // read viewModel.canLiveField.get()
                    boolean viewModelCanLiveFieldGet = viewModelCanLiveField != null ? viewModelCanLiveField.get() : false;
                    // Unlike the price, the live row is removed with gone (8) when live is not
                    // allowed, so it leaves no gap.
                    viewModelCanLiveVisibility = (viewModelCanLiveFieldGet) ? (0) : (8);
                if((dirtyFlags & 0xa10L) != 0) {
                    if(viewModelCanLiveFieldGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0xba0 joins the layout (0x20), adapter (0x80) and pool (0x100) bits. A change to any
            // one of them re-reads all three, because initializeModel takes them together.
            if ((dirtyFlags & 0xba0L) != 0) {

                    ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
                    ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
                    ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
                if (viewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                // Slots 5, 7 and 8 match the onFieldChange cases that cast to the layout manager,
                // adapter and recycled pool containers.
                updateRegistration(5, viewModelLayoutField);
                updateRegistration(7, viewModelAdapterField);
                updateRegistration(8, viewModelPoolField);

                    // A missing container hands null to initializeModel for that part.
                    viewModelLayoutFieldGet = (viewModelLayoutField != null) ? (viewModelLayoutField.get()) : (null);
                    viewModelAdapterFieldGet = (viewModelAdapterField != null) ? (viewModelAdapterField.get()) : (null);
                    viewModelPoolFieldGet = (viewModelPoolField != null) ? (viewModelPoolField.get()) : (null);
            }
            // 0xa40 covers full rebind, new view model or isLiverField changed. It controls only
            // layoutCourseInfo.
            if ((dirtyFlags & 0xa40L) != 0) {

                    // read viewModel.isLiverField
                    ObservableBoolean viewModelIsLiverField = null;
                if (viewModel != null) {
                    viewModelIsLiverField = viewModel.isLiverField;
                }
                updateRegistration(6, viewModelIsLiverField);

                    // read viewModel.isLiverField.get()
                    boolean viewModelIsLiverFieldGet = viewModelIsLiverField != null ? viewModelIsLiverField.get() : false;
                if((dirtyFlags & 0xa40L) != 0) {
                    if(viewModelIsLiverFieldGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    viewModelIsLiverVisibility = (viewModelIsLiverFieldGet) ? (0) : (8);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa04L) != 0) {
            // The button is enabled exactly when the user is not subscribed, and its text switches
            // between the two labels with it.
            this.btnPay.setEnabled(viewModelIsSubscribedNotGet);
            TextViewBindingAdapter.setText(this.btnPay, viewModelIsSubscribedText);
            this.itemSubscribe.setVisibility(viewModelIsSubscribedVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // The commands are bound under 0xa00 alone, independent of the subscription bits, so a
            // subscription toggle keeps the existing click handlers.
            ViewBindings.clickCommand(this.btnPay, viewModelSubscribeCommand);
            ViewBindings.clickCommand(this.layoutEdit, viewModelEditCommand);
            ViewBindings.clickCommand(this.layoutLive, viewModelLiveCommand);
            ViewBindings.clickCommand(this.layoutInvite, viewModelInviteCommand);
        }
        if ((dirtyFlags & 0xe0aL) != 0) {
            this.textPrice.setVisibility(viewModelSeriesPackFieldChargeVisibility);
            // The price line is built from a format string resource together with the two decimal
            // charge computed above.
            TextViewBindings.onHtmlText(this.textPrice, textPrice.getResources().getString(R.string.str_format_label_courseprice), viewModelSeriesPackFieldChargeFormat);
            TextViewBindingAdapter.setDrawableLeft(this.textCharge, viewModelSeriesPackFieldChargeDrawable);
            TextViewBindingAdapter.setText(this.textCharge, viewModelSeriesPackFieldChargeText);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            this.layoutCourseInfo.setVisibility(viewModelIsLiverVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Edit row and bottom divider share one visibility value, so they always appear and
            // disappear together.
            this.layoutEdit.setVisibility(viewModelCanPlayVisibility);
            this.dividerBottom.setVisibility(viewModelCanPlayVisibility);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            this.dividerTop.setVisibility(viewModelCanLiveVisibility);
            this.layoutLive.setVisibility(viewModelCanLiveVisibility);
        }
        if ((dirtyFlags & 0xba0L) != 0) {
            // All three RecyclerView parts are applied in a single call, even when only one of
            // them changed.
            RecyclerViewBindings.initializeModel(this.pageDetail, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
    }
    @NonNull
    public static FragSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app wide default DataBindingComponent. The overload below inflates with the
        // given parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragSubcourseDetailBinding)DataBindingUtil.<FragSubcourseDetailBinding>inflate(inflater, R.layout.frag_subcourse_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.frag_subcourse_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragSubcourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSubcourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, or one without a tag, is
        // rejected before any field is mapped.
        if (!"layout/frag_subcourse_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSubcourseDetailBinding(bindingComponent, view);
    }

}

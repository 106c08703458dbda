/*
 * Binds the series screen layout to a SeriesViewModel and keeps the views in step with it. The
 * constructor maps the inflated view tree into fields, and setViewModel stores the model and asks
 * for a rebind. executeBindings then copies the model's commands, observables and StreamShowResult
 * values onto the views. Observable changes arrive through onFieldChange, which sends each of ten
 * listener slots to a handler that only sets bits in mDirtyFlags; executeBindings later reads and
 * clears those bits and updates just the views whose bits are set. The three included page-state
 * bindings share this binding's lifecycle owner, invalidation and pending state, and run after it.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.series.SeriesViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActSeriesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final StateButton btnPay;
    @NonNull
    public final RelativeLayout itemBottom;
    @NonNull
    public final LinearLayout itemLayoutTitle;
    @NonNull
    public final LinearLayout layoutBottom;
    @Nullable
    private SeriesViewModel mViewModel;
    /**
     * One bit per reason to rebind: 1 streamState, 2 foregroundColor, 4 isLiverField, 8
     * isDistributionField, 16 the StreamShowResult object, 32 pageState, 64 isSubscribeField, 128
     * streamStatusColor, 256 streamDetailField, 512 the view model, 1024, 2048 and 4096 single
     * properties of the result, and 8192 a full invalidation. It starts as -1 (all bits set) until
     * the constructor's invalidateAll overwrites it with 8192.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final PagestateEmptyBinding mboundView01;
    @Nullable
    private final PagestateErrorBinding mboundView02;
    @Nullable
    private final PagestateLoadingBinding mboundView03;
    @NonNull
    private final AspectRatioImageView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final TextView streamStatus;
    @NonNull
    public final MagicIndicator tabs;
    @NonNull
    public final ViewPager viewPager;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{14, 15, 16}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout_title, 17);
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
        sViewsWithIds.put(R.id.layout_bottom, 20);
    }

    public ActSeriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the count of observable listener slots, matching localFieldId values 0 to 9 in
        // onFieldChange.
        super(bindingComponent, root, 10);
        // Walks the 21 tagged, included and id-mapped views of the root into one array, which the
        // casts below index into.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnPay = (StateButton) bindings[13];
        // Clearing the tag drops the binding tag that mapBindings used to find this view, leaving
        // the tag free for other use.
        this.btnPay.setTag(null);
        this.itemBottom = (RelativeLayout) bindings[10];
        this.itemBottom.setTag(null);
        // Views found through sViewsWithIds carry no binding tag, so they are not cleared.
        this.itemLayoutTitle = (LinearLayout) bindings[17];
        this.layoutBottom = (LinearLayout) bindings[20];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (PagestateEmptyBinding) bindings[14];
        // Registers the included binding as a child so that rebinds and lifecycle reach it through
        // this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (PagestateErrorBinding) bindings[15];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (PagestateLoadingBinding) bindings[16];
        setContainedBinding(this.mboundView03);
        this.mboundView1 = (AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.streamStatus = (TextView) bindings[5];
        this.streamStatus.setTag(null);
        this.tabs = (MagicIndicator) bindings[18];
        this.viewPager = (ViewPager) bindings[19];
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Schedules the first full bind; no view gets a value until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8192 is part of every mask in executeBindings
            // and therefore already forces every view update.
            this.mDirtyFlags = 8192;
        }
        // The included bindings are invalidated as well, so their own expressions are re-run in
        // the next pass.
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView03.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed dirty bit means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout also counts as pending for this binding.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView02.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 216 belongs to this layout; the false result tells the caller that any
        // other id was not applied.
        switch (variableId) {
            case 216:
                setViewModel((SeriesViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SeriesViewModel ViewModel) {
        // Moves listener slot 9 to the new model so that a whole-model change notification reaches
        // onChangeViewModel, and detaches the old model.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 512 is part of every model-reading mask, so a new model re-reads all commands
            // and observables.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public SeriesViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so that LiveData-style observation in them
        // follows this screen's lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A true result means a dirty bit was set and the base class then schedules a rebind; false
     * means the change does not affect this layout.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStreamState((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelForegroundColor((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIsLiverField((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsDistributionField((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelStreamDetailFieldGet((StreamShowResult) object, fieldId);
            case 5:
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelIsSubscribeField((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelStreamStatusColor((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelStreamDetailField((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModel((SeriesViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStreamState(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0, a whole-object change, matters for a single-value observable; any other
        // id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelForegroundColor(ObservableField<Drawable> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsLiverField(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsDistributionField(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Listens on the StreamShowResult itself, so individual property ids can refresh only the
     * views that use them.
     */
    private boolean onChangeViewModelStreamDetailFieldGet(StreamShowResult object, int fieldId) {
        // A whole-object change sets bit 16, which is in the title, thumbnail and charge masks, so
        // all three refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId != 18) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    private boolean onChangeViewModelPageState(ObservableInt ObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIsSubscribeField(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelStreamStatusColor(ObservableField<Drawable> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelStreamDetailField(ObservableField<StreamShowResult> ObservableField, int fieldId) {
        // A new result object sets bit 256, which re-reads the field, moves listener slot 4 onto
        // the new result and refreshes title, thumbnail and charge.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 18) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    private boolean onChangeViewModel(SeriesViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SeriesViewModel viewModel = this.mViewModel;
        boolean payEnabled = false;
        int bottomVisibility = 0;
        Drawable foreground = null;
        boolean emptyVisible = false;
        boolean errorVisible = false;
        boolean loadingVisible = false;
        ReplyCommand shareCommand = null;
        ReplyCommand editCommand = null;
        ReplyCommand errorCommand = null;
        ReplyCommand distributing = null;
        ReplyCommand payCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand inviteCommand = null;
        String thumbnailUrl = null;
        Drawable chargeIcon = null;
        String freeLabel = null;
        int priceVisibility = 0;
        String formattedCharge = null;
        String title = null;
        int distributionVisibility = 0;
        int liverVisibility = 0;
        Drawable statusBackground = null;
        String streamStateText = null;

        // 0x3fff covers bits 0 to 13, every source bit; if none is set, only the included bindings
        // are executed.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Commands are plain fields with no listener, so they are re-read only when the model
            // changes or on a full invalidation; with a null model they stay null and the click
            // handlers get null.
            if ((dirtyFlags & 0x2200L) != 0 && viewModel != null) {
                shareCommand = viewModel.shareCommand;
                editCommand = viewModel.editCommand;
                errorCommand = viewModel.errorCommand;
                distributing = viewModel.distributing;
                payCommand = viewModel.payCommand;
                backCommand = viewModel.backCommand;
                inviteCommand = viewModel.inviteCommand;
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                ObservableField<String> streamState = viewModel != null ? viewModel.streamState : null;
                // Calling updateRegistration with null removes the slot's old listener, so a
                // missing model also stops updates from the previous observable.
                updateRegistration(0, streamState);
                if (streamState != null) {
                    streamStateText = streamState.get();
                }
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                ObservableField<Drawable> foregroundColor = viewModel != null ? viewModel.foregroundColor : null;
                updateRegistration(1, foregroundColor);
                if (foregroundColor != null) {
                    foreground = foregroundColor.get();
                }
            }
            long liverFlags = dirtyFlags & 0x2204L;
            if (liverFlags != 0) {
                ObservableBoolean isLiverField = viewModel != null ? viewModel.isLiverField : null;
                updateRegistration(2, isLiverField);
                boolean isLiver = isLiverField != null && isLiverField.get();
                if (liverFlags != 0) {
                    dirtyFlags = isLiver ? dirtyFlags | 0x20000L : dirtyFlags | 0x10000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the liver-only row disappears from the
                // layout when the flag is false or missing.
                liverVisibility = isLiver ? 0 : 8;
            }
            long distributionFlags = dirtyFlags & 0x2208L;
            if (distributionFlags != 0) {
                ObservableBoolean isDistributionField = viewModel != null ? viewModel.isDistributionField : null;
                updateRegistration(3, isDistributionField);
                boolean isDistribution = isDistributionField != null && isDistributionField.get();
                if (distributionFlags != 0) {
                    dirtyFlags = isDistribution ? dirtyFlags | 0x80000L : dirtyFlags | 0x40000L;
                }
                distributionVisibility = isDistribution ? 0 : 8;
            }
            if ((dirtyFlags & 0x2220L) != 0) {
                ObservableInt pageState = viewModel != null ? viewModel.pageState : null;
                updateRegistration(5, pageState);
                // A missing pageState reads as 0, so with no model the empty layout shows. Value 0
                // shows empty, 3 shows error and 2 shows loading; any other value hides all three.
                int state = pageState != null ? pageState.get() : 0;
                emptyVisible = state == 0;
                errorVisible = state == 3;
                loadingVisible = state == 2;
            }
            long subscribeFlags = dirtyFlags & 0x2240L;
            if (subscribeFlags != 0) {
                ObservableBoolean isSubscribeField = viewModel != null ? viewModel.isSubscribeField : null;
                updateRegistration(6, isSubscribeField);
                boolean isSubscribed = isSubscribeField != null && isSubscribeField.get();
                // A subscribed user gets a bottom bar that is gone and a disabled pay button; a
                // false or missing flag shows the bar and enables the button.
                bottomVisibility = isSubscribed ? 8 : 0;
                payEnabled = !isSubscribed;
                if (subscribeFlags != 0) {
                    dirtyFlags = isSubscribed ? dirtyFlags | 0x800000L : dirtyFlags | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2280L) != 0) {
                ObservableField<Drawable> streamStatusColor = viewModel != null ? viewModel.streamStatusColor : null;
                updateRegistration(7, streamStatusColor);
                if (streamStatusColor != null) {
                    statusBackground = streamStatusColor.get();
                }
            }
            if ((dirtyFlags & 0x3f10L) != 0) {
                ObservableField<StreamShowResult> streamDetailField = viewModel != null ? viewModel.streamDetailField : null;
                updateRegistration(8, streamDetailField);
                // The result is re-registered on slot 4 each time, so property listeners follow
                // whichever StreamShowResult the field holds now, or are dropped when it is null.
                StreamShowResult result = streamDetailField != null ? streamDetailField.get() : null;
                updateRegistration(4, result);
                if ((dirtyFlags & 0x2b10L) != 0 && result != null) {
                    title = result.getTitle();
                }
                if ((dirtyFlags & 0x2710L) != 0 && result != null) {
                    thumbnailUrl = result.getThumbnailUrl();
                }
                long chargeFlags = dirtyFlags & 0x3310L;
                if (chargeFlags != 0) {
                    // A missing result counts as a charge of 0.0 and so as free.
                    double charge = result != null ? result.getCharge() : 0.0;
                    // Two decimals from the default locale: 12.5 becomes "12.50" and 0.0 becomes
                    // "0.00".
                    formattedCharge = String.format("%.2f", Double.valueOf(charge));
                    boolean isCharged = charge > 0.0;
                    if (chargeFlags != 0) {
                        dirtyFlags = isCharged ? dirtyFlags | 0x8000L | 0x200000L | 0x2000000L
                                : dirtyFlags | 0x4000L | 0x100000L | 0x1000000L;
                    }
                    // Free courses show a label instead of the price
                    freeLabel = isCharged ? "" : "\u6b64\u8bfe\u7a0b\u514d\u8d39";
                    // 4 is View.INVISIBLE, so a free course hides the price text while keeping its
                    // space; a charge of 0.01 or more shows it.
                    priceVisibility = isCharged ? 0 : 4;
                    // The drawable is loaded through the context of the text view that will show
                    // it.
                    chargeIcon = getDrawableFromResource(this.mboundView11,
                            isCharged ? R.drawable.icon_bottom_money : R.drawable.icon_bottom_charge);
                }
            }
        }
        // From here on the gathered values are written to views, each block guarded by the same
        // mask used to compute its values, so untouched views keep their state.
        if ((dirtyFlags & 0x2240L) != 0) {
            this.btnPay.setEnabled(payEnabled);
            this.itemBottom.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindings.clickCommand(this.btnPay, payCommand);
            // The error page receives its command through the included binding rather than a click
            // adapter.
            this.mboundView02.setCommand(errorCommand);
            ViewBindings.clickCommand(this.mboundView2, backCommand);
            ViewBindings.clickCommand(this.mboundView4, shareCommand);
            ViewBindings.clickCommand(this.mboundView6, distributing);
            ViewBindings.clickCommand(this.mboundView8, editCommand);
            ViewBindings.clickCommand(this.mboundView9, inviteCommand);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            this.mboundView0.setForeground(foreground);
        }
        // The empty-page text is a constant resource, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView01.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            this.mboundView01.setVisible(emptyVisible);
            this.mboundView02.setVisible(errorVisible);
            this.mboundView03.setVisible(loadingVisible);
        }
        if ((dirtyFlags & 0x2710L) != 0) {
            // Loads the thumbnail with a placeholder resource and no transformation; a null URL
            // still goes through this call.
            ImageViewBindings.loadImage(this.mboundView1, thumbnailUrl, R.drawable.img_courseserial_cover,
                    (TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x3310L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView11, chargeIcon);
            TextViewBindingAdapter.setText(this.mboundView11, freeLabel);
            this.mboundView12.setVisibility(priceVisibility);
            // Feeds formattedCharge into a format string resource and renders the result as HTML
            // text.
            TextViewBindings.onHtmlText(this.mboundView12,
                    this.mboundView12.getResources().getString(R.string.str_format_label_courseprice), formattedCharge);
        }
        if ((dirtyFlags & 0x2b10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            this.mboundView6.setVisibility(distributionVisibility);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            this.mboundView7.setVisibility(liverVisibility);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            ViewBindingAdapter.setBackground(this.streamStatus, statusBackground);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.streamStatus, streamStateText);
        }
        // Included bindings run last so they apply the visibility, command and content values set
        // on them above.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.mboundView03);
    }

    @NonNull
    public static ActSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, the default data binding component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it, which is
        // cast to this class.
        return (ActSeriesBinding) DataBindingUtil.inflate(inflater, R.layout.act_series, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root tag check in bind applies.
        return bind(inflater.inflate(R.layout.act_series, null, false), bindingComponent);
    }

    @NonNull
    public static ActSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSeriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; any other view is rejected with a
        // RuntimeException that shows the tag found.
        if ("layout/act_series_0".equals(view.getTag())) {
            return new ActSeriesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

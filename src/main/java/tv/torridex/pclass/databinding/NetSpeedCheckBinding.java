/*
 * Binds the net_speed_check layout's views to a NetSpeedCheckViewModel. The model's observable
 * fields drive the text of the speed, delay, unit, label and hint views, the start button's
 * clickability and the back button's visibility, and its commands handle back, submit and
 * radio-group changes. Change events from the model's observables arrive through onFieldChange,
 * which sets one bit per source in mDirtyFlags; setViewModel and invalidateAll set their own bits.
 * requestRebind then leads to executeBindings, which takes and clears the flags, re-reads only the
 * model fields whose masks match, re-registers those observables and pushes the values into the
 * views. Instances come from the static inflate and bind methods, and bind requires the expected
 * tag on the root view.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RadioGroupBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.speed.NetSpeedCheckViewModel;
import tv.torridex.pclass.ui.widget.radiogroup.FlexRadioGroup;
import tv.torridex.pclass.ui.widget.state.StateButton;

/**
 * Holds the view references for one inflated layout plus the bit flags that record which bound
 * values need refreshing. Source bits are 0x1 delay, 0x2 labelS, 0x4 checkFinish, 0x8 unitField,
 * 0x10 labelH, 0x20 suggestDisplay, 0x40 uploadSpeed, 0x80 clickable, 0x100 netToastField, 0x200
 * downloadSpeed, 0x400 labelN, 0x800 the model itself and 0x1000 a full refresh. Higher bits are
 * set only inside executeBindings, to record which branch a condition took.
 */
public class NetSpeedCheckBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 13 to 24 hold views found
     * by id that no expression binds, while slots 0 to 12 hold the root and the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 13);
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.ll_checking, 16);
        sViewsWithIds.put(R.id.im_checking, 17);
        sViewsWithIds.put(R.id.layout_toast, 18);
        sViewsWithIds.put(R.id.item_layout_normal, 19);
        sViewsWithIds.put(R.id.item_normal, 20);
        sViewsWithIds.put(R.id.item_layout_height, 21);
        sViewsWithIds.put(R.id.item_height, 22);
        sViewsWithIds.put(R.id.item_layout_super, 23);
        sViewsWithIds.put(R.id.item_super, 24);
    }

    /**
     * May stay null; every read in executeBindings checks it. With no model the labels get null
     * text, delay, download and upload show "--", and the back button is hidden.
     */
    @Nullable
    private NetSpeedCheckViewModel mViewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
     * before the first binding pass. It is always read and written while holding the lock on this,
     * so bits set by change callbacks are not lost while executeBindings takes and clears them.
     */
    private long mDirtyFlags = -1L;

    /**
     * Shown only when the model supplies a back command, and wired to that command for clicks.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imChecking;

    @NonNull
    public final RadioButton itemHeight;

    @NonNull
    public final LinearLayout itemLayoutHeight;

    @NonNull
    public final LinearLayout itemLayoutNormal;

    @NonNull
    public final LinearLayout itemLayoutSuper;

    @NonNull
    public final RadioButton itemNormal;

    @NonNull
    public final RadioButton itemSuper;

    @NonNull
    public final TextView labelH;

    @NonNull
    public final TextView labelN;

    @NonNull
    public final TextView labelS;

    @NonNull
    public final LinearLayout layoutToast;

    @NonNull
    public final LinearLayout llChecking;

    /**
     * Shows the download speed, or "--" until the check finishes; like the other mboundView fields
     * it has no id and is reached only through the binding array.
     */
    @NonNull
    private final TextView mboundView4;

    /**
     * Shows the upload speed, or "--" while the model's value is null.
     */
    @NonNull
    private final TextView mboundView5;

    /**
     * Shows the text of the model's unitField.
     */
    @NonNull
    private final TextView mboundView6;

    /**
     * Shows the delay, or "--" until the check finishes.
     */
    @NonNull
    private final TextView mboundView7;

    /**
     * Reports checked-item changes to the model's checkchangeCommand.
     */
    @NonNull
    private final FlexRadioGroup mboundView8;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Its text comes from str_start_play only on a full refresh, its clickability follows the
     * clickable field, and its clicks go to submitCommand.
     */
    @NonNull
    public final StateButton startRecord;

    @NonNull
    public final View statusBar;

    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Shows the model's suggestDisplay text.
     */
    @NonNull
    public final TextView toastDisplay;

    /**
     * Shows the model's netToastField text.
     */
    @NonNull
    public final TextView toastSpeed;

    @NonNull
    public final TextView tvTitle;

    /**
     * Registers the new model at local slot 11 so that its own change events reach
     * onChangeViewModel, then marks bit 0x800 and schedules a rebind. Bit 0x800 is in every mask
     * in executeBindings except the one for the start button's text. Every model-backed view is
     * therefore re-read, but the button text is kept. notifyPropertyChanged uses the same id 216
     * that setVariable accepts.
     */
    public void setViewModel(@Nullable NetSpeedCheckViewModel NetSpeedCheckViewModel) {
        updateRegistration(11, NetSpeedCheckViewModel);
        this.mViewModel = NetSpeedCheckViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public NetSpeedCheckViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Reserves 25 view slots and 12 observable slots, the latter matching local ids 0 to 11 in
     * onFieldChange. Slot 0 is the root ScrollView and slots 1 to 12 are the bound views, whose
     * tags are cleared once they have been found. The closing invalidateAll makes the first
     * binding pass fill every view.
     */
    public NetSpeedCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 12);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.imChecking = (ImageView) bindings[17];
        this.itemHeight = (RadioButton) bindings[22];
        this.itemLayoutHeight = (LinearLayout) bindings[21];
        this.itemLayoutNormal = (LinearLayout) bindings[19];
        this.itemLayoutSuper = (LinearLayout) bindings[23];
        this.itemNormal = (RadioButton) bindings[20];
        this.itemSuper = (RadioButton) bindings[24];
        this.labelH = (TextView) bindings[10];
        this.labelH.setTag(null);
        this.labelN = (TextView) bindings[9];
        this.labelN.setTag(null);
        this.labelS = (TextView) bindings[11];
        this.labelS.setTag(null);
        this.layoutToast = (LinearLayout) bindings[18];
        this.llChecking = (LinearLayout) bindings[16];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FlexRadioGroup) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.startRecord = (StateButton) bindings[12];
        this.startRecord.setTag(null);
        this.statusBar = (View) bindings[13];
        this.titleBar = (RelativeLayout) bindings[14];
        this.toastDisplay = (TextView) bindings[3];
        this.toastDisplay.setTag(null);
        this.toastSpeed = (TextView) bindings[2];
        this.toastSpeed.setTag(null);
        this.tvTitle = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x1000, which lies inside every mask tested in executeBindings. The
     * next pass therefore re-reads every field and resets every view, including the start button
     * text that only this bit refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, from the moment a change is marked until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 216, the model; any other id changes nothing and returns false. An
     * object of the wrong type under id 216 fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((NetSpeedCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Routes a change from local slot localFieldId to the handler that marks that slot's dirty
     * bit. The slots follow the updateRegistration calls: 0 delay, 1 labelS, 2 checkFinish, 3
     * unitField, 4 labelH, 5 suggestDisplay, 6 uploadSpeed, 7 clickable, 8 netToastField, 9
     * downloadSpeed, 10 labelN, 11 the model. An unknown slot returns false, so nothing is
     * rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDelay((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLabelS((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckFinish((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUnitField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLabelH((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSuggestDisplay((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelUploadSpeed((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelClickable((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelNetToastField((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelDownloadSpeed((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelLabelN((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModel((NetSpeedCheckViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here on reacts only to fieldId 0: it sets its bit and returns true to ask
     * for a rebind, while any other fieldId returns false and leaves the flags unchanged. For slot
     * n the bit is 1 shifted left by n; for example, slot 6, uploadSpeed, sets 0x40.
     */
    private boolean onChangeViewModelDelay(ObservableField<String> ViewModelDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelS(ObservableField<String> ViewModelLabelS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckFinish(ObservableBoolean ViewModelCheckFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitField(ObservableField<String> ViewModelUnitField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelH(ObservableField<String> ViewModelLabelH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestDisplay(ObservableField<String> ViewModelSuggestDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadSpeed(ObservableField<String> ViewModelUploadSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickable(ObservableBoolean ViewModelClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetToastField(ObservableField<String> ViewModelNetToastField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadSpeed(ObservableField<String> ViewModelDownloadSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelN(ObservableField<String> ViewModelLabelN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800, the same bit setViewModel sets, so a change signalled on the model object
     * re-reads all model-backed views.
     */
    private boolean onChangeViewModel(NetSpeedCheckViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so a change marked while this pass runs
     * sets fresh bits rather than being wiped. Each read section runs only when its mask meets the
     * snapshot. A mask is the field's own bit plus 0x800 and 0x1000, so the field, the model or a
     * full refresh can each trigger it. The apply block at the end uses the same masks, so views
     * whose inputs did not change are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelDelayField = null;
        java.lang.String viewModelDelay = null;
        ObservableField<java.lang.String> viewModelLabelS = null;
        java.lang.String viewModelLabelSGet = null;
        ObservableBoolean viewModelCheckFinish = null;
        boolean viewModelCheckFinishGet = false;
        ObservableField<java.lang.String> viewModelUnitField = null;
        java.lang.String viewModelUnitFieldGet = null;
        ObservableField<java.lang.String> viewModelLabelH = null;
        java.lang.String viewModelLabelHGet = null;
        ObservableField<java.lang.String> viewModelSuggestDisplay = null;
        java.lang.String viewModelSuggestDisplayGet = null;
        ObservableBoolean viewModelClickable = null;
        boolean viewModelClickableGet = false;
        ObservableField<java.lang.String> viewModelNetToastField = null;
        java.lang.String viewModelNetToastFieldGet = null;
        ObservableField<java.lang.String> viewModelDownloadSpeed = null;
        java.lang.String viewModelDownloadSpeedGet = null;
        ObservableField<java.lang.String> viewModelLabelN = null;
        java.lang.String viewModelLabelNGet = null;
        NetSpeedCheckViewModel viewModel = mViewModel;
        java.lang.String uploadSpeedDisplay = null;
        java.lang.String viewModelDownloadSpeedGetViewModelCheckFinishGe = null;
        java.lang.String viewModelDelayGetViewModelCheckFinishGe = null;
        ObservableField<java.lang.String> viewModelUploadSpeed = null;
        java.lang.String viewModelUploadSpeedGet = null;
        boolean viewModelUploadSpeedJavaLangStringNull = false;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelSubmitCommand = null;
        ResponseCommand<java.lang.Integer> viewModelCheckchangeCommand = null;
        boolean viewModelBackCommandNull = false;
        int viewModelBackCommandNullViewGONEViewVISIBLE = 0;

        // 0x1fff covers every source bit from 0x1 through 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.labelS
                        viewModelLabelS = viewModel.labelS;
                    }
                    // Re-registering at slot 1 points the listener at whichever labelS object the
                    // current model holds, so after setViewModel the new model's field is the one
                    // observed.
                    updateRegistration(1, viewModelLabelS);
                    // A missing observable leaves the value null, which then becomes the label's
                    // text.
                    if (viewModelLabelS != null) {
                        viewModelLabelSGet = viewModelLabelS.get();
                    }
            }
            // 0x1a05 joins the delay mask 0x1805 and the download mask 0x1a04, because both values
            // depend on checkFinish. The two inner tests then record which of them needs its
            // value. For example, a delay change (0x1) with checkFinish true sets 0x10000 but
            // leaves 0x100000 clear, because 0x1a04 lacks 0x1, so the download speed is not
            // re-read.
            if ((dirtyFlags & 0x1a05L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.checkFinish
                        viewModelCheckFinish = viewModel.checkFinish;
                    }
                    updateRegistration(2, viewModelCheckFinish);
                    if (viewModelCheckFinish != null) {
                        viewModelCheckFinishGet = viewModelCheckFinish.get();
                    }
                if((dirtyFlags & 0x1805L) != 0) {
                    if(viewModelCheckFinishGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1a04L) != 0) {
                    if(viewModelCheckFinishGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Commands are read only under the model and full-refresh bits, since none of them is
            // registered as an observable. A null back command gives GONE for the back button; any
            // non-null one gives VISIBLE.
            if ((dirtyFlags & 0x1800L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                        // read ViewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read ViewModel.checkchangeCommand
                        viewModelCheckchangeCommand = viewModel.checkchangeCommand;
                    }
                    // read ViewModel.backCommand == null
                    viewModelBackCommandNull = (viewModelBackCommand) == (null);
                if((dirtyFlags & 0x1800L) != 0) {
                    if(viewModelBackCommandNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if(viewModelBackCommandNull) {
                        viewModelBackCommandNullViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        viewModelBackCommandNullViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.unitField
                        viewModelUnitField = viewModel.unitField;
                    }
                    updateRegistration(3, viewModelUnitField);
                    if (viewModelUnitField != null) {
                        viewModelUnitFieldGet = viewModelUnitField.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.labelH
                        viewModelLabelH = viewModel.labelH;
                    }
                    updateRegistration(4, viewModelLabelH);
                    if (viewModelLabelH != null) {
                        viewModelLabelHGet = viewModelLabelH.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.suggestDisplay
                        viewModelSuggestDisplay = viewModel.suggestDisplay;
                    }
                    updateRegistration(5, viewModelSuggestDisplay);
                    if (viewModelSuggestDisplay != null) {
                        viewModelSuggestDisplayGet = viewModelSuggestDisplay.get();
                    }
            }
            // Upload speed is shown as the model holds it unless that value is null, in which case
            // "--" is used; for example, a null value displays "--" and "12.5" displays "12.5".
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.uploadSpeed
                        viewModelUploadSpeed = viewModel.uploadSpeed;
                    }
                    updateRegistration(6, viewModelUploadSpeed);
                    if (viewModelUploadSpeed != null) {
                        viewModelUploadSpeedGet = viewModelUploadSpeed.get();
                    }
                    // read ViewModel.uploadSpeed.get() != null
                    viewModelUploadSpeedJavaLangStringNull = (viewModelUploadSpeedGet) != (null);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelUploadSpeedJavaLangStringNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if(viewModelUploadSpeedJavaLangStringNull) {
                        uploadSpeedDisplay = viewModelUploadSpeedGet;
                }
                else {
                        uploadSpeedDisplay = "--";
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.clickable
                        viewModelClickable = viewModel.clickable;
                    }
                    updateRegistration(7, viewModelClickable);
                    if (viewModelClickable != null) {
                        viewModelClickableGet = viewModelClickable.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.netToastField
                        viewModelNetToastField = viewModel.netToastField;
                    }
                    updateRegistration(8, viewModelNetToastField);
                    if (viewModelNetToastField != null) {
                        viewModelNetToastFieldGet = viewModelNetToastField.get();
                    }
            }
            // 0x1c00 is labelN's bit 0x400 together with the model and full-refresh bits.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.labelN
                        viewModelLabelN = viewModel.labelN;
                    }
                    updateRegistration(10, viewModelLabelN);
                    if (viewModelLabelN != null) {
                        viewModelLabelNGet = viewModelLabelN.get();
                    }
            }
        }
        // delay is only read once the check has finished
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.delay
                    viewModelDelayField = viewModel.delay;
                }
                // Slot 0 is registered only on this path, so the delay field is observed only
                // after some pass has found checkFinish true.
                updateRegistration(0, viewModelDelayField);
                if (viewModelDelayField != null) {
                    viewModelDelay = viewModelDelayField.get();
                }
        }
        // download speed is only read once the check has finished
        if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.downloadSpeed
                    viewModelDownloadSpeed = viewModel.downloadSpeed;
                }
                // Likewise, slot 9 is registered only once checkFinish has been found true.
                updateRegistration(9, viewModelDownloadSpeed);
                if (viewModelDownloadSpeed != null) {
                    viewModelDownloadSpeedGet = viewModelDownloadSpeed.get();
                }
        }
        // Picks the delay text: the model value once checkFinish is true, otherwise "--". With no
        // model, checkFinishGet stays false, so "--" is shown.
        if ((dirtyFlags & 0x1805L) != 0) {
                if (viewModelCheckFinishGet) {
                        viewModelDelayGetViewModelCheckFinishGe = viewModelDelay;
                }
                else {
                        viewModelDelayGetViewModelCheckFinishGe = "--";
                }
        }
        // Applies the same rule to the download speed, under its own mask 0x1a04.
        if ((dirtyFlags & 0x1a04L) != 0) {
                if (viewModelCheckFinishGet) {
                        viewModelDownloadSpeedGetViewModelCheckFinishGe = viewModelDownloadSpeedGet;
                }
                else {
                        viewModelDownloadSpeedGetViewModelCheckFinishGe = "--";
                }
        }

            // Reapplies the back button's visibility and all three command bindings whenever the
            // model or a full refresh is marked; each command passed is whatever was read, which
            // is null when there is no model.
            if ((dirtyFlags & 0x1800L) != 0) {
                this.btnBack.setVisibility(viewModelBackCommandNullViewGONEViewVISIBLE);
                ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
                RadioGroupBindings.onCheckedChangeCommand(this.mboundView8, viewModelCheckchangeCommand);
                ViewBindings.clickCommand(this.startRecord, viewModelSubmitCommand);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                TextViewBindingAdapter.setText(this.labelH, viewModelLabelHGet);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                TextViewBindingAdapter.setText(this.labelN, viewModelLabelNGet);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                TextViewBindingAdapter.setText(this.labelS, viewModelLabelSGet);
            }
            if ((dirtyFlags & 0x1a04L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelDownloadSpeedGetViewModelCheckFinishGe);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, uploadSpeedDisplay);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, viewModelUnitFieldGet);
            }
            if ((dirtyFlags & 0x1805L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, viewModelDelayGetViewModelCheckFinishGe);
            }
            // Only bit 0x1000 refreshes this text, so it is set on the first pass and after
            // invalidateAll, but not when a new model is set.
            if ((dirtyFlags & 0x1000L) != 0) {
                TextViewBindingAdapter.setText(this.startRecord, startRecord.getResources().getString(R.string.str_start_play));
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // A false clickable value, or a missing model (which leaves the value false),
                // makes the start button not clickable.
                this.startRecord.setClickable(viewModelClickableGet);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                TextViewBindingAdapter.setText(this.toastDisplay, viewModelSuggestDisplayGet);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                TextViewBindingAdapter.setText(this.toastSpeed, viewModelNetToastFieldGet);
            }
    }

    /**
     * Uses the default binding component with the given parent and attach choice.
     */
    @NonNull
    public static NetSpeedCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NetSpeedCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding for the net_speed_check
        // layout.
        return (NetSpeedCheckBinding) DataBindingUtil.inflate(inflater, R.layout.net_speed_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NetSpeedCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root's tag is
     * checked.
     */
    @NonNull
    public static NetSpeedCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.net_speed_check, null, false), bindingComponent);
    }

    @NonNull
    public static NetSpeedCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found when the view's tag is not exactly
     * "layout/net_speed_check_0"; a null tag also fails this test.
     */
    @NonNull
    public static NetSpeedCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/net_speed_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NetSpeedCheckBinding(bindingComponent, view);
    }
}

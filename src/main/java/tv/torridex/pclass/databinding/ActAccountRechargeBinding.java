/*
 * Connects an AccountRechargeViewModel to the views of the act_account_recharge layout, both for
 * display and for two-way text entry. The constructor finds each view once and stores it, and
 * setViewModel and onFieldChange record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes those bits and updates only the views that depend on them, reading
 * strings from four ObservableField values and click, focus and text commands from the view model.
 * Two inverse listeners copy what the user types in etPhone and mboundView6 back into
 * otherChargePhoneField and chargeNumField. The static inflate and bind methods create instances,
 * and bind first checks the root view's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.EditTextBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.account.AccountRechargeViewModel;

public class ActAccountRechargeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get array slots 11 to 17 in mapBindings. Slots
     * 0 to 10 hold the views that take bound values.
     */
    private static final SparseIntArray sViewsWithIds;static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 11);
        sViewsWithIds.put(R.id.status_bar, 12);
        sViewsWithIds.put(R.id.layout_title, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.middle_layout, 15);
        sViewsWithIds.put(R.id.et_phone_fake, 16);
        sViewsWithIds.put(R.id.service, 17);
    }
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView costExplain;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView etPhoneFake;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout layoutTitle;
    /**
     * The root view and the views at slots 6 to 9 have no id in the layout, so they are reachable
     * only through these private fields.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout service;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView titleFunction;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvRechargeUsername;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private AccountRechargeViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPhoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads etPhone's current text and stores it in viewModel.otherChargePhoneField.
        // mViewModel is copied to a local first, so the null check and the write use the same
        // reference. If the view model or the field is null, the edit is dropped. The set call
        // notifies with field id 0, which sets bit 0x2 and writes the same text back to etPhone in
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.otherChargePhoneField.get()
            //         is viewModel.otherChargePhoneField.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.otherChargePhoneField != null
            boolean viewModelOtherChargePhoneFieldJavaLangObjectNull = false;
            // viewModel
            AccountRechargeViewModel viewModel = mViewModel;
            // viewModel.otherChargePhoneField
            android.databinding.ObservableField<java.lang.String> viewModelOtherChargePhoneField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtherChargePhoneField = viewModel.otherChargePhoneField;

                viewModelOtherChargePhoneFieldJavaLangObjectNull = (viewModelOtherChargePhoneField) != (null);
                if (viewModelOtherChargePhoneFieldJavaLangObjectNull) {




                    viewModelOtherChargePhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the etPhone listener for mboundView6: the typed text goes into
     * viewModel.chargeNumField. That write comes back through onChangeViewModelChargeNumField as
     * bit 0x8.
     */
    private android.databinding.InverseBindingListener chargeNumInputTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.chargeNumField.get()
            //         is viewModel.chargeNumField.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chargeNumField
            android.databinding.ObservableField<java.lang.String> viewModelChargeNumField = null;
            // viewModel.chargeNumField != null
            boolean viewModelChargeNumFieldJavaLangObjectNull = false;
            // viewModel
            AccountRechargeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChargeNumField = viewModel.chargeNumField;

                viewModelChargeNumFieldJavaLangObjectNull = (viewModelChargeNumField) != (null);
                if (viewModelChargeNumFieldJavaLangObjectNull) {




                    viewModelChargeNumField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActAccountRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, 0 to 4, used by updateRegistration and by the
        // cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Builds an 18-entry array, indices 0 to 17, indexed the same way as sViewsWithIds and the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        // Views found through their tag have that tag cleared once they are stored. Views found
        // only by id, such as etPhoneFake, skip this step.
        this.btnBack.setTag(null);
        this.costExplain = (TextView) bindings[10];
        this.costExplain.setTag(null);
        this.etPhone = (EditText) bindings[4];
        this.etPhone.setTag(null);
        this.etPhoneFake = (TextView) bindings[16];
        this.headerLayout = (RelativeLayout) bindings[11];
        this.layoutTitle = (RelativeLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.middleLayout = (LinearLayout) bindings[15];
        this.service = (LinearLayout) bindings[17];
        this.statusBar = (View) bindings[12];
        this.titleFunction = (TextView) bindings[2];
        this.titleFunction.setTag(null);
        this.tvAccount = (TextView) bindings[3];
        this.tvAccount.setTag(null);
        this.tvRechargeUsername = (TextView) bindings[5];
        this.tvRechargeUsername.setTag(null);
        this.tvTitle = (TextView) bindings[14];
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding on that
        // view returns this instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings attaches the text watchers and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet 0x20 lies inside every mask that
                // executeBindings tests (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38 and 0x20), so a full
                // pass follows.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. No included child bindings need checking
            // here, because sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 belongs to this layout. Any other id returns false, so the caller
        // can tell the variable was not taken.
        if (216 == variableId) {
            setViewModel((AccountRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountRechargeViewModel ViewModel) {
        // Moves observation slot 4 from the old view model to the new one, or to nothing when
        // null. After this, a field-0 notification from the view model reaches onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the 0x30, 0x31, 0x32, 0x34 and 0x38 masks, so every view is
            // refreshed. It is not inside 0x20, so the text watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 216 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public AccountRechargeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A result of true means a dirty
        // bit was set and the base class should rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplaynameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOtherChargePhoneField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemainField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChargeNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((AccountRechargeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplaynameField(android.databinding.ObservableField<java.lang.String> ViewModelDisplaynameField, int fieldId) {
        // Field id 0 is the notification that ObservableField.set sends. Any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherChargePhoneField(android.databinding.ObservableField<java.lang.String> ViewModelOtherChargePhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainField(android.databinding.ObservableField<java.lang.String> ViewModelRemainField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeNumField(android.databinding.ObservableField<java.lang.String> ViewModelChargeNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AccountRechargeViewModel ViewModel, int fieldId) {
        // The view model counts as changed only when it notifies with field id 0. Notifications
        // for single properties are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the same lock that the change handlers use. A change
        // that arrives during this pass sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplaynameFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDisplaynameField = null;
        int viewModelBackCommandJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelBackCommandJavaLangObjectNull = false;
        java.lang.String viewModelOtherChargePhoneFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOtherChargePhoneField = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemainField = null;
        java.lang.String viewModelRemainFieldGet = null;
        java.lang.String viewModelChargeNumFieldGet = null;
        ReplyCommand viewModelWxChargeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargeNumField = null;
        ReplyCommand viewModelCardChargeCommand = null;
        ReplyCommand viewModelFeesDescriptionCommand = null;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelOtherChargeClickCommand = null;
        ReplyCommand viewModelFunctionCommand = null;
        ReplyCommand viewModelAlipayChargeCommand = null;
        ResponseCommand<Boolean> viewModelOtherChargeFocusCommand = null;
        ResponseCommand<CharSequence> viewModelChargeNumChangedCommand = null;

        // 0x3f covers bits 0 to 5, the only ones set from outside. If none of them is set, nothing
        // is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Commands are read again only when the view model itself is replaced or notifies, or
            // on a full invalidate. A change to a single field leaves the commands alone.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model every command stays null, so the views below get null
                    // commands and btnBack is hidden.
                    if (mViewModel != null) {
                        // read viewModel.wxChargeCommand
                        viewModelWxChargeCommand = mViewModel.wxChargeCommand;
                        // read viewModel.cardChargeCommand
                        viewModelCardChargeCommand = mViewModel.cardChargeCommand;
                        // read viewModel.feesDescriptionCommand
                        viewModelFeesDescriptionCommand = mViewModel.feesDescriptionCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = mViewModel.backCommand;
                        // read viewModel.otherChargeClickCommand
                        viewModelOtherChargeClickCommand = mViewModel.otherChargeClickCommand;
                        // read viewModel.functionCommand
                        viewModelFunctionCommand = mViewModel.functionCommand;
                        // read viewModel.alipayChargeCommand
                        viewModelAlipayChargeCommand = mViewModel.alipayChargeCommand;
                        // read viewModel.otherChargeFocusCommand
                        viewModelOtherChargeFocusCommand = mViewModel.otherChargeFocusCommand;
                        // read viewModel.chargeNumChangedCommand
                        viewModelChargeNumChangedCommand = mViewModel.chargeNumChangedCommand;
                    }


                    // read viewModel.backCommand == null
                    viewModelBackCommandJavaLangObjectNull = (viewModelBackCommand) == (null);


                    // Bits 6 and 7 record which side of the ternary below applies. They are set
                    // only on the local copy, never on mDirtyFlags.
                    if ((dirtyFlags & 0x30L) != 0) {
                        if(viewModelBackCommandJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read viewModel.backCommand == null ? View.GONE : View.VISIBLE
                    viewModelBackCommandJavaLangObjectNullViewGONEViewVISIBLE = (viewModelBackCommandJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

            }
            // Example: a set on displaynameField gives 0x1. 0x1 & 0x31 is nonzero, so
            // tvRechargeUsername is updated, while 0x1 & 0x32 is 0, so etPhone is left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (mViewModel != null) {
                        // read viewModel.displaynameField
                        viewModelDisplaynameField = mViewModel.displaynameField;
                    }
                    // Registration is redone even with a null field, so a new view model's field
                    // object is the one observed and the previous field stops triggering rebinds.
                    updateRegistration(0, viewModelDisplaynameField);


                    // A null field leaves the text null, which is then passed to setText for
                    // tvRechargeUsername.
                    if (viewModelDisplaynameField != null) {
                        // read viewModel.displaynameField.get()
                        viewModelDisplaynameFieldGet = viewModelDisplaynameField.get();
                    }
            }
            // Runs for bit 0x2 (a user edit or a set on the field), a view model change, or a full
            // invalidate. The value feeds etPhone.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (mViewModel != null) {
                        // read viewModel.otherChargePhoneField
                        viewModelOtherChargePhoneField = mViewModel.otherChargePhoneField;
                    }
                    updateRegistration(1, viewModelOtherChargePhoneField);


                    if (viewModelOtherChargePhoneField != null) {
                        // read viewModel.otherChargePhoneField.get()
                        viewModelOtherChargePhoneFieldGet = viewModelOtherChargePhoneField.get();
                    }
            }
            // remainField drives tvAccount through slot 2 and bit 0x4.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (mViewModel != null) {
                        // read viewModel.remainField
                        viewModelRemainField = mViewModel.remainField;
                    }
                    updateRegistration(2, viewModelRemainField);


                    if (viewModelRemainField != null) {
                        // read viewModel.remainField.get()
                        viewModelRemainFieldGet = viewModelRemainField.get();
                    }
            }
            // chargeNumField drives mboundView6 through slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (mViewModel != null) {
                        // read viewModel.chargeNumField
                        viewModelChargeNumField = mViewModel.chargeNumField;
                    }
                    updateRegistration(3, viewModelChargeNumField);


                    if (viewModelChargeNumField != null) {
                        // read viewModel.chargeNumField.get()
                        viewModelChargeNumFieldGet = viewModelChargeNumField.get();
                    }
            }
        }
        // The commands gathered above are applied only when they were actually read. Otherwise
        // they would be null and would wipe the handlers that are already set.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnBack.setVisibility(viewModelBackCommandJavaLangObjectNullViewGONEViewVISIBLE);
            ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
            ViewBindings.clickCommand(this.costExplain, viewModelFeesDescriptionCommand);
            ViewBindings.onFocusChangeCommand(this.etPhone, viewModelOtherChargeFocusCommand);
            // etPhone gets chargeNumChangedCommand in the middle argument, and the other two
            // command slots get null.
            EditTextBindings.editTextCommand(this.etPhone, (ResponseCommand) null, viewModelChargeNumChangedCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.mboundView7, viewModelWxChargeCommand);
            ViewBindings.clickCommand(this.mboundView8, viewModelAlipayChargeCommand);
            ViewBindings.clickCommand(this.mboundView9, viewModelCardChargeCommand);
            ViewBindings.clickCommand(this.titleFunction, viewModelFunctionCommand);
            ViewBindings.clickNoSkipCommand(this.tvRechargeUsername, viewModelOtherChargeClickCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the view already shows the same
            // text. Because of that, the echo from the inverse listener does not reset what the
            // user is typing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelOtherChargePhoneFieldGet);
        }
        // Only a full invalidate sets 0x20, so each watcher is attached once. That is enough,
        // because the listeners read mViewModel again on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chargeNumInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes chargeNumField's value into mboundView6, the field that
            // chargeNumInputTextAttrChanged writes back from.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelChargeNumFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // tvAccount shows remainField's current string, or null when the field or view model
            // is absent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelRemainFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvRechargeUsername shows displaynameField's value. The same view also takes
            // otherChargeClickCommand in the command block above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeUsername, viewModelDisplaynameFieldGet);
        }
    }

    /**
     * Uses the default DataBindingComponent. The overload below inflates into root and attaches
     * when attachToRoot is true.
     */
    public static ActAccountRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActAccountRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates act_account_recharge and returns the binding it creates
        // for the inflated view.
        return (ActAccountRechargeBinding)android.databinding.DataBindingUtil.<ActAccountRechargeBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_account_recharge, root, attachToRoot, bindingComponent);
    }
    public static ActAccountRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActAccountRechargeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the root tag check
        // applies here too.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_account_recharge, null, false), bindingComponent);
    }
    public static ActAccountRechargeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActAccountRechargeBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout would not match the
        // slot indices cast in the constructor, so it is rejected with a RuntimeException that
        // shows the tag it found.
        if (!"layout/act_account_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAccountRechargeBinding(bindingComponent, view);
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.displaynameField
    flag 1 (0x2L): viewModel.otherChargePhoneField
    flag 2 (0x4L): viewModel.remainField
    flag 3 (0x8L): viewModel.chargeNumField
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): null
    flag 6 (0x40L): viewModel.backCommand == null ? View.GONE : View.VISIBLE (false)
    flag 7 (0x80L): viewModel.backCommand == null ? View.GONE : View.VISIBLE (true)
flag mapping end*/

/*
 * Keeps the account screen's views and an AccountViewModel in step in both directions. Observable
 * fields on the view model drive text, enabled state, visibility and click or check handlers, and
 * three edit texts write typed text back into the username, SMS code and password fields. Every
 * pending change is a bit in one dirty mask: field callbacks set bits, and executeBindings takes
 * and clears the mask under the lock, then re-reads and re-registers only the groups whose bits
 * are set before it applies them to views. The constructor collects 14 views by index and
 * invalidates everything so that the first pass sets every binding, and the static inflate and
 * bind helpers build instances from the act_account layout after checking the root tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.account.AccountViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActAccountBinding extends ViewDataBinding {
    /**
     * With no include table and no id table, mapBindings fills the view array only from views that
     * carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull

    public final EditText etPassword;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final StateButton mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final CheckBox mboundView3;
    @NonNull
    private final StateButton mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final EditText mboundView9;
    /**
     * Nullable and replaceable at any time, so every reader copies it into a local before use and
     * treats null as "no data".
     */
    @Nullable
    private AccountViewModel mViewModel;
    /**
     * Two-way path for the password box: on each text change it copies the view's text into
     * viewModel.passwordField. When there is no view model or no field yet, the text is dropped
     * and the model is not updated. Setting the field fires slot 2, which sets bit 0x4 and rebinds
     * etPassword with the same text; the library's setText leaves a view alone when its text is
     * unchanged, which stops the round trip from looping.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPassword);

            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> passwordField = viewModel.passwordField;
                if (passwordField != null) {
                    passwordField.set(textString);
                }
            }
        }
    };
    /**
     * Same two-way path for the edit text at index 10, which writes into viewModel.smscodeField
     * (slot 5, bit 0x20).
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView10);

            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> smscodeField = viewModel.smscodeField;
                if (smscodeField != null) {
                    smscodeField.set(textString);
                }
            }
        }
    };
    /**
     * Same two-way path for the edit text at index 9, which writes into viewModel.usernameField
     * (slot 1, bit 0x2).
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView9);

            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> usernameField = viewModel.usernameField;
                if (usernameField != null) {
                    usernameField.set(textString);
                }
            }
        }
    };
    /**
     * Dirty mask. Bits 0–8 match the observable slots, bit 9 (0x200) means full invalidation, and
     * bits 10–13 are set only on the local copy inside executeBindings. Every access is under
     * synchronized(this). The starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActAccountBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 is the number of observable slots, local field ids 0 through 8, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 9);
        // 14 views in total, indices 0 through 13; each cast below must match the view type at
        // that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[2];
        // Clearing each binding tag once it has been read leaves only the root tag set by
        // setRootTag.
        this.etPassword.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (StateButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StateButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the text watchers are attached and every view gets its
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x200 alone covers everything: each mask tested
                // in executeBindings (0x3ff, 0x300, 0x301, …, 0x380) contains 0x200. The bit also
                // gates attaching the text watchers. For example, 0x200 & 0x304 is nonzero, so the
                // password text is re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone view model change (0x100).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false without changing anything, so callers can tell
        // the variable was not accepted here.
        if (216 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        // Slot 8 observes the view model object itself, so a whole-object change reaches
        // onChangeViewModel; passing null drops the observation.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is in every group mask (0x300, 0x301, …), so a new view model makes each
            // field, command and registration be re-read. Text watchers are not reattached because
            // they read mViewModel at call time.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding see that the viewModel variable changed.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler sets bit 1
        // << slot. For example, slot 5 (smscodeField) sets 0x20. Unknown slots return false and
        // mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelTimerField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabelTimerEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSmscodeField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelActionField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentPage((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModel((AccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with id 0 marks bit 0x1 for the label timer text. Any other id
     * returns false and leaves the mask unchanged.
     */
    private boolean onChangeViewModelLabelTimerField(ObservableField<String> ViewModelLabelTimerField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x2, so the username text is re-read and set on the view at index 9.
     */
    private boolean onChangeViewModelUsernameField(ObservableField<String> ViewModelUsernameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x4, so the password text is re-read and set on etPassword.
     */
    private boolean onChangeViewModelPasswordField(ObservableField<String> ViewModelPasswordField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x8, so the enabled state of the view at index 11 is recomputed.
     */
    private boolean onChangeViewModelLabelTimerEnabled(ObservableBoolean ViewModelLabelTimerEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x10, so the title text on the view at index 8 is refreshed.
     */
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x20, so the SMS code text on the view at index 10 is refreshed.
     */
    private boolean onChangeViewModelSmscodeField(ObservableField<String> ViewModelSmscodeField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x40, so the text of the button at index 4 is refreshed.
     */
    private boolean onChangeViewModelActionField(ObservableField<String> ViewModelActionField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 marks bit 0x80, so the visibility of the two page containers is recomputed.
     */
    private boolean onChangeViewModelCurrentPage(ObservableInt ViewModelCurrentPage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 on the view model itself marks 0x100, which re-reads every field and command exactly as
     * a view model swap does. Changes to other property ids of the view model are ignored here.
     */
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults (null, false, 0) are what the views receive when there is no view model.
        // For example, currentPage reads as 0, so the view at index 1 is VISIBLE and the one at
        // index 6 is GONE, and labelTimerEnabled reads as false, so the view at index 11 is
        // enabled.
        java.lang.String viewModelTitleFieldGet = null;
        ResponseCommand<java.lang.Boolean> viewModelPasswordVisibleCommand = null;
        ReplyCommand viewModelProtocolCommand = null;
        tv.torridex.pclass.ui.activity.account.AccountViewModel viewModel = mViewModel;
        boolean viewModelLabelTimerEnabledAndroidDatabindingObservableFieldGetBoolean = false;
        int viewModelCurrentPageGet = 0;
        java.lang.String viewModelLabelTimerFieldGet = null;
        boolean viewModelCurrentPageGetInt1 = false;
        int viewModelCurrentPageGetInt1ViewGONEViewVISIBLE = 0;
        int viewModelCurrentPageGetInt1ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPasswordFieldGet = null;
        ReplyCommand viewModelSmscodeCommand = null;
        android.databinding.ObservableBoolean viewModelLabelTimerEnabled = null;
        java.lang.String viewModelActionFieldGet = null;
        ReplyCommand viewModelPreStepCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsernameField = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmscodeField = null;
        ReplyCommand viewModelAccountCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        ReplyCommand viewModelBackLoginCommand = null;
        android.databinding.ObservableInt viewModelCurrentPage = null;
        android.databinding.ObservableField<java.lang.String> viewModelLabelTimerField = null;
        java.lang.String viewModelUsernameFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelActionField = null;
        java.lang.String viewModelSmscodeFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        ReplyCommand viewModelNextStepCommand = null;

        // 0x3ff covers bits 0–9; when none is set, no value is read and the view updates below are
        // skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The commands are plain fields, not observables, so they are read only when the view
            // model is replaced or everything is invalidated. Assigning a new command on the same
            // view model is not picked up until then.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordVisibleCommand
                    viewModelPasswordVisibleCommand = viewModel.passwordVisibleCommand;
                    // read viewModel.protocolCommand
                    viewModelProtocolCommand = viewModel.protocolCommand;
                    // read viewModel.smscodeCommand
                    viewModelSmscodeCommand = viewModel.smscodeCommand;
                    // read viewModel.accountCommand
                    viewModelAccountCommand = viewModel.accountCommand;
                    // read viewModel.backLoginCommand
                    viewModelBackLoginCommand = viewModel.backLoginCommand;
                    // read viewModel.nextStepCommand
                    viewModelNextStepCommand = viewModel.nextStepCommand;
                    // read viewModel.preStepCommand
                    viewModelPreStepCommand = viewModel.preStepCommand;
                }
            }


            if ((dirtyFlags & 0x301L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.labelTimerField
                        viewModelLabelTimerField = viewModel.labelTimerField;
                    }
                    // Moves slot 0 onto the current field object and drops the previous one, so
                    // changes on a replaced field no longer trigger rebinds. A null field simply
                    // leaves the slot empty.
                    updateRegistration(0, viewModelLabelTimerField);


                    // A null field leaves the text null, and the view at index 11 is then given
                    // null text.
                    if (viewModelLabelTimerField != null) {
                        // read viewModel.labelTimerField.get()
                        viewModelLabelTimerFieldGet = viewModelLabelTimerField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.usernameField
                        viewModelUsernameField = viewModel.usernameField;
                    }
                    // Re-points slot 1 at the current username field.
                    updateRegistration(1, viewModelUsernameField);


                    if (viewModelUsernameField != null) {
                        // read viewModel.usernameField.get()
                        viewModelUsernameFieldGet = viewModelUsernameField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordField = viewModel.passwordField;
                    }
                    // Re-points slot 2 at the current password field.
                    updateRegistration(2, viewModelPasswordField);


                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.get()
                        viewModelPasswordFieldGet = viewModelPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.labelTimerEnabled
                        viewModelLabelTimerEnabled = viewModel.labelTimerEnabled;
                    }
                    // Re-points slot 3 at the current labelTimerEnabled observable.
                    updateRegistration(3, viewModelLabelTimerEnabled);


                    if (viewModelLabelTimerEnabled != null) {
                        // read viewModel.labelTimerEnabled.get()
                        viewModelLabelTimerEnabledAndroidDatabindingObservableFieldGetBoolean = viewModelLabelTimerEnabled.get();
                    }


                    // read !viewModel.labelTimerEnabled.get()
                    viewModelLabelTimerEnabledAndroidDatabindingObservableFieldGetBoolean = !viewModelLabelTimerEnabledAndroidDatabindingObservableFieldGetBoolean;
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Re-points slot 4 at the current title field.
                    updateRegistration(4, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.smscodeField
                        viewModelSmscodeField = viewModel.smscodeField;
                    }
                    // Re-points slot 5 at the current SMS code field.
                    updateRegistration(5, viewModelSmscodeField);


                    if (viewModelSmscodeField != null) {
                        // read viewModel.smscodeField.get()
                        viewModelSmscodeFieldGet = viewModelSmscodeField.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.actionField
                        viewModelActionField = viewModel.actionField;
                    }
                    // Re-points slot 6 at the current action field.
                    updateRegistration(6, viewModelActionField);


                    if (viewModelActionField != null) {
                        // read viewModel.actionField.get()
                        viewModelActionFieldGet = viewModelActionField.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentPage
                        viewModelCurrentPage = viewModel.currentPage;
                    }
                    // Re-points slot 7 at the current currentPage observable.
                    updateRegistration(7, viewModelCurrentPage);


                    if (viewModelCurrentPage != null) {
                        // read viewModel.currentPage.get()
                        viewModelCurrentPageGet = viewModelCurrentPage.get();
                    }


                    // read viewModel.currentPage.get() == 1
                    viewModelCurrentPageGetInt1 = (viewModelCurrentPageGet == 1);
                if((dirtyFlags & 0x380L) != 0) {
                    if(!viewModelCurrentPageGetInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelCurrentPageGetInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.currentPage.get() != 1 ? View.GONE : View.VISIBLE
                    viewModelCurrentPageGetInt1ViewVISIBLEViewGONE = !viewModelCurrentPageGetInt1 ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.currentPage.get() == 1 ? View.GONE : View.VISIBLE
                    viewModelCurrentPageGetInt1ViewGONEViewVISIBLE = viewModelCurrentPageGetInt1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Writes the model's password into the box. Together with the watcher above this keeps
            // both sides equal.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordFieldGet);
        }
        // Watchers are attached only on a full invalidation, not on a view model swap. Because
        // each listener looks up mViewModel when it fires, it follows a new view model without
        // being reattached.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Exactly one of the two containers is visible at a time, chosen by whether
            // currentPage equals 1.
            this.mboundView1.setVisibility(viewModelCurrentPageGetInt1ViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelCurrentPageGetInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelSmscodeFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The view at index 11 takes its enabled state here, its text from labelTimerField
            // below, and its click handler from smscodeCommand.
            this.mboundView11.setEnabled(viewModelLabelTimerEnabledAndroidDatabindingObservableFieldGetBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelLabelTimerFieldGet);
        }
        // Handlers are rebound only when the command set is re-read under 0x300. The check box at
        // index 3 reports checked changes to passwordVisibleCommand, and its second command
        // argument is null.
        if ((dirtyFlags & 0x300L) != 0) {

            ViewBindings.clickCommand(this.mboundView11, viewModelSmscodeCommand);
            ViewBindings.clickCommand(this.mboundView12, viewModelNextStepCommand);
            ViewBindings.clickCommand(this.mboundView13, viewModelProtocolCommand);
            CheckBoxBindings.onCheckedChangeCommand(this.mboundView3, viewModelPasswordVisibleCommand, (ResponseCommand)null);
            ViewBindings.clickCommand(this.mboundView4, viewModelAccountCommand);
            ViewBindings.clickCommand(this.mboundView5, viewModelPreStepCommand);
            ViewBindings.clickCommand(this.mboundView7, viewModelBackLoginCommand);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The button at index 4 shows actionField and is clicked through accountCommand.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelActionFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The title text at index 8 comes from titleField.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Writes the model's username into the edit text at index 9, the reverse of the
            // username watcher.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelUsernameFieldGet);
        }
    }

    @NonNull
    public static ActAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates act_account and returns its binding. The cast assumes the layout maps to this
        // class.
        return (ActAccountBinding) DataBindingUtil.inflate(inflater, R.layout.act_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so that the root
        // tag is checked.
        return bind(inflater.inflate(R.layout.act_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws with
        // the tag that was actually found.
        if (!"layout/act_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction finds the child views and requests the first full rebind.
        return new ActAccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.labelTimerField
        flag 1 (0x2L): viewModel.usernameField
        flag 2 (0x4L): viewModel.passwordField
        flag 3 (0x8L): viewModel.labelTimerEnabled
        flag 4 (0x10L): viewModel.titleField
        flag 5 (0x20L): viewModel.smscodeField
        flag 6 (0x40L): viewModel.actionField
        flag 7 (0x80L): viewModel.currentPage
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.currentPage.get() == 1 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.currentPage.get() == 1 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.currentPage.get() != 1 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.currentPage.get() != 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}

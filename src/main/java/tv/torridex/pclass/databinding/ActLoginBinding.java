/*
 * Binds the login screen's views to a LoginViewModel. It keeps the username and password fields in
 * sync in both directions, attaches click commands to seven views and attaches a checked-change
 * command to the eye checkbox. Each change is recorded as a bit in mDirtyFlags: 0x1 for the
 * username field, 0x2 for the password field, 0x4 for the view model and 0x8 for a full
 * invalidate. executeBindings snapshots and clears these bits, then pushes only the affected
 * values to the views. Text typed into the two EditTexts flows back through the inverse listeners
 * into the view model's ObservableFields.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.account.LoginViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActLoginBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 11, 12 and 13 in the array
     * that mapBindings fills, while slots 0 to 10 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.service, 13);
    }
    // views
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final CheckBox ibEye;
    /**
     * The mboundView fields are private and are only touched by executeBindings, which attaches
     * commands to them; the number in each name is its slot in the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final StateButton mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout service;
    // variables
    @Nullable
    private LoginViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etPassword's text changes and copies that text into viewModel.passwordField;
        // if either the view model or the field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.get()
            //         is viewModel.passwordField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.passwordField
            ObservableField<String> passwordField = null;
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                passwordField = viewModel.passwordField;

                viewModelPasswordFieldJavaLangObjectNull = (passwordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {




                    // Setting the field notifies slot 1, so onChangeViewModelPasswordField sets
                    // 0x2 and a rebind queues that writes the same value back to etPassword.
                    passwordField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the password listener for etUsername and viewModel.usernameField; a successful
        // set comes back through slot 0 as dirty bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.usernameField.get()
            //         is viewModel.usernameField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel.usernameField
            ObservableField<String> usernameField = null;
            // viewModel.usernameField != null
            boolean viewModelUsernameFieldJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                usernameField = viewModel.usernameField;

                viewModelUsernameFieldJavaLangObjectNull = (usernameField) != (null);
                if (viewModelUsernameFieldJavaLangObjectNull) {




                    usernameField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    public ActLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 for the username field, 1 for the password
        // field and 2 for the view model itself, matching the updateRegistration calls and the
        // onFieldChange cases.
        super(bindingComponent, root, 3);
        // 14 slots are filled: 11 bound views plus the 3 id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[12];
        this.etPassword = (EditText) bindings[2];
        // Only views with binding expressions have their tag cleared; content, scrollView and
        // service are left as found.
        this.etPassword.setTag(null);
        this.etUsername = (EditText) bindings[1];
        this.etUsername.setTag(null);
        this.ibEye = (CheckBox) bindings[3];
        this.ibEye.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (StateButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView = (ScrollView) bindings[11];
        this.service = (LinearLayout) bindings[13];
        // Stores this binding on the root so that later lookups from the root view can find it.
        setRootTag(root);
        // Leaves 0x8 set, so the first executeBindings runs every block, including the one-time
        // text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone is inside every mask
                // executeBindings tests (0xc, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing.
        if (216 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Moves the slot-2 listener to the new model so that its change notifications reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the command mask 0xc and both text masks (0x4 & 0xd = 0x4, 0x4 &
            // 0xe = 0x4), so a new model re-reads its commands and both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; each handler marks dirty only when fieldId is 0,
        // which ObservableField.set reports, and any other property id returns false with no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsernameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsernameField(ObservableField<String> ViewModelUsernameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(ObservableField<String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUsernameFieldGet = null;
        ReplyCommand viewModelRegisterCommand = null;
        ReplyCommand viewModelMsgLoginCommand = null;
        ReplyCommand viewModelQqLoginCommand = null;
        ResponseCommand<Boolean> viewModelPasswordVisibleCommand = null;
        ReplyCommand viewModelWbLoginCommand = null;
        ReplyCommand viewModelLoginCommand = null;
        ReplyCommand viewModelWxLoginCommand = null;
        ReplyCommand viewModelForgetPasswordCommand = null;
        ObservableField<String> viewModelPasswordField = null;
        ObservableField<String> viewModelUsernameField = null;
        String viewModelPasswordFieldGet = null;
        LoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {

            // The mask 0xc matches a new model or a full invalidate; with a null model all eight
            // commands stay null and are passed on as null.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.registerCommand
                        viewModelRegisterCommand = viewModel.registerCommand;
                        // read viewModel.msgLoginCommand
                        viewModelMsgLoginCommand = viewModel.msgLoginCommand;
                        // read viewModel.qqLoginCommand
                        viewModelQqLoginCommand = viewModel.qqLoginCommand;
                        // read viewModel.passwordVisibleCommand
                        viewModelPasswordVisibleCommand = viewModel.passwordVisibleCommand;
                        // read viewModel.wbLoginCommand
                        viewModelWbLoginCommand = viewModel.wbLoginCommand;
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                        // read viewModel.wxLoginCommand
                        viewModelWxLoginCommand = viewModel.wxLoginCommand;
                        // read viewModel.forgetPasswordCommand
                        viewModelForgetPasswordCommand = viewModel.forgetPasswordCommand;
                    }
            }
            // The mask 0xd matches a change of the username field's value (0x1), a new model or a
            // full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.usernameField
                        viewModelUsernameField = viewModel.usernameField;
                    }
                    // Re-registering slot 0 makes the binding observe whichever field object the
                    // current model holds, or none when the model is null.
                    updateRegistration(0, viewModelUsernameField);


                    if (viewModelUsernameField != null) {
                        // read viewModel.usernameField.get()
                        viewModelUsernameFieldGet = viewModelUsernameField.get();
                    }
            }
            // Same as the username block, for the password field with mask 0xe and slot 1.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordField = viewModel.passwordField;
                    }
                    updateRegistration(1, viewModelPasswordField);


                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.get()
                        viewModelPasswordFieldGet = viewModelPasswordField.get();
                    }
            }
        }

        // Runs for bits 0x2, 0x4 or 0x8; the text becomes null when the model or its field is
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordFieldGet);
        }
        // The watchers are installed only on a full invalidate, since the inverse listeners read
        // mViewModel when they fire and need no rewiring when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The checkbox gets passwordVisibleCommand as its first command and null as its
            // second.
            CheckBoxBindings.onCheckedChangeCommand(this.ibEye, viewModelPasswordVisibleCommand, (ResponseCommand)null);
            ViewBindings.clickCommand(this.mboundView10, viewModelWbLoginCommand);
            ViewBindings.clickCommand(this.mboundView4, viewModelMsgLoginCommand);
            ViewBindings.clickCommand(this.mboundView5, viewModelForgetPasswordCommand);
            ViewBindings.clickCommand(this.mboundView6, viewModelLoginCommand);
            ViewBindings.clickCommand(this.mboundView7, viewModelRegisterCommand);
            ViewBindings.clickCommand(this.mboundView8, viewModelWxLoginCommand);
            ViewBindings.clickCommand(this.mboundView9, viewModelQqLoginCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etUsername, viewModelUsernameFieldGet);
        }
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates act_login into root, attaching it only if attachToRoot is true, and returns its
        // binding.
        return (ActLoginBinding)DataBindingUtil.<ActLoginBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds through the tag check in bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/act_login_0"; any other tag, or none, throws a
        // RuntimeException that quotes the tag found.
        if (!"layout/act_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActLoginBinding(bindingComponent, view);
    }
}

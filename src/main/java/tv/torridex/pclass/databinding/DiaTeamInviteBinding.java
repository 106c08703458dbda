/*
 * Binds the team-invite dialog layout to a DTeamInviteViewModel. Two EditTexts, itemName and
 * mboundView3, are bound two-way to the view model's nameField and phoneField, and three command
 * fields become click handlers on an ImageView and two StateButtons. setViewModel, invalidateAll
 * and the observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, re-reads the inputs they cover and updates only the matching
 * views. Text typed into either EditText is written back through its own inverse listener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.widget.dialog.viewmodel.DTeamInviteViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class DiaTeamInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText itemName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final StateButton mboundView4;
    @NonNull
    private final StateButton mboundView5;
    // variables
    @Nullable
    private DTeamInviteViewModel mViewModel;
    /**
     * Carries text typed into itemName back into nameField. It is attached in executeBindings only
     * on a full invalidate (0x8). If the view model or nameField is null, the text is dropped.
     */
    private InverseBindingListener itemNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameField.get()
            //         is viewModel.nameField.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(itemName);
            // viewModel
            DTeamInviteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameField
            ObservableField<String> viewModelNameField = null;
            // viewModel.nameField != null
            boolean viewModelNameFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameField = viewModel.nameField;

                viewModelNameFieldJavaLangObjectNull = (viewModelNameField) != (null);
                if (viewModelNameFieldJavaLangObjectNull) {

                    // The set notifies this binding through local id 1, setting bit 0x2, so the
                    // next pass writes the value back into itemName.
                    viewModelNameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries text typed into mboundView3 back into phoneField, with the same null handling as the
     * name listener. The resulting change arrives through local id 0 as bit 0x1.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneField.get()
            //         is viewModel.phoneField.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            DTeamInviteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneField
            ObservableField<String> viewModelPhoneField = null;
            // viewModel.phoneField != null
            boolean viewModelPhoneFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneField = viewModel.phoneField;

                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {

                    viewModelPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 phoneField changed, 0x2 nameField changed, 0x4 view model replaced, 0x8 full
     * invalidate. Phone has the lower id even though the name EditText comes first in the layout
     * array.
     */
    private long mDirtyFlags = -1L;

    public DiaTeamInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of watched observables: local id 0 is phoneField and local id 1 is
        // nameField.
        super(bindingComponent, root, 2);
        // Collects the layout's 6 bound views into slots 0 to 5. The casts rely on slot 2 being
        // the name EditText and slot 3 the phone EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemName = (EditText) bindings[2];
        this.itemName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StateButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (StateButton) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Bit 0x8 is part of every mask in executeBindings, so the first pass fills every view and
        // installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, because 0x8 alone already selects every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a change is recorded until executeBindings clears the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 216 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids return false, and a non-null object of another type
        // fails the cast.
        if (216 == variableId) {
            setViewModel((DTeamInviteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DTeamInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 re-reads both fields and the three commands and moves the listener
            // registrations onto the new view model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public DTeamInviteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids must match those passed to updateRegistration in executeBindings: 0 routes to
        // phone and 1 to name. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneField(ObservableField<String> ViewModelPhoneField, int fieldId) {
        // Only fieldId 0, which a plain set on the observable reports, marks the field dirty. Any
        // other id returns false. The name handler below follows the same rule with bit 0x2.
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

    private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ReplyCommand viewModelInviteCommand = null;
        String viewModelPhoneFieldGet = null;
        String viewModelNameFieldGet = null;
        ReplyCommand viewModelCloseCommand = null;
        ReplyCommand viewModelInviteMoreCommand = null;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DTeamInviteViewModel viewModel = mViewModel;

        // 0xf is any bit. When none is set, the view model is not touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd means phone changed, view model replaced or full invalidate. For example, a
            // phone edit sets 0x1: 0x1 & 0xd is non-zero, so phone is re-read, while 0x1 & 0xe and
            // 0x1 & 0xc are zero, so the name and commands are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.phoneField
                ObservableField<String> viewModelPhoneField = ((viewModel != null) ? viewModel.phoneField : null);
                updateRegistration(0, viewModelPhoneField);

                // read viewModel.phoneField.get()
                viewModelPhoneFieldGet = ((viewModelPhoneField != null) ? viewModelPhoneField.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.nameField
                ObservableField<String> viewModelNameField = ((viewModel != null) ? viewModel.nameField : null);
                // Moves the listener for local id 1 to the current nameField. When the view model
                // is null, passing null only removes the old registration.
                updateRegistration(1, viewModelNameField);

                // read viewModel.nameField.get()
                viewModelNameFieldGet = ((viewModelNameField != null) ? viewModelNameField.get() : null);
            }
            // The commands are plain fields with no listener, so they are re-read only when the
            // view model changes or everything is invalidated (0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel.closeCommand
                viewModelCloseCommand = ((viewModel != null) ? viewModel.closeCommand : null);

                // read viewModel.inviteMoreCommand
                viewModelInviteMoreCommand = ((viewModel != null) ? viewModel.inviteMoreCommand : null);

                // read viewModel.inviteCommand
                viewModelInviteCommand = ((viewModel != null) ? viewModel.inviteCommand : null);
            }
        }
        // This uses the same mask as the name read, so itemName is written only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.itemName, viewModelNameFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both inverse listeners are attached together and only on a full invalidate, which
            // the constructor triggers once.
            TextViewBindingAdapter.setTextWatcher(this.itemName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, itemNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The close, invite-more and invite commands are rebound as a group whenever bit 0x4
            // or 0x8 is set. They are null when no view model is set.
            ViewBindings.clickCommand((mboundView1), viewModelCloseCommand);
            ViewBindings.clickCommand((mboundView4), viewModelInviteMoreCommand);
            ViewBindings.clickCommand((mboundView5), viewModelInviteCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The phone EditText shows null when the view model or phoneField is absent.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneFieldGet);
        }
    }

    @NonNull
    public static DiaTeamInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaTeamInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaTeamInviteBinding>inflate(inflater, tv.torridex.pclass.R.layout.dia_team_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaTeamInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaTeamInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, which checks the root tag.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.dia_team_invite, null, false), bindingComponent);
    }

    @NonNull
    public static DiaTeamInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaTeamInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException before
        // any views are looked up.
        if (!"layout/dia_team_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiaTeamInviteBinding(bindingComponent, view);
    }
}

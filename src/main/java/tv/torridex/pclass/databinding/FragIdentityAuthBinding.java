/*
 * Binds a scroll layout of two text fields, three tappable image views and a next-step button to
 * an IdentityAuthViewModel in both directions. Model to view: setVm and the change callbacks
 * routed through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the views whose bits are set. View to model:
 * two InverseBindingListeners, attached as text watchers on the first full bind, copy edited text
 * into realnameField and identityField. mDirtyFlags is read and written only inside
 * synchronized(this) blocks, so callbacks arriving during a bind can still mark work.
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
import android.widget.ScrollView;

import tv.torridex.pclass.ui.fragment.anchor.IdentityAuthViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class FragIdentityAuthBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings receives no included layouts and no id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final StateButton btnNextStep;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final EditText mboundView1;
    /**
     * Attached to mboundView1 only when bit 0x40 is bound. It reads mVm each time it runs, so it
     * follows whatever model setVm last installed without being reattached.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.realnameField.get()
            //         is vm.realnameField.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            IdentityAuthViewModel vm = mVm;
            // vm.realnameField != null
            boolean vmRealnameFieldJavaLangObjectNull = false;
            // vm.realnameField
            ObservableField<String> vmRealnameField = null;

            // With no model, or a model whose realnameField is null, the typed text is dropped:
            // the EditText still shows it but nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRealnameField = vm.realnameField;
                vmRealnameFieldJavaLangObjectNull = (vmRealnameField) != (null);
                if (vmRealnameFieldJavaLangObjectNull) {




                    // set() reports change id 0 to the listener registered in slot 3, which marks
                    // bit 0x8, so a later executeBindings writes this same text back into
                    // mboundView1.
                    vmRealnameField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    @NonNull
    private final EditText mboundView2;
    /**
     * Same pattern as the name listener, applied to mboundView2 and vm.identityField.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.identityField.get()
            //         is vm.identityField.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            IdentityAuthViewModel vm = mVm;
            // vm.identityField != null
            boolean vmIdentityFieldJavaLangObjectNull = false;
            // vm.identityField
            ObservableField<String> vmIdentityField = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIdentityField = vm.identityField;
                vmIdentityFieldJavaLangObjectNull = (vmIdentityField) != (null);
                if (vmIdentityFieldJavaLangObjectNull) {




                    // The resulting notification arrives through slot 1 and marks bit 0x2.
                    vmIdentityField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    @NonNull
    private final AspectRatioImageView mboundView3;
    @NonNull
    private final AspectRatioImageView mboundView4;
    @NonNull
    private final AspectRatioImageView mboundView5;
    /**
     * Null until setVm runs. executeBindings copies it to a local once, so every section of one
     * pass reads the same model.
     */
    @Nullable
    private IdentityAuthViewModel mVm;
    /**
     * Bit map: 0x1 model, 0x2 identityField, 0x4 backPicField, 0x8 realnameField, 0x10
     * frontPicField, 0x20 shouchiField, 0x40 full bind (set only by invalidateAll). The initial -1
     * is immediately overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Declares six observable slots to the base class (0 for the model, 1 to 5 for its fields) and
     * maps seven views, with the root ScrollView at index 0 and the button at index 6.
     */
    public FragIdentityAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNextStep = (StateButton) bindings[6];
        this.btnNextStep.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AspectRatioImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AspectRatioImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AspectRatioImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. mVm is still null here, so that pass binds null text and
        // commands unless setVm runs before it executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask in executeBindings includes 0x40, so
            // this bit alone already runs every section.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one marked after the last pass cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 218 is handled. Any other id leaves the binding unchanged and returns
        // false.
        if (218 == variableId) {
            setVm((IdentityAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable IdentityAuthViewModel Vm) {
        // Registers the new model in slot 0 and replaces the listener on the old one. A null model
        // just clears the slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every read mask, so swapping the model re-reads every field and
            // command. It does not reattach the text watchers, which are tied to 0x40 only.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the vm variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public IdentityAuthViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. These cases must match the slots
        // used in setVm and executeBindings, or a change would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((IdentityAuthViewModel) object, fieldId);
            case 1 :
                return onChangeVmIdentityField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmBackPicField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmRealnameField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmFrontPicField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmShouchiField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(IdentityAuthViewModel Vm, int fieldId) {
        // Only change id 0 marks the model dirty. Any other property id is ignored and returns
        // false, so the base class requests no rebind for it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdentityField(ObservableField<String> VmIdentityField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackPicField(ObservableField<String> VmBackPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRealnameField(ObservableField<String> VmRealnameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFrontPicField(ObservableField<String> VmFrontPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 marks bit 0x20, which only the 0x61 sections test.
     */
    private boolean onChangeVmShouchiField(ObservableField<String> VmShouchiField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmIdentityFieldGet = null;
        java.lang.String shouchigetvm = null;
        java.lang.String frontpicgetvm = null;
        android.databinding.ObservableField<java.lang.String> vmShouchiField = null;
        android.databinding.ObservableField<java.lang.String> vmRealnameField = null;
        java.lang.String backpicgetvm = null;
        android.databinding.ObservableField<java.lang.String> vmBackPicField = null;
        tv.torridex.pclass.common.command.ReplyCommand vmShouchiCommand = null;
        android.databinding.ObservableField<java.lang.String> vmFrontPicField = null;
        java.lang.String realnamegetvm = null;
        tv.torridex.pclass.common.command.ReplyCommand vmFrontPicCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmCommitCommand = null;
        tv.torridex.pclass.ui.fragment.anchor.IdentityAuthViewModel vm = mVm;
        tv.torridex.pclass.common.command.ReplyCommand vmBackPicCommand = null;
        android.databinding.ObservableField<java.lang.String> vmIdentityField = null;

        // 0x7f is the union of all seven bits. If none of them is set, there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read mask is the field's own bit plus 0x1 and 0x40. Example: typing a name
            // marks only 0x8. Because 0x8 & 0x43 is 0, identityField is skipped; because 0x8 &
            // 0x49 is 0x8, realnameField is re-read.
            if ((dirtyFlags & 0x43L) != 0) {


                    if (vm != null) {
                        // read vm.identityField
                        vmIdentityField = vm.identityField;
                    }
                    // Runs even when vmIdentityField is null, so moving to a model without this
                    // field drops the listener on the old field and leaves the value null.
                    updateRegistration(1, vmIdentityField);


                    if (vmIdentityField != null) {
                        // read vm.identityField.get()
                        vmIdentityFieldGet = vmIdentityField.get();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                    if (vm != null) {
                        // read vm.backPicField
                        vmBackPicField = vm.backPicField;
                    }
                    updateRegistration(2, vmBackPicField);


                    if (vmBackPicField != null) {
                        // read vm.backPicField.get()
                        backpicgetvm = vmBackPicField.get();
                    }
            }
            // Commands are plain fields, not observables, so they are re-read only when bit 0x1 or
            // 0x40 is set.
            if ((dirtyFlags & 0x41L) != 0) {


                    if (vm != null) {
                        // read vm.commitCommand
                        vmCommitCommand = vm.commitCommand;
                        // read vm.shouchiCommand
                        vmShouchiCommand = vm.shouchiCommand;
                        // read vm.frontPicCommand
                        vmFrontPicCommand = vm.frontPicCommand;
                        // read vm.backPicCommand
                        vmBackPicCommand = vm.backPicCommand;
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {


                    if (vm != null) {
                        // read vm.realnameField
                        vmRealnameField = vm.realnameField;
                    }
                    updateRegistration(3, vmRealnameField);


                    if (vmRealnameField != null) {
                        // read vm.realnameField.get()
                        realnamegetvm = vmRealnameField.get();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (vm != null) {
                        // read vm.frontPicField
                        vmFrontPicField = vm.frontPicField;
                    }
                    updateRegistration(4, vmFrontPicField);


                    if (vmFrontPicField != null) {
                        // read vm.frontPicField.get()
                        frontpicgetvm = vmFrontPicField.get();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.shouchiField
                        vmShouchiField = vm.shouchiField;
                    }
                    updateRegistration(5, vmShouchiField);


                    if (vmShouchiField != null) {
                        // read vm.shouchiField.get()
                        shouchigetvm = vmShouchiField.get();
                    }
            }
        }
        // The button and the three image views get their click commands together. Each command is
        // null when there is no model.
        if ((dirtyFlags & 0x41L) != 0) {

            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnNextStep, vmCommitCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView3, vmFrontPicCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, vmBackPicCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, vmShouchiCommand);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, realnamegetvm);
        }
        // Only a full bind attaches the text watchers. They don't need reattaching after setVm,
        // because each listener reads mVm when it runs.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmIdentityFieldGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Each image view loads its own field's value with the same extra arguments. A missing
            // model or field passes null through unchanged.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView3, frontpicgetvm, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView4, backpicgetvm, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView5, shouchigetvm, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
    }

    /**
     * These inflation helpers use the default DataBindingComponent unless one is given.
     */
    public static FragIdentityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragIdentityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragIdentityAuthBinding)DataBindingUtil.<FragIdentityAuthBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_identity_auth, root, attachToRoot, bindingComponent);
    }
    public static FragIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragIdentityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_identity_auth, null, false), bindingComponent);
    }
    public static FragIdentityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragIdentityAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from any other layout is rejected
        // with a RuntimeException before any view is mapped.
        if (!"layout/frag_identity_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragIdentityAuthBinding(bindingComponent, view);
    }
}

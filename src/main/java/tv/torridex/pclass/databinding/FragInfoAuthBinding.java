/*
 * Binds a scroll layout of two text fields, one tappable image view and a next-step button to an
 * InfoAuthViewModel in both directions. Changes from setVm and from the model's observable fields
 * reach onFieldChange, which sets bits in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits and updates only the views the bits cover. Two
 * InverseBindingListeners, attached on the first full bind, copy edited text back into comName and
 * licenseId. The model itself sits in slot 1 with bit 0x2, while comName holds slot 0 and bit 0x1.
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

import tv.torridex.pclass.ui.fragment.organizations.InfoAuthViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class FragInfoAuthBinding extends ViewDataBinding {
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
     * Attached to mboundView1 only when bit 0x10 is bound. It reads mVm when called, so a later
     * setVm is followed without reattaching.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.comName.get()
            //         is vm.comName.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm.comName
            ObservableField<String> vmComName = null;
            // vm.comName != null
            boolean vmComNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            InfoAuthViewModel vm = mVm;

            // With no model or a null comName, the typed text is dropped: the EditText still shows
            // it but nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmComName = vm.comName;
                vmComNameJavaLangObjectNull = (vmComName) != (null);
                if (vmComNameJavaLangObjectNull) {




                    // The field's change notification returns through slot 0 and marks bit 0x1, so
                    // the next pass writes this same text into mboundView1.
                    vmComName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    @NonNull
    private final EditText mboundView2;
    /**
     * Same pattern for mboundView2 and vm.licenseId. Its notification marks bit 0x8 through slot
     * 3.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.licenseId.get()
            //         is vm.licenseId.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.licenseId
            ObservableField<String> vmLicenseId = null;
            // vm
            InfoAuthViewModel vm = mVm;
            // vm.licenseId != null
            boolean vmLicenseIdJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLicenseId = vm.licenseId;
                vmLicenseIdJavaLangObjectNull = (vmLicenseId) != (null);
                if (vmLicenseIdJavaLangObjectNull) {




                    vmLicenseId.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    @NonNull
    private final AspectRatioImageView mboundView3;
    /**
     * Null until setVm runs. It is copied to a local at the start of each pass.
     */
    @Nullable
    private InfoAuthViewModel mVm;
    /**
     * Bit map: 0x1 comName, 0x2 model, 0x4 licensePhotos, 0x8 licenseId, 0x10 full bind (set only
     * by invalidateAll). The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Declares four observable slots (0 comName, 1 model, 2 licensePhotos, 3 licenseId) and five
     * views: the ScrollView root at 0, the EditTexts at 1 and 2, the image view at 3 and the
     * button at 4.
     */
    public FragInfoAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNextStep = (StateButton) bindings[4];
        this.btnNextStep.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AspectRatioImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which binds null values unless setVm runs before it
        // executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this bit alone forces every
            // section to run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 218 is handled. Any other id returns false and changes nothing.
        if (218 == variableId) {
            setVm((InfoAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable InfoAuthViewModel Vm) {
        // The model uses slot 1 here. Passing null clears that registration.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 appears in every read mask, so a new model re-reads all fields and both
            // commands, but the text watchers stay as they are.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the vm variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public InfoAuthViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration. Renumbering one side without
        // the other would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmComName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVm((InfoAuthViewModel) object, fieldId);
            case 2 :
                return onChangeVmLicensePhotos((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmLicenseId((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmComName(ObservableField<String> VmComName, int fieldId) {
        // Only change id 0 counts. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(InfoAuthViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLicensePhotos(ObservableField<String> VmLicensePhotos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLicenseId(ObservableField<String> VmLicenseId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives during this pass sets a new
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String licensephotosgetvm = null;
        android.databinding.ObservableField<java.lang.String> vmLicensePhotos = null;
        tv.torridex.pclass.ui.fragment.organizations.InfoAuthViewModel vm = mVm;
        tv.torridex.pclass.common.command.ReplyCommand vmNextStepCommand = null;
        java.lang.String licenseidgetvm = null;
        android.databinding.ObservableField<java.lang.String> vmComName = null;
        android.databinding.ObservableField<java.lang.String> vmLicenseId = null;
        java.lang.String comnamegetvm = null;
        tv.torridex.pclass.common.command.ReplyCommand vmLicensePhotosCommand = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask combines the field's bit with 0x2 and 0x10. Example: editing licenseId
            // marks 0x8. Because 0x8 & 0x1a is nonzero, licenseId is re-read and mboundView2
            // updated; because 0x8 & 0x13 and 0x8 & 0x16 are both 0, the name and the photo are
            // left alone.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (vm != null) {
                        // read vm.comName
                        vmComName = vm.comName;
                    }
                    // Registers even when the value is null, which detaches the listener on the
                    // previous model's comName.
                    updateRegistration(0, vmComName);


                    if (vmComName != null) {
                        // read vm.comName.get()
                        comnamegetvm = vmComName.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                        // read vm.licensePhotos
                        vmLicensePhotos = vm.licensePhotos;
                    }
                    updateRegistration(2, vmLicensePhotos);


                    if (vmLicensePhotos != null) {
                        // read vm.licensePhotos.get()
                        licensephotosgetvm = vmLicensePhotos.get();
                    }
            }
            // Commands are re-read only with bit 0x2 or 0x10, because they are plain fields with
            // no change notification.
            if ((dirtyFlags & 0x12L) != 0) {


                    if (vm != null) {
                        // read vm.nextStepCommand
                        vmNextStepCommand = vm.nextStepCommand;
                        // read vm.licensePhotosCommand
                        vmLicensePhotosCommand = vm.licensePhotosCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.licenseId
                        vmLicenseId = vm.licenseId;
                    }
                    updateRegistration(3, vmLicenseId);


                    if (vmLicenseId != null) {
                        // read vm.licenseId.get()
                        licenseidgetvm = vmLicenseId.get();
                    }
            }
        }
        // The button and the image view share the command mask. Both receive null commands when no
        // model is set.
        if ((dirtyFlags & 0x12L) != 0) {

            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnNextStep, vmNextStepCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView3, vmLicensePhotosCommand);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, comnamegetvm);
        }
        // The watchers are attached only on a full bind, since each listener looks up mVm itself.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, licenseidgetvm);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A missing model or licensePhotos field passes null through to loadImage unchanged.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView3, licensephotosgetvm, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
    }

    /**
     * These inflation helpers use the default DataBindingComponent unless one is given.
     */
    public static FragInfoAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragInfoAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragInfoAuthBinding)DataBindingUtil.<FragInfoAuthBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_info_auth, root, attachToRoot, bindingComponent);
    }
    public static FragInfoAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragInfoAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached result.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_info_auth, null, false), bindingComponent);
    }
    public static FragInfoAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragInfoAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root before mapping, throwing a
        // RuntimeException that includes the tag it found.
        if (!"layout/frag_info_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragInfoAuthBinding(bindingComponent, view);
    }
}

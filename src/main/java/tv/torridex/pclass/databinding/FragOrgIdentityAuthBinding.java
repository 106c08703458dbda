/*
 * Connects a form layout to an OrgIdentityAuthViewModel. Two EditTexts stay in two-way sync with
 * the model's realnameField and identityField, three image views show the picture paths from
 * frontPicField, backPicField and shouchiField and run commands on click, and a button runs
 * commitCommand. A change to the model or to any of its five observable fields reaches
 * onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, and re-reads and re-applies only the values whose bits are set.
 * Typed text flows back through the two InverseBindingListener fields, and the static inflate and
 * bind helpers build instances only for views carrying this layout's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * Holds the views collected from the inflated layout and the current view model; mVm and
 * mDirtyFlags are the only mutable binding state, and the flag-mapping comment at the end lists
 * what each bit stands for.
 */
public class FragOrgIdentityAuthBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null, so the constructor passes mapBindings no included layouts and no
     * id-only view lookups.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Collected at bindings[6]; its click runs vm.commitCommand.
     */
    @NonNull
    public final tv.torridex.pclass.ui.widget.state.StateButton btnNextStep;
    /**
     * The layout root, collected at bindings[0].
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows vm.realnameField and, through realnameTextListener, writes typed text back to it.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Shows vm.identityField and, through identityTextListener, writes typed text back to it.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Shows the frontPicField image; a click runs frontPicCommand.
     */
    @NonNull
    private final tv.torridex.pclass.ui.widget.image.AspectRatioImageView mboundView3;
    /**
     * Shows the backPicField image; a click runs backPicCommand.
     */
    @NonNull
    private final tv.torridex.pclass.ui.widget.image.AspectRatioImageView mboundView4;
    /**
     * Shows the shouchiField image; a click runs shouchiCommand.
     */
    @NonNull
    private final tv.torridex.pclass.ui.widget.image.AspectRatioImageView mboundView5;
    /**
     * May be null; every read in this class checks for null first, so a null model binds null
     * text, null image paths and null commands.
     */
    @Nullable
    private tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel mVm;

    // listeners
    private InverseBindingListener realnameTextListener = new InverseBindingListener() {
        // Runs after the realname EditText's text changes and copies that text into
        // vm.realnameField. If vm or the field is null, the text is not stored anywhere. The set
        // notifies the field's observers, and the slot-3 registration made in executeBindings then
        // marks bit 0x8 for the next pass.
        @Override
        public void onChange() {
            // Inverse of vm.realnameField.get()
            //         is vm.realnameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel vm = mVm;
            // vm.realnameField != null
            boolean vmRealnameFieldJavaLangObjectNull = false;
            // vm.realnameField
            android.databinding.ObservableField<java.lang.String> vmRealnameFieldGet = null;



            // Guards the write so that text typed before a model is set, or while its field is
            // null, causes no exception.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRealnameFieldGet = vm.realnameField;

                vmRealnameFieldJavaLangObjectNull = (vmRealnameFieldGet) != (null);
                if (vmRealnameFieldJavaLangObjectNull) {




                    vmRealnameFieldGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener identityTextListener = new InverseBindingListener() {
        // Mirrors realnameTextListener for the identity EditText, storing its text in
        // vm.identityField, whose slot-1 registration then marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.identityField.get()
            //         is vm.identityField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel vm = mVm;
            // vm.identityField != null
            boolean vmIdentityFieldJavaLangObjectNull = false;
            // vm.identityField
            android.databinding.ObservableField<java.lang.String> vmIdentityFieldGet = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIdentityFieldGet = vm.identityField;

                vmIdentityFieldJavaLangObjectNull = (vmIdentityFieldGet) != (null);
                if (vmIdentityFieldJavaLangObjectNull) {




                    vmIdentityFieldGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. All
     * reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 6 to the superclass as the number of observable slots, matching localFieldId 0–5 in
     * onFieldChange, and 7 to mapBindings as the number of views to collect. Each view's tag is
     * cleared after the cast, and invalidateAll queues the first full bind.
     */
    public FragOrgIdentityAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNextStep = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[6];
        this.btnNextStep.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x40, yet every mask tested in executeBindings includes 0x40, so the
            // next pass refreshes all values. That same pass is the only one that runs the
            // 0x40-only block, which installs the two text watchers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or observer change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 218 is handled; any other id returns false so the caller knows the variable does
        // not belong to this layout. A non-null object of another type makes the cast throw
        // ClassCastException.
        if (218 == variableId) {
            setVm((tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel Vm) {
        // Registers the new model in slot 0, replacing any earlier registration, so its property
        // changes reach onChangeVm. Bit 0x1 is included in every mask in executeBindings except
        // the watcher-only 0x40 block. Setting the model therefore re-reads all five fields,
        // re-registers them in slots 1–5 and rebinds the four click commands.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model; slots 1–5 are the fields registered in executeBindings (1 identity,
        // 2 back picture, 3 realname, 4 front picture, 5 shouchi). Returning true means a dirty
        // bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel) object, fieldId);
            case 1 :
                return onChangeVmIdentityField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBackPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmRealnameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFrontPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmShouchiField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel Vm, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the model bit; a notification naming
        // one property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdentityField(android.databinding.ObservableField<java.lang.String> VmIdentityField, int fieldId) {
        // An ObservableField's set notifies with fieldId 0, so each value change lands here and
        // marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackPicField(android.databinding.ObservableField<java.lang.String> VmBackPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRealnameField(android.databinding.ObservableField<java.lang.String> VmRealnameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFrontPicField(android.databinding.ObservableField<java.lang.String> VmFrontPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouchiField(android.databinding.ObservableField<java.lang.String> VmShouchiField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIdentityFieldGet = null;
        ReplyCommand vmCommitCommand = null;
        android.databinding.ObservableField<java.lang.String> vmIdentityField = null;
        ReplyCommand vmShouchiCommand = null;
        java.lang.String vmBackPicFieldGet = null;
        ReplyCommand vmFrontPicCommand = null;
        java.lang.String vmRealnameFieldGet = null;
        android.databinding.ObservableField<java.lang.String> vmBackPicField = null;
        ReplyCommand vmBackPicCommand = null;
        tv.torridex.pclass.ui.fragment.organizations.OrgIdentityAuthViewModel vm = mVm;
        java.lang.String vmFrontPicFieldGet = null;
        android.databinding.ObservableField<java.lang.String> vmShouchiField = null;
        java.lang.String vmShouchiFieldGet = null;
        android.databinding.ObservableField<java.lang.String> vmRealnameField = null;
        android.databinding.ObservableField<java.lang.String> vmFrontPicField = null;

        // 0x7f covers all seven bits; the read phase below gathers every value needed before any
        // view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after identityField.set, only 0x2 is dirty. 0x2 & 0x43 is non-zero, so this
            // block re-reads the field, while 0x2 masked with 0x45, 0x41, 0x49, 0x51 and 0x61
            // gives zero, so no other value is re-read.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (vm != null) {
                        // read vm.identityField
                        vmIdentityField = vm.identityField;
                    }
                    // Runs even when the field is null, so a field dropped by a new model, or a
                    // null model, stops being observed in slot 1 and the EditText receives null.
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
                        vmBackPicFieldGet = vmBackPicField.get();
                    }
            }
            // The four commands are plain fields rather than observables, so they are re-read only
            // when the model bit or 0x40 is set.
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
                        vmRealnameFieldGet = vmRealnameField.get();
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
                        vmFrontPicFieldGet = vmFrontPicField.get();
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
                        vmShouchiFieldGet = vmShouchiField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // All four click bindings are applied together; with a null model each receives a null
            // command.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnNextStep, vmCommitCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView3, vmFrontPicCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, vmBackPicCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, vmShouchiCommand);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Also reached when the realname listener's own write marks 0x8, so the EditText is
            // given back the value it just produced.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmRealnameFieldGet);
        }
        // Set only by invalidateAll, so the watchers are attached in the first pass and are not
        // re-attached when the model is replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realnameTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, identityTextListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmIdentityFieldGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Each of the three images reloads only when its own field bit or the model bit is
            // set; a null model or field passes a null path.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView3, vmFrontPicFieldGet, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView4, vmBackPicFieldGet, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView5, vmShouchiFieldGet, 0, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
    }
    @NonNull
    public static FragOrgIdentityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgIdentityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate frag_org_identity_auth, optionally attaching it to root,
        // and build this binding.
        return android.databinding.DataBindingUtil.<FragOrgIdentityAuthBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_org_identity_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragOrgIdentityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgIdentityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then checks the tag and binds through bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_org_identity_auth, null, false), bindingComponent);
    }
    @NonNull
    public static FragOrgIdentityAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgIdentityAuthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/frag_org_identity_auth_0"; a view from any other
        // layout makes this throw a RuntimeException that includes the tag it found.
        if (!"layout/frag_org_identity_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrgIdentityAuthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.identityField
        flag 2 (0x4L): vm.backPicField
        flag 3 (0x8L): vm.realnameField
        flag 4 (0x10L): vm.frontPicField
        flag 5 (0x20L): vm.shouchiField
        flag 6 (0x40L): null
    flag mapping end*/
}

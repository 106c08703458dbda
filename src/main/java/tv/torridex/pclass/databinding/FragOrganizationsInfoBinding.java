/*
 * Binds the organization-info form layout to an OrganizationsInfoViewModel: the logo image follows
 * vm.logo, the name EditText follows vm.orgName in both directions, and the bottom button runs
 * vm.nextStepCommand. Changes reach the binding through observable registrations in three local
 * slots (0 the view model, 1 orgName, 2 logo), which set bits in mDirtyFlags. requestRebind later
 * runs executeBindings, which snapshots the bits and refreshes only the views whose mask they hit.
 * Typing in the EditText goes the other way, through mboundView2androidTextAttrChanged, which
 * writes the text back into vm.orgName.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.goyourfly.multi_picture.MultiPictureView;
import com.zhy.view.flowlayout.TagFlowLayout;

import fj.edittextcount.lib.FJEditTextCount;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.fragment.organizations.OrganizationsInfoViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class FragOrganizationsInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that need an id but no expression go in slots 4 to 8 of the binding array; slots 0
        // to 3 hold the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_organizations_view, 4);
        sViewsWithIds.put(R.id.flowlayout, 5);
        sViewsWithIds.put(R.id.tagHint, 6);
        sViewsWithIds.put(R.id.fjEdit, 7);
        sViewsWithIds.put(R.id.multi_image_view, 8);
    }
    // views
    @NonNull
    public final FJEditTextCount fjEdit;
    @NonNull
    public final TagFlowLayout flowlayout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final MultiPictureView multiImageView;
    @NonNull
    public final MultiPictureView multiOrganizationsView;
    @NonNull
    public final TextView tagHint;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final StateButton mboundView3;
    // variables
    @Nullable
    private OrganizationsInfoViewModel mVm;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of mboundView2, once the watcher is installed in
        // executeBindings. If vm or vm.orgName is null the typed text is dropped, because there is
        // nowhere to store it.
        @Override
        public void onChange() {
            // Inverse of vm.orgName.get()
            //         is vm.orgName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.orgName != null
            boolean vmOrgNameJavaLangObjectNull = false;
            // vm
            OrganizationsInfoViewModel vm = mVm;
            // vm.orgName
            ObservableField<String> vmOrgName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmOrgName = vm.orgName;

                vmOrgNameJavaLangObjectNull = (vmOrgName) != (null);
                if (vmOrgNameJavaLangObjectNull) {

                    vmOrgName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 3 passed to super is the number of observable slots used by updateRegistration; the 9
     * passed to mapBindings is the size of the bindings array.
     */
    public FragOrganizationsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fjEdit = (FJEditTextCount) bindings[7];
        this.flowlayout = (TagFlowLayout) bindings[5];
        this.logo = (ImageView) bindings[1];
        // Clearing the tags on bound views removes the markers that mapBindings used to find them.
        this.logo.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (StateButton) bindings[3];
        this.mboundView3.setTag(null);
        this.multiImageView = (MultiPictureView) bindings[8];
        this.multiOrganizationsView = (MultiPictureView) bindings[4];
        this.tagHint = (TextView) bindings[6];
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x8. Every mask in
        // executeBindings includes 0x8, so the first pass binds every view, including the one-time
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, since each mask in executeBindings
                // contains it.
                mDirtyFlags = 0x8L;
        }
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
        // Only id 218 is accepted; for any other id this returns false and nothing is stored.
        if (218 == variableId) {
            setVm((OrganizationsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable OrganizationsInfoViewModel Vm) {
        // Moves slot 0's listener from the old model to the new one, so property changes on the
        // model arrive at onFieldChange with localFieldId 0; a null model just unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public OrganizationsInfoViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((OrganizationsInfoViewModel) object, fieldId);
            case 1 :
                return onChangeVmOrgName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmLogo((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(OrganizationsInfoViewModel Vm, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOrgName(ObservableField<String> VmOrgName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLogo(ObservableField<String> VmLogo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOrgNameGet = null;
        java.lang.String vmLogoGet = null;
        ObservableField<String> vmOrgName = null;
        ReplyCommand vmNextStepCommand = null;
        OrganizationsInfoViewModel vm = mVm;
        ObservableField<String> vmLogo = null;
        java.lang.String javaLangStringCastVmOrgNameGet = null;
        java.lang.String javaLangStringCastVmLogoGet = null;

        // 0xb is 0x1|0x2|0x8: the name is re-read when the model is replaced, when orgName fires,
        // or on a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.orgName
                    vmOrgName = vm.orgName;
                }
                // Re-registers slot 1 on the current orgName field. If vm is null, vmOrgName is
                // null and the old field is unregistered.
                updateRegistration(1, vmOrgName);


                if (vmOrgName != null) {
                    // read vm.orgName.get()
                    vmOrgNameGet = vmOrgName.get();
                }


                // read (vm.orgName.get()) as (java.lang.String)
                javaLangStringCastVmOrgNameGet = ((java.lang.String)(vmOrgNameGet));
        }
        // 0xd is 0x1|0x4|0x8, so a change to orgName alone (0x2) does not reload the logo.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.logo
                    vmLogo = vm.logo;
                }
                updateRegistration(2, vmLogo);


                if (vmLogo != null) {
                    // read vm.logo.get()
                    vmLogoGet = vmLogo.get();
                }


                // read (vm.logo.get()) as (java.lang.String)
                javaLangStringCastVmLogoGet = ((java.lang.String)(vmLogoGet));
        }
        // 0x9 is 0x1|0x8: the command is only re-read when the model itself changes or on a full
        // invalidate; the command field is not observed.
        if ((dirtyFlags & 0x9L) != 0) {

                if (vm != null) {
                    // read vm.nextStepCommand
                    vmNextStepCommand = vm.nextStepCommand;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null URL is passed through as is when vm or vm.logo is null. The 0 and the circle
            // transformation go straight to ImageViewBindings.loadImage.
            ImageViewBindings.loadImage(this.logo, javaLangStringCastVmLogoGet, 0, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text adapter leaves the field alone when the text is already equal, which ends
            // the loop that starts when the inverse listener writes typed text back into orgName.
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringCastVmOrgNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only under 0x8, on the first bind or after invalidateAll. The listener
            // reads mVm at each change, so it does not need to be replaced when the model changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When vm is null, the command passed here is null.
            ViewBindings.clickCommand(this.mboundView3, vmNextStepCommand);
        }
    }

    @NonNull
    public static FragOrganizationsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrganizationsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for the layout and returns it, attached to
        // root if requested.
        return (FragOrganizationsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.frag_organizations_info, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragOrganizationsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrganizationsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.frag_organizations_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragOrganizationsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrganizationsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view inflated from another layout fails
        // here, not later with a bad cast in the constructor.
        if (!"layout/frag_organizations_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrganizationsInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.orgName
        flag 2 (0x4L): vm.logo
        flag 3 (0x8L): null
    flag mapping end*/
}

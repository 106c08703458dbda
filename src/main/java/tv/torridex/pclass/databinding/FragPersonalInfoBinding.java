/*
 * Binds the personal-info form layout to a PersonInfoViewModel, and the only expression is the
 * bottom StateButton, which runs vm.nextStepCommand. The binding watches one observable slot, the
 * view model itself, in slot 0. setVm or a whole-object change on the model sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings rebinds the button when either bit is set.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.goyourfly.multi_picture.MultiPictureView;
import com.zhy.view.flowlayout.TagFlowLayout;

import fj.edittextcount.lib.FJEditTextCount;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.anchor.PersonInfoViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class FragPersonalInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four id-only views use slots 2 to 5, after the root ScrollView (0) and the tagged
        // button (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flowlayout, 2);
        sViewsWithIds.put(R.id.tagHint, 3);
        sViewsWithIds.put(R.id.fjEdit, 4);
        sViewsWithIds.put(R.id.multi_image_view, 5);
    }
    // views
    @NonNull
    public final FJEditTextCount fjEdit;
    @NonNull
    public final TagFlowLayout flowlayout;
    @NonNull
    public final MultiPictureView multiImageView;
    @NonNull
    public final TextView tagHint;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final StateButton mboundView1;
    // variables
    @Nullable
    private PersonInfoViewModel mVm;

    public FragPersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (the model) and six binding slots.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fjEdit = (FJEditTextCount) bindings[4];
        this.flowlayout = (TagFlowLayout) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (StateButton) bindings[1];
        this.mboundView1.setTag(null);
        this.multiImageView = (MultiPictureView) bindings[5];
        this.tagHint = (TextView) bindings[3];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, which falls inside the 0x3 mask, so the first pass binds the
        // button even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Other ids are rejected with false, so this layout has only the vm variable.
        if (218 == variableId) {
            setVm((PersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PersonInfoViewModel Vm) {
        // Listens to the new model in slot 0 and drops the old one; the button is updated later in
        // executeBindings, not here.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public PersonInfoViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PersonInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PersonInfoViewModel Vm, int fieldId) {
        // Only field id 0 counts; changes reported for other ids do not rebind, since the command
        // is read straight from the field.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setVm marks a new pass instead of
            // being wiped.
            mDirtyFlags = 0;
        }
        ReplyCommand vmNextStepCommand = null;
        PersonInfoViewModel vm = mVm;

        // 0x3 covers both a model change (0x1) and a full invalidate (0x2). With no model, the
        // button gets a null command.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.nextStepCommand
                    vmNextStepCommand = vm.nextStepCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.clickCommand(this.mboundView1, vmNextStepCommand);
        }
    }

    @NonNull
    public static FragPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.frag_personal_info, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.frag_personal_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout, throwing before any cast is
        // done.
        if (!"layout/frag_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPersonalInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

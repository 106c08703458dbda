/*
 * Binds the anchor-auth layout to an AnchorAuthViewModel in one direction: three TextViews, a
 * container FrameLayout exposed as a public field, and an included title layout. Setting vm, or a
 * change in its enabledItem or titleField, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings re-reads only the affected values. It passes the title text and back command to
 * the title binding and enables the text views from the integer in enabledItem. No listeners carry
 * values from the views back into the view model.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tv.torridex.pclass.ui.activity.anchor.AnchorAuthViewModel;

public class ActAnchorAuthBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six mapped slots. The title include sits at slot 4, and the container is
        // captured by its id into slot 5; it is exposed to callers but never bound to data here.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {4},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.torridex.pclass.R.id.container, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView1;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.TextView textView3;
    // variables
    @Nullable
    private AnchorAuthViewModel mVm;

    /**
     * The 3 passed to super is the number of observable slots: 0 is vm, 1 is enabledItem and 2 is
     * titleField.
     */
    public ActAnchorAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[5];
        this.titleBinding = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[4];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0x8 alone triggers every branch of executeBindings, because each mask tested there
     * (0xf, 0xb, 0xd, 0x9) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 218 is accepted and routed to setVm. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (218 == variableId) {
            setVm((AnchorAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listens on the new vm in slot 0. Flag 0x1 is in masks 0xb, 0xd and 0x9, so enabled states,
     * title and back command are all re-read.
     */
    public void setVm(@Nullable AnchorAuthViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public AnchorAuthViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot order differs from the advice-feedback binding: here slot 0 is the view model
     * itself. Each handler reacts only to fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AnchorAuthViewModel) object, fieldId);
            case 1 :
                return onChangeVmEnabledItem((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AnchorAuthViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabledItem(android.databinding.ObservableInt VmEnabledItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleField(android.databinding.ObservableField<java.lang.String> VmTitleField, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmEnabledItemInt2 = false;
        boolean vmEnabledItemInt1 = false;
        java.lang.String vmTitleFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand vmBackCommand = null;
        AnchorAuthViewModel vm = mVm;
        android.databinding.ObservableInt vmEnabledItem = null;
        android.databinding.ObservableField<java.lang.String> vmTitleField = null;
        int vmEnabledItemGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers flags 0, 1 and 3. When vm or enabledItem is null, the read value stays 0
            // and all three views end up disabled. With enabledItem 1, textView1 and textView2 are
            // enabled and textView3 is disabled; with 2, only textView3 is enabled; any other
            // value disables all three.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.enabledItem
                    vmEnabledItem = vm.enabledItem;
                }
                // Moves slot 1 to the current enabledItem, or drops the listener when it is null,
                // so a replaced vm's old field no longer triggers rebinds.
                updateRegistration(1, vmEnabledItem);


                if (vmEnabledItem != null) {
                    // read vm.enabledItem.get()
                    vmEnabledItemGet = vmEnabledItem.get();
                }


                // read vm.enabledItem.get() == 2
                vmEnabledItemInt2 = (vmEnabledItemGet) == (2);
                // read vm.enabledItem.get() == 1
                vmEnabledItemInt1 = (vmEnabledItemGet) == (1);
            }
            // 0xd covers a vm change, a titleField change or a full invalidate. A null vm or null
            // field leaves the title text null.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.titleField
                    vmTitleField = vm.titleField;
                }
                updateRegistration(2, vmTitleField);


                if (vmTitleField != null) {
                    // read vm.titleField.get()
                    vmTitleFieldGet = vmTitleField.get();
                }
            }
            // The back command depends only on vm itself, so only flag 0x1 or 0x8 (mask 0x9)
            // re-reads it.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vm != null) {
                    // read vm.backCommand
                    vmBackCommand = vm.backCommand;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleBinding.setBackCommand(vmBackCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBinding.setTitle(vmTitleFieldGet);
        }
        // Both boolean results come from the single enabledItem value, so the three views always
        // change their enabled state together in one pass.
        if ((dirtyFlags & 0xbL) != 0) {

            this.textView1.setEnabled(vmEnabledItemInt1);
            this.textView2.setEnabled(vmEnabledItemInt1);
            this.textView3.setEnabled(vmEnabledItemInt2);
        }
        // Applies the title binding's pending title and command in this same pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.enabledItem
        flag 2 (0x4L): vm.titleField
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ActAnchorAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAnchorAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActAnchorAuthBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_anchor_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAnchorAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAnchorAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_anchor_auth, null, false), bindingComponent);
    }
    @NonNull
    public static ActAnchorAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAnchorAuthBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the act_anchor_auth layout tag, throwing a
        // RuntimeException rather than mapping the wrong tree.
        if (!"layout/act_anchor_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAnchorAuthBinding(bindingComponent, view);
    }
}

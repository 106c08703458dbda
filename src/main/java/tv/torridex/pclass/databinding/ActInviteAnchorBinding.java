/*
 * Binds the invite-anchor screen layout to an InviteAnchorViewModel and an AnchorItem. The layout
 * holds an included title bar, the anchor's avatar, name and tags, a radio group, a message
 * EditText and a StateButton. Setters and observable callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, reads only the values whose bits are
 * set, and pushes text, image and commands into the views. Text typed into the EditText flows back
 * into vm.inviteMsg through inviteMsgAttrChanged, and vm.inviteMsg changes flow forward as the
 * EditText text.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ActInviteAnchorBinding extends ViewDataBinding  {
    /**
     * Eleven slots: the root at index 0 includes item_title at index 8, and sViewsWithIds adds the
     * two radio buttons at 9 and 10, found by id rather than by binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {8},
            new int[] {R.layout.item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.benifit_org, 9);
        sViewsWithIds.put(R.id.benifit_anchor, 10);
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView anchorName;
    @NonNull
    public final android.widget.TextView anchorTags;
    @NonNull
    public final android.widget.RadioButton benifitAnchor;
    @NonNull
    public final android.widget.RadioButton benifitOrg;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.RadioGroup mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView7;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel mVm;
    @Nullable
    private tv.torridex.pclass.bean.user.AnchorItem mInfo;
    /**
     * Bits: 0x1 vm, 0x2 vm.inviteMsg, 0x4 info, 0x8 and 0x10 two info property changes, 0x20 full
     * rebind; executeBindings itself sets 0x80 for non-null tags and 0x40 for null tags. The
     * constructor's invalidateAll replaces the all-ones start value with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inviteMsgAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inviteMsg.get()
            //         is vm.inviteMsg.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm
            tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel vm = mVm;
            // vm.inviteMsg
            android.databinding.ObservableField<java.lang.String> vmInviteMsg = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.inviteMsg != null
            boolean vmInviteMsgJavaLangObjectNull = false;



            // With no vm or no inviteMsg field, the typed text is dropped and nothing stores it
            // elsewhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInviteMsg = vm.inviteMsg;
                vmInviteMsgJavaLangObjectNull = (vmInviteMsg) != (null);
                if (vmInviteMsgJavaLangObjectNull) {




                    // Setting the field notifies slot 1 and marks 0x2, so the next pass writes the
                    // same text back into the EditText.
                    vmInviteMsg.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActInviteAnchorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three registration slots: 0 vm, 1 vm.inviteMsg, 2 info.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.anchorName = (android.widget.TextView) bindings[2];
        this.anchorName.setTag(null);
        this.anchorTags = (android.widget.TextView) bindings[3];
        this.anchorTags.setTag(null);
        // No tag is cleared on the radio buttons: they were located through sViewsWithIds and no
        // expression writes to them.
        this.benifitAnchor = (android.widget.RadioButton) bindings[10];
        this.benifitOrg = (android.widget.RadioButton) bindings[9];
        this.mboundView8 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioGroup) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Full rebind at creation, so the title, the text watcher and any bound values are applied
        // in the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings (0x3c, 0x24, 0x2c, 0x34, 0x23,
                // 0x21, 0x20), so it alone refreshes everything.
                mDirtyFlags = 0x20L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the title include; pending work in either makes
            // this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 218 goes to setVm and 75 to setInfo; other ids return false.
        if (218 == variableId) {
            setVm((tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel) variable);
        }
        else if (75 == variableId) {
            setInfo((tv.torridex.pclass.bean.user.AnchorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel Vm) {
        // Slot 0 now watches the new vm; a field-id-0 change on it marks 0x1, which reloads its
        // commands and message field.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel getVm() {
        return mVm;
    }

    public void setInfo(@Nullable tv.torridex.pclass.bean.user.AnchorItem Info) {
        // info is observed in slot 2, and onChangeInfo maps three of its property ids to separate
        // bits.
        updateRegistration(2, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.user.AnchorItem getInfo() {
        return mInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 vm, 1 vm.inviteMsg, 2 info.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel) object, fieldId);
            case 1 :
                return onChangeVmInviteMsg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfo((tv.torridex.pclass.bean.user.AnchorItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInviteMsg(android.databinding.ObservableField<java.lang.String> VmInviteMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(tv.torridex.pclass.bean.user.AnchorItem Info, int fieldId) {
        // Field id 0 marks all of info dirty (0x4), which every info mask includes. Id 8 marks
        // 0x8, which only the avatar mask 0x2c includes, and id 39 marks 0x10, which only the name
        // mask 0x34 includes. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        tv.torridex.pclass.ui.activity.organization.InviteAnchorViewModel vm = mVm;
        java.lang.String srcAfterTags = null;
        tv.torridex.pclass.bean.user.AnchorItem info = mInfo;
        java.util.List<java.lang.String> infoTags = null;
        boolean infoTagsJavaLangObjectNull = false;
        java.lang.String strInfoTagsJavaLangObjectNullAfterTagsStrInfoTags = null;
        tv.torridex.pclass.common.command.ReplyCommand vmHelpCommand = null;
        android.databinding.ObservableField<java.lang.String> vmInviteMsg = null;
        java.lang.String vmInviteMsgGet = null;
        tv.torridex.pclass.common.command.ReplyCommand vmInviteCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmBackCommand = null;
        java.lang.String infoAvatarUrl = null;
        java.lang.String infoDisplayName = null;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.Integer> vmBenifitChangeCommand = null;

        // 0x3c unites info, both info property bits and full rebind, so a change to vm alone skips
        // every info read.
        if ((dirtyFlags & 0x3cL) != 0) {
            // Tags are re-read only for info or a full rebind (0x24), not for the two property
            // bits. The null check then sets 0x80 when tags exist or 0x40 when they do not.
            if ((dirtyFlags & 0x24L) != 0) {
                if (info != null) {
                    // read info.tags
                    infoTags = info.tags;
                }


                // read info.tags != null
                infoTagsJavaLangObjectNull = (infoTags) != (null);
                if((dirtyFlags & 0x24L) != 0) {
                    if(infoTagsJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // avatarUrl is read for info, property bit 0x8 or a full rebind.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (info != null) {
                        // read info.avatarUrl
                        infoAvatarUrl = info.avatarUrl;
                    }
            }
            // displayName is read for info, property bit 0x10 or a full rebind.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (info != null) {
                        // read info.displayName
                        infoDisplayName = info.displayName;
                    }
            }
        }
        // Runs only when tags were just read and found non-null, so join never receives null. For
        // example, tags [a, b] give "# a  # b", and an empty list gives "# ".
        if ((dirtyFlags & 0x80L) != 0) {



                // read "# " + android.text.TextUtils.join("  # ", info.tags)
                srcAfterTags = ("# ") + (android.text.TextUtils.join("  # ", infoTags));
        }
        // A null tags list, or a null info, yields the bare "# ".
        if ((dirtyFlags & 0x24L) != 0) {



                // read info.tags != null ? "# " + android.text.TextUtils.join("  # ", info.tags) : "# "
                strInfoTagsJavaLangObjectNullAfterTagsStrInfoTags = ((infoTagsJavaLangObjectNull) ? (srcAfterTags) : ("# "));
        }
        // 0x23 covers vm, inviteMsg and full rebind. The four commands are read only under 0x21,
        // because a change to inviteMsg alone cannot change them.
        if ((dirtyFlags & 0x23L) != 0) {

                if ((dirtyFlags & 0x21L) != 0 && vm != null) {
                    // read vm.helpCommand
                    vmHelpCommand = vm.helpCommand;
                    // read vm.inviteCommand
                    vmInviteCommand = vm.inviteCommand;
                    // read vm.backCommand
                    vmBackCommand = vm.backCommand;
                    // read vm.benifitChangeCommand
                    vmBenifitChangeCommand = vm.benifitChangeCommand;
                }
                if (vm != null) {
                    // read vm.inviteMsg
                    vmInviteMsg = vm.inviteMsg;
                }
                // Keeps slot 1 on the current vm's inviteMsg; null is registered when vm or the
                // field is absent.
                updateRegistration(1, vmInviteMsg);


                if (vmInviteMsg != null) {
                    // read vm.inviteMsg.get()
                    vmInviteMsgGet = vmInviteMsg.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // With a null info or a null displayName, null text is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.anchorName, infoDisplayName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.anchorTags, strInfoTagsJavaLangObjectNullAfterTagsStrInfoTags);
        }
        // Commands are rebound only on a vm change or a full rebind: back to the title bar, help
        // to the ImageView click, benifit change to the radio group and invite to the StateButton.
        // A null vm passes null commands.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView8.setBackCommand(vmBackCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, vmHelpCommand);
            tv.torridex.pclass.common.bindings.RadioGroupBindings.onCheckedChangeCommand(this.mboundView5, vmBenifitChangeCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView7, vmInviteCommand);
        }
        // On a full rebind only: sets the fixed title literal and installs the watcher that drives
        // inviteMsgAttrChanged, with the other three text callbacks null.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView8.setTitle("邀请讲师");
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inviteMsgAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Loads the avatar with img_default_avatar and TransformationManagers.cicle(); a null
            // info passes a null URL.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView1, infoAvatarUrl, R.drawable.img_default_avatar, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Also runs for vm changes, so swapping the vm replaces the EditText text with the new
            // vm's message, or with null when it has none.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmInviteMsgGet);
        }
        // The title include applies the back command and title set above within this same pass.
        executeBindingsOn(mboundView8);
    }

    @NonNull
    public static ActInviteAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates act_invite_anchor and lets DataBindingUtil create the binding; with
        // attachToRoot true the view is added to root.
        return android.databinding.DataBindingUtil.<ActInviteAnchorBinding>inflate(inflater, R.layout.act_invite_anchor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActInviteAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.act_invite_anchor, null, false), bindingComponent);
    }
    @NonNull
    public static ActInviteAnchorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActInviteAnchorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose root tag names this layout is accepted; any other tag, or none, makes
        // bind throw.
        if (!"layout/act_invite_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActInviteAnchorBinding(bindingComponent, view);
    }
}

/*
 * Binds the frag_org_anchor layout's eleven views to a SystemMessageItem and an
 * OrgAnchorViewModel, keeping the logo, texts, click commands and button visibility in step with
 * them. Setters and change callbacks only set bits in a shared dirty mask under the instance lock
 * and ask for a rebind. executeBindings later takes and clears that mask and refreshes only the
 * views whose bits are set. Each observed object sits in one of five listener slots, and
 * onFieldChange routes a change by slot and field id to the handler that marks its bits, as listed
 * in the flag table at the end.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragOrgAnchorBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located by its tag in mapBindings rather than by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton agreeButton;
    @NonNull
    private final android.widget.TextView orgNameText;
    @NonNull
    private final android.widget.TextView introText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView payTypeText;
    @NonNull
    private final android.widget.ImageView helpImage;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout buttonLayout;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton ignoreButton;
    // variables
    @Nullable
    private tv.torridex.pclass.bean.app.SystemMessageItem mMessage;
    @Nullable
    private tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel mViewModel;
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll narrows the mask to flag 8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Use bind or inflate rather than calling this directly, since those check the root tag first.
     */
    public FragOrgAnchorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves listener slots 0 to 4, the localFieldId values that onFieldChange
        // switches on.
        super(bindingComponent, root, 5);
        // Collects the 11 tagged views into an array indexed by their tag number, which is why the
        // casts below use those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after lookup keeps the binding tags from staying on the views;
        // setRootTag then links the root back to this binding.
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.agreeButton = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[10];
        this.agreeButton.setTag(null);
        this.orgNameText = (android.widget.TextView) bindings[2];
        this.orgNameText.setTag(null);
        this.introText = (android.widget.TextView) bindings[3];
        this.introText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[5];
        this.payTypeText.setTag(null);
        this.helpImage = (android.widget.ImageView) bindings[6];
        this.helpImage.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[8];
        this.buttonLayout.setTag(null);
        this.ignoreButton = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[9];
        this.ignoreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns flag 8 instead of OR-ing it, because every mask tested in executeBindings
        // contains 0x100, so this one bit forces a full refresh of every view.
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Variable ids other than the two handled return false, so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setMessage((tv.torridex.pclass.bean.app.SystemMessageItem) variable);
        }
        else if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable tv.torridex.pclass.bean.app.SystemMessageItem Message) {
        // Moves the slot 2 listener to the new message, so later changes to it arrive through
        // onFieldChange case 2 and changes to the old one stop counting.
        updateRegistration(2, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Flag 2 sits in every message-related mask, so a new message refreshes logo, name,
            // intro, title and pay type, but not the view model views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        // The rebind is deferred, so several setters called in a row are applied in one
        // executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.app.SystemMessageItem getMessage() {
        return mMessage;
    }
    public void setViewModel(@Nullable tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel ViewModel) {
        // Slot 4 watches the view model as a whole; its opVisible field gets its own slot 3 inside
        // executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The base class calls this when an observed object in a slot changes; returning true means a
     * dirty bit was set and a rebind should follow, while false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageExtInfo((tv.torridex.pclass.bean.app.SystemMessageItem.ExtInfo) object, fieldId);
            case 1 :
                return onChangeMessageUser((tv.torridex.pclass.bean.app.SystemMessageItem.User) object, fieldId);
            case 2 :
                return onChangeMessage((tv.torridex.pclass.bean.app.SystemMessageItem) object, fieldId);
            case 3 :
                return onChangeViewModelOpVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole extInfo dirty; the other two ids mark only inviteMsg (flag 5) or
     * payType (flag 6), so one field change touches only the views that read it.
     */
    private boolean onChangeMessageExtInfo(tv.torridex.pclass.bean.app.SystemMessageItem.ExtInfo MessageExtInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with extInfo, 0 dirties the whole user and the other id only displayName (flag 7), which
     * feeds the title text alone.
     */
    private boolean onChangeMessageUser(tv.torridex.pclass.bean.app.SystemMessageItem.User MessageUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes are tracked for the message itself; its nested extInfo and user
     * report their own field changes through slots 0 and 1.
     */
    private boolean onChangeMessage(tv.torridex.pclass.bean.app.SystemMessageItem Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the ObservableBoolean sets flag 3, which redraws only the divider and button
     * row visibility.
     */
    private boolean onChangeViewModelOpVisible(android.databinding.ObservableBoolean ViewModelOpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset under the lock, so changes that arrive while views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass sees a consistent message and view
        // model even if a setter runs meanwhile.
        tv.torridex.pclass.bean.app.SystemMessageItem message = mMessage;
        tv.torridex.pclass.ui.fragment.message.OrgAnchorViewModel viewModel = mViewModel;
        java.lang.String messageExtInfoOrgName = null;
        java.lang.String messageExtInfoLogo = null;
        java.lang.String messageExtInfoInviteMsg = null;
        java.lang.String messageExtInfoInviteMsgStr = null;
        java.lang.String messageExtInfoPayTypeStr = null;
        java.lang.String messageUserDisplayNameInviteMsg = null;
        int viewModelOpVisibility = 0;
        tv.torridex.pclass.common.command.ReplyCommand viewModelIgnoreCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelAgreeCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelHelpCommand = null;

        // 0x1e7 is flags 0, 1, 2, 5, 6, 7 and 8, the union of every message-derived mask below; a
        // view model only change (0x8 or 0x10) skips this whole block.
        if ((dirtyFlags & 0x1e7L) != 0) {
                tv.torridex.pclass.bean.app.SystemMessageItem.ExtInfo messageExtInfo = null;
                if (message != null) {
                    // read message.extInfo
                    messageExtInfo = message.extInfo;
                }
                // Re-registered on every pass because message.extInfo may now be a different
                // object; a null extInfo leaves slot 0 with nothing to observe.
                updateRegistration(0, messageExtInfo);

                // 0x105 is flags 0, 2 and 8, so an inviteMsg or payType change alone does not
                // reload the logo or name. With a null extInfo both stay null and the views are
                // cleared.
                if ((dirtyFlags & 0x105L) != 0 && messageExtInfo != null) {
                    // read message.extInfo.orgName
                    messageExtInfoOrgName = messageExtInfo.orgName;
                    // read message.extInfo.logo
                    messageExtInfoLogo = messageExtInfo.logo;
                }
                // 0x1a7 covers flags 0, 1, 2, 5, 7 and 8: everything the intro and title texts
                // depend on.
                if ((dirtyFlags & 0x1a7L) != 0) {

                        if (messageExtInfo != null) {
                            // read message.extInfo.inviteMsg
                            messageExtInfoInviteMsg = messageExtInfo.inviteMsg;
                        }

                        // Java string concatenation turns a null inviteMsg into the text "null"
                        // after the prefix, which is what the intro shows when message or extInfo
                        // is absent.
                        if ((dirtyFlags & 0x125L) != 0) {
                                // read ("简介：") + (message.extInfo.inviteMsg)
                                messageExtInfoInviteMsgStr = ("简介：") + (messageExtInfoInviteMsg);
                        }
                }
                // Example: a payType change sets only 0x40, which passes 0x1e7 and this 0x145
                // check but fails 0x105 and 0x1a7, so only the pay type label is recomputed and
                // later only payTypeText is set.
                if ((dirtyFlags & 0x145L) != 0) {
                        // read "organization".equals(message.extInfo.payType)
                        boolean messageExtInfoPayTypeIsOrganization = "organization".equals(messageExtInfo != null ? messageExtInfo.payType : null);
                        // The equals call is made on the literal, so a null payType or null
                        // extInfo is not a match and selects the second label.
                        messageExtInfoPayTypeStr = ((messageExtInfoPayTypeIsOrganization) ? ("机构结算") : ("个人结算"));
                        if(messageExtInfoPayTypeIsOrganization) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                // The user is read and re-registered in slot 1 here, because only the title
                // depends on it.
                if ((dirtyFlags & 0x1a7L) != 0) {
                        tv.torridex.pclass.bean.app.SystemMessageItem.User messageUser = null;
                        if (message != null) {
                            // read message.user
                            messageUser = message.user;
                        }
                        // Re-observing on every pass follows a replaced message.user, so
                        // displayName changes keep reaching onChangeMessageUser.
                        updateRegistration(1, messageUser);

                        // read message.user.displayName + message.extInfo.inviteMsg
                        messageUserDisplayNameInviteMsg = (messageUser != null ? messageUser.displayName : null) + messageExtInfoInviteMsg;
                }
        }
        // 0x118 is flags 3, 4 and 8; an opVisible change alone (0x8) enters here but fails the
        // 0x110 check below, so the commands are not read again.
        if ((dirtyFlags & 0x118L) != 0) {

                if ((dirtyFlags & 0x110L) != 0 && viewModel != null) {
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.helpCommand;
                    // read viewModel.ignoreCommand
                    viewModelIgnoreCommand = viewModel.ignoreCommand;
                    // read viewModel.agreeCommand
                    viewModelAgreeCommand = viewModel.agreeCommand;
                }

                android.databinding.ObservableBoolean viewModelOpVisible = null;
                if (viewModel != null) {
                    // read viewModel.opVisible
                    viewModelOpVisible = viewModel.opVisible;
                }
                // Registered on each pass so a replaced opVisible instance is observed in slot 3
                // instead of the old one.
                updateRegistration(3, viewModelOpVisible);

                // A null view model or null opVisible counts as false, which hides the divider and
                // button row.
                boolean viewModelOpVisibleGet = false;
                if(viewModelOpVisible != null) {
                    // read viewModel.opVisible.get()
                    viewModelOpVisibleGet = viewModelOpVisible.get();
                }
                if(viewModelOpVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read viewModel.opVisible.get() ? View.VISIBLE : View.GONE
                viewModelOpVisibility = ((viewModelOpVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x105L) != 0) {

                // read ImageViewBindings.loadImage(logoImage, message.extInfo.logo, 0, TransformationManagers.cicle())
                tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.logoImage, messageExtInfoLogo, 0, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
                // read TextViewBindingAdapter.setText(orgNameText, message.extInfo.orgName)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orgNameText, messageExtInfoOrgName);
        }
        // Commands are rebound only when the view model itself changes or everything is
        // invalidated; a null view model passes null commands to the click bindings.
        if ((dirtyFlags & 0x110L) != 0) {

                // read ViewBindings.clickNoSkipCommand(agreeButton, viewModel.agreeCommand)
                tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.agreeButton, viewModelAgreeCommand);
                // read ViewBindings.clickCommand(helpImage, viewModel.helpCommand)
                tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.helpImage, viewModelHelpCommand);
                // read ViewBindings.clickNoSkipCommand(ignoreButton, viewModel.ignoreCommand)
                tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.ignoreButton, viewModelIgnoreCommand);
        }
        // Uses the string built above; this mask is a subset of 0x1a7, so the value was computed
        // whenever this runs.
        if ((dirtyFlags & 0x125L) != 0) {

                // read TextViewBindingAdapter.setText(introText, "简介：" + message.extInfo.inviteMsg)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.introText, messageExtInfoInviteMsgStr);
        }
        // The title joins displayName and inviteMsg without a separator, and either null part
        // shows as "null".
        if ((dirtyFlags & 0x1a7L) != 0) {

                // read TextViewBindingAdapter.setText(titleText, message.user.displayName + message.extInfo.inviteMsg)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageUserDisplayNameInviteMsg);
        }
        if ((dirtyFlags & 0x145L) != 0) {

                // read TextViewBindingAdapter.setText(payTypeText, "organization".equals(message.extInfo.payType) ? "机构结算" : "个人结算")
                android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, messageExtInfoPayTypeStr);
        }
        // The divider and button row share one visibility value, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x118L) != 0) {

                // read divider.setVisibility(viewModel.opVisible.get() ? View.VISIBLE : View.GONE)
                this.divider.setVisibility(viewModelOpVisibility);
                // read buttonLayout.setVisibility(viewModel.opVisible.get() ? View.VISIBLE : View.GONE)
                this.buttonLayout.setVisibility(viewModelOpVisibility);
        }
    }

    @NonNull
    public static FragOrgAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaching only when
        // attachToRoot is true, and returns the binding for its root.
        return android.databinding.DataBindingUtil.<FragOrgAnchorBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_org_anchor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragOrgAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked as usual.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_org_anchor, null, false), bindingComponent);
    }
    @NonNull
    public static FragOrgAnchorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgAnchorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout, or one with
        // no tag, throws here before any cast to the expected view types can fail.
        if (!"layout/frag_org_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrgAnchorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message.extInfo
        flag 1 (0x2L): message.user
        flag 2 (0x4L): message
        flag 3 (0x8L): viewModel.opVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): message.extInfo.inviteMsg
        flag 6 (0x40L): message.extInfo.payType
        flag 7 (0x80L): message.user.displayName
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.opVisible.get() is false
        flag 10 (0x400L): viewModel.opVisible.get() is true
        flag 11 (0x800L): message.extInfo.payType is not "organization"
        flag 12 (0x1000L): message.extInfo.payType is "organization"
    flag mapping end*/
}

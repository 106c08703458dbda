/*
 * Binds the frag_org_admin layout to a SystemMessageItem and an OrgAdminViewModel. It pushes the
 * message's user avatar and name, introduction, invite text and pay type into fixed views, and
 * wires the view model's commands and operation visibility into the buttons and radio group.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits in one step and updates just the views whose
 * bits are set. Nested message parts and the view model's opVisible are re-registered each time
 * their parent is re-read, so replacing one switches which object is observed.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.RadioGroupBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.fragment.message.OrgAdminViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class FragOrgAdminBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RadioButton benifitAnchor;
    @NonNull
    public final RadioButton benifitOrg;
    /**
     * Bit map: 0x1 identificate, 0x2 extInfo, 0x4 user, 0x8 message, 0x10 opVisible, 0x20 view
     * model, 0x40 introduce, 0x80 inviteMsg, 0x100 payType, 0x200 avatarUrl, 0x400 displayName,
     * 0x800 full refresh. The initial all-ones value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final StateButton mboundView12;
    @NonNull
    private final StateButton mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final RadioGroup mboundView7;
    /**
     * May stay null; executeBindings then treats every message-derived value as null.
     */
    @Nullable
    private SystemMessageItem mMessage;
    @Nullable
    private OrgAdminViewModel mViewModel;

    public FragOrgAdminBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The 6 is the number of observed slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the 14 tagged views into array indices 0 to 13, which the casts below depend
        // on; for example benifitAnchor sits at index 9 and benifitOrg at 8.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds);
        this.benifitAnchor = (RadioButton) bindings[9];
        // Each view's tag is cleared once it has been mapped.
        this.benifitAnchor.setTag(null);
        this.benifitOrg = (RadioButton) bindings[8];
        this.benifitOrg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (StateButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (StateButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RadioGroup) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @NonNull
    public static FragOrgAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrgAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and attaches it to the
        // inflated root.
        return (FragOrgAdminBinding) DataBindingUtil.inflate(inflater, R.layout.frag_org_admin, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragOrgAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrgAdminBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind and
        // its tag check.
        return bind(inflater.inflate(R.layout.frag_org_admin, null, false), bindingComponent);
    }

    @NonNull
    public static FragOrgAdminBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrgAdminBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Any root without this exact tag throws, including a null tag, because equals is called
        // on the literal.
        if (!"layout/frag_org_admin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrgAdminBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 alone is enough because every mask in executeBindings
            // contains it.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits set by observed changes that have not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 111 and 216 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so callers learn the variable is not part of this layout.
        if (111 == variableId) {
            setMessage((SystemMessageItem) variable);
        } else if (216 == variableId) {
            setViewModel((OrgAdminViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable SystemMessageItem Message) {
        // Slot 3 routes change events of the new message to onChangeMessage; passing null drops
        // the listener on the previous one.
        updateRegistration(3, Message);
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x8 is in every message mask, so one message change refreshes all message-driven
            // views but none of the view-model ones.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Nullable
    public SystemMessageItem getMessage() {
        return this.mMessage;
    }

    public void setViewModel(@Nullable OrgAdminViewModel ViewModel) {
        // Slot 5 routes whole-object changes to onChangeViewModel; bit 0x20 reruns the command
        // wiring and, through 0x830, the visibility updates.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public OrgAdminViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true only when a bit was
        // set lets the caller schedule a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMessageIdentificate((SystemMessageItem.Identificate) object, fieldId);
            case 1:
                return onChangeMessageExtInfo((SystemMessageItem.ExtInfo) object, fieldId);
            case 2:
                return onChangeMessageUser((SystemMessageItem.User) object, fieldId);
            case 3:
                return onChangeMessage((SystemMessageItem) object, fieldId);
            case 4:
                return onChangeViewModelOpVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModel((OrgAdminViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageIdentificate(SystemMessageItem.Identificate MessageIdentificate,
                                                int fieldId) {
        // Field id 0 marks the whole object as changed and sets its own bit. Field 76 sets 0x40,
        // which only masks 0xfcf and 0x849 contain, so only mboundView3 is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 76) {
            // introduce
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMessageExtInfo(SystemMessageItem.ExtInfo MessageExtInfo, int fieldId) {
        // For example a payType change sets 0x100. That bit matches 0x98a and 0x90a but not 0x88a,
        // so the label and checked radio are recomputed while the invite text is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 77) {
            // inviteMsg
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 133) {
            // payType
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMessageUser(SystemMessageItem.User MessageUser, int fieldId) {
        // 0x200 appears only in 0xa0c and 0x400 only in 0xc0c, so avatar and name changes each
        // touch just one view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 8) {
            // avatarUrl
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 39) {
            // displayName
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMessage(SystemMessageItem Message, int fieldId) {
        // Uses the same bit as setMessage, so a whole-message notification behaves like setting
        // the variable again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOpVisible(ObservableBoolean ViewModelOpVisible, int fieldId) {
        // ObservableBoolean reports its value changes with field id 0, so every set on opVisible
        // lands here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(OrgAdminViewModel ViewModel, int fieldId) {
        // Only whole-object notifications count; a change reported with another field id returns
        // false and does not refresh the commands.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once so the whole pass works on the same pair of objects.
        SystemMessageItem message = this.mMessage;
        OrgAdminViewModel viewModel = this.mViewModel;
        String MessageUserAvatarUrl = null;
        String MessageExtInfoInviteMsg = null;
        String introduceText = null;
        int visibilityOfViewModelOpVisibleGet = 0;
        int visibilityOfNotViewModelOpVisibleGet = 0;
        ResponseCommand<Integer> ViewModelBenifitChangeCommand = null;
        ReplyCommand ViewModelAgreeCommand = null;
        ReplyCommand ViewModelIgnoreCommand = null;
        ReplyCommand ViewModelHelpCommand = null;
        String MessageUserDisplayName = null;
        String payTypeText = null;
        int checkedBenifitId = 0;
        boolean viewModelOpVisibleGet = false;

        // 0xfcf holds every message-related bit plus 0x800, so a pass triggered only by view-model
        // bits skips this section.
        if ((dirtyFlags & 0xfcfL) != 0) {


            if ((dirtyFlags & 0x849L) != 0) {
                SystemMessageItem.Identificate MessageIdentificate = null;
                if (message != null) {
                    // read message.identificate
                    MessageIdentificate = message.identificate;
                }
                // Registering even a null identificate clears the listener on the previous one.
                updateRegistration(0, MessageIdentificate);

                // read ("简介：") + (message.identificate.introduce)
                introduceText = "简介：" + (MessageIdentificate != null ? MessageIdentificate.introduce : null);
            }
            if ((dirtyFlags & 0x98aL) != 0) {
                SystemMessageItem.ExtInfo MessageExtInfo = null;
                if (message != null) {
                    // read message.extInfo
                    MessageExtInfo = message.extInfo;
                }
                updateRegistration(1, MessageExtInfo);
                // extInfo is read once for both outputs; each output is then rebuilt only when its
                // own bit, the parent bits or full refresh is set.
                if ((dirtyFlags & 0x88aL) != 0) {

                    if (MessageExtInfo != null) {
                        // read message.extInfo.inviteMsg
                        MessageExtInfoInviteMsg = MessageExtInfo.inviteMsg;
                    }
                }
                if ((dirtyFlags & 0x90aL) != 0) {

                    // read ("organization").equals(message.extInfo.payType)
                    boolean MessageExtInfoPayTypeEqualsStringOrganization =
                            ("organization").equals(MessageExtInfo != null ? MessageExtInfo.payType : null);
                    checkedBenifitId = MessageExtInfoPayTypeEqualsStringOrganization ? R.id.benifit_org : R.id.benifit_anchor;
                    // read ("机构所有") : ("个人所有")
                    payTypeText = MessageExtInfoPayTypeEqualsStringOrganization ? "机构所有" : "个人所有";
                    if (MessageExtInfoPayTypeEqualsStringOrganization) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0cL) != 0) {
                SystemMessageItem.User MessageUser = null;
                if (message != null) {
                    // read message.user
                    MessageUser = message.user;
                }
                updateRegistration(2, MessageUser);
                // A null user leaves both strings null, so the image load gets a null url and the
                // name is cleared.
                if (MessageUser != null) {
                    if ((dirtyFlags & 0xa0cL) != 0) {
                        // read message.user.avatarUrl
                        MessageUserAvatarUrl = MessageUser.avatarUrl;
                    }
                    if ((dirtyFlags & 0xc0cL) != 0) {
                        // read message.user.displayName
                        MessageUserDisplayName = MessageUser.displayName;
                    }
                }
            }
        }

        // 0x830 is full refresh, view model or opVisible; a message-only pass skips all of this.
        if ((dirtyFlags & 0x830L) != 0) {

            // Commands are re-read only when the view model itself changes, so toggling opVisible
            // does not rebind the click handlers.
            if ((dirtyFlags & 0x820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpCommand
                    ViewModelHelpCommand = viewModel.helpCommand;
                    // read viewModel.ignoreCommand
                    ViewModelIgnoreCommand = viewModel.ignoreCommand;
                    // read viewModel.benifitChangeCommand
                    ViewModelBenifitChangeCommand = viewModel.benifitChangeCommand;
                    // read viewModel.agreeCommand
                    ViewModelAgreeCommand = viewModel.agreeCommand;
                }
            }

            ObservableBoolean ViewModelOpVisible = null;
            if (viewModel != null) {
                // read viewModel.opVisible
                ViewModelOpVisible = viewModel.opVisible;
            }
            // Slot 4 makes later opVisible.set calls reach onChangeViewModelOpVisible.
            updateRegistration(4, ViewModelOpVisible);

            // A null view model or opVisible leaves false: operation views are hidden, the pay
            // type text is shown and both radios are disabled.
            if (ViewModelOpVisible != null) {
                // read viewModel.opVisible.get()
                viewModelOpVisibleGet = ViewModelOpVisible.get();
            }
            if (viewModelOpVisibleGet) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }


            // read viewModel.opVisible.get() ? View.VISIBLE : View.GONE
            visibilityOfViewModelOpVisibleGet = viewModelOpVisibleGet ? View.VISIBLE : View.GONE;
            // read !viewModel.opVisible.get()
            boolean notViewModelOpVisibleGet = !viewModelOpVisibleGet;
            if (notViewModelOpVisibleGet) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }


            // read !viewModel.opVisible.get() ? View.VISIBLE : View.GONE
            visibilityOfNotViewModelOpVisibleGet = notViewModelOpVisibleGet ? View.VISIBLE : View.GONE;
        }
        // A null command from a null view model is passed through to the binding helpers as is.
        if ((dirtyFlags & 0x820L) != 0) {
            ViewBindings.clickNoSkipCommand(this.mboundView12, ViewModelIgnoreCommand);
            ViewBindings.clickNoSkipCommand(this.mboundView13, ViewModelAgreeCommand);
            ViewBindings.clickCommand(this.mboundView6, ViewModelHelpCommand);
            RadioGroupBindings.onCheckedChangeCommand(this.mboundView7, ViewModelBenifitChangeCommand);
        }
        // Runs with the visibility block because both depend on the same opVisible value and the
        // same 0x830 mask.
        if ((dirtyFlags & 0x830L) != 0) {
            this.benifitAnchor.setEnabled(viewModelOpVisibleGet);
            this.benifitOrg.setEnabled(viewModelOpVisibleGet);
            this.mboundView10.setVisibility(visibilityOfViewModelOpVisibleGet);
            this.mboundView11.setVisibility(visibilityOfViewModelOpVisibleGet);
            this.mboundView5.setVisibility(visibilityOfNotViewModelOpVisibleGet);
            this.mboundView7.setVisibility(visibilityOfViewModelOpVisibleGet);
        }
        if ((dirtyFlags & 0xa0cL) != 0) {
            // Passes the avatar url, 0 and the transformation returned by
            // TransformationManagers.cicle() to ImageViewBindings.loadImage.
            ImageViewBindings.loadImage(this.mboundView1, MessageUserAvatarUrl, 0, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xc0cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, MessageUserDisplayName);
        }
        // The introduction text is rewritten when the identificate, its introduce field or the
        // message changes, or on a full refresh.
        if ((dirtyFlags & 0x849L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, introduceText);
        }
        if ((dirtyFlags & 0x88aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, MessageExtInfoInviteMsg);
        }
        // The label and the checked button share mask 0x90a, so they always change together from
        // the same payType comparison.
        if ((dirtyFlags & 0x90aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, payTypeText);
            RadioGroupBindingAdapter.setCheckedButton(this.mboundView7, checkedBenifitId);
        }
    }

}

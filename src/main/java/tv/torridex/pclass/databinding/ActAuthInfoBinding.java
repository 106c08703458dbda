/*
 * Binds an authentication-info screen to an AuthInfoViewModel: it shows the user's real name and
 * avatar, the identity tags, the ID type, the ID card text, the ID photo status and the
 * credentials status, and it wires a back command and a credentials-click command. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and recomputes only the view groups whose masks overlap them.
 * The included title layout is a child binding, so invalidation, pending checks, lifecycle owner
 * and execution are all forwarded to it.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.info.AuthInfoViewModel;
import tv.torridex.pclass.ui.widget.function.SettingItemView;

/**
 * Bits 0x1 (view model), 0x2 (identity field), 0x4 (user info field) and 0x8 (ID card field) each
 * mark one observed source as changed, and 0x10 marks a full invalidation. The higher bits are set
 * only locally during a pass.
 */
public class ActAuthInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Real-name text view, taken from binding slot 1 of the inflated layout.
     */
    @NonNull
    public final TextView mainText;
    // untargeted
    @Nullable
    private final ItemTitleBinding mboundView0;
    /**
     * Root layout (slot 0), which hosts the included title layout mapped to slot 8.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Avatar image; it is cleared or reloaded whenever the user info bits are dirty.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Row showing the joined identity tags.
     */
    @NonNull
    private final SettingItemView mboundView3;
    /**
     * Row showing the ID type label.
     */
    @NonNull
    private final SettingItemView mboundView4;
    /**
     * Row showing the ID card field's string as given.
     */
    @NonNull
    private final SettingItemView mboundView5;
    /**
     * Row showing the ID photo status label.
     */
    @NonNull
    private final SettingItemView mboundView6;
    /**
     * Credentials row; its click command and right arrow both depend on the view model and
     * identity data.
     */
    @NonNull
    private final SettingItemView mboundView7;
    /**
     * Starts at all bits set, and invalidateAll in the constructor replaces it with 0x10 anyway.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AuthInfoViewModel mVm;

    static {
        // Nine view slots in total, the included layout being the last one.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Includes item_title inside root slot 0, binding it into slot 8.
        sIncludes.setIncludes(0, new String[] {"item_title"}, new int[] {8}, new int[] {R.layout.item_title});
        sViewsWithIds = null;
    }

    public ActAuthInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 4 is the number of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mainText = (TextView) bindings[1];
        this.mainText.setTag(null);
        this.mboundView0 = (ItemTitleBinding) bindings[8];
        // Registering the included binding as contained lets the base class drive its lifecycle
        // with this one.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SettingItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SettingItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SettingItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SettingItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SettingItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is inside every group mask (0x11, 0x13, 0x15,
            // 0x19), so the next pass recomputes every view and also sets the title, which is
            // written only under this bit.
            this.mDirtyFlags = 16L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any local bit is set or the included title binding still has
            // its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 218 is accepted, and it is routed to setVm; any other id leaves state
        // alone and returns false, so callers can tell it was not consumed.
        if (218 == variableId) {
            this.setVm((AuthInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable final AuthInfoViewModel Vm) {
        // Observes the new view model in slot 0 before storing it, so its own change notifications
        // mark bit 0x1.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every group mask except the title's, so a new view model refreshes all
            // data-driven views on the next pass.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public AuthInfoViewModel getVm() {
        return this.mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding uses the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 is the view model, 1 is
        // the identity field, 2 is the user info field and 3 is the ID card field. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeVm((AuthInfoViewModel) observable, fieldId);
            }
            case 1: {
                return this.onChangeVmIdentityField((ObservableField<Identificate>) observable, fieldId);
            }
            case 2: {
                return this.onChangeVmUserInfoField((ObservableField<UserInfo>) observable, fieldId);
            }
            case 3: {
                return this.onChangeVmIdcardField((ObservableField<String>) observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeVm(final AuthInfoViewModel Vm, final int fieldId) {
        // Only a whole-object change (field id 0) dirties bit 0x1; other property ids return false
        // and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmIdentityField(final ObservableField<Identificate> VmIdentityField, final int fieldId) {
        // A new identity value sets 0x2, which re-runs only the 0x13 group.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmUserInfoField(final ObservableField<UserInfo> VmUserInfoField, final int fieldId) {
        // A new user info value sets 0x4, which re-runs the name and avatar group (0x15).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmIdcardField(final ObservableField<String> VmIdcardField, final int fieldId) {
        // A new ID card string sets 0x8, which re-runs only the ID card row group (0x19).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshotting and clearing under the lock means any change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final AuthInfoViewModel vm = this.mVm;
        String vmUserInfoFieldRealName = null;
        boolean vmIdentityFieldHasCredentials = false;
        boolean vmIdentityFieldHasTags = false;
        String vmIdentityFieldCredentialsText = null;
        String vmIdentityFieldIDPhotosText = null;
        String vmIdentityFieldIDTypeText = null;
        String vmIdentityFieldIdentificateTagsJoin = null;
        String vmIdentityFieldTagsText = null;
        List<String> vmIdentityFieldIdentificateTags = null;
        UserInfo vmUserInfoFieldGet = null;
        Identificate vmIdentityFieldGet = null;
        String vmIdcardFieldGet = null;
        ReplyCommand vmShowCredentialsCommand = null;
        ReplyCommand vmBackCommand = null;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The mask 0x13 covers the view model, the identity field and full invalidation.
            // Example: setVm leaves 0x1, and 0x1 & 0x13 = 0x1, so this group is recomputed.
            if ((dirtyFlags & 0x13L) != 0x0L) {
                ObservableField<Identificate> VmIdentityField = null;
                if (vm != null) {
                    VmIdentityField = vm.identityField;
                }
                // Re-registers slot 1 on the current field object, so replacing the view model
                // moves observation to its field.
                this.updateRegistration(1, VmIdentityField);
                if (VmIdentityField != null) {
                    vmIdentityFieldGet = VmIdentityField.get();
                }
                String vmIdentityFieldIdentificateIDType = null;
                List<String> vmIdentityFieldIdentificateIDPhotos = null;
                List<String> vmIdentityFieldIdentificateCredentials = null;
                boolean vmIdentityFieldHasIDPhotos = false;
                if (vmIdentityFieldGet != null) {
                    vmIdentityFieldIdentificateIDType = vmIdentityFieldGet.getIDType();
                    vmIdentityFieldIdentificateIDPhotos = vmIdentityFieldGet.getIDPhotos();
                    vmIdentityFieldIdentificateTags = vmIdentityFieldGet.getTags();
                    vmIdentityFieldIdentificateCredentials = vmIdentityFieldGet.getCredentials();
                }
                boolean vmIdentityFieldIsSecondGeneration = "2ndId".equals(vmIdentityFieldIdentificateIDType);
                // Presence means the list is non-null, so an empty photos, tags or credentials
                // list still counts as present.
                if (vmIdentityFieldIdentificateIDPhotos != null) {
                    vmIdentityFieldHasIDPhotos = true;
                }
                if (vmIdentityFieldIdentificateTags != null) {
                    vmIdentityFieldHasTags = true;
                }
                if (vmIdentityFieldIdentificateCredentials != null) {
                    vmIdentityFieldHasCredentials = true;
                }
                if ((dirtyFlags & 0x13L) != 0x0L) {
                    if (vmIdentityFieldIsSecondGeneration) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x13L) != 0x0L) {
                    if (vmIdentityFieldHasIDPhotos) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x13L) != 0x0L) {
                    if (vmIdentityFieldHasTags) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: a null photos list gives the second label, and any non-null list gives
                // the first.
                vmIdentityFieldIDPhotosText = (vmIdentityFieldHasIDPhotos ? "已完善" : "未完善");
                vmIdentityFieldCredentialsText = (vmIdentityFieldHasCredentials ? "" : "无");
                vmIdentityFieldIDTypeText = (vmIdentityFieldIsSecondGeneration ? "二代身份证" : "一代身份证");
                if ((dirtyFlags & 0x13L) != 0x0L) {
                    if (vmIdentityFieldHasCredentials) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // The user info group runs for the view model, the user info field or full
            // invalidation (mask 0x15).
            if ((dirtyFlags & 0x15L) != 0x0L) {
                ObservableField<UserInfo> VmUserInfoField = null;
                if (vm != null) {
                    VmUserInfoField = vm.userInfoField;
                }
                this.updateRegistration(2, VmUserInfoField);
                if (VmUserInfoField != null) {
                    vmUserInfoFieldGet = VmUserInfoField.get();
                }
            }
            // The ID card group (mask 0x19) reads the string without changing it.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                ObservableField<String> VmIdcardField = null;
                if (vm != null) {
                    VmIdcardField = vm.idcardField;
                }
                this.updateRegistration(3, VmIdcardField);
                if (VmIdcardField != null) {
                    vmIdcardFieldGet = VmIdcardField.get();
                }
            }
            // Commands are read only from a non-null view model; otherwise null commands are
            // passed to the title and the credentials row.
            if ((dirtyFlags & 0x11L) != 0x0L && vm != null) {
                vmShowCredentialsCommand = vm.showCredentialsCommand;
                vmBackCommand = vm.backCommand;
            }
        }
        // 0x100 is only set when the tags list is present
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // Joins with a full-width comma, for example ["a", "b"] becomes "a，b".
            vmIdentityFieldIdentificateTagsJoin = TextUtils.join("，", (Iterable) vmIdentityFieldIdentificateTags);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            // A null tags list shows an empty string.
            vmIdentityFieldTagsText = (vmIdentityFieldHasTags ? vmIdentityFieldIdentificateTagsJoin : "");
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            vmUserInfoFieldRealName = (vmUserInfoFieldGet != null) ? vmUserInfoFieldGet.getRealName() : null;
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            // A null user info passes a null name to the text view.
            TextViewBindingAdapter.setText(this.mainText, (CharSequence) vmUserInfoFieldRealName);
            boolean boxingBoolean5 = vmUserInfoFieldGet != null;
            String url2 = (boxingBoolean5 ? vmUserInfoFieldGet.getAvatarUrl() : null);
            // Loads the avatar with a circle transformation; the URL is null when there is no user
            // info.
            ImageViewBindings.loadImage(this.mboundView2, url2, 0, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x11L) != 0x0L) {
            this.mboundView0.setBackCommand(vmBackCommand);
            ViewBindings.clickCommand(this.mboundView7, vmShowCredentialsCommand);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // A constant title, written only when the full-invalidation bit is in this pass.
            this.mboundView0.setTitle("认证信息");
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            SettingItemView.initializeItemSecondText(this.mboundView3, vmIdentityFieldTagsText);
            SettingItemView.initializeItemSecondText(this.mboundView4, vmIdentityFieldIDTypeText);
            SettingItemView.initializeItemSecondText(this.mboundView6, vmIdentityFieldIDPhotosText);
            // The arrow state is set before the second text, both from the same credentials check.
            SettingItemView.initializeIconRightNextEnabled(this.mboundView7, vmIdentityFieldHasCredentials);
            SettingItemView.initializeItemSecondText(this.mboundView7, vmIdentityFieldCredentialsText);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            SettingItemView.initializeItemSecondText(this.mboundView5, vmIdcardFieldGet);
        }
        // Runs the title binding after its back command and title were set above, so it binds them
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActAuthInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component, as does every overload that omits one.
        return ActAuthInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAuthInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActAuthInfoBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_auth_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAuthInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActAuthInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAuthInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_auth_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActAuthInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAuthInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root view must carry the layout's tag, or binding would map a layout with different
        // slots; a mismatch throws a RuntimeException naming the tag found.
        if (!"layout/act_auth_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAuthInfoBinding(bindingComponent, view);
    }
}

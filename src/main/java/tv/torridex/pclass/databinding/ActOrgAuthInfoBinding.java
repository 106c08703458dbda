/*
 * Binds an OrgAuthInfoViewModel and an OrganizationDetail to an authentication-info page made of a
 * title include, a name text with an optional badge, an avatar and four SettingItemView rows. The
 * view model supplies the back command and an observable ID-card string. The detail object
 * supplies the name, avatar, badge and the texts of the other three rows. Setters and change
 * callbacks only set dirty bits and request a rebind, and executeBindings recomputes only the
 * groups whose bits are set. No listener is placed on the detail object, so edits inside it appear
 * only after setOrgInfo is called again or the binding is invalidated.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.info.OrgAuthInfoViewModel;
import tv.torridex.pclass.ui.widget.function.SettingItemView;

public class ActOrgAuthInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final ItemTitleBinding itemTitleBinding;
    @NonNull
    public final TextView mainText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final SettingItemView idTypeItem;
    @NonNull
    private final SettingItemView idcardItem;
    @NonNull
    private final SettingItemView statusItem;
    @NonNull
    private final SettingItemView tagsItem;

    @Nullable
    private OrgAuthInfoViewModel vm;
    /**
     * Bits: 0x1 view model, 0x2 idcardField, 0x4 orgInfo, 0x8 full refresh including the fixed
     * title.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private OrganizationDetail orgInfo;

    static {
        // One include: the title layout inside slot 0, mapped to binding index 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"item_title"}, new int[]{7}, new int[]{R.layout.item_title});
        viewsWithIds = null;
    }

    public ActOrgAuthInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for its idcardField.
        super(bindingComponent, root, 2);
        // Slots: 0 root layout, 1 name text, 2 avatar, 3 tags row, 4 id-type row, 5 ID-card row, 6
        // status row, 7 title include.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.mainText = ((TextView)bindings[1]);
        this.mainText.setTag(null);
        this.itemTitleBinding = ((ItemTitleBinding)bindings[7]);
        setContainedBinding(this.itemTitleBinding);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarView = ((ImageView)bindings[2]);
        this.avatarView.setTag(null);
        this.idTypeItem = ((SettingItemView)bindings[4]);
        this.idTypeItem.setTag(null);
        this.idcardItem = ((SettingItemView)bindings[5]);
        this.idcardItem.setTag(null);
        this.statusItem = ((SettingItemView)bindings[6]);
        this.statusItem.setTag(null);
        this.tagsItem = ((SettingItemView)bindings[3]);
        this.tagsItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask tested in executeBindings (0x9, 0xb, 0xc, 0x8), so the next
            // pass rebinds everything.
            dirtyFlags = 0x8L;
        }
        itemTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Two variable ids are accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (218 == variableId) {
            setVm((OrgAuthInfoViewModel) variable);
        }
        else if (125 == variableId) {
            setOrgInfo((OrganizationDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable OrgAuthInfoViewModel vm) {
        // Slot 0 watches the view model itself. The setter also sets 0x1 directly, so a new model
        // rebinds even if no notification arrives.
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public OrgAuthInfoViewModel getVm() {
        return vm;
    }
    public void setOrgInfo(@Nullable OrganizationDetail orgInfo) {
        // orgInfo gets no updateRegistration, so it is read only when this setter or invalidateAll
        // sets 0x4 or 0x8.
        this.orgInfo = orgInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Nullable
    public OrganizationDetail getOrgInfo() {
        return orgInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its idcardField. Each handler marks its bit only for
        // field id 0; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((OrgAuthInfoViewModel) object, fieldId);
            case 1:
                return onChangeVmIdcardField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(OrgAuthInfoViewModel vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    private boolean onChangeVmIdcardField(ObservableField<String> vmIdcardField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes made during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrgAuthInfoViewModel vm = this.vm;
        OrganizationDetail orgInfo = this.orgInfo;
        ReplyCommand backCommand = null;
        String orgInfoGetLicensePhotos = null;
        ObservableField<String> vmIdcardField = null;
        String orgInfoGetLicenseId = null;
        String orgInfoGetStatus = null;
        String orgInfoTagsToString = null;
        String managerAvatarUrl = null;
        boolean orgInfoGetStatusPass = false;
        OrganizationDetail.ManagerBean orgInfoGetManager = null;
        boolean orgInfoGetLicenseIdSecondGen = false;
        String idTypeText = null;
        boolean orgInfoGetLicensePhotosNull = false;
        String managerDisplayName = null;
        Drawable drawableMainTextDrawableRight = null;
        String vmIdcardFieldGet = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // 0x9 means the back command is read again on a model change or a full refresh; an
            // idcardField change (0x2) alone does not touch it.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vm != null) {
                    // read vm.backCommand
                    backCommand = vm.backCommand;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.idcardField
                    vmIdcardField = vm.idcardField;
                }
                // Registers on the current idcardField, or removes the listener when the model or
                // field is null, so later edits to the string set 0x2.
                updateRegistration(1, vmIdcardField);

                if (vmIdcardField != null) {
                    // read vm.idcardField.get()
                    vmIdcardFieldGet = vmIdcardField.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null orgInfo every value stays null. The photos then count as missing,
                // the status is not a pass, the id type does not match, and the name and avatar
                // are passed on as null.
                if (orgInfo != null) {
                    // read orgInfo.getLicensePhotos()
                    orgInfoGetLicensePhotos = orgInfo.getLicensePhotos();
                    // read orgInfo.getManager()
                    orgInfoGetManager = orgInfo.getManager();
                    // read orgInfo.getStatus()
                    orgInfoGetStatus = orgInfo.getStatus();
                    // read orgInfo.getLicenseId()
                    orgInfoGetLicenseId = orgInfo.getLicenseId();
                    // read orgInfo.tagsToString()
                    orgInfoTagsToString = orgInfo.tagsToString();
                }

                // read orgInfo.getLicensePhotos() == null
                orgInfoGetLicensePhotosNull = (orgInfoGetLicensePhotos) == null;
                // read "pass".equals(orgInfo.getStatus())
                orgInfoGetStatusPass = "pass".equals(orgInfoGetStatus);
                // read "2ndId".equals(orgInfo.getLicenseId())
                orgInfoGetLicenseIdSecondGen = "2ndId".equals(orgInfoGetLicenseId);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (orgInfoGetLicensePhotosNull) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (orgInfoGetStatusPass) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (orgInfoGetLicenseIdSecondGen) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (orgInfoGetManager != null) {
                    // read orgInfo.getManager().getAvatarUrl()
                    managerAvatarUrl = orgInfoGetManager.getAvatarUrl();
                    // read orgInfo.getManager().getDisplayName()
                    managerDisplayName = orgInfoGetManager.getDisplayName();
                }
                // The photos variable is reused to hold one of two fixed labels, chosen by whether
                // the photo value was null; this label, not the status, is what the status row
                // shows.
                orgInfoGetLicensePhotos = orgInfoGetLicensePhotosNull ? "未完善" : "已完善";
                // Example: status "pass" puts the certification icon at the right of the name,
                // while any other status or null passes null and clears an icon set earlier.
                drawableMainTextDrawableRight = orgInfoGetStatusPass ? ViewDataBinding.getDrawableFromResource(this.mainText, R.drawable.icon_certification) : null;
                // Only a license id exactly equal to the string checked above picks the first
                // label; null or any other id picks the second.
                idTypeText = orgInfoGetLicenseIdSecondGen ? "二代身份证" : "一代身份证";
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.mainText, drawableMainTextDrawableRight);
            TextViewBindingAdapter.setText(this.mainText, managerDisplayName);
            // The avatar URL is loaded with 0 as the third argument and the transformation from
            // TransformationManagers.cicle(); a null manager gives a null URL.
            ImageViewBindings.loadImage(this.avatarView, managerAvatarUrl, 0, TransformationManagers.cicle());
            SettingItemView.initializeItemSecondText(this.idTypeItem, idTypeText);
            SettingItemView.initializeItemSecondText(this.statusItem, orgInfoGetLicensePhotos);
            SettingItemView.initializeItemSecondText(this.tagsItem, orgInfoTagsToString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.itemTitleBinding.setBackCommand(backCommand);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title is constant, so it is set only on a full refresh.
            this.itemTitleBinding.setTitle("认证信息");
        }
        // The ID-card row is the only row fed by the view model, so a 0x2 change updates it
        // without recomputing any orgInfo row.
        if ((dirtyFlags & 0xbL) != 0) {
            SettingItemView.initializeItemSecondText(this.idcardItem, vmIdcardFieldGet);
        }
        // The include runs last, so it shows the back command and title set above in this pass.
        executeBindingsOn(itemTitleBinding);
    }

    @NonNull
    public static ActOrgAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrgAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActOrgAuthInfoBinding)DataBindingUtil.inflate(inflater, R.layout.act_org_auth_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActOrgAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrgAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached before bind checks its tag.
        return bind(inflater.inflate(R.layout.act_org_auth_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActOrgAuthInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrgAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view makes this throw a
        // RuntimeException instead of being mapped.
        if (!"layout/act_org_auth_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOrgAuthInfoBinding(bindingComponent, view);
    }
}

/*
 * Binds an OrganizationInfoViewModel and an admin flag onto the act_organization_info view tree.
 * The organization's logo, name, id, tags and license id go into five OrganizationsItemView rows,
 * and the view model's commands go onto the back button, the title action and the last row.
 * Setters and field-change callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 1 is the view model, 2 its orgInfo field, 4 the admin flag and 8 a full refresh.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.organization.OrganizationInfoViewModel;
import tv.torridex.pclass.ui.widget.function.OrganizationsItemView;

public class ActOrganizationInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 8, the full-refresh bit.
     * Every later read or write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView titleFunction;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private OrganizationInfoViewModel mVm;
    @Nullable
    private boolean mIsAdmin;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final OrganizationsItemView mboundView3;
    @NonNull
    private final OrganizationsItemView mboundView4;
    @NonNull
    private final OrganizationsItemView mboundView5;
    @NonNull
    private final OrganizationsItemView mboundView6;
    @NonNull
    private final OrganizationsItemView mboundView7;

    public ActOrganizationInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields: local field 0 is the view model and 1 is its
        // orgInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 9 views from the tree into an array by index; sViewsWithIds places tv_title at
        // index 8, and the rest come from their binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        // Each mapped view's tag is cleared once it is stored; tvTitle, found by id, keeps its
        // tag.
        this.btnBack.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (OrganizationsItemView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (OrganizationsItemView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (OrganizationsItemView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (OrganizationsItemView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (OrganizationsItemView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.titleFunction = (ImageView) bindings[2];
        this.titleFunction.setTag((Object) null);
        this.tvTitle = (TextView) bindings[8];
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before any
        // variable is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 is included in every mask executeBindings tests (11, 9,
            // 12), so every view group is rebound.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any variable id other than 218 (view model) or 78 (admin flag), telling
     * the caller this layout does not use it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (218 == variableId) {
            this.setVm((OrganizationInfoViewModel) variable);
        } else if (78 == variableId) {
            // Unboxing a null Boolean here throws NullPointerException.
            this.setIsAdmin((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable OrganizationInfoViewModel Vm) {
        // Moves the local-field-0 listener from the previous view model to this one, or drops it
        // when Vm is null.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public OrganizationInfoViewModel getVm() {
        return this.mVm;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    public boolean getIsAdmin() {
        return this.mIsAdmin;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((OrganizationInfoViewModel) object, fieldId);
            case 1:
                return this.onChangeVmOrgInfo((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the view model dirty; a change reported under any other property id
     * returns false and causes no rebind.
     */
    private boolean onChangeVm(OrganizationInfoViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeVmOrgInfo(ObservableField<OrganizationDetail> VmOrgInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrganizationInfoViewModel vm = this.mVm;
        boolean isAdmin = this.mIsAdmin;
        String orgMainText = null;
        String orgIcon = null;
        String orgScndText = null;
        ResponseCommand functionCommand = null;
        String tagScndText = null;
        ReplyCommand applyMessageCommand = null;
        ReplyCommand backCommand = null;
        String licenseIdScndText = null;
        // Mask 11 covers the view model, orgInfo and full refresh; any of them re-reads the
        // organization detail.
        if ((dirtyFlags & 11L) != 0L) {
            // Mask 9 leaves out orgInfo, so when only orgInfo changed the commands stay null here
            // and the click bindings below are skipped as well.
            if ((dirtyFlags & 9L) != 0L && vm != null) {
                functionCommand = vm.functionCommand;
                backCommand = vm.backCommand;
                applyMessageCommand = vm.applyMessageCommand;
            }

            ObservableField orgInfo = null;
            if (vm != null) {
                orgInfo = vm.orgInfo;
            }

            // Re-subscribes local field 1 to the current view model's orgInfo, so a replaced view
            // model stops feeding updates from its old field; a null orgInfo unregisters it.
            this.updateRegistration(1, orgInfo);
            OrganizationDetail orgDetail = null;
            if (orgInfo != null) {
                orgDetail = (OrganizationDetail) orgInfo.get();
            }

            // With no detail, the icon and every text stay null and reach the rows as null.
            if (orgDetail != null) {
                orgMainText = orgDetail.getOrgName();
                orgIcon = orgDetail.getLogo();
                orgScndText = orgDetail.getId();
                licenseIdScndText = orgDetail.getLicenseId();
                tagScndText = orgDetail.tagsToString();
            }

            boolean hasOrgId = orgScndText != null;
            if ((dirtyFlags & 11L) != 0L) {
                if (hasOrgId) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Only the id falls back to an empty string; tags and license id stay null when
            // missing.
            if (!hasOrgId) {
                orgScndText = "";
            }
        }

        int orgNameVisibility = 0;
        int orgStatusVisibility = 0;
        if ((dirtyFlags & 12L) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                if (isAdmin) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }

            // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. For an admin the last row shows and
            // the title action becomes invisible but keeps its space; for a non-admin the row is
            // GONE and the action visible. Example: setIsAdmin(false) alone sets bit 4, 4 & 11 is
            // 0, so only this block and the visibility update run.
            orgNameVisibility = isAdmin ? 0 : 8;
            orgStatusVisibility = isAdmin ? 4 : 0;
        }

        if ((dirtyFlags & 9L) != 0L) {
            // A null view model reaches this point with null commands, which are passed on as
            // null.
            ViewBindings.clickCommand(this.btnBack, backCommand);
            ViewBindings.clickCommand(this.mboundView7, applyMessageCommand);
            ViewBindings.clickNoSkipCommand(this.titleFunction, functionCommand);
        }

        if ((dirtyFlags & 11L) != 0L) {
            OrganizationsItemView.initializeItemIconRightUri(this.mboundView3, orgIcon);
            OrganizationsItemView.initializeItemMainText(this.mboundView3, orgMainText);
            OrganizationsItemView.initializeItemSecondText(this.mboundView4, orgScndText);
            OrganizationsItemView.initializeItemSecondText(this.mboundView5, tagScndText);
            OrganizationsItemView.initializeItemSecondText(this.mboundView6, licenseIdScndText);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.mboundView7.setVisibility(orgNameVisibility);
            this.titleFunction.setVisibility(orgStatusVisibility);
        }

    }

    @NonNull
    public static ActOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActOrganizationInfoBinding) DataBindingUtil.inflate(inflater, R.layout.act_organization_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_organization_info, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActOrganizationInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrganizationInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag; any other view, including one with no tag, makes
        // this throw RuntimeException.
        if (!"layout/act_organization_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActOrganizationInfoBinding(component, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title is the only view found by id; it has no binding expression, so it is exposed
        // but executeBindings never updates it.
        sViewsWithIds.put(R.id.tv_title, 8);
    }
}

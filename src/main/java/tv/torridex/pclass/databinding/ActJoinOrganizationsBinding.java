/*
 * Generated data-binding class that connects the act_join_organizations layout to a
 * JoinOrganizationsViewModel and an OrganizationDetail. The setters and observable callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads both objects and pushes
 * only the changed values into the three OrganizationsItemView rows, the text view, the
 * StateButton and the included title binding. Bit 1 marks the view model, 2 its
 * joinOrganizationVisible observable, 4 the info object and 8 a full invalidation, so each block
 * runs when its own bit or bit 8 is set.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.organization.JoinOrganizationsViewModel;
import tv.torridex.pclass.ui.widget.function.OrganizationsItemView;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActJoinOrganizationsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final OrganizationsItemView mboundView1;
    @NonNull
    private final OrganizationsItemView mboundView2;
    @NonNull
    private final OrganizationsItemView mboundView3;
    /**
     * Binding of the included item_title layout; it carries the title text and back command and is
     * refreshed together with this binding.
     */
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final StateButton mboundView5;
    @Nullable
    private JoinOrganizationsViewModel mVm;
    @Nullable
    private OrganizationDetail mInfo;
    /**
     * Starts with every bit set so that a binding created before invalidateAll still reports
     * pending work.
     */
    private long mDirtyFlags = -1;

    public ActJoinOrganizationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: 0 for the view model and 1 for its
        // joinOrganizationVisible field.
        super(bindingComponent, root, 2);
        // Walks the inflated tree into 7 slots: the root at 0, the five bound children at 1 to 5,
        // and the include's binding at 6.
        final Object[] bindings = ActJoinOrganizationsBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemTitleBinding) bindings[6];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Tags are cleared after mapping because the binding tags are only needed to locate views,
        // and the views are now held in fields.
        this.mboundView01.setTag(null);
        this.mboundView1 = (OrganizationsItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OrganizationsItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OrganizationsItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (StateButton) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeVmJoinOrganizationVisible(ObservableBoolean vmJoinOrganizationVisible, int fieldId) {
        // Only a change reported with field id 0 marks bit 2; any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(JoinOrganizationsViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to bit 8 alone, which satisfies every mask in executeBindings (11, 9 and
     * 12), so all values are rewritten on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 8;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts too, because it is only executed from
        // this binding's executeBindings.
        return this.mboundView0.hasPendingBindings();
    }

    /**
     * Local id 0 is the view model registered in setVm, and local id 1 is the observable
     * registered during executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((JoinOrganizationsViewModel) object,
                        fieldId);
            case 1:
                return this.onChangeVmJoinOrganizationVisible((ObservableBoolean) object,
                        fieldId);
        }
        return false;
    }

    public void setVm(@Nullable JoinOrganizationsViewModel Vm) {
        // Registers the new view model in slot 0, replacing any earlier one, so its change
        // notifications reach onChangeVm.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 218 is the same id that setVariable routes to setVm.
        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public JoinOrganizationsViewModel getVm() {
        return this.mVm;
    }

    public void setInfo(@Nullable OrganizationDetail Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // 75 is the same id that setVariable routes to setInfo.
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public OrganizationDetail getInfo() {
        return this.mInfo;
    }

    /**
     * Returns false for any id other than 218 or 75, leaving the call unhandled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (218 == variableId) {
            this.setVm((JoinOrganizationsViewModel) variable);
        } else if (75 == variableId) {
            this.setInfo((OrganizationDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the include so that it observes with the same lifecycle as this binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while values are
        // being applied sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JoinOrganizationsViewModel Vm = this.mVm;
        OrganizationDetail info = this.mInfo;
        int vmJoinOrganizationVisibleMboundView5AndroidVisibleInt = 0;
        ObservableBoolean vmJoinOrganizationVisible = null;
        String infoIntroduce = null;
        String infoLogo = null;
        String infoLicenseId = null;
        String infoTagsToString = null;
        ReplyCommand vmBackCommand = null;
        ReplyCommand vmJoinOrganizationCommand = null;
        String infoOrgName = null;
        String infoLicenseIdMboundView3AndroidStringEmpty = null;


        // Mask 11 covers the view model, its visibility observable and full invalidation. After
        // only setInfo, the flags are 4, and 4 & 11 is 0, so this block is skipped.
        if ((dirtyFlags & 11L) != 0) {


            // The commands are re-read only when the view model itself changed (bit 1) or on full
            // invalidation, not when only the observable fired.
            if ((dirtyFlags & 9L) != 0) {

                if (Vm != null) {
                    // read vm.backCommand
                    vmBackCommand = Vm.backCommand;
                    // read vm.joinOrganizationCommand
                    vmJoinOrganizationCommand = Vm.joinOrganizationCommand;
                }
            }
            if (Vm != null) {
                // read vm.joinOrganizationVisible
                vmJoinOrganizationVisible = Vm.joinOrganizationVisible;
            }
            // Re-registers slot 1 on every pass because a new view model brings a different
            // observable; with a null view model the registration is cleared.
            this.updateRegistration(1, vmJoinOrganizationVisible);


            boolean vmJoinOrganizationVisibleGet = false;
            if (vmJoinOrganizationVisible != null) {
                // read vm.joinOrganizationVisible.get()
                vmJoinOrganizationVisibleGet = vmJoinOrganizationVisible.get();
            }
            // With a null view model or observable the button ends up INVISIBLE, which keeps its
            // layout space rather than collapsing it.
            vmJoinOrganizationVisibleMboundView5AndroidVisibleInt = vmJoinOrganizationVisibleGet
                    ? View.VISIBLE
                    : View.INVISIBLE;
        }
        // Mask 12 covers info changes and full invalidation. With flags 4, this block runs, while
        // the blocks using masks 9 and 11 do not.
        if ((dirtyFlags & 12L) != 0) {


            if (info != null) {
                // read info.introduce
                infoIntroduce = info.getIntroduce();
                // read info.logo
                infoLogo = info.getLogo();
                // read info.licenseId
                infoLicenseId = info.getLicenseId();
                // read info.tagsToString()
                infoTagsToString = info.tagsToString();
                // read info.orgName
                infoOrgName = info.getOrgName();
            }

            // read info.licenseId == null ? "" : info.licenseId
            infoLicenseIdMboundView3AndroidStringEmpty = (infoLicenseId == null) ? "" : String.valueOf(infoLicenseId);
        }

        if ((dirtyFlags & 9L) != 0) {
            this.mboundView0.setBackCommand(vmBackCommand);
        }
        if ((dirtyFlags & 12L) != 0) {
            // The organisation name is written both to the title bar and to the main text of the
            // first row.
            this.mboundView0.setTitle(infoOrgName);
            OrganizationsItemView.initializeItemIconRightUri(this.mboundView1, infoLogo);
            OrganizationsItemView.initializeItemMainText(this.mboundView1, infoOrgName);
            OrganizationsItemView.initializeItemSecondText(this.mboundView2, infoTagsToString);

            OrganizationsItemView.initializeItemSecondText(this.mboundView3,
                    infoLicenseIdMboundView3AndroidStringEmpty);


            TextViewBindingAdapter.setText(this.mboundView4, infoIntroduce);
        }
        if ((dirtyFlags & 9L) != 0) {

            // Binds the join command as the button's click handler through the project's custom
            // clickCommand adapter.
            ViewBindings.clickCommand(this.mboundView5, vmJoinOrganizationCommand);
        }
        if ((dirtyFlags & 11L) != 0) {

            // Applied under the same mask as the computation at 188, so the value is never the
            // default 0 when it is written.
            this.mboundView5.setVisibility(vmJoinOrganizationVisibleMboundView5AndroidVisibleInt);
        }

        // Runs the included title binding after its back command and title have been set above.
        this.executeBindingsOn(this.mboundView0);
    }


    @NonNull
    public static ActJoinOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActJoinOrganizationsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActJoinOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActJoinOrganizationsBinding.bind(inflater.inflate(R.layout.act_join_organizations, null, false), bindingComponent);
    }

    @NonNull
    public static ActJoinOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActJoinOrganizationsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActJoinOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActJoinOrganizationsBinding) DataBindingUtil.<ActJoinOrganizationsBinding>inflate(inflater, R.layout.act_join_organizations, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActJoinOrganizationsBinding bind(@NonNull View view) {
        return ActJoinOrganizationsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActJoinOrganizationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag that data binding writes into this layout; any other
        // view is rejected before a binding is built.
        if (!"layout/act_join_organizations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActJoinOrganizationsBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        ActJoinOrganizationsBinding.sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{6}, new int[]{R.layout.item_title});
        // Null because no extra views with ids are bound outside the seven mapped slots.
        sViewsWithIds = null;
    }
}

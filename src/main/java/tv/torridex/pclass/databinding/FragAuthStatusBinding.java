/*
 * Shows an organization's details, a status-dependent layout and three command buttons by copying
 * values from an AuthStatusViewModel into eleven mapped views. setVm or setVariable stores the
 * model, marks it dirty and requests a rebind. executeBindings later reads the model's observable
 * fields and writes text, images, visibility and click commands. mDirtyFlags is the shared state:
 * bits 0x1, 0x2, 0x4 and 0x8 record which of the four observed slots changed, and 0x10 records a
 * full invalidation. Each group of views is refreshed only when a bit it depends on is set, and
 * observed slots are re-registered on each bind so that replacing orgLog or orgInfo moves the
 * listeners to the new objects.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FragAuthStatusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, every view below is located only through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 is shown only while status is commit or recommit, and mboundView2 and
     * mboundView8 only while status is reject.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.OrganizationsItemView mboundView4;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.OrganizationsItemView mboundView5;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.OrganizationsItemView mboundView6;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.OrganizationsItemView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView9;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel mVm;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public FragAuthStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // The 4 is the number of observer slots, matching cases 0–3 of onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the 11 tagged views into bindings, indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each binding tag is cleared once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (tv.torridex.pclass.ui.widget.function.OrganizationsItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.torridex.pclass.ui.widget.function.OrganizationsItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (tv.torridex.pclass.ui.widget.function.OrganizationsItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (tv.torridex.pclass.ui.widget.function.OrganizationsItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so DataBindingUtil can retrieve it from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before setVm; with a null
        // model the reads fall back to null, false and GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone passes every mask tested in executeBindings
                // (0x11, 0x17, 0x19, 0x1f), so this one flag refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unflushed bit, including a pending full invalidation, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 218 is accepted; any other id leaves the binding unchanged and returns
        // false. An object of the wrong type for 218 fails at the cast.
        if (218 == variableId) {
            setVm((tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel Vm) {
        // Registers the model in observer slot 0 before storing it, so its later changes reach
        // onFieldChange case 0; null drops the previous listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings reread every path that starts at vm, because
            // every mask there includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the model, 1 the orgLog value,
        // 2 the orgLog field and 3 the orgInfo field. Returning true asks the base class for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel) object, fieldId);
            case 1 :
                return onChangeVmOrgLogGet((tv.torridex.pclass.bean.user.OrgDetailInfo.Logs) object, fieldId);
            case 2 :
                return onChangeVmOrgLog((android.databinding.ObservableField<tv.torridex.pclass.bean.user.OrgDetailInfo.Logs>) object, fieldId);
            case 3 :
                return onChangeVmOrgInfo((android.databinding.ObservableField<tv.torridex.pclass.bean.auth.OrganizationDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; any other field id is ignored and schedules
            // no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOrgLogGet(tv.torridex.pclass.bean.user.OrgDetailInfo.Logs VmOrgLogGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 is part of mask 0x17 only, so a change inside the current log entry
                    // refreshes the reason text and nothing else.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOrgLog(android.databinding.ObservableField<tv.torridex.pclass.bean.user.OrgDetailInfo.Logs> VmOrgLog, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 is also only in 0x17, so replacing the entry held by orgLog rereads that
                    // entry and its reason.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOrgInfo(android.databinding.ObservableField<tv.torridex.pclass.bean.auth.OrganizationDetail> VmOrgInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x8 falls only in 0x19, so a new orgInfo value refreshes the visibility and
                    // organization views but not the buttons or the reason.
                    mDirtyFlags |= 0x8L;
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
            // Takes and clears the bits under the lock, so a change that arrives while views are
            // being written sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOrgInfoStatus = null;
        boolean vmOrgInfoStatusEqualsReject = false;
        boolean vmOrgInfoStatusEqualsCommit = false;
        boolean vmOrgInfoStatusCommitOrRecommit = false;
        int vmRecommitViewVISIBLEViewGONE = 0;
        boolean vmRecommitJavaLangStringRecommit = false;
        tv.torridex.pclass.common.command.ReplyCommand vmApplyInfoCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmRecommitOrganizationCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand vmCancelOrganizationCommand = null;
        int vmRejectViewVISIBLEViewGONE = 0;
        java.lang.String vmOrgInfoLicenseId = null;
        java.lang.String vmOrgInfoTagsToString = null;
        java.lang.String vmOrgLogReason = null;
        java.lang.String vmOrgInfoOrgName = null;
        tv.torridex.pclass.ui.fragment.organizations.AuthStatusViewModel vm = mVm;
        tv.torridex.pclass.bean.user.OrgDetailInfo.Logs vmOrgLogGet = null;
        java.lang.String vmOrgInfoLogo = null;
        android.databinding.ObservableField<tv.torridex.pclass.bean.user.OrgDetailInfo.Logs> vmOrgLog = null;
        android.databinding.ObservableField<tv.torridex.pclass.bean.auth.OrganizationDetail> vmOrgInfo = null;
        tv.torridex.pclass.bean.auth.OrganizationDetail vmOrgInfoGet = null;
        java.lang.String javaLangStringFailReason = null;

        // 0x1f is the union of all five bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x11 means the three commands depend only on the model reference, so they are reread
            // when vm changes or on a full invalidation.
            if ((dirtyFlags & 0x11L) != 0) {

                // read vm.cancelOrganizationCommand
                vmCancelOrganizationCommand = ((vm != null) ? vm.cancelOrganizationCommand : null);
                // read vm.recommitOrganizationCommand
                vmRecommitOrganizationCommand = ((vm != null) ? vm.recommitOrganizationCommand : null);
                // read vm.applyInfoCommand
                vmApplyInfoCommand = ((vm != null) ? vm.applyInfoCommand : null);
            }
            if ((dirtyFlags & 0x17L) != 0) {

                    // read vm.orgLog
                    vmOrgLog = ((vm != null) ? vm.orgLog : null);

                    // Re-registering slot 2 with the current orgLog moves the listener to a
                    // replaced field, or drops it when vm is null.
                    updateRegistration(2, vmOrgLog);


                    // read vm.orgLog.get()
                    vmOrgLogGet = ((vmOrgLog != null) ? vmOrgLog.get() : null);

                    // The log entry itself is observed in slot 1, so changes reported inside it
                    // refresh the reason even while orgLog still holds the same object.
                    updateRegistration(1, vmOrgLogGet);

                    // read vm.orgLog.get().reason
                    vmOrgLogReason = ((vmOrgLogGet != null) ? vmOrgLogGet.reason : null);
                    // read 失败原因： + vm.orgLog.get().reason
                    javaLangStringFailReason = "失败原因：" + vmOrgLogReason;
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read vm.orgInfo
                    vmOrgInfo = ((vm != null) ? vm.orgInfo : null);

                    // Slot 3 follows the current orgInfo field in the same way; the
                    // OrganizationDetail it holds is not registered, so changes inside that object
                    // do not reach this binding.
                    updateRegistration(3, vmOrgInfo);


                    // read vm.orgInfo.get()
                    vmOrgInfoGet = ((vmOrgInfo != null) ? vmOrgInfo.get() : null);

                        // read vm.orgInfo.get().status
                        vmOrgInfoStatus = ((vmOrgInfoGet != null) ? vmOrgInfoGet.getStatus() : null);
                        // read vm.orgInfo.get().status.equals(reject)
                        vmOrgInfoStatusEqualsReject = "reject".equals(vmOrgInfoStatus);
                        // read vm.orgInfo.get().status.equals(commit)
                        vmOrgInfoStatusEqualsCommit = "commit".equals(vmOrgInfoStatus);
                    // Bits 0x400 and 0x200 only record, in this pass's local copy, which branch of
                    // the reject test was taken; nothing later tests them.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmOrgInfoStatusEqualsReject) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // 0x100 means status is commit and 0x80 that it is not; only 0x80 is tested
                    // later, to decide whether the recommit comparison is needed.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmOrgInfoStatusEqualsCommit) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read vm.orgInfo.get().status.equals(reject) ? View.VISIBLE : View.GONE
                        vmRejectViewVISIBLEViewGONE = ((vmOrgInfoStatusEqualsReject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.orgInfo.get().licenseId
                        vmOrgInfoLicenseId = ((vmOrgInfoGet != null) ? vmOrgInfoGet.getLicenseId() : null);
                        // read vm.orgInfo.get().tagsToString()
                        vmOrgInfoTagsToString = ((vmOrgInfoGet != null) ? vmOrgInfoGet.tagsToString() : null);
                        // read vm.orgInfo.get().logo
                        vmOrgInfoLogo = ((vmOrgInfoGet != null) ? vmOrgInfoGet.getLogo() : null);
                        // read vm.orgInfo.get().orgName
                        vmOrgInfoOrgName = ((vmOrgInfoGet != null) ? vmOrgInfoGet.getOrgName() : null);
            }
        }

                // Runs only when status is not commit, since commit already makes the combined
                // test true. For example, status recommit gives reject false (0x200) and commit
                // false (0x80), so this reads true.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read vm.orgInfo.get().status.equals(recommit)
                    vmRecommitJavaLangStringRecommit = "recommit".equals(vmOrgInfoStatus);
                }
                // Continuing the example, recommit makes the combined value true and mboundView1
                // VISIBLE. With reject it is false, so mboundView1 is GONE while the reject views
                // show. A null orgInfo, value or status makes every test false and hides all three
                // groups.
                if ((dirtyFlags & 0x19L) != 0) {

                    // read status is commit or recommit
                    vmOrgInfoStatusCommitOrRecommit = ((vmOrgInfoStatusEqualsCommit) ? (true) : (vmRecommitJavaLangStringRecommit));
                    if(vmOrgInfoStatusCommitOrRecommit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // read status is commit or recommit ? View.VISIBLE : View.GONE
                    vmRecommitViewVISIBLEViewGONE = ((vmOrgInfoStatusCommitOrRecommit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        // Every value written here comes from vm.orgInfo. mboundView2 and mboundView8 share the
        // reject visibility, mboundView4 takes both logo and name, and mboundView5 and mboundView6
        // take tags and license id as second text.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(vmRecommitViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmRejectViewVISIBLEViewGONE);
            tv.torridex.pclass.ui.widget.function.OrganizationsItemView.initializeItemIconRightUri(this.mboundView4, vmOrgInfoLogo);
            tv.torridex.pclass.ui.widget.function.OrganizationsItemView.initializeItemMainText(this.mboundView4, vmOrgInfoOrgName);
            tv.torridex.pclass.ui.widget.function.OrganizationsItemView.initializeItemSecondText(this.mboundView5, vmOrgInfoTagsToString);
            tv.torridex.pclass.ui.widget.function.OrganizationsItemView.initializeItemSecondText(this.mboundView6, vmOrgInfoLicenseId);
            this.mboundView8.setVisibility(vmRejectViewVISIBLEViewGONE);
        }
        // With a null vm, each button receives a null command.
        if ((dirtyFlags & 0x11L) != 0) {

            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView10, vmCancelOrganizationCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView7, vmApplyInfoCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView9, vmRecommitOrganizationCommand);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // This is written only when the model or a log slot changed, so orgInfo updates leave
            // the reason text untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFailReason);
        }
    }

    @NonNull
    public static FragAuthStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form lets DataBindingUtil create
        // this class for frag_auth_status.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAuthStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragAuthStatusBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_auth_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragAuthStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAuthStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked before
        // any view is mapped.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_auth_status, null, false), bindingComponent);
    }
    @NonNull
    public static FragAuthStatusBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragAuthStatusBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for frag_auth_status; any other view, or one with no
        // tag, is rejected with RuntimeException.
        if (!"layout/frag_auth_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragAuthStatusBinding(bindingComponent, view);
    }
}

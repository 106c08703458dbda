/*
 * Connects a MicroCourseViewModel to a layout that holds a refresh container, a swipe-menu
 * RecyclerView, an included empty-state view and a StateButton. A new model, or a change in one of
 * its observed fields, sets bits in mDirtyFlags under a lock and requests a rebind.
 * executeBindings takes and clears the bits, reads only the members tied to them and updates the
 * views. pageState decides between the empty view and the list, and the refresh and load-more
 * commands drive the refresh container. The upload-page command becomes the button's click action.
 * Instances come from the static inflate and bind methods.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.fragment.microcourse.MicroCourseViewModel;

public class FragMicroCourseBinding extends ViewDataBinding {
    /**
     * Include table, built once in the static block and read by mapBindings in the constructor.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings collects only the tagged bound views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Included empty-state binding; it receives invalidation, pending checks and the lifecycle
     * owner from this binding, and gets its text and visibility in executeBindings.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView21;
    /**
     * Button whose click is tied to the model's upload-page command in executeBindings.
     */
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView4;
    /**
     * The list and refresh container are public, unlike the other bound views; executeBindings
     * applies adapter, pool, layout manager and commands to them.
     */
    @NonNull
    public final com.tubb.smrv.SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private MicroCourseViewModel mVm;

    static {
        // Six slots in all: the FrameLayout at slot 2 hosts the empty layout, which mapBindings
        // places at slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty"},
            new int[] {5},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty});
        sViewsWithIds = null;
    }

    /**
     * The 5 passed to super reserves observer slots 0 to 4, used for the model, adapterField,
     * poolField, layoutField and pageState.
     */
    public FragMicroCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // Returns the six slots: 0 root, 1 refresh layout, 2 frame, 3 list, 4 button, 5 the
        // included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView4 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (com.tubb.smrv.SwipeMenuRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which every mask in executeBindings
        // contains, so the first pass reads and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects all four groups, so assigning it drops nothing.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or the include has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 218 is the only accepted variable id and goes to setVm; any other id returns false.
        if (218 == variableId) {
            setVm((MicroCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MicroCourseViewModel Vm) {
        // Moves observer slot 0 onto the new model, or removes it for null, before storing it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in all three read masks, so a new model causes every value to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public MicroCourseViewModel getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A true result from a handler makes the base class request a rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MicroCourseViewModel) object, fieldId);
            case 1 :
                return onChangeVmAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeVmPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeVmLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 4 :
                return onChangeVmPageState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MicroCourseViewModel Vm, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdapterField(ObservableField<RecyclerView.Adapter> VmAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPoolField(ObservableField<RecyclerView.RecycledViewPool> VmPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLayoutField(ObservableField<RecyclerView.LayoutManager> VmLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageState(ObservableInt VmPageState, int fieldId) {
        // A new pageState sets 0x10, found only in the 0x31 mask, so only visibility is
        // recomputed.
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
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes a change during this pass set fresh bits and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MicroCourseViewModel vm = mVm;
        ReplyCommand vmRefreshCommand = null;
        ReplyCommand vmLoadmoreCommand = null;
        ReplyCommand vmUploadPageCommand = null;
        ObservableField<RecyclerView.Adapter> vmAdapterField = null;
        ObservableField<RecyclerView.RecycledViewPool> vmPoolField = null;
        ObservableField<RecyclerView.LayoutManager> vmLayoutField = null;
        RecyclerView.Adapter vmAdapter = null;
        RecyclerView.RecycledViewPool vmPool = null;
        RecyclerView.LayoutManager vmLayout = null;
        ObservableInt vmPageState = null;
        int vmPageStateGet = 0;
        boolean vmPageStateEmpty = false;
        boolean vmPageStateOk = false;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Commands are plain fields, so they are read again only for 0x21: a new model or a
            // full invalidation.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (vm != null) {
                        // read vm.loadmoreCommand
                        vmLoadmoreCommand = vm.loadmoreCommand;
                        // read vm.uploadPageCommand
                        vmUploadPageCommand = vm.uploadPageCommand;
                        // read vm.refreshCommand
                        vmRefreshCommand = vm.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (vm != null) {
                        // read vm.adapterField
                        vmAdapterField = vm.adapterField;
                        // read vm.poolField
                        vmPoolField = vm.poolField;
                        // read vm.layoutField
                        vmLayoutField = vm.layoutField;
                    }
                // Pointing slots 1 to 3 at the current fields, or at null, keeps one listener per
                // slot after a model swap.
                updateRegistration(1, vmAdapterField);
                updateRegistration(2, vmPoolField);
                updateRegistration(3, vmLayoutField);

                if (vmAdapterField != null) {
                    // read vm.adapterField.get()
                    vmAdapter = vmAdapterField.get();
                }
                if (vmPoolField != null) {
                    // read vm.poolField.get()
                    vmPool = vmPoolField.get();
                }
                if (vmLayoutField != null) {
                    // read vm.layoutField.get()
                    vmLayout = vmLayoutField.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.pageState
                        vmPageState = vm.pageState;
                    }
                updateRegistration(4, vmPageState);

                // With no model or no pageState the value stays 0, so the empty view shows.
                if (vmPageState != null) {
                    // read vm.pageState.get()
                    vmPageStateGet = vmPageState.get();
                }

                    // 0 = empty, 1 = content
                    vmPageStateEmpty = vmPageStateGet == 0;
                    // Only 0 and 1 are mapped; for any other value, such as 2, the empty view is
                    // hidden and the list gone, so neither shows.
                    vmPageStateOk = vmPageStateGet == 1;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (vmPageStateOk) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read vm.pageState.get() == 1 ? 0 : 8
                    recyclerViewVisibility = ((vmPageStateOk) ? (0) : (8));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full invalidation, since the text is a constant.
            this.mboundView21.setContent("\u4f60\u8fd8\u6682\u65f6\u6ca1\u6709\u5f55\u5236\u5fae\u8bfe\u54e6~");
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The empty view and the list are set together; with values 0 and 1 exactly one of
            // them is visible.
            this.mboundView21.setVisible(vmPageStateEmpty);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Wires the button's click to the upload command and sets up refresh and load-more;
            // with no model every command passed is null.
            ViewBindings.clickCommand(this.mboundView4, vmUploadPageCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, vmRefreshCommand, vmLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // All three list parts are passed together, so a change to any one applies all three
            // again.
            RecyclerViewBindings.initializeModel(this.recyclerView, vmLayout, vmPool, vmAdapter);
        }
        // Runs the include's pending bindings now so the text and visibility set above take effect
        // in this pass.
        executeBindingsOn(mboundView21);
    }

    /**
     * Delegates to DataBindingUtil with the default component.
     */
    @NonNull
    public static FragMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragMicroCourseBinding>inflate(inflater, R.layout.frag_micro_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragMicroCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then checks and binds the new view.
     */
    @NonNull
    public static FragMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_micro_course, null, false), bindingComponent);
    }

    @NonNull
    public static FragMicroCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMicroCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout with a RuntimeException naming the tag it found.
        if (!"layout/frag_micro_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMicroCourseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.adapterField
        flag 2 (0x4L): vm.poolField
        flag 3 (0x8L): vm.layoutField
        flag 4 (0x10L): vm.pageState
        flag 5 (0x20L): all (set by invalidateAll)
        flag 6 (0x40L): vm.pageState.get() == 1 ? 0 : 8 (false)
        flag 7 (0x80L): vm.pageState.get() == 1 ? 0 : 8 (true)
    flag mapping end*/
}

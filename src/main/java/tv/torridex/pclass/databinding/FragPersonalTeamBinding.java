/*
 * Binds the personal team screen's view model to its views: a refresh layout around a list, two
 * buttons, and a frame that holds three included page-state layouts (empty, error, loading).
 * Setting a model, or a change in one of its observables, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values to
 * the views and to the included bindings, which it flushes last. The model is watched under local
 * field id 4 and its layout, adapter, pageState and pool observables under ids 0 to 3, and
 * onFieldChange maps each id back to a dirty bit. Instances come from the static inflate and bind
 * methods, which check the root view's tag first.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;

public class FragPersonalTeamBinding extends android.databinding.ViewDataBinding {

    /**
     * Child bindings for the three included page-state layouts; mapBindings places them in slots
     * 6, 7 and 8 inside the frame at slot 2, and executeBindings shows or hides each one through
     * its own setVisible.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView21;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView22;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView23;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 9 bindings: the constructor reads slots 0 to 5 as this layout's own views and
        // slots 6 to 8 as the included bindings registered below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 2, the FrameLayout, is the parent of all three includes; the name, slot and layout
        // arrays are matched index by index, so reordering one array without the others pairs a
        // binding with the wrong layout.
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {6, 7, 8},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty,
                tv.torridex.pclass.R.layout.pagestate_error,
                tv.torridex.pclass.R.layout.pagestate_loading});
        // No view is looked up by id alone, so every bound view is located through its binding tag
        // or is an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView4;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView5;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel mViewModel;

    public FragPersonalTeamBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of watch slots, matching local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // One walk of the view tree fills all 9 slots described in the static block, including the
        // three include bindings cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[6];
        // Marks the include as owned by this binding; from then on it is driven only from here,
        // through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[8];
        setContainedBinding(this.mboundView23);
        this.mboundView4 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 5 is set, yet every mask in executeBindings contains 0x20, so this single bit
        // forces every value to be recomputed.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The includes keep dirty state of their own, so they are invalidated separately; without
        // this their content would not be refreshed with the rest.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include counts as pending for the whole screen, since
        // executeBindings flushes the includes as well.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is handled; any other id leaves the binding unchanged and returns
        // false so the caller can tell nothing was applied.
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel ViewModel) {
        // Moves the slot 4 watch from the previous model to this one, so a whole-object change on
        // the new model reaches onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 alone is enough to redo commands, list setup and page state, since each of
            // those masks in executeBindings contains it.
            mDirtyFlags |= 0x10L;
        }
        // Announces the same id 216 to listeners on this binding.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 layout, 1 adapter, 2 pageState, 3
        // pool, 4 the model, and the dirty bit is 1 shifted left by the slot; returning true tells
        // the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelPageState((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPoolField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool>) object, fieldId);
            case 4 :
                return onChangeViewModel((tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel) object, fieldId);
        }
        // An unknown slot dirties nothing and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, dirties the bit; any other
        // property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0x34, so a page state change redoes visibility alone and leaves
     * the commands and the list setup untouched.
     */
    private boolean onChangeViewModelPageState(android.databinding.ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a whole-object notification from the model rereads
     * every command and observable it exposes.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel ViewModel, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        tv.torridex.pclass.ui.fragment.team.PersonalTeamViewModel ViewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelCreateTeamCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelLoadmoreCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelJoinTeamCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelRefreshCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> ViewModelAdapterField = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> ViewModelPoolField = null;
        android.support.v7.widget.RecyclerView.LayoutManager ViewModelLayoutFieldGet = null;
        android.support.v7.widget.RecyclerView.Adapter ViewModelAdapterFieldGet = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool ViewModelPoolFieldGet = null;
        android.databinding.ObservableInt ViewModelPageState = null;
        int ViewModelPageStateGet = 0;
        boolean ViewModelPageStateEmpty = false;
        boolean ViewModelPageStateContent = false;
        boolean ViewModelPageStateLoading = false;
        boolean ViewModelPageStateError = false;
        int ViewModelPageStateContentVisibility = 0;

        // 0x3f covers flags 0 to 5; when none is set no value is read and only the includes are
        // flushed at the end.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 is a new model (0x10) or full invalidation (0x20); the commands are plain
            // fields, not observables, so they are reread only then, and a null model leaves all
            // five null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.createTeamCommand
                        ViewModelCreateTeamCommand = ViewModel.createTeamCommand;
                        // read viewModel.loadmoreCommand
                        ViewModelLoadmoreCommand = ViewModel.loadmoreCommand;
                        // read viewModel.errorCommand
                        ViewModelErrorCommand = ViewModel.errorCommand;
                        // read viewModel.joinTeamCommand
                        ViewModelJoinTeamCommand = ViewModel.joinTeamCommand;
                        // read viewModel.refreshCommand
                        ViewModelRefreshCommand = ViewModel.refreshCommand;
                    }
            }
            // 0x3b = 0x20 | 0x10 | 0x8 | 0x2 | 0x1, the model plus its pool, adapter and layout
            // fields, so a change to any one of them recomputes all three list inputs together.
            if ((dirtyFlags & 0x3bL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.layoutField
                        ViewModelLayoutField = ViewModel.layoutField;
                        // read viewModel.adapterField
                        ViewModelAdapterField = ViewModel.adapterField;
                        // read viewModel.poolField
                        ViewModelPoolField = ViewModel.poolField;
                    }
                    // Registering on every pass moves the watches onto the current observables;
                    // with a null model null is passed and the old watches are dropped.
                    updateRegistration(0, ViewModelLayoutField);
                    updateRegistration(1, ViewModelAdapterField);
                    updateRegistration(3, ViewModelPoolField);


                    // A null observable leaves its value null, so initializeModel can receive
                    // nulls.
                    if (ViewModelLayoutField != null) {
                        // read viewModel.layoutField.get()
                        ViewModelLayoutFieldGet = ViewModelLayoutField.get();
                    }


                    if (ViewModelAdapterField != null) {
                        // read viewModel.adapterField.get()
                        ViewModelAdapterFieldGet = ViewModelAdapterField.get();
                    }


                    if (ViewModelPoolField != null) {
                        // read viewModel.poolField.get()
                        ViewModelPoolFieldGet = ViewModelPoolField.get();
                    }
            }
            // 0x34 = 0x20 | 0x10 | 0x4: page state is redone on full invalidation, a new model, or
            // a pageState change.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.pageState
                            ViewModelPageState = ViewModel.pageState;
                        }
                        updateRegistration(2, ViewModelPageState);


                        // With no model or no pageState the value stays 0, so the empty layout is
                        // the one shown.
                        if (ViewModelPageState != null) {
                            // read viewModel.pageState.get()
                            ViewModelPageStateGet = ViewModelPageState.get();
                        }

                        // page states: 0 empty, 1 content, 2 loading, 3 error
                        ViewModelPageStateEmpty = ViewModelPageStateGet == 0;
                        ViewModelPageStateContent = ViewModelPageStateGet == 1;
                        ViewModelPageStateLoading = ViewModelPageStateGet == 2;
                        // Example: pageState 1 makes only Content true, so all three includes get
                        // false and the list becomes VISIBLE; a value outside 0 to 3 makes all
                        // four false, hiding every state layout and leaving the list GONE.
                        ViewModelPageStateError = ViewModelPageStateGet == 3;

                        if((dirtyFlags & 0x34L) != 0) {
                            if(ViewModelPageStateContent) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                        ViewModelPageStateContentVisibility = ((ViewModelPageStateContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on full invalidation, because the text comes from a string resource rather
            // than the model; a new model does not touch it.
            this.mboundView21.setContent(getRoot().getResources().getString(tv.torridex.pclass.R.string.str_pagestate_empty));
        }
        // For values 0 to 3 exactly one of these four views ends up visible.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView21.setVisible(ViewModelPageStateEmpty);
            this.mboundView22.setVisible(ViewModelPageStateError);
            this.mboundView23.setVisible(ViewModelPageStateLoading);
            this.recyclerView.setVisibility(ViewModelPageStateContentVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The buttons and refresh layout are rebound together under 0x30, so they always point
            // at the current model's commands, or receive null when there is no model.
            this.mboundView22.setCommand(ViewModelErrorCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.mboundView4, ViewModelCreateTeamCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.mboundView5, ViewModelJoinTeamCommand);
            // Only refresh and load-more are wired; the two remaining command slots are passed
            // null.
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, ViewModelRefreshCommand, ViewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Layout manager, pool and adapter reach the list in one call, so they are applied as
            // one set.
            tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, ViewModelLayoutFieldGet, ViewModelPoolFieldGet, ViewModelAdapterFieldGet);
        }
        // The includes are flushed last, after their setters above, so those changes land in this
        // same pass; this runs even when none of this binding's bits were dirty.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }

    @NonNull
    public static FragPersonalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // for frag_personal_team.
        return (FragPersonalTeamBinding) DataBindingUtil.inflate(inflater, R.layout.frag_personal_team, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragPersonalTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound through the tag check in bind.
        return bind(inflater.inflate(R.layout.frag_personal_team, null, false), bindingComponent);
    }

    @NonNull
    public static FragPersonalTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPersonalTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker is rejected with a RuntimeException
        // that names the tag found.
        if (!"layout/frag_personal_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPersonalTeamBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.pageState
        flag 3 (0x8L): viewModel.poolField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

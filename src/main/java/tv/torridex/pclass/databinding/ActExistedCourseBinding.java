/*
 * Binds the existed-course activity layout to an ExistedCourseViewModel. The layout holds a title
 * bar include, three page-state includes (empty, error, loading), a refresh layout and a recycler
 * view. The constructor maps the inflated view tree into fields, registers the included bindings
 * as children and marks everything dirty. Setting the view model, or a change in any field it
 * observes (layout manager, adapter, page state, recycled pool), sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits under the lock and pushes
 * only the groups of values whose bits are set, then runs the child bindings.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel;

public class ActExistedCourseBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the eight binding slots passed to mapBindings. Slot 2 (the
        // FrameLayout) holds the empty, error and loading layouts at binding indexes 5, 6 and 7,
        // and slot 0 (the root) holds the title bar at index 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {5, 6, 7},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty, tv.torridex.pclass.R.layout.pagestate_error, tv.torridex.pclass.R.layout.pagestate_loading});
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {4},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        // No view is bound by id alone, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
    /**
     * Binding array positions are 0 root LinearLayout, 1 refresh layout, 2 FrameLayout, 3 recycler
     * view, and 4 to 7 the included bindings, so field suffixes do not match array indexes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView00;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView2;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView3;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView4;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel mViewModel;
    /**
     * Bits are 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField, 0x10 the view
     * model itself, and 0x20 the constant texts and colours. The starting value of -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActExistedCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, 0 to 4, which are the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView00 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from views now held directly in
        // fields.
        this.mboundView00.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView4);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 is enough for a full refresh, because every group mask in
                // executeBindings (0x30, 0x3b, 0x34) includes 0x20. For example, dirtyFlags 0x20
                // ANDed with 0x3b gives 0x20, which is nonzero, so the recycler setup reruns.
                mDirtyFlags = 0x20L;
        }
        // Children keep their own dirty state, so they must be invalidated separately to repush
        // their values.
        mboundView0.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags are read under the lock; the children guard their own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the same id that setViewModel passes to notifyPropertyChanged. For any other id,
        // false tells the caller the variable does not belong to this layout.
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel ViewModel) {
        // Slot 4 listens to the view model itself, so a change it reports reaches
        // onChangeViewModel through onFieldChange.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x10 is part of the 0x30, 0x3b and 0x34 masks, a new view model re-reads the
            // commands, the recycler fields and the page state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        // This only schedules executeBindings and does not run it immediately.
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to each included binding so that they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler below reacts only to
        // fieldId 0, meaning the whole object changed; any other property id returns false and
        // causes no rebind.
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
                return onChangeViewModel((tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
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
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.course.ExistedCourseViewModel ViewModel, int fieldId) {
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
        // Taking a snapshot and zeroing the flags under the lock means that a change arriving
        // mid-bind sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExistedCourseViewModel viewModel = mViewModel;
        ReplyCommand viewModelConfirmCommand = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ReplyCommand viewModelErrorCommand = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelBackCommand = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        boolean emptyVisible = false;
        boolean errorVisible = false;
        boolean loadingVisible = false;
        int recyclerViewVisibility = 0;

        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Commands are re-read only when the view model or the constants are dirty. With a
            // null view model they stay null, and nulls are pushed to the title bar, error view
            // and refresh layout.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelConfirmCommand = viewModel.confirmCommand;
                viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                viewModelErrorCommand = viewModel.errorCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelBackCommand = viewModel.backCommand;
            }

            // 0x3b is layout 0x1, adapter 0x2, pool 0x8, view model 0x10 and constants 0x20,
            // leaving out page state 0x4. All three fields are read together, so a change to any
            // one reinitialises the recycler view with all three current values.
            if ((dirtyFlags & 0x3bL) != 0) {
                ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
                ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
                ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
                if (viewModel != null) {
                    viewModelLayoutField = viewModel.layoutField;
                    viewModelAdapterField = viewModel.adapterField;
                    viewModelPoolField = viewModel.poolField;
                }
                // Re-registering with the current field objects moves the listeners when the view
                // model swaps a field. A null field unregisters its slot and leaves the read value
                // null.
                updateRegistration(0, viewModelLayoutField);
                updateRegistration(1, viewModelAdapterField);
                updateRegistration(3, viewModelPoolField);
                if (viewModelLayoutField != null) {
                    viewModelLayoutFieldGet = viewModelLayoutField.get();
                }
                if (viewModelAdapterField != null) {
                    viewModelAdapterFieldGet = viewModelAdapterField.get();
                }
                if (viewModelPoolField != null) {
                    viewModelPoolFieldGet = viewModelPoolField.get();
                }
            }

            // 0x34 is page state 0x4, view model 0x10 and constants 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelPageState = null;
                if (viewModel != null) {
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(2, viewModelPageState);
                // With no view model or no pageState field, the state stays 0 and the empty view
                // is shown.
                int pageState = 0;
                if (viewModelPageState != null) {
                    pageState = viewModelPageState.get();
                }
                // page states: 0 empty, 1 content, 2 loading, 3 error
                boolean listVisible = pageState == 1;
                emptyVisible = pageState == 0;
                errorVisible = pageState == 3;
                loadingVisible = pageState == 2;
                if (listVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // For example, pageState 1 gives a VISIBLE list with all three state views hidden,
                // and 2 shows only the loading view with the list GONE. A value outside 0 to 3
                // hides everything.
                recyclerViewVisibility = listVisible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                mboundView0.setBackCommand(viewModelBackCommand);
                mboundView0.setFunctionCommand(viewModelConfirmCommand);
                mboundView3.setCommand(viewModelErrorCommand);
                // The refresh and load-more commands go in the second and third arguments, and the
                // last two command slots are left null.
                RefreshLayoutBindings.initRefresh(refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        // Runs only when 0x20 is set, that is after invalidateAll, not when the view model
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

                mboundView0.setFunction(getRoot().getResources().getString(R.string.str_label_confirm));
                mboundView0.setFunctionColor(getColorFromResource(getRoot(), R.color.cl_title));
                mboundView0.setTitle(getRoot().getResources().getString(R.string.str_title_choosecourse));
                mboundView0.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafaff));
                mboundView2.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x34L) != 0) {

                mboundView2.setVisible(emptyVisible);
                mboundView3.setVisible(errorVisible);
                mboundView4.setVisible(loadingVisible);
                recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The arguments are passed in the order layout manager, pool, adapter, which differs from
        // the order in which they were read.
        if ((dirtyFlags & 0x3bL) != 0) {

                RecyclerViewBindings.initializeModel(recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Children run after this binding has set their variables, so the new commands, texts and
        // visibility take effect in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    /**
     * This and the overloads below without a component fall back to DataBindingUtil's default
     * component.
     */
    public static ActExistedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActExistedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActExistedCourseBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_existed_course, root, attachToRoot, bindingComponent);
    }
    public static ActExistedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActExistedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then bound through the tag check
        // in bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_existed_course, null, false), bindingComponent);
    }
    public static ActExistedCourseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActExistedCourseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of act_existed_course carrying that layout's tag; any other
        // view throws.
        if (!"layout/act_existed_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActExistedCourseBinding(bindingComponent, view);
    }
}

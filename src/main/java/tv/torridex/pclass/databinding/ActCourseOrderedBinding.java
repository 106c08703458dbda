/*
 * Connects a screen layout to a CourseOrderedViewModel. The constructor maps the layout's views
 * and five included child bindings into fields, and setViewModel registers the model so that
 * changes to its observables set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits and pushes only the affected values: commands go to the title, bind-phone and error
 * children and the refresh layout; pageState drives the visibility of the empty, error and loading
 * children and the list; pageField drives the refresh layout's visibility and the bind-phone page;
 * the layout manager, pool and adapter go to the RecyclerView. Invalidate, pending-check and
 * lifecycle-owner calls are forwarded to all five children, and each pass ends by running their
 * bindings. Static inflate and bind methods build instances from R.layout.act_course_ordered.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.CourseOrderedViewModel;

public class ActCourseOrderedBinding extends ViewDataBinding {

    /**
     * Tells mapBindings which layouts are included and where: container slot 1 holds the
     * bind-phone item at slot 6, slot 3 holds the empty, error and loading states at 7 to 9, and
     * the root at slot 0 holds the title at slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no id-to-slot table and finds every view through the include table
     * and view tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 10 to match the slot count passed to mapBindings, slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"item_bind_phone"}, new int[]{6},
                new int[]{R.layout.item_bind_phone});
        sIncludes.setIncludes(3, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"},
                new int[]{7, 8, 9},
                new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{5},
                new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout phoneContainer;
    /**
     * The five included child bindings are owned by this binding: each is registered with
     * setContainedBinding and receives every invalidate, lifecycle-owner and execute call made
     * here.
     */
    @Nullable
    private final ItemBindPhoneBinding bindPhoneBinding;
    @NonNull
    private final FrameLayout stateContainer;
    @Nullable
    private final PagestateEmptyBinding emptyBinding;
    @Nullable
    private final PagestateErrorBinding errorBinding;
    @Nullable
    private final PagestateLoadingBinding loadingBinding;
    @Nullable
    private final ItemTitleBinding titleBinding;
    /**
     * Set only through setViewModel. While it is null, executeBindings pushes null commands and
     * zero page values.
     */
    @Nullable
    private CourseOrderedViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * Bit map of pending work: 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField,
     * 0x10 pageField, 0x20 the view model itself, 0x40 full invalidation. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActCourseOrderedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6);
        // Returns a 10-slot array: 0 root, 1 phone container, 2 refresh layout, 3 state container,
        // 4 list, and 5 to 9 the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.titleBinding = (ItemTitleBinding) bindings[5];
        // Registering the child lets the base class treat it as part of this binding tree.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for lookup, now that mapBindings has found it.
        this.rootLayout.setTag(null);
        this.phoneContainer = (FrameLayout) bindings[1];
        this.phoneContainer.setTag(null);
        this.bindPhoneBinding = (ItemBindPhoneBinding) bindings[6];
        setContainedBinding(this.bindPhoneBinding);
        this.stateContainer = (FrameLayout) bindings[3];
        this.stateContainer.setTag(null);
        this.emptyBinding = (PagestateEmptyBinding) bindings[7];
        setContainedBinding(this.emptyBinding);
        this.errorBinding = (PagestateErrorBinding) bindings[8];
        setContainedBinding(this.errorBinding);
        this.loadingBinding = (PagestateLoadingBinding) bindings[9];
        setContainedBinding(this.loadingBinding);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views get their constant texts
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x40 alone is enough because every section mask in
            // executeBindings includes it.
            mDirtyFlags = 64;
        }
        // The children hold their own dirty state, so each must be invalidated separately.
        titleBinding.invalidateAll();
        bindPhoneBinding.invalidateAll();
        emptyBinding.invalidateAll();
        errorBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock; then each child is asked in turn, and the
            // first pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (bindPhoneBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not set.
        if (216 == variableId) {
            setViewModel((CourseOrderedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseOrderedViewModel ViewModel) {
        // Observes the model in slot 5, dropping the registration of any previous model, so that
        // its notifications reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every section mask, so a new model re-reads commands, fields and
            // page values.
            mDirtyFlags |= 0x20;
        }
        // Notifies observers of this binding that id 216 changed, then schedules the rebind.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public CourseOrderedViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so their LiveData-style observation follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        bindPhoneBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 layoutField, 1 adapterField, 2
        // pageState, 3 poolField, 4 pageField, 5 the model. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1:
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2:
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 4:
                return onChangeViewModelPageField((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModel((CourseOrderedViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Only a whole-object change, reported with field id 0, marks the bit. A true result lets
        // the base class schedule a rebind; false leaves the view untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPageField(ObservableInt ViewModelPageField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * A whole-object notification from the model sets 0x20, which makes the next pass re-read
     * every model value.
     */
    private boolean onChangeViewModel(CourseOrderedViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so changes arriving during the pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        ReplyCommand viewModelErrorCommand = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        int viewModelPageStateGet = 0;
        ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        ObservableInt viewModelPageState = null;
        boolean viewModelPageStateGetInt3 = false;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        // Read once so the whole pass uses a single model even if setViewModel runs meanwhile.
        final CourseOrderedViewModel viewModel = mViewModel;
        boolean viewModelPageStateGetInt1 = false;
        int viewModelPageStateGetInt1ViewVISIBLEViewGONE = 0;
        ObservableInt viewModelPageField = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        ReplyCommand viewModelRefreshCommand = null;
        boolean viewModelPageStateGetInt0 = false;
        boolean viewModelPageStateGetInt2 = false;
        int viewModelPageFieldGet = 0;
        boolean viewModelPageFieldGetInt1 = false;
        int viewModelPageFieldGetInt1ViewGONEViewVISIBLE = 0;
        ReplyCommand viewModelBindPhoneCommand = null;
        ReplyCommand viewModelBackCommand = null;

        // 0x7f covers all seven bits; with none set, only the child bindings are executed.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced (0x20) or on full invalidation (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadmoreCommand
                    viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                    // read viewModel.errorCommand
                    viewModelErrorCommand = viewModel.errorCommand;
                    // read viewModel.bindPhoneCommand
                    viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
            }
            // Runs on 0x1, 0x2, 0x8, 0x20 or 0x40. One change re-reads all three fields because
            // initializeModel needs all three at once.
            if ((dirtyFlags & 0x6bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutField
                        viewModelLayoutField = viewModel.layoutField;
                        // read viewModel.adapterField
                        viewModelAdapterField = viewModel.adapterField;
                        // read viewModel.poolField
                        viewModelPoolField = viewModel.poolField;
                    }
                    // Re-registering on every pass keeps listeners on the current model's fields;
                    // a null field drops its slot's registration.
                    updateRegistration(0, viewModelLayoutField);
                    updateRegistration(1, viewModelAdapterField);
                    updateRegistration(3, viewModelPoolField);


                    if (viewModelLayoutField != null) {
                        // read viewModel.layoutField.get()
                        viewModelLayoutFieldGet = viewModelLayoutField.get();
                    }
                    if (viewModelAdapterField != null) {
                        // read viewModel.adapterField.get()
                        viewModelAdapterFieldGet = viewModelAdapterField.get();
                    }
                    if (viewModelPoolField != null) {
                        // read viewModel.poolField.get()
                        viewModelPoolFieldGet = viewModelPoolField.get();
                    }
            }
            // Example: pageState goes from 2 to 1. Bit 0x4 is set, this block reads 1, so the list
            // becomes VISIBLE and the empty, error and loading children are all hidden. Value 0
            // shows empty, 2 loading, 3 error, and any other value hides all four. A null model
            // reads 0.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    updateRegistration(2, viewModelPageState);


                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGet = viewModelPageState.get();
                    }


                    // read viewModel.pageState.get() == 1
                    viewModelPageStateGetInt1 = (viewModelPageStateGet) == (1);
                    // read viewModel.pageState.get() == 0
                    viewModelPageStateGetInt0 = (viewModelPageStateGet) == (0);
                    // read viewModel.pageState.get() == 3
                    viewModelPageStateGetInt3 = (viewModelPageStateGet) == (3);
                    // read viewModel.pageState.get() == 2
                    viewModelPageStateGetInt2 = (viewModelPageStateGet) == (2);
                    // read viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelPageStateGetInt1ViewVISIBLEViewGONE = viewModelPageStateGetInt1 ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPageStateGetInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Runs on 0x10, 0x20 or 0x40. A pageField of 1 hides the refresh layout; any other
            // value, including 0 from a null model, shows it.
            if((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageField
                        viewModelPageField = viewModel.pageField;
                    }
                    updateRegistration(4, viewModelPageField);


                    if (viewModelPageField != null) {
                        // read viewModel.pageField.get()
                        viewModelPageFieldGet = viewModelPageField.get();
                    }


                    // read viewModel.pageField.get() == 1
                    viewModelPageFieldGetInt1 = (viewModelPageFieldGet) == (1);
                if((dirtyFlags & 0x70L) != 0) {
                    if(!viewModelPageFieldGetInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.pageField.get() == 1 ? View.GONE : View.VISIBLE
                viewModelPageFieldGetInt1ViewGONEViewVISIBLE = viewModelPageFieldGetInt1 ? View.GONE : View.VISIBLE;
            }
        }
        // With a null model, these setters receive null commands.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleBinding.setBackCommand(viewModelBackCommand);
            this.bindPhoneBinding.setBindPhoneCommand(viewModelBindPhoneCommand);
            this.errorBinding.setCommand(viewModelErrorCommand);
            // Only refresh and load-more commands are wired; the two trailing command slots get
            // null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        // These texts and the colour do not depend on the model, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleBinding.setTitle(getRoot().getResources().getString(R.string.str_label_livecourse));
            this.titleBinding.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafaff));
            this.emptyBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // The same pageField value goes to the bind-phone child as its page and decides the
        // refresh layout's visibility.
        if ((dirtyFlags & 0x70L) != 0) {

            this.bindPhoneBinding.setPage(viewModelPageFieldGet);
            this.refreshLayout.setVisibility(viewModelPageFieldGetInt1ViewGONEViewVISIBLE);
        }
        // The three states are booleans for the included children, while the list gets a View
        // visibility constant.
        if ((dirtyFlags & 0x64L) != 0) {

            this.emptyBinding.setVisible(viewModelPageStateGetInt0);
            this.errorBinding.setVisible(viewModelPageStateGetInt3);
            this.loadingBinding.setVisible(viewModelPageStateGetInt2);
            this.recyclerView.setVisibility(viewModelPageStateGetInt1ViewVISIBLEViewGONE);
        }
        // Layout manager, pool and adapter are applied together; null values come through when the
        // model or a field is null.
        if ((dirtyFlags & 0x6bL) != 0) {

            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Children run after their setters above, so each shows the values pushed in this pass.
        executeBindingsOn(titleBinding);
        executeBindingsOn(bindPhoneBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(loadingBinding);
    }

	@NonNull
	public static ActCourseOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActCourseOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
	                                              @Nullable DataBindingComponent bindingComponent) {
		// The parent is used for layout parameters and, when attachToRoot is true, receives the
		// inflated view.
		return (ActCourseOrderedBinding) DataBindingUtil.inflate(inflater, R.layout.act_course_ordered, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActCourseOrderedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActCourseOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then binds the detached view.
		return bind(inflater.inflate(R.layout.act_course_ordered, null, false), bindingComponent);
	}

	@NonNull
	public static ActCourseOrderedBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActCourseOrderedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The layout root carries this tag; a view from any other layout is rejected, and the
		// message shows its actual tag.
		if (!"layout/act_course_ordered_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActCourseOrderedBinding(bindingComponent, view);
	}
}

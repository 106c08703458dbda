/*
 * Binds the personal-order screen layout to a PersonalOrderViewModel and keeps the views in step
 * with it. Eight binding slots are mapped once in the constructor: the root, the refresh layout, a
 * frame holding included empty, error and loading page-state layouts, the list, and an included
 * title bar. Setting the view model, or a change in one of its observable fields, sets a bit in
 * the shared dirty-flag mask. The rebind that follows runs executeBindings, which takes those bits
 * and re-applies only the views that depend on them. The page-state integer picks which one of
 * empty, list, loading or error is shown.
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

public class ActPersonalOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: 0 is the root, 1 the refresh layout, 2 the frame, 3 the list, and 4
        // to 7 are the included layouts' bindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The frame in slot 2 hosts the empty, error and loading includes, whose bindings land in
        // slots 5, 6 and 7 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {5, 6, 7},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        // The root in slot 0 hosts the title include, whose binding lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {4},
            new int[] {R.layout.item_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
    /**
     * Root view from slot 0; it is kept only so that its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView21;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView22;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView23;
    /**
     * Slot 3; it is visible only while pageState is 1 and is given its layout manager, pool and
     * adapter from the view model.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Slot 1; it receives the view model's refresh and load-more commands.
     */
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel mViewModel;

    /**
     * Resolves every slot from the inflated view tree, links the included bindings as children,
     * and schedules the first full bind.
     */
    public ActPersonalOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots this binding can watch, ids 0 to 4, which match
        // the cases in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Tags that mapBindings used to find views are cleared so they do not linger on the views
        // after mapping.
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // Records this binding on the root, so that bind or getBinding can later find it from the
        // view.
        setRootTag(root);
        // Sets flag 0x20, so the first executeBindings applies every section, including the fixed
        // title and empty text.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this binding and of all four included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 lies inside every section mask (0x30, 0x3b, 0x34),
                // so it alone forces every section to run. It also replaces the all-ones start
                // value when called from the constructor.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any included binding still has dirty bits, so a
     * caller can tell whether executePendingBindings would change anything.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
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

    /**
     * Accepts only the id 216, the id notifyPropertyChanged also uses for the view model here; any
     * other id returns false so the caller knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed view model, marks flag 0x10 and asks for a rebind; passing null is
     * allowed and clears every bound value on the next pass.
     */
    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel ViewModel) {
        // Watches the new model in slot 4 and drops the watch on the previous one, so property
        // changes on it arrive at onFieldChange case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding learn that its view-model variable changed.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards the owner to each included binding so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from watched slot 0 to 4 to the handler that sets that slot's dirty bit. An
     * unknown slot returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeViewModel((tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only for fieldId 0 and returns true to request a
     * rebind; any other property id returns false and is ignored.
     */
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
    /**
     * Flag 0x10 here is the same bit setViewModel sets, so a change on the model re-reads all its
     * fields.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending view-model values to the views, running only the sections whose dirty bits
     * are set, then flushes the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock and the work is done outside it. A change
        // that arrives during the pass sets fresh bits and another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        android.databinding.ObservableInt viewModelPageState = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> viewModelLayoutField = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
        boolean viewModelPageStateInt0 = false;
        boolean viewModelPageStateInt1 = false;
        boolean viewModelPageStateInt2 = false;
        boolean viewModelPageStateInt3 = false;
        int viewModelPageStateInt1ViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> viewModelAdapterField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        tv.torridex.pclass.ui.activity.account.PersonalOrderViewModel viewModel = mViewModel;
        int viewModelPageStateGet = 0;

        // 0x3f covers bits 0 to 5. For example, if only adapterField changed (0x2), 0x2 & 0x3b is
        // nonzero, so the list fields are re-read, but 0x2 & 0x30 and 0x2 & 0x34 are zero, so the
        // commands and visibility are left as they are.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The four commands are plain fields, not observables, so they are re-read only when
            // the model is replaced (0x10) or on a full bind (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadmoreCommand
                        viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                        // read viewModel.errorCommand
                        viewModelErrorCommand = viewModel.errorCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            // 0x3b is layoutField, adapterField, poolField, the model and a full bind; all three
            // list values are re-read together because they are applied in one call.
            if ((dirtyFlags & 0x3bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutField
                        viewModelLayoutField = viewModel.layoutField;
                        // read viewModel.adapterField
                        viewModelAdapterField = viewModel.adapterField;
                        // read viewModel.poolField
                        viewModelPoolField = viewModel.poolField;
                    }
                    // Re-registers slots 0, 1 and 3 with the current observables. With a null
                    // model these become null, which drops the old watches.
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
            // 0x34 is pageState, the model and a full bind.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    updateRegistration(2, viewModelPageState);


                    // A null model or pageState leaves the value at 0, so the empty layout is
                    // shown and the list is hidden.
                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGet = viewModelPageState.get();
                    }


                    // read viewModel.pageState.get() == 1
                    viewModelPageStateInt1 = viewModelPageStateGet == 1;
                    // read viewModel.pageState.get() == 0
                    viewModelPageStateInt0 = viewModelPageStateGet == 0;
                    // read viewModel.pageState.get() == 3
                    viewModelPageStateInt3 = viewModelPageStateGet == 3;
                    // read viewModel.pageState.get() == 2
                    viewModelPageStateInt2 = viewModelPageStateGet == 2;
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelPageStateInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelPageStateInt1ViewVISIBLEViewGONE = ((viewModelPageStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Passes the back command to the title include and the error command to the error include.
        // The refresh layout gets refresh and load-more, with its two other command slots null;
        // with no model all of these are null.
        if ((dirtyFlags & 0x30L) != 0) {

                this.mboundView0.setBackCommand(viewModelBackCommand);
                this.mboundView22.setCommand(viewModelErrorCommand);
                tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        // Runs only on a full bind: sets the fixed title text, the title background from a color
        // resource and the empty-state message from a string resource.
        if ((dirtyFlags & 0x20L) != 0) {

                this.mboundView0.setTitle("我的订单");
                this.mboundView0.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafaff));
                this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Value 0 shows empty, 1 the list, 2 loading and 3 error, one at a time; for example, 2
        // makes only the loading include visible and sets the list to GONE. Any other value hides
        // all four.
        if ((dirtyFlags & 0x34L) != 0) {

                this.mboundView21.setVisible(viewModelPageStateInt0);
                this.mboundView22.setVisible(viewModelPageStateInt3);
                this.mboundView23.setVisible(viewModelPageStateInt2);
                this.recyclerView.setVisibility(viewModelPageStateInt1ViewVISIBLEViewGONE);
        }
        // The layout manager, pool and adapter are handed over together, and any of them may be
        // null when the model or field is absent.
        if ((dirtyFlags & 0x3bL) != 0) {

                tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Flushes each included binding now, so the values just pushed into it reach its views in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static ActPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under the given parent, optionally attaching it, and returns the binding
     * that DataBindingUtil creates for it.
     */
    @NonNull
    public static ActPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPersonalOrderBinding) DataBindingUtil.inflate(inflater, R.layout.act_personal_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPersonalOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and not attached, then binds the new view tree directly.
     */
    @NonNull
    public static ActPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_personal_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActPersonalOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already-inflated root view; the view must come from this layout.
     */
    @NonNull
    public static ActPersonalOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout; any other view, or one whose tag is
        // gone, is rejected with a RuntimeException before any slots are mapped.
        if (!"layout/act_personal_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPersonalOrderBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.pageState
        flag 3 (0x8L): viewModel.poolField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
    */
}

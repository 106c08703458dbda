/*
 * Binds the act_drafts layout to a DraftsViewModel; the layout holds a title header, a bind-phone
 * include, a pull-to-refresh list and a frame of empty, error and loading page-state includes.
 * Five observable fields of the view model and the view model itself are watched through slots
 * 0–5, and each change ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits, re-reads only the affected fields, and turns pageState and pageField into
 * visibility for the list, the state panels and the refresh layout. It then pushes commands and
 * values into the five included bindings and runs each of them in the same pass. The static
 * inflate and bind factories create instances, and bind accepts only views tagged for this layout.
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

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.drafts.DraftsViewModel;

public class ActDraftsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 root, 1 contentFrame, 2 refreshLayout, 3 pageStateFrame and 4
        // recyclerView. The rest are includes: 5 title, 6 bind-phone, and 7–9 empty, error and
        // loading.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The bind-phone include sits inside contentFrame (slot 1).
        sIncludes.setIncludes(1, 
            new String[]{"item_bind_phone"},
            new int[]{6},
            new int[]{R.layout.item_bind_phone});
        // The three page-state includes sit inside pageStateFrame (slot 3), in the order empty,
        // error, loading.
        sIncludes.setIncludes(3, 
            new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[]{7, 8, 9},
            new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        // The title header sits inside the root (slot 0).
        sIncludes.setIncludes(0, 
            new String[]{"item_title"},
            new int[]{5},
            new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemBindPhoneBinding bindPhoneBinding;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding emptyBinding;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding errorBinding;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding loadingBinding;
    @NonNull
    private final android.widget.FrameLayout pageStateFrame;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding titleBinding;
    // variables
    @Nullable
    private DraftsViewModel mViewModel;

    // bit set of bindings that still need to be re-applied
    private long mDirtyFlags = -1L;

    public ActDraftsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The six observable slots are 0 layoutField, 1 adapterField, 2 pageState, 3 poolField, 4
        // pageField and 5 the view model.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.titleBinding = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[5];
        // Each include is registered as a child binding so that this binding can invalidate it,
        // query it and execute it.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The plain views were found through their binding tags, and those tags are cleared once
        // the references are held.
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.bindPhoneBinding = (tv.torridex.pclass.databinding.ItemBindPhoneBinding) bindings[6];
        setContainedBinding(this.bindPhoneBinding);
        this.pageStateFrame = (android.widget.FrameLayout) bindings[3];
        this.pageStateFrame.setTag(null);
        this.emptyBinding = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[7];
        setContainedBinding(this.emptyBinding);
        this.errorBinding = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[8];
        setContainedBinding(this.errorBinding);
        this.loadingBinding = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[9];
        setContainedBinding(this.loadingBinding);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    /**
     * The bits of mDirtyFlags are 0x1 layoutField, 0x2 adapterField, 0x4 pageState, 0x8 poolField,
     * 0x10 pageField, 0x20 the view model and 0x40 everything. Assigning 0x40 alone is enough
     * because every mask in executeBindings contains it. The 0x40 bit on its own also applies the
     * fixed title, title background and empty-state text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Each include keeps its own flags, so each one is invalidated separately.
        titleBinding.invalidateAll();
        bindPhoneBinding.invalidateAll();
        emptyBinding.invalidateAll();
        errorBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has unapplied bits or if any of the five includes does; the
        // checks stop at the first that does.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the only variable id accepted, and it is routed to setViewModel. Any other id
        // changes nothing and returns false.
        if (216 == variableId) {
            setViewModel((DraftsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DraftsViewModel ViewModel) {
        // Moves the slot-5 listener from the previous view model to this one, or drops it when the
        // argument is null.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x20, so a new view model re-reads
            // every field and re-registers every listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public DraftsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.bindPhoneBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its slot; a true result asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 4 :
                return onChangeViewModelPageField((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((DraftsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Id 0 is the whole-value change that ObservableField.set reports; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        // ObservableInt also reports set with id 0. This bit drives the page-state visibility of
        // the list and the three state panels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageField(ObservableInt ViewModelPageField, int fieldId) {
        // This bit drives the refresh layout's visibility and the page value passed to the
        // bind-phone include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DraftsViewModel ViewModel, int fieldId) {
        // Id 0 means the whole view model changed, so it gets the same bit that setViewModel sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelPageStateGetInt1 = false;
        tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        android.databinding.ObservableInt viewModelPageState = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
        int viewModelPageStateGetInt = 0;
        int viewModelPageGetInt = 0;
        android.databinding.ObservableInt viewModelPageField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBindPhoneCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> viewModelLayoutField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> viewModelAdapterField = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
        tv.torridex.pclass.ui.activity.drafts.DraftsViewModel viewModel = mViewModel;
        boolean viewModelPageStateGetInt0 = false;
        boolean viewModelPageStateGetInt2 = false;
        boolean viewModelPageStateGetInt3 = false;
        int viewModelPageStateGetInt1ViewVISIBLEViewGONE = 0;
        boolean viewModelPageGetIntNot1 = false;
        int viewModelPageGetIntNot1ViewVISIBLEViewGONE = 0;

        // The bits are copied and cleared under the lock so that changes arriving mid-pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x60 covers the view model or a full rebind. The five commands are plain fields, so
            // they are re-read only then.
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
            // 0x6b covers layoutField, adapterField, poolField, the view model or a full rebind.
            // All three fields are read together because a single initializeModel call takes them
            // all. For example, adapterField alone (0x2) also re-reads and re-applies the current
            // layout manager and pool.
            if ((dirtyFlags & 0x6bL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.layoutField
                        viewModelLayoutField = viewModel.layoutField;
                        // read viewModel.adapterField
                        viewModelAdapterField = viewModel.adapterField;
                        // read viewModel.poolField
                        viewModelPoolField = viewModel.poolField;
                    }
                    // Re-registering follows the view model to new field objects; with a null view
                    // model the slots are registered with null.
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
            // 0x64 covers pageState, the view model or a full rebind.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.pageState;
                    }
                    updateRegistration(2, viewModelPageState);


                    // pageState selects a single panel: 0 sets the empty flag, 1 makes the list
                    // VISIBLE, 2 sets the loading flag and 3 sets the error flag. Any other value
                    // leaves all three flags false and the list GONE. With a null view model the
                    // value stays 0, so only the empty flag is true.
                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGetInt = viewModelPageState.get();
                    }


                    // read (ViewModelPageStateGetInt) == (1)
                    viewModelPageStateGetInt1 = (viewModelPageStateGetInt) == (1);
                    // read (ViewModelPageStateGetInt) == (0)
                    viewModelPageStateGetInt0 = (viewModelPageStateGetInt) == (0);
                    // read (ViewModelPageStateGetInt) == (3)
                    viewModelPageStateGetInt3 = (viewModelPageStateGetInt) == (3);
                    // read (ViewModelPageStateGetInt) == (2)
                    viewModelPageStateGetInt2 = (viewModelPageStateGetInt) == (2);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPageStateGetInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModelPageStateGetInt == 1 ? View.VISIBLE : View.GONE
                    viewModelPageStateGetInt1ViewVISIBLEViewGONE = ((viewModelPageStateGetInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 covers pageField, the view model or a full rebind.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageField
                        viewModelPageField = viewModel.pageField;
                    }
                    updateRegistration(4, viewModelPageField);


                    // refreshLayout is VISIBLE for every page value except 1, where it is GONE.
                    // For example, page 0, which is also the value when no view model is set,
                    // keeps it VISIBLE.
                    if (viewModelPageField != null) {
                        // read viewModel.pageField.get()
                        viewModelPageGetInt = viewModelPageField.get();
                    }


                    // read (ViewModelPageGetInt) != (1)
                    viewModelPageGetIntNot1 = (viewModelPageGetInt) != (1);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelPageGetIntNot1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModelPageGetInt != 1 ? View.VISIBLE : View.GONE
                    viewModelPageGetIntNot1ViewVISIBLEViewGONE = ((viewModelPageGetIntNot1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Commands go to the includes and to the refresh layout; initRefresh receives the refresh
        // and load-more commands and null for its last two command arguments.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleBinding.setBackCommand(viewModelBackCommand);
            this.bindPhoneBinding.setBindPhoneCommand(viewModelBindPhoneCommand);
            this.errorBinding.setCommand(viewModelErrorCommand);
            com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout = this.refreshLayout;

            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand) null, (tv.torridex.pclass.common.command.ReplyCommand) null);
        }
        // Only a full rebind sets these resource-based texts and the title color, because they
        // depend on no field. Swapping the view model does not reapply them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleBinding.setTitle(getRoot().getResources().getString(R.string.str_label_drafts));
            this.titleBinding.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafaff));
            this.emptyBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The bind-phone include receives the raw page value, whichever way the refresh
            // layout's visibility goes.
            this.bindPhoneBinding.setPage(viewModelPageGetInt);
            this.refreshLayout.setVisibility(viewModelPageGetIntNot1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The includes take a boolean flag, while the list is driven through View visibility
            // directly.
            this.emptyBinding.setVisible(viewModelPageStateGetInt0);
            this.errorBinding.setVisible(viewModelPageStateGetInt3);
            this.loadingBinding.setVisible(viewModelPageStateGetInt2);
            this.recyclerView.setVisibility(viewModelPageStateGetInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6bL) != 0) {

            // A null layout manager, pool or adapter, for example with no view model, is passed
            // through as null.
            tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // The includes run last so the values just set on them take effect in this same pass.
        executeBindingsOn(titleBinding);
        executeBindingsOn(bindPhoneBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(loadingBinding);
    }
    @NonNull
    public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates act_drafts through DataBindingUtil, which returns this binding for the new
        // view.
        return (ActDraftsBinding)DataBindingUtil.<ActDraftsBinding>inflate(inflater, R.layout.act_drafts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then verifies the root's tag through bind.
        return bind(inflater.inflate(R.layout.act_drafts, null, false), bindingComponent);
    }
    @NonNull
    public static ActDraftsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDraftsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/act_drafts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDraftsBinding(bindingComponent, view);
    }
}

/*
 * Binds the join-team screen's layout to a JoinTeamViewModel: a search box with a search button, a
 * title bar, a pull-to-refresh list, and a frame holding empty, error and loading page states.
 * Changes reach the views through one bit set, mDirtyFlags, with one bit per observed source.
 * Observer callbacks (onFieldChange and its handlers) and setViewModel only set bits and ask for a
 * rebind; executeBindings later takes and clears the bits, reads only the view-model values whose
 * bits are set, and pushes them to the views and the four included bindings. Text typed into the
 * search box flows back the other way through an inverse listener into the view model's keyword
 * field.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.team.JoinTeamViewModel;
import tv.torridex.pclass.ui.widget.edittext.ClearEditText;

public class ActJoinTeamBinding extends ViewDataBinding  {

    /**
     * Include table for ten mapped views, matching the count passed to mapBindings. The root view
     * (index 0) includes item_title as binding index 6, and the frame at index 4 includes the
     * empty, error and loading layouts as indices 7, 8 and 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {6},
            new int[] {R.layout.item_title});
        sIncludes.setIncludes(4, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {7, 8, 9},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        // With no id table, every view this class holds is found through the include table or its
        // mapped index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final ImageView ibSearch;
    @Nullable
    private final ItemTitleBinding itemTitleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout pageStateContainer;
    @Nullable
    private final PagestateEmptyBinding emptyBinding;
    @Nullable
    private final PagestateErrorBinding errorBinding;
    @Nullable
    private final PagestateLoadingBinding loadingBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private JoinTeamViewModel mViewModel;
    // listeners
    private InverseBindingListener etSearchTextAttrChanged = new InverseBindingListener() {
        // Runs when the search box text changes, once executeBindings has attached this listener
        // as the text watcher. If the view model or its keywordField is null, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.keywordField
            String viewModelKeywordFieldGet = TextViewBindingAdapter.getTextString(etSearch);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            JoinTeamViewModel viewModel = mViewModel;
            // viewModel.keywordField != null
            boolean viewModelKeywordFieldJavaLangObjectNull = false;
            // viewModel.keywordField
            ObservableField<String> viewModelKeywordField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeywordField = viewModel.keywordField;
                viewModelKeywordFieldJavaLangObjectNull = (viewModelKeywordField) != (null);
                if (viewModelKeywordFieldJavaLangObjectNull) {

                    // Setting the field makes it notify its observers, so
                    // onChangeViewModelKeywordField marks bit 0x1 and the same text is later
                    // written back to the box.
                    viewModelKeywordField.set(((String) (viewModelKeywordFieldGet)));
                }
            }
        
        }
    };

    // Dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 6 passed to the super constructor is the number of local observer slots; they are ids 0
     * to 5, the cases handled in onFieldChange. Each bindings[] index here matches the include
     * table: 1 and 2 are the search views, 3 the refresh layout, 5 the list.
     */
    public ActJoinTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etSearch = (ClearEditText) bindings[1];
        // Clearing the tag that mapBindings used to locate the view leaves the view's tag free.
        this.etSearch.setTag(null);
        this.ibSearch = (ImageView) bindings[2];
        this.ibSearch.setTag(null);
        this.itemTitleBinding = (ItemTitleBinding) bindings[6];
        // Registering each included binding as contained ties it to this binding, so the included
        // bindings are refreshed together with this one.
        setContainedBinding(this.itemTitleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageStateContainer = (FrameLayout) bindings[4];
        this.pageStateContainer.setTag(null);
        this.emptyBinding = (PagestateEmptyBinding) bindings[7];
        setContainedBinding(this.emptyBinding);
        this.errorBinding = (PagestateErrorBinding) bindings[8];
        setContainedBinding(this.errorBinding);
        this.loadingBinding = (PagestateLoadingBinding) bindings[9];
        setContainedBinding(this.loadingBinding);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        // invalidateAll gives every dirty group its bit, so the first executeBindings fills every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The assignment replaces all bits with 0x40 instead of adding to them. Every mask tested in
     * executeBindings contains 0x40, so the next pass recomputes everything, including the
     * one-time text watcher, title and empty-text setup. The included bindings are invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        itemTitleBinding.invalidateAll();
        emptyBinding.invalidateAll();
        errorBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the four included
     * bindings has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitleBinding.hasPendingBindings()) {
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

    /**
     * Only variable id 216 is accepted, and it is routed to setViewModel. Any other id leaves the
     * binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((JoinTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model itself as observable in slot 5, so its own change notifications
     * mark bit 0x20. The bit is set before the rebind is requested, so executeBindings sees the
     * new model. A null model clears every value that depends on it.
     */
    public void setViewModel(@Nullable JoinTeamViewModel viewModel) {
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public JoinTeamViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot-to-bit map used throughout: 0 keywordField → 0x1, 1 layoutField → 0x2, 2 adapterField →
     * 0x4, 3 pageState → 0x8, 4 poolField → 0x10, 5 the view model → 0x20. The 0x40 bit comes only
     * from invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywordField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 2 :
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 3 :
                return onChangeViewModelPageState((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 5 :
                return onChangeViewModel((JoinTeamViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which is the id a whole-value change of an observable
     * field reports. Any other fieldId returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelKeywordField(ObservableField<String> viewModelKeywordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> viewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> viewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt viewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds every group in executeBindings, because each group first has to reread its
     * field from the view model.
     */
    private boolean onChangeViewModel(JoinTeamViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Groups and their masks: 0x60 for the commands, 0x61 for the keyword text, 0x76 for the
     * list's layout manager, adapter and pool, and 0x68 for page state. For example, a pageState
     * change alone (0x8) matches only 0x68, so only visibilities are recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one step under the lock. A change flagged while the views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelSearchCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        tv.torridex.pclass.common.command.ResponseCommand<com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent> viewModelActionSearchCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        int pageStateRecyclerViewAndroidVisibilityVISIBLERecyclerViewAndroidVisibilityGONE = 0;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
        boolean pageStateJavaLangIntegerJavaLangInteger3 = false;
        android.databinding.ObservableInt viewModelPageState = null;
        int pageStateJavaLangInteger = 0;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> viewModelAdapterField = null;
        boolean pageStateJavaLangIntegerJavaLangInteger2 = false;
        android.databinding.ObservableField<java.lang.String> viewModelKeywordField = null;
        boolean pageStateJavaLangIntegerJavaLangInteger = false;
        boolean pageStateJavaLangIntegerJavaLangInteger1 = false;
        tv.torridex.pclass.ui.activity.team.JoinTeamViewModel viewModel = mViewModel;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> viewModelLayoutField = null;

        // 0x7f is the union of every bit the callbacks can set, so this reading phase is skipped
        // when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands are plain fields, so they are reread only when the view model is
            // replaced (0x20) or everything is invalidated (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadmoreCommand
                        viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                        // read viewModel.errorCommand
                        viewModelErrorCommand = viewModel.errorCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.actionSearchCommand
                        viewModelActionSearchCommand = viewModel.actionSearchCommand;
                    }
            }


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keywordField
                        viewModelKeywordField = viewModel.keywordField;
                    }
                    // Re-registering slot 0 moves the observer to the current keywordField object.
                    // A null field removes the observer.
                    updateRegistration(0, viewModelKeywordField);


                    if (viewModelKeywordField != null) {
                        // read viewModel.keywordField.get()
                        viewModelKeywordFieldGet = viewModelKeywordField.get();
                    }
            }


            // The layout manager, adapter and pool are read together because initializeModel
            // receives all three in one call, even when only one of them changed.
            if ((dirtyFlags & 0x76L) != 0) {

                    if (viewModel != null) {


                        // read viewModel.layoutField
                        viewModelLayoutField = viewModel.layoutField;
                        // read viewModel.adapterField
                        viewModelAdapterField = viewModel.adapterField;
                        // read viewModel.poolField
                        viewModelPoolField = viewModel.poolField;
                    }
                    updateRegistration(1, viewModelLayoutField);
                    updateRegistration(2, viewModelAdapterField);
                    updateRegistration(4, viewModelPoolField);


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

            // Page-state values: 0 shows empty, 2 shows loading, 3 shows error, and 1 shows the
            // list. Example: pageState 1 makes the list VISIBLE and all three state flags false. A
            // value outside 0 to 3 hides all four.
            if ((dirtyFlags & 0x68L) != 0) {




                        if (viewModel != null) {
                            // read viewModel.pageState
                            viewModelPageState = viewModel.pageState;
                        }
                        updateRegistration(3, viewModelPageState);


                        // With no view model or no pageState field, the value stays 0, so the
                        // empty state shows and the list is GONE.
                        if (viewModelPageState != null) {
                            // read viewModel.pageState.get()
                            pageStateJavaLangInteger = viewModelPageState.get();
                        }


                        // read pageState == 1
                        pageStateJavaLangIntegerJavaLangInteger = (pageStateJavaLangInteger) == (1);
                        // read pageState == 0
                        pageStateJavaLangIntegerJavaLangInteger2 = (pageStateJavaLangInteger) == (0);
                        // read pageState == 3
                        pageStateJavaLangIntegerJavaLangInteger3 = (pageStateJavaLangInteger) == (3);
                        // read pageState == 2
                        pageStateJavaLangIntegerJavaLangInteger1 = (pageStateJavaLangInteger) == (2);
                    if((dirtyFlags & 0x68L) != 0) {
                            if(pageStateJavaLangIntegerJavaLangInteger) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }
                    // read pageState == 1 ? View.VISIBLE : View.GONE
                    pageStateRecyclerViewAndroidVisibilityVISIBLERecyclerViewAndroidVisibilityGONE = ((pageStateJavaLangIntegerJavaLangInteger) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Pushes the stored keyword into the box; this runs when the field or the view model
        // changed, or after invalidateAll.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordFieldGet);
        }
        // All commands are applied together, so a null view model passes null for each of them.
        // The refresh layout gets the refresh and load-more commands, and null for its two other
        // command slots.
        if ((dirtyFlags & 0x60L) != 0) {

            tv.torridex.pclass.common.bindings.EditTextBindings.onEditorActionCommand(this.etSearch, viewModelActionSearchCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.ibSearch, viewModelSearchCommand);
            this.itemTitleBinding.setBackCommand(viewModelBackCommand);
            this.errorBinding.setCommand(viewModelErrorCommand);
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, ((tv.torridex.pclass.common.command.ReplyCommand)null), ((tv.torridex.pclass.common.command.ReplyCommand)null));
        }
        // Setup that does not depend on the view model runs only after invalidateAll. It attaches
        // the inverse text listener and sets the fixed title, the hidden title line and the
        // empty-state text from resources.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTextAttrChanged);
            this.itemTitleBinding.setLineInvisible(true);
            this.itemTitleBinding.setTitle(getRoot().getResources().getString(R.string.str_myteam_label_jointeam));
            this.emptyBinding.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        // Uses the flags computed in the reading phase; when 0x68 is clear they are not applied,
        // so the visibilities stay as they are.
        if ((dirtyFlags & 0x68L) != 0) {

            this.emptyBinding.setVisible(pageStateJavaLangIntegerJavaLangInteger2);
            this.errorBinding.setVisible(pageStateJavaLangIntegerJavaLangInteger3);
            this.loadingBinding.setVisible(pageStateJavaLangIntegerJavaLangInteger1);
            this.recyclerView.setVisibility(pageStateRecyclerViewAndroidVisibilityVISIBLERecyclerViewAndroidVisibilityGONE);
        }
        // Layout manager, pool and adapter are passed in that order, and each may be null if the
        // view model or its field is null.
        if ((dirtyFlags & 0x76L) != 0) {

            tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Runs each included binding's pending work in this same pass, so values set on them
        // above, such as the title or the visibilities, reach their views now.
        executeBindingsOn(itemTitleBinding);
        executeBindingsOn(emptyBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(loadingBinding);
    }
    /**
     * Inflates act_join_team with the default binding component and optionally attaches it to
     * root.
     */
    @NonNull
    public static ActJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActJoinTeamBinding)DataBindingUtil.<ActJoinTeamBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_join_team, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then binds the resulting view through the tag
     * check in bind.
     */
    @NonNull
    public static ActJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_join_team, null, false), bindingComponent);
    }
    @NonNull
    public static ActJoinTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the layout's own tag. A view from any other layout, or with no tag,
     * throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActJoinTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_join_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActJoinTeamBinding(bindingComponent, view);
    }
}

/*
 * Binds the search-result screen to a SearchResultViewModel. The search box is two-way bound to
 * keywordField. The cancel button, the editor action, the refresh layout and the error page are
 * wired to the view model's commands. The recycler view takes its layout manager, adapter and view
 * pool from observable fields. The integer pageState picks which of the three included page-state
 * layouts or the recycler view is shown. Setters and observable callbacks OR bits into
 * mDirtyFlags, and executeBindings takes and clears those bits, then pushes only the affected
 * values to the views and the included bindings.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.EditTextBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.search.SearchResultViewModel;

public class ActSearchResultBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The layout yields nine bound objects; the three includes sit inside the view at index 4
        // and take binding slots 6, 7 and 8, in the order empty, error, loading.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(4, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {6, 7, 8},
            new int[] { R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        // No view is found by id alone; every field comes from the slots that mapBindings fills.
        viewsWithIds = null;
    }
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    @Nullable
    private final PagestateEmptyBinding emptyState;
    @Nullable
    private final PagestateErrorBinding errorState;
    @Nullable
    private final PagestateLoadingBinding loadingState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    private SearchResultViewModel mViewModel;
    // Writes the edited search text back into viewModel.keywordField
    private InverseBindingListener etSearchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text; if no view model is set or its keywordField is null,
            // the edit is dropped and nothing is stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            SearchResultViewModel viewModel = mViewModel;
            ObservableField<String> viewModelKeywordField = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeywordField = viewModel.keywordField;

                if (viewModelKeywordField != null) {
                    viewModelKeywordField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable local fields, ids 0 to 5, which must match the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 6);
        // Slot indices used below: 0 root layout, 1 search box, 2 cancel, 3 refresh layout, 4
        // content frame, 5 recycler view, 6 to 8 the includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.btnCancel = (TextView) bindings[2];
        this.btnCancel.setTag(null);
        this.etSearch = (EditText) bindings[1];
        this.etSearch.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.emptyState = (PagestateEmptyBinding) bindings[6];
        // Registers the include as a child of this binding so it shares this binding's lifecycle
        // owner and rebind scheduling.
        setContainedBinding(this.emptyState);
        this.errorState = (PagestateErrorBinding) bindings[7];
        setContainedBinding(this.errorState);
        this.loadingState = (PagestateLoadingBinding) bindings[8];
        setContainedBinding(this.loadingState);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 6 is in every mask that executeBindings
                // tests, so it already covers any bits pending before.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their own bindings rerun when executeBindingsOn
        // reaches them.
        emptyState.invalidateAll();
        errorState.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or any of the three includes still has work
        // queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the variable id that setViewModel also reports through notifyPropertyChanged; any
        // other id is refused and false is returned.
        if (216 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchResultViewModel viewModel) {
        // Observes the view model itself as local field 5, dropping any earlier registration, so
        // its own change events reach onChangeViewModel.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 falls in every mask of executeBindings, so a new view model (or null)
            // refreshes commands, keyword, recycler and page state together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes must get the same owner, since they are bound separately from this layout.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty and requests a rebind.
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
                return onChangeViewModel((SearchResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeywordField(ObservableField<String> ViewModelKeywordField, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set and
        // ObservableInt.set report; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchResultViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives during binding
            // sets fresh bits and triggers a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = mViewModel;
        boolean emptyVisible = false;
        boolean loadingVisible = false;
        boolean errorVisible = false;
        int recyclerVisibility = 0;
        ReplyCommand errorCommand = null;
        ReplyCommand loadmoreCommand = null;
        ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = null;
        ReplyCommand cancelCommand = null;
        ReplyCommand refreshCommand = null;
        String keyword = null;
        RecyclerView.LayoutManager layoutManager = null;
        RecyclerView.Adapter adapter = null;
        RecyclerView.RecycledViewPool pool = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Commands are only read from a non-null view model; otherwise they stay null and null
            // is handed to every command binding below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                loadmoreCommand = viewModel.loadmoreCommand;
                errorCommand = viewModel.errorCommand;
                cancelCommand = viewModel.cancelCommand;
                refreshCommand = viewModel.refreshCommand;
                actionSearchCommand = viewModel.actionSearchCommand;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> keywordField = null;
                if (viewModel != null) {
                    keywordField = viewModel.keywordField;
                }
                // Switches the observed slot 0 to the current field, or drops it when the field or
                // view model is null.
                updateRegistration(0, keywordField);
                if (keywordField != null) {
                    keyword = keywordField.get();
                }
            }
            // Mask 0x76 covers layout, adapter, pool, view model and invalidate-all; a change to
            // any one of the three fields rereads and reregisters all three.
            if ((dirtyFlags & 0x76L) != 0) {
                ObservableField<RecyclerView.LayoutManager> layoutField = null;
                ObservableField<RecyclerView.Adapter> adapterField = null;
                ObservableField<RecyclerView.RecycledViewPool> poolField = null;
                if (viewModel != null) {
                    layoutField = viewModel.layoutField;
                    adapterField = viewModel.adapterField;
                    poolField = viewModel.poolField;
                }
                updateRegistration(1, layoutField);
                updateRegistration(2, adapterField);
                updateRegistration(4, poolField);
                if (layoutField != null) {
                    layoutManager = layoutField.get();
                }
                if (adapterField != null) {
                    adapter = adapterField.get();
                }
                if (poolField != null) {
                    pool = poolField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt pageState = null;
                if (viewModel != null) {
                    pageState = viewModel.pageState;
                }
                updateRegistration(3, pageState);
                // A missing pageState counts as 0, so with no view model the empty page shows.
                int pageStateValue = 0;
                if (pageState != null) {
                    pageStateValue = pageState.get();
                }
                // Values 0 empty, 1 content, 2 loading, 3 error; for example 2 makes only the
                // loading page visible and sets the recycler view to GONE, and any other value
                // hides all four.
                boolean contentVisible = pageStateValue == 1;
                emptyVisible = pageStateValue == 0;
                errorVisible = pageStateValue == 3;
                loadingVisible = pageStateValue == 2;
                if (contentVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                recyclerVisibility = contentVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Runs on a new view model or the first full pass; the two trailing nulls leave the
        // refresh layout's other two command slots unset.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindings.clickCommand(this.btnCancel, cancelCommand);
            EditTextBindings.onEditorActionCommand(this.etSearch, actionSearchCommand);
            this.errorState.setCommand(errorCommand);
            RefreshLayoutBindings.initRefresh(this.refreshLayout, refreshCommand, loadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The keyword is written back even when the change came from typing.
            TextViewBindingAdapter.setText(this.etSearch, keyword);
        }
        // Only the invalidate-all pass gets here, which the constructor triggers, so the text
        // watcher and the empty-page message are set up once, not on each change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchTextAttrChanged);
            this.emptyState.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.emptyState.setVisible(emptyVisible);
            this.errorState.setVisible(errorVisible);
            this.loadingState.setVisible(loadingVisible);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x76L) != 0) {
            // The layout manager, pool and adapter are applied together, each possibly null,
            // whenever any of them changes.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutManager, pool, adapter);
        }
        // Pushes the values just set on the includes into their views within this same pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(errorState);
        executeBindingsOn(loadingState);
    }

    @NonNull
    public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads below differ only in whether a parent
        // and component are given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.act_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.act_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout, or with no
        // tag, causes a RuntimeException.
        if (!"layout/act_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSearchResultBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordField
        flag 1 (0x2L): viewModel.layoutField
        flag 2 (0x4L): viewModel.adapterField
        flag 3 (0x8L): viewModel.pageState
        flag 4 (0x10L): viewModel.poolField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
            flag mapping end*/
}

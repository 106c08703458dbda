/*
 * Binds the act_doc layout to a DocViewModel; the layout is a root LinearLayout that holds an
 * included item_manifest header and a ProgressWebView. Setting the view model, or a change in any
 * of its three observed fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and re-applies only the views whose
 * inputs changed. The URL goes to WebViewBindings.loadPage, while the title, function visibility
 * and the back and function commands go into the included header binding, which then runs in the
 * same pass. The static inflate and bind factories create instances, and bind accepts only views
 * tagged for this layout.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.common.DocViewModel;

public class ActDocBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots in all. The included item_manifest layout sits inside the view in
        // slot 0 (the root), and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[]{"item_manifest"},
            new int[]{2},
            new int[]{R.layout.item_manifest});
        // No views are collected by plain id, so the slot array holds only the root, the web view
        // and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final tv.torridex.pclass.databinding.ItemManifestBinding titleBinding;
    @NonNull
    public final tv.torridex.pclass.ui.widget.webview.ProgressWebView webView;
    // variables
    @Nullable
    private DocViewModel mViewModel;

    // bit set of bindings that still need to be re-applied
    private long mDirtyFlags = -1L;

    public ActDocBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // urlField, 1 functionVisible, 2 titleField, 3 the view model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBinding = (tv.torridex.pclass.databinding.ItemManifestBinding) bindings[2];
        // Registers the header binding as a child of this one so it can be invalidated, queried
        // and executed from here.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root and the web view were found through their binding tags, and those tags are
        // cleared once the references are held.
        this.rootLayout.setTag(null);
        this.webView = (tv.torridex.pclass.ui.widget.webview.ProgressWebView) bindings[1];
        this.webView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * The bits of mDirtyFlags are 0x1 urlField, 0x2 functionVisible, 0x4 titleField, 0x8 the view
     * model itself and 0x10 everything. Assigning 0x10 alone is enough because every mask tested
     * in executeBindings contains it. The header is invalidated separately because it keeps its
     * own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has unapplied bits, or while the included header still
        // has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the only variable id this layout accepts, and it is routed to setViewModel. Any
        // other id leaves all state untouched and returns false, so the caller can tell the value
        // was not used.
        if (216 == variableId) {
            setViewModel((DocViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DocViewModel ViewModel) {
        // Moves the change listener in slot 3 from the previous view model to this one, or drops
        // it when the argument is null.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set; every field mask in executeBindings contains 0x8, so
            // all fields are re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public DocViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its slot; a true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlField((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFunctionVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((DocViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlField(android.databinding.ObservableField<String> ViewModelUrlField, int fieldId) {
        // ObservableField reports a value change with field id 0. Any other id is not tracked here
        // and returns false without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFunctionVisible(android.databinding.ObservableField<Boolean> ViewModelFunctionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DocViewModel ViewModel, int fieldId) {
        // Id 0 means the whole view model changed, so it gets the same bit that setViewModel sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelUrlFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrlField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelFunctionCommand = null;
        DocViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFunctionVisible = null;
        boolean viewModelFunctionVisibleGet = false;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;

        // The bits are copied and cleared under the lock so that changes arriving during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers urlField, the view model or a full rebind. For example, a urlField.set
            // alone gives dirtyFlags 0x1, so only this block and the loadPage call run and the
            // header is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlField
                        viewModelUrlField = viewModel.urlField;
                    }
                    // Re-registering on each pass moves the listener to a new urlField object when
                    // the view model changes. A null view model registers null here, and the URL
                    // stays null.
                    updateRegistration(0, viewModelUrlField);


                    if (viewModelUrlField != null) {
                        // read viewModel.urlField.get()
                        viewModelUrlFieldGet = viewModelUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.functionVisible
                        viewModelFunctionVisible = viewModel.functionVisible;
                    }
                    updateRegistration(1, viewModelFunctionVisible);


                    // safeUnbox turns a null Boolean into false, so an unset value reaches the
                    // header as false.
                    if (viewModelFunctionVisible != null) {
                        // read viewModel.functionVisible.get()
                        viewModelFunctionVisibleGet = safeUnbox(viewModelFunctionVisible.get());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(2, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.functionCommand
                        viewModelFunctionCommand = viewModel.functionCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleBinding.setBackCommand(viewModelBackCommand);
            this.titleBinding.setFunctionCommand(viewModelFunctionCommand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.titleBinding.setFunctionVisible(viewModelFunctionVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.titleBinding.setTitle(viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model, a null urlField or an unset value all reach loadPage as a null
            // URL, and no extra headers map is passed.
            tv.torridex.pclass.common.bindings.WebViewBindings.loadPage(this.webView, viewModelUrlFieldGet, (java.util.Map<java.lang.String, java.lang.String>) null);
        }
        // Runs the header's own pending bindings now so it updates in the same pass as the web
        // view.
        executeBindingsOn(titleBinding);
    }
    @NonNull
    public static ActDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActDocBinding)DataBindingUtil.<ActDocBinding>inflate(inflater, R.layout.act_doc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then verifies the root's tag through bind.
        return bind(inflater.inflate(R.layout.act_doc, null, false), bindingComponent);
    }
    @NonNull
    public static ActDocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActDocBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag when inflated; any other view throws a
        // RuntimeException rather than being bound as this layout.
        if (!"layout/act_doc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDocBinding(bindingComponent, view);
    }
}

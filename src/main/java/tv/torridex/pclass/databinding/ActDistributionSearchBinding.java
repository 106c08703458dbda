/*
 * Connects a search screen's layout to a DistributionSearchViewModel in both directions: text
 * typed into the search EditText is copied into the view model's keywordField, and changes to that
 * field, or a new view model, are written back to the views. Observable changes only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views the set bits cover. The cancel button and the editor action of the
 * search field are wired to the view model's command objects. The static inflate and bind methods
 * create the binding from the act_distribution_search layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.distribution.DistributionSearchViewModel;

public class ActDistributionSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content view has no binding expression, so it is located by its id and stored at index 3
     * of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 3);
    }

    // views
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private DistributionSearchViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called when the search text changes, through the watcher installed in executeBindings.
        // It copies the current EditText text into viewModel.keywordField.
        @Override
        public void onChange() {
            // Inverse of viewModel.keywordField.get()
            //         is viewModel.keywordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DistributionSearchViewModel viewModel = mViewModel;
            // viewModel.keywordField != null
            boolean viewModelKeywordFieldJavaLangObjectNull = false;
            // viewModel.keywordField
            android.databinding.ObservableField<java.lang.String> viewModelKeywordField = null;

            // If there is no view model yet, or its keywordField is null, the typed text is
            // dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeywordField = viewModel.keywordField;

                viewModelKeywordFieldJavaLangObjectNull = (viewModelKeywordField) != (null);
                if (viewModelKeywordFieldJavaLangObjectNull) {




                    // Setting the field notifies onChangeViewModelKeywordField, which sets bit 0x1
                    // and schedules a rebind that writes the same value back into etSearch.
                    viewModelKeywordField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure For mark which bindings have changed
    private long mDirtyFlags = -1;

    public ActDistributionSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observables are tracked by local id: 0 is viewModel.keywordField and 1 is the view
        // model itself.
        super(bindingComponent, root, 2);
        // Four views are collected. The root and the two tagged views are at indices 0 to 2, and
        // content is at index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[2];
        // The tags were only needed by mapBindings to find the views, so they are cleared once the
        // views are located.
        this.btnCancel.setTag(null);
        this.content = (android.widget.FrameLayout) bindings[3];
        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full refresh. It passes every mask in executeBindings (0x7, 0x6 and
            // 0x4), so the next pass rebinds everything and also installs the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked. There are no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused and reported as not set.
        if (216 == variableId) {
            setViewModel((DistributionSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DistributionSearchViewModel viewModel) {
        // Listens to the new view model under local id 1 and stops listening to the previous one.
        // Passing null only removes the old listener.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 rebinds the commands and the keyword text without reinstalling the text
            // watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public DistributionSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change to the observable that was registered under that local id in
        // setViewModel or executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelKeywordField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((DistributionSearchViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelKeywordField(android.databinding.ObservableField<java.lang.String> ViewModelKeywordField, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set sends. Any other id is
        // ignored and not reported as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DistributionSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelCancelCommand
        ReplyCommand viewModelCancelCommand = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModelKeywordField != null
        boolean viewModelKeywordFieldJavaLangObjectNull = false;
        // viewModel
        DistributionSearchViewModel viewModel = mViewModel;
        // viewModelActionSearchCommand
        ResponseCommand<com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent> viewModelActionSearchCommand = null;
        // viewModel.keywordField.get()
        java.lang.String viewModelKeywordFieldGet = null;
        // viewModelKeywordField
        android.databinding.ObservableField<java.lang.String> viewModelKeywordField = null;

        // For example, after the user types, the flags are 0x1. That passes 0x7, so the text is
        // re-read, but it fails 0x6, so the command listeners are left in place.
        if ((dirtyFlags & 0x7L) != 0) {



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeywordField = viewModel.keywordField;
            }
            // The keyword field is re-registered on every pass, so a replaced keywordField object
            // is observed instead of the old one. A null value only removes the old listener.
            updateRegistration(0, viewModelKeywordField);


            viewModelKeywordFieldJavaLangObjectNull = (viewModelKeywordField) != (null);
            if (viewModelKeywordFieldJavaLangObjectNull) {


                viewModelKeywordFieldGet = viewModelKeywordField.get();
            }

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.actionSearchCommand
                    viewModelActionSearchCommand = viewModel.actionSearchCommand;
                }
            }
        }
        // The commands are rebound only when the view model changes or on a full refresh. With no
        // view model, null commands are passed to the binding helpers.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.clickCommand(this.btnCancel, viewModelCancelCommand);
            tv.torridex.pclass.common.bindings.EditTextBindings.onEditorActionCommand(this.etSearch, viewModelActionSearchCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordFieldGet);
        }
        // Only a full refresh reaches this point, so the watcher that feeds the inverse listener
        // is normally installed once, after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActDistributionSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActDistributionSearchBinding>inflate(inflater, R.layout.act_distribution_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDistributionSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, which performs the
        // tag check.
        return bind(inflater.inflate(R.layout.act_distribution_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActDistributionSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionSearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from. A view from any other layout is
        // rejected with a RuntimeException.
        if (!"layout/act_distribution_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDistributionSearchBinding(bindingComponent, view);
    }
}

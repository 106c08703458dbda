/*
 * Connects a distribution settings layout to a DistributionSettingViewModel, including an
 * item_title layout that is bound through its own ItemTitleBinding. Three observable string fields
 * feed the views: informationField fills a TextView, maxprecent becomes the hint of the percent
 * EditText, and precentField is two-way bound to that EditText's text. Each observable and the
 * view model set their own bit in mDirtyFlags. executeBindings reads only the fields whose bits,
 * or the view model bit 0x8, or the full-refresh bit 0x10, are set. The back, done and toggle
 * commands are passed to the title binding and the toggle button, and the included binding's own
 * bindings run at the end of each pass.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.course.DistributionSettingViewModel;

public class ActDistributionSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views are collected. Layout index 0 includes item_title, whose binding is placed at
        // bindings index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.EditText precent;
    @NonNull
    public final com.zcw.togglebutton.ToggleButton replayToggle;
    // variables
    @Nullable
    private DistributionSettingViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener precentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called on each text change in the percent EditText. It stores the text in
        // viewModel.precentField and ignores it when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.precentField.get()
            //         is viewModel.precentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(precent);
            // localize variables for thread safety
            // viewModel
            DistributionSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.precentField != null
            boolean viewModelPrecentFieldJavaLangObjectNull = false;
            // viewModel.precentField
            android.databinding.ObservableField<java.lang.String> viewModelPrecentField = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrecentField = viewModel.precentField;

                viewModelPrecentFieldJavaLangObjectNull = (viewModelPrecentField) != (null);
                if (viewModelPrecentFieldJavaLangObjectNull) {




                    // This set notifies local id 2, which sets bit 0x4 and schedules a rebind that
                    // writes the text back into precent.
                    viewModelPrecentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure For mark which bindings have changed
    private long mDirtyFlags = -1;

    public ActDistributionSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observables are tracked by local id: 0 informationField, 1 maxprecent, 2
        // precentField and 3 the view model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemTitleBinding) bindings[4];
        // Marks the title binding as part of this binding, so that its updates are run as part of
        // this binding's passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.precent = (android.widget.EditText) bindings[2];
        this.precent.setTag(null);
        this.replayToggle = (com.zcw.togglebutton.ToggleButton) bindings[1];
        this.replayToggle.setTag(null);
        setRootTag(root);
        // This sets bit 0x10, so the first pass fills the title texts, installs the text watcher
        // and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included title binding is invalidated too, so its views are rebound on the next
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, even when this binding's own
        // flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((DistributionSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DistributionSettingViewModel viewModel) {
        // Listens to the new view model under local id 3 and drops the listener on the old one.
        // Passing null only removes the old listener.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is included in the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model
            // re-reads every field and command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public DistributionSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included title binding uses the same lifecycle as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to the observable registered under it. The id order here must match
        // the updateRegistration calls.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelInformationField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelMaxprecent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPrecentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModel((DistributionSettingViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelInformationField(android.databinding.ObservableField<java.lang.String> ViewModelInformationField, int fieldId) {
        // Only field id 0, the whole-object change from ObservableField.set, marks the field as
        // changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMaxprecent(android.databinding.ObservableField<java.lang.String> ViewModelMaxprecent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrecentField(android.databinding.ObservableField<java.lang.String> ViewModelPrecentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DistributionSettingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
            // The flags are taken and cleared under the lock. Changes made during this pass set
            // new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelPrecentFieldGet
        java.lang.String viewModelPrecentFieldGet = null;
        // viewModelToggleCommand
        ResponseCommand<java.lang.Boolean> viewModelToggleCommand = null;
        // viewModelMaxprecentGet
        java.lang.String viewModelMaxprecentGet = null;
        // viewModelInformationField
        android.databinding.ObservableField<java.lang.String> viewModelInformationField = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModelInformationFieldGet
        java.lang.String viewModelInformationFieldGet = null;
        // viewModelMaxprecent
        android.databinding.ObservableField<java.lang.String> viewModelMaxprecent = null;
        // viewModel
        DistributionSettingViewModel viewModel = mViewModel;
        // viewModelDoneCommand
        ReplyCommand viewModelDoneCommand = null;
        // viewModelBackCommand
        ReplyCommand viewModelBackCommand = null;
        // viewModelPrecentField
        android.databinding.ObservableField<java.lang.String> viewModelPrecentField = null;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // The commands are read only for a new view model (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.toggleCommand
                    viewModelToggleCommand = viewModel.toggleCommand;
                    // read viewModel.doneCommand
                    viewModelDoneCommand = viewModel.doneCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
            }
            // 0x19 is the informationField bit 0x1 plus the view model and full-refresh bits. For
            // example, flags of 0x2 alone skip this block and leave the information text
            // unchanged.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.informationField
                        viewModelInformationField = viewModel.informationField;
                    }
                    // Registering on every pass switches the listener to whichever
                    // informationField object the current view model holds. A null value only
                    // removes the old listener.
                    updateRegistration(0, viewModelInformationField);


                    if ((viewModelInformationField) != (null)) {
                        // read viewModel.informationField.get()
                        viewModelInformationFieldGet = viewModelInformationField.get();
                    }
            }
            // 0x1a is the maxprecent bit 0x2 plus 0x8 and 0x10. Only a change to maxprecent, the
            // view model or a full refresh re-reads the hint.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.maxprecent
                        viewModelMaxprecent = viewModel.maxprecent;
                    }
                    updateRegistration(1, viewModelMaxprecent);


                    if ((viewModelMaxprecent) != (null)) {
                        // read viewModel.maxprecent.get()
                        viewModelMaxprecentGet = viewModelMaxprecent.get();
                    }
            }
            // 0x1c is the precentField bit 0x4 plus 0x8 and 0x10. Typing, which sets 0x4, re-reads
            // only this field.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.precentField
                        viewModelPrecentField = viewModel.precentField;
                    }
                    updateRegistration(2, viewModelPrecentField);


                    if ((viewModelPrecentField) != (null)) {
                        // read viewModel.precentField.get()
                        viewModelPrecentFieldGet = viewModelPrecentField.get();
                    }
            }
        }
        // With no view model, null commands are handed to the title binding and the toggle helper.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setBackCommand(viewModelBackCommand);
            this.mboundView0.setFunctionCommand(viewModelDoneCommand);
            tv.torridex.pclass.common.bindings.ToggleButtonBindings.onCheckedChangeCommand(this.replayToggle, viewModelToggleCommand);
        }
        // The title strings, the function color and the text watcher are fixed values, so they are
        // set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setFunction(getRoot().getResources().getString(R.string.str_subtitle_done));
            this.mboundView0.setFunctionColor(getColorFromResource(getRoot(), R.color.cl_030303));
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_title_distribution_setting));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.precent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, precentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInformationFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The maximum percent is shown as the hint and not as text, so it does not change
            // precentField.
            this.precent.setHint(viewModelMaxprecentGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.precent, viewModelPrecentFieldGet);
        }
        // Runs after the title binding's setters above, so its pending values are applied in this
        // same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActDistributionSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActDistributionSettingBinding>inflate(inflater, R.layout.act_distribution_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDistributionSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and goes through bind, so the root tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.act_distribution_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActDistributionSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag does not name this layout is rejected with a RuntimeException
        // before any views are mapped.
        if (!"layout/act_distribution_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDistributionSettingBinding(bindingComponent, view);
    }
}

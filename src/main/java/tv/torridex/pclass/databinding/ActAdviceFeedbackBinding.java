/*
 * Binds the advice-feedback layout (a root LinearLayout, two EditTexts and an included title
 * layout) to an AdviceFeedbackViewModel in both directions. Setting the view model, or a change in
 * its contentField or contactField, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then re-reads only the values whose bits are set, pushes the text into the edits
 * and pushes the commands into the title binding. Typing in either edit runs an inverse listener
 * that writes the text back into the matching ObservableField. Instances come from the static
 * inflate and bind methods, which check the root view's tag before construction.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.feedback.AdviceFeedbackViewModel;

public class ActAdviceFeedbackBinding extends ViewDataBinding  {

    /**
     * There are four mapped slots in total. Slot 3 of the root holds the included item_title
     * layout, so its binding lands at bindings[3] in the constructor. sViewsWithIds is null, so no
     * view is captured by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {3},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding titleBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText contentEdit;
    @NonNull
    private final android.widget.EditText contactEdit;
    // variables
    @Nullable
    private AdviceFeedbackViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in contentEdit, once executeBindings has installed it with
        // setTextWatcher. It copies the current text into viewModel.contentField. With no view
        // model, or a null field, the text is dropped. A successful set fires
        // onChangeViewModelContentField, which marks flag 0x2 for the next rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentField.get()
            //         is viewModel.contentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AdviceFeedbackViewModel viewModel = mViewModel;
            // viewModel.contentField != null
            boolean viewModelContentFieldJavaLangObjectNull = false;
            // viewModel.contentField
            android.databinding.ObservableField<java.lang.String> viewModelContentField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContentField = viewModel.contentField;

                viewModelContentFieldJavaLangObjectNull = (viewModelContentField) != (null);
                if (viewModelContentFieldJavaLangObjectNull) {




                    viewModelContentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener contactAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirror of contentAttrChanged for contactEdit and viewModel.contactField. A set here
        // comes back through onChangeViewModelContactField as flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactField.get()
            //         is viewModel.contactField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contactEdit);
            // localize variables for thread safety
            // viewModel.contactField
            android.databinding.ObservableField<java.lang.String> viewModelContactField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AdviceFeedbackViewModel viewModel = mViewModel;
            // viewModel.contactField != null
            boolean viewModelContactFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactField = viewModel.contactField;

                viewModelContactFieldJavaLangObjectNull = (viewModelContactField) != (null);
                if (viewModelContactFieldJavaLangObjectNull) {




                    viewModelContactField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 3 passed to super is the number of observable slots; ids 0 to 2 are the ones
     * onFieldChange handles.
     */
    public ActAdviceFeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // Walks the view tree under root and returns the views by slot: 0 is the root layout, 1
        // and 2 are the edits, and 3 is the included title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBinding = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[3];
        // Registers the included binding as a child of this one, so invalidateAll,
        // hasPendingBindings and setLifecycleOwner can forward to it.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.contactEdit = (android.widget.EditText) bindings[2];
        this.contactEdit.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the static title text and the text watchers are installed
        // even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns flag 0x8 rather than OR-ing it in. This is enough because 0x8 is part of every mask
     * tested in executeBindings (0xf, 0xd, 0xe, 0xc, 0x8), so a full pass re-reads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included title binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only variable id 216 is accepted and routed to setViewModel. Any other id returns false and
     * leaves the state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((AdviceFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(2, ...) moves the change listener in slot 2 to the new view model, or
     * removes it when the argument is null. Flag 0x4 lies inside masks 0xd, 0xe and 0xc, so both
     * text fields and both commands are re-read on the next pass.
     */
    public void setViewModel(@Nullable AdviceFeedbackViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public AdviceFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps observable slots to handlers: 0 is contactField, 1 is contentField and 2 is the view
     * model. An unknown slot returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((AdviceFeedbackViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole field changed) marks flag 0x1. Any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelContactField(android.databinding.ObservableField<java.lang.String> ViewModelContactField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(android.databinding.ObservableField<java.lang.String> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the view model object itself with fieldId 0 sets the same 0x4 bit as
     * setViewModel, so every value derived from it is refreshed.
     */
    private boolean onChangeViewModel(AdviceFeedbackViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. Changes that arrive while binding set fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelFunctionCommand = null;
        AdviceFeedbackViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        java.lang.String contentFieldGet = null;
        android.databinding.ObservableField<java.lang.String> contentField = null;
        android.databinding.ObservableField<java.lang.String> contactField = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers flags 0, 2 and 3: contactField changed, the view model changed, or a full
            // invalidate. For example, if only contentField changed, dirty is 0x2; 0x2 & 0xd is 0,
            // so contact is skipped, while 0x2 & 0xe is 2, so content is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactField
                        contactField = viewModel.contactField;
                    }
                    else {
                        contactField = null;
                    }
                // Re-points slot 0 at the current contactField, so a replaced view model stops
                // notifying through its old field. With null, the listener is dropped.
                updateRegistration(0, contactField);


                if (contactField != null) {
                    // read viewModel.contactField.get()
                    contactFieldGet = contactField.get();
                }
            }
            // Commands depend only on the view model object, so they are read on flag 0x4 or a
            // full invalidate (mask 0xc). With a null view model they stay null.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.functionCommand
                        viewModelFunctionCommand = viewModel.functionCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentField
                        contentField = viewModel.contentField;
                    }
                    else {
                        contentField = null;
                    }
                // Same re-registration as the contact field, using slot 1 for contentField.
                updateRegistration(1, contentField);


                if (contentField != null) {
                    // read viewModel.contentField.get()
                    contentFieldGet = contentField.get();
                }
            }
        }
        // Pushes the back and submit commands into the title bar. A null view model clears them,
        // because the locals keep their null defaults.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBinding.setBackCommand(viewModelBackCommand);
            this.titleBinding.setFunctionCommand(viewModelFunctionCommand);
        }
        // Flag 0x8 is set only by invalidateAll. The title text, the submit label and its colour,
        // and both text watchers are therefore applied once per full pass, not on every field
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleBinding.setFunction(getRoot().getResources().getString(R.string.str_label_submit));
            this.titleBinding.setFunctionColor(getColorFromResource(getRoot(), R.color.cl_subtitle));
            this.titleBinding.setTitle(getRoot().getResources().getString(R.string.str_title_advicefeedback));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, contentFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, contactFieldGet);
        }
        // Runs the title binding's pending work now, so the title values set above take effect in
        // this same pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactField
        flag 1 (0x2L): viewModel.contentField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ActAdviceFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAdviceFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActAdviceFeedbackBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_advice_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAdviceFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAdviceFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag is checked as for any
        // other view.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_advice_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActAdviceFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAdviceFeedbackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for act_advice_feedback. Any other view, or an
        // untagged one, throws a RuntimeException before construction.
        if (!"layout/act_advice_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAdviceFeedbackBinding(bindingComponent, view);
    }
}

/*
 * Binds the password-change screen to an EditPasswordViewModel. Three EditTexts show and write
 * back three observable string fields, three check boxes and a button are tied to the model's
 * commands, and an included title layout gets a fixed title and the back command. Every pending
 * change is a bit in mDirtyFlags: observable callbacks, setViewModel and invalidateAll set bits,
 * and executeBindings takes and clears them under the lock, then touches only the views whose bits
 * are set. Typing runs an inverse listener that stores the text in the matching field, which in
 * turn marks that field's bit. The static inflate and bind methods are the entry points, and bind
 * checks the root tag before building.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.setting.EditPasswordViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActEditPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine bound slots; the root at slot 0 includes the item_title layout, whose
        // binding lands in slot 8 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"item_title"}, new int[] {8}, new int[] {R.layout.item_title});
        // No view is found by id; every view here is reached through the tags that mapBindings
        // reads.
        sViewsWithIds = null;
    }
    @NonNull
    public final EditText etPasswordNew1;
    @NonNull
    public final EditText etPasswordNew2;
    @NonNull
    public final EditText etPasswordOrigin;
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckBox checkBoxOrigin;
    @NonNull
    private final CheckBox checkBoxNew1;
    @NonNull
    private final CheckBox checkBoxNew2;
    @NonNull
    private final StateButton doneButton;
    /**
     * Runs when the first new-password box's text changes: it reads the current text and stores it
     * in passwordNew1Field. If the view model or that field is null, the text is simply dropped.
     * The set fires the field's callback, which reaches onFieldChange as slot 3 and marks bit 0x8,
     * so the value is pushed back to the view on the next pass.
     */
    private InverseBindingListener etPasswordNew1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordNew1Field.get()
            //         is viewModel.passwordNew1Field.set((java.lang.String) ({callbackArg_0}))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPasswordNew1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordNew1Field
            android.databinding.ObservableField<java.lang.String> viewModelMPasswordNew1Field = null;
            // viewModel
            tv.torridex.pclass.ui.activity.setting.EditPasswordViewModel viewModel = mViewModel;
            // viewModel.passwordNew1Field != null
            boolean viewModelMPasswordNew1FieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPasswordNew1Field = viewModel.passwordNew1Field;

                viewModelMPasswordNew1FieldJavaLangObjectNull = (viewModelMPasswordNew1Field) != (null);
                if (viewModelMPasswordNew1FieldJavaLangObjectNull) {

                    viewModelMPasswordNew1Field.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the second new-password box and passwordNew2Field; a successful set ends up
     * marking bit 0x2 through registration slot 1.
     */
    private InverseBindingListener etPasswordNew2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordNew2Field.get()
            //         is viewModel.passwordNew2Field.set((java.lang.String) ({callbackArg_0}))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPasswordNew2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordNew2Field
            android.databinding.ObservableField<java.lang.String> viewModelMPasswordNew2Field = null;
            // viewModel.passwordNew2Field != null
            boolean viewModelMPasswordNew2FieldJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.setting.EditPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPasswordNew2Field = viewModel.passwordNew2Field;

                viewModelMPasswordNew2FieldJavaLangObjectNull = (viewModelMPasswordNew2Field) != (null);
                if (viewModelMPasswordNew2FieldJavaLangObjectNull) {

                    viewModelMPasswordNew2Field.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the current-password box and passwordOriginField; a successful set ends up
     * marking bit 0x1 through registration slot 0.
     */
    private InverseBindingListener etPasswordOriginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordOriginField.get()
            //         is viewModel.passwordOriginField.set((java.lang.String) ({callbackArg_0}))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPasswordOrigin);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordOriginField != null
            boolean viewModelMPasswordOriginFieldJavaLangObjectNull = false;
            // viewModel.passwordOriginField
            android.databinding.ObservableField<java.lang.String> viewModelMPasswordOriginField = null;
            // viewModel
            tv.torridex.pclass.ui.activity.setting.EditPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPasswordOriginField = viewModel.passwordOriginField;

                viewModelMPasswordOriginFieldJavaLangObjectNull = (viewModelMPasswordOriginField) != (null);
                if (viewModelMPasswordOriginFieldJavaLangObjectNull) {

                    viewModelMPasswordOriginField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private EditPasswordViewModel mViewModel;
    /**
     * Bits follow the flag mapping at the end of the class. The all-ones start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActEditPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable registration slots, indexes 0 to 3, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the nine tagged views, plus the included binding, into an array whose indexes
        // match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etPasswordNew1 = (EditText) bindings[3];
        // Clearing the tag after mapping is needed, since the layout-time tags would otherwise
        // stay on the views.
        this.etPasswordNew1.setTag(null);
        this.etPasswordNew2 = (EditText) bindings[5];
        this.etPasswordNew2.setTag(null);
        this.etPasswordOrigin = (EditText) bindings[1];
        this.etPasswordOrigin.setTag(null);
        this.itemTitle = (ItemTitleBinding) bindings[8];
        // Marks the title binding as contained so it shares this binding's lifecycle owner and
        // rebind scheduling.
        setContainedBinding(this.itemTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBoxOrigin = (CheckBox) bindings[2];
        this.checkBoxOrigin.setTag(null);
        this.checkBoxNew1 = (CheckBox) bindings[4];
        this.checkBoxNew1.setTag(null);
        this.checkBoxNew2 = (CheckBox) bindings[6];
        this.checkBoxNew2.setTag(null);
        this.doneButton = (StateButton) bindings[7];
        this.doneButton.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so views get values and listeners even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 alone is enough, because every mask tested in
                // executeBindings contains 0x10, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        // The included title has its own flags, so it must be invalidated separately to redraw as
        // well.
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while either its own flags or the included title's flags
        // are set.
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 216 is the id of the "viewModel" variable
        if (216 == variableId) {
            // A value that is not an EditPasswordViewModel fails here with a ClassCastException.
            setViewModel((EditPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditPasswordViewModel viewModel) {
        // Slot 2 now observes the new model, replacing whatever that slot observed before; null
        // leaves the slot empty.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings (0x15, 0x14, 0x16, 0x1c), so a new
            // model refreshes all fields and commands at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public EditPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordOriginField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordNew2Field((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((EditPasswordViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordNew1Field((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordOriginField(android.databinding.ObservableField<java.lang.String> ViewModelPasswordOriginField, int fieldId) {
        // Only whole-object changes count; an ObservableField's set reports BR._all, while a
        // specific property id from the model returns false and is ignored.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordNew2Field(android.databinding.ObservableField<java.lang.String> ViewModelPasswordNew2Field, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EditPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordNew1Field(android.databinding.ObservableField<java.lang.String> ViewModelPasswordNew1Field, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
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
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so changes made while binding
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseCommand<java.lang.Boolean> viewModelPasswordVisible1Command = null;
        ResponseCommand<java.lang.Boolean> viewModelPasswordVisible2Command = null;
        ResponseCommand<java.lang.Boolean> viewModelPasswordVisibleOriginCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordOriginField = null;
        ReplyCommand viewModelDoneCommand = null;
        java.lang.String viewModelPasswordNew1FieldGet = null;
        java.lang.String viewModelPasswordOriginFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordNew2Field = null;
        ReplyCommand viewModelBackCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordNew1Field = null;
        // viewModel
        tv.torridex.pclass.ui.activity.setting.EditPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordNew2FieldGet = null;

        // 0x1f covers all five bits, so any pending change enters the reading stage.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x15 is the origin field bit, the model bit and the full bit. Example: typing in
                // the origin box marks only 0x1; 0x1 & 0x15 is nonzero, but 0x1 & 0x14, 0x1 & 0x16
                // and 0x1 & 0x1c are all zero, so only the origin text is read and set.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordOriginField
                        viewModelPasswordOriginField = viewModel.passwordOriginField;
                    }
                    // The field is registered again on each pass, so a swapped field object gets
                    // observed; with a null model this stores null in slot 0.
                    updateRegistration(0, viewModelPasswordOriginField);
                    if (viewModelPasswordOriginField != null) {
                        // read viewModel.passwordOriginField.get()
                        viewModelPasswordOriginFieldGet = viewModelPasswordOriginField.get();
                    }
                }
                // The commands are plain fields, not observables, so they are re-read only when
                // the model itself changes or on a full refresh.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordVisible1Command
                        viewModelPasswordVisible1Command = viewModel.passwordVisible1Command;
                        // read viewModel.passwordVisible2Command
                        viewModelPasswordVisible2Command = viewModel.passwordVisible2Command;
                        // read viewModel.doneCommand
                        viewModelDoneCommand = viewModel.doneCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.passwordVisibleOriginCommand
                        viewModelPasswordVisibleOriginCommand = viewModel.passwordVisibleOriginCommand;
                    }
                }
                // 0x16 is the second new-password bit 0x2 plus the model and full bits.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordNew2Field
                        viewModelPasswordNew2Field = viewModel.passwordNew2Field;
                    }
                    updateRegistration(1, viewModelPasswordNew2Field);
                    if (viewModelPasswordNew2Field != null) {
                        // read viewModel.passwordNew2Field.get()
                        viewModelPasswordNew2FieldGet = viewModelPasswordNew2Field.get();
                    }
                }
                // 0x1c is the first new-password bit 0x8 plus the model and full bits.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordNew1Field
                        viewModelPasswordNew1Field = viewModel.passwordNew1Field;
                    }
                    updateRegistration(3, viewModelPasswordNew1Field);
                    if (viewModelPasswordNew1Field != null) {
                        // read viewModel.passwordNew1Field.get()
                        viewModelPasswordNew1FieldGet = viewModelPasswordNew1Field.get();
                    }
                }
        }
        // The text is written back even right after the inverse listener stored it;
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
        // echo does not loop.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etPasswordNew1, viewModelPasswordNew1FieldGet);
        }
        // Only a full refresh reaches this branch, so the text watchers and the title string are
        // set up once, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is passed; the three null callbacks mean no before, on or
            // after text-change hooks are attached.
            TextViewBindingAdapter.setTextWatcher(this.etPasswordNew1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordNew1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPasswordNew2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordNew2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPasswordOrigin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordOriginandroidTextAttrChanged);
            this.itemTitle.setTitle(getRoot().getResources().getString(R.string.str_updatepassword_label_update));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.etPasswordNew2, viewModelPasswordNew2FieldGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.etPasswordOrigin, viewModelPasswordOriginFieldGet);
        }
        // With a null model these calls receive null commands, which leaves the check boxes,
        // button and back action tied to nothing from a model.
        if ((dirtyFlags & 0x14L) != 0) {

            this.itemTitle.setBackCommand(viewModelBackCommand);
            // The second command argument is always null here; only the first command is bound to
            // each check box.
            CheckBoxBindings.onCheckedChangeCommand(this.checkBoxOrigin, viewModelPasswordVisibleOriginCommand, (ResponseCommand)null);
            CheckBoxBindings.onCheckedChangeCommand(this.checkBoxNew1, viewModelPasswordVisible1Command, (ResponseCommand)null);
            CheckBoxBindings.onCheckedChangeCommand(this.checkBoxNew2, viewModelPasswordVisible2Command, (ResponseCommand)null);
            ViewBindings.clickCommand(this.doneButton, viewModelDoneCommand);
        }
        // Runs the title binding's pending work now, after its title and back command were set
        // above, so it shows them in this same pass.
        executeBindingsOn(itemTitle);
    }
    @NonNull
    public static ActEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component; the overload below lets a caller supply its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout into the given parent and builds
        // this binding from it.
        return DataBindingUtil.<ActEditPasswordBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_edit_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_edit_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActEditPasswordBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActEditPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from the act_edit_password layout carries this tag; any other view
        // is refused with a RuntimeException instead of being cast wrongly.
        if (!"layout/act_edit_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActEditPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordOriginField
        flag 1 (0x2L): viewModel.passwordNew2Field
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.passwordNew1Field
        flag 4 (0x10L): null
    flag mapping end*/
}

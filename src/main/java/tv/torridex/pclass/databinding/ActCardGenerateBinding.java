/*
 * Binds the card-generation screen's views to a CardGenerateViewModel in both directions. Three
 * EditTexts send typed text back into the model's observable string fields. Seven observable
 * fields and three ReplyCommand objects drive the labels, the click handlers and an included title
 * layout. Changes arrive through setViewModel or onFieldChange, which set bits in mDirtyFlags and
 * ask for a rebind; executeBindings later takes those bits, reads only the model members they
 * select and writes them to the views. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag before building the binding.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ActCardGenerateBinding extends android.databinding.ViewDataBinding{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
            @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
            static {
            sIncludes =                 new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // One layout is included: item_title sits inside the view at binding index 0, and its
        // binding is stored at index 10 of the 11 slots that mapBindings fills in the constructor.
        sIncludes.setIncludes(0, 
                        new String[]{"item_title"},
                        new int[]{10},
                        new int[]{tv.torridex.pclass.R.layout.item_title});
        // No id-to-index table is passed to mapBindings.
        sViewsWithIds = null;
            }

    // views
    @NonNull
    public final android.widget.EditText cardCount;
    @NonNull
    public final android.widget.EditText cardPercent;
    @NonNull
    public final android.widget.EditText cardTag;
    /**
     * Binding of the included title layout. It receives the title string and the back command, and
     * its own pending work runs at the end of executeBindings.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clickable row that receives the view model's timeEndCommand in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView9;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.card.CardGenerateViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cardCountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits cardCount: it reads the current text and stores it in
        // viewModel.countField. With no view model, or a null countField, the edit is dropped and
        // the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.countField.get()
            //         is viewModel.countField.set((java.lang.String) value)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardCount);
            // localize variables for thread safety
            // viewModel
            tv.torridex.pclass.ui.activity.card.CardGenerateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.countField
            android.databinding.ObservableField<java.lang.String> viewModelCountField = null;
            // viewModel.countField != null
            boolean viewModelCountFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountField = viewModel.countField;

                viewModelCountFieldJavaLangObjectNull = (viewModelCountField) != (null);
                if (viewModelCountFieldJavaLangObjectNull) {




                    // Setting the field notifies its observers, so the change comes back through
                    // onFieldChange as local id 6, sets bit 0x40 and schedules a pass that writes
                    // the same text into cardCount.
                    viewModelCountField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for cardPercent: same steps as the count listener, but the text goes into
     * viewModel.cardPercentField, whose notification returns as local id 2 and sets bit 0x4.
     */
    private android.databinding.InverseBindingListener cardPercentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardPercentField.get()
            //         is viewModel.cardPercentField.set((java.lang.String) value)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardPercent);
            // localize variables for thread safety
            // viewModel.cardPercentField
            android.databinding.ObservableField<java.lang.String> viewModelCardPercentField = null;
            // viewModel
            tv.torridex.pclass.ui.activity.card.CardGenerateViewModel viewModel = mViewModel;
            // viewModel.cardPercentField != null
            boolean viewModelCardPercentFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardPercentField = viewModel.cardPercentField;

                viewModelCardPercentFieldJavaLangObjectNull = (viewModelCardPercentField) != (null);
                if (viewModelCardPercentFieldJavaLangObjectNull) {




                    viewModelCardPercentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for cardTag: the typed text goes into viewModel.cardDescription, whose
     * notification returns as local id 3 and sets bit 0x8.
     */
    private android.databinding.InverseBindingListener cardTagandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardDescription.get()
            //         is viewModel.cardDescription.set((java.lang.String) value)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardTag);
            // localize variables for thread safety
            // viewModel.cardDescription != null
            boolean viewModelCardDescriptionJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardDescription
            android.databinding.ObservableField<java.lang.String> viewModelCardDescription = null;
            // viewModel
            tv.torridex.pclass.ui.activity.card.CardGenerateViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardDescription = viewModel.cardDescription;

                viewModelCardDescriptionJavaLangObjectNull = (viewModelCardDescription) != (null);
                if (viewModelCardDescriptionJavaLangObjectNull) {




                    viewModelCardDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActCardGenerateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to the superclass is the number of local observable slots, matching ids 0
        // to 7 handled in onFieldChange.
        super(bindingComponent, root, 8);
        // Collects 11 views or bindings into an array whose indexes are fixed by the layout; each
        // cast below depends on those positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cardCount = (android.widget.EditText) bindings[7];
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        this.cardCount.setTag(null);
        this.cardPercent = (android.widget.EditText) bindings[1];
        this.cardPercent.setTag(null);
        this.cardTag = (android.widget.EditText) bindings[8];
        this.cardTag.setTag(null);
        this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[10];
        // Links the included title binding to this one so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 8 set. Every mask tested in
                // executeBindings contains 0x100, so the next pass rereads every model member,
                // rewrites every view and attaches the text watchers. Called from the constructor,
                // this also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        // The included title binding is invalidated too, so its views are rebuilt in the same
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means work is pending; otherwise the answer depends on whether the
            // included title binding still has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the id that setViewModel also reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false, so the caller can tell the variable was
        // not accepted. An object of another type under id 216 fails the cast with a
        // ClassCastException.
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.card.CardGenerateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.card.CardGenerateViewModel ViewModel) {
        // Slot 7 is pointed at the new model first, so changes the model reports arrive through
        // onFieldChange case 7. A null argument leaves the slot with nothing to observe.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every per-field mask of executeBindings, so replacing the model
            // rereads all seven fields and the three commands on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.card.CardGenerateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to the included title binding so it matches this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local slot id given to updateRegistration. Ids 0 to 6 are the string
        // fields registered in executeBindings, and 7 is the view model registered in
        // setViewModel. The result tells the caller whether a rebind is needed; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscountPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemainPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCardPercentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCardDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.card.CardGenerateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscountPriceField(android.databinding.ObservableField<java.lang.String> ViewModelDiscountPriceField, int fieldId) {
        // Only a whole-object change, with fieldId equal to BR._all, marks bit 0x1, which
        // refreshes mboundView3. Any other property id is ignored and returns false, so no rebind
        // follows.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainPriceField(android.databinding.ObservableField<java.lang.String> ViewModelRemainPriceField, int fieldId) {
        // Same rule for bit 0x2, which refreshes mboundView4.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardPercentField(android.databinding.ObservableField<java.lang.String> ViewModelCardPercentField, int fieldId) {
        // Same rule for bit 0x4, which rewrites cardPercent.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardDescription(android.databinding.ObservableField<java.lang.String> ViewModelCardDescription, int fieldId) {
        // Same rule for bit 0x8, which rewrites cardTag.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceField(android.databinding.ObservableField<java.lang.String> ViewModelTotalPriceField, int fieldId) {
        // Same rule for bit 0x10, which refreshes mboundView2.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTimeField(android.databinding.ObservableField<java.lang.String> ViewModelEndTimeField, int fieldId) {
        // Same rule for bit 0x20, which refreshes mboundView6.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountField(android.databinding.ObservableField<java.lang.String> ViewModelCountField, int fieldId) {
        // Same rule for bit 0x40, which rewrites cardCount.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.card.CardGenerateViewModel ViewModel, int fieldId) {
        // A whole-object notification from the model sets bit 0x80, which rereads every field and
        // command, as if setViewModel had been called again with the same object.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the same lock the writers use. A change that
        // arrives while views are being written sets a fresh bit and leads to another pass instead
        // of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.discountPriceField
        android.databinding.ObservableField<java.lang.String> viewModelDiscountPriceField = null;
        // viewModel.cardPercentField
        android.databinding.ObservableField<java.lang.String> viewModelCardPercentField = null;
        // viewModel.cardPercentField != null
        boolean viewModelCardPercentFieldJavaLangObjectNull = false;
        // viewModel.cardPercentField.get()
        java.lang.String viewModelCardPercentFieldGet = null;
        // viewModel.countField.get()
        java.lang.String viewModelCountFieldGet = null;
        // viewModel.totalPriceField.get()
        java.lang.String viewModelTotalPriceFieldGet = null;
        // viewModel.remainPriceField.get()
        java.lang.String viewModelRemainPriceFieldGet1 = null;
        // viewModel.backCommand
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        // viewModel.endTimeField
        android.databinding.ObservableField<java.lang.String> viewModelEndTimeField = null;
        // viewModel.discountPriceField.get()
        java.lang.String viewModelDiscountPriceFieldGet = null;
        // viewModel.generateCommand
        tv.torridex.pclass.common.command.ReplyCommand viewModelGenerateCommand = null;
        // viewModel
        tv.torridex.pclass.ui.activity.card.CardGenerateViewModel viewModel = mViewModel;
        // viewModel.timeEndCommand
        tv.torridex.pclass.common.command.ReplyCommand viewModelTimeEndCommand = null;
        // viewModel.cardDescription.get()
        java.lang.String viewModelCardDescriptionGet = null;
        // viewModel.totalPriceField
        android.databinding.ObservableField<java.lang.String> viewModelTotalPriceField = null;
        // viewModel.countField
        android.databinding.ObservableField<java.lang.String> viewModelCountField = null;
        // viewModel.endTimeField.get()
        java.lang.String viewModelEndTimeFieldGet = null;
        // viewModel.cardDescription
        android.databinding.ObservableField<java.lang.String> viewModelCardDescription = null;
        // viewModel.remainPriceField
        android.databinding.ObservableField<java.lang.String> viewModelRemainPriceField = null;

        // 0x1ff covers all nine bits, so nothing is read when no bit is set. Each inner mask is
        // one field's own bit plus 0x180, so it runs when that field changed, when the model was
        // replaced, or after a full invalidation. Example: after only countField changes,
        // dirtyFlags is 0x40; 0x40 & 0x1c0 is non-zero but 0x40 & 0x181 is zero, so only
        // countField is reread and only cardCount is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountPriceField
                    viewModelDiscountPriceField = viewModel.discountPriceField;
                }
                // Registering even a null value keeps slot 0 in step with the current model: a
                // newly read field object starts being observed and the previous one stops.
                updateRegistration(0, viewModelDiscountPriceField);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remainPriceField
                    viewModelRemainPriceField = viewModel.remainPriceField;
                }
                updateRegistration(1, viewModelRemainPriceField);
            }
            // The commands are not observable and have no bit of their own, so they are read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.timeEndCommand
                    viewModelTimeEndCommand = viewModel.timeEndCommand;
                    // read viewModel.generateCommand
                    viewModelGenerateCommand = viewModel.generateCommand;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardPercentField
                    viewModelCardPercentField = viewModel.cardPercentField;
                }
                // cardPercentField's null test is stored in a boolean and used in the conditional
                // below; the result matches the plain null checks used for the other fields.
                updateRegistration(2, viewModelCardPercentField);

                    // read viewModel.cardPercentField != null
                    viewModelCardPercentFieldJavaLangObjectNull = (viewModelCardPercentField) != (null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardDescription
                    viewModelCardDescription = viewModel.cardDescription;
                }
                updateRegistration(3, viewModelCardDescription);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPriceField
                    viewModelTotalPriceField = viewModel.totalPriceField;
                }
                updateRegistration(4, viewModelTotalPriceField);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endTimeField
                    viewModelEndTimeField = viewModel.endTimeField;
                }
                updateRegistration(5, viewModelEndTimeField);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countField
                    viewModelCountField = viewModel.countField;
                }
                updateRegistration(6, viewModelCountField);
            }
        // The value reads come after the dirty slots have been re-registered. A null field, or a
        // null model, leaves the value null.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModelDiscountPriceField != null) {
                    // read viewModel.discountPriceField.get()
                    viewModelDiscountPriceFieldGet = viewModelDiscountPriceField.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModelRemainPriceField != null) {
                    // read viewModel.remainPriceField.get()
                    viewModelRemainPriceFieldGet1 = viewModelRemainPriceField.get();
                }
        }
        // With no model, the stored flag is false, so cardPercent receives null text.
        if ((dirtyFlags & 0x184L) != 0) {

                // read viewModel.cardPercentField != null ? viewModel.cardPercentField.get() : null
                viewModelCardPercentFieldGet = ((viewModelCardPercentFieldJavaLangObjectNull) ? (viewModelCardPercentField.get()) : (null));
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModelCardDescription != null) {
                    // read viewModel.cardDescription.get()
                    viewModelCardDescriptionGet = viewModelCardDescription.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModelTotalPriceField != null) {
                    // read viewModel.totalPriceField.get()
                    viewModelTotalPriceFieldGet = viewModelTotalPriceField.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModelEndTimeField != null) {
                    // read viewModel.endTimeField.get()
                    viewModelEndTimeFieldGet = viewModelEndTimeField.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModelCountField != null) {
                    // read viewModel.countField.get()
                    viewModelCountFieldGet = viewModelCountField.get();
                }
        }
        }
        // Text reaches cardCount only when countField or the model changed, or after a full
        // invalidation. Text the user typed into countField is written back here on the following
        // pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardCount, viewModelCountFieldGet);
        }
        // Bit 0x100 comes from invalidateAll, so the three text watchers and the title are set
        // once per full invalidation rather than on every model change. Without this block, edits
        // in the EditTexts would never reach the model.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardCountandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardPercent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardPercentandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardTag, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardTagandroidTextAttrChanged);
            // The title text is looked up from a string resource through the root view's
            // resources.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_label_addinvitecard));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardPercent, viewModelCardPercentFieldGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardTag, viewModelCardDescriptionGet);
        }
        // The back, end-time and generate commands are rewired together; with a null model, all
        // three calls receive null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView0.setBackCommand(viewModelBackCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, viewModelTimeEndCommand);
            // The StateButton receives generateCommand as its click action.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView9, viewModelGenerateCommand);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Each price label is a fixed prefix literal followed by the field value. String
            // concatenation turns a null value into the text "null", so with no model this label
            // shows the prefix followed by null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "\u539f\u4ef7\uff1a" + viewModelTotalPriceFieldGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, "\u5b66\u5458\u4f18\u60e0\uff1a" + viewModelDiscountPriceFieldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "\u5b66\u5458\u5e94\u4ed8\uff1a" + viewModelRemainPriceFieldGet1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The end time is shown as is, with no prefix, and a null value gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEndTimeFieldGet);
        }
        // Runs the included binding's pending work in this same pass, after its title and back
        // command were passed in above.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActCardGenerateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil then creates the binding for the
        // act_card_generate layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCardGenerateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActCardGenerateBinding) android.databinding.DataBindingUtil.inflate(inflater, tv.torridex.pclass.R.layout.act_card_generate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCardGenerateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCardGenerateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind. The
        // caller must add the returned root to a view hierarchy itself.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_card_generate, null, false), bindingComponent);
    }
    @NonNull
    public static ActCardGenerateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCardGenerateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of the act_card_generate layout. Any other view, including
        // one with no tag, fails with a RuntimeException that names the tag found.
        if (!"layout/act_card_generate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every successful call creates a new binding, and its constructor schedules a full first
        // pass.
        return new ActCardGenerateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discountPriceField
        flag 1 (0x2L): viewModel.remainPriceField
        flag 2 (0x4L): viewModel.cardPercentField
        flag 3 (0x8L): viewModel.cardDescription
        flag 4 (0x10L): viewModel.totalPriceField
        flag 5 (0x20L): viewModel.endTimeField
        flag 6 (0x40L): viewModel.countField
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

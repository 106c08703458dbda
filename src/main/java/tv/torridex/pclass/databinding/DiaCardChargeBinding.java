/*
 * Binds the card-recharge dialog layout to a DCardRechargeViewModel. The view model's observable
 * card number, hint text and next-page flag drive an EditText, a TextView and the visibility of
 * two alternating views, and three of its command fields become click handlers. setViewModel,
 * invalidateAll and the observable callbacks only OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Text typed into the card-number EditText flows back to the view model through an
 * inverse listener, which makes that field two-way.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.widget.dialog.viewmodel.DCardRechargeViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class DiaCardChargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText cardNumber;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final StateButton mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final StateButton mboundView6;
    @NonNull
    private final StateButton mboundView7;
    // variables
    @Nullable
    private DCardRechargeViewModel mViewModel;
    /**
     * Carries text from the card-number EditText back into the view model. executeBindings
     * installs it as a text watcher only when the full-invalidate bit 0x10 is set. If the view
     * model or its cardNoField is null, the typed text is dropped and nothing in the view model
     * changes.
     */
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNoField.get()
            //         is viewModel.cardNoField.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumber);
            // viewModel
            DCardRechargeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNoField
            ObservableField<String> viewModelCardNoField = null;
            // viewModel.cardNoField != null
            boolean viewModelCardNoFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardNoField = viewModel.cardNoField;

                viewModelCardNoFieldJavaLangObjectNull = (viewModelCardNoField) != (null);
                if (viewModelCardNoFieldJavaLangObjectNull) {

                    // Setting the field notifies its observers, which include this binding once
                    // updateRegistration(0, ...) has run. The change therefore comes back as dirty
                    // bit 0x1, and the next pass writes the value into the EditText.
                    viewModelCardNoField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 cardNoField changed, 0x2 nextPageEnabled changed, 0x4 hintField changed, 0x8
     * view model replaced, 0x10 full invalidate. The initial -1 never reaches a pass, because
     * invalidateAll in the constructor overwrites it.
     */
    private long mDirtyFlags = -1L;

    public DiaCardChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables this binding watches, matching local field ids 0 to 2
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Collects the layout's 8 bound views into an array indexed 0 to 7. The casts below depend
        // on that order; for example, index 2 is the card-number EditText and index 5 is the
        // LinearLayout whose visibility follows nextPageEnabled.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardNumber = (EditText) bindings[2];
        // Each view's layout tag is removed once the view is held in a field.
        this.cardNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StateButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (StateButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (StateButton) bindings[7];
        this.mboundView7.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Setting only 0x10 is enough for the first pass, because every mask tested in
        // executeBindings includes 0x10. All views are filled and the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x10 alone already selects every branch of
            // executeBindings, so other pending bits add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a change is recorded until executeBindings clears the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the only variable id accepted, and setViewModel reports the same id through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken. A non-null object of another type fails the cast.
        if (216 == variableId) {
            setViewModel((DCardRechargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DCardRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read the commands and all three observables from the
            // new view model and move the listener registrations onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public DCardRechargeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 cardNoField, 1 nextPageEnabled, 2
        // hintField. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCardNoField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNextPageEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelHintField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCardNoField(ObservableField<String> ViewModelCardNoField, int fieldId) {
        // Only fieldId 0 is acted on, which is the id a plain set on the observable reports. Any
        // other id returns false and sets no bit. The two handlers below follow the same rule for
        // bits 0x2 and 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNextPageEnabled(ObservableBoolean ViewModelNextPageEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHintField(ObservableField<String> ViewModelHintField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locals start at defaults, so a missing view model yields null text, a false flag and
        // null commands.
        long dirtyFlags = 0;
        int mboundView4Visibility = 0;
        ReplyCommand viewModelConfirmCommand = null;
        int mboundView5Visibility = 0;
        String viewModelHintFieldGet = null;
        ReplyCommand viewModelPrePageCommand = null;
        ReplyCommand viewModelCloseCommand = null;
        String viewModelCardNoFieldGet = null;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DCardRechargeViewModel viewModel = mViewModel;

        // 0x1f is any bit. When none is set, the view model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel.confirmCommand
                viewModelConfirmCommand = ((viewModel != null) ? viewModel.confirmCommand : null);

                // read viewModel.prePageCommand
                viewModelPrePageCommand = ((viewModel != null) ? viewModel.prePageCommand : null);

                // read viewModel.closeCommand
                viewModelCloseCommand = ((viewModel != null) ? viewModel.closeCommand : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.cardNoField
                ObservableField<String> viewModelCardNoField = ((viewModel != null) ? viewModel.cardNoField : null);
                // Moves the listener for local id 0 to the current field and drops any earlier
                // one. When the view model is null, passing null just unregisters.
                updateRegistration(0, viewModelCardNoField);

                // read viewModel.cardNoField.get()
                viewModelCardNoFieldGet = ((viewModelCardNoField != null) ? viewModelCardNoField.get() : null);
            }
            // Mask 0x1a covers a nextPageEnabled change, a new view model or a full invalidate.
            // For example, when nextPageEnabled becomes true the handler sets 0x2, and 0x2 & 0x1a
            // is non-zero, giving mboundView4 GONE and mboundView5 VISIBLE. A null view model or
            // field reads as false, which shows mboundView4 and hides mboundView5.
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.nextPageEnabled
                ObservableBoolean viewModelNextPageEnabled = ((viewModel != null) ? viewModel.nextPageEnabled : null);
                updateRegistration(1, viewModelNextPageEnabled);

                // read viewModel.nextPageEnabled.get()
                boolean viewModelNextPageEnabledGet = ((viewModelNextPageEnabled != null) ? viewModelNextPageEnabled.get() : false);

                // mboundView4 and mboundView5 are shown alternately
                mboundView4Visibility = (viewModelNextPageEnabledGet ? View.GONE : View.VISIBLE);
                mboundView5Visibility = (viewModelNextPageEnabledGet ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.hintField
                ObservableField<String> viewModelHintField = ((viewModel != null) ? viewModel.hintField : null);
                // Uses local id 2, which onFieldChange routes to the hint handler.
                updateRegistration(2, viewModelHintField);

                // read viewModel.hintField.get()
                viewModelHintFieldGet = ((viewModelHintField != null) ? viewModelHintField.get() : null);
            }
        }
        // The view writes use the same masks as the reads above, so a value is only pushed when it
        // was actually re-read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.cardNumber, viewModelCardNoFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This is attached only on a full invalidate (0x10), which the constructor triggers,
            // so re-setting the view model does not reinstall the watcher.
            TextViewBindingAdapter.setTextWatcher(this.cardNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cardNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView1 and mboundView7 are both bound to closeCommand, and all four bindings
            // are refreshed together under mask 0x18.
            ViewBindings.clickCommand((mboundView1), viewModelCloseCommand);
            ViewBindings.clickCommand((mboundView4), viewModelConfirmCommand);
            ViewBindings.clickCommand((mboundView6), viewModelPrePageCommand);
            ViewBindings.clickCommand((mboundView7), viewModelCloseCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The hint TextView follows hintField and shows null when the view model or field is
            // absent.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelHintFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both visibilities come from the same boolean, so exactly one of the two views is
            // visible after each pass.
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
    }

    @NonNull
    public static DiaCardChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaCardChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaCardChargeBinding>inflate(inflater, tv.torridex.pclass.R.layout.dia_card_charge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaCardChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaCardChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.dia_card_charge, null, false), bindingComponent);
    }

    @NonNull
    public static DiaCardChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaCardChargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected with a
        // RuntimeException before any view lookup happens.
        if (!"layout/dia_card_charge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiaCardChargeBinding(bindingComponent, view);
    }
}

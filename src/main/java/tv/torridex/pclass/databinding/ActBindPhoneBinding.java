/*
 * Binds the act_bind_phone layout to a BindPhoneViewModel and a canSkip flag, and keeps the views
 * and the view model's observable fields in step in both directions. Setters and change callbacks
 * from observed fields only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and clears them under the object lock, then rewrites only the views whose
 * inputs changed. Four InverseBindingListeners copy text typed into the EditTexts back into the
 * matching ObservableField. The static inflate and bind methods create an instance, and the
 * constructor ends with invalidateAll so the first pass runs every binding block.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel;

/**
 * Bit meanings for mDirtyFlags are listed in the flag mapping at the end of the class: bits 0x1 to
 * 0x80 are the view model's observable fields, 0x100 the view model itself, 0x200 canSkip and
 * 0x400 the initial pass.
 */
public class ActBindPhoneBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables stay null, so mapBindings gets no include or id table and each entry in the
     * bindings array comes from its bound position alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.EditText etPassword;
    /**
     * Each mboundViewN field holds the view at index N of the array from mapBindings, so the
     * number in the name is its position there; only btnBack (index 1) and etPassword (index 12)
     * are public.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView13;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView14;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private boolean mCanSkip;
    /**
     * Observed through registration slot 8, so a whole-object change reported by the view model
     * sets bit 0x100 and refreshes every value derived from it.
     */
    @Nullable
    private tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Called on each text change in etPassword once the watcher is installed on the initial
        // pass. Setting passwordField fires its callback, which sets bit 0x2 and queues a rebind
        // that writes the same value back to etPassword. If the view model or its field is null,
        // the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.passwordField
            String text = TextViewBindingAdapter.getTextString(etPassword);
            // The view model is copied to a local so a concurrent setViewModel cannot swap it
            // between the null check and the use.
            BindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPasswordField = viewModel.passwordField;
                if (viewModelPasswordField != null) {
                    viewModelPasswordField.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for mboundView5 into phoneField; storing the text sets bit 0x4 through
     * onChangeViewModelPhoneField.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.phoneField
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            BindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneField = viewModel.phoneField;
                if (viewModelPhoneField != null) {
                    viewModelPhoneField.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for mboundView6 into smscodeField; storing the text sets bit 0x20.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.smscodeField
            String text = TextViewBindingAdapter.getTextString(mboundView6);
            BindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSmscodeField = viewModel.smscodeField;
                if (viewModelSmscodeField != null) {
                    viewModelSmscodeField.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for mboundView8 into wxnumField; storing the text sets bit 0x80.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.wxnumField
            String text = TextViewBindingAdapter.getTextString(mboundView8);
            BindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelWxnumField = viewModel.wxnumField;
                if (viewModelWxnumField != null) {
                    viewModelWxnumField.set(text);
                }
            }
        }
    };

    public ActBindPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 passed here matches the nine registration slots, 0 to 8, used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 9);
        // 15 is the size of the bindings array; indices 0 to 14 are each cast to the view type
        // expected at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[1];
        // Each mapped view has its tag cleared right after it is captured.
        this.btnBack.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[12];
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root is linked to this binding, and then invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. Every mask tested in executeBindings contains 0x400,
     * and the text watchers are installed only under that bit, so the next pass rewrites all views
     * and attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by setters and by observable callbacks, which may come from other
        // threads, so every read and write of it happens under this lock.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setCanSkip((Boolean) variable);
        }
        else if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The stored value is read only in executeBindings under mask 0x600. A change here therefore
     * updates btnBack and mboundView2 visibility and nothing else.
     */
    public void setCanSkip(boolean canSkip) {
        this.mCanSkip = canSkip;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        // Only requests a pass; the views change when executeBindings runs, not during this call.
        super.requestRebind();
    }
    public boolean getCanSkip() {
        return mCanSkip;
    }
    /**
     * Accepts null; the next pass then leaves text values null, commands null and labels at their
     * defaults.
     */
    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel ViewModel) {
        // Registration comes before the field is assigned, so slot 8 listens to the new view model
        // and no longer to the old one. Its fields are re-registered one by one in
        // executeBindings.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask in executeBindings (0x5xx) contains 0x100, so a new view model
            // refreshes all text, visibility and command bindings.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelTimerField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabelTimerEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPageState((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSmscodeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasBindPhoneField((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelWxnumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel) object, fieldId );
        }
        return false;
    }
    /**
     * ObservableField, ObservableBoolean and ObservableInt report set() with field id 0, so only
     * that id marks the slot dirty. Returning true tells the base class that a rebind is needed.
     * The seven handlers that follow use the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelLabelTimerField(android.databinding.ObservableField<java.lang.String> ViewModelLabelTimerField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(android.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(android.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelTimerEnabled(android.databinding.ObservableBoolean ViewModelLabelTimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(android.databinding.ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmscodeField(android.databinding.ObservableField<java.lang.String> ViewModelSmscodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBindPhoneField(android.databinding.ObservableBoolean ViewModelHasBindPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWxnumField(android.databinding.ObservableField<java.lang.String> ViewModelWxnumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the view model (field id 0) counts. A notification for one
     * named property of the view model returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.setting.BindPhoneViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals are read once, so the whole pass works on one consistent canSkip and view model
        // even if a setter runs meanwhile.
        boolean canSkip = mCanSkip;
        BindPhoneViewModel viewModel = mViewModel;
        int btnBackVisibility = 0;
        int skipButtonVisibility = 0;
        // 0x600 is canSkip (0x200) or the initial pass (0x400).
        if ((dirtyFlags & 0x600L) != 0) {
            if (canSkip) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
            boolean notCanSkip = !canSkip;
            // Exactly one of the two is visible. canSkip true shows the skip button mboundView2
            // and hides btnBack; false does the reverse.
            skipButtonVisibility = canSkip ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x600L) != 0) {
                if (notCanSkip) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            btnBackVisibility = notCanSkip ? View.VISIBLE : View.GONE;
        }
        ReplyCommand bindCommand = null;
        ReplyCommand skipCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand doneCommand = null;
        ReplyCommand smscodeCommand = null;
        ResponseCommand<Boolean> passwordVisibleCommand = null;
        String viewModelPasswordFieldValue = null;
        String viewModelPhoneFieldValue = null;
        String viewModelSmscodeFieldValue = null;
        String viewModelWxnumFieldValue = null;
        String viewModelLabelTimerFieldValue = null;
        String bindButtonText = null;
        String noticeText = null;
        boolean labelTimerClickable = false;
        boolean viewModelHasBindPhoneFieldValue = false;
        ObservableInt viewModelPageState = null;
        int viewModelPageStateValue = 0;
        int pageStateTwo = 0;
        int phoneLayoutVisibility = 0;
        int passwordLayoutVisibility = 0;

        // 0x5ff covers every view-model bit plus the initial pass, so this block is skipped when
        // only canSkip changed.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // 0x510 is pageState, a new view model, or the initial pass.
            if ((dirtyFlags & 0x510L) != 0) {
                int pageStateOne = 0;
                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                    // The comparison constants become 2 and 1 only when a view model exists.
                    // Without one, both stay 0 and the value read stays 0, so both comparisons
                    // find a match and both layouts end up VISIBLE.
                    pageStateTwo = 2;
                    pageStateOne = 1;
                }
                // Slot 4 is pointed at the current pageState object, or at nothing when it is
                // null, so a replaced field stops sending change callbacks.
                updateRegistration(4, viewModelPageState);
                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateValue = viewModelPageState.get();
                }
                boolean pageStateNotTwo = viewModelPageStateValue != pageStateTwo;
                boolean pageStateNotOne = viewModelPageStateValue != pageStateOne;
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (pageStateNotTwo) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x510L) != 0) {
                    if (pageStateNotTwo) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x510L) != 0) {
                    if (pageStateNotOne) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // pageState 1 shows the phone layout mboundView4 and hides the password layout
                // mboundView11; pageState 2 does the reverse; any other value such as 0 or 3 hides
                // both.
                passwordLayoutVisibility = pageStateNotTwo ? View.GONE : View.VISIBLE;
                phoneLayoutVisibility = pageStateNotOne ? View.GONE : View.VISIBLE;
            }
            // 0x501 is labelTimerField, a new view model, or the initial pass.
            if ((dirtyFlags & 0x501L) != 0) {
                ObservableField<String> viewModelLabelTimerField = null;
                if (viewModel != null) {
                    // read viewModel.labelTimerField
                    viewModelLabelTimerField = viewModel.labelTimerField;
                }
                updateRegistration(0, viewModelLabelTimerField);
                if (viewModelLabelTimerField != null) {
                    // read viewModel.labelTimerField.get()
                    viewModelLabelTimerFieldValue = viewModelLabelTimerField.get();
                }
            }
            // Commands are plain fields, not observables. They are read only when the view model
            // is set or on the initial pass, so replacing a command later has no effect until
            // setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x500L) != 0 && viewModel != null) {
                passwordVisibleCommand = viewModel.passwordVisibleCommand;
                doneCommand = viewModel.doneCommand;
                smscodeCommand = viewModel.smscodeCommand;
                backCommand = viewModel.backCommand;
                bindCommand = viewModel.bindCommand;
                skipCommand = viewModel.skipCommand;
            }
            // Each of the next field blocks follows the same pattern: read the field from the view
            // model, re-register its slot, then read its value. A null view model or field leaves
            // the value null.
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableField<String> viewModelPasswordField = null;
                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.passwordField;
                }
                updateRegistration(1, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldValue = viewModelPasswordField.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableField<String> viewModelPhoneField = null;
                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.phoneField;
                }
                updateRegistration(2, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    // read viewModel.phoneField.get()
                    viewModelPhoneFieldValue = viewModelPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableBoolean viewModelLabelTimerEnabled = null;
                boolean viewModelLabelTimerEnabledValue = false;
                if (viewModel != null) {
                    // read viewModel.labelTimerEnabled
                    viewModelLabelTimerEnabled = viewModel.labelTimerEnabled;
                }
                updateRegistration(3, viewModelLabelTimerEnabled);
                if (viewModelLabelTimerEnabled != null) {
                    // read viewModel.labelTimerEnabled.get()
                    viewModelLabelTimerEnabledValue = viewModelLabelTimerEnabled.get();
                }
                // The enabled state is inverted before it reaches mboundView7. labelTimerEnabled
                // true gives setEnabled(false); a false or missing value leaves the view enabled.
                labelTimerClickable = !viewModelLabelTimerEnabledValue;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableField<String> viewModelSmscodeField = null;
                if (viewModel != null) {
                    // read viewModel.smscodeField
                    viewModelSmscodeField = viewModel.smscodeField;
                }
                updateRegistration(5, viewModelSmscodeField);
                if (viewModelSmscodeField != null) {
                    // read viewModel.smscodeField.get()
                    viewModelSmscodeFieldValue = viewModelSmscodeField.get();
                }
            }
            // 0x550 includes pageState (0x10) as well as hasBindPhoneField (0x40), because the
            // title chosen below depends on both.
            if ((dirtyFlags & 0x550L) != 0) {
                ObservableBoolean viewModelHasBindPhoneField = null;
                if (viewModel != null) {
                    // read viewModel.hasBindPhoneField
                    viewModelHasBindPhoneField = viewModel.hasBindPhoneField;
                }
                updateRegistration(6, viewModelHasBindPhoneField);
                if (viewModelHasBindPhoneField != null) {
                    // read viewModel.hasBindPhoneField.get()
                    viewModelHasBindPhoneFieldValue = viewModelHasBindPhoneField.get();
                }
                // When no phone is bound, bits 0x800 and 0x20000 are set. Those bits are what make
                // the pageState title and notice-visibility block below run; when a phone is
                // bound, neither is set and that block is skipped.
                if ((dirtyFlags & 0x550L) != 0) {
                    if (viewModelHasBindPhoneFieldValue) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x540L) != 0) {
                    if (viewModelHasBindPhoneFieldValue) {
                        dirtyFlags |= 0x400000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x540L) != 0) {
                    // Bound: the button reads the update-phone string. Not bound: it reads the
                    // continue string.
                    bindButtonText = viewModelHasBindPhoneFieldValue
                            ? mboundView10.getResources().getString(R.string.str_bindphone_label_updatephone)
                            : mboundView10.getResources().getString(R.string.str_label_goon);
                    // The notice text is empty once a phone is bound; otherwise it is the fixed
                    // literal given here.
                    noticeText = viewModelHasBindPhoneFieldValue ? ""
                            : "\u6839\u636e\u56fd\u5bb6\u89c4\u5b9a\uff0c\u76f4\u64ad\u53ca\u8bc4\u8bba\u9700\u8981\u7559\u4e0b\u60a8\u7684\u8054\u7cfb\u65b9\u5f0f\uff0c\u4e0d\u4fbf\u4e4b\u5904\u656c\u8bf7\u8c05\u89e3";
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                ObservableField<String> viewModelWxnumField = null;
                if (viewModel != null) {
                    // read viewModel.wxnumField
                    viewModelWxnumField = viewModel.wxnumField;
                }
                // Slot 7 is the last field slot; the wxnum text is read like the other string
                // fields, and null stays null when the view model or field is absent.
                updateRegistration(7, viewModelWxnumField);
                if (viewModelWxnumField != null) {
                    // read viewModel.wxnumField.get()
                    viewModelWxnumFieldValue = viewModelWxnumField.get();
                }
            }
        }

        // values that are only needed while no phone is bound yet
        String pageStateTitle = null;
        int noticeVisibility = 0;
        // This block runs only when the bound branch above was false in this pass. It reads
        // pageState again because the 0x510 block may not have run, for example when only
        // hasBindPhoneField (0x40) changed.
        if ((dirtyFlags & 0x20800L) != 0) {
            if (viewModel != null) {
                // read viewModel.pageState
                viewModelPageState = viewModel.pageState;
                // As above, the constant 2 is used only with a view model present; without one
                // both sides are 0 and the page counts as state 2.
                pageStateTwo = 2;
            }
            updateRegistration(4, viewModelPageState);
            if (viewModelPageState != null) {
                // read viewModel.pageState.get()
                viewModelPageStateValue = viewModelPageState.get();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                boolean pageStateNotTwo = viewModelPageStateValue != pageStateTwo;
                if (pageStateNotTwo) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x510L) != 0) {
                    if (pageStateNotTwo) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // pageState 2 selects the set-password title; any other value selects the
                // complete-info title.
                pageStateTitle = pageStateNotTwo
                        ? mboundView3.getResources().getString(R.string.str_label_completeinfo)
                        : mboundView3.getResources().getString(R.string.str_label_setpassword);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                boolean pageStateIsTwo = viewModelPageStateValue == pageStateTwo;
                if (pageStateIsTwo) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                // The notice row is hidden on pageState 2 and shown on every other state; a bound
                // phone overrides this below.
                noticeVisibility = pageStateIsTwo ? View.GONE : View.VISIBLE;
            }
        }
        String titleText = null;
        // Bound overrides both values: the notice is GONE and the title is the update-phone
        // string. Example: hasBindPhone false with pageState 2 gives the set-password title and a
        // hidden notice.
        if ((dirtyFlags & 0x550L) != 0) {
            if (viewModelHasBindPhoneFieldValue) {
                noticeVisibility = View.GONE;
            }
            titleText = viewModelHasBindPhoneFieldValue
                    ? mboundView3.getResources().getString(R.string.str_bindphone_label_updatephone)
                    : pageStateTitle;
        } else {
            noticeVisibility = 0;
        }

        // From here on, computed values are applied to views, each one under the same mask that
        // produced it.
        if ((dirtyFlags & 0x600L) != 0) {
            this.btnBack.setVisibility(btnBackVisibility);
            this.mboundView2.setVisibility(skipButtonVisibility);
        }
        // Click handlers are set whenever the view model changes. With no view model every command
        // is null.
        if ((dirtyFlags & 0x500L) != 0) {
            ViewBindings.clickCommand(this.btnBack, backCommand);
            ViewBindings.clickCommand(this.mboundView10, bindCommand);
            // The check box gets passwordVisibleCommand as its checked-change command; its second
            // command argument is null.
            CheckBoxBindings.onCheckedChangeCommand(this.mboundView13, passwordVisibleCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.mboundView14, doneCommand);
            ViewBindings.clickCommand(this.mboundView2, skipCommand);
            ViewBindings.clickCommand(this.mboundView7, smscodeCommand);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged,
            // which stops the write-back from etPasswordandroidTextAttrChanged from looping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordFieldValue);
        }
        // Watchers are attached only on the initial pass. The listener objects never change and
        // read mViewModel when they fire, so they keep working after setViewModel without being
        // attached again.
        if ((dirtyFlags & 0x400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // Button label and notice text are rewritten together because both come from
        // hasBindPhoneField.
        if ((dirtyFlags & 0x540L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, bindButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, noticeText);
        }
        // Password layout mboundView11 and phone layout mboundView4 are switched together from the
        // same pageState value.
        if ((dirtyFlags & 0x510L) != 0) {
            this.mboundView11.setVisibility(passwordLayoutVisibility);
            this.mboundView4.setVisibility(phoneLayoutVisibility);
        }
        // Title and notice visibility are applied here after both were settled by the hasBindPhone
        // override above.
        if ((dirtyFlags & 0x550L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleText);
            this.mboundView9.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPhoneFieldValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSmscodeFieldValue);
        }
        // Enabled state and label text of mboundView7 come from two separate fields, so they
        // update independently under 0x508 and 0x501.
        if ((dirtyFlags & 0x508L) != 0) {
            this.mboundView7.setEnabled(labelTimerClickable);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelLabelTimerFieldValue);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // The wxnum text is written into mboundView8, which its watcher feeds back into
            // wxnumField.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelWxnumFieldValue);
        }
    }

    /**
     * Both inflate variants with a parent use the default binding component.
     */
    @NonNull
    public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated under the given parent, attached or not, and the result is cast
        // to this binding type.
        return (ActBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.act_bind_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed to bind, which
        // checks the root tag.
        return bind(inflater.inflate(R.layout.act_bind_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of act_bind_phone carrying the tag "layout/act_bind_phone_0"; any
     * other view throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static ActBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built around the view, and its constructor queues the first full pass.
        return new ActBindPhoneBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.labelTimerField
        flag 1 (0x2L): viewModel.passwordField
        flag 2 (0x4L): viewModel.phoneField
        flag 3 (0x8L): viewModel.labelTimerEnabled
        flag 4 (0x10L): viewModel.pageState
        flag 5 (0x20L): viewModel.smscodeField
        flag 6 (0x40L): viewModel.hasBindPhoneField
        flag 7 (0x80L): viewModel.wxnumField
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): canSkip
        flag 10 (0x400L): initial binding
    flag mapping end*/
}

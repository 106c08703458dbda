/*
 * Connects the phone-login layout to a PhoneLoginViewModel. The view model's observable username,
 * SMS code, timer label and timer-enabled flag are pushed into the views, and typing in the two
 * EditTexts writes back into the matching fields. Each source has its own bit in mDirtyFlags: 1
 * timer label, 2 username, 4 timer enabled, 8 SMS code, 16 view model and 32 full refresh. Setters
 * and onFieldChange set bits and request a rebind, and executeBindings consumes them, then flushes
 * the included title binding, which gets the back command and fixed styling. Instances come from
 * the static inflate or bind factories.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.account.PhoneLoginViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActPhoneLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Installed as the username EditText's text watcher during the first full-refresh pass; it
     * copies the typed text into viewModel.usernameField.
     */
    private InverseBindingListener usernameTextChanged;
    private InverseBindingListener smscodeTextChanged;
    /**
     * Guarded by synchronized(this); zero means no binding work is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout content;
    @Nullable
    private final ItemTitleBinding itemTitleBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EditText usernameEdit;
    @NonNull
    private final EditText smscodeEdit;
    @NonNull
    private final TextView sendSmscodeView;
    @NonNull
    private final StateButton loginButton;
    @Nullable
    private PhoneLoginViewModel mViewModel;

    public ActPhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable registration slots, matching localFieldId 0 to 4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.usernameTextChanged = new InverseBindingListener() {
            public void onChange() {
                String usernameFieldGet = TextViewBindingAdapter.getTextString(ActPhoneLoginBinding.this.usernameEdit);
                PhoneLoginViewModel viewModelGet = ActPhoneLoginBinding.this.mViewModel;
                // When no view model or no usernameField is set, the typed text is simply not
                // stored anywhere.
                boolean viewModelJavaLangObjectNull = viewModelGet != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> usernameField = viewModelGet.usernameField;
                    boolean viewModelUsernameField = usernameField != null;
                    if (viewModelUsernameField) {
                        usernameField.set(usernameFieldGet);
                    }
                }

            }
        };
        // Same write-back as the username listener, but from smscodeEdit into
        // viewModel.smscodeField, with the same null skips.
        this.smscodeTextChanged = new InverseBindingListener() {
            public void onChange() {
                String smscodeFieldGet = TextViewBindingAdapter.getTextString(ActPhoneLoginBinding.this.smscodeEdit);
                PhoneLoginViewModel viewModelGet = ActPhoneLoginBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModelGet != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> smscodeField = viewModelGet.smscodeField;
                    boolean viewModelSmscodeField = smscodeField != null;
                    if (viewModelSmscodeField) {
                        smscodeField.set(smscodeFieldGet);
                    }
                }

            }
        };
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 32
        // before any pass runs.
        this.mDirtyFlags = -1L;
        // mapBindings fills 7 slots according to the static tables: index 0 is the root, 1 to 4
        // the tagged views, 5 the included title layout and 6 the view with id content.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (LinearLayout)bindings[6];
        this.itemTitleBinding = (ItemTitleBinding)bindings[5];
        this.setContainedBinding(this.itemTitleBinding);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.usernameEdit = (EditText)bindings[1];
        this.usernameEdit.setTag(null);
        this.smscodeEdit = (EditText)bindings[2];
        this.smscodeEdit.setTag(null);
        this.sendSmscodeView = (TextView)bindings[3];
        this.sendSmscodeView.setTag(null);
        this.loginButton = (StateButton)bindings[4];
        this.loginButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only bit 32, which every mask in executeBindings contains, so the next pass re-reads
     * every value and reinstalls the one-time setup; the included title binding is invalidated as
     * well.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.itemTitleBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included title binding still has dirty
     * bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {

            if(this.mDirtyFlags != 0L){
                return true;
            }
        }

        if(this.itemTitleBinding.hasPendingBindings()){
            return true;
        }
        return false;
    }

    /**
     * Only variable id 216 is accepted and cast to PhoneLoginViewModel, so a value of another type
     * fails the cast; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(216 == variableId) {
            this.setViewModel((PhoneLoginViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable PhoneLoginViewModel viewModel) {
        // Slot 4 listens to the view model itself, so its whole-object change notifications arrive
        // in onChangeViewModel.
        this.updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is part of every inner mask in executeBindings, so a new view model rebinds
            // all fields, commands and the enabled state.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public PhoneLoginViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitleBinding.setLifecycleOwner(lifecycleOwner);

    }

    /**
     * Routes a change from registration slot localFieldId to the handler that sets that slot's
     * dirty bit; a true result asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelLabelTimerField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelUsernameField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelLabelTimerEnabled((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeViewModelSmscodeField((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModel((PhoneLoginViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLabelTimerField(ObservableField<String> viewModelLabelTimerField, int fieldId) {
        // Only fieldId 0 marks bit 1; any other property id returns false and leaves the flags
        // unchanged, and the next four handlers follow the same rule for bits 2, 4, 8 and 16.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelUsernameField(ObservableField<String> viewModelUsernameField, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLabelTimerEnabled(ObservableBoolean viewModelLabelTimerEnabled, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSmscodeField(ObservableField<String> viewModelSmscodeField, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(PhoneLoginViewModel viewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean viewModelLabelTimerEnabledCar_SDDereferenceLabelTimerEnabledG = false;
        PhoneLoginViewModel viewModelGet = this.mViewModel;
        String viewModelUsernameFieldGet = null;
        String viewModelSmscodeFieldGet = null;
        ReplyCommand viewModelSmscodeCommand = null;

        String viewModelLabelTimerFieldGet = null;
        ReplyCommand viewModelLoginCommand = null;
        ReplyCommand viewModelBackCommand = null;
        // 63 covers bits 1 to 32, and each inner mask is one source bit plus 48 (view model or
        // full refresh). Example: a username change sets only bit 2, so 2 & 50 is non-zero and the
        // username is re-read, while 2 & 49, 2 & 52 and 2 & 56 are zero and those blocks are
        // skipped.
        if((dirtyFlags & 63L) != 0L) {
            if((dirtyFlags & 49L) != 0L) {
                ObservableField<String> viewModelLabelTimerField = null;
                if(viewModelGet != null) {
                    viewModelLabelTimerField = viewModelGet.labelTimerField;
                }
                // Re-registering slot 0 with the current field moves the listener when the view
                // model changes; passing null drops it.
                updateRegistration(0, viewModelLabelTimerField);
                if(viewModelLabelTimerField != null) {
                    viewModelLabelTimerFieldGet = viewModelLabelTimerField.get();
                }
            }
            if((dirtyFlags & 50L) != 0L) {
                ObservableField<String> viewModelUsernameField = null;
                if(viewModelGet != null) {
                    viewModelUsernameField = viewModelGet.usernameField;
                }
                updateRegistration(1, viewModelUsernameField);
                if(viewModelUsernameField != null) {
                    viewModelUsernameFieldGet = viewModelUsernameField.get();
                }
            }
            // Commands are read only when the view model is replaced or fully refreshed, so they
            // stay null when no view model is set.
            if((dirtyFlags & 48L) != 0L && viewModelGet != null) {
                viewModelSmscodeCommand = viewModelGet.smscodeCommand;
                viewModelLoginCommand = viewModelGet.loginCommand;
                viewModelBackCommand = viewModelGet.backCommand;
            }
            if((dirtyFlags & 52L) != 0L) {
                ObservableBoolean viewModelLabelTimerEnabled = null;
                if(viewModelGet != null) {
                    viewModelLabelTimerEnabled = viewModelGet.labelTimerEnabled;
                }
                updateRegistration(2, viewModelLabelTimerEnabled);
                // the send-code view is enabled when labelTimerEnabled is false or missing
                viewModelLabelTimerEnabledCar_SDDereferenceLabelTimerEnabledG =
                        viewModelLabelTimerEnabled != null ? !viewModelLabelTimerEnabled.get() : true;
            }
            if((dirtyFlags & 56L) != 0L) {
                ObservableField<String> viewModelSmscodeField = null;
                if(viewModelGet != null) {
                    viewModelSmscodeField = viewModelGet.smscodeField;
                }
                updateRegistration(3, viewModelSmscodeField);
                if(viewModelSmscodeField != null) {
                    viewModelSmscodeFieldGet = viewModelSmscodeField.get();
                }
            }
        }

        // Runs even when the view model is null, so the null commands read above are passed to the
        // title binding and both click targets.
        if((dirtyFlags & 48L) != 0L) {

            this.itemTitleBinding.setBackCommand(viewModelBackCommand);
            ViewBindings.clickCommand(this.sendSmscodeView, viewModelSmscodeCommand);
            ViewBindings.clickCommand(this.loginButton, viewModelLoginCommand);
        }

        // Bit 32 only comes from invalidateAll, so this static setup runs on the first pass and on
        // later full refreshes, not on ordinary field changes.
        if((dirtyFlags & 32L) != 0L) {
            this.itemTitleBinding.setLineInvisible(Boolean.valueOf(true));
            int jColorCl_fafaffGetRes = this.getColorFromResource(this.getRoot(), R.color.cl_fafaff);
            this.itemTitleBinding.setTitleBackground(Integer.valueOf(jColorCl_fafaffGetRes));
            // The watchers call the inverse listeners on each text change, closing the two-way
            // loop for username and SMS code.
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.usernameTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.smscodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.smscodeTextChanged);
        }

        if((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameEdit, viewModelUsernameFieldGet);
        }
        if((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.smscodeEdit, viewModelSmscodeFieldGet);
        }
        if((dirtyFlags & 52L) != 0L) {
            // Uses the negated flag computed above, so with no view model or no labelTimerEnabled
            // field the send-code view stays enabled.
            this.sendSmscodeView.setEnabled(viewModelLabelTimerEnabledCar_SDDereferenceLabelTimerEnabledG);
        }
        if((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.sendSmscodeView, viewModelLabelTimerFieldGet);
        }

        // Flushes the included title binding after its values were set above, so the title bar
        // updates in this same pass.
        executeBindingsOn(this.itemTitleBinding);

    }

    @NonNull
    public static ActPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPhoneLoginBinding)DataBindingUtil.<ActPhoneLoginBinding>inflate(inflater, R.layout.act_phone_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the caller must attach the returned
        // root view itself.
        return bind(inflater.inflate(R.layout.act_phone_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActPhoneLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPhoneLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from act_phone_login carries this tag; any other view, including
        // one with no tag, throws a RuntimeException.
        if(!"layout/act_phone_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActPhoneLoginBinding(bindingComponent, view);
        }
    }

    static {
        // Declares that the root at index 0 includes item_title, whose binding is placed at index
        // 5 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{5}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
    }
}

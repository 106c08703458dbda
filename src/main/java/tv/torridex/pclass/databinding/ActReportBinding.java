/*
 * Binds the report screen layout to a ReportViewModel. The constructor collects eleven views from
 * the inflated tree, one of them the included title layout, and executeBindings pushes the view
 * model's commands, phone text and picture into them. Changes are tracked as bits in mDirtyFlags:
 * setViewModel and the observable-field callbacks set bits, and executeBindings takes and clears
 * them under the same lock, then updates only the views whose bits were set. The phone EditText is
 * two-way, because a text-change listener copies typed text back into phoneField. The static
 * inflate and bind methods create instances, and bind rejects a view whose tag does not name this
 * layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.reactivex.functions.Consumer;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.play.ReportViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActReportBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private ReportViewModel mViewModel;
    // Writes the edited phone text back into ViewModel.phoneField
    private InverseBindingListener reportPhoneAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActReportBinding.this.reportPhone);
            ReportViewModel model = ActReportBinding.this.mViewModel;
            if (model != null) {
                ObservableField<String> phoneField = model.phoneField;
                if (phoneField != null) {
                    phoneField.set(textString);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x8. Bits: 0x1
     * phoneField changed, 0x2 picField changed, 0x4 view model replaced or notified, 0x8 one-time
     * setup of the title text and phone watcher.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ItemTitleBinding titleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final StateButton submitButton;
    @NonNull
    public final CheckBox reasonBaoli;
    @NonNull
    public final CheckBox reasonQinquan;
    @NonNull
    public final CheckBox reasonQita;
    @NonNull
    public final CheckBox reasonQizha;
    @NonNull
    public final CheckBox reasonSeqing;
    @NonNull
    public final CheckBox reasonZzmg;
    @NonNull
    public final EditText reportPhone;
    @NonNull
    public final ImageView reportPic;

    static {
        // Slot 0 (the root) includes item_title, whose binding lands at index 10 of the mapped
        // array.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{10}, new int[]{R.layout.item_title});
    }

    public ActReportBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three observable slots: 0 for phoneField, 1 for picField, 2 for the view model itself,
        // matching the ids handled in onFieldChange.
        super(component, view, 3);
        // Indexes below follow the eleven tagged views of act_report; each setTag(null) clears the
        // marker tag used to locate that view.
        Object[] bindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        titleBinding = (ItemTitleBinding) bindings[10];
        // Child binding; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
        // each forward to it explicitly.
        setContainedBinding(titleBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        submitButton = (StateButton) bindings[9];
        submitButton.setTag(null);
        reasonBaoli = (CheckBox) bindings[3];
        reasonBaoli.setTag(null);
        reasonQinquan = (CheckBox) bindings[5];
        reasonQinquan.setTag(null);
        reasonQita = (CheckBox) bindings[6];
        reasonQita.setTag(null);
        reasonQizha = (CheckBox) bindings[1];
        reasonQizha.setTag(null);
        reasonSeqing = (CheckBox) bindings[2];
        reasonSeqing.setTag(null);
        reasonZzmg = (CheckBox) bindings[4];
        reasonZzmg.setTag(null);
        reportPhone = (EditText) bindings[7];
        reportPhone.setTag(null);
        reportPic = (ImageView) bindings[8];
        reportPic.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the setup bit is set, which is enough for a full first pass because every mask
            // used in executeBindings (0xc, 0xd, 0xe) includes 0x8.
            mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any of this binding's own bits is still set, or if the title binding has
            // work of its own.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only this variable id is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (216 == variableId) {
            setViewModel((ReportViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReportViewModel mViewModel) {
        // Moves slot 2's listener to the new model, dropping the previous one, so its change
        // notifications reach onChangeViewModel.
        updateRegistration(2, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x4 is part of every mask, so the next pass rereads the commands, phoneField and
            // picField from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public ReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPhoneField((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPicField((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModel((ReportViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(ObservableField<String> ViewModelPhoneField, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true, which asks for a rebind; any
        // other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicField(ObservableField<String> ViewModelPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReportViewModel ViewModel = mViewModel;
        String ViewModelPicFieldGet;
        ReplyCommand ViewModelSubmitCommand;
        String ViewModelPhoneFieldGet;
        ReplyCommand ViewModelBackCommand;
        ReplyCommand ViewModelPicCommand;
        ResponseCommand<CheckBox> ViewModelReasonCommand;

        if ((dirtyFlags & 0xfL) != 0) {
                // Commands are read only when the model changed or on first setup (mask 0xc);
                // otherwise they stay null, but the block that applies them uses the same mask, so
                // those nulls never reach the views.
                if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                    // read ViewModel.reasonCommand
                    ViewModelReasonCommand = ViewModel.reasonCommand;
                    // read ViewModel.submitCommand
                    ViewModelSubmitCommand = ViewModel.submitCommand;
                    // read ViewModel.backCommand
                    ViewModelBackCommand = ViewModel.backCommand;
                    // read ViewModel.picCommand
                    ViewModelPicCommand = ViewModel.picCommand;
                } else {
                    ViewModelSubmitCommand = null;
                    ViewModelBackCommand = null;
                    ViewModelPicCommand = null;
                    ViewModelReasonCommand = null;
                }

                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<String> ViewModelPhoneField;
                        if (ViewModel != null) {
                            // read ViewModel.phoneField
                            ViewModelPhoneField = ViewModel.phoneField;
                        } else {
                            ViewModelPhoneField = null;
                        }
                        // Re-registers slot 0 on the current phoneField, or on nothing when it is
                        // null, so a field from a replaced model no longer triggers rebinds.
                        updateRegistration(0, ViewModelPhoneField);

                        if (ViewModelPhoneField != null) {
                            // read ViewModel.phoneField.get()
                            ViewModelPhoneFieldGet = ViewModelPhoneField.get();
                        } else {
                            ViewModelPhoneFieldGet = null;
                        }
                } else {
                    // Example: dirty 0x2 (only picField changed) gives 0x2 & 0xd = 0, so this null
                    // is unused and the phone text is left alone, while 0x2 & 0xe = 2 reloads the
                    // image.
                    ViewModelPhoneFieldGet = null;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<String> ViewModelPicField;
                        if (ViewModel != null) {
                            // read ViewModel.picField
                            ViewModelPicField = ViewModel.picField;
                        } else {
                            ViewModelPicField = null;
                        }
                        updateRegistration(1, ViewModelPicField);

                        if (ViewModelPicField != null) {
                            // read ViewModel.picField.get()
                            ViewModelPicFieldGet = ViewModelPicField.get();
                        } else {
                            ViewModelPicFieldGet = null;
                        }
                } else {
                    ViewModelPicFieldGet = null;
                }
        } else {
            ViewModelPicFieldGet = null;
            ViewModelSubmitCommand = null;
            ViewModelPhoneFieldGet = null;
            ViewModelBackCommand = null;
            ViewModelPicCommand = null;
            ViewModelReasonCommand = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
                titleBinding.setBackCommand(ViewModelBackCommand);
                ViewBindings.clickNoSkipCommand(submitButton, ViewModelSubmitCommand);
                // All six reason boxes share the one reasonCommand and get a null consumer; they
                // are all rebound together whenever the model changes.
                Consumer noConsumer = (Consumer) null;
                CheckBoxBindings.onCheckedChangeCommand(reasonBaoli, noConsumer, ViewModelReasonCommand);
                CheckBoxBindings.onCheckedChangeCommand(reasonQinquan, noConsumer, ViewModelReasonCommand);
                CheckBoxBindings.onCheckedChangeCommand(reasonQita, noConsumer, ViewModelReasonCommand);
                CheckBoxBindings.onCheckedChangeCommand(reasonQizha, noConsumer, ViewModelReasonCommand);
                CheckBoxBindings.onCheckedChangeCommand(reasonSeqing, noConsumer, ViewModelReasonCommand);
                CheckBoxBindings.onCheckedChangeCommand(reasonZzmg, noConsumer, ViewModelReasonCommand);
                ViewBindings.clickCommand(reportPic, ViewModelPicCommand);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only on a 0x8 pass, which only invalidateAll sets, so the title string and
                // the phone watcher are not re-applied for later field changes.
                titleBinding.setTitle(getRoot().getResources().getString(R.string.str_title_report));
                TextViewBindingAdapter.setTextWatcher(reportPhone, (TextViewBindingAdapter.BeforeTextChanged) null,
                        (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                        reportPhoneAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Runs when phoneField changed or the model was swapped.
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so writing back what the watcher just stored does not loop.
                TextViewBindingAdapter.setText(reportPhone, ViewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Reloads on picField changes or a model swap; with no model or no picField the
                // value passed is null.
                ImageViewBindings.loadImage(reportPic, ViewModelPicFieldGet, 0, (TransformationManagers.TransformationFactory) null);
        }
        // Runs the title binding's own pending updates after its title and back command have been
        // set above.
        executeBindingsOn(titleBinding);
    }

    @NonNull
    public static ActReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component; the overload below accepts an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // Inflation goes through DataBindingUtil, which maps act_report to this binding class and
        // attaches to root if asked.
        return (ActReportBinding) DataBindingUtil.inflate(inflater, R.layout.act_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.act_report, null, false), component);
    }

    @NonNull
    public static ActReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's marker tag; any other tag, including null, throws
        // instead of binding views by the wrong indexes.
        if (!"layout/act_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReportBinding(component, view);
    }
}

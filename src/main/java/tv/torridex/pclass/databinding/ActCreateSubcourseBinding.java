/*
 * Binds a screen for creating a sub-course to a CreateSubcourseViewModel: it shows the view
 * model's observable strings and flag in the layout's views, wires click and toggle commands, and
 * copies edits in the title box back into the view model. Each observable property the view model
 * exposes gets one bit in mDirtyFlags; the change handlers only set bits, and executeBindings
 * later reads and clears them and updates just the views whose bits are set. The constructor,
 * invalidateAll and setViewModel schedule a rebind through the base class, and all flag access is
 * guarded by synchronizing on this.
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

import com.zcw.togglebutton.ToggleButton;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ToggleButtonBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.course.CreateSubcourseViewModel;

public class ActCreateSubcourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView itemDescription;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final ToggleButton replayToggle;
    @NonNull
    public final TextView timeStart;
    @NonNull
    public final EditText title;
    /**
     * Two-way listener for the title EditText. It is attached only during a full binding pass, and
     * after that it runs on each text change.
     */
    private InverseBindingListener titleandroidTextAttrChanged;
    @NonNull
    public final TextView titleFunction;
    @NonNull
    public final TextView tvTitle;
    /**
     * Observed as local field 6. Null is allowed: executeBindings then passes null commands and
     * null texts, and isNewCourse reads as false.
     */
    @Nullable
    private CreateSubcourseViewModel mViewModel;
    /**
     * Bit layout: 1 title, 2 isNewCourse, 4 titleField, 8 durationField, 16 startTimeField, 32
     * descriptionField, 64 view model replaced, 128 everything. Zero means no binding is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActCreateSubcourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, ids 0 to 6, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7);
        this.titleandroidTextAttrChanged = new InverseBindingListener() {
            // Runs on the UI thread when the user types. It writes into titleField, not into
            // title, so the tvTitle header is left unchanged. Without a view model or titleField
            // the edit is dropped.
            public void onChange() {
                String titleText = TextViewBindingAdapter.getTextString(title);
                CreateSubcourseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> obs = viewModel.titleField;
                    if (obs != null) {
                        obs.set(titleText);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Collects the 12 views of the layout into an array by their binding index. Each cast
        // below has to match the type of the view at that index, or the constructor fails with a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings relied on, so these views carry no leftover tag.
        this.btnBack.setTag(null);
        this.itemDescription = (TextView) bindings[11];
        this.itemDescription.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.replayToggle = (ToggleButton) bindings[9];
        this.replayToggle.setTag(null);
        this.timeStart = (TextView) bindings[6];
        this.timeStart.setTag(null);
        this.title = (EditText) bindings[4];
        this.title.setTag(null);
        this.titleFunction = (TextView) bindings[3];
        this.titleFunction.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Links the root view to this binding, so a later lookup of the root finds this object.
        setRootTag(root);
        // Overwrites the -1 set above with 128 and schedules the first executeBindings. That pass
        // sets every view and attaches the title text watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is included in every mask executeBindings tests, so this single bit forces
            // all views to refresh, including the one-time text watcher setup.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * True while any change is recorded but executeBindings has not yet cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 216 is accepted, and it is routed to setViewModel. Any other id returns
     * false and leaves the binding unchanged. A wrong object type for 216 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((CreateSubcourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CreateSubcourseViewModel ViewModel) {
        // Moves the slot-6 listener to the new view model, so changes on the old one no longer
        // mark this binding dirty.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so a new view model causes every
            // observable field to be read again and re-registered.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public CreateSubcourseViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called by the base class when a registered observable changes. localFieldId is the slot
     * passed to updateRegistration, and the slot picks which handler casts the object and which
     * dirty bit gets set.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsNewCourse((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelDurationField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelStartTimeField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelDescriptionField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModel((CreateSubcourseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other property id returns false, and nothing
        // is rebound for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelIsNewCourse(ObservableBoolean ViewModelIsNewCourse, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelDurationField(ObservableField<String> ViewModelDurationField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelStartTimeField(ObservableField<String> ViewModelStartTimeField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelDescriptionField(ObservableField<String> ViewModelDescriptionField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModel(CreateSubcourseViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Runs on the UI thread after requestRebind. Reading values and writing views happen in two
     * separate phases, guarded by the same masks.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes the flags and clears them in one locked step. A change that arrives while
            // views are being updated sets fresh bits and schedules another pass, so it is not
            // lost.
            this.mDirtyFlags = 0;
        }
        ReplyCommand replyCommand = null;
        String timeStartFieldGet = null;
        String tvTitleTitleGet = null;
        ResponseCommand<Boolean> responseCommand = null;
        ObservableField<String> observableField = null;
        String observableFieldGet = null;
        ReplyCommand replyCommand2 = null;
        ReplyCommand replyCommand3 = null;
        ReplyCommand replyCommand4 = null;
        ReplyCommand replyCommand5 = null;
        String durationFieldGet = null;
        boolean threeIsNewCourseGet = false;
        ObservableBoolean isNewCourse = null;
        ObservableField<String> durationField = null;
        ObservableField<String> startTimeField = null;
        ObservableField<String> descriptionField = null;
        String description = null;
        ObservableField<String> viewModelTitle = null;
        CreateSubcourseViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 255) != 0) {
            // 192 means either a full rebind or a new view model. The commands are plain fields,
            // not observables, so they are only read again in those two cases.
            if ((dirtyFlags & 192) != 0 && viewModel != null) {
                responseCommand = viewModel.toggleCommand;
                replyCommand = viewModel.doneCommand;
                replyCommand2 = viewModel.timeStartCommand;
                replyCommand3 = viewModel.descriptionCommand;
                replyCommand4 = viewModel.backCommand;
                replyCommand5 = viewModel.durationCommand;
            }
            // 193 is bit 1 plus 192. Example: only title changed, so flags equal 1, 1 & 193 is not
            // zero, and only this block and the tvTitle update run.
            if ((dirtyFlags & 193) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Re-registers slot 0 on whatever field the view model now holds, or unregisters
                // it when the field is null, so later changes in a replaced field are followed.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    tvTitleTitleGet = (String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 194) != 0) {
                if (viewModel != null) {
                    isNewCourse = viewModel.isNewCourse;
                }
                updateRegistration(1, isNewCourse);
                if (isNewCourse != null) {
                    // Stays false when there is no view model or isNewCourse is null, which turns
                    // the editable rows off.
                    threeIsNewCourseGet = isNewCourse.get();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                if (viewModel != null) {
                    observableField = viewModel.titleField;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    observableFieldGet = (String) observableField.get();
                }
            }
            if ((dirtyFlags & 200) != 0) {
                if (viewModel != null) {
                    durationField = viewModel.durationField;
                }
                updateRegistration(3, durationField);
                if (durationField != null) {
                    durationFieldGet = (String) durationField.get();
                }
            }
            if ((dirtyFlags & 208) != 0) {
                if (viewModel != null) {
                    startTimeField = viewModel.startTimeField;
                }
                updateRegistration(4, startTimeField);
                if (startTimeField != null) {
                    timeStartFieldGet = (String) startTimeField.get();
                }
            }
            // 224 covers the description bit, a new view model and a full rebind.
            if ((dirtyFlags & 224) != 0) {
                if (viewModel != null) {
                    descriptionField = viewModel.descriptionField;
                }
                updateRegistration(5, descriptionField);
                boolean descriptionFieldIsNotNull = false;
                if (descriptionField != null) {
                    description = (String) descriptionField.get();
                }
                // The description text itself is never shown. Only whether it is null matters.
                if (description != null) {
                    descriptionFieldIsNotNull = true;
                }
                if ((dirtyFlags & 224) != 0) {
                    if (descriptionFieldIsNotNull) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (!descriptionFieldIsNotNull) {
                    description = null;
                } else {
                    // Any non-null description makes itemDescription show the fixed
                    // str_label_added string. A null one clears the text.
                    description = this.itemDescription.getResources().getString(R.string.str_label_added);
                }
            }
        }
        // Click and toggle bindings are replaced only when the commands may have changed,
        // following the same 192 rule used when they were read.
        if ((dirtyFlags & 192) != 0) {
            ViewBindings.clickCommand(this.btnBack, replyCommand4);
            ViewBindings.clickCommand(this.mboundView10, replyCommand3);
            ViewBindings.clickCommand(this.mboundView5, replyCommand2);
            ViewBindings.clickCommand(this.mboundView7, replyCommand5);
            // The toggle reports its checked state to a ResponseCommand of Boolean. The other
            // views take click-only ReplyCommands.
            ToggleButtonBindings.onCheckedChangeCommand(this.replayToggle, responseCommand);
            ViewBindings.clickCommand(this.titleFunction, replyCommand);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.itemDescription, description);
        }
        if ((dirtyFlags & 194) != 0) {
            // One flag controls both the rows for start time and duration and their texts. When
            // isNewCourse is false, these rows take no clicks and the texts are disabled.
            this.mboundView5.setClickable(threeIsNewCourseGet);
            this.mboundView7.setClickable(threeIsNewCourseGet);
            this.mboundView8.setEnabled(threeIsNewCourseGet);
            this.timeStart.setEnabled(threeIsNewCourseGet);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, durationFieldGet);
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.timeStart, timeStartFieldGet);
        }
        // Writing titleField back into the EditText after the inverse listener has set it repeats
        // the text the user just typed. TextViewBindingAdapter.setText leaves the view alone when
        // the text is unchanged, which keeps the cursor in place and stops a feedback loop.
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.title, observableFieldGet);
        }
        // The text watcher is installed only on a full rebind (bit 128), so a new view model
        // reuses the watcher that is already there.
        if ((dirtyFlags & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.titleandroidTextAttrChanged);
        }
        // tvTitle follows the separate title observable, not the titleField being edited.
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitleGet);
        }
    }

    @NonNull
    public static ActCreateSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which can be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCreateSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate act_create_subcourse and build this binding through its
        // registered mapper.
        return (ActCreateSubcourseBinding) DataBindingUtil.inflate(inflater, R.layout.act_create_subcourse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCreateSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds directly. bind throws if the root's tag is not
        // the expected layout tag.
        return bind(inflater.inflate(R.layout.act_create_subcourse, null, false), bindingComponent);
    }

    @NonNull
    public static ActCreateSubcourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCreateSubcourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCreateSubcourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout tag identifies the inflated root. A view from another layout, or one with no
        // tag, goes to the exception below.
        if ("layout/act_create_subcourse_0".equals(view.getTag())) {
            return new ActCreateSubcourseBinding(bindingComponent, view);
        }
        // Fails fast rather than casting views from an unexpected layout. The message includes the
        // tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

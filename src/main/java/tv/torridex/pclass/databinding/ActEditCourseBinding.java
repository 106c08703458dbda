/*
 * Binds the course-editing screen's views to an EditCourseViewModel and an editable flag, and
 * copies typed text back into the view model. Changes are collected as bits in one dirty-flag
 * word: setters and onFieldChange set bits, requestRebind schedules a pass, and executeBindings
 * takes and clears the word, then re-reads only the view-model fields whose bits are set and
 * writes them to the matching views. Each observable field is registered under a local id from 0
 * to 11, so that onFieldChange can map a change to its bit. Four inverse listeners copy text from
 * the views into the view model's string fields, which closes the two-way loop. The included
 * title-bar binding is invalidated, given the lifecycle owner and executed together with this one.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ToggleButtonBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.course.EditCourseViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.state.StateButton;

/**
 * Public fields are views that have an id or are reached from outside. The private mboundView
 * fields are views that only binding expressions use, named after their slot in the bindings
 * array.
 */
public class ActEditCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView category;
    @NonNull
    public final EditText charge;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EditText courseTag;
    @NonNull
    public final FrameLayout itemCover;
    @NonNull
    public final TextView itemDescription;
    @NonNull
    public final TextView itemDistributionPrecenter;
    @Nullable
    public final ItemTitleBinding itemTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AspectRatioImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final StateButton mboundView21;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final ToggleButton replayToggle;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView timeStart;
    @NonNull
    public final EditText title;
    /**
     * Two-way half of the charge binding: on each text change it reads the EditText and stores the
     * string in chargeField. If the view model or the field is null, the text is dropped. It is
     * attached only in the full-rebind pass of executeBindings, so edits made before the first
     * pass are not copied.
     */
    private InverseBindingListener chargeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActEditCourseBinding.this.charge);
            EditCourseViewModel viewModel = ActEditCourseBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> chargeField = viewModel.chargeField;
                if (chargeField != null) {
                    chargeField.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for courseTag, writing into tagField. A write here raises a change on tagField,
     * which sets bit 32 and leads the next pass to set the same text back on courseTag.
     */
    private InverseBindingListener courseTagandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActEditCourseBinding.this.courseTag);
            EditCourseViewModel viewModel = ActEditCourseBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> tagField = viewModel.tagField;
                if (tagField != null) {
                    tagField.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for itemDistributionPrecenter, a TextView rather than an EditText, writing into
     * distributionPrecentField.
     */
    private InverseBindingListener itemDistributionPrecenterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActEditCourseBinding.this.itemDistributionPrecenter);
            EditCourseViewModel viewModel = ActEditCourseBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> distributionPrecentField = viewModel.distributionPrecentField;
                if (distributionPrecentField != null) {
                    distributionPrecentField.set(textString);
                }
            }
        }
    };
    /**
     * Bit map: 1 distribution percentage, 2 who-can-see, 4 charge, 8 cover, 16 included title, 32
     * tag, 64 title, 128 category, 256 duration, 512 start time, 1024 description, 2048 view
     * model, 4096 editable, 8192 full rebind. The constructor's call to invalidateAll replaces the
     * initial -1 with 8192. Every read and write goes through synchronized (this).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private boolean mEditable;
    @Nullable
    private EditCourseViewModel mViewModel;
    /**
     * Same pattern for the title EditText, writing into titleField.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActEditCourseBinding.this.title);
            EditCourseViewModel viewModel = ActEditCourseBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> titleField = viewModel.titleField;
                if (titleField != null) {
                    titleField.set(textString);
                }
            }
        }
    };

    static {
        // 26 slots: 0 to 21 are tagged views, 22 is the included title binding, and 23 to 25 are
        // views that have only an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{22}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.content, 24);
        sViewsWithIds.put(R.id.item_cover, 25);
    }

    /**
     * Pulls every view out of the inflated tree by slot index, wires up the include, and schedules
     * a first full pass.
     */
    public ActEditCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of local observable ids, 0 to 11, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 12);
        // Walks the tree under root once and fills a 26-entry array indexed by the slots set up in
        // the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.category = (TextView) bindings[6];
        // The tag of each view mapped by a binding tag is set to null after mapping; views 23 to
        // 25 are found by id and are left as they are.
        this.category.setTag(null);
        this.charge = (EditText) bindings[12];
        this.charge.setTag(null);
        this.content = (LinearLayout) bindings[24];
        this.courseTag = (EditText) bindings[4];
        this.courseTag.setTag(null);
        this.itemCover = (FrameLayout) bindings[25];
        this.itemDescription = (TextView) bindings[14];
        this.itemDescription.setTag(null);
        this.itemDistributionPrecenter = (TextView) bindings[16];
        this.itemDistributionPrecenter.setTag(null);
        this.itemTitle = (ItemTitleBinding) bindings[22];
        // Links the included binding to this one so that its changes and lifecycle are tied to the
        // parent.
        setContainedBinding(this.itemTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (StateButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.replayToggle = (ToggleButton) bindings[20];
        this.replayToggle.setTag(null);
        this.scrollView = (ScrollView) bindings[23];
        this.timeStart = (TextView) bindings[8];
        this.timeStart.setTag(null);
        this.title = (EditText) bindings[3];
        this.title.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Without this first invalidation no view would be written and no text watcher attached
        // until some variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8192 is set, yet every mask in executeBindings contains 8192. The next pass
            // therefore rewrites every view and also runs the block that is tested on 8192 alone,
            // which attaches the text watchers and the fixed title texts.
            this.mDirtyFlags = 8192;
        }
        // The included title binding gets its own full pass too; otherwise its fixed texts would
        // not be refreshed.
        this.itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any bit is still set here or if the included title binding
            // reports pending work of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id it does not know, so the caller can tell that the variable does
        // not belong to this layout. 45 and 216 are the same ids that setEditable and setViewModel
        // pass to notifyPropertyChanged.
        switch (variableId) {
            case 45:
                setEditable((Boolean) variable);
                break;
            case 216:
                setViewModel((EditCourseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 4096. Because 4096 appears only in mask 12288, the next pass recomputes the title
     * bar's function visibility and nothing else.
     */
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public boolean getEditable() {
        return this.mEditable;
    }

    public void setViewModel(@Nullable EditCourseViewModel ViewModel) {
        // Registers the view model itself under local id 11. A whole-object change on it then
        // reaches onChangeViewModel and sets bit 2048, the same bit this setter sets.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2048 is in every view-model mask. A new view model therefore makes the next pass
            // re-read all eleven fields, re-register them under ids 0 to 10 and rebind every
            // command.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public EditCourseViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included title binding so both follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDistributionPrecentField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelWhocanseeField((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelChargeField((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelCoverField((ObservableField) object, fieldId);
            case 4:
                return onChangeItemTitle((ItemTitleBinding) object, fieldId);
            case 5:
                return onChangeViewModelTagField((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelTitleField((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelCategoryField((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelDurationField((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelStartTimeField((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelDescriptionField((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModel((EditCourseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only fieldId 0, the id these observable fields report a change with. Any other id
     * returns false and leaves the flags alone. Returning true tells the caller that a rebind is
     * needed.
     */
    private boolean onChangeViewModelDistributionPrecentField(ObservableField<String> ViewModelDistributionPrecentField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2; the next pass re-reads whocanseeField into mboundView19.
     */
    private boolean onChangeViewModelWhocanseeField(ObservableField<String> ViewModelWhocanseeField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 4; the next pass re-reads chargeField into the charge EditText.
     */
    private boolean onChangeViewModelChargeField(ObservableField<String> ViewModelChargeField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 8; the next pass reloads the cover image and recomputes the visibility of the
     * cover hint.
     */
    private boolean onChangeViewModelCoverField(ObservableField<String> ViewModelCoverField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItemTitle(ItemTitleBinding ItemTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Marks bit 32; the next pass re-reads tagField into courseTag.
     */
    private boolean onChangeViewModelTagField(ObservableField<String> ViewModelTagField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Marks bit 64; the next pass re-reads titleField into the title EditText.
     */
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Marks bit 128; the next pass re-reads categoryField into category.
     */
    private boolean onChangeViewModelCategoryField(ObservableField<String> ViewModelCategoryField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Marks bit 256; the next pass re-reads durationField into mboundView10.
     */
    private boolean onChangeViewModelDurationField(ObservableField<String> ViewModelDurationField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Marks bit 512; the next pass re-reads startTimeField into timeStart.
     */
    private boolean onChangeViewModelStartTimeField(ObservableField<String> ViewModelStartTimeField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Marks bit 1024; the next pass recomputes the description label from whether the field is
     * null.
     */
    private boolean onChangeViewModelDescriptionField(ObservableField<String> ViewModelDescriptionField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Uses bit 2048, the same as setViewModel, so a change on the whole view model refreshes every
     * field and command.
     */
    private boolean onChangeViewModel(EditCourseViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Runs in two phases: it first computes every value that the dirty bits require, then writes
     * each view under the same mask used to compute its value. A local left null or 0 because its
     * mask was not hit is therefore never written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The word is taken and cleared under the lock. A change that arrives while views are
            // being written sets a fresh bit for a later pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean Editable = this.mEditable;
        EditCourseViewModel ViewModel = this.mViewModel;
        boolean notEditable;
        // 12288 is 4096 plus 8192: only a change to the editable flag or a full rebind recomputes
        // it.
        if ((dirtyFlags & 12288) != 0) {
            notEditable = !Editable;
        } else {
            notEditable = false;
        }
        String categoryFieldGet;
        String chargeFieldGet;
        String tagFieldGet;
        String descriptionLabel;
        String distributionPrecentFieldGet;
        ReplyCommand backCommand;
        ReplyCommand submitCommand;
        ReplyCommand categoryCommand;
        ReplyCommand timeStartCommand;
        ReplyCommand durationCommand;
        ResponseCommand<Boolean> toggleCommand;
        String coverFieldGet;
        String durationFieldGet;
        String whocanseeFieldGet;
        String startTimeFieldGet;
        String titleFieldGet;
        int distributionPrecentVisibility;
        int coverHintVisibility;
        ReplyCommand whocanseeCommand;
        ReplyCommand deleteCourseCommand;
        ReplyCommand coverCommand;
        ReplyCommand descriptionCommand;
        ReplyCommand distributionPrecentCommand;
        // 12271 is every bit except 16 and 4096. If none of those bits is set, the else branch
        // nulls all locals, and no setter that uses them runs.
        if ((dirtyFlags & 12271) != 0) {
            // 10241 is 8192 plus 2048 plus 1: a full pass, a new view model, or a change to
            // distributionPrecentField.
            if ((dirtyFlags & 10241) != 0) {
                ObservableField<String> distributionPrecentField;
                if (ViewModel != null) {
                    distributionPrecentField = ViewModel.distributionPrecentField;
                } else {
                    distributionPrecentField = null;
                }
                // Registers the field that is current now under id 0, so later set() calls on it
                // reach onFieldChange case 0.
                updateRegistration(0, distributionPrecentField);
                distributionPrecentFieldGet = distributionPrecentField != null ? distributionPrecentField.get() : null;
                boolean distributionPrecentFieldIsNull = distributionPrecentFieldGet == null;
                if (distributionPrecentFieldIsNull) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
                // A null value gives 8 (View.GONE) and hides mboundView17; a value such as "15"
                // gives 0 (View.VISIBLE).
                distributionPrecentVisibility = distributionPrecentFieldIsNull ? 8 : 0;
            } else {
                // The values set here are never written, because the setter below is tested on the
                // same 10241 mask.
                distributionPrecentFieldGet = null;
                distributionPrecentVisibility = 0;
            }
            // Commands are read only on a full pass or when the view model changes, never on a
            // single field change. With a null view model all eleven commands stay null, and each
            // clickCommand below receives null.
            if ((dirtyFlags & 10240) != 0 && ViewModel != null) {
                toggleCommand = ViewModel.toggleCommand;
                distributionPrecentCommand = ViewModel.distributionPrecentCommand;
                whocanseeCommand = ViewModel.whocanseeCommand;
                submitCommand = ViewModel.submitCommand;
                timeStartCommand = ViewModel.timeStartCommand;
                coverCommand = ViewModel.coverCommand;
                deleteCourseCommand = ViewModel.deleteCourseCommand;
                categoryCommand = ViewModel.categoryCommand;
                descriptionCommand = ViewModel.descriptionCommand;
                backCommand = ViewModel.backCommand;
                durationCommand = ViewModel.durationCommand;
            } else {
                durationCommand = null;
                categoryCommand = null;
                distributionPrecentCommand = null;
                coverCommand = null;
                toggleCommand = null;
                whocanseeCommand = null;
                submitCommand = null;
                timeStartCommand = null;
                deleteCourseCommand = null;
                descriptionCommand = null;
                backCommand = null;
            }
            // 10242 covers a full pass, a new view model, or a who-can-see change (bit 2).
            if ((dirtyFlags & 10242) != 0) {
                ObservableField<String> whocanseeField;
                if (ViewModel != null) {
                    whocanseeField = ViewModel.whocanseeField;
                } else {
                    whocanseeField = null;
                }
                updateRegistration(1, whocanseeField);
                whocanseeFieldGet = whocanseeField != null ? whocanseeField.get() : null;
            } else {
                whocanseeFieldGet = null;
            }
            // 10244 covers a full pass, a new view model, or a charge change (bit 4).
            if ((dirtyFlags & 10244) != 0) {
                ObservableField<String> chargeField;
                if (ViewModel != null) {
                    chargeField = ViewModel.chargeField;
                } else {
                    chargeField = null;
                }
                updateRegistration(2, chargeField);
                chargeFieldGet = chargeField != null ? chargeField.get() : null;
            } else {
                chargeFieldGet = null;
            }
            // 10248 covers a full pass, a new view model, or a cover change (bit 8). The same
            // value drives both the image load and the hint below.
            if ((dirtyFlags & 10248) != 0) {
                ObservableField<String> coverField;
                if (ViewModel != null) {
                    coverField = ViewModel.coverField;
                } else {
                    coverField = null;
                }
                updateRegistration(3, coverField);
                coverFieldGet = coverField != null ? coverField.get() : null;
                boolean coverFieldIsSet = coverFieldGet != null;
                // the cover hint is hidden once a cover is set
                coverHintVisibility = coverFieldIsSet ? 8 : 0;
                if (coverFieldIsSet) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            } else {
                coverFieldGet = null;
                coverHintVisibility = 0;
            }
            // 10272 covers a full pass, a new view model, or a tag change (bit 32).
            if ((dirtyFlags & 10272) != 0) {
                ObservableField<String> tagField;
                if (ViewModel != null) {
                    tagField = ViewModel.tagField;
                } else {
                    tagField = null;
                }
                updateRegistration(5, tagField);
                tagFieldGet = tagField != null ? tagField.get() : null;
            } else {
                tagFieldGet = null;
            }
            // 10304 covers a full pass, a new view model, or a title change (bit 64).
            if ((dirtyFlags & 10304) != 0) {
                ObservableField<String> titleField;
                if (ViewModel != null) {
                    titleField = ViewModel.titleField;
                } else {
                    titleField = null;
                }
                updateRegistration(6, titleField);
                titleFieldGet = titleField != null ? titleField.get() : null;
            } else {
                titleFieldGet = null;
            }
            // 10368 covers a full pass, a new view model, or a category change (bit 128).
            if ((dirtyFlags & 10368) != 0) {
                ObservableField<String> categoryField;
                if (ViewModel != null) {
                    categoryField = ViewModel.categoryField;
                } else {
                    categoryField = null;
                }
                updateRegistration(7, categoryField);
                categoryFieldGet = categoryField != null ? categoryField.get() : null;
            } else {
                categoryFieldGet = null;
            }
            // 10496 covers a full pass, a new view model, or a duration change (bit 256).
            if ((dirtyFlags & 10496) != 0) {
                ObservableField<String> durationField;
                if (ViewModel != null) {
                    durationField = ViewModel.durationField;
                } else {
                    durationField = null;
                }
                updateRegistration(8, durationField);
                durationFieldGet = durationField != null ? durationField.get() : null;
            } else {
                durationFieldGet = null;
            }
            // 10752 covers a full pass, a new view model, or a start-time change (bit 512).
            if ((dirtyFlags & 10752) != 0) {
                ObservableField<String> startTimeField;
                if (ViewModel != null) {
                    startTimeField = ViewModel.startTimeField;
                } else {
                    startTimeField = null;
                }
                updateRegistration(9, startTimeField);
                startTimeFieldGet = startTimeField != null ? startTimeField.get() : null;
            } else {
                startTimeFieldGet = null;
            }
            // 11264 covers a full pass, a new view model, or a description change (bit 1024).
            if ((dirtyFlags & 11264) != 0) {
                ObservableField<String> descriptionField;
                if (ViewModel != null) {
                    descriptionField = ViewModel.descriptionField;
                } else {
                    descriptionField = null;
                }
                updateRegistration(10, descriptionField);
                // Only whether the description is null matters here; the description text itself
                // is never shown on this screen.
                boolean descriptionFieldIsSet = (descriptionField != null ? descriptionField.get() : null) != null;
                if (descriptionFieldIsSet) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
                // A non-null description, even an empty string, shows the str_label_added text; a
                // null description clears itemDescription.
                descriptionLabel = descriptionFieldIsSet ? this.itemDescription.getResources().getString(R.string.str_label_added) : null;
            } else {
                descriptionLabel = null;
            }
        } else {
            categoryFieldGet = null;
            chargeFieldGet = null;
            whocanseeCommand = null;
            tagFieldGet = null;
            descriptionLabel = null;
            distributionPrecentFieldGet = null;
            backCommand = null;
            deleteCourseCommand = null;
            coverCommand = null;
            descriptionCommand = null;
            distributionPrecentCommand = null;
            submitCommand = null;
            categoryCommand = null;
            timeStartCommand = null;
            durationCommand = null;
            toggleCommand = null;
            coverFieldGet = null;
            durationFieldGet = null;
            whocanseeFieldGet = null;
            startTimeFieldGet = null;
            titleFieldGet = null;
            distributionPrecentVisibility = 0;
            coverHintVisibility = 0;
        }
        // From here each view is written under exactly the mask its value was computed with.
        if ((dirtyFlags & 10368) != 0) {
            TextViewBindingAdapter.setText(this.category, categoryFieldGet);
        }
        if ((dirtyFlags & 10244) != 0) {
            TextViewBindingAdapter.setText(this.charge, chargeFieldGet);
        }
        // Runs only on a full rebind. The text watchers are attached here, and the title-bar
        // texts, function color and fixed labels are filled from resources.
        if ((dirtyFlags & 8192) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.charge, null, null, null, this.chargeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.courseTag, null, null, null, this.courseTagandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemDistributionPrecenter, null, null, null, this.itemDistributionPrecenterandroidTextAttrChanged);
            this.itemTitle.setFunction(getRoot().getResources().getString(R.string.str_subtitle_delete));
            this.itemTitle.setFunctionColor(getColorFromResource(getRoot(), R.color.cl_subtitle));
            this.itemTitle.setTitle(getRoot().getResources().getString(R.string.str_title_modifycourse));
            // Passes a null value together with a format string from resources to the app's HTML
            // text binding.
            TextViewBindings.onHtmlText(this.mboundView11, (String) null, this.mboundView11.getResources().getString(R.string.str_format_label_coursefee));
            TextViewBindingAdapter.setText(this.mboundView21, this.mboundView21.getResources().getString(R.string.str_label_modifyorder));
            TextViewBindingAdapter.setTextWatcher(this.title, null, null, null, this.titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 10272) != 0) {
            TextViewBindingAdapter.setText(this.courseTag, tagFieldGet);
        }
        if ((dirtyFlags & 11264) != 0) {
            TextViewBindingAdapter.setText(this.itemDescription, descriptionLabel);
        }
        // The distribution text and the visibility of mboundView17 share one mask, so they always
        // change together.
        if ((dirtyFlags & 10241) != 0) {
            TextViewBindingAdapter.setText(this.itemDistributionPrecenter, distributionPrecentFieldGet);
            this.mboundView17.setVisibility(distributionPrecentVisibility);
        }
        // Rebinds all click and toggle handlers at once. The back and delete commands go to the
        // included title bar, which runs them through its own binding.
        if ((dirtyFlags & 10240) != 0) {
            this.itemTitle.setBackCommand(backCommand);
            this.itemTitle.setFunctionCommand(deleteCourseCommand);
            ViewBindings.clickCommand(this.mboundView1, coverCommand);
            ViewBindings.clickCommand(this.mboundView13, descriptionCommand);
            ViewBindings.clickCommand(this.mboundView15, distributionPrecentCommand);
            ViewBindings.clickCommand(this.mboundView18, whocanseeCommand);
            ViewBindings.clickCommand(this.mboundView21, submitCommand);
            ViewBindings.clickCommand(this.mboundView5, categoryCommand);
            ViewBindings.clickCommand(this.mboundView7, timeStartCommand);
            ViewBindings.clickCommand(this.mboundView9, durationCommand);
            ToggleButtonBindings.onCheckedChangeCommand(this.replayToggle, toggleCommand);
        }
        // For example, setEditable(true) sets bit 4096, notEditable becomes false, and the title
        // bar's function is shown. The default false hides it.
        if ((dirtyFlags & 12288) != 0) {
            this.itemTitle.setFunctionInvisible(notEditable);
        }
        if ((dirtyFlags & 10248) != 0) {
            // Loads coverFieldGet into mboundView1, passing 0 and no transformation factory. The
            // hint in mboundView2 is updated under the same mask.
            ImageViewBindings.loadImage(this.mboundView1, coverFieldGet, 0, (TransformationManagers.TransformationFactory) null);
            this.mboundView2.setVisibility(coverHintVisibility);
        }
        if ((dirtyFlags & 10496) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, durationFieldGet);
        }
        if ((dirtyFlags & 10242) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, whocanseeFieldGet);
        }
        if ((dirtyFlags & 10752) != 0) {
            TextViewBindingAdapter.setText(this.timeStart, startTimeFieldGet);
        }
        if ((dirtyFlags & 10304) != 0) {
            TextViewBindingAdapter.setText(this.title, titleFieldGet);
        }
        // Runs the included title binding after the values above have been pushed into it, so it
        // binds with the current commands and texts.
        executeBindingsOn(this.itemTitle);
    }

    @NonNull
    public static ActEditCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActEditCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates act_edit_course under root and attaches it if attachToRoot is true. The cast
        // holds because this layout maps to this binding class.
        return (ActEditCourseBinding) DataBindingUtil.inflate(inflater, R.layout.act_edit_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActEditCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default binding component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActEditCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.act_edit_course, null, false), bindingComponent);
    }

    @NonNull
    public static ActEditCourseBinding bind(@NonNull View view) {
        // Binds an existing view with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActEditCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/act_edit_course_0". Any other tag, including
        // null, throws a RuntimeException instead of returning a binding.
        if ("layout/act_edit_course_0".equals(view.getTag())) {
            return new ActEditCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

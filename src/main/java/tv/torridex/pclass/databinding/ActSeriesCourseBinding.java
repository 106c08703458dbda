/*
 * Binds the series-course screen layout to a SeriesCourseViewModel using the Android data binding
 * library. It finds the layout's views once, copies the view model's observable fields into text,
 * visibility, images and click handlers, and writes edits from four text views back into the
 * matching fields. Each observable the screen reads is registered under a local id from 0 to 13,
 * and a change notification sets that id's bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the object lock, re-reads only the affected
 * fields and updates only the views that depend on them. Two included layouts, a title bar and a
 * bind-phone block, are held as child bindings that are invalidated, rebound and given the
 * lifecycle owner along with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.state.StateButton;

/**
 * Holds public references to the views that screen code may need directly and private ones for
 * views used only here; all of them are resolved once in the constructor and are final.
 */
public class ActSeriesCourseBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 26 slots, the same count passed to mapBindings, so every bound
        // view, included binding and id-only view gets its own index.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The FrameLayout in slot 1 (mboundView1) contains the item_bind_phone include, whose
        // binding is stored in slot 23.
        sIncludes.setIncludes(1, 
            new String[] {"item_bind_phone"},
            new int[] {23},
            new int[] {R.layout.item_bind_phone});
        // The root LinearLayout in slot 0 contains the item_title include, whose binding is stored
        // in slot 22.
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {22},
            new int[] {R.layout.item_title});
        // Views that have an id but no binding expression are still located by id: content goes to
        // slot 24 and item_cover to slot 25, which is why the slot array needs 26 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 24);
        sViewsWithIds.put(R.id.item_cover, 25);
    }
    // views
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
    /**
     * Child binding of the included title bar; it receives the title text, the function text and
     * colour, and the back and function commands.
     */
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    /**
     * Child binding of the included bind-phone block; it receives the page number and the
     * bind-phone command.
     */
    @Nullable
    private final ItemBindPhoneBinding mboundView12;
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
    private final StateButton mboundView21;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final AspectRatioImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Checked changes on this toggle are forwarded to viewModel.toggleCommand once a view model is
     * set.
     */
    @NonNull
    public final ToggleButton replayToggle;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText title;
    // variables
    @Nullable
    private SeriesCourseViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener chargeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the charge EditText's text changes, after executeBindings has installed
        // its watcher. It copies the current text into viewModel.chargeField, and does nothing if
        // no view model is set or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.chargeField.get()
            //         is viewModel.chargeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(charge);
            // localize variables for thread safety
            // viewModel.chargeField
            android.databinding.ObservableField<java.lang.String> viewModelChargeField = null;
            // viewModel
            tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chargeField != null
            boolean viewModelChargeFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelChargeField = viewModel.chargeField;

                viewModelChargeFieldJavaLangObjectNull = (viewModelChargeField) != (null);
                if (viewModelChargeFieldJavaLangObjectNull) {




                    // Setting the field fires its change notification, which marks bit 0x10 and
                    // schedules a rebind that writes the same text back into charge.
                    viewModelChargeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener courseTagandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for courseTag into viewModel.tagField; the resulting notification marks
        // bit 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.tagField.get()
            //         is viewModel.tagField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(courseTag);
            // localize variables for thread safety
            // viewModel.tagField
            android.databinding.ObservableField<java.lang.String> viewModelTagField = null;
            // viewModel.tagField != null
            boolean viewModelTagFieldJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTagField = viewModel.tagField;

                viewModelTagFieldJavaLangObjectNull = (viewModelTagField) != (null);
                if (viewModelTagFieldJavaLangObjectNull) {




                    viewModelTagField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for itemDistributionPrecenter, a TextView rather than an EditText, into
     * viewModel.distributionPrecentField; the notification marks bit 0x1, which also re-evaluates
     * mboundView17's visibility.
     */
    private InverseBindingListener itemDistributionPrecenterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.distributionPrecentField.get()
            //         is viewModel.distributionPrecentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(itemDistributionPrecenter);
            // localize variables for thread safety
            // viewModel.distributionPrecentField != null
            boolean viewModelDistributionPrecentFieldJavaLangObjectNull = false;
            // viewModel.distributionPrecentField
            android.databinding.ObservableField<java.lang.String> viewModelDistributionPrecentField = null;
            // viewModel
            tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDistributionPrecentField = viewModel.distributionPrecentField;

                viewModelDistributionPrecentFieldJavaLangObjectNull = (viewModelDistributionPrecentField) != (null);
                if (viewModelDistributionPrecentFieldJavaLangObjectNull) {




                    viewModelDistributionPrecentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the title EditText into viewModel.titleField, bit 0x100. It is separate
     * from viewModel.title, which feeds the title bar text.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleField.get()
            //         is viewModel.titleField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // viewModel
            tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel viewModel = mViewModel;
            // viewModel.titleField
            android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.titleField != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTitleField = viewModel.titleField;

                viewModelTitleFieldJavaLangObjectNull = (viewModelTitleField) != (null);
                if (viewModelTitleFieldJavaLangObjectNull) {




                    viewModelTitleField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 14 passed to the base class is the number of local observable slots, matching the ids 0
     * to 13 used in updateRegistration and onFieldChange. mapBindings walks the inflated tree and
     * fills the 26-slot array by tag and by id, and each entry is then cast to its known view or
     * binding type.
     */
    public ActSeriesCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.category = (TextView) bindings[10];
        // setTag(null) drops the marker tag that mapBindings matched on. Views found only by id,
        // such as content and itemCover, have no such tag, so it is not cleared for them.
        this.category.setTag(null);
        this.charge = (EditText) bindings[12];
        this.charge.setTag(null);
        this.content = (LinearLayout) bindings[24];
        this.courseTag = (EditText) bindings[8];
        this.courseTag.setTag(null);
        this.itemCover = (FrameLayout) bindings[25];
        this.itemDescription = (TextView) bindings[14];
        this.itemDescription.setTag(null);
        this.itemDistributionPrecenter = (TextView) bindings[16];
        this.itemDistributionPrecenter.setTag(null);
        this.mboundView0 = (ItemTitleBinding) bindings[22];
        // setContainedBinding ties the included title-bar binding to this binding so it is handled
        // as part of it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ItemBindPhoneBinding) bindings[23];
        setContainedBinding(this.mboundView12);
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
        this.mboundView21 = (StateButton) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AspectRatioImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.replayToggle = (ToggleButton) bindings[20];
        this.replayToggle.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.title = (EditText) bindings[7];
        this.title.setTag(null);
        // setRootTag stores this binding on the root view, which lets DataBindingUtil find the
        // existing binding for that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 0x4000 alone and schedules
        // the first full bind.
        invalidateAll();
    }

    /**
     * Bit 0x4000 is in every update mask (0x5001, 0x5000, 0x7000 and the rest), so setting it
     * alone makes the next executeBindings refresh every view. It is also the only bit that
     * installs the text watchers, the fixed title colour and the fee label.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws the title bar
        // and the bind-phone block.
        mboundView0.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has
     * pending bindings. The lock only guards the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 216 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing, so a caller can tell that the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((SeriesCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(12, ...) moves the listener from the previous view model to the new one,
     * so a later notifyChange on the view model reaches onChangeViewModel. Bit 0x1000 is in every
     * field mask, so the next pass re-reads and re-registers every field. With null, pageField
     * reads as 0, so scrollView becomes GONE and mboundView21 VISIBLE.
     */
    public void setViewModel(@Nullable SeriesCourseViewModel viewModel) {
        updateRegistration(12, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged informs observers of this binding that the variable changed.
        // requestRebind only schedules executeBindings; it does not run it here.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public SeriesCourseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwarded to both included bindings so they observe with the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local id each observable was registered under to the handler that marks its dirty
     * bit. The bit for id n is 1 << n: for example, id 4 (chargeField) sets 0x10 and id 12 (the
     * view model) sets 0x1000. A true result tells the base class to schedule a rebind, and
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDistributionPrecentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWhocanseeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDraftTintField((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelChargeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCoverField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFunction((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTagField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCategoryField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDescriptionField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPageField((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelEditMode((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty. That is the id an observable sends when its whole
     * value changes, as ObservableField.set does. Any other property id is ignored and does not
     * trigger a rebind.
     */
    private boolean onChangeViewModelDistributionPrecentField(android.databinding.ObservableField<java.lang.String> ViewModelDistributionPrecentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the text of mboundView19.
     */
    private boolean onChangeViewModelWhocanseeField(android.databinding.ObservableField<java.lang.String> ViewModelWhocanseeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the title bar text, which comes from viewModel.title.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only mboundView3's visibility.
     */
    private boolean onChangeViewModelDraftTintField(android.databinding.ObservableBoolean ViewModelDraftTintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is also raised by the charge write-back listener, since it sets this same field.
     */
    private boolean onChangeViewModelChargeField(android.databinding.ObservableField<java.lang.String> ViewModelChargeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reloads the image in mboundView5 and recomputes mboundView6's visibility.
     */
    private boolean onChangeViewModelCoverField(android.databinding.ObservableField<java.lang.String> ViewModelCoverField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the function text shown in the title bar.
     */
    private boolean onChangeViewModelFunction(android.databinding.ObservableField<java.lang.String> ViewModelFunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagField(android.databinding.ObservableField<java.lang.String> ViewModelTagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes only the category TextView, which has no write-back listener.
     */
    private boolean onChangeViewModelCategoryField(android.databinding.ObservableField<java.lang.String> ViewModelCategoryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes the label shown in itemDescription.
     */
    private boolean onChangeViewModelDescriptionField(android.databinding.ObservableField<java.lang.String> ViewModelDescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates both the bind-phone page and scrollView's visibility.
     */
    private boolean onChangeViewModelPageField(android.databinding.ObservableInt ViewModelPageField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the view model itself announces a whole change. Bit 0x1000 makes every field
     * group re-read, just as setting a new view model does.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 appears only in mask 0x7000, so an edit-mode flip touches just the title bar's
     * function command and mboundView21's visibility.
     */
    private boolean onChangeViewModelEditMode(android.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so notifications that arrive mid-pass set
     * fresh bits for the next pass instead of being lost. Each mask is the field's own bit plus
     * 0x1000 (new view model) and 0x4000 (full refresh). For example, after only chargeField.set,
     * dirtyFlags is 0x10, so only the 0x5010 blocks run and only charge's text is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every group in this pass works on the same instance even
        // if setViewModel runs meanwhile.
        SeriesCourseViewModel viewModel = mViewModel;
        // field commands
        ResponseCommand<Boolean> viewModelToggleCommand = null;
        ReplyCommand viewModelDistributionPrecentCommand = null;
        ReplyCommand viewModelBindPhoneCommand = null;
        ReplyCommand viewModelWhocanseeCommand = null;
        ReplyCommand viewModelCoverCommand = null;
        ReplyCommand viewModelDoneCommand = null;
        ReplyCommand viewModelCategoryCommand = null;
        ReplyCommand viewModelCloseTintCommand = null;
        ReplyCommand viewModelNextStepCommand = null;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelDraftCommand = null;
        ReplyCommand viewModelDescriptionCommand = null;
        ReplyCommand viewModelEditModeDoneCommandDraftCommand = null;
        // field fields
        java.lang.String viewModelWhocanseeFieldGet = null;
        int viewModelDraftTintFieldViewVISIBLEViewGONE = 0;
        java.lang.String viewModelChargeFieldGet = null;
        java.lang.String viewModelDistributionPrecentFieldGet = null;
        boolean viewModelDistributionPrecentFieldGetNull = false;
        boolean viewModelPageFieldInt2 = false;
        java.lang.String viewModelCoverFieldGet = null;
        boolean viewModelCoverFieldGetNotNull = false;
        int distributionPrecentFieldIsNullViewGONEViewVISIBLE = 0;
        boolean viewModelDraftTintFieldGet = false;
        java.lang.String viewModelTagFieldGet = null;
        java.lang.String viewModelCategoryFieldGet = null;
        int coverFieldIsNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFunctionGet = null;
        int pageFieldInt2ViewVISIBLEViewGONE = 0;
        int viewModelPageFieldGet = 0;
        int viewEditModeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDescriptionFieldGet = null;
        boolean viewModelDescriptionFieldGetNotNull = false;
        boolean viewModelEditModeGet = false;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        java.lang.String itemDescriptionResourcesGetStringStrLabelAdded = null;

        // 0x7fff covers the fifteen input bits. The bits above it are added only inside this
        // method, to carry branch results from the compute phase to the apply phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x5001L) != 0) {

                ObservableField<String> distributionPrecentField = null;
                if (viewModel != null) {
                    // read viewModel.distributionPrecentField
                    distributionPrecentField = viewModel.distributionPrecentField;
                }
                // Registering on every pass, even with null, detaches the listener from a field of
                // a replaced view model and attaches it to the current one.
                updateRegistration(0, distributionPrecentField);

                if (distributionPrecentField != null) {
                    // read viewModel.distributionPrecentField.get()
                    viewModelDistributionPrecentFieldGet = distributionPrecentField.get();
                }

                // read viewModel.distributionPrecentField.get() == null
                viewModelDistributionPrecentFieldGetNull = (viewModelDistributionPrecentFieldGet) == (null);
                // A null value makes mboundView17 GONE. Any non-null value, including an empty
                // string, makes it VISIBLE.
                if((dirtyFlags & 0x5001L) != 0) {
                    if(viewModelDistributionPrecentFieldGetNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read viewModel.distributionPrecentField.get() == null ? View.GONE : View.VISIBLE
                distributionPrecentFieldIsNullViewGONEViewVISIBLE = ((viewModelDistributionPrecentFieldGetNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Commands are plain view-model fields, not observables. They are read only when the
            // view model is replaced or everything is refreshed (0x5000), never after a single
            // field change.
            if ((dirtyFlags & 0x5000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleCommand
                    viewModelToggleCommand = viewModel.toggleCommand;
                    // read viewModel.distributionPrecentCommand
                    viewModelDistributionPrecentCommand = viewModel.distributionPrecentCommand;
                    // read viewModel.bindPhoneCommand
                    viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                    // read viewModel.whocanseeCommand
                    viewModelWhocanseeCommand = viewModel.whocanseeCommand;
                    // read viewModel.coverCommand
                    viewModelCoverCommand = viewModel.coverCommand;
                    // read viewModel.categoryCommand
                    viewModelCategoryCommand = viewModel.categoryCommand;
                    // read viewModel.closeTintCommand
                    viewModelCloseTintCommand = viewModel.closeTintCommand;
                    // read viewModel.nextStepCommand
                    viewModelNextStepCommand = viewModel.nextStepCommand;
                    // read viewModel.descriptionCommand
                    viewModelDescriptionCommand = viewModel.descriptionCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.draftCommand
                    viewModelDraftCommand = viewModel.draftCommand;
                }
            }
            // The whocansee text goes unchanged into mboundView19. A null field leaves the local
            // null, so the view's text is cleared.
            if ((dirtyFlags & 0x5002L) != 0) {

                ObservableField<String> whocanseeField = null;
                if (viewModel != null) {
                    // read viewModel.whocanseeField
                    whocanseeField = viewModel.whocanseeField;
                }
                updateRegistration(1, whocanseeField);

                if (whocanseeField != null) {
                    // read viewModel.whocanseeField.get()
                    viewModelWhocanseeFieldGet = whocanseeField.get();
                }
            }
            // viewModel.title feeds only the title bar, not the title EditText.
            if ((dirtyFlags & 0x5004L) != 0) {

                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x5008L) != 0) {

                ObservableBoolean draftTintField = null;
                if (viewModel != null) {
                    // read viewModel.draftTintField
                    draftTintField = viewModel.draftTintField;
                }
                updateRegistration(3, draftTintField);

                if (draftTintField != null) {
                    // read viewModel.draftTintField.get()
                    viewModelDraftTintFieldGet = draftTintField.get();
                }
                // true makes mboundView3 VISIBLE. false, or a null draftTintField, makes it GONE,
                // because the local keeps its default false when the field is null.
                if((dirtyFlags & 0x5008L) != 0) {
                    if(viewModelDraftTintFieldGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read viewModel.draftTintField.get() ? View.VISIBLE : View.GONE
                viewModelDraftTintFieldViewVISIBLEViewGONE = ((viewModelDraftTintFieldGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The charge text read here is applied in the 0x5010 block below, after the compute
            // phase.
            if ((dirtyFlags & 0x5010L) != 0) {

                ObservableField<String> chargeField = null;
                if (viewModel != null) {
                    // read viewModel.chargeField
                    chargeField = viewModel.chargeField;
                }
                updateRegistration(4, chargeField);

                if (chargeField != null) {
                    // read viewModel.chargeField.get()
                    viewModelChargeFieldGet = chargeField.get();
                }
            }
            // The cover value is used twice: it is passed unchanged to the image loader, and its
            // null check drives mboundView6.
            if ((dirtyFlags & 0x5020L) != 0) {

                ObservableField<String> coverField = null;
                if (viewModel != null) {
                    // read viewModel.coverField
                    coverField = viewModel.coverField;
                }
                updateRegistration(5, coverField);

                if (coverField != null) {
                    // read viewModel.coverField.get()
                    viewModelCoverFieldGet = coverField.get();
                }

                // read viewModel.coverField.get() != null
                viewModelCoverFieldGetNotNull = (viewModelCoverFieldGet) != (null);
                // The test is inverted: a non-null cover value hides mboundView6 and a null one
                // shows it. For example, with coverField holding null, mboundView6 is VISIBLE and
                // mboundView5 is loaded with null.
                if((dirtyFlags & 0x5020L) != 0) {
                    if(viewModelCoverFieldGetNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read viewModel.coverField.get() != null ? View.GONE : View.VISIBLE
                coverFieldIsNullViewVISIBLEViewGONE = ((viewModelCoverFieldGetNotNull) ? (View.GONE) : (View.VISIBLE));
            }
            // function is a separate observable from the commands; only its text goes to the title
            // bar.
            if ((dirtyFlags & 0x5040L) != 0) {

                ObservableField<String> function = null;
                if (viewModel != null) {
                    // read viewModel.function
                    function = viewModel.function;
                }
                updateRegistration(6, function);

                if (function != null) {
                    // read viewModel.function.get()
                    viewModelFunctionGet = function.get();
                }
            }
            // tagField feeds courseTag, which writes back into the same field through its watcher.
            if ((dirtyFlags & 0x5080L) != 0) {

                ObservableField<String> tagField = null;
                if (viewModel != null) {
                    // read viewModel.tagField
                    tagField = viewModel.tagField;
                }
                updateRegistration(7, tagField);

                if (tagField != null) {
                    // read viewModel.tagField.get()
                    viewModelTagFieldGet = tagField.get();
                }
            }
            // titleField feeds the title EditText. A null value clears the field's text.
            if ((dirtyFlags & 0x5100L) != 0) {

                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    // read viewModel.titleField
                    titleField = viewModel.titleField;
                }
                updateRegistration(8, titleField);

                if (titleField != null) {
                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = titleField.get();
                }
            }
            // A null categoryField, or no view model, leaves the category text null.
            if ((dirtyFlags & 0x5200L) != 0) {

                ObservableField<String> categoryField = null;
                if (viewModel != null) {
                    // read viewModel.categoryField
                    categoryField = viewModel.categoryField;
                }
                updateRegistration(9, categoryField);

                if (categoryField != null) {
                    // read viewModel.categoryField.get()
                    viewModelCategoryFieldGet = categoryField.get();
                }
            }
            if ((dirtyFlags & 0x5400L) != 0) {

                ObservableField<String> descriptionField = null;
                if (viewModel != null) {
                    // read viewModel.descriptionField
                    descriptionField = viewModel.descriptionField;
                }
                updateRegistration(10, descriptionField);

                if (descriptionField != null) {
                    // read viewModel.descriptionField.get()
                    viewModelDescriptionFieldGet = descriptionField.get();
                }

                // read viewModel.descriptionField.get() != null
                viewModelDescriptionFieldGetNotNull = (viewModelDescriptionFieldGet) != (null);
                // itemDescription is not given the description text itself. It shows the
                // str_label_added string when descriptionField holds any non-null value, and null
                // otherwise.
                if((dirtyFlags & 0x5400L) != 0) {
                    if(viewModelDescriptionFieldGetNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.descriptionField.get() != null ? @string/str_label_added : null
                itemDescriptionResourcesGetStringStrLabelAdded = ((viewModelDescriptionFieldGetNotNull) ? (itemDescription.getResources().getString(R.string.str_label_added)) : (null));
            }
            if ((dirtyFlags & 0x5800L) != 0) {

                ObservableInt pageField = null;
                if (viewModel != null) {
                    // read viewModel.pageField
                    pageField = viewModel.pageField;
                }
                updateRegistration(11, pageField);

                if (pageField != null) {
                    // read viewModel.pageField.get()
                    viewModelPageFieldGet = pageField.get();
                }

                // read viewModel.pageField.get() == 2
                viewModelPageFieldInt2 = (viewModelPageFieldGet) == (2);
                // scrollView is VISIBLE only when pageField equals 2. For example, page 1, or a
                // null pageField read as 0, gives GONE. The raw page value is also passed to the
                // bind-phone include.
                if((dirtyFlags & 0x5800L) != 0) {
                    if(viewModelPageFieldInt2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.pageField.get() == 2 ? View.VISIBLE : View.GONE
                pageFieldInt2ViewVISIBLEViewGONE = ((viewModelPageFieldInt2) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x7000L) != 0) {

                ObservableBoolean editMode = null;
                if (viewModel != null) {
                    // read viewModel.editMode
                    editMode = viewModel.editMode;
                }
                updateRegistration(13, editMode);

                if (editMode != null) {
                    // read viewModel.editMode.get()
                    viewModelEditModeGet = editMode.get();
                }
                // When editMode is true, bit 0x10000 is added so that doneCommand is read below;
                // when it is false, 0x8000 is added so that draftCommand is read. Only the command
                // that will be used is read.
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelEditModeGet) {
                            dirtyFlags |= 0x10000L|0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L|0x20000L;
                    }
                }


                // read viewModel.editMode.get() ? View.GONE : View.VISIBLE
                viewEditModeViewGONEViewVISIBLE = ((viewModelEditModeGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Runs only when the edit-mode group ran with editMode true.
        if ((dirtyFlags & 0x10000L) != 0) {

            if (viewModel != null) {
                // read viewModel.doneCommand
                viewModelDoneCommand = viewModel.doneCommand;
            }
        }
        // draftCommand may already have been read in the 0x5000 group. Reading it here covers a
        // change to editMode alone, when that group is skipped.
        if ((dirtyFlags & 0x8000L) != 0) {

            if (viewModel != null) {
                // read viewModel.draftCommand
                viewModelDraftCommand = viewModel.draftCommand;
            }
        }
        // With editMode true, the title bar's function command is doneCommand and mboundView21 is
        // GONE. With editMode false, it is draftCommand and mboundView21 is VISIBLE.
        if ((dirtyFlags & 0x7000L) != 0) {

            // read viewModel.editMode.get() ? viewModel.doneCommand : viewModel.draftCommand
            viewModelEditModeDoneCommandDraftCommand = ((viewModelEditModeGet) ? (viewModelDoneCommand) : (viewModelDraftCommand));
        }
        // batch finished
        if ((dirtyFlags & 0x5200L) != 0) {

            // Group updates are applied after all values are computed, so each view is written at
            // most once per pass.
            TextViewBindingAdapter.setText(this.category, viewModelCategoryFieldGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            TextViewBindingAdapter.setText(this.charge, viewModelChargeFieldGet);
        }
        // Watchers and fixed resources are applied only on a full refresh (bit 0x4000), not on a
        // new view model. The listeners look up mViewModel when the text changes, so they keep
        // working after setViewModel.
        if ((dirtyFlags & 0x4000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.charge
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , chargeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.courseTag
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , courseTagandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemDistributionPrecenter
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , itemDistributionPrecenterandroidTextAttrChanged);
            // The title bar colour and the fee label come from fixed resources, so they need
            // setting only on a full refresh.
            this.mboundView0.setFunctionColor(getColorFromResource(this.getRoot(), R.color.cl_030303));
            TextViewBindings.onHtmlText(this.mboundView11, (String) null, this.mboundView11.getResources().getString(R.string.str_format_label_coursefee));
            TextViewBindingAdapter.setTextWatcher(this.title
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            TextViewBindingAdapter.setText(this.courseTag, viewModelTagFieldGet);
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            // Receives either the label string or null, as chosen in the 0x5400 compute block.
            TextViewBindingAdapter.setText(this.itemDescription, itemDescriptionResourcesGetStringStrLabelAdded);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // The text and mboundView17's visibility come from the same snapshot of the field, so
            // they agree after each pass.
            TextViewBindingAdapter.setText(this.itemDistributionPrecenter, viewModelDistributionPrecentFieldGet);
            this.mboundView17.setVisibility(distributionPrecentFieldIsNullViewGONEViewVISIBLE);
        }
        // All click handlers are rebound together, so a replaced view model's commands take over
        // every clickable view in the same pass.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.mboundView0.setBackCommand(viewModelBackCommand);
            this.mboundView12.setBindPhoneCommand(viewModelBindPhoneCommand);
            ViewBindings.clickCommand(this.mboundView13, viewModelDescriptionCommand);
            ViewBindings.clickCommand(this.mboundView15, viewModelDistributionPrecentCommand);
            ViewBindings.clickCommand(this.mboundView18, viewModelWhocanseeCommand);
            ViewBindings.clickCommand(this.mboundView21, viewModelNextStepCommand);
            ViewBindings.clickCommand(this.mboundView3, viewModelDraftCommand);
            ViewBindings.clickCommand(this.mboundView4, viewModelCloseTintCommand);
            ViewBindings.clickCommand(this.mboundView5, viewModelCoverCommand);
            ViewBindings.clickCommand(this.mboundView9, viewModelCategoryCommand);
            // The toggle is wired to a ResponseCommand of Boolean, unlike the other views, which
            // get a ReplyCommand.
            ToggleButtonBindings.onCheckedChangeCommand(this.replayToggle, viewModelToggleCommand);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            this.mboundView0.setFunction(viewModelFunctionGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Sets the command chosen from editMode and mboundView21's visibility together, since
            // both depend on the same bits.
            this.mboundView0.setFunctionCommand(viewModelEditModeDoneCommandDraftCommand);
            this.mboundView21.setVisibility(viewEditModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            this.mboundView0.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            // The page number goes to the include as an int, while scrollView only gets the result
            // of the page-equals-2 test.
            this.mboundView12.setPage(viewModelPageFieldGet);
            this.scrollView.setVisibility(pageFieldInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView19, viewModelWhocanseeFieldGet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            this.mboundView3.setVisibility(viewModelDraftTintFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            // Passes the cover value unchanged, with 0 and no transformation factory.
            ImageViewBindings.loadImage(this.mboundView5, viewModelCoverFieldGet, 0, (TransformationManagers.TransformationFactory) null);
            this.mboundView6.setVisibility(coverFieldIsNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleFieldGet);
        }
        // Child bindings run last, after their variables were set above, so they render this
        // pass's values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_series_course under root and returns this binding for it.
        return DataBindingUtil.<ActSeriesCourseBinding>inflate(inflater, R.layout.act_series_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params that a parent would supply are not applied,
        // then binds the new view.
        return bind(inflater.inflate(R.layout.act_series_course, null, false), bindingComponent);
    }
    @NonNull
    public static ActSeriesCourseBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSeriesCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of act_series_course carries this tag. Binding any other view fails at
        // once with a RuntimeException that names the tag found, which is null for an untagged
        // view.
        if (!"layout/act_series_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full bind.
        return new ActSeriesCourseBinding(bindingComponent, view);
    }
}

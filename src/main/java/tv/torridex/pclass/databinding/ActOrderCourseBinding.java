/*
 * Connects the order-course screen's views to an OrderCourseViewModel. Its observable strings,
 * page number and commands are pushed into the views, and edits from four text views are pushed
 * back into the model. Changes come in through onFieldChange and setViewModel, which only set bits
 * in the shared mDirtyFlags under a lock. executeBindings later takes and clears those bits and
 * refreshes only the views tied to them. Two included layouts follow this binding: invalidation,
 * pending checks, the lifecycle owner and each binding pass are all handed on to them.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.ScrollView;
import android.widget.TextView;

import tv.torridex.pclass.R;

/**
 * Keeps one field per view found in the act_order_course layout. Views the outside code uses are
 * public; the rest are private, and executeBindings writes to them.
 */
public class ActOrderCourseBinding extends ViewDataBinding  {

    /**
     * Describes the two included layouts so that mapBindings returns their bindings instead of raw
     * views. Inside the view at slot 1 it places item_bind_phone at slot 27, and inside the view
     * at slot 0 it places item_title at slot 26.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Covers 30 binding slots, indices 0 to 29, which matches the count the constructor passes
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"item_bind_phone"},
            new int[] {27},
            new int[] {tv.torridex.pclass.R.layout.item_bind_phone});
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {26},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        // Views that carry an id but no bound expression are found by id. They go into the last
        // two slots, 28 for content and 29 for itemCover, after the included layouts at 26 and 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.torridex.pclass.R.id.content, 28);
        sViewsWithIds.put(tv.torridex.pclass.R.id.item_cover, 29);
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
    /**
     * Root view of the layout, at slot 0; the included title layout sits inside it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Shows categoryField's text; it gets no click command of its own.
     */
    @NonNull
    public final TextView category;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Binding of the included phone layout. executeBindings gives it bindPhoneCommand and the
     * current page number, then runs it at the end of each pass.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.ItemBindPhoneBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView111;
    /**
     * Two-way text: chargeField's value is written in, and typed text flows back through
     * chargeandroidTextAttrChanged.
     */
    @NonNull
    public final android.widget.EditText charge;
    /**
     * Shows durationField's text; its parent, mboundView111, carries durationCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Receives a fixed HTML-formatted fee label once per full invalidate, never a view model
     * value.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Visible only while distributionPrecentField holds a non-null value; it also runs
     * distributionPrecentCommand when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Has no image binding here; it only runs distributionPrecentCommand when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Shows whocanseeField's text; its parent, mboundView22, carries whocanseeCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Button whose label comes from submitField and whose click runs submitCommand.
     */
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView25;
    /**
     * Cover image loaded from coverField's string; clicking it runs coverCommand.
     */
    @NonNull
    private final tv.torridex.pclass.ui.widget.image.AspectRatioImageView mboundView3;
    /**
     * Visibility is the reverse of the cover value: VISIBLE while coverField.get() is null, GONE
     * once it holds any string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Never shows the description itself. It shows a fixed label when descriptionField holds a
     * value and no text when it holds null.
     */
    @NonNull
    public final TextView itemDescription;
    /**
     * Toggle whose checked-state changes are sent to toggleCommand.
     */
    @NonNull
    public final com.zcw.togglebutton.ToggleButton replayToggle;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final FrameLayout itemCover;
    /**
     * Shown only while pageField equals 2; any other page number hides it.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView timeStart;
    @NonNull
    public final EditText courseTag;
    /**
     * A TextView, not an EditText, yet its text is still two-way bound to
     * distributionPrecentField. Clicks run distributionPrecentCommand.
     */
    @NonNull
    public final TextView itemDistributionPrecenter;
    @NonNull
    public final EditText title;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.course.OrderCourseViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener chargeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads charge's current text and stores it in viewModel.chargeField. If no view model is
        // set or chargeField is null, the edit is dropped without error. The set makes the field
        // notify, which reaches onFieldChange case 3, sets bit 0x8, and schedules charge to be
        // written again with the value that just came from it.
        @Override
        public void onChange() {
            // Inverse of viewModel.chargeField.get()
            //         is viewModel.chargeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(charge);
            // localize variables for thread safety
            // viewModel.chargeField != null
            boolean viewModelChargeFieldJavaLangObjectNull = false;
            // viewModel.chargeField
            android.databinding.ObservableField<java.lang.String> viewModelChargeField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.course.OrderCourseViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChargeField = viewModel.chargeField;

                viewModelChargeFieldJavaLangObjectNull = (viewModelChargeField) != (null);
                if (viewModelChargeFieldJavaLangObjectNull) {




                    viewModelChargeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the charge listener, for courseTag and tagField. A successful set comes back
     * through onFieldChange case 5 as bit 0x20.
     */
    private android.databinding.InverseBindingListener courseTagandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tagField.get()
            //         is viewModel.tagField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(courseTag);
            // localize variables for thread safety
            // viewModel.tagField
            android.databinding.ObservableField<java.lang.String> viewModelTagField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.course.OrderCourseViewModel viewModel = mViewModel;
            // viewModel.tagField != null
            boolean viewModelTagFieldJavaLangObjectNull = false;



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
     * Same pattern for itemDistributionPrecenter and distributionPrecentField. A successful set
     * comes back as bit 0x1, which also recomputes mboundView20's visibility from the new text.
     */
    private android.databinding.InverseBindingListener itemDistributionPrecenterandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.distributionPrecentField.get()
            //         is viewModel.distributionPrecentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(itemDistributionPrecenter);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.distributionPrecentField != null
            boolean viewModelDistributionPrecentFieldJavaLangObjectNull = false;
            // viewModel.distributionPrecentField
            android.databinding.ObservableField<java.lang.String> viewModelDistributionPrecentField = null;
            // viewModel
            tv.torridex.pclass.ui.activity.course.OrderCourseViewModel viewModel = mViewModel;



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
     * Same pattern for title and titleField. A successful set comes back through onFieldChange
     * case 6 as bit 0x40.
     */
    private android.databinding.InverseBindingListener titleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleField.get()
            //         is viewModel.titleField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.titleField != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.course.OrderCourseViewModel viewModel = mViewModel;
            // viewModel.titleField
            android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;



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
     * Finds every view in one mapBindings pass and casts each slot to its field. It then clears
     * the marker tag on each bound view; content and itemCover are left alone because they were
     * found by id. The 13 passed to super is the number of local observable ids this class
     * registers, 0 through 12, matching the cases in onFieldChange.
     */
    public ActOrderCourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.category = (TextView) bindings[8];
        this.category.setTag(null);
        this.charge = (android.widget.EditText) bindings[14];
        this.charge.setTag(null);
        this.content = (android.widget.LinearLayout) bindings[28];
        this.courseTag = (android.widget.EditText) bindings[6];
        this.courseTag.setTag(null);
        this.itemCover = (android.widget.FrameLayout) bindings[29];
        this.itemDescription = (android.widget.TextView) bindings[16];
        this.itemDescription.setTag(null);
        this.itemDistributionPrecenter = (android.widget.TextView) bindings[19];
        this.itemDistributionPrecenter.setTag(null);
        this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[26];
        // Makes the included title binding a child of this one so the framework handles it along
        // with this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (tv.torridex.pclass.databinding.ItemBindPhoneBinding) bindings[27];
        // Same for the included phone binding.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.LinearLayout) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.replayToggle = (com.zcw.togglebutton.ToggleButton) bindings[24];
        this.replayToggle.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.timeStart = (android.widget.TextView) bindings[10];
        this.timeStart.setTag(null);
        this.title = (android.widget.EditText) bindings[5];
        this.title.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view later.
        setRootTag(root);
        // Ends with a full invalidate so the first executeBindings writes every view and attaches
        // the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them, which also clears the all-ones start
        // value of mDirtyFlags. Only bit 0x2000 remains, and every mask in executeBindings
        // includes it, so each view group refreshes. For example, 0x2000 & 0x3008 is non-zero, so
        // charge is rewritten too.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated separately
        // or they would keep stale values.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here or if either included binding has some. The
        // checks run in that order and stop at the first true. Before the constructor finishes,
        // the all-ones start value also reads as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that maps to the view model is accepted. Any other id changes nothing and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.course.OrderCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local id 12, which replaces any listener on the previous
     * model. It then stores the model, sets bit 0x1000 and asks for a rebind. Every read mask
     * contains 0x1000, so the next pass rereads every field. Passing null leaves all texts null,
     * shows mboundView4 and mboundView20, and hides scrollView, because the page falls back to 0.
     */
    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.course.OrderCourseViewModel vieModel) {
        updateRegistration(12, vieModel);
        this.mViewModel = vieModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its view model variable changed.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.course.OrderCourseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings as well, so they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to a handler by the local id the observable was registered under in
        // updateRegistration. Each id sets bit 1 << id: id 3, chargeField, sets 0x8, and id 12,
        // the view model, sets 0x1000. An id outside 0 to 12 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDistributionPrecentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWhocanseeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChargeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCoverField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTagField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCategoryField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDurationField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStartTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDescriptionField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPageField((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.course.OrderCourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below only sets a flag; views are not touched until executeBindings runs. Only
     * field id 0 marks the binding dirty. Any other id returns false and changes no state.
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
    private boolean onChangeViewModelSubmitField(android.databinding.ObservableField<java.lang.String> ViewModelSubmitField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWhocanseeField(android.databinding.ObservableField<java.lang.String> ViewModelWhocanseeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeField(android.databinding.ObservableField<java.lang.String> ViewModelChargeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverField(android.databinding.ObservableField<java.lang.String> ViewModelCoverField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagField(android.databinding.ObservableField<java.lang.String> ViewModelTagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryField(android.databinding.ObservableField<java.lang.String> ViewModelCategoryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationField(android.databinding.ObservableField<java.lang.String> ViewModelDurationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeField(android.databinding.ObservableField<java.lang.String> ViewModelStartTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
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
     * The one integer observable; its bit, 0x800, drives both the scroll view's visibility and the
     * page given to the phone layout.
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
     * A change on the view model itself sets 0x1000, which rereads every field group and reassigns
     * every command, just like calling setViewModel again with the same object.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.course.OrderCourseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while this pass is running then sets fresh bits and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDistributionPrecentFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelDistributionPrecentCommand = null;
        java.lang.String viewModelChargeFieldGet = null;
        java.lang.String viewModelCategoryFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelCoverCommand = null;
        java.lang.String viewModelWhocanseeFieldGet = null;
        java.lang.String viewModelDurationFieldGet = null;
        android.databinding.ObservableInt viewModelPageField = null;
        java.lang.String viewModelSubmitFieldGet = null;
        boolean viewModelDescriptionFieldIsEmpty = false;
        java.lang.String viewModelDescriptionFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelDurationCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
        java.lang.String viewModelTagFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        int viewModelPageFieldGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCoverField = null;
        android.databinding.ObservableField<java.lang.String> viewModelDurationField = null;
        java.lang.String viewModelStartTimeFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelTimeStartCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelDistributionPrecentField = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubmitField = null;
        int viewModelDistributionPrecentFieldIsEmptyViewModelInt8 = 0;
        int viewModelPageFieldIsEmpty2ViewModelInt82 = 0;
        tv.torridex.pclass.common.command.ReplyCommand viewModelSubmitCommand = null;
        java.lang.String viewModelCoverFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartTimeField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBindPhoneCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargeField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        boolean viewModelDistributionPrecentFieldIsEmpty = false;
        int viewModelCoverFieldJavaLangObjectNullViewModelInt8 = 0;
        // Read once so the whole pass works on one view model, even if setViewModel runs on
        // another thread meanwhile.
        tv.torridex.pclass.ui.activity.course.OrderCourseViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.Boolean> viewModelToggleCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelDescriptionCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelTagField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelWhocanseeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelWhocanseeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelCategoryField = null;
        boolean viewModelPageFieldIsEmpty2 = false;
        tv.torridex.pclass.common.command.ReplyCommand viewModelCategoryCommand = null;
        boolean viewModelCoverFieldJavaLangObjectNull = false;
        java.lang.String viewModelDescriptionFieldIsEmptyItemDescriptionAndroidStringStr_add = null;

        // 0x3fff covers bits 0 to 13, every flag this class sets in mDirtyFlags. When none is set,
        // the read phase is skipped and all locals keep their null or zero defaults.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each group fires on its own bit, on 0x1000 for a new view model, or on 0x2000 for a
            // full invalidate. For example, flags of 0x1 from a distributionPrecentField change
            // match 0x3001 but not 0x3002, so only this group is reread.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distributionPrecentField
                        viewModelDistributionPrecentField = viewModel.distributionPrecentField;
                    }
                    // Called even when the field is null. This drops the listener left on an
                    // earlier field instance under id 0, so a replaced field no longer drives the
                    // view.
                    updateRegistration(0, viewModelDistributionPrecentField);


                    // A null field and a null value both leave the text null and make mboundView20
                    // GONE. Any string, including an empty one, makes it VISIBLE.
                    if (viewModelDistributionPrecentField != null) {
                        // read viewModel.distributionPrecentField.get()
                        viewModelDistributionPrecentFieldGet = viewModelDistributionPrecentField.get();
                    }


                    // read viewModel.distributionPrecentField.get() == null
                    viewModelDistributionPrecentFieldIsEmpty = viewModelDistributionPrecentFieldGet == null;
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelDistributionPrecentFieldIsEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.distributionPrecentField.get() == null ? View.GONE : View.VISIBLE
                    viewModelDistributionPrecentFieldIsEmptyViewModelInt8 = ((viewModelDistributionPrecentFieldIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitField
                        viewModelSubmitField = viewModel.submitField;
                    }
                    // Keeps the submit label in step with whichever submitField instance the
                    // current view model holds.
                    updateRegistration(1, viewModelSubmitField);


                    if (viewModelSubmitField != null) {
                        // read viewModel.submitField.get()
                        viewModelSubmitFieldGet = viewModelSubmitField.get();
                    }
            }
            // batch finished

            if ((dirtyFlags & 0x3000L) != 0) {
                // Commands are plain references, not observables, so they are reread only when bit
                // 0x1000 or 0x2000 is set. Assigning a new command object inside the same view
                // model reaches the views only after such a refresh.
                if (viewModel != null) {
                    // read viewModel.toggleCommand
                    viewModelToggleCommand = viewModel.toggleCommand;
                    // read viewModel.distributionPrecentCommand
                    viewModelDistributionPrecentCommand = viewModel.distributionPrecentCommand;
                    // read viewModel.bindPhoneCommand
                    viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                    // read viewModel.whocanseeCommand
                    viewModelWhocanseeCommand = viewModel.whocanseeCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.timeStartCommand
                    viewModelTimeStartCommand = viewModel.timeStartCommand;
                    // read viewModel.coverCommand
                    viewModelCoverCommand = viewModel.coverCommand;
                    // read viewModel.categoryCommand
                    viewModelCategoryCommand = viewModel.categoryCommand;
                    // read viewModel.descriptionCommand
                    viewModelDescriptionCommand = viewModel.descriptionCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.durationCommand
                    viewModelDurationCommand = viewModel.durationCommand;
                }
            }

            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whocanseeField
                        viewModelWhocanseeField = viewModel.whocanseeField;
                    }
                    // Registered under id 2; its text goes to mboundView23 in the write phase.
                    updateRegistration(2, viewModelWhocanseeField);


                    if (viewModelWhocanseeField != null) {
                        // read viewModel.whocanseeField.get()
                        viewModelWhocanseeFieldGet = viewModelWhocanseeField.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargeField
                        viewModelChargeField = viewModel.chargeField;
                    }
                    // Registered under id 3, the id the charge listener's write comes back on.
                    updateRegistration(3, viewModelChargeField);


                    if (viewModelChargeField != null) {
                        // read viewModel.chargeField.get()
                        viewModelChargeFieldGet = viewModelChargeField.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverField
                        viewModelCoverField = viewModel.coverField;
                    }
                    // Registered under id 4; its value feeds both the image load and mboundView4's
                    // visibility.
                    updateRegistration(4, viewModelCoverField);


                    if (viewModelCoverField != null) {
                        // read viewModel.coverField.get()
                        viewModelCoverFieldGet = viewModelCoverField.get();
                    }


                    // read viewModel.coverField.get() != null
                    viewModelCoverFieldJavaLangObjectNull = viewModelCoverFieldGet != null;
                // This test is the reverse of the distribution one: a non-null cover string gives
                // GONE and a null one gives VISIBLE.
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelCoverFieldJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.coverField.get() != null ? View.GONE : View.VISIBLE
                    viewModelCoverFieldJavaLangObjectNullViewModelInt8 = ((viewModelCoverFieldJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagField
                        viewModelTagField = viewModel.tagField;
                    }
                    // Registered under id 5; its text is written back into courseTag, the view it
                    // was typed into.
                    updateRegistration(5, viewModelTagField);


                    if (viewModelTagField != null) {
                        // read viewModel.tagField.get()
                        viewModelTagFieldGet = viewModelTagField.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Registered under id 6; its text is written back into title.
                    updateRegistration(6, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryField
                        viewModelCategoryField = viewModel.categoryField;
                    }
                    // Registered under id 7; its text goes to category.
                    updateRegistration(7, viewModelCategoryField);


                    if (viewModelCategoryField != null) {
                        // read viewModel.categoryField.get()
                        viewModelCategoryFieldGet = viewModelCategoryField.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationField
                        viewModelDurationField = viewModel.durationField;
                    }
                    // Registered under id 8; its text goes to mboundView12.
                    updateRegistration(8, viewModelDurationField);


                    if (viewModelDurationField != null) {
                        // read viewModel.durationField.get()
                        viewModelDurationFieldGet = viewModelDurationField.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTimeField
                        viewModelStartTimeField = viewModel.startTimeField;
                    }
                    // Registered under id 9; its text goes to timeStart.
                    updateRegistration(9, viewModelStartTimeField);


                    if (viewModelStartTimeField != null) {
                        // read viewModel.startTimeField.get()
                        viewModelStartTimeFieldGet = viewModelStartTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionField
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    // Registered under id 10; only whether its value is null reaches the view.
                    updateRegistration(10, viewModelDescriptionField);


                    if (viewModelDescriptionField != null) {
                        // read viewModel.descriptionField.get()
                        viewModelDescriptionFieldGet = viewModelDescriptionField.get();
                    }


                    // read viewModel.descriptionField.get() == null
                    viewModelDescriptionFieldIsEmpty = viewModelDescriptionFieldGet == null;
                // Any non-null description, even an empty string, makes itemDescription show the
                // str_label_added resource. A null description clears the text.
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelDescriptionFieldIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.descriptionField.get() == null ? null : @string/str_label_added
                    viewModelDescriptionFieldIsEmptyItemDescriptionAndroidStringStr_add = ((viewModelDescriptionFieldIsEmpty) ? (null) : (itemDescription.getResources().getString(R.string.str_label_added)));
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageField
                        viewModelPageField = viewModel.pageField;
                    }
                    // Registered under id 11 as an ObservableInt rather than an ObservableField.
                    updateRegistration(11, viewModelPageField);


                    // When the view model or its pageField is null, the page stays 0, which hides
                    // scrollView.
                    if (viewModelPageField != null) {
                        // read viewModel.pageField.get()
                        viewModelPageFieldGet = viewModelPageField.get();
                    }


                    // read viewModel.pageField.get() == 2
                    viewModelPageFieldIsEmpty2 = viewModelPageFieldGet == 2;
                // Only exactly 2 shows scrollView; for example, 1 or 3 gives GONE. The same number
                // is passed on to the phone layout through setPage.
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelPageFieldIsEmpty2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.pageField.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelPageFieldIsEmpty2ViewModelInt82 = ((viewModelPageFieldIsEmpty2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3002L) != 0) {

            // The write phase starts here. Each block uses the same mask as its read block, so it
            // writes exactly the values just computed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelSubmitFieldGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Passes the cover string, a 0 and no transformation factory to the shared image
            // helper; a null string still goes through the helper.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView3, viewModelCoverFieldGet, 0, (tv.torridex.pclass.common.manager.TransformationManagers.TransformationFactory) null);
            this.mboundView4.setVisibility(viewModelCoverFieldJavaLangObjectNullViewModelInt8);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // Writes the model's charge into the EditText. This also runs after the charge
            // listener itself stored a value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.charge, viewModelChargeFieldGet);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Bit 0x2000 is set only by invalidateAll, so these watchers, the title text and the
            // fee label are installed at construction and on each later full invalidate, not on
            // view model changes. The listeners read mViewModel at call time, so they follow a
            // swapped view model without being attached again.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.charge, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chargeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.courseTag, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, courseTagandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itemDistributionPrecenter, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, itemDistributionPrecenterandroidTextAttrChanged);
            // The included title layout gets a fixed string resource, not a view model value.
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_title_createcourse));
            // Hands the helper a null text with the fee format resource; the label does not depend
            // on chargeField.
            tv.torridex.pclass.common.bindings.TextViewBindings.onHtmlText(this.mboundView13, (java.lang.String) null, this.mboundView13.getResources().getString(R.string.str_format_label_coursefee));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.category, viewModelCategoryFieldGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.courseTag, viewModelTagFieldGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDurationFieldGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, viewModelDescriptionFieldIsEmptyItemDescriptionAndroidStringStr_add);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDistributionPrecenter, viewModelDistributionPrecentFieldGet);
            this.mboundView20.setVisibility(viewModelDistributionPrecentFieldIsEmptyViewModelInt8);
        }
        // mboundView17, mboundView18, mboundView20, mboundView21 and itemDistributionPrecenter all
        // share distributionPrecentCommand, so a click on any of them runs the same command. A
        // null command, for example when no view model is set, is passed through as is.
        if ((dirtyFlags & 0x3000L) != 0) {

            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.itemDistributionPrecenter, viewModelDistributionPrecentCommand);
            // The included title layout gets backCommand, and the phone layout gets
            // bindPhoneCommand; both bind in the executeBindingsOn calls at the end.
            this.mboundView0.setBackCommand(viewModelBackCommand);
            this.mboundView11.setBindPhoneCommand(viewModelBindPhoneCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView111, viewModelDurationCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView15, viewModelDescriptionCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView17, viewModelDistributionPrecentCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView18, viewModelDistributionPrecentCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView20, viewModelDistributionPrecentCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView21, viewModelDistributionPrecentCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView22, viewModelWhocanseeCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView25, viewModelSubmitCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView3, viewModelCoverCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView7, viewModelCategoryCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView9, viewModelTimeStartCommand);
            // Hands the toggle's checked-change command to the shared toggle helper. It is
            // refreshed on the same flags as the click commands.
            tv.torridex.pclass.common.bindings.ToggleButtonBindings.onCheckedChangeCommand(this.replayToggle, viewModelToggleCommand);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Shows whocanseeField's value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelWhocanseeFieldGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // The page value goes into the phone layout before that layout runs its own bindings
            // below.
            this.mboundView11.setPage(viewModelPageFieldGet);
            this.scrollView.setVisibility(viewModelPageFieldIsEmpty2ViewModelInt82);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Shows startTimeField's value in timeStart.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeStart, viewModelStartTimeFieldGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Writes the model's title back into the EditText it is typed into.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleFieldGet);
        }
        // The included bindings run last, after this pass has set their title, commands and page,
        // so they bind the new values in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }

    @NonNull
    public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. The cast holds while
        // act_order_course maps to this class.
        return (ActOrderCourseBinding) DataBindingUtil.inflate(inflater, R.layout.act_order_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.act_order_course, null, false), bindingComponent);
    }
    @NonNull
    public static ActOrderCourseBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActOrderCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from any other layout, or one whose tag was
        // replaced, fails here with a RuntimeException naming the tag found.
        if (!"layout/act_order_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, mapping and invalidating the view tree again.
        return new ActOrderCourseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

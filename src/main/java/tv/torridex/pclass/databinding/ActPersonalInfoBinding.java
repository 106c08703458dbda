/*
 * Connects the personal-info screen layout to a PersonalInfoViewModel: an included title bar, six
 * setting rows and a pull-to-refresh container, each fed from one of the view model's observable
 * fields or commands. Changes reach the screen through a shared dirty-flag word. Each observable
 * gets a listener slot 0 to 8, and a change in slot n sets bit 1<<n through onFieldChange. A
 * rebind request then runs executeBindings, which reads and clears the flags. It re-reads only the
 * values whose mask matches and pushes them into the views, then runs the title bar's own pending
 * bindings.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * Bit 9 (0x200) marks a full rebind, and bit 8 (0x100) marks a replaced view model. Every update
 * mask includes both bits, so either one refreshes all the views that depend on them.
 */
public class ActPersonalInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Nine binding slots in total; the item_title include sits inside the root layout at index 0,
     * and its binding is stored in slot 8.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 must match the count passed to super and mapBindings in the constructor, or
        // slot 8 would fall outside the array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"item_title"},
            new int[] {8},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        // With no id table, mapBindings finds views only through their binding tags and the
        // include table above.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
    /**
     * Root LinearLayout of the screen, taken from binding slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView2;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView3;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView4;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView5;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView6;
    @NonNull
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView7;
    /**
     * Pull-to-refresh container from slot 1; only its refresh command is wired, in
     * executeBindings.
     */
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel mViewModel;

    /**
     * Must receive the inflated act_personal_info root, because the slot indexes below assume that
     * layout's tag numbering.
     */
    public ActPersonalInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        // Returns one entry per slot: 0 root, 1 refreshLayout, 2 to 7 the setting rows in screen
        // order, 8 the included title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[8];
        // Registers the title binding as a child, so this binding's lifecycle and rebinds also
        // drive it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags once each view has been captured, so the tags do not stay on the
        // views after binding.
        this.mboundView01.setTag(null);
        this.mboundView2 = (tv.torridex.pclass.ui.widget.function.SettingItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (tv.torridex.pclass.ui.widget.function.SettingItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (tv.torridex.pclass.ui.widget.function.SettingItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.torridex.pclass.ui.widget.function.SettingItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (tv.torridex.pclass.ui.widget.function.SettingItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (tv.torridex.pclass.ui.widget.function.SettingItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // Links the root view to this binding so later lookups on the root can find it.
        setRootTag(root);
        // Schedules the first full bind; without it the views would show nothing until some
        // observable changed.
        invalidateAll();
    }

    /**
     * Both this binding and the included title binding are marked dirty, and one rebind request is
     * queued.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. That is still enough,
                // because the 0x200 bit alone satisfies every mask in executeBindings, which makes
                // it reread everything.
                mDirtyFlags = 0x200L;
        }
        // The title binding keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding has unapplied flags or the included title binding still has
     * work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the child's state is guarded by the child itself.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry used by the binding library with numeric variable ids. Returning false tells
     * the caller this layout has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the id of the viewModel variable
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel) variable);
        }
        else {
            // Any other id is ignored without changing state.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Switches the whole screen to a new view model or to null; null leaves every row unset on the
     * next bind.
     */
    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel ViewModel) {
        // Moves the slot-8 listener from the previous view model to this one, so whole-object
        // notifications from it set bit 0x100.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every update mask, so replacing the view model re-reads all
            // fields and commands and re-registers slots 0 to 7 against the new model's
            // observables.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding know that its viewModel property changed, before the
        // rebind runs.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The included title binding does not pick up the lifecycle owner on its own, so it is
     * forwarded here.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the binding library when a registered observable fires. localFieldId is the slot
     * given to updateRegistration, and the case number equals the dirty-bit position. For example,
     * slot 1 (gender) sets 0x2. A true return means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGenderField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIdentificateField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBirthdayField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplaynameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDescriptionField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDataChangedField((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIdentificateEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel) object, fieldId);
        }
        // No slot above 8 is ever registered, so any other id is left unhandled.
        return false;
    }
    /**
     * Reacts only to field id 0, the id an ObservableField sends when its value is set; any other
     * id returns false and sets no flag. The same rule holds for the other handlers below.
     */
    private boolean onChangeViewModelAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderField(android.databinding.ObservableField<java.lang.String> ViewModelGenderField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentificateField(android.databinding.ObservableField<java.lang.String> ViewModelIdentificateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayField(android.databinding.ObservableField<java.lang.String> ViewModelBirthdayField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplaynameField(android.databinding.ObservableField<java.lang.String> ViewModelDisplaynameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionField(android.databinding.ObservableField<java.lang.String> ViewModelDescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataChangedField(android.databinding.ObservableBoolean ViewModelDataChangedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentificateEnabled(android.databinding.ObservableBoolean ViewModelIdentificateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the view model sets 0x100. A change to a single property, with
     * a non-zero id, is ignored here, because the fields are observed individually through slots 0
     * to 7.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Trace: genderField.set(...) fires slot 1, which sets
     * 0x2. Here only mask 0x302 matches, so genderField is re-read and re-registered, and only
     * mboundView4's second text is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalInfoViewModelAvatarFieldGet = null;
        java.lang.String viewModelGenderFieldGet = null;
        tv.torridex.pclass.ui.activity.info.PersonalInfoViewModel viewModel = mViewModel;
        ReplyCommand personalInfoViewModelDisplaynameCommand = null;
        java.lang.String viewModelDescriptionFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdentificateField = null;
        boolean viewModelIdentificateEnabledGet = false;
        android.databinding.ObservableField<java.lang.String> personalInfoViewModelAvatarField = null;
        ReplyCommand personalInfoViewModelAvatarCommand = null;
        int viewModelDataChangedFieldGetViewModelDataChangedGetCont = 0;
        java.lang.String viewModelIdentificateFieldGet = null;
        java.lang.String viewModelBirthdayFieldGet = null;
        ReplyCommand viewModelRefreshCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelGenderField = null;
        java.lang.String viewModelDisplaynameFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthdayField = null;
        boolean viewModelDataChangedFieldGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelDisplaynameField = null;
        ReplyCommand personalInfoViewModelBackCommand = null;
        android.databinding.ObservableBoolean viewModelDataChangedField = null;
        ReplyCommand personalInfoViewModelSubmitCommand = null;
        ReplyCommand personalInfoViewModelDescriptionCommand = null;
        ReplyCommand personalInfoViewModelGenderCommand = null;
        ReplyCommand personalInfoViewModelIdentificateCommand = null;
        android.databinding.ObservableBoolean viewModelIdentificateEnabled = null;
        ReplyCommand personalInfoViewModelBirthdayCommand = null;

        // 0x3ff covers bits 0 to 9, meaning any observable, the view model or a full rebind; if
        // none of these is set, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is avatar change (0x1), new view model (0x100) or full rebind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarField
                        personalInfoViewModelAvatarField = viewModel.avatarField;
                    }
                    // Re-registering slot 0 moves the listener to whichever avatarField object is
                    // current. When viewModel is null it passes null, which drops the listener.
                    updateRegistration(0, personalInfoViewModelAvatarField);


                    if (personalInfoViewModelAvatarField != null) {
                        // read viewModel.avatarField.get()
                        personalInfoViewModelAvatarFieldGet = personalInfoViewModelAvatarField.get();
                    }
            }
            // Commands are plain fields, not observables, so they are re-read only when the view
            // model is replaced or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarCommand
                        personalInfoViewModelAvatarCommand = viewModel.avatarCommand;
                        // read viewModel.submitCommand
                        personalInfoViewModelSubmitCommand = viewModel.submitCommand;
                        // read viewModel.displaynameCommand
                        personalInfoViewModelDisplaynameCommand = viewModel.displaynameCommand;
                        // read viewModel.birthdayCommand
                        personalInfoViewModelBirthdayCommand = viewModel.birthdayCommand;
                        // read viewModel.genderCommand
                        personalInfoViewModelGenderCommand = viewModel.genderCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.descriptionCommand
                        personalInfoViewModelDescriptionCommand = viewModel.descriptionCommand;
                        // read viewModel.backCommand
                        personalInfoViewModelBackCommand = viewModel.backCommand;
                        // read viewModel.identificateCommand
                        personalInfoViewModelIdentificateCommand = viewModel.identificateCommand;
                    }
            }
            // The same read, register and get pattern repeats for gender, identification,
            // birthday, display name and description, each under its own bit combined with 0x300.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderField
                        viewModelGenderField = viewModel.genderField;
                    }
                    updateRegistration(1, viewModelGenderField);


                    if (viewModelGenderField != null) {
                        // read viewModel.genderField.get()
                        viewModelGenderFieldGet = viewModelGenderField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identificateField
                        viewModelIdentificateField = viewModel.identificateField;
                    }
                    updateRegistration(2, viewModelIdentificateField);


                    if (viewModelIdentificateField != null) {
                        // read viewModel.identificateField.get()
                        viewModelIdentificateFieldGet = viewModelIdentificateField.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthdayField
                        viewModelBirthdayField = viewModel.birthdayField;
                    }
                    updateRegistration(3, viewModelBirthdayField);


                    if (viewModelBirthdayField != null) {
                        // read viewModel.birthdayField.get()
                        viewModelBirthdayFieldGet = viewModelBirthdayField.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displaynameField
                        viewModelDisplaynameField = viewModel.displaynameField;
                    }
                    updateRegistration(4, viewModelDisplaynameField);


                    if (viewModelDisplaynameField != null) {
                        // read viewModel.displaynameField.get()
                        viewModelDisplaynameFieldGet = viewModelDisplaynameField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionField
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    updateRegistration(5, viewModelDescriptionField);


                    if (viewModelDescriptionField != null) {
                        // read viewModel.descriptionField.get()
                        viewModelDescriptionFieldGet = viewModelDescriptionField.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataChangedField
                        viewModelDataChangedField = viewModel.dataChangedField;
                    }
                    updateRegistration(6, viewModelDataChangedField);


                    if (viewModelDataChangedField != null) {
                        // read viewModel.dataChangedField.get()
                        viewModelDataChangedFieldGet = viewModelDataChangedField.get();
                    }
                // The bits set here live only in the local copy and are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelDataChangedFieldGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // green function text once the data has changed, subtitle color otherwise
                    viewModelDataChangedFieldGetViewModelDataChangedGetCont = viewModelDataChangedFieldGet ? getColorFromResource(getRoot(), R.color.cl_app_green) : getColorFromResource(getRoot(), R.color.cl_subtitle);
            }
            // 0x380 is the identificateEnabled change (0x80) combined with 0x300; when viewModel
            // or the field is null, the row is bound with false.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identificateEnabled
                        viewModelIdentificateEnabled = viewModel.identificateEnabled;
                    }
                    updateRegistration(7, viewModelIdentificateEnabled);


                    if (viewModelIdentificateEnabled != null) {
                        // read viewModel.identificateEnabled.get()
                        viewModelIdentificateEnabledGet = viewModelIdentificateEnabled.get();
                    }
            }
        }
        // Wires click handlers and the back and submit actions in one batch, since all of them
        // depend only on the view model reference.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView0.setBackCommand(personalInfoViewModelBackCommand);
            this.mboundView0.setFunctionCommand(personalInfoViewModelSubmitCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView2, personalInfoViewModelAvatarCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView3, personalInfoViewModelDisplaynameCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, personalInfoViewModelGenderCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, personalInfoViewModelBirthdayCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView6, personalInfoViewModelDescriptionCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView7, personalInfoViewModelIdentificateCommand);
            // Only the third command slot receives the view model's refresh command; the other
            // three slots are passed null.
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, (ReplyCommand)null, (ReplyCommand)null, viewModelRefreshCommand, (ReplyCommand)null);
        }
        // The title bar's labels come from string resources and do not depend on the view model,
        // so they are set only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView0.setFunction(getRoot().getResources().getString(R.string.str_label_submit));
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_mine_subtitle_personaldata));
        }
        // Applies the colour chosen above: green while dataChangedField is true, the subtitle
        // colour otherwise, including when the view model is null.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView0.setFunctionColor(viewModelDataChangedFieldGetViewModelDataChangedGetCont);
        }
        // Each row is pushed only under the same mask used to read its value, so a row whose value
        // was not re-read keeps what it already shows.
        if ((dirtyFlags & 0x301L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemIconRightUri(this.mboundView2, personalInfoViewModelAvatarFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView3, viewModelDisplaynameFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView4, viewModelGenderFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView5, viewModelBirthdayFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView6, viewModelDescriptionFieldGet);
        }
        // Row 7 is bound twice, under different masks. Its enabled state follows
        // identificateEnabled (0x80), and its second text follows identificateField (0x4).
        if ((dirtyFlags & 0x380L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeIconRightNextEnabled(this.mboundView7, viewModelIdentificateEnabledGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView7, viewModelIdentificateFieldGet);
        }
        // Runs the title binding synchronously after its setters, so the back command, submit
        // command, labels and colour take effect in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarField
        flag 1 (0x2L): viewModel.genderField
        flag 2 (0x4L): viewModel.identificateField
        flag 3 (0x8L): viewModel.birthdayField
        flag 4 (0x10L): viewModel.displaynameField
        flag 5 (0x20L): viewModel.descriptionField
        flag 6 (0x40L): viewModel.dataChangedField
        flag 7 (0x80L): viewModel.identificateEnabled
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.dataChangedField.get() ? R.color.cl_app_green : R.color.cl_subtitle
        flag 11 (0x800L): viewModel.dataChangedField.get() ? R.color.cl_app_green : R.color.cl_subtitle
    flag mapping end*/

    @NonNull
    public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent. DataBindingUtil locates and constructs this binding for
        // the layout.
        return DataBindingUtil.<ActPersonalInfoBinding>inflate(inflater, R.layout.act_personal_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.act_personal_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from any other layout, or one
        // already untagged by an earlier bind, throws here instead of failing later with a cast
        // error.
        if (!"layout/act_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on every call; the constructor captures the views and schedules a
        // full rebind.
        return new ActPersonalInfoBinding(bindingComponent, view);
    }
}

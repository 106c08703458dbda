/*
 * Binds the account security screen layout to an AccountSecureViewModel: a root LinearLayout, a
 * TwinklingRefreshLayout, five SettingItemView rows and an included item_title binding. A new view
 * model, or a change in any of its five ObservableField members, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears that mask, reads only the values whose
 * bits are set, and pushes them into the views. Invalidation, pending-state checks and the
 * lifecycle owner are all forwarded to the included title binding. Instances are built through
 * inflate or bind, and bind first checks the root view's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each bit of mDirtyFlags stands for one source of change; the flag mapping block at the end of
 * the class lists them.
 */
public class ActAccountSecureBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots, one for each bound view index 0 to 7, and mapBindings sizes its
        // result array to match.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Registers item_title as an include inside view 0. Its binding is stored at index 7,
        // which the constructor casts to ItemTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {7},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        // There are no id-only views, so every view field below comes from a tag-indexed slot in
        // the mapBindings result.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView2;
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView3;
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView4;
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView5;
    private final tv.torridex.pclass.ui.widget.function.SettingItemView mboundView6;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    /**
     * Binding for the included title layout. Its back command and title are set from
     * executeBindings, and it is executed at the end of each pass.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView01;
    @Nullable
    private tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x40
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActAccountSecureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, 0 to 5. The slot ids passed to
        // updateRegistration must stay in that range and match the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Returns the views and the include binding indexed as in sIncludes: 0 is the root, 1 the
        // refresh layout, 2 to 6 the setting rows and 7 the title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags leaves the views' tags free for other use once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView01 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[7];
        // Marks the title binding as a child, so it is run and invalidated together with this one.
        setContainedBinding(this.mboundView01);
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
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // Attaches this binding to the root view, so a later bind or getBinding on the same view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the 0x40 bit is left. Because 0x40 is part of
                // every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70, 0x7f),
                // this one bit makes every branch run.
                mDirtyFlags = 0x40L;
        }
        // The included layout holds its own dirty state and must be invalidated on its own.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still pending when this binding is clean but the title binding has unapplied
        // changes.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the id of the viewModel variable
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel) variable);
        }
        else {
            // Any other variable id is reported as not handled, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel ViewModel) {
        // Slot 5 makes property changes on the view model itself reach onChangeViewModel. Passing
        // a new model moves the listener off the old one; passing null only removes it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read the commands and all five fields from the new
            // model.
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's own observers that the viewModel variable changed. The existing
        // comment gives the meaning of 216.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 qqField, 1 phoneField, 2
        // userinfoField, 3 wxField, 4 sinaField, 5 the view model. A true return asks the base
        // class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQqField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserinfoField((android.databinding.ObservableField<tv.torridex.pclass.bean.user.UserInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelWxField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSinaField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQqField(android.databinding.ObservableField<java.lang.String> ViewModelQqField, int fieldId) {
        // ObservableField reports a set() under BR._all, so any new value marks bit 0x1. Other
        // field ids are ignored and return false.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(android.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserinfoField(android.databinding.ObservableField<tv.torridex.pclass.bean.user.UserInfo> ViewModelUserinfoField, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWxField(android.databinding.ObservableField<java.lang.String> ViewModelWxField, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSinaField(android.databinding.ObservableField<java.lang.String> ViewModelSinaField, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel ViewModel, int fieldId) {
        // Only a whole-object change on the view model counts. A notification for one of its named
        // properties does not mark the binding dirty.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock. A change that comes in while the pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQqFieldGet = null;
        java.lang.String viewModelPhoneFieldGet = null;
        boolean androidTextTraUserinfoF = false;
        tv.torridex.pclass.bean.user.UserInfo viewModelUserinfoFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWxField = null;
        java.lang.String viewModelSinaFieldGet = null;
        java.lang.String viewModelWxFieldGet = null;
        int androidTextTraUserinfoGone = 0;
        android.databinding.ObservableField<tv.torridex.pclass.bean.user.UserInfo> viewModelUserinfoField = null;
        android.databinding.ObservableField<java.lang.String> viewModelQqField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelQqCommand = null;
        // Read once into a local, so a setViewModel call made during this pass cannot mix two
        // models in one pass.
        tv.torridex.pclass.ui.activity.setting.AccountSecureViewModel viewModel = mViewModel;
        boolean viewModelPhoneFieldAndroidTextTextUtilsIsEmptyViewModelUserinfoFieldGetPhone = false;
        android.databinding.ObservableField<java.lang.String> viewModelSinaField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelWxCommand = null;
        java.lang.String viewModelUserinfoFieldGetPhone = null;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.String> viewModelUpdatepwdCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand backCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelSinaCommand = null;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.String> viewModelUpdatephoneCommand = null;

        // 0x7f covers bits 0 to 6, the ones whose values must be read from the model. A null
        // viewModel leaves every local at null, false or 0, so the rows get null text and view 3
        // is hidden.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands are plain fields rather than observables. They are re-read only when the
            // model is replaced (0x20) or after invalidateAll (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.qqCommand
                        viewModelQqCommand = viewModel.qqCommand;
                        // read viewModel.wxCommand
                        viewModelWxCommand = viewModel.wxCommand;
                        // read viewModel.updatepwdCommand
                        viewModelUpdatepwdCommand = viewModel.updatepwdCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.backCommand
                        backCommand = viewModel.backCommand;
                        // read viewModel.sinaCommand
                        viewModelSinaCommand = viewModel.sinaCommand;
                        // read viewModel.updatephoneCommand
                        viewModelUpdatephoneCommand = viewModel.updatephoneCommand;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.qqField
                        viewModelQqField = viewModel.qqField;
                    }
                    // Runs even when the field is null, so that a swapped or removed field object
                    // stops notifying slot 0. The same pattern repeats for slots 1 to 4.
                    updateRegistration(0, viewModelQqField);


                    if (viewModelQqField != null) {
                        // read viewModel.qqField.get()
                        viewModelQqFieldGet = viewModelQqField.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneField
                        viewModelPhoneField = viewModel.phoneField;
                    }
                    updateRegistration(1, viewModelPhoneField);


                    if (viewModelPhoneField != null) {
                        // read viewModel.phoneField.get()
                        viewModelPhoneFieldGet = viewModelPhoneField.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userinfoField
                        viewModelUserinfoField = viewModel.userinfoField;
                    }
                    updateRegistration(2, viewModelUserinfoField);


                    if (viewModelUserinfoField != null) {
                        // read viewModel.userinfoField.get()
                        viewModelUserinfoFieldGet = viewModelUserinfoField.get();
                    }


                    // A null UserInfo or a null phone leaves viewModelUserinfoFieldGetPhone null,
                    // which TextUtils.isEmpty treats as empty.
                    if (viewModelUserinfoFieldGet != null) {
                        // read viewModel.userinfoField.get().phone
                        viewModelUserinfoFieldGetPhone = viewModelUserinfoFieldGet.getPhone();
                    }


                    // read TextUtils.isEmpty(viewModel.userinfoField.get().phone)
                    viewModelPhoneFieldAndroidTextTextUtilsIsEmptyViewModelUserinfoFieldGetPhone = android.text.TextUtils.isEmpty(viewModelUserinfoFieldGetPhone);


                    // read !TextUtils.isEmpty(viewModel.userinfoField.get().phone)
                    androidTextTraUserinfoF = !viewModelPhoneFieldAndroidTextTextUtilsIsEmptyViewModelUserinfoFieldGetPhone;
                // read !TextUtils.isEmpty(viewModel.userinfoField.get().phone) ? View.VISIBLE : View.GONE
                androidTextTraUserinfoGone = ((androidTextTraUserinfoF) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Bit 0x100 is added to the local mask for a non-empty phone and 0x80 for an empty
                // one, matching flags 8 and 7 in the mapping below.
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidTextTraUserinfoF) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.wxField
                        viewModelWxField = viewModel.wxField;
                    }
                    updateRegistration(3, viewModelWxField);


                    if (viewModelWxField != null) {
                        // read viewModel.wxField.get()
                        viewModelWxFieldGet = viewModelWxField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sinaField
                        viewModelSinaField = viewModel.sinaField;
                    }
                    updateRegistration(4, viewModelSinaField);


                    if (viewModelSinaField != null) {
                        // read viewModel.sinaField.get()
                        viewModelSinaFieldGet = viewModelSinaField.get();
                    }
            }
        }

        // Click and refresh handlers are reapplied together whenever the commands were re-read.
        // With a null model each row gets a null command.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView01.setBackCommand(backCommand);
            // The first two rows also receive a path string along with their command; the other
            // three rows pass only the command.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView2, viewModelUpdatephoneCommand, "/ui/BindPhone");
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView3, viewModelUpdatepwdCommand, "/ui/EditPassword");
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, viewModelSinaCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, viewModelWxCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView6, viewModelQqCommand);
            com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout = this.refreshLayout;
            tv.torridex.pclass.common.command.ReplyCommand refreshLayoutReplyCommand7 = null;
            tv.torridex.pclass.common.command.ReplyCommand refreshLayoutReplyCommand8 = null;
            // Only viewModelRefreshCommand is bound, in the fourth slot. The two locals declared
            // just above are null, so every other command slot gets null.
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(refreshLayout, refreshLayoutReplyCommand7, refreshLayoutReplyCommand8, viewModelRefreshCommand, refreshLayoutReplyCommand7);
        }
        // The title comes from a string resource and does not depend on the model, so only a full
        // invalidation (0x40) sets it again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView01.setTitle(getRoot().getResources().getString(tv.torridex.pclass.R.string.str_systemsetting_title_accountsecure));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Driven by userinfoField only, not phoneField. For example, a UserInfo whose phone is
            // "" gives false: row 2 hides its bottom line and row 3 becomes GONE. A non-empty
            // phone gives true and View.VISIBLE.
            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemLineBottomVisibility(this.mboundView2, androidTextTraUserinfoF);
            this.mboundView3.setVisibility(androidTextTraUserinfoGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Row 2 shows phoneField, while its visibility above follows userinfoField's phone.
            // The two are updated under separate bits, 0x2 and 0x4.
            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView2, viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView4, viewModelSinaFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView5, viewModelWxFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            tv.torridex.pclass.ui.widget.function.SettingItemView.initializeItemSecondText(this.mboundView6, viewModelQqFieldGet);
        }
        // Runs the title binding after its back command and title have been set, so it picks them
        // up in this same pass.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static ActAccountSecureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAccountSecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout
        // params. bind then checks the tag and wraps the view.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_account_secure, null, false), bindingComponent);
    }
    @NonNull
    public static ActAccountSecureBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAccountSecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAccountSecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout id; the cast holds because
        // act_account_secure maps to this class.
        return (ActAccountSecureBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_account_secure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAccountSecureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout's root carries this tag. Any other view, including one whose tag is null, is
        // rejected before the constructor starts casting the mapped views.
        if (!"layout/act_account_secure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActAccountSecureBinding(component, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.qqField
        flag 1 (0x2L): viewModel.phoneField
        flag 2 (0x4L): viewModel.userinfoField
        flag 3 (0x8L): viewModel.wxField
        flag 4 (0x10L): viewModel.sinaField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.userinfoField.get().phone)
        flag 8 (0x100L): !TextUtils.isEmpty(viewModel.userinfoField.get().phone)
    flag mapping end*/
}

/*
 * Binds the act_personal_account layout's views to a PersonalAccountViewModel, showing its text
 * fields and click commands and sending three edited texts back into it. The constructor looks up
 * the views from the inflated tree, and setViewModel registers the view model and marks it dirty.
 * Change callbacks from the registered observables set bits in a shared flag word. executeBindings
 * takes and clears that word, re-reads only the affected fields, moves its listeners onto the
 * current field objects, and writes text, visibility and click commands into the views. The flag
 * word is read and written only while holding this object's monitor, so callbacks and the binding
 * pass can run on different threads.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ActPersonalAccountBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 14 to 20 in the bindings array for views that are looked up by
     * id. The constructor reads these slots without clearing their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.backgroun_category, 17);
        sViewsWithIds.put(R.id.user_total_money_number, 18);
        sViewsWithIds.put(R.id.user_category_money_number, 19);
        sViewsWithIds.put(R.id.tv_connect, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView backgrounCategory;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnManifest;
    /**
     * Private views named by their slot in the bindings array. Each one receives text, a text
     * watcher or a click command in executeBindings, and none is reachable from outside this
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView13;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final tv.torridex.pclass.ui.widget.state.StateButton mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.TextView tvConnect;
    /**
     * Despite its name, this view displays viewModel.remainField (see executeBindings).
     */
    @NonNull
    public final android.widget.TextView tvIncome;
    /**
     * Despite its name, this view displays viewModel.balanceField (see executeBindings).
     */
    @NonNull
    public final android.widget.TextView tvRemainTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout userCategoryMoneyNumber;
    @NonNull
    public final android.widget.LinearLayout userTotalMoneyNumber;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener withdrawCashTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits mboundView11. It copies the view's current text into
        // viewModel.withdrawCashFiled. It is attached only in the executeBindings pass where flag
        // 0x100 is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.withdrawCashFiled.get()
            //         is viewModel.withdrawCashFiled.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tv.torridex.pclass.databinding.ActPersonalAccountBinding.this.mboundView11);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel viewModel = mViewModel;
            // viewModel.withdrawCashFiled != null
            boolean viewModelWithdrawCashFiledJavaLangObjectNull = false;
            // viewModel.withdrawCashFiled
            android.databinding.ObservableField<java.lang.String> viewModelWithdrawCashFiled = null;



            // With no view model set, or with a null field, the edit is dropped and nothing is
            // thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelWithdrawCashFiled = viewModel.withdrawCashFiled;

                viewModelWithdrawCashFiledJavaLangObjectNull = (viewModelWithdrawCashFiled) != (null);
                if (viewModelWithdrawCashFiledJavaLangObjectNull) {




                    // Setting the field fires its change callback. That raises flag 0x8, and the
                    // next executeBindings writes this same string back into mboundView11.
                    viewModelWithdrawCashFiled.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the listener above, but for mboundView7 and
     * viewModel.courseRewordsField. Its write-back raises flag 0x4 and leads to setText on
     * mboundView7.
     */
    private android.databinding.InverseBindingListener courseRewordsTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.courseRewordsField.get()
            //         is viewModel.courseRewordsField.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tv.torridex.pclass.databinding.ActPersonalAccountBinding.this.mboundView7);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.courseRewordsField != null
            boolean viewModelCourseRewordsFieldJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel viewModel = mViewModel;
            // viewModel.courseRewordsField
            android.databinding.ObservableField<java.lang.String> viewModelCourseRewordsField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCourseRewordsField = viewModel.courseRewordsField;

                viewModelCourseRewordsFieldJavaLangObjectNull = (viewModelCourseRewordsField) != (null);
                if (viewModelCourseRewordsFieldJavaLangObjectNull) {




                    viewModelCourseRewordsField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for mboundView9 and viewModel.distributeRewordsField. A set raises flag
     * 0x40, which re-sets the text on mboundView9.
     */
    private android.databinding.InverseBindingListener distributeRewordsTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.distributeRewordsField.get()
            //         is viewModel.distributeRewordsField.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tv.torridex.pclass.databinding.ActPersonalAccountBinding.this.mboundView9);
            // viewModel.distributeRewordsField != null
            boolean viewModelDistributeRewordsFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel viewModel = mViewModel;
            // viewModel.distributeRewordsField
            android.databinding.ObservableField<java.lang.String> viewModelDistributeRewordsField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDistributeRewordsField = viewModel.distributeRewordsField;

                viewModelDistributeRewordsFieldJavaLangObjectNull = (viewModelDistributeRewordsField) != (null);
                if (viewModelDistributeRewordsFieldJavaLangObjectNull) {




                    viewModelDistributeRewordsField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes an already inflated root view and builds the binding without re-inflating. The bind
     * and inflate factory methods below are the normal way in.
     */
    public ActPersonalAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable registration slots. They are local field ids 0 to 6
        // for the view model's ObservableFields and 7 for the view model itself, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the view tree into a 21-entry array (slots 0 to 20). Slots 0 to 13 are found by
        // the views' layout tags, and slots 14 to 20 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Slots from sViewsWithIds, such as 17 here, get no setTag(null) call; only views found
        // through their layout tag have that tag cleared.
        this.backgrounCategory = (android.widget.ImageView) bindings[17];
        this.btnBack = (android.widget.ImageView) bindings[1];
        // Clears the layout tag on a tag-mapped view once its slot has been resolved.
        this.btnBack.setTag(null);
        this.btnManifest = (android.widget.ImageView) bindings[2];
        this.btnManifest.setTag(null);
        // Slot 0 is the layout's root LinearLayout, the same view the factory methods pass in as
        // root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.statusBar = (android.view.View) bindings[14];
        this.titleBar = (android.widget.RelativeLayout) bindings[15];
        this.tvConnect = (android.widget.TextView) bindings[20];
        this.tvIncome = (android.widget.TextView) bindings[12];
        this.tvIncome.setTag(null);
        this.tvRemainTime = (android.widget.TextView) bindings[3];
        this.tvRemainTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[16];
        this.userCategoryMoneyNumber = (android.widget.LinearLayout) bindings[19];
        this.userTotalMoneyNumber = (android.widget.LinearLayout) bindings[18];
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full binding pass before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flag word. This loses nothing pending, because 0x100 is
        // part of every mask that executeBindings tests (0x1ff, 0x180, 0x181 to 0x1c0, 0x100). A
        // full invalidate therefore re-reads everything, and it is the only path that sets bit
        // 0x100.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. This binding has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the same variable id that setViewModel sends to notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged.
        if (216 == variableId) {
            // A variable of another type makes this cast throw ClassCastException. A null variable
            // passes through and clears the view model.
            setViewModel((tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel viewModel) {
        // Moves the slot-7 listener from the previous view model to this one. A later whole-object
        // change on the view model then comes back through onFieldChange case 7.
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model-related mask, so the next pass re-reads all seven
            // observable fields and all commands from the new object. With null, they all resolve
            // to null.
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding that the viewModel variable changed.
        notifyPropertyChanged(216);
        // Only schedules executeBindings; the views are not updated before this method returns.
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0 to 6 are the
        // ObservableFields registered in executeBindings, and slot 7 is the view model from
        // setViewModel. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is re-pointed at the current functionInvisible field on each pass that
                // tests mask 0x181, so the cast matches what was registered.
                return onChangeViewModelFunctionInvisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBalanceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCourseRewordsField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWithdrawCashFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCashField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRemainField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDistributeRewordsField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelFunctionInvisible(android.databinding.ObservableField<java.lang.Boolean> ViewModelFunctionInvisible, int fieldId) {
        // Only BR._all marks the field dirty, and ObservableField.set notifies with that id. Other
        // ids return false and the views stay as they are.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceField(android.databinding.ObservableField<java.lang.String> ViewModelBalanceField, int fieldId) {
        // Sets bit 0x2, which is read by mask 0x182 and ends in tvRemainTime.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseRewordsField(android.databinding.ObservableField<java.lang.String> ViewModelCourseRewordsField, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawCashFiled(android.databinding.ObservableField<java.lang.String> ViewModelWithdrawCashFiled, int fieldId) {
        // Bit 0x8 leads to mask 0x188 and setText on mboundView11. This bit is also raised by the
        // inverse listener's own writes.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashField(android.databinding.ObservableField<java.lang.String> ViewModelCashField, int fieldId) {
        // Bit 0x10 leads to mask 0x190, which rebuilds the formatted HTML text in mboundView4.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainField(android.databinding.ObservableField<java.lang.String> ViewModelRemainField, int fieldId) {
        // Bit 0x20 leads to mask 0x1a0 and ends in tvIncome.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistributeRewordsField(android.databinding.ObservableField<java.lang.String> ViewModelDistributeRewordsField, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks bit 0x80. A change to one named property of the
        // view model returns false, so commands that are replaced in place on it are not re-read.
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them in one locked step. A change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBalanceFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBalanceField = null;
        java.lang.String viewModelRemainFieldGet = null;
        int viewModelBackCommandIsNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelWithdrawCashFiledGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWithdrawCashFiled = null;
        android.databinding.ObservableField<java.lang.String> viewModelCourseRewordsField = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFunctionInvisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelCashField = null;
        android.databinding.ObservableField<java.lang.String> viewModelDistributeRewordsField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelCashCommand = null;
        java.lang.String viewModelCashFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemainField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelDistributeRewordsCommand = null;
        java.lang.String viewModelCourseRewordsFieldGet = null;
        java.lang.String viewModelDistributeRewordsFieldGet = null;
        tv.torridex.pclass.ui.activity.account.PersonalAccountViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand viewModelFunctionCommand = null;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.String> viewModelChargeCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelCourseRewordsCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelWithdrawCashCommand = null;
        int viewModelFunctionInvisibleViewGONEViewVISIBLE = 0;
        boolean viewModelFunctionInvisibleBooleanValue = false;
        boolean viewModelBackCommandIsNull = false;

        // 0x1ff covers flags 0 to 8. If none of them is set, nothing is read from the view model,
        // and all locals stay null, false or 0.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Commands are plain fields with no change notification. They are re-read only when
            // the view model is replaced (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null view model, every command stays null. backCommand is then null,
                    // so btnBack is hidden and each click binding receives null.
                    if (viewModel != null) {
                        // read viewModel.distributeRewordsCommand
                        viewModelDistributeRewordsCommand = viewModel.distributeRewordsCommand;
                        // read viewModel.chargeCommand
                        viewModelChargeCommand = viewModel.chargeCommand;
                        // read viewModel.courseRewordsCommand
                        viewModelCourseRewordsCommand = viewModel.courseRewordsCommand;
                        // read viewModel.cashCommand
                        viewModelCashCommand = viewModel.cashCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.functionCommand
                        viewModelFunctionCommand = viewModel.functionCommand;
                        // read viewModel.withdrawCashCommand
                        viewModelWithdrawCashCommand = viewModel.withdrawCashCommand;
                    }


                    // read viewModel.backCommand == null
                    viewModelBackCommandIsNull = (viewModelBackCommand) == (null);
                // Bits 0x400 and 0x200 record in the local copy which side of the backCommand
                // ternary was taken, as listed in the flag mapping below. They never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelBackCommandIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.backCommand == null ? View.GONE : View.VISIBLE
                    viewModelBackCommandIsNullViewGONEViewVISIBLE = ((viewModelBackCommandIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x181 means functionInvisible changed, the view model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.functionInvisible
                        viewModelFunctionInvisible = viewModel.functionInvisible;
                    }
                    // Re-points slot 0 at the field object now in the view model. When that field
                    // is null, the old listener is removed and none is added.
                    updateRegistration(0, viewModelFunctionInvisible);


                    // read viewModel.functionInvisible.get()
                    viewModelFunctionInvisibleBooleanValue = android.databinding.ViewDataBinding.safeUnbox(viewModelFunctionInvisible != null ? viewModelFunctionInvisible.get() : null);
                // safeUnbox turns a null field or a null value into false. For example, with no
                // view model, false gives VISIBLE, so btnManifest shows. Only a stored true hides
                // it. Bits 0x1000 and 0x800 record the chosen branch.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelFunctionInvisibleBooleanValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.functionInvisible.get() ? View.GONE : View.VISIBLE
                    viewModelFunctionInvisibleViewGONEViewVISIBLE = ((viewModelFunctionInvisibleBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x182 means balanceField changed, or the view model changed or was invalidated. The
            // value read here is written into tvRemainTime.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceField
                        viewModelBalanceField = viewModel.balanceField;
                    }
                    // Must run before reading the value, so that later sets on this same field
                    // object raise bit 0x2.
                    updateRegistration(1, viewModelBalanceField);


                    // A null field leaves the string null, and null is then passed to setText.
                    if (viewModelBalanceField != null) {
                        // read viewModel.balanceField.get()
                        viewModelBalanceFieldGet = viewModelBalanceField.get();
                    }
            }

            // Reads courseRewordsField for mboundView7 and registers it on slot 2.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.courseRewordsField
                        viewModelCourseRewordsField = viewModel.courseRewordsField;
                    }
                    updateRegistration(2, viewModelCourseRewordsField);


                    if (viewModelCourseRewordsField != null) {
                        // read viewModel.courseRewordsField.get()
                        viewModelCourseRewordsFieldGet = viewModelCourseRewordsField.get();
                    }
            }

            // Reads withdrawCashFiled for mboundView11 and registers it on slot 3, the field the
            // inverse listener writes into.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withdrawCashFiled
                        viewModelWithdrawCashFiled = viewModel.withdrawCashFiled;
                    }
                    updateRegistration(3, viewModelWithdrawCashFiled);


                    if (viewModelWithdrawCashFiled != null) {
                        // read viewModel.withdrawCashFiled.get()
                        viewModelWithdrawCashFiledGet = viewModelWithdrawCashFiled.get();
                    }
            }

            // Reads cashField, which is later formatted into mboundView4, and registers it on slot
            // 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cashField
                        viewModelCashField = viewModel.cashField;
                    }
                    updateRegistration(4, viewModelCashField);


                    if (viewModelCashField != null) {
                        // read viewModel.cashField.get()
                        viewModelCashFieldGet = viewModelCashField.get();
                    }
            }

            // Reads remainField, which is written into tvIncome, and registers it on slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainField
                        viewModelRemainField = viewModel.remainField;
                    }
                    updateRegistration(5, viewModelRemainField);


                    if (viewModelRemainField != null) {
                        // read viewModel.remainField.get()
                        viewModelRemainFieldGet = viewModelRemainField.get();
                    }
            }

            // Reads distributeRewordsField for mboundView9 and registers it on slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distributeRewordsField
                        viewModelDistributeRewordsField = viewModel.distributeRewordsField;
                    }
                    updateRegistration(6, viewModelDistributeRewordsField);


                    if (viewModelDistributeRewordsField != null) {
                        // read viewModel.distributeRewordsField.get()
                        viewModelDistributeRewordsFieldGet = viewModelDistributeRewordsField.get();
                    }
            }
        }

        // Click commands and back-button visibility are pushed only when the commands were re-read
        // above (mask 0x180). A change to a single field leaves them untouched.
        if ((dirtyFlags & 0x180L) != 0) {

            // A null backCommand makes btnBack GONE. Any other value makes it VISIBLE.
            this.btnBack.setVisibility(viewModelBackCommandIsNullViewGONEViewVISIBLE);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnManifest, viewModelFunctionCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView10, viewModelWithdrawCashCommand);
            // This is the only click binding given a second argument, and the only one that takes
            // a ResponseCommand<String>.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView13, viewModelChargeCommand, "/ui/AccountCharge");
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, viewModelCashCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView6, viewModelCourseRewordsCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView8, viewModelDistributeRewordsCommand);
        }
        // Applies the visibility worked out at mask 0x181 to btnManifest, the view that also runs
        // functionCommand.
        if ((dirtyFlags & 0x181L) != 0) {

            this.btnManifest.setVisibility(viewModelFunctionInvisibleViewGONEViewVISIBLE);
        }
        // Pushes the withdraw-cash text into mboundView11 when its field or the view model
        // changed.
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelWithdrawCashFiledGet);
        }
        // Bit 0x100 is set only by invalidateAll. The three inverse listeners are attached on the
        // first pass and again after each full invalidate, never on single-field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, withdrawCashTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, courseRewordsTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, distributeRewordsTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Reads the str_format_canwithdraw string from resources on each pass and hands it to
            // onHtmlText together with the cashField value. A null cash value is passed as is.
            tv.torridex.pclass.common.bindings.TextViewBindings.onHtmlText(this.mboundView4, this.mboundView4.getResources().getString(tv.torridex.pclass.R.string.str_format_canwithdraw), viewModelCashFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Pushes courseRewordsField into mboundView7, the same view whose edits go back into
            // that field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCourseRewordsFieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Pushes distributeRewordsField into mboundView9, the same view whose edits go back
            // into that field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDistributeRewordsFieldGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // remainField is shown in the view named tvIncome.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, viewModelRemainFieldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // balanceField is shown in the view named tvRemainTime.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainTime, viewModelBalanceFieldGet);
        }
    }

    @NonNull
    public static ActPersonalAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent for the full inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates act_personal_account into the given parent, attaching it when attachToRoot is
        // true, and returns the binding created for the new root.
        return (ActPersonalAccountBinding)android.databinding.DataBindingUtil.<ActPersonalAccountBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_personal_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPersonalAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root. This route goes through the tag
        // check in bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_personal_account, null, false), bindingComponent);
    }
    @NonNull
    public static ActPersonalAccountBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalAccountBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag act_personal_account_0. A view from any other layout,
        // or with no tag, makes this throw RuntimeException, and the message includes the tag
        // actually found.
        if (!"layout/act_personal_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views and schedules the first full binding pass.
        return new ActPersonalAccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.functionInvisible
        flag 1 (0x2L): viewModel.balanceField
        flag 2 (0x4L): viewModel.courseRewordsField
        flag 3 (0x8L): viewModel.withdrawCashFiled
        flag 4 (0x10L): viewModel.cashField
        flag 5 (0x20L): viewModel.remainField
        flag 6 (0x40L): viewModel.distributeRewordsField
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.backCommand == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.backCommand == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.functionInvisible.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.functionInvisible.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}

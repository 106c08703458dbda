/*
 * Binds a text-editing screen. A CommonEdit supplies the title, the action label, the hint and the
 * length limit, while a CommonEditViewModel supplies the back and confirm commands and an
 * observable string that holds the edited text. Setters and change callbacks only OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes those
 * bits, reads only the values whose bits are set, and pushes them into the edit box and the
 * included title bar. Text typed into the edit box flows back into viewModel.contentField through
 * an inverse listener, so that string is kept in step in both directions.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.common.CommonEdit;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.common.CommonEditViewModel;
import tv.torridex.pclass.ui.widget.edittext.ClearEditText;

public class ActCommonEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root layout, holds one included item_title layout, whose binding lands at
        // index 2 of the five-slot bindings array; the two id-only views take indices 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{2}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.content_num, 4);
    }

    // views
    @NonNull
    public final TextView contentNum;
    @NonNull
    public final ClearEditText itemContent;
    @NonNull
    public final RelativeLayout linearLayout;
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private CommonEdit mCommonEdit;
    @Nullable
    private CommonEditViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener itemContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contentField.get()
            //         is viewModel.contentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(itemContent);
            // localize variables for thread safety
            // viewModel
            CommonEditViewModel viewModel = mViewModel;
            // viewModel.contentField
            ObservableField<java.lang.String> viewModelContentField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contentField != null
            boolean viewModelContentFieldJavaLangObjectNull = false;

            // Typed text is written back only when both the view model and its contentField are
            // present; if either is null, the edit is dropped and nothing is notified.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContentField = viewModel.contentField;

                viewModelContentFieldJavaLangObjectNull = (viewModelContentField) != (null);
                if (viewModelContentFieldJavaLangObjectNull) {
                    viewModelContentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The bits are 0x1 for a CommonEdit change with field id 0, 0x2 for the contentField value,
     * 0x4 for the view model, 0x8 for the function, 0x10 for the title, 0x20 for maxlength, 0x40
     * for the hint and 0x80 for one-time setup from invalidateAll. Bits from 0x100 up are set only
     * on the local copy inside executeBindings. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1;

    /**
     * The 3 passed up is the number of observable slots, local ids 0 to 2 for CommonEdit,
     * contentField and the view model. mapBindings walks the inflated tree into five entries, and
     * the tags of the root and the edit box are cleared once their views are captured.
     */
    public ActCommonEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentNum = (android.widget.TextView) bindings[4];
        this.itemContent = (tv.torridex.pclass.ui.widget.edittext.ClearEditText) bindings[1];
        this.itemContent.setTag(null);
        this.linearLayout = (android.widget.RelativeLayout) bindings[3];
        this.itemTitle = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[2];
        setContainedBinding(this.itemTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x80 still refreshes every view, because each mask tested in executeBindings
     * includes 0x80; the included title bar is invalidated too, so its own values are rewritten in
     * the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        itemTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are non-zero or when the included title bar
     * still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 28 and 216, leaving nothing set so the caller can tell
     * that the id does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setCommonEdit((CommonEdit) variable);
        } else if (216 == variableId) {
            setViewModel((CommonEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering at local id 0 makes later property changes on this CommonEdit arrive through
     * onFieldChange. Bit 0x1 is part of every CommonEdit mask (0x89, 0xa1, 0x91, 0xc1), so all
     * four values are reread on the next pass.
     */
    public void setCommonEdit(@Nullable CommonEdit CommonEdit) {
        updateRegistration(0, CommonEdit);
        this.mCommonEdit = CommonEdit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public CommonEdit getCommonEdit() {
        return mCommonEdit;
    }

    /**
     * Bit 0x4 appears in masks 0x84 and 0x86, so a new view model rereads both commands and
     * re-registers on its contentField; registering at local id 2 makes a field-0 change on the
     * view model do the same.
     */
    public void setViewModel(@Nullable CommonEditViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public CommonEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the lifecycle owner down so the included title bar observes with the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for CommonEdit, 1 for contentField
     * and 2 for the view model. A true result means the change dirtied something and a rebind is
     * wanted; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommonEdit((CommonEdit) object, fieldId);
            case 1:
                return onChangeViewModelContentField((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((CommonEditViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each recognised field id sets one narrow bit, so only the matching view is refreshed: 56
     * sets 0x8 (function label), 193 sets 0x10 (title), 109 sets 0x20 (length limit and line mode)
     * and 65 sets 0x40 (hint). Field id 0 sets 0x1, which refreshes all four. Other ids return
     * false.
     */
    private boolean onChangeCommonEdit(CommonEdit CommonEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * A field-0 change on contentField sets 0x2, which only the 0x86 mask covers, so just the edit
     * box text is rewritten.
     */
    private boolean onChangeViewModelContentField(ObservableField<java.lang.String> viewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CommonEditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that the setters request. Each value is read only when a mask containing
     * its bit is set, and is then pushed to its view in a second series of checks; the title bar's
     * own pass runs last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commonEditFunction = null;
        java.lang.String viewModelContentFieldGet = null;
        int commonEditMaxlength = 0;
        java.lang.String commonEditHint = null;
        ReplyCommand viewModelConfirmCommand = null;
        ReplyCommand viewModelBackCommand = null;
        java.lang.String commonEditTitle = null;
        tv.torridex.pclass.bean.common.CommonEdit commonEdit = mCommonEdit;
        boolean commonEditMaxlengthIntMaxValue = false;
        boolean commonEditMaxlengthNotIntMaxValue = false;
        boolean commonEditMaxlengthInt0 = false;
        boolean commonEditFunctionJavaLangObjectNull = false;
        java.lang.String commonEditFunctionOrConfirm = null;
        int commonEditMaxlengthOrIntMaxValue = 0;
        tv.torridex.pclass.ui.activity.common.CommonEditViewModel viewModel = mViewModel;

        // 0xf9 is the union of the four CommonEdit masks 0x89, 0xa1, 0x91 and 0xc1, so this whole
        // block is skipped when only the text or the view model changed.
        if ((dirtyFlags & 0xf9L) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {

                // With a null CommonEdit every getter is skipped, leaving the function null,
                // maxlength 0 and the title and hint null; the later steps then show the confirm
                // label and lift the length limit.
                if (commonEdit != null) {
                    // read commonEdit.getFunction()
                    commonEditFunction = commonEdit.getFunction();
                }


                // read commonEdit.getFunction() == null
                commonEditFunctionJavaLangObjectNull = (commonEditFunction) == (null);
                if ((dirtyFlags & 0x89L) != 0) {
                    if (commonEditFunctionJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (commonEdit != null) {
                    // read commonEdit.getMaxlength()
                    commonEditMaxlength = commonEdit.getMaxlength();
                }


                // read commonEdit.getMaxlength() == Integer.MAX_VALUE
                commonEditMaxlengthIntMaxValue = (commonEditMaxlength) == (Integer.MAX_VALUE);
                // read commonEdit.getMaxlength() > 0
                commonEditMaxlengthInt0 = (commonEditMaxlength) > (0);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (commonEditMaxlengthIntMaxValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read commonEdit.getMaxlength() == Integer.MAX_VALUE ? false : true
                commonEditMaxlengthNotIntMaxValue = !commonEditMaxlengthIntMaxValue;
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (commonEditMaxlengthInt0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (commonEdit != null) {
                    // read commonEdit.getTitle()
                    commonEditTitle = commonEdit.getTitle();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (commonEdit != null) {
                    // read commonEdit.getHint()
                    commonEditHint = commonEdit.getHint();
                }
            }
        }
        // The 0x86 mask covers contentField, the view model and setup; the commands are read only
        // under the narrower 0x84, since a change to the text alone leaves them as they were.
        if ((dirtyFlags & 0x86L) != 0) {



            if ((dirtyFlags & 0x84L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.confirmCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
            }

            // read viewModel.contentField
            ObservableField<java.lang.String> viewModelContentField = null;
            if (viewModel != null) {
                viewModelContentField = viewModel.contentField;
            }
            // Re-registering at slot 1 on each such pass moves the listener to whichever
            // contentField the current view model holds, so only the field now bound can dirty bit
            // 0x2.
            updateRegistration(1, viewModelContentField);

            if (viewModelContentField != null) {
                // read viewModel.contentField.get()
                viewModelContentFieldGet = viewModelContentField.get();
            }
        }
        // A null function falls back to the R.string.str_label_confirm text from the root view's
        // resources. For example, a CommonEdit whose getFunction() returns "Save" shows Save,
        // while one returning null shows the confirm string.
        if ((dirtyFlags & 0x89L) != 0) {

            // read commonEdit.getFunction() == null ? confirm label : commonEdit.getFunction()
            if (commonEditFunctionJavaLangObjectNull) {
                commonEditFunctionOrConfirm = getRoot().getResources().getString(R.string.str_label_confirm);
            } else {
                commonEditFunctionOrConfirm = commonEditFunction;
            }
        }
        // Worked cases: maxlength 20 gives a limit of 20 and single-line input. A value of 0 or
        // below gives Integer.MAX_VALUE yet is still single-line, because only an exact
        // Integer.MAX_VALUE turns single-line off. Integer.MAX_VALUE itself gives the same limit
        // with multi-line input.
        if ((dirtyFlags & 0xa1L) != 0) {

            // read commonEdit.getMaxlength() > 0 ? commonEdit.getMaxlength() : 2147483647
            commonEditMaxlengthOrIntMaxValue = ((commonEditMaxlengthInt0) ? (commonEditMaxlength) : (Integer.MAX_VALUE));
        }

        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.itemContent, commonEditMaxlengthOrIntMaxValue);
            this.itemContent.setSingleLine(commonEditMaxlengthNotIntMaxValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.itemContent.setHint(commonEditHint);
        }
        // This setup runs only after invalidateAll. The edit box tag is set to false, the inverse
        // text listener is attached with the before, on and after callbacks left null, and the
        // title bar's function colour is taken from R.color.cl_app_green.
        if ((dirtyFlags & 0x80L) != 0) {

            this.itemContent.setTag(Boolean.valueOf(false));
            TextViewBindingAdapter.setTextWatcher(this.itemContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, itemContentandroidTextAttrChanged);
            this.itemTitle.setFunctionColor(getColorFromResource(getRoot(), R.color.cl_app_green));
        }
        if ((dirtyFlags & 0x86L) != 0) {

            TextViewBindingAdapter.setText(this.itemContent, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.itemTitle.setBackCommand(viewModelBackCommand);
            this.itemTitle.setFunctionCommand(viewModelConfirmCommand);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.itemTitle.setFunction(commonEditFunctionOrConfirm);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.itemTitle.setTitle(commonEditTitle);
        }
        // Runs the included title bar's pending bindings now, so the values just set on it reach
        // its views within this same pass.
        executeBindingsOn(itemTitle);
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component. Those taking
     * a parent go through DataBindingUtil.inflate, while the parentless ones inflate unattached
     * and then go through bind.
     */
    @NonNull
    public static ActCommonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCommonEditBinding)DataBindingUtil.inflate(inflater, tv.torridex.pclass.R.layout.act_common_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_common_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActCommonEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the act_common_edit layout marker, throwing a
     * RuntimeException that includes the tag found, before any binding is built.
     */
    @NonNull
    public static ActCommonEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_common_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCommonEditBinding(bindingComponent, view);
    }
}

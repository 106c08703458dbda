/*
 * Binds a title bar made of a back button, a title text, a right-hand function text, a divider
 * view and the root background to eight variables, each with its own dirty bit. Each setter stores
 * its value, sets its bit, notifies and requests a rebind. executeBindings recomputes a view value
 * only for groups whose mask holds that variable's bit or the 0x100L bit set by invalidateAll. It
 * hides the back button when there is no back command, falls back to resource colors when a color
 * is 0, and hides the function text when it is null or flagged invisible. setVariable routes
 * numeric variable ids to the matching setters.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;

public class ItemTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    public final android.widget.TextView titleFunction;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private int mFunctionColor;
    @Nullable
    private ReplyCommand mFunctionCommand;
    @Nullable
    private int mTitleBackground;
    @Nullable
    private String mFunction;
    @Nullable
    private boolean mLineInvisible;
    @Nullable
    private ReplyCommand mBackCommand;
    @Nullable
    private String mTitle;
    @Nullable
    private boolean mFunctionInvisible;

    public ItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is null, so all five slots are located through their binding tags and each
        // view's tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.titleFunction = (android.widget.TextView) bindings[4];
        this.titleFunction.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100L is part of every mask in executeBindings, so invalidateAll refreshes
                // every view at once.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (104 == variableId) {
            // The Boolean and Integer casts in this method are unboxed into primitive setter
            // parameters, so passing null for one of those ids throws NullPointerException.
            setLineInvisible((Boolean) variable);
        }
        else if (58 == variableId) {
            setFunctionCommand((ReplyCommand) variable);
        }
        else if (10 == variableId) {
            setBackCommand((ReplyCommand) variable);
        }
        else if (57 == variableId) {
            setFunctionColor((Integer) variable);
        }
        else if (194 == variableId) {
            setTitleBackground((Integer) variable);
        }
        else if (193 == variableId) {
            setTitle((String) variable);
        }
        else if (59 == variableId) {
            setFunctionInvisible((Boolean) variable);
        }
        else if (56 == variableId) {
            setFunction((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineInvisible(boolean LineInvisible) {
        this.mLineInvisible = LineInvisible;
        synchronized(this) {
            // The setters differ only in their bit and id; the bit decides which view groups
            // executeBindings recomputes, so a new variable needs its own bit and a matching mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public boolean getLineInvisible() {
        return mLineInvisible;
    }
    public void setFunctionCommand(@Nullable ReplyCommand FunctionCommand) {
        this.mFunctionCommand = FunctionCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getFunctionCommand() {
        return mFunctionCommand;
    }
    public void setBackCommand(@Nullable ReplyCommand BackCommand) {
        this.mBackCommand = BackCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getBackCommand() {
        return mBackCommand;
    }
    public void setFunctionColor(int FunctionColor) {
        this.mFunctionColor = FunctionColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public int getFunctionColor() {
        return mFunctionColor;
    }
    public void setTitleBackground(int TitleBackground) {
        this.mTitleBackground = TitleBackground;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public int getTitleBackground() {
        return mTitleBackground;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setFunctionInvisible(boolean FunctionInvisible) {
        this.mFunctionInvisible = FunctionInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public boolean getFunctionInvisible() {
        return mFunctionInvisible;
    }
    public void setFunction(@Nullable String Function) {
        this.mFunction = Function;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Nullable
    public String getFunction() {
        return mFunction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lineInvisible = mLineInvisible;
        tv.torridex.pclass.common.command.ReplyCommand functionCommand = mFunctionCommand;
        tv.torridex.pclass.common.command.ReplyCommand backCommand = mBackCommand;
        int functionColor = mFunctionColor;
        int titleBackground = mTitleBackground;
        java.lang.String title = mTitle;
        boolean functionInvisible = mFunctionInvisible;
        java.lang.String function = mFunction;
        int lineInvisibleViewINVISIBLEViewVISIBLE = 0;
        int backCommandNullViewGONEViewVISIBLE = 0;
        boolean backCommandNull = false;
        boolean stringFunctionNull = false;
        boolean titleBackgroundNotZero = false;
        boolean functionColorZero = false;

        // Mask 0x101L is the lineInvisible bit plus the invalidate bit; the divider result is
        // INVISIBLE when true, keeping its space in the layout, and VISIBLE when false.
        if ((dirtyFlags & 0x101L) != 0) {
                if((dirtyFlags & 0x101L) != 0) {
                        if(lineInvisible) {
                                // These result bits go only into the local snapshot and mirror
                                // which branch was taken; nothing below reads 0x400L or 0x200L.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }


                // read lineInvisible ? View.INVISIBLE : View.VISIBLE
                lineInvisibleViewINVISIBLEViewVISIBLE = ((lineInvisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x104L) != 0) {


                // read backCommand == null
                backCommandNull = (backCommand) == (null);
            if((dirtyFlags & 0x104L) != 0) {
                if(backCommandNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read backCommand == null ? View.GONE : View.VISIBLE
                backCommandNullViewGONEViewVISIBLE = ((backCommandNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x108L) != 0) {


                // read functionColor == 0
                functionColorZero = (functionColor) == (0);
            if((dirtyFlags & 0x108L) != 0) {
                if(functionColorZero) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {


                // read titleBackground != 0
                titleBackgroundNotZero = (titleBackground) != (0);
            if((dirtyFlags & 0x110L) != 0) {
                if(titleBackgroundNotZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Mask 0x1c0L combines functionInvisible (0x40L), function (0x80L) and invalidate
        // (0x100L), because the function text's visibility depends on both variables.
        if ((dirtyFlags & 0x1c0L) != 0) {


                // read (function) == (null)
                stringFunctionNull = (function) == (null);
            if((dirtyFlags & 0x1c0L) != 0) {
                if(stringFunctionNull) {
                        // Bit 0x8000L is set only in this pass and only when function is non-null;
                        // it gates the functionInvisible check below, which is skipped when
                        // function is null.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        int titleBackgroundNotZeroTitleBackgroundMboundView0AndroidColorBgTitle = 0;
        int functionColorZeroTitleFunctionAndroidColorClAppGreenFunctionColor = 0;
        int functionInvisibleViewINVISIBLEViewVISIBLE = 0;
        int stringFunctionNullViewINVISIBLEFunctionInvisibleViewINVISIBLEViewVISIBLE = 0;
        boolean functionInvisible1 = false;

        if ((dirtyFlags & 0x110L) != 0) {

                // read titleBackground != 0 ? titleBackground : @color/bg_title
                titleBackgroundNotZeroTitleBackgroundMboundView0AndroidColorBgTitle = ((titleBackgroundNotZero) ? (titleBackground) : (getColorFromResource(mboundView0, R.color.bg_title)));
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                // functionInvisible is already a primitive boolean, so the unbox returns it
                // unchanged.
                functionInvisible1 = android.databinding.ViewDataBinding.safeUnbox(functionInvisible);
            if((dirtyFlags & 0x8000L) != 0) {
                if(functionInvisible1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read functionInvisible ? View.INVISIBLE : View.VISIBLE
                functionInvisibleViewINVISIBLEViewVISIBLE = ((functionInvisible1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x108L) != 0) {

                // read functionColor == 0 ? @color/cl_app_green : functionColor
                functionColorZeroTitleFunctionAndroidColorClAppGreenFunctionColor = ((functionColorZero) ? (getColorFromResource(titleFunction, R.color.cl_app_green)) : (functionColor));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read function == null ? View.INVISIBLE : (functionInvisible ? View.INVISIBLE : View.VISIBLE)
                stringFunctionNullViewINVISIBLEFunctionInvisibleViewINVISIBLEViewVISIBLE = ((stringFunctionNull) ? (android.view.View.INVISIBLE) : (functionInvisibleViewINVISIBLEViewVISIBLE));
        }

        if ((dirtyFlags & 0x104L) != 0) {

                this.btnBack.setVisibility(backCommandNullViewGONEViewVISIBLE);
                // Visibility is set before the click command is attached, and both are refreshed
                // only when backCommand changes or on a full invalidation.
                tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnBack, backCommand);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // The chosen color int is wrapped into a drawable so that it can be set as the
                // root view's background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(titleBackgroundNotZeroTitleBackgroundMboundView0AndroidColorBgTitle));
        }
        if ((dirtyFlags & 0x101L) != 0) {

                this.mboundView3.setVisibility(lineInvisibleViewINVISIBLEViewVISIBLE);
        }
        // Mask 0x180L: the text refreshes when function changes or on invalidation, but not when
        // only functionInvisible changes.
        if ((dirtyFlags & 0x180L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleFunction, function);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                this.titleFunction.setTextColor(functionColorZeroTitleFunctionAndroidColorClAppGreenFunctionColor);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                this.titleFunction.setVisibility(stringFunctionNullViewINVISIBLEFunctionInvisibleViewINVISIBLEViewVISIBLE);
        }
        // The function click command is refreshed under its own bit, independently of the text,
        // color and visibility of the same view.
        if ((dirtyFlags & 0x102L) != 0) {

                tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.titleFunction, functionCommand);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_title, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view throws RuntimeException
        // before a binding is built.
        if (!"layout/item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineInvisible
        flag 1 (0x2L): functionCommand
        flag 2 (0x4L): backCommand
        flag 3 (0x8L): functionColor
        flag 4 (0x10L): titleBackground
        flag 5 (0x20L): title
        flag 6 (0x40L): functionInvisible
        flag 7 (0x80L): function
        flag 8 (0x100L): null
        flag 9 (0x200L): lineInvisible ? View.INVISIBLE : View.VISIBLE == false
        flag 10 (0x400L): lineInvisible ? View.INVISIBLE : View.VISIBLE == true
        flag 11 (0x800L): titleBackground != 0 == false
        flag 12 (0x1000L): titleBackground != 0 == true
        flag 13 (0x2000L): functionInvisible == false
        flag 14 (0x4000L): functionInvisible == true
        flag 15 (0x8000L): function == null == false
        flag 16 (0x10000L): function == null == true
        flag 17 (0x20000L): functionColor == 0 == false
        flag 18 (0x40000L): functionColor == 0 == true
        flag 19 (0x80000L): backCommand == null == false
        flag 20 (0x100000L): backCommand == null == true
    flag mapping end*/
}

/*
 * Binds a header layout to a set of values and turns them into visibility, click handling, a
 * background color and title text on five views. Each setter that affects the views stores its
 * value, ORs one bit into mDirtyFlags under the instance lock, notifies listeners and asks for a
 * rebind. executeBindings later takes those bits and updates only the views whose masks they hit.
 * invalidateAll sets the 0x100 bit, which every mask includes, so the first pass after
 * construction refreshes every view. The static inflate and bind factories all end in the
 * constructor.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;

public class ItemDistributeBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views to look up by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnManifest;
    @Nullable
    private String mFunction;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    private boolean mLineInvisible;
    private ReplyCommand mFunctionCommand;
    private int mFunctionColor;
    private ReplyCommand mBackCommand;
    private int mTitleBackground;
    private String mTitle;
    private boolean mFunctionInvisible;

    public ItemDistributeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The array has five slots, one per bound view, and the indices below must match the
        // layout. Each view's tag is cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.btnManifest = (android.widget.ImageView) bindings[4];
        this.btnManifest.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would show their layout defaults
        // until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Individual bits are dropped, but 0x100 is part of
            // every mask in executeBindings, so nothing is missed.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its id and returns false for ids this layout does not use. A null
     * passed for one of the boolean or int ids throws NullPointerException when it is unboxed, and
     * a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (104 == variableId) {
            setLineInvisible((boolean) variable);
        } else if (58 == variableId) {
            setFunctionCommand((ReplyCommand) variable);
        } else if (10 == variableId) {
            setBackCommand((ReplyCommand) variable);
        } else if (57 == variableId) {
            setFunctionColor((int) variable);
        } else if (194 == variableId) {
            setTitleBackground((int) variable);
        } else if (193 == variableId) {
            setTitle((String) variable);
        } else if (59 == variableId) {
            setFunctionInvisible((boolean) variable);
        } else if (56 == variableId) {
            setFunction((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 feeds only the 0x101 mask, so this changes nothing but the visibility of
     * mboundView3.
     */
    public void setLineInvisible(boolean LineInvisible) {
        this.mLineInvisible = LineInvisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public boolean getLineInvisible() {
        return this.mLineInvisible;
    }

    /**
     * Bit 0x2 drives both the visibility and the click command of btnManifest.
     */
    public void setFunctionCommand(@Nullable ReplyCommand FunctionCommand) {
        this.mFunctionCommand = FunctionCommand;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public ReplyCommand getFunctionCommand() {
        return this.mFunctionCommand;
    }

    /**
     * Bit 0x4 drives both the visibility and the click command of btnBack.
     */
    public void setBackCommand(@Nullable ReplyCommand BackCommand) {
        this.mBackCommand = BackCommand;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ReplyCommand getBackCommand() {
        return this.mBackCommand;
    }

    public void setFunctionColor(int FunctionColor) {
        this.mFunctionColor = FunctionColor;
    }

    public int getFunctionColor() {
        return this.mFunctionColor;
    }

    /**
     * Bit 0x10 drives only the background of the root view.
     */
    public void setTitleBackground(int TitleBackground) {
        this.mTitleBackground = TitleBackground;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    public int getTitleBackground() {
        return this.mTitleBackground;
    }

    /**
     * Bit 0x20 drives only the title text.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setFunctionInvisible(boolean FunctionInvisible) {
        this.mFunctionInvisible = FunctionInvisible;
    }

    public boolean getFunctionInvisible() {
        return this.mFunctionInvisible;
    }

    public void setFunction(@Nullable String Function) {
        this.mFunction = Function;
    }

    @Nullable
    public String getFunction() {
        return this.mFunction;
    }

    /**
     * The constructor declares zero observable fields, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and reset inside the lock. A setter that runs during this pass sets its
        // bit again for the next pass rather than losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lineInvisible = mLineInvisible;
        ReplyCommand functionCommand = mFunctionCommand;
        ReplyCommand backCommand = mBackCommand;
        int titleBackground = mTitleBackground;
        String title = mTitle;
        int lineInvisibleViewINVISIBLEViewVISIBLE = 0;
        int functionCommandViewGONEViewVISIBLE = 0;
        int backCommandViewGONEViewVISIBLE = 0;
        boolean isTitleBackgroundInt0BgTitleTitleBackground = false;

        // For example, after only setLineInvisible(true) the flags are 0x1. That hits 0x101, so
        // the divider becomes INVISIBLE, and every other block is skipped.
        if ((dirtyFlags & 0x101L) != 0) {


            if ((dirtyFlags & 0x101L) != 0) {
                if (lineInvisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read lineInvisible ? View.INVISIBLE : View.VISIBLE
            lineInvisibleViewINVISIBLEViewVISIBLE = ((lineInvisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // A null functionCommand hides btnManifest (GONE). Any non-null command shows it.
        if ((dirtyFlags & 0x102L) != 0) {


            // read functionCommand == null
            boolean functionCommandJavaLangObjectNull = (functionCommand) == (null);

            if ((dirtyFlags & 0x102L) != 0) {
                if (functionCommandJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            // read functionCommand == null ? View.GONE : View.VISIBLE
            functionCommandViewGONEViewVISIBLE = ((functionCommandJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The back button follows the same rule: it is hidden exactly when backCommand is null.
        if ((dirtyFlags & 0x104L) != 0) {


            // read backCommand == null
            boolean backCommandJavaLangObjectNull = (backCommand) == (null);

            if ((dirtyFlags & 0x104L) != 0) {
                if (backCommandJavaLangObjectNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }


            // read backCommand == null ? View.GONE : View.VISIBLE
            backCommandViewGONEViewVISIBLE = ((backCommandJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A titleBackground of 0 counts as unset. For example, 0 falls back to the bg_title color
        // resource, while a non-zero value such as 0xFF000000 is used directly as the color. Fully
        // transparent (0) therefore cannot be chosen this way.
        if ((dirtyFlags & 0x110L) != 0) {


            if ((dirtyFlags & 0x110L) != 0) {
                if (titleBackground != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read titleBackground != 0
            isTitleBackgroundInt0BgTitleTitleBackground = (titleBackground != 0);
        }

        if ((dirtyFlags & 0x110L) != 0) {

            // Either branch yields a color int, which is wrapped into a drawable before it is set
            // as the root background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable((isTitleBackgroundInt0BgTitleTitleBackground) ? (titleBackground) : (getColorFromResource(mboundView0, R.color.bg_title))));
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Visibility and the click command are updated together. When the button is hidden,
            // the null command is still passed to clickCommand.
            this.btnBack.setVisibility((backCommandViewGONEViewVISIBLE));
            ViewBindings.clickCommand(this.btnBack, backCommand);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView3.setVisibility((lineInvisibleViewINVISIBLEViewVISIBLE));
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.btnManifest.setVisibility((functionCommandViewGONEViewVISIBLE));
            ViewBindings.clickCommand(this.btnManifest, functionCommand);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Runs for bit 0x20 or a full invalidate. A null title is passed through unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    /**
     * The all-ones start value is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemDistributeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, as do the other overloads that take none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDistributeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDistributeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_distribute, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDistributeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDistributeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.item_distribute, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDistributeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDistributeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted. Any other view,
        // including one with no tag, throws RuntimeException before a binding is built.
        if (!"layout/item_distribute_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDistributeBinding(bindingComponent, view);
    }

}

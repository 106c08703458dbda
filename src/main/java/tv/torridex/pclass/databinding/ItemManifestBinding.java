/*
 * Binds a title bar with a back button, a function button, a title text, a divider view and a
 * background colour. It is driven by eight variables set through setVariable or the typed setters.
 * Most setters store the value, set one dirty bit, notify the property id and request a rebind.
 * executeBindings then uses bit masks to recompute and apply only the affected views. Bit 0x100
 * comes from invalidateAll and is part of every mask, so a full invalidate refreshes every view.
 * The layout observes no fields, so updates come only through the setters.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;

public class ItemManifestBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnManifest;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView3;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private boolean mLineInvisible;
    @Nullable
    private ReplyCommand mFunctionCommand;
    @Nullable
    private ReplyCommand mBackCommand;
    @Nullable
    private int mFunctionColor;
    @Nullable
    private int mTitleBackground;
    @Nullable
    private String mTitle;
    @Nullable
    private boolean mFunctionVisible;
    @Nullable
    private String mFunction;

    /**
     * The binding is built with zero observable field slots, so no local field id is ever
     * registered and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * All five views are found by layout tag, with none by id, so sViewsWithIds is null. Their
     * tags are cleared after mapping, and invalidateAll schedules the first full bind.
     */
    public ItemManifestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.btnManifest = (ImageView) bindings[4];
        this.btnManifest.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x100 is set, and each mask in executeBindings includes it, so every branch runs on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Boolean and Integer variables are unboxed into primitive setters, so passing null for ids
     * 104, 57, 194 or 60 throws NullPointerException. An unknown id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (104 == variableId) {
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
        else if (60 == variableId) {
            setFunctionVisible((Boolean) variable);
        }
        else if (56 == variableId) {
            setFunction((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit set here, 0x1, is the one the divider visibility branch in executeBindings tests.
     */
    public void setLineInvisible(boolean lineInvisible) {
        this.mLineInvisible = lineInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public boolean getLineInvisible() {
        return mLineInvisible;
    }
    public void setFunctionCommand(@Nullable ReplyCommand functionCommand) {
        this.mFunctionCommand = functionCommand;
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
    public void setBackCommand(@Nullable ReplyCommand backCommand) {
        this.mBackCommand = backCommand;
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
    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, so the views do not
     * change.
     */
    public void setFunctionColor(int functionColor) {
        this.mFunctionColor = functionColor;
    }
    public int getFunctionColor() {
        return mFunctionColor;
    }
    /**
     * A value of 0 is treated as "not set" in executeBindings and falls back to the theme title
     * colour.
     */
    public void setTitleBackground(int titleBackground) {
        this.mTitleBackground = titleBackground;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public int getTitleBackground() {
        return mTitleBackground;
    }
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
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
    public void setFunctionVisible(boolean functionVisible) {
        this.mFunctionVisible = functionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public boolean getFunctionVisible() {
        return mFunctionVisible;
    }
    /**
     * Like setFunctionColor, this only stores the string and schedules no rebind.
     */
    public void setFunction(@Nullable String function) {
        this.mFunction = function;
    }
    @Nullable
    public String getFunction() {
        return mFunction;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before any view is touched, so a setter
        // called during binding schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lineInvisible = mLineInvisible;
        ReplyCommand functionCommand = mFunctionCommand;
        ReplyCommand backCommand = mBackCommand;
        int titleBackground = mTitleBackground;
        String title = mTitle;
        boolean functionVisible = mFunctionVisible;
        int BooleanGoneMboundView3 = 0;
        int BooleanGoneBtnBack = 0;
        int BooleanGoneBtnManifest = 0;
        int mboundView0AndroidColorBgTitle = 0;
        boolean hasTitleBackground = false;

        if ((dirtyFlags & 0x101L) != 0) {
                // The high bits from 0x200 to 0x10000 record which side of each condition was
                // taken in this pass. They are set on the local copy, so mDirtyFlags is never
                // changed by them.
                dirtyFlags |= lineInvisible ? 0x400L : 0x200L;
                // lineInvisible ? (int)4 : (int)0
                BooleanGoneMboundView3 = ((lineInvisible) ? (4) : (0));
        }
        if ((dirtyFlags & 0x104L) != 0) {
                dirtyFlags |= (backCommand == null) ? 0x10000L : 0x8000L;
                // backCommand == null ? (int)8 : (int)0
                BooleanGoneBtnBack = ((backCommand == null) ? (8) : (0));
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // Because 0 means "not set", a fully transparent colour int (0x00000000) cannot be
                // chosen; it shows R.color.bg_title instead. For example, 0xFFFF0000 gives a red
                // bar.
                hasTitleBackground = (titleBackground != 0);
                dirtyFlags |= hasTitleBackground ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= functionVisible ? 0x4000L : 0x2000L;
                // functionVisible ? (int)0 : (int)8
                BooleanGoneBtnManifest = ((functionVisible) ? (0) : (8));
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // a zero titleBackground falls back to R.color.bg_title
                mboundView0AndroidColorBgTitle = hasTitleBackground ? titleBackground : getColorFromResource(mboundView0, R.color.bg_title);
        }
        // Visibility and the click handler share mask 0x104, so replacing backCommand updates both
        // together.
        if ((dirtyFlags & 0x104L) != 0) {
            this.btnBack.setVisibility(BooleanGoneBtnBack);
            ViewBindings.clickCommand(this.btnBack, backCommand);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.btnManifest.setVisibility(BooleanGoneBtnManifest);
        }
        // The function button's command uses its own bit, 0x2, apart from its visibility bit,
        // 0x40, so changing one leaves the other untouched.
        if ((dirtyFlags & 0x102L) != 0) {
            ViewBindings.clickCommand(this.btnManifest, functionCommand);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The resolved colour int is wrapped as a drawable and set as the root view's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0AndroidColorBgTitle));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView3.setVisibility(BooleanGoneMboundView3);
        }
        // Only a title change or a full invalidate rewrites the text.
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    @NonNull
    public static ItemManifestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManifestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemManifestBinding)DataBindingUtil.<ItemManifestBinding>inflate(inflater, R.layout.item_manifest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemManifestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManifestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_manifest, null, false), bindingComponent);
    }
    @NonNull
    public static ItemManifestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManifestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view fails with a RuntimeException
        // before a binding is built.
        if (!"layout/item_manifest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManifestBinding(bindingComponent, view);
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
        flag 6 (0x40L): functionVisible
        flag 7 (0x80L): function
        flag 8 (0x100L): null
    flag mapping end*/
}

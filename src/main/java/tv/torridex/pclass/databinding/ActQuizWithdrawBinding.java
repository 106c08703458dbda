/*
 * Binds the quiz withdraw screen's layout to three variables: a contract view, a money string and
 * a show flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and pushes only the affected
 * values into the views, then flushes the included header binding. The show flag swaps visibility
 * between the money block and the hint block. A click on the withdraw text runs through a callback
 * that calls showTip on whichever view is set when the tap happens.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.contract.QuizWithdrawContract;

/**
 * Implements the callback listener so that the click wrapper built in the constructor can call
 * back into _internalCallbackRun with its source id.
 */
public class ActQuizWithdrawBinding extends ViewDataBinding implements ReplyCommand.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Eleven slots cover every tracked view, indices 0 to 10. The root layout at slot 0
        // includes item_context_top, and that included binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"item_context_top"},
                new int[] {5},
                new int[] {R.layout.item_context_top});
        // Views that have ids but no binding expressions are mapped to slots 6 to 10, so they can
        // be exposed as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar_view, 6);
        sViewsWithIds.put(R.id.tvDetail, 7);
        sViewsWithIds.put(R.id.img_default, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recycler, 10);
    }
    
    /**
     * Bit 0x1 marks the view, 0x2 the money text, 0x4 the show flag and 0x8 a full rebind.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    public final ImageView imgDefault;
    /**
     * Created once in the constructor with source id 1. It is attached to the withdraw text view
     * only on a full bind.
     */
    @Nullable    private final tv.torridex.pclass.common.command.ReplyCommand withdrawCommand;
    @Nullable
    private QuizWithdrawContract.View mView;
    @Nullable
    private final ItemContextTopBinding topBinding;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mMoney;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout moneyLayout;
    @NonNull
    private final LinearLayout hintLayout;
    @NonNull
    private final TextView moneyText;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final View statusbarView;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvWithdraw;

    public ActQuizWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on the slot numbers matching the tables in the static block; a
        // mismatch shows up here as a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgDefault = (ImageView) bindings[8];
        this.topBinding = (ItemContextTopBinding) bindings[5];
        setContainedBinding(this.topBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        // Views that receive binding expressions have their mapping tags cleared after lookup;
        // views listed only by id are left as they are.
        this.contentLayout.setTag(null);
        this.moneyLayout = (RelativeLayout) bindings[1];
        this.moneyLayout.setTag(null);
        this.hintLayout = (LinearLayout) bindings[2];
        this.hintLayout.setTag(null);
        this.moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        this.recycler = (RecyclerView) bindings[10];
        this.refreshLayout = (TwinklingRefreshLayout) bindings[9];
        this.statusbarView = (View) bindings[6];
        this.tvDetail = (TextView) bindings[7];
        this.tvWithdraw = (TextView) bindings[4];
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        // listeners
        withdrawCommand = new android.databinding.generated.callback.ReplyCommand(this, 1);
        // Schedules the first bind so every view gets its initial state, including the click
        // listener, which is only set when bit 0x8 is present.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x8 alone is enough: every branch in
                // executeBindings includes that bit in its mask (0xc, 0xa and 0x8).
                mDirtyFlags = 0x8L;
        }
        // The header binding is invalidated too, so a full refresh also reaches the included
        // layout.
        topBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding still has bits set or if the header binding has
            // not yet flushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its typed setter, and an unknown id returns false so the caller
        // can tell the variable does not belong here. A null passed for id 96 fails when the
        // Boolean is unboxed for setIsShow.
        if (215 == variableId) {
            setView((QuizWithdrawContract.View) variable);
        }
        else if (114 == variableId) {
            setMoney((String) variable);
        }
        else if (96 == variableId) {
            setIsShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable QuizWithdrawContract.View View) {
        this.mView = View;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1 on its own. The click callback reads
            // mView directly when it fires, so a new view takes effect without waiting for a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public QuizWithdrawContract.View getView() {
        return mView;
    }
    public void setMoney(@Nullable String Money) {
        this.mMoney = Money;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Nullable
    public String getMoney() {
        return mMoney;
    }
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the header binding so the included layout follows the same
        // lifecycle.
        topBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields (the superclass was given a count of 0), so
        // a field notification can never mark it dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter call arriving during the bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizWithdrawContract.View view = mView;
        String money = mMoney;
        int moneyLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int hintLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean isShow = mIsShow;
    
        // Runs when the show flag changed or on a full rebind (0xc is 0x4 | 0x8). For example,
        // isShow true hides the money block and shows the hint block, and false does the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            moneyLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = ((isShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            hintLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = ((isShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if(isShow) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.moneyLayout.setVisibility(moneyLayoutAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.hintLayout.setVisibility(hintLayoutAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // 0xa is the money bit 0x2 plus the full-rebind bit 0x8. The money string is handed,
        // together with the formatted string resource, to TextViewBindings.onHtmlText for the
        // money text view.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindings.onHtmlText(this.moneyText, this.moneyText.getResources().getString(R.string.str_format_label_contest_award), money);
        }
        // The click command never changes after construction, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings.clickCommand(this.tvWithdraw, this.withdrawCommand);
        }
        // The header binding is flushed after this binding's own views, within the same pass.
        executeBindingsOn(topBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        QuizWithdrawContract.View view = mView;
    
    
        // Only one callback source exists, so sourceId is not checked. A tap made while no view is
        // set does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
    
    
            view.showTip();
        }
    }
    @NonNull
    public static ActQuizWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Every inflate and bind overload that has no component falls back to the data binding
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActQuizWithdrawBinding)DataBindingUtil.<ActQuizWithdrawBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_quiz_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActQuizWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizWithdrawBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_quiz_withdraw, null, false), bindingComponent);
    }
    @NonNull 
    public static ActQuizWithdrawBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    public static ActQuizWithdrawBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's marker tag; binding any other view throws, and
        // the message includes the tag that was actually found.
        if (!"layout/act_quiz_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQuizWithdrawBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated share-dialog layout so callers reach its root LinearLayout, its four
 * LinearLayout targets and its TextView through typed fields instead of findViewById. Every static
 * inflate and bind method ends in the two-argument bind, which checks the root's tag and then runs
 * the constructor. The constructor maps the views once and marks the binding dirty. There are no
 * variables or observables, so executeBindings only clears that flag, and the binding keeps no
 * state beyond the view references.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;

/**
 * Binds the quiz share sheet (QuizDetailShareDialog): four share targets and the invite code line, all looked up by id.
 */
public class DialogQuizDetailShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the array mapBindings returns. The
        // constructor reads slots 1 to 5 with the same numbers, so changing one side alone casts
        // the wrong view.
        sViewsWithIds.put(R.id.friend, 1);
        sViewsWithIds.put(R.id.wechat, 2);
        sViewsWithIds.put(R.id.qq, 3);
        sViewsWithIds.put(R.id.sina, 4);
        sViewsWithIds.put(R.id.tvInviteCode, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout friend;
    @NonNull
    public final android.widget.LinearLayout qq;
    @NonNull
    public final android.widget.LinearLayout sina;
    @NonNull
    public final android.widget.TextView tvInviteCode;
    @NonNull
    public final android.widget.LinearLayout wechat;

    public DialogQuizDetailShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: index 0 is the root, which has no entry in the id table, and 1 to 5
        // are the entries put above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker string that bind has just checked.
        // setRootTag then records this binding on the root instead.
        this.mboundView0.setTag(null);
        this.friend = (android.widget.LinearLayout) bindings[1];
        this.qq = (android.widget.LinearLayout) bindings[3];
        this.sina = (android.widget.LinearLayout) bindings[4];
        this.tvInviteCode = (android.widget.TextView) bindings[5];
        this.wechat = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with its single bit
        // and requests a rebind, which only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; once executeBindings has zeroed the flags,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; its views are only looked up by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view in this layout takes a bound
            // value.
            mDirtyFlags = 0;
        }
        // nothing is bound
    }

    @NonNull
    public static DialogQuizDetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogQuizDetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogQuizDetailShareBinding>inflate(inflater, R.layout.dialog_quiz_detail_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogQuizDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogQuizDetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates the result through the same
        // tag check as a direct bind call.
        return bind(inflater.inflate(R.layout.dialog_quiz_detail_share, null, false), bindingComponent);
    }
    @NonNull
    public static DialogQuizDetailShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogQuizDetailShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker is accepted. A view from another
        // layout, or a root whose tag the constructor has already cleared, makes this throw.
        if (!"layout/dialog_quiz_detail_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQuizDetailShareBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Wraps the contest-invite dialog layout, exposing the EditText etSmscode and the TextView tvSure
 * for callers to use directly and holding a nullable header string. No observables are watched, so
 * onFieldChange always returns false and executeBindings only clears the dirty flags without
 * updating any view.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class DialogContestInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are located by resource id rather than by a binding tag. The numbers are
        // their slots in the array returned by mapBindings.
        sViewsWithIds.put(R.id.etSmscode, 1);
        sViewsWithIds.put(R.id.tvSure, 2);
    }
    // views
    @NonNull
    public final EditText etSmscode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSure;
    // variables
    @Nullable
    private String mHeader;
    private long mDirtyFlags = -1L;

    public DialogContestInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means no observable fields are registered, so no field-change callbacks ever reach
        // this binding.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, 1 is etSmscode and 2 is tvSure, following the
        // id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etSmscode = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its layout tag cleared.
        this.mboundView0.setTag(null);
        this.tvSure = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets bit 0x2, and the next pass simply resets the flags to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 63 is accepted and stored through setHeader. Other ids return false,
        // and a non-null object that is not a String fails the cast.
        if (63 == variableId) {
            setHeader((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
    }

    @Nullable
    public String getHeader() {
        return mHeader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound to any view, the pass just marks all changes as handled so
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogContestInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogContestInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogContestInviteBinding>inflate(inflater, R.layout.dialog_contest_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogContestInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogContestInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.dialog_contest_invite, null, false), bindingComponent);
    }

    @NonNull
    public static DialogContestInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogContestInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected with a
        // RuntimeException.
        if (!"layout/dialog_contest_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogContestInviteBinding(bindingComponent, view);
    }
}

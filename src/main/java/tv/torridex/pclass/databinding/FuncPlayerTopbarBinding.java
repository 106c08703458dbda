/*
 * Holds typed references to the views of the player top bar layout: a finish image, a title text
 * and a fullscreen image inside their LinearLayout root. It declares no variables and observes
 * nothing, so invalidateAll, setVariable, onFieldChange and executeBindings only keep the
 * dirty-flag bookkeeping, and the views' content must be set directly by callers. Instances come
 * from the inflate overloads, or from bind on a view inflated from func_player_topbar.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class FuncPlayerTopbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView appVideoFinish;
    @NonNull
    public final ImageView appVideoFullscreen;
    @NonNull
    public final TextView appVideoTitle;
    @NonNull
    public final LinearLayout appVideoTopBox;

    static {
        sIncludes = null;
        // The three child views are found by their ids and stored in slots 1 to 3 of the binding
        // array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_video_finish, 1);
        sViewsWithIds.put(R.id.app_video_title, 2);
        sViewsWithIds.put(R.id.app_video_fullscreen, 3);
    }

    public FuncPlayerTopbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appVideoFinish = (android.widget.ImageView) bindings[1];
        this.appVideoFullscreen = (android.widget.ImageView) bindings[3];
        this.appVideoTitle = (android.widget.TextView) bindings[2];
        this.appVideoTopBox = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the three children are located by id.
        this.appVideoTopBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass, and executeBindings clears it without touching any
                // view.
                mDirtyFlags = 0x1L;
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
        // No variable ids exist for this layout; nothing is stored, whatever id is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every call falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags is all a pass does, which lets hasPendingBindings report
        // false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FuncPlayerTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuncPlayerTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FuncPlayerTopbarBinding) DataBindingUtil.inflate(inflater, R.layout.func_player_topbar, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FuncPlayerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuncPlayerTopbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.func_player_topbar, null, false), bindingComponent);
    }

    @NonNull
    public static FuncPlayerTopbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuncPlayerTopbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as the root of func_player_topbar is rejected with an exception
        // before a binding is made.
        if (!"layout/func_player_topbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FuncPlayerTopbarBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

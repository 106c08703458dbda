/*
 * Gives direct field access to the views of the editor layout: a format bar, a web editor view and
 * a source view with title and content fields and a divider. It declares no variables and observes
 * nothing, so its only work is mapping views once in the constructor. Each executeBindings pass
 * just clears the dirty flags.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import org.wordpress.android.editor.EditorWebView;
import org.wordpress.android.editor.SourceViewEditText;

import tv.torridex.pclass.R;

public class FragEditorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout formatBar;
    @NonNull
    public final LinearLayout postContentWrapper;
    @NonNull
    public final ScrollView sourceview;
    @NonNull
    public final SourceViewEditText sourceviewContent;
    @NonNull
    public final View sourceviewHorizontalDivider;
    @NonNull
    public final SourceViewEditText sourceviewTitle;
    @NonNull
    public final EditorWebView webview;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Six views are looked up by id into slots 2 to 7, while the root and the format bar
        // (slots 0 and 1) are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.sourceview, 3);
        sViewsWithIds.put(R.id.post_content_wrapper, 4);
        sViewsWithIds.put(R.id.sourceview_title, 5);
        sViewsWithIds.put(R.id.sourceview_horizontal_divider, 6);
        sViewsWithIds.put(R.id.sourceview_content, 7);
    }

    public FragEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.formatBar = (LinearLayout) bindings[1];
        // Only the two views found by binding tag have that tag cleared. The views mapped by id
        // are left unchanged.
        this.formatBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postContentWrapper = (LinearLayout) bindings[4];
        this.sourceview = (ScrollView) bindings[3];
        this.sourceviewContent = (SourceViewEditText) bindings[7];
        this.sourceviewHorizontalDivider = (View) bindings[6];
        this.sourceviewTitle = (SourceViewEditText) bindings[5];
        this.webview = (EditorWebView) bindings[2];
        setRootTag(root);
        // Sets the dirty flag so that hasPendingBindings reports work until the first pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, because there are no variables or fields to track separately.
            mDirtyFlags = 1L;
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
        // Returns true for every id and ignores the value, since the layout reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false afterwards. No view is
        // changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragEditorBinding) DataBindingUtil.<FragEditorBinding>inflate(inflater, R.layout.frag_editor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.frag_editor, null, false), bindingComponent);
    }
    @NonNull
    public static FragEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view makes bind throw a
        // RuntimeException before any field is mapped.
        if (!"layout/frag_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragEditorBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of widget_organizations_view, a root LinearLayout with eight
 * further views, without binding any variables to them. Views are located through the static id
 * table: each R.id maps to a slot in the array that mapBindings fills. The constructor then copies
 * each slot into a public field, except the root, which stays private. Because there are no
 * variables, setVariable stores nothing, and executeBindings only clears the dirty flags. Callers
 * get an instance through the inflate overloads or through bind on a view that carries this
 * layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class WidgetOrganizationsViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id is mapped to its slot in the bindings array, and slot 0 is left for the root.
        // The constructor must read the same numbers, so that content comes from slot 1 and
        // lineBottom from slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.mainText, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.second_layout, 4);
        sViewsWithIds.put(R.id.secondText, 5);
        sViewsWithIds.put(R.id.iconRightNext, 6);
        sViewsWithIds.put(R.id.iconRight, 7);
        sViewsWithIds.put(R.id.lineBottom, 8);
    }
    // views
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final ImageView iconRightNext;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final TextView mainText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView titleText;

    public WidgetOrganizationsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slot 0 for the root plus the eight id slots from 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

        private WidgetOrganizationsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observable fields are tracked, which is consistent with onFieldChange always
            // returning false.
            super(bindingComponent, root, 0
        );
        this.content = (RelativeLayout) bindings[1];
        this.iconRight = (ImageView) bindings[7];
        this.iconRightNext = (ImageView) bindings[6];
        this.lineBottom = (View) bindings[8];
        this.mainText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the other views are found by id.
        this.rootLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[4];
        this.secondText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[3];
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as the initial all-ones value or 0x1 after invalidateAll, counts
            // as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing is the whole pass: with nothing bound, this only makes hasPendingBindings
            // report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WidgetOrganizationsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetOrganizationsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is cast to this binding type.
        return (WidgetOrganizationsViewBinding) DataBindingUtil.inflate(inflater, R.layout.widget_organizations_view,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetOrganizationsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetOrganizationsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.widget_organizations_view, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetOrganizationsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetOrganizationsViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag causes a RuntimeException, and the message shows
        // the tag it found.
        if (!"layout/widget_organizations_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetOrganizationsViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}

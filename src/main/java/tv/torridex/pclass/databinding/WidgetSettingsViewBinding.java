/*
 * Gives typed access to the views of widget_settings_view, a root LinearLayout with seven further
 * views, without binding any variables to them. A static id table maps each R.id to a slot in the
 * array that mapBindings fills, and the constructor copies those slots into public fields, keeping
 * only the root private. Since nothing is bound, setVariable stores nothing, and executeBindings
 * only resets the dirty flags. Instances come from the inflate overloads or from bind on a view
 * that carries this layout's root tag.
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

public class WidgetSettingsViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root; each R.id here takes slots 1 to 7, and the constructor
        // reads the same numbers. For example, secondText is slot 4 here, where the organizations
        // widget used slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.mainText, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.secondText, 4);
        sViewsWithIds.put(R.id.iconRightNext, 5);
        sViewsWithIds.put(R.id.iconRight, 6);
        sViewsWithIds.put(R.id.lineBottom, 7);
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
    public final TextView secondText;
    @NonNull
    public final TextView titleText;

    public WidgetSettingsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is slot 0 for the root plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

        private WidgetSettingsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observable fields are tracked, which is consistent with onFieldChange always
            // returning false.
            super(bindingComponent, root, 0
        );
        this.content = (RelativeLayout) bindings[1];
        this.iconRight = (ImageView) bindings[6];
        this.iconRightNext = (ImageView) bindings[5];
        this.lineBottom = (View) bindings[7];
        this.mainText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found through the id table.
        this.rootLayout.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[3];
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings zeroes the flags, whether they hold the initial
            // all-ones value or 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here; nothing is stored and true is returned.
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
            // Zeroing the flags is all this pass does, after which hasPendingBindings reports
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WidgetSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is cast to this binding type.
        return (WidgetSettingsViewBinding) DataBindingUtil.inflate(inflater, R.layout.widget_settings_view, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.widget_settings_view, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetSettingsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSettingsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws, and the
        // message names its tag.
        if (!"layout/widget_settings_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetSettingsViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}

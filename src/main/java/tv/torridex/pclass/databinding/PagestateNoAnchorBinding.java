/*
 * Connects a layout made of a root RelativeLayout and one StateButton to two values: a
 * ReplyCommand for the button's click and a visible flag that shows or hides the whole root. Each
 * setter stores its value, sets one bit in mDirtyFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits and pushes only the changed values to
 * the views. The static inflate and bind factories either inflate pagestate_no_anchor or wrap a
 * view whose tag matches that layout. The constructor then maps both views and marks everything
 * dirty so that the first pass applies both values.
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
import android.widget.RelativeLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class PagestateNoAnchorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up through an id table here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final StateButton actionButton;
    // variables
    @Nullable
    private ReplyCommand mCommand;
    /**
     * Starts false, so the root is hidden after the first pass unless setVisible(true) comes
     * first.
     */
    @Nullable
    private boolean mVisible;

    public PagestateNoAnchorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: slot 0 holds the root layout and slot 1 holds the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

        private PagestateNoAnchorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observable fields are tracked, which is consistent with onFieldChange always
            // returning false.
            super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (StateButton) bindings[1];
        this.actionButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Runs last, after both view fields are assigned, because it may lead to a rebind that
        // touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings (0x4 & 0x6 and 0x4 & 0x5 are
                // both nonzero), so the next pass reapplies visibility and the click command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 26 and 217 are accepted; any other id returns false. For 217 the value is cast
        // to Boolean and unboxed into the boolean setter.
        if (26 == variableId) {
            setCommand((ReplyCommand) variable);
        }
        else if (217 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommand(@Nullable ReplyCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // Bit 0x1 marks the command as changed; the lock matches the one executeBindings takes
            // when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Schedules a pass rather than updating the button here.
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getCommand() {
        return mCommand;
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    public boolean getVisible() {
        return mVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand command = mCommand;
        boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        // Mask 0x6 is the visible bit 0x2 or the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (visible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            


                // read visible ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With visible false the root becomes GONE, which hides the button along with it.
            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // Mask 0x5 is the command bit 0x1 or bit 0x4. If only setVisible was called, the flags are
        // 0x2, 0x2 & 0x5 is 0, and the button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the current command to ViewBindings.clickCommand, even when it is null.
            ViewBindings.clickCommand(this.actionButton, command);
        }
    }

    @NonNull
    public static PagestateNoAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateNoAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is cast to this binding type.
        return (PagestateNoAnchorBinding) DataBindingUtil.inflate(inflater, R.layout.pagestate_no_anchor, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagestateNoAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateNoAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.pagestate_no_anchor, null, false), bindingComponent);
    }

    @NonNull
    public static PagestateNoAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateNoAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws, and the
        // message includes the tag it found.
        if (!"layout/pagestate_no_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagestateNoAnchorBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
    flag mapping end*/
}

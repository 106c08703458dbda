/*
 * Connects a layout made of a root RelativeLayout and two StateButtons to three values: one
 * ReplyCommand for each button's click and a visible flag that shows or hides the whole root. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose bit, or
 * the full-invalidate bit 0x8, is set. The static factories either inflate
 * pagestate_no_organizations or wrap a view carrying its root tag. The constructor maps the three
 * views and marks everything dirty so that the first pass applies every value.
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

public class PagestateNoOrganizationsBinding extends ViewDataBinding  {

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
    private final RelativeLayout rootLayout;
    @NonNull
    private final StateButton authOrgButton;
    @NonNull
    private final StateButton joinOrgButton;
    // variables
    @Nullable
    private ReplyCommand mJoinOrgCommand;
    @Nullable
    private ReplyCommand mAuthOrgCommand;
    /**
     * Starts false, so the root is hidden after the first pass unless setVisible(true) comes
     * first.
     */
    @Nullable
    private boolean mVisible;

    public PagestateNoOrganizationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: slot 0 is the root, slot 1 is authOrgButton and slot 2 is
        // joinOrgButton. The constructor reads the same indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

        private PagestateNoOrganizationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observable fields are tracked, which is consistent with onFieldChange always
            // returning false.
            super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authOrgButton = (StateButton) bindings[1];
        this.authOrgButton.setTag(null);
        this.joinOrgButton = (StateButton) bindings[2];
        this.joinOrgButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Runs after every view field is assigned, because a resulting pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in all three masks in executeBindings (0xc, 0xa and 0x9), so the
                // next pass rebinds visibility and both buttons.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 99, 7 and 217 route to the join command, the auth command and visibility
        // respectively; any other id returns false. For 217 the value is cast to Boolean and
        // unboxed.
        if (99 == variableId) {
            setJoinOrgCommand((ReplyCommand) variable);
        }
        else if (7 == variableId) {
            setAuthOrgCommand((ReplyCommand) variable);
        }
        else if (217 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJoinOrgCommand(@Nullable ReplyCommand JoinOrgCommand) {
        this.mJoinOrgCommand = JoinOrgCommand;
        synchronized(this) {
            // Each setter owns one bit: 0x1 for join, 0x2 for auth and 0x4 for visible. The lock
            // matches the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        // Schedules a pass instead of updating the button immediately.
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getJoinOrgCommand() {
        return mJoinOrgCommand;
    }
    public void setAuthOrgCommand(@Nullable ReplyCommand AuthOrgCommand) {
        this.mAuthOrgCommand = AuthOrgCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getAuthOrgCommand() {
        return mAuthOrgCommand;
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a setter that runs mid-pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses a single snapshot.
        ReplyCommand joinOrgCommand = mJoinOrgCommand;
        ReplyCommand authOrgCommand = mAuthOrgCommand;
        boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        // Mask 0xc is the visible bit 0x4 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                if (visible) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            


                // read visible ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With visible false the root becomes GONE, which hides both buttons.
            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // Mask 0xa is the auth bit 0x2 or bit 0x8. After setAuthOrgCommand and setVisible the
        // flags are 0x6: 0x6 & 0xa is 0x2, so this branch runs.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindings.clickCommand(this.authOrgButton, authOrgCommand);
        }
        // Mask 0x9 is the join bit 0x1 or bit 0x8. With the same flags 0x6, 0x6 & 0x9 is 0, so
        // joinOrgButton keeps its previous command.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindings.clickCommand(this.joinOrgButton, joinOrgCommand);
        }
    }

    @NonNull
    public static PagestateNoOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateNoOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is cast to this binding type.
        return (PagestateNoOrganizationsBinding) DataBindingUtil.inflate(inflater, R.layout.pagestate_no_organizations,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagestateNoOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateNoOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.pagestate_no_organizations, null, false), bindingComponent);
    }

    @NonNull
    public static PagestateNoOrganizationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagestateNoOrganizationsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag and reports the tag it found.
        if (!"layout/pagestate_no_organizations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagestateNoOrganizationsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): joinOrgCommand
        flag 1 (0x2L): authOrgCommand
        flag 2 (0x4L): visible
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Connects a search-history layout: the root LinearLayout's visibility follows the visible
 * variable, a TextView runs clearHistoryCommand when clicked, and a RecyclerView is exposed for
 * the caller to set up. setVisible and setClearHistoryCommand store their value, set a dirty bit
 * and request a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed. A view model can be stored with setVm and read back with getVm.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;

public class FragOrgSearchHistoryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Lets mapBindings place the RecyclerView at bindings[2] by its id rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private boolean mVisible;
    @Nullable
    private ReplyCommand mClearHistoryCommand;
    @Nullable
    private tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryViewModel mVm;

    /**
     * Starts with every bit set until invalidateAll narrows it to 0x8; all access happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragOrgSearchHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot, matching the single case in onFieldChange, and three views
        // for mapBindings. The RecyclerView's tag is not cleared because it is looked up by id.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks 0xa and 0xc, so one pass after this re-applies visibility
            // and the click command. For example, with mVisible false the root gets GONE.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the ids 218, 217 and 24 and returns false for any other. Passing null for 217
        // throws NullPointerException when it is unboxed to boolean.
        if (218 == variableId) {
            setVm((tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryViewModel) variable);
        }
        else if (217 == variableId) {
            setVisible((boolean) variable);
        }
        else if (24 == variableId) {
            setClearHistoryCommand((ReplyCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryViewModel Vm) {
        // Only stores the model; unlike the other setters it sets no dirty bit and requests no
        // rebind.
        this.mVm = Vm;
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryViewModel getVm() {
        return mVm;
    }

    public void setVisible(boolean Visible) {
        // Marks bit 0x2 so the next pass updates only the root's visibility.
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
    public void setClearHistoryCommand(@Nullable ReplyCommand ClearHistoryCommand) {
        // Marks bit 0x4 so the next pass rebinds only the TextView's click command.
        this.mClearHistoryCommand = ClearHistoryCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getClearHistoryCommand() {
        return mClearHistoryCommand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryViewModel Vm, int fieldId) {
        // Only the whole-object change id 0 sets bit 0x1; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = false;
        ReplyCommand clearHistoryCommand = null;
        int visibleViewVISIBLEViewGONE = 0;

        // 0xa tests visible or a full invalidation. Example: setVisible(true) leaves 0x2 dirty,
        // 0x2 & 0xa is non-zero so the root becomes VISIBLE, while 0x2 & 0xc is zero so the click
        // binding is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            visible = mVisible;
            if((dirtyFlags & 0xaL) != 0) {
                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            visibleViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
        }
        // 0xc tests the command bit or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            clearHistoryCommand = mClearHistoryCommand;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setVisibility(visibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no command has been set.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView1, clearHistoryCommand);
        }
    }
    @NonNull
    public static FragOrgSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate frag_org_search_history, optionally attaching it to root,
        // and build this binding.
        return android.databinding.DataBindingUtil.<FragOrgSearchHistoryBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_org_search_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragOrgSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then checks the tag and binds through bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_org_search_history, null, false), bindingComponent);
    }
    @NonNull
    public static FragOrgSearchHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragOrgSearchHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/frag_org_search_history_0"; any other view makes
        // this throw a RuntimeException naming the tag it found.
        if (!"layout/frag_org_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrgSearchHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): visible
        flag 2 (0x4L): clearHistoryCommand
        flag 3 (0x8L): null
        flag 4 (0x10L): View.GONE
        flag 5 (0x20L): View.VISIBLE
    flag mapping end*/
}

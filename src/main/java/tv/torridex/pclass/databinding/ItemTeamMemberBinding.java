/*
 * Keeps the five views of the item_team_member layout and three variables in step. Each setter
 * stores its value, sets one dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits under the lock and updates only the views whose inputs changed. The member
 * drives the avatar and the name, and the two booleans switch the delete button and the admin
 * label between VISIBLE and GONE. The bind methods refuse any view not carrying this layout's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import tv.torridex.pclass.bean.team.TeamMemberItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * Binds one member row of the team detail page (TeamMemberAdapter): avatar and name, the admin
 * label (adminVisible) and the delete button (deletable), which the adapter listens to.
 */
public class ItemTeamMemberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView itemDelete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private TeamMemberItem mMember;
    private boolean mDeletable;
    private boolean mAdminVisible;

    public ItemTeamMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 5 views of root into an array indexed by their place in the
        // layout: 0 is the root LinearLayout, 1 to 3 are the avatar, name and admin label, and 4
        // is the delete button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemDelete = (TextView) bindings[4];
        // Each mapped view's tag is cleared once it is stored, so only the root keeps a tag (set
        // by setRootTag below).
        this.itemDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the views show the variables' default values even before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is part of every mask in executeBindings (0x9, 0xa, 0xc), so this forces
                // all three groups to update; for example 0x8 & 0x9 = 0x8, which is not zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the variable untouched and returns false, which tells the caller
        // this binding has no such variable.
        if (110 == variableId) {
            setMember((TeamMemberItem) variable);
        }
        else if (34 == variableId) {
            // The Boolean is unboxed on the way into setDeletable, so a null value here throws a
            // NullPointerException; the same holds for adminVisible.
            setDeletable((Boolean) variable);
        }
        else if (2 == variableId) {
            setAdminVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable TeamMemberItem Member) {
        this.mMember = Member;
        synchronized(this) {
            // Bits only accumulate here; they are cleared all at once in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Nullable
    public TeamMemberItem getMember() {
        return mMember;
    }
    public void setDeletable(boolean Deletable) {
        this.mDeletable = Deletable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getDeletable() {
        return mDeletable;
    }
    public void setAdminVisible(boolean AdminVisible) {
        this.mAdminVisible = AdminVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public boolean getAdminVisible() {
        return mAdminVisible;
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        TeamMemberItem member = mMember;
        boolean deletable = mDeletable;
        boolean adminVisible = mAdminVisible;
        String memberAvatarUrl = null;
        String memberDisplayName = null;
        int deletableViewVISIBLEViewGONE = 0;
        int adminVisibleViewVISIBLEViewGONE = 0;

        // 0x9 is the member bit plus the full-rebind bit. When member is null, the URL and the
        // name stay null and are passed on as null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (member != null) {
                    // read member.avatarUrl
                    memberAvatarUrl = member.getAvatarUrl();
                    // read member.displayName
                    memberDisplayName = member.getDisplayName();
                }
        }
        // Example: setDeletable(true) alone leaves flags 0x2. 0x2 & 0xa is not zero, so the delete
        // button is updated, while 0x2 & 0x9 = 0, so the avatar is not loaded again.
        if ((dirtyFlags & 0xaL) != 0) {

                // read deletable ? View.VISIBLE : View.GONE
                deletableViewVISIBLEViewGONE = ((deletable) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read adminVisible ? View.VISIBLE : View.GONE
                adminVisibleViewVISIBLEViewGONE = ((adminVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.itemDelete.setVisibility(deletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar goes through the app's image adapter with a drawable resource and the
            // cicle transformation; the name uses the framework text adapter.
            ImageViewBindings.loadImage(this.mboundView1, memberAvatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.mboundView2, memberDisplayName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(adminVisibleViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTeamMemberBinding>inflate(inflater, R.layout.item_team_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_team_member, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from item_team_member; any other view, or one with no tag,
        // fails here before a binding is built.
        if (!"layout/item_team_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamMemberBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): deletable
        flag 2 (0x4L): adminVisible
        flag 3 (0x8L): null
    flag mapping end*/
}

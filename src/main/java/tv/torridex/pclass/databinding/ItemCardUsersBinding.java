/*
 * Binds a User to a small layout: an AspectRatioImageView shows the avatar and a TextView shows
 * the display name. setUser and field-change callbacks from the observed user OR bits into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * reloads only the image, only the name, or both.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemCardUsersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AspectRatioImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private User mUser;
    /**
     * Bits: 0x1 user replaced, 0x2 user field 8, 0x4 user field 39, 0x8 full invalidate. The value
     * starts at -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemCardUsersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, used for the user.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks in executeBindings, so it refreshes avatar and name together.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 207 is accepted; any other id returns false and changes nothing.
        if (207 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable User User) {
        // Moves listener slot 0 to the new user so its field changes reach onChangeUser; with a
        // null user, both views are fed null values.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(User User, int fieldId) {
        // Id 0 sets the same bit as setUser and refreshes both views, 8 reaches only the avatar
        // mask and 39 only the name mask, and unlisted ids return false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change during binding triggers a new pass
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        java.lang.String userDisplayName1 = null;
        java.lang.String userAvatarUrl2 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8 | 0x4 | 0x1, so a change to field 8 alone never re-reads the name;
            // likewise 0xb leaves field 39 out of the avatar.
            if ((dirtyFlags & 0xdL) != 0) {

                // read user.displayName
                userDisplayName1 = (user != null) ? user.getDisplayName() : null;
            }
            if ((dirtyFlags & 0xbL) != 0) {

                // read user.avatarUrl
                userAvatarUrl2 = (user != null) ? user.getAvatarUrl() : null;
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the url, the img_original_handpic drawable and the transformation from
            // TransformationManagers.cicle() to ImageViewBindings.loadImage; a null user passes a
            // null url.
            ImageViewBindings.loadImage(this.mboundView1, userAvatarUrl2, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userDisplayName1);
        }
    }

    @NonNull
    public static ItemCardUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCardUsersBinding) DataBindingUtil.<ItemCardUsersBinding>inflate(inflater, R.layout.item_card_users, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCardUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied before bind checks
        // the root tag.
        return bind(inflater.inflate(R.layout.item_card_users, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCardUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardUsersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not the item_card_users marker by throwing
        // RuntimeException before any view is mapped.
        if (!"layout/item_card_users_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardUsersBinding(bindingComponent, view);
    }
}

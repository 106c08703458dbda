/*
 * Binds a personal team list row to one UserTeamListItem, showing its avatar, name and a formatted
 * member count in three views under a LinearLayout root. setTeam stores the item and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings rereads all three values whenever either bit is
 * set. The team is not observed, so edits inside the same item appear only after setTeam or
 * invalidateAll is called again.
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
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemPersonalTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout item;
    private long mDirtyFlags;
    @Nullable
    private UserTeamListItem mTeam;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvTeamMemberNum;

    public ItemPersonalTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[0];
        this.item.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTeamMemberNum = (TextView) bindings[3];
        this.tvTeamMemberNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 used by executeBindings, so the next pass rewrites all
            // three views.
            this.mDirtyFlags = 2L;
        }//end sync
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the team variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (182 == variableId) {
            setTeam((UserTeamListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeam(@Nullable UserTeamListItem Team) {
        // Setting bit 1 triggers the same full refresh as invalidateAll, since executeBindings
        // does not distinguish the two bits.
        this.mTeam = Team;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }//end sync
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Nullable
    public UserTeamListItem getTeam() {
        return this.mTeam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and zeroed together under the lock, so a setTeam arriving mid-pass sets
        // a new bit and schedules another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }//end sync
        UserTeamListItem team = this.mTeam;
        String teamMemberCountS = null;
        String teamName = null;
        int teamMembersCount3 = 0;
        String teamAvatarUrl = null;
        // With a null team, name and avatar URL stay null and the count stays 0, so the count text
        // shows 0 with the suffix.
        if ((dirtyFlags & 3L) != 0) {
            if (team != null) {
                teamName = team.getName();
                teamAvatarUrl = team.getAvatarUrl();
                teamMembersCount3 = team.getMembersCount();
            }//end if
            Object[] argsteamMembersCount3 = new Object[]{teamMembersCount3};
            // %d is formatted in the default locale; for example a team of 12 members yields 12
            // followed by the suffix character.
            teamMemberCountS = String.format("%d\u4eba", argsteamMembersCount3);
        }//end if
        if ((dirtyFlags & 3L) != 0) {
            // The avatar is loaded with a circular transformation and a team placeholder drawable,
            // refreshed together with both texts.
            ImageViewBindings.loadImage(this.mboundView1, teamAvatarUrl, R.drawable.img_original_teampic, TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.mboundView2, teamName);
            TextViewBindingAdapter.setText(this.tvTeamMemberNum, teamMemberCountS);
        }//end if
    }//end executeBindings

    @NonNull
    public static ItemPersonalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPersonalTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_personal_team, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPersonalTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted; otherwise RuntimeException
        // reports the tag that was found.
        if (!"layout/item_personal_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }//end if
        return new ItemPersonalTeamBinding(bindingComponent, view);
    }
}

/*
 * Fills a team row with a circular team logo, the team name and the member count taken from a
 * TeamItem. It also sets up an apply button whose background, enabled state and label come from
 * three separate variables. Each of the four setters stores its value, sets its own bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings reads and clears the bits
 * and derives the logo, name and count text only when the team bit or the invalidate bit is set.
 * Construction through the inflate or bind factories maps five views and invalidates everything,
 * so the first pass fills them all.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.team.TeamItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemJoinTeamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Public, unlike the mboundView fields, so callers holding the binding can reach the button
     * directly. tvTeamMemberNum is public for the same reason.
     */
    @NonNull
    public final Button itemApply;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvTeamMemberNum;
    @Nullable
    private Drawable mStateColor;
    @Nullable
    private boolean mEnable;
    @Nullable
    private String mState;
    @Nullable
    private TeamItem mTeam;
    /**
     * Bits are 0x1 state color, 0x2 enable, 0x4 state text, 0x8 team and 0x10 invalidate all. The
     * value -1 sets every bit until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemJoinTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five views, indexed 0 to 4. The button is at index 4 and the member-count text is at
        // index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.itemApply = (Button) bindings[4];
        this.itemApply.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0x10L;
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
        // The Boolean is unboxed on its way into setEnable, so passing null for this id throws a
        // NullPointerException.
        switch (variableId) {
            case 164:
                setStateColor((Drawable) variable);
                return true;
            case 47:
                setEnable((Boolean) variable);
                return true;
            case 163:
                setState((String) variable);
                return true;
            case 182:
                setTeam((TeamItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setStateColor(@Nullable Drawable StateColor) {
        this.mStateColor = StateColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Nullable
    public Drawable getStateColor() {
        return mStateColor;
    }

    public void setEnable(boolean Enable) {
        this.mEnable = Enable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public boolean getEnable() {
        return mEnable;
    }

    public void setState(@Nullable String State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Nullable
    public String getState() {
        return mState;
    }

    public void setTeam(@Nullable TeamItem Team) {
        this.mTeam = Team;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Nullable
    public TeamItem getTeam() {
        return mTeam;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Drawable stateColor = mStateColor;
        final boolean enable = mEnable;
        final String state = mState;
        final TeamItem team = mTeam;
        // These keep their defaults when team is null. The logo and name views are then bound to
        // null, and the count still formats as zero.
        String teamLogo = null;
        String teamName = null;
        String teamMmberNum = null;
        int teamMemberCount = 0;

        // 0x18 is the team bit 0x8 plus the invalidate bit 0x10. A change to the state color alone
        // (0x1) skips this block. That is harmless, because the final block that uses these locals
        // tests the same mask.
        if ((dirtyFlags & 0x18L) != 0) {
            if (team != null) {
                teamName = team.getName();
                teamMemberCount = team.getMembersCount();
                teamLogo = team.getAvatarUrl();
            }
            // The count is always formatted, even with no team. A null team gives "0人", and a team
            // with 12 members gives "12人". String.format with no locale argument uses the default
            // format locale.
            teamMmberNum = String.format("%d人", teamMemberCount);
        }
        // Each button property is tested against its own bit combined with 0x10. For example,
        // setEnable alone (0x2) matches only the 0x12 test, so just setEnabled runs and the
        // background and label stay untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.itemApply, stateColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.itemApply.setEnabled(enable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.itemApply, state);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Receives the logo URL, which is null when there is no team, together with the
            // img_original_teampic resource and the transformation from
            // TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.mboundView1, teamLogo, R.drawable.img_original_teampic, TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.mboundView2, teamName);
            TextViewBindingAdapter.setText(this.tvTeamMemberNum, teamMmberNum);
        }
    }

    @NonNull
    public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemJoinTeamBinding) DataBindingUtil.<ItemJoinTeamBinding>inflate(inflater, R.layout.item_join_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_join_team, null, false), bindingComponent);
    }

    @NonNull
    public static ItemJoinTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJoinTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, null included, with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_join_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJoinTeamBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

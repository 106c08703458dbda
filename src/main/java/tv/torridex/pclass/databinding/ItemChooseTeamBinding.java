/*
 * Shows a UserTeamListItem in item_choose_team: the avatar is loaded into an image view and the
 * name is written into a text view. setTeam stores the team without registering it for change
 * notifications, since the constructor passes 0 observed slots. Edits inside the team therefore
 * appear only after setTeam or invalidateAll is called again. executeBindings snapshots and clears
 * the dirty bits and refreshes both views together. The check box is found by id into itemCheck
 * and is never written here.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * Binds one row of the team chooser (ChooseTeamAdapter): the team's avatar and name. The check box
 * is only looked up by id; the adapter ticks it.
 */
public class ItemChooseTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.item_check to slot 3, after the three tagged views at 0 to 2, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.item_check, 3);
    }
    // views
    @NonNull
    public final CheckBox itemCheck;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private UserTeamListItem mTeam;

    public ItemChooseTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The check box keeps its tag, and executeBindings never touches it.
        this.itemCheck = (CheckBox) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation reloads the avatar and the
                // name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 182 is accepted; the value is cast to UserTeamListItem, so an object of another
        // type throws ClassCastException.
        if (182 == variableId) {
            setTeam((UserTeamListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeam(@Nullable UserTeamListItem Team) {
        // Without updateRegistration, this binding does not listen to the team object itself; only
        // this setter and invalidateAll mark it dirty.
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Nullable
    public UserTeamListItem getTeam() {
        return mTeam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserTeamListItem team = mTeam;
        String teamAvatarUrl = null;
        String teamName = null;

        // Both outputs share mask 0x3 (the team bit or a full invalidation), so any change reloads
        // the avatar and rewrites the name. A null team passes null for both, which clears the
        // name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (team != null) {
                    // read team.avatarUrl
                    teamAvatarUrl = team.getAvatarUrl();
                    // read team.name
                    teamName = team.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar loads with img_original_teampic as its fallback and with the circle
            // transformation.
            ImageViewBindings.loadImage(this.mboundView1, teamAvatarUrl, R.drawable.img_original_teampic, TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.mboundView2, teamName);
        }
    }

    @NonNull
    public static ItemChooseTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChooseTeamBinding>inflate(inflater, R.layout.item_choose_team, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_choose_team, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChooseTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view whose tag is not item_choose_team's marker.
        if (!"layout/item_choose_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseTeamBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}

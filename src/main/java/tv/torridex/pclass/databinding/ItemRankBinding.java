/*
 * Binds one contest ranking entry to the item_rank row: avatar, rank text, display name and an
 * award amount with two decimals. setRank or setVariable stores the entry, marks a dirty bit and
 * requests a rebind. Later, executeBindings snapshots and clears the bits and pushes the entry's
 * values into the views. The entry is also observed, so a whole-object change notification from it
 * dirties the row the same way. Instances come from the inflate and bind factories, which check
 * the layout root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private RankingContestMessage mRank;
    @Nullable
    private String mType;
    @NonNull
    public final TextView teRank;
    @NonNull
    public final TextView teUserName;
    /**
     * Bit 1 marks the rank entry as changed and bit 4 asks for a full rebind; executeBindings
     * tests both at once with mask 5. The constructor narrows this initial all-bits value to 4
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The casts below depend on the binding positions: 0 is the root, 1 the rank text, 2 the
        // avatar, 3 the name and 4 the award text. Each view's tag is cleared once the view has
        // been found.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgAvatar = (ImageView)bindings[2];
        this.imgAvatar.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.teRank = (TextView)bindings[1];
        this.teRank.setTag((Object)null);
        this.teUserName = (TextView)bindings[3];
        this.teUserName.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch(variableId) {
            case 141:
                variableSet = true;
                this.setRank((RankingContestMessage)variable);
                break;
            case 201:
                variableSet = true;
                this.setType((String)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setType(@Nullable String Type) {
        this.mType = Type;
    }

    @Nullable
    public String getType() {
        return this.mType;
    }

    public void setRank(@Nullable RankingContestMessage Rank) {
        // Moves observed slot 0 to the new entry, so notifications from the previous entry stop
        // reaching onFieldChange; a null entry just drops the listener.
        this.updateRegistration(0, Rank);
        this.mRank = Rank;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // 141 is the id that setVariable dispatches on, so property listeners of this binding see
        // the rank change under the same id.
        this.notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Nullable
    public RankingContestMessage getRank() {
        return this.mRank;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean outcome;
        switch(localFieldId) {
            case 0:
                outcome = this.onChangeRank((RankingContestMessage)object, fieldId);
                break;
            default:
                outcome = false;
        }

        return outcome;
    }

    private boolean onChangeRank(RankingContestMessage rank, int fieldId) {
        boolean rebind;
        // Only field id 0 dirties the row and asks for a rebind; a notification for any other
        // property id returns false and changes nothing.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            rebind = true;
        } else {
            rebind = false;
        }

        return rebind;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter or notification running during the pass
        // sets fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RankingContestMessage mRank = this.mRank;
        String avatarUrl = null;
        String contentText = null;
        String displayName = null;
        String rank = null;
        float awards = 0;

        if((dirtyFlags & 5L) != 0L) {
            // A null entry leaves the avatar, name and rank null and awards at 0, so the award
            // text reads "0.00".
            if(mRank != null) {
                avatarUrl = mRank.avatarUrl;
                displayName = mRank.displayName;
                rank = mRank.rank;
                awards = mRank.awards;
            }

            // Rounds to two decimals in the default locale: awards 3.456f gives "3.46", or "3,46"
            // where the comma is the decimal separator.
            contentText = String.format("%.2f", awards);
        }

        if((dirtyFlags & 5L) != 0L) {
            ImageViewBindings.loadImage(imgAvatar, avatarUrl, 0, TransformationManagers.cicle());
            // The award string resource serves as the format that the HTML text binding fills with
            // the two-decimal amount.
            TextViewBindings.onHtmlText(mboundView4,mboundView4.getResources().getString(R.string.str_format_label_rank_award), contentText);
            TextViewBindingAdapter.setText(this.teRank, rank);
            TextViewBindingAdapter.setText(this.teUserName, displayName);
        }

    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRankBinding)DataBindingUtil.inflate(inflater, R.layout.item_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_rank, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_rank carries this tag; any other view, including an
        // untagged one, throws instead of being cast to the wrong view types.
        if(!"layout/item_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemRankBinding(bindingComponent, view);
        }
    }
}

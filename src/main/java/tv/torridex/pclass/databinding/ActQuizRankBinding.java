/*
 * Binds the quiz ranking screen's layout to its data. The constructor pulls views and an included
 * top bar out of the inflated tree. Setters store values and set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits to push only the changed values into the
 * avatar image, the name text and the rank text. The on-rank flag chooses the rank text: the
 * numeric rank when true, the notOnRank message otherwise. Bit updates happen under the object's
 * lock and requestRebind schedules the pass, so setters can be called in any order before binding
 * runs.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.contract.QuizRankContact;

public class ActQuizRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private boolean mIsOnRank;
    @Nullable
    private String mNotOnRank;
    @Nullable
    private Integer mRank;
    @Nullable
    private RankingContestMessage mRank1;
    @Nullable
    private RankingContestMessage mRank2;
    @Nullable
    private RankingContestMessage mRank3;
    @Nullable
    private UserInfo mUser;
    @Nullable
    private QuizRankContact.View mView;
    /**
     * Bit layout: 0x1, 0x2 and 0x4 mark whole-object changes to rank3, rank2 and rank1; 0x8 is
     * isOnRank; 0x10 is notOnRank; 0x40 is rank; 0x80 is user; 0x100 is a full invalidation. 0x200
     * and 0x400 are set only inside executeBindings. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout idLin;
    @NonNull
    public final RelativeLayout idRe;
    @NonNull
    public final RelativeLayout idRe2;
    @Nullable
    private final ItemContextTopBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final View statusbarView;

    static {
        // The eleven-slot table matches the eleven slots mapBindings fills; slot 0, the root
        // LinearLayout, holds the item_context_top layout, whose binding lands in slot 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_context_top"}, new int[]{4}, new int[]{R.layout.item_context_top});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 5 to 10, while slots 1 to 3 are the bound views located
        // through their layout tags.
        sViewsWithIds.put(R.id.statusbar_view, 5);
        sViewsWithIds.put(R.id.idLin, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.idRe, 9);
        sViewsWithIds.put(R.id.idRe2, 10);
    }

    public ActQuizRankBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The 3 reserves observer slots 0 to 2, which onFieldChange maps to rank3, rank2 and
        // rank1.
        super(bindingComponent, view, 3);
        // Walks the inflated tree once and returns views by index; each cast below relies on that
        // index holding the view type the layout puts there.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, ActQuizRankBinding.sIncludes, ActQuizRankBinding.sViewsWithIds);
        this.idLin = (LinearLayout)mapBindings[6];
        this.idRe = (RelativeLayout)mapBindings[9];
        this.idRe2 = (RelativeLayout)mapBindings[10];
        this.mboundView0 = (ItemContextTopBinding)mapBindings[4];
        // Registering the included binding lets it be executed along with this one.
        this.setContainedBinding((ViewDataBinding)this.mboundView0);
        this.mboundView01 = (LinearLayout)mapBindings[0];
        // The layout's marker tag is cleared from each bound view once it has been found; the root
        // instead gets its tag from setRootTag.
        this.mboundView01.setTag((Object)null);
        this.mboundView1 = (ImageView)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)mapBindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)mapBindings[3];
        this.mboundView3.setTag((Object)null);
        this.recycler = (RecyclerView)mapBindings[8];
        this.refreshLayout = (TwinklingRefreshLayout)mapBindings[7];
        this.statusbarView = (View)mapBindings[5];
        // Tags the root with this binding so a later lookup on that view finds this instance.
        this.setRootTag(view);
        // Forces the first pass to fill every bound view, since no setter has run yet.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is enough because both masks in executeBindings
            // include it, so every bound view is refreshed.
            this.mDirtyFlags = 256L;
        }
        // The included top bar keeps its own flags and must be invalidated separately.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a caller waiting on this binding
        // waits for the top bar too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int bindingVariable, @Nullable final Object o) {
        // Each id routes an untyped value to its setter, and each cast throws ClassCastException
        // on a value of the wrong type. An unknown id returns false, telling the caller this
        // layout has no such variable.
        if (90 == bindingVariable) {
            this.setIsOnRank((Boolean)o);
            return true;
        }
        if (144 == bindingVariable) {
            this.setRank3((RankingContestMessage)o);
            return true;
        }
        if (118 == bindingVariable) {
            this.setNotOnRank((String)o);
            return true;
        }
        if (215 == bindingVariable) {
            this.setView((QuizRankContact.View)o);
            return true;
        }
        if (143 == bindingVariable) {
            this.setRank2((RankingContestMessage)o);
            return true;
        }
        if (141 == bindingVariable) {
            this.setRank((Integer)o);
            return true;
        }
        if (207 == bindingVariable) {
            this.setUser((UserInfo)o);
            return true;
        }
        if (142 == bindingVariable) {
            this.setRank1((RankingContestMessage)o);
            return true;
        }
        return false;
    }

    /**
     * Changing the flag can swap the rank text between the number and the notOnRank message, so it
     * marks 0x8, which is in the mask that recomputes that text.
     */
    public void setIsOnRank(final boolean mIsOnRank) {
        this.mIsOnRank = mIsOnRank;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    public boolean getIsOnRank() {
        return this.mIsOnRank;
    }

    public void setRank3(@Nullable final RankingContestMessage mRank3) {
        this.mRank3 = mRank3;
    }

    @Nullable
    public RankingContestMessage getRank3() {
        return this.mRank3;
    }

    /**
     * Marks 0x10; the new message is shown only while isOnRank is false.
     */
    public void setNotOnRank(@Nullable final String mNotOnRank) {
        this.mNotOnRank = mNotOnRank;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Nullable
    public String getNotOnRank() {
        return this.mNotOnRank;
    }

    public void setView(@Nullable final QuizRankContact.View mView) {
        this.mView = mView;
    }

    @Nullable
    public QuizRankContact.View getView() {
        return this.mView;
    }

    public void setRank2(@Nullable final RankingContestMessage mRank2) {
        this.mRank2 = mRank2;
    }

    @Nullable
    public RankingContestMessage getRank2() {
        return this.mRank2;
    }

    /**
     * Marks 0x40; a null rank is later displayed as "0" because executeBindings unboxes it with
     * safeUnbox.
     */
    public void setRank(@Nullable final Integer mRank) {
        this.mRank = mRank;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Nullable
    public Integer getRank() {
        return this.mRank;
    }

    /**
     * Marks 0x80, which drives both the avatar and the display name; a null user leaves both
     * values null in the next pass.
     */
    public void setUser(@Nullable final UserInfo mUser) {
        this.mUser = mUser;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUser() {
        return this.mUser;
    }

    public void setRank1(@Nullable final RankingContestMessage mRank1) {
        this.mRank1 = mRank1;
    }

    @Nullable
    public RankingContestMessage getRank1() {
        return this.mRank1;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The included layout receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The slot number is the one the observer was registered under: slots 0 to 2 hold rank3,
        // rank2 and rank1. Any other slot returns false, meaning nothing needs rebinding.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeRank3((RankingContestMessage)o, n2);
            }
            case 1: {
                return this.onChangeRank2((RankingContestMessage)o, n2);
            }
            case 2: {
                return this.onChangeRank1((RankingContestMessage)o, n2);
            }
        }
    }

    private boolean onChangeRank3(final RankingContestMessage rankingContestMessage, final int n) {
        // Only change id 0, a change of the whole object, sets the bit; any other id returns false
        // and leaves the flags alone.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeRank2(final RankingContestMessage rankingContestMessage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeRank1(final RankingContestMessage rankingContestMessage, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals once so the whole pass works from one consistent set of
        // values.
        final boolean mIsOnRank = this.mIsOnRank;
        final String mNotOnRank = this.mNotOnRank;
        final Integer mRank = this.mRank;
        final UserInfo mUser = this.mUser;
        // 0x158 combines isOnRank, notOnRank, rank and full invalidation, the inputs of the rank
        // text.
        final long n = mDirtyFlags & 0x158L;
        String charSequence = null;
        if (n != 0L && n != 0L) {
            // Adds a branch bit, 0x400 when on rank and 0x200 otherwise, so the number is
            // formatted only when it will be shown.
            if (mIsOnRank) {
                mDirtyFlags |= 0x400L;
            }
            else {
                mDirtyFlags |= 0x200L;
            }
        }
        String displayName = null;
        String avatarUrl = null;
        final long n2 = mDirtyFlags & 0x180L;
        // 0x180 is user or full invalidation; with a null user the avatar URL and name stay null
        // and are still pushed to the views.
        if (n2 != 0L && mUser != null) {
            displayName = mUser.getDisplayName();
            avatarUrl = mUser.getAvatarUrl();
        }
        String string = null;
        if ((mDirtyFlags & 0x400L) != 0x0L) {
            // Example: rank 12 gives "12", and a null rank gives "0" since safeUnbox maps null to
            // 0.
            string = String.valueOf(safeUnbox((Integer)mRank));
        }
        final long n3 = mDirtyFlags & 0x158L;
        // Example: isOnRank true with rank 3 shows "3"; isOnRank false shows the notOnRank string,
        // and a null string leaves the text empty.
        if (n3 != 0L) {
            if (mIsOnRank) {
                charSequence = string;
            }
            else {
                charSequence = mNotOnRank;
            }
        }
        if (n2 != 0L) {
            // Loads the avatar through the project's image helper with the transformation returned
            // by TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.mboundView1, avatarUrl, 0, TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence)displayName);
        }
        if (n3 != 0L) {
            this.mboundView3.setText((CharSequence)charSequence);
        }
        // Runs the included layout's pending bindings after this layout's own views are set.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActQuizRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Falls back to the default binding component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; when the boolean is true
        // the root is also attached to viewGroup.
        return DataBindingUtil.inflate(layoutInflater, R.layout.act_quiz_rank, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActQuizRankBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizRankBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root stays detached, then checks and wraps it through
        // bind.
        return bind(layoutInflater.inflate(R.layout.act_quiz_rank, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActQuizRankBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizRankBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // throws RuntimeException naming the tag found.
        if ("layout/act_quiz_rank_0".equals(view.getTag())) {
            return new ActQuizRankBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

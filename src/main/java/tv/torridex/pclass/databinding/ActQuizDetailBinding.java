/*
 * Connects the quiz detail layout to its data and its click handling. Setters store quiz, user and
 * schedule values, set bits in mDirtyFlags and ask for a rebind. executeBindings later reads those
 * fields and writes text, images and visibility into the views. Observable beans registered
 * through updateRegistration report their own changes back through onFieldChange, which sets the
 * same bits. Seven click commands are built once in the constructor, each with its own source id;
 * a tap returns to _internalCallbackRun, which forwards it to the matching method of the current
 * QuizDetailContract.View. Instances come from the static inflate and bind methods, and bind
 * rejects any root whose tag does not name this layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.ui.widget.webview.ProgressWebView;

public class ActQuizDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.ReplyCommand.Listener {
    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array; it
     * is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnEnterQuiz;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final LinearLayout lineRule;
    /**
     * These private views carry bound values or clicks but have no id; the number in each name is
     * the view's slot in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final RelativeLayout re1;
    @NonNull
    public final View statusbarView;
    /**
     * Shows myAward as text and also fires the withdraw command when tapped.
     */
    @NonNull
    public final TextView tvAwards;
    @NonNull
    public final TextView tvResurgenceCount;
    @NonNull
    public final ProgressWebView webview;

    /**
     * Each click command calls back into _internalCallbackRun with the source id given in the
     * constructor, so the ids there must match the cases of that switch.
     */
    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mAudienceCommand;

    @Nullable
    private String mMyAward;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mInviteCommand;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mWithdrawCommand;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mBackCommand;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mShareCommand;

    @Nullable
    private String mUserUrl;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mRankCommand;

    @Nullable
    private tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace mQuizRace;

    @Nullable
    private tv.torridex.pclass.contract.QuizDetailContract.View mView;

    @Nullable
    private boolean mIsUseCode;

    @Nullable
    private tv.torridex.pclass.bean.contest.QuizStream.Award mAward;

    @Nullable
    private tv.torridex.pclass.bean.user.UserInfo mUserInfo;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mRuleCommand;

    @Nullable
    private tv.torridex.pclass.bean.contest.QuizStream mHomeMessage;
    /**
     * Bit set of pending changes, mapped at the end of the class and guarded by this. It starts at
     * -1, so every bit is pending until the constructor's invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        // Slots 15 to 18 follow the tagged views in slots 0 to 14, giving 19 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 15);
        sViewsWithIds.put(R.id.statusbar_view, 16);
        sViewsWithIds.put(R.id.tv_resurgence_count, 17);
        sViewsWithIds.put(R.id.re1, 18);
    }
    public ActQuizDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable local fields, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and puts each tagged view, and each id listed in sViewsWithIds,
        // into its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnEnterQuiz = (TextView) bindings[8];
        // Clears the binding tag once the view is found. Views found by id in slots 15 to 18 carry
        // no such tag and are left untouched.
        this.btnEnterQuiz.setTag(null);
        this.imgUser = (ImageView) bindings[10];
        this.imgUser.setTag(null);
        this.lineRule = (LinearLayout) bindings[2];
        this.lineRule.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.re1 = (RelativeLayout) bindings[18];
        this.statusbarView = (View) bindings[16];
        this.tvAwards = (TextView) bindings[9];
        this.tvAwards.setTag(null);
        this.tvResurgenceCount = (TextView) bindings[17];
        this.webview = (ProgressWebView) bindings[15];
        setRootTag(root);
        // Source ids are 1 back, 2 rule, 3 rank, 4 audience, 5 withdraw, 6 invite and 7 share;
        // _internalCallbackRun switches on these numbers.
        this.mShareCommand = new android.databinding.generated.callback.ReplyCommand(this, 7);
        this.mRankCommand = new android.databinding.generated.callback.ReplyCommand(this, 3);
        this.mBackCommand = new android.databinding.generated.callback.ReplyCommand(this, 1);
        this.mWithdrawCommand = new android.databinding.generated.callback.ReplyCommand(this, 5);
        this.mAudienceCommand = new android.databinding.generated.callback.ReplyCommand(this, 4);
        this.mInviteCommand = new android.databinding.generated.callback.ReplyCommand(this, 6);
        this.mRuleCommand = new android.databinding.generated.callback.ReplyCommand(this, 2);
        // Queues the first full bind, which is the only pass that attaches the click commands.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone selects every block of executeBindings,
                // because every mask there includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the full-rebind bit 0x200.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are layout variable constants; an unknown id leaves the binding unchanged and
        // returns false. A value of the wrong type throws ClassCastException, and null for
        // isUseCode throws NullPointerException when it is unboxed.
        if (115 == variableId) {
            setMyAward((String) variable);
        }
        else if (210 == variableId) {
            setUserUrl((String) variable);
        }
        else if (140 == variableId) {
            setQuizRace((tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace) variable);
        }
        else if (215 == variableId) {
            setView((tv.torridex.pclass.contract.QuizDetailContract.View) variable);
        }
        else if (98 == variableId) {
            setIsUseCode((boolean) variable);
        }
        else if (9 == variableId) {
            setAward((tv.torridex.pclass.bean.contest.QuizStream.Award) variable);
        }
        else if (208 == variableId) {
            setUserInfo((tv.torridex.pclass.bean.user.UserInfo) variable);
        }
        else if (66 == variableId) {
            setHomeMessage((tv.torridex.pclass.bean.contest.QuizStream) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyAward(@Nullable String MyAward) {
        // Bit 0x10 makes the next pass rewrite the text of tvAwards.
        this.mMyAward = MyAward;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public String getMyAward() {
        return mMyAward;
    }
    public void setUserUrl(@Nullable String UserUrl) {
        this.mUserUrl = UserUrl;
    }
    @Nullable
    public String getUserUrl() {
        return mUserUrl;
    }
    public void setQuizRace(@Nullable tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace QuizRace) {
        // Observes the new race in slot 0 and stops observing the previous one, so a later change
        // to it reaches onChangeQuizRace.
        updateRegistration(0, QuizRace);
        this.mQuizRace = QuizRace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace getQuizRace() {
        return mQuizRace;
    }
    public void setView(@Nullable tv.torridex.pclass.contract.QuizDetailContract.View View) {
        this.mView = View;
        synchronized(this) {
            // _internalCallbackRun reads mView at tap time, so a new view takes effect on the next
            // click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.contract.QuizDetailContract.View getView() {
        return mView;
    }
    public void setIsUseCode(boolean IsUseCode) {
        // Bit 0x80 makes the next pass recompute the visibility of mboundView12 and mboundView13.
        this.mIsUseCode = IsUseCode;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public boolean getIsUseCode() {
        return mIsUseCode;
    }
    public void setAward(@Nullable tv.torridex.pclass.bean.contest.QuizStream.Award Award) {
        this.mAward = Award;
    }
    @Nullable
    public tv.torridex.pclass.bean.contest.QuizStream.Award getAward() {
        return mAward;
    }
    public void setUserInfo(@Nullable tv.torridex.pclass.bean.user.UserInfo UserInfo) {
        // Bit 0x100 makes the next pass reload the avatar and the display name.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.user.UserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setHomeMessage(@Nullable tv.torridex.pclass.bean.contest.QuizStream HomeMessage) {
        // Observes the message in slot 2; its nested stream is registered separately, in slot 3,
        // during executeBindings.
        updateRegistration(2, HomeMessage);
        this.mHomeMessage = HomeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.contest.QuizStream getHomeMessage() {
        return mHomeMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result marks the binding
        // dirty and schedules a rebind; false ignores the change, as happens for any slot outside
        // 0 to 3.
        switch (localFieldId) {
            case 0 :
                return onChangeQuizRace((tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace) object, fieldId);
            case 1 :
                return onChangeAward((tv.torridex.pclass.bean.contest.QuizStream.Award) object, fieldId);
            case 2 :
                return onChangeHomeMessage((tv.torridex.pclass.bean.contest.QuizStream) object, fieldId);
            case 3 :
                return onChangeHomeMessageStream((tv.torridex.pclass.bean.contest.QuizStream.Stream) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuizRace(tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace QuizRace, int fieldId) {
        // Only fieldId 0 sets the quizRace bit; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAward(tv.torridex.pclass.bean.contest.QuizStream.Award Award, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeMessage(tv.torridex.pclass.bean.contest.QuizStream HomeMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeMessageStream(tv.torridex.pclass.bean.contest.QuizStream.Stream HomeMessageStream, int fieldId) {
        // Bit 0x8 is part of the 0x20c mask, so a change to the stream rereads its title and start
        // time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works from one snapshot.
        java.lang.String myAward = mMyAward;
        java.lang.String quizRaceAwardsJavaLangStringQuizRaceAwards = null;
        tv.torridex.pclass.bean.contest.QuizStream.Stream.QuizRace quizRace = mQuizRace;
        tv.torridex.pclass.contract.QuizDetailContract.View view = mView;
        boolean isUseCode = mIsUseCode;
        tv.torridex.pclass.bean.user.UserInfo userInfo = mUserInfo;
        int mboundView12Visibility = 0;
        tv.torridex.pclass.bean.contest.QuizStream homeMessage = mHomeMessage;
        java.lang.String userInfoDisplayName = null;
        java.lang.String homeMessageStreamTitle = null;
        long quizRaceAwards = 0L;
        java.lang.String userInfoAvatarUrl = null;
        java.lang.String homeMessageStreamStartTime = null;
        java.lang.String timeUtilsFormatChinaTimeHomeMessageStreamStartT = null;
        java.lang.String homeMessageStreamStartTimeSubstring = null;
        int mboundView13Visibility = 0;
        tv.torridex.pclass.bean.contest.QuizStream.Stream homeMessageStream = null;

        // Runs on a quizRace change or a full rebind. Example: awards 5 gives the text "5"; a null
        // race leaves quizRaceAwards at 0L and shows "0".
        if ((dirtyFlags & 0x201L) != 0) {

                if (quizRace != null) {
                    // read quizRace.awards
                    quizRaceAwards = quizRace.awards;
                }

                // read String.valueOf(quizRace.awards)
                quizRaceAwardsJavaLangStringQuizRaceAwards = String.valueOf(quizRaceAwards);
        }
        // When isUseCode is true, mboundView12 is VISIBLE and mboundView13 is GONE; when false,
        // the reverse. Exactly one of the two is shown.
        if ((dirtyFlags & 0x280L) != 0) {

                if ((dirtyFlags & 0x280L) != 0) {
                    if (isUseCode) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read isUseCode ? View.VISIBLE : View.GONE
                mboundView12Visibility = ((isUseCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isUseCode ? View.GONE : View.VISIBLE
                mboundView13Visibility = ((isUseCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // A null userInfo leaves both the name and the avatar URL null, and those nulls
                // are passed on to the views.
                if (userInfo != null) {
                    // read userInfo.displayName
                    userInfoDisplayName = userInfo.getDisplayName();
                    // read userInfo.avatarUrl
                    userInfoAvatarUrl = userInfo.getAvatarUrl();
                }
        }
        // 0x20c covers homeMessage, homeMessage.stream and a full rebind.
        if ((dirtyFlags & 0x20cL) != 0) {

                if (homeMessage != null) {
                    // read homeMessage.stream
                    homeMessageStream = homeMessage.stream;
                }
                // Re-registers slot 3 on each such pass, so the stream held now is observed and a
                // replaced one no longer is; a null stream clears the slot.
                updateRegistration(3, homeMessageStream);

                if (homeMessageStream != null) {
                    // read homeMessage.stream.title
                    homeMessageStreamTitle = homeMessageStream.title;
                    // read homeMessage.stream.startTime
                    homeMessageStreamStartTime = homeMessageStream.startTime;
                }

                // read TimeUtils.formatChinaTime(homeMessage.stream.startTime)
                timeUtilsFormatChinaTimeHomeMessageStreamStartT = TimeUtils.formatChinaTime(homeMessageStreamStartTime);

                // Keeps the text from index 10 onward. A 16-character value keeps its last 6
                // characters, a value of exactly 10 gives an empty string, and a shorter non-null
                // value makes substring throw StringIndexOutOfBoundsException.
                if (homeMessageStreamStartTime != null) {
                    // read homeMessage.stream.startTime.substring(10)
                    homeMessageStreamStartTimeSubstring = homeMessageStreamStartTime.substring(10);
                }
        }
        // Clicks are attached only on a full rebind, because the command objects are created once
        // in the constructor and never replaced.
        if ((dirtyFlags & 0x200L) != 0) {

                // bind view methods
                ViewBindings.clickCommand(this.btnEnterQuiz, mAudienceCommand);
                ViewBindings.clickCommand(this.lineRule, mRuleCommand);
                ViewBindings.clickCommand(this.mboundView1, mBackCommand);
                ViewBindings.clickCommand(this.mboundView13, mInviteCommand);
                ViewBindings.clickCommand(this.mboundView14, mShareCommand);
                ViewBindings.clickCommand(this.mboundView3, mRankCommand);
                ViewBindings.clickCommand(this.tvAwards, mWithdrawCommand);
        }
        // mboundView7 shows the award count computed above.
        if ((dirtyFlags & 0x201L) != 0) {

                // bind view methods
                TextViewBindingAdapter.setText(this.mboundView7, quizRaceAwardsJavaLangStringQuizRaceAwards);
        }
        // The avatar URL goes to ImageViewBindings.loadImage with 0 and the transformation from
        // TransformationManagers.cicle() as its other arguments.
        if ((dirtyFlags & 0x300L) != 0) {

                // bind view methods
                ImageViewBindings.loadImage(this.imgUser, userInfoAvatarUrl, 0, TransformationManagers.cicle());

                // bind view methods
                TextViewBindingAdapter.setText(this.mboundView11, userInfoDisplayName);
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // bind view methods
                this.mboundView12.setVisibility(mboundView12Visibility);
                this.mboundView13.setVisibility(mboundView13Visibility);
        }
        // Writes the title as it is, the start time through TimeUtils.formatChinaTime, and the
        // start-time suffix from index 10.
        if ((dirtyFlags & 0x20cL) != 0) {

                // bind view methods
                TextViewBindingAdapter.setText(this.mboundView4, homeMessageStreamTitle);
                TextViewBindingAdapter.setText(this.mboundView5, timeUtilsFormatChinaTimeHomeMessageStreamStartT);
                TextViewBindingAdapter.setText(this.mboundView6, homeMessageStreamStartTimeSubstring);
        }
        // tvAwards shows myAward; its click was bound to mWithdrawCommand in the full-rebind
        // block.
        if ((dirtyFlags & 0x210L) != 0) {

                // bind view methods
                TextViewBindingAdapter.setText(this.tvAwards, myAward);
        }
    }
    /**
     * Receives taps from the seven commands by source id. Each case checks the local copy of
     * mView, so a tap does nothing when no view is set. An id outside 1 to 7 also does nothing.
     */
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        tv.torridex.pclass.contract.QuizDetailContract.View view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        switch(sourceId) {
            case 7: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.showShareDialog();
                }
                break;
            }
            case 3: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.showRank();
                }
                break;
            }
            case 1: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.back();
                }
                break;
            }
            case 5: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.showWithdraw();
                }
                break;
            }
            case 4: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.showContestAudience();
                }
                break;
            }
            case 6: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.showInviteDialog();
                }
                break;
            }
            case 2: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.showRule();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActQuizDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent; bind then checks the root tag and builds the
        // binding.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_quiz_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActQuizDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding attached to it.
        return (ActQuizDetailBinding)android.databinding.DataBindingUtil.<ActQuizDetailBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_quiz_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActQuizDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout it was inflated from. Any other view, including one with
        // no tag, is rejected with a RuntimeException.
        if (!"layout/act_quiz_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQuizDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): quizRace
        flag 1 (0x2L): award
        flag 2 (0x4L): homeMessage
        flag 3 (0x8L): homeMessage.stream
        flag 4 (0x10L): myAward
        flag 6 (0x40L): view
        flag 7 (0x80L): isUseCode
        flag 8 (0x100L): userInfo
        flag 9 (0x200L): null
    flag mapping end*/
}

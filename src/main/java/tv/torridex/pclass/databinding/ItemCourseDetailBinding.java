/*
 * Connects the item_course_detail layout's views to a stream detail object, a subscriber command
 * and a course count, filling text, image, visibility and click bindings. Setters and observable
 * callbacks only set bits in the shared mDirtyFlags mask under the object's lock and then request
 * a rebind. executeBindings later takes and clears that mask, recomputes only the values whose
 * bits are set and pushes them into the views. The stream detail and its nested user are watched
 * through two listener slots, so a property change on either object marks only the views that read
 * that property. Instances come from the static inflate and bind factories, whose constructor maps
 * the views and forces one full bind.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * Holds view references and the last values set; all rendering happens in executeBindings, steered
 * by mDirtyFlags, whose bit meanings are listed in the flag mapping at the end of the class.
 */
public class ItemCourseDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the web view is found by resource id rather than by a binding tag; it takes slot 17
        // of the 18-entry array that mapBindings fills in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.torridex.pclass.R.id.webView, 17);
    }
    @NonNull
    public final android.widget.TextView itemSubscriber1;
    @NonNull
    public final android.widget.TextView itemSubscriber2;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.LinearLayout layoutSubscriber1;
    @NonNull
    public final android.widget.LinearLayout layoutSubscriber2;
    /**
     * Each private mboundView field is reached only through its binding slot, and the number in
     * its name matches the array index read in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final tv.torridex.pclass.ui.widget.webview.ProgressWebView webView;
    // variables
    @Nullable
    private tv.torridex.pclass.bean.stream.StreamShowResult mStreamDetail;
    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mSubscriberCommand;
    @Nullable
    private java.lang.String mSubscriber;
    @Nullable
    private int mCourseCount;

    /**
     * The base constructor's last argument 2 reserves two observable listener slots, slot 0 for
     * the stream detail and slot 1 for its user, which are the two cases handled in onFieldChange.
     */
    public ItemCourseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the root's view tree and returns one entry per bound view at indices 0
        // to 17; each cast below relies on the layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.itemSubscriber1 = (android.widget.TextView) bindings[10];
        // Clearing a view's tag once it has been placed in its slot leaves that tag free; the root
        // is instead linked to this binding by setRootTag at the end.
        this.itemSubscriber1.setTag(null);
        this.itemSubscriber2 = (android.widget.TextView) bindings[15];
        this.itemSubscriber2.setTag(null);
        this.itemTitle = (android.widget.TextView) bindings[5];
        this.itemTitle.setTag(null);
        this.layoutSubscriber1 = (android.widget.LinearLayout) bindings[9];
        this.layoutSubscriber1.setTag(null);
        this.layoutSubscriber2 = (android.widget.LinearLayout) bindings[14];
        this.layoutSubscriber2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.webView = (tv.torridex.pclass.ui.widget.webview.ProgressWebView) bindings[17];
        setRootTag(root);
        // Running a full invalidate here makes the first executeBindings fill every view even if
        // no variable is ever set, and it replaces the all-ones start value of mDirtyFlags with
        // just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000 (flag 15) is part of every mask that executeBindings tests, so this
                // one bit recomputes every value and refreshes every view; assigning instead of
                // OR-ing is enough because every other pending bit is covered by it.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row are handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including one set by an observable callback whose rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the numeric variable ids used by the layout to the typed setters; an id other than
        // the four listed changes nothing and returns false, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (180 == variableId) {
            setSubscriberCommand((tv.torridex.pclass.common.command.ReplyCommand) variable);
        }
        else if (31 == variableId) {
            setCourseCount((int) variable);
        }
        else if (171 == variableId) {
            setStreamDetail((tv.torridex.pclass.bean.stream.StreamShowResult) variable);
        }
        else if (179 == variableId) {
            setSubscriber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscriberCommand(@Nullable tv.torridex.pclass.common.command.ReplyCommand SubscriberCommand) {
        this.mSubscriberCommand = SubscriberCommand;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x8004 mask, so a new command rebinds just the click
            // handlers of the two subscriber layouts.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged reports the change to listeners observing this binding itself,
        // separately from the rebind requested next.
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.common.command.ReplyCommand getSubscriberCommand() {
        return mSubscriberCommand;
    }
    public void setCourseCount(int CourseCount) {
        this.mCourseCount = CourseCount;
        synchronized(this) {
            // Bit 0x8 only feeds the course count text, through the 0x8008 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public int getCourseCount() {
        return mCourseCount;
    }
    public void setStreamDetail(@Nullable tv.torridex.pclass.bean.stream.StreamShowResult StreamDetail) {
        // updateRegistration moves listener slot 0 from the previous stream detail to this one, or
        // detaches it on null, so later property changes on the new object reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, StreamDetail);
        this.mStreamDetail = StreamDetail;
        synchronized(this) {
            // Bit 0x1 is part of every stream-detail mask, so replacing the object recomputes
            // every value read from it and from its user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.stream.StreamShowResult getStreamDetail() {
        return mStreamDetail;
    }
    // the subscriber variable is stored only and triggers no rebind
    public void setSubscriber(@Nullable java.lang.String Subscriber) {
        this.mSubscriber = Subscriber;
    }
    @Nullable
    public java.lang.String getSubscriber() {
        return mSubscriber;
    }
    /**
     * Handles property notifications from the user registered in slot 1; each known field id sets
     * only the bit of the views that read that property, and returning true makes the base class
     * schedule a rebind.
     */
    private boolean onChangeStreamDetailUser(tv.torridex.pclass.bean.stream.User StreamDetailUser, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                // A change of all properties (BR._all) sets the whole-user bit 0x2, which all
                // three user masks (0x9003, 0xa003, 0xc003) contain, so avatar, badge and name all
                // refresh.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                // Field 8 sets bit 0x1000, which only the avatar mask 0x9003 tests, so only the
                // avatar image reloads.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is requested for a property that no view
        // reads.
        return false;
    }
    /**
     * Same pattern for the stream detail in slot 0: each field id selects one bit from the flag
     * mapping; for example, field 18 sets 0x20, and only the price view is rendered again.
     */
    private boolean onChangeStreamDetail(tv.torridex.pclass.bean.stream.StreamShowResult StreamDetail, int fieldId) {
        if (fieldId == tv.torridex.pclass.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                // Field 207 sets the user bit 0x2 rather than a leaf bit, so the next pass
                // re-reads the user object and moves slot 1 to the new value.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by listener slot; the slot numbers follow the updateRegistration calls, 0 in
        // setStreamDetail and 1 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStreamDetail((tv.torridex.pclass.bean.stream.StreamShowResult) object, fieldId);
            case 1 :
                return onChangeStreamDetailUser((tv.torridex.pclass.bean.stream.User) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one synchronized block means a change arriving during
        // the rest of this pass sets a new bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every view in this pass is computed from
        // the same values even if a setter runs meanwhile.
        tv.torridex.pclass.common.command.ReplyCommand subscriberCommand = mSubscriberCommand;
        int courseCount = mCourseCount;
        tv.torridex.pclass.bean.stream.StreamShowResult streamDetail = mStreamDetail;
        // Every derived value starts at a default (null, false, 0 or 0.0), and that default is
        // what the views receive when streamDetail or its user is null.
        java.lang.String courseCountText = null;
        java.lang.String subscribeCountText = null;
        boolean streamDetailUserIsIdentified = false;
        boolean streamDetailDescriptionIsEmpty = false;
        java.lang.String streamDetailDescription = null;
        java.lang.String streamDetailTitle = null;
        boolean streamDetailChargeGreaterThanZero = false;
        java.lang.String priceText = null;
        double streamDetailCharge = 0.000000;
        tv.torridex.pclass.bean.stream.User streamDetailUser = null;
        int descriptionVisibility = 0;
        int identifiedVisibility = 0;
        int nonSeriesVisibility = 0;
        int seriesVisibility = 0;
        boolean streamDetailIsSeries = false;
        int streamDetailSubscribeCount = 0;
        java.lang.String streamDetailCategory = null;
        java.lang.String streamDetailUserDisplayName = null;
        java.lang.String streamDetailUserAvatarUrl = null;
        java.lang.String priceFormat = null;
        java.lang.String streamDetailStartTime = null;

        // The count is printed as a decimal followed by a fixed suffix character, for example 12
        // gives "12" plus that suffix; a count never set shows 0.
        if ((dirtyFlags & 0x8008L) != 0) {

                // read String.format("%d节", courseCount)
                courseCountText = String.format("%d\u8282", courseCount);
        }
        // This outer guard skips all stream-detail reads when only the command or the course count
        // changed; 0xffe3 covers bits 0, 1 and 5 through 15.
        if ((dirtyFlags & 0xffe3L) != 0) {


                if ((dirtyFlags & 0x8041L) != 0) {

                        if (streamDetail != null) {
                            // read streamDetail.title
                            streamDetailTitle = streamDetail.getTitle();
                        }
                }
            // No view here shows the description text itself; only its emptiness is used, hiding
            // mboundView16 for null or "" and showing it otherwise.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (streamDetail != null) {
                        // read streamDetail.description
                        streamDetailDescription = streamDetail.getDescription();
                    }


                    // read TextUtils.isEmpty(streamDetail.description)
                    streamDetailDescriptionIsEmpty = android.text.TextUtils.isEmpty(streamDetailDescription);
                if((dirtyFlags & 0x8801L) != 0) {
                    if(streamDetailDescriptionIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read TextUtils.isEmpty(streamDetail.description) ? View.GONE : View.VISIBLE
                    descriptionVisibility = ((streamDetailDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A zero or negative charge, or a null stream detail that leaves charge at 0.0, takes
            // the non-positive branch, and so does NaN because it never compares greater than 0; a
            // positive charge selects the string resource as the price format, otherwise a bare
            // "%s" is used.
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (streamDetail != null) {
                        // read streamDetail.charge
                        streamDetailCharge = streamDetail.getCharge();
                    }


                    // read streamDetail.charge > 0
                    streamDetailChargeGreaterThanZero = (streamDetailCharge > 0);
                if((dirtyFlags & 0x8021L) != 0) {
                    if(streamDetailChargeGreaterThanZero) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read streamDetail.charge > 0 ? @string/str_format_label_courseprice_f95e02 : "%s"
                    priceFormat = ((streamDetailChargeGreaterThanZero) ? (mboundView4.getResources().getString(R.string.str_format_label_courseprice_f95e02)) : ("%s"));
            }
            // String.format with "%s" turns a null category into the text "null", so with no
            // stream detail both category views show that word rather than staying empty.
            if ((dirtyFlags & 0x8101L) != 0) {

                        if (streamDetail != null) {
                            // read streamDetail.category
                            streamDetailCategory = streamDetail.getCategory();
                        }
                    // read String.format("%s", streamDetail.category)
                    streamDetailCategory = String.format("%s", streamDetailCategory);
            }
            // The start time follows the same rule and shows "null" when it is absent.
            if ((dirtyFlags & 0x8401L) != 0) {

                        if (streamDetail != null) {
                            // read streamDetail.startTime
                            streamDetailStartTime = streamDetail.getStartTime();
                        }
                    // read String.format("%s", streamDetail.startTime)
                    streamDetailStartTime = String.format("%s", streamDetailStartTime);
            }
            // The user is re-read and slot 1 registered again whenever the stream detail, its user
            // property or any user leaf bit is marked; a null user detaches the slot from the
            // previous user.
            if ((dirtyFlags & 0xf003L) != 0) {


                        if (streamDetail != null) {
                            // read streamDetail.user
                            streamDetailUser = streamDetail.getUser();
                        }
                        updateRegistration(1, streamDetailUser);


                // A missing user leaves the flag false, so the badge view mboundView2 is hidden.
                if ((dirtyFlags & 0xa003L) != 0) {

                            if (streamDetailUser != null) {
                                // read streamDetail.user.isIdentified
                                streamDetailUserIsIdentified = streamDetailUser.getIsIdentified();
                            }
                    if((dirtyFlags & 0xa003L) != 0) {
                        if(streamDetailUserIsIdentified) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read streamDetail.user.isIdentified ? View.VISIBLE : View.GONE
                        identifiedVisibility = ((streamDetailUserIsIdentified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc003L) != 0) {

                            if (streamDetailUser != null) {
                                // read streamDetail.user.displayName
                                streamDetailUserDisplayName = streamDetailUser.getDisplayName();
                            }
                }
                // With a null user the avatar URL stays null and is passed to loadImage as is,
                // together with the fixed placeholder drawable.
                if ((dirtyFlags & 0x9003L) != 0) {

                            if (streamDetailUser != null) {
                                // read streamDetail.user.avatarUrl
                                streamDetailUserAvatarUrl = streamDetailUser.getAvatarUrl();
                            }
                }
            }
            // The two blocks always show opposite states: true shows mboundView6 and hides
            // mboundView11, and false does the reverse, which also applies when streamDetail is
            // null.
            if ((dirtyFlags & 0x8081L) != 0) {


                        if (streamDetail != null) {
                            // read streamDetail.isSeries
                            streamDetailIsSeries = streamDetail.getIsSeries();
                        }
                if((dirtyFlags & 0x8081L) != 0) {
                    if(streamDetailIsSeries) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read streamDetail.isSeries ? View.GONE : View.VISIBLE
                    nonSeriesVisibility = ((streamDetailIsSeries) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read streamDetail.isSeries ? View.VISIBLE : View.GONE
                    seriesVisibility = ((streamDetailIsSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A missing stream detail leaves the count at 0, so both subscriber labels read "0".
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (streamDetail != null) {
                        // read streamDetail.subscribeCount
                        streamDetailSubscribeCount = streamDetail.getSubscribeCount();
                    }


                    // read String.format("%d", streamDetail.subscribeCount)
                    subscribeCountText = String.format("%d", streamDetailSubscribeCount);
            }
        }
        // A positive charge is printed with two decimals, for example 12.5 becomes "12.50";
        // otherwise the fixed label literal is used. This sits outside the outer guard, but the
        // 0x8021 bits are all inside 0xffe3, so the flag and charge it reads were always computed
        // above.
        if ((dirtyFlags & 0x8021L) != 0) {

                // read streamDetail.charge > 0 ? String.format("%.2f", streamDetail.charge) : "免费"
                priceText = ((streamDetailChargeGreaterThanZero) ? (String.format("%.2f", streamDetailCharge)) : ("免费"));
        }
        // Both subscriber labels get the same text, so they always show the same count.
        if ((dirtyFlags & 0x8201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubscriber1, subscribeCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubscriber2, subscribeCountText);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, streamDetailTitle);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            // Both subscriber layouts receive the same command, and a null command is handed to
            // ViewBindings.clickCommand unchanged.
            ViewBindings.clickCommand(this.layoutSubscriber1, subscriberCommand);
            ViewBindings.clickCommand(this.layoutSubscriber2, subscriberCommand);
        }
        if ((dirtyFlags & 0x9003L) != 0) {

            // The avatar is loaded with a fixed placeholder drawable and the transformation
            // returned by TransformationManagers.cicle().
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView1, streamDetailUserAvatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            this.mboundView11.setVisibility(nonSeriesVisibility);
            this.mboundView6.setVisibility(seriesVisibility);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, streamDetailStartTime);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // The category text is written to two views at once, mboundView13 and mboundView8, so
            // they always match.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, streamDetailCategory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, streamDetailCategory);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.mboundView16.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xa003L) != 0) {

            this.mboundView2.setVisibility(identifiedVisibility);
        }
        if ((dirtyFlags & 0xc003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, streamDetailUserDisplayName);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            // The format and the value go to onHtmlText as separate arguments: the resource format
            // with the two-decimal amount for a positive charge, or "%s" with the fixed label
            // otherwise.
            tv.torridex.pclass.common.bindings.TextViewBindings.onHtmlText(this.mboundView4, priceFormat, priceText);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, courseCountText);
        }
    }

    @NonNull
    public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a parent lets the parent supply layout parameters, and attachToRoot
        // decides whether the new view is also added to it.
        return (ItemCourseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated unattached and handed to bind, which checks its
        // root tag.
        return bind(inflater.inflate(R.layout.item_course_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // fails with a RuntimeException that names the tag it found.
        if (!"layout/item_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding, and its constructor marks everything dirty, so the
        // views are filled on the first pass.
        return new ItemCourseDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): streamDetail
        flag 1 (0x2L): streamDetail.user
        flag 2 (0x4L): subscriberCommand
        flag 3 (0x8L): courseCount
        flag 5 (0x20L): streamDetail.charge
        flag 6 (0x40L): streamDetail.title
        flag 7 (0x80L): streamDetail.isSeries
        flag 8 (0x100L): streamDetail.category
        flag 9 (0x200L): streamDetail.subscribeCount
        flag 10 (0x400L): streamDetail.startTime
        flag 11 (0x800L): streamDetail.description
        flag 12 (0x1000L): streamDetail.user.avatarUrl
        flag 13 (0x2000L): streamDetail.user.isIdentified
        flag 14 (0x4000L): streamDetail.user.displayName
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): streamDetail.isSeries false
        flag 17 (0x20000L): streamDetail.isSeries true
        flag 18 (0x40000L): streamDetail.charge > 0 false
        flag 19 (0x80000L): streamDetail.charge > 0 true
        flag 20 (0x100000L): streamDetail.user.isIdentified false
        flag 21 (0x200000L): streamDetail.user.isIdentified true
        flag 22 (0x400000L): TextUtils.isEmpty(streamDetail.description) false
        flag 23 (0x800000L): TextUtils.isEmpty(streamDetail.description) true
        flag 24 (0x1000000L): streamDetail.charge > 0 false
        flag 25 (0x2000000L): streamDetail.charge > 0 true
        flag 26 (0x4000000L): streamDetail.isSeries false
        flag 27 (0x8000000L): streamDetail.isSeries true
    flag mapping end*/
}

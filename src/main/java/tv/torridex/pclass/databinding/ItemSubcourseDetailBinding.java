package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.webview.ProgressWebView;

/**
 * Binds item_subcourse_detail to a StreamShowResult, its nested User and a watch-time string.
 * mDirtyFlags tracks what must be redrawn: 0x1 streamDetail, 0x2 user, 0x4 watchTime, 0x10 charge,
 * 0x20 title, 0x40 startTime, 0x80 description, 0x100 avatarUrl, 0x200 isIdentified, 0x400
 * displayName, 0x800 everything.
 */
public class ItemSubcourseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The web view has no bound expression, so it is located by id and lands in slot 9 of the
        // bindings array.
        sViewsWithIds.put(R.id.webView, 9);
    }
    // views
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    public final ProgressWebView webView;
    @Nullable
    private String mSubscriber;
    // variables
    @Nullable
    private String mWatchTime;
    @Nullable
    private StreamShowResult mStreamDetail;
    /**
     * The constructor's invalidateAll() overwrites this with 0x800 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubcourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 watches streamDetail, 1 watches streamDetail.user.
        super(bindingComponent, root, 2);
        // Slots 0 to 8 come from the layout's binding tags and slot 9 from the id table; 10 is the
        // total view count.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemTitle = (TextView) bindings[5];
        // Clearing the binding tags leaves each view's tag free for other use.
        this.itemTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.webView = (ProgressWebView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so every view is rewritten on the
            // next pass.
            mDirtyFlags = 0x800L;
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException.
        if (219 == variableId) { // watchTime
            setWatchTime((String) variable);
        } else if (171 == variableId) { // streamDetail
            setStreamDetail((StreamShowResult) variable);
        } else if (179 == variableId) { // subscriber
            setSubscriber((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWatchTime(@Nullable String WatchTime) {
        this.mWatchTime = WatchTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Nullable
    public String getWatchTime() {
        return mWatchTime;
    }

    public void setStreamDetail(@Nullable StreamShowResult StreamDetail) {
        // Moves the change listener in slot 0 to the new object so later property changes on it
        // mark this binding dirty.
        updateRegistration(0, StreamDetail);
        this.mStreamDetail = StreamDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Nullable
    public StreamShowResult getStreamDetail() {
        return mStreamDetail;
    }

    public void setSubscriber(@Nullable String Subscriber) {
        this.mSubscriber = Subscriber;
    }

    @Nullable
    public String getSubscriber() {
        return mSubscriber;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for streamDetail, 1 for
        // its user.
        switch (localFieldId) {
            case 0:
                return onChangeStreamDetail((StreamShowResult) object, fieldId);
            case 1:
                return onChangeStreamDetailUser((User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStreamDetail(StreamShowResult StreamDetail, int fieldId) {
        // Field id 0 means the whole object reported a change, which is treated like setting a new
        // streamDetail.
        if (fieldId == 0) { // _all
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 207) { // user
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 18) { // charge
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 193) { // title
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 162) { // startTime
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 36) { // description
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStreamDetailUser(User streamDetailUser, int fieldId) {
        // Field id 0 means the whole user changed, so every user-derived view is refreshed.
        if (fieldId == 0) { // _all
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 8) { // avatarUrl
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 88) { // isIdentified
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 39) { // displayName
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String priceText = null;
        boolean streamDetailUserIsIdentified = false;
        String streamDetailUserDisplayName = null;
        String streamDetailUserDisplayAvatar = null;
        double streamDetailCharge = 0;
        boolean streamDetailChargeGt0 = false;
        String streamDetailTitle = null;
        java.lang.String streamDetailDescription = null;
        java.lang.String startTimeText = null;
        java.lang.String priceFormat = null;
        java.lang.String formattedCharge = null;
        int identifiedVisibility = 0;
        int descriptionVisibility = 0;
        String watchTime = mWatchTime;
        StreamShowResult streamDetail = mStreamDetail;

        // 0xff3 covers every flag that reads streamDetail; a watchTime-only change (0x4) skips all
        // of it.
        if ((dirtyFlags & 0xff3L) != 0) {
            if ((dirtyFlags & 0x821L) != 0) {
                if (streamDetail != null) {
                    // read streamDetail.title
                    streamDetailTitle = streamDetail.getTitle();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (streamDetail != null) {
                    // read streamDetail.description
                    streamDetailDescription = streamDetail.getDescription();
                }
                // Null or empty descriptions both hide the description block.
                boolean descriptionEmpty = TextUtils.isEmpty(streamDetailDescription);
                if ((dirtyFlags & 0x881L) != 0) {
                    if (descriptionEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read TextUtils.isEmpty(streamDetail.description) ? View.GONE : View.VISIBLE
                descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x841L) != 0) {
                java.lang.String streamDetailStartTime = null;
                if (streamDetail != null) {
                    // read streamDetail.startTime
                    streamDetailStartTime = streamDetail.getStartTime();
                }
                // read String.format("%s", streamDetail.startTime)
                startTimeText = java.lang.String.format("%s", streamDetailStartTime);
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (streamDetail != null) {
                    // read streamDetail.charge
                    streamDetailCharge = streamDetail.getCharge();
                }
                // read streamDetail.charge > 0
                streamDetailChargeGt0 = (streamDetailCharge) > (0d);
                // These branch bits must be set before the 0x2000 check below, which decides
                // whether the charge is formatted.
                if ((dirtyFlags & 0x811L) != 0) {
                    if (streamDetailChargeGt0) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (streamDetailChargeGt0) {
                    // read @string/str_format_label_courseprice_f95e02
                    priceFormat = mboundView4.getResources().getString(R.string.str_format_label_courseprice_f95e02);
                } else {
                    // read "%s"
                    priceFormat = "%s";
                }
            }
            // Runs whenever the stream detail, its user or any user field changed.
            if ((dirtyFlags & 0xf03L) != 0) {
                User streamDetailUser = null;
                if (streamDetail != null) {
                    // read streamDetail.user
                    streamDetailUser = streamDetail.getUser();
                }
                // Re-registers slot 1 on the current user, so a swapped user or a user replaced by
                // null stops sending events from the old one. A null stream detail gives a null
                // user here.
                updateRegistration(1, streamDetailUser);
                if ((dirtyFlags & 0xa03L) != 0) {
                    // read streamDetail.user.isIdentified
                    streamDetailUserIsIdentified = streamDetailUser != null ? streamDetailUser.getIsIdentified() : false;
                    if ((dirtyFlags & 0xa03L) != 0) {
                        if (streamDetailUserIsIdentified) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    // read streamDetail.user.isIdentified ? View.VISIBLE : View.GONE
                    identifiedVisibility = (streamDetailUserIsIdentified) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc03L) != 0) {
                    if (streamDetailUser != null) {
                        // read streamDetail.user.displayName
                        streamDetailUserDisplayName = streamDetailUser.getDisplayName();
                    }
                }
                if ((dirtyFlags & 0x903L) != 0) {
                    if (streamDetailUser != null) {
                        // read streamDetail.user.avatarUrl
                        streamDetailUserDisplayAvatar = streamDetailUser.getAvatarUrl();
                    }
                }
            }
        }
        // Set only in the paid branch above, so formattedCharge stays null for free items. The
        // default locale decides the decimal separator; 12.5 becomes "12.50" in most locales.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read java.lang.String.format("%.2f", streamDetail.charge)
            formattedCharge = java.lang.String.format("%.2f", streamDetailCharge);
        }
        // Paid items pair the price string resource with the two-decimal charge. Free items use
        // the plain "%s" format with the literal free label.
        if ((dirtyFlags & 0x811L) != 0) {
            if (streamDetailChargeGt0) {
                // read java.lang.String.format("%.2f", streamDetail.charge)
                priceText = formattedCharge;
            } else {
                // read "免费"
                priceText = "免费";
            }
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, streamDetailTitle);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            // Refreshed when the avatar, the user or the whole stream detail changes.
            ImageViewBindings.loadImage(this.mboundView1, streamDetailUserDisplayAvatar, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            this.mboundView2.setVisibility(identifiedVisibility);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, streamDetailUserDisplayName);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Format and text are chosen together from the same charge test, so they always change
            // in step.
            TextViewBindings.onHtmlText(this.mboundView4, priceFormat, priceText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, startTimeText);
        }
        // watchTime does not depend on streamDetail and is written from its own flag.
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, watchTime);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.mboundView8.setVisibility(descriptionVisibility);
        }
    }

    /**
     * Inflates the view and obtains the root <code>ViewDataBinding</code>.
     *
     * @param inflater                 The LayoutInflater object.
     * @return The <code>ViewDataBinding</code> of the inflated and bound View.
     */
    @NonNull
    public static ItemSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the root <code>ViewDataBinding</code>.
     *
     * @param inflater                 The LayoutInflater object.
     * @param bindingComponent         The DataBindingComponent or null.
     * @return The <code>ViewDataBinding</code> of the inflated and bound View.
     */
    @NonNull
    public static ItemSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_* attributes are not applied until the view is added
        // to a parent.
        return bind(inflater.inflate(R.layout.item_subcourse_detail, null, false), bindingComponent);
    }

    /**
     * Inflates the view and obtains the root <code>ViewDataBinding</code>.
     *
     * @param inflater                 The LayoutInflater object.
     * @param root                     The ViewGroup parent of the inflated layout.
     * @param attachToRoot             True if the inflated view is attached to the root.
     * @return The <code>ViewDataBinding</code> of the inflated and bound View.
     */
    @NonNull
    public static ItemSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the root <code>ViewDataBinding</code>.
     *
     * @param inflater                 The LayoutInflater object.
     * @param root                     The ViewGroup parent of the inflated layout.
     * @param attachToRoot             True if the inflated view is attached to the root.
     * @param bindingComponent         The DataBindingComponent or null.
     * @return The <code>ViewDataBinding</code> of the inflated and bound View.
     */
    @NonNull
    public static ItemSubcourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSubcourseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_subcourse_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the View provided. This is used when obtaining the root View from DataBindingUtil
     * after calling <code>inflate()</code>. If <code>root</code> was provided with a
     * <code>DataBindingComponent</code>, the same component must be used with this method for
     * correct binding.
     *
     * @param view The root View of the inflated layout.
     * @return The ViewDataBinding of the layout.
     * @throws RuntimeException if the <code>View</code> is not the root View of this layout.
     */
    @NonNull
    public static ItemSubcourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the View provided. This is used when obtaining the root View from DataBindingUtil
     * after calling <code>inflate()</code>. The <code>root</code> must have been provided with a
     * <code>DataBindingComponent</code> of the same type as <code>bindingComponent</code>, or
     * <code>bindingComponent</code> must be null for correct binding.
     *
     * @param view             The root View of the inflated layout.
     * @param bindingComponent The bindingComponent passed into <code>inflate()</code> or null.
     * @return The ViewDataBinding of the layout.
     * @throws RuntimeException if the <code>View</code> is not the root View of this layout.
     */
    @NonNull
    public static ItemSubcourseDetailBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_subcourse_detail carries this tag. Passing any child view or a
        // view from another layout throws.
        if (!"layout/item_subcourse_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubcourseDetailBinding(bindingComponent, view);
    }
}

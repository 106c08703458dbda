/*
 * Binds the card detail screen's views to five inputs: a card, a sharer, a liver, a
 * destination-page flag and a view model. Each setter, and each change reported by a registered
 * observable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock, then recomputes and rewrites only the views whose
 * masks overlap them. Observables use five listener slots (card 0, view-model rewards 1, liver 2,
 * the card's stream 3, view model 4), and onFieldChange sends each slot to a handler that maps
 * property ids to dirty bits. The static inflate and bind methods build an instance from the
 * act_card_detail layout, checking the root view's tag first.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.card.CardDetailViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.state.StateButton;

/**
 * Holds the views of the layout plus the last values set for each bound variable; the views are
 * final and assigned once in the constructor, while the variables may be replaced at any time from
 * setters.
 */
public class ActCardDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView label;
    /**
     * Bit set of pending work: 1 card, 2 rewards, 4 liver, 8 stream, 16 view model, 32 sharer, 64
     * page flag, 128/256/512/1024/2048 individual properties, 4096 full refresh; guarded by
     * synchronized (this) everywhere it is touched.
     */
    private long mDirtyFlags;
    @Nullable
    private CardItem mCard;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private boolean mIsDstPage;
    @Nullable
    private User mLiver;
    @Nullable
    private UserInfo mSharer;
    @Nullable
    private CardDetailViewModel mViewModel;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ConstraintLayout originCover;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AspectRatioImageView resultCover;
    @NonNull
    public final StateButton stateButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id instead of by tag; their
        // values are the slots 13 to 17 they take in the array returned by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.origin_cover, 13);
        sViewsWithIds.put(R.id.label, 14);
        sViewsWithIds.put(R.id.qrcode, 15);
        sViewsWithIds.put(R.id.result_cover, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }

    public ActCardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable listener slots, matching localFieldId 0 to 4 in
        // onFieldChange and the first argument of each updateRegistration call.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // Returns 18 views: slots 0 to 12 are views carrying binding tags, and slots 13 to 17 come
        // from the sViewsWithIds lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[6];
        // Tagged views have their binding tag cleared once mapped; the five id-mapped views
        // (label, originCover, qrcode, recyclerView, resultCover) are left untouched.
        this.avatar.setTag(null);
        this.background = (ImageView) bindings[5];
        this.background.setTag(null);
        this.btnBack = (ImageView) bindings[2];
        this.btnBack.setTag(null);
        this.label = (TextView) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nickname = (TextView) bindings[7];
        this.nickname.setTag(null);
        this.originCover = (ConstraintLayout) bindings[13];
        this.qrcode = (ImageView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[17];
        this.resultCover = (AspectRatioImageView) bindings[16];
        this.stateButton = (StateButton) bindings[12];
        this.stateButton.setTag(null);
        this.title = (TextView) bindings[8];
        this.title.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with the full-refresh bit, so the first executeBindings
        // writes every bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, which every mask in executeBindings contains, so the next pass
            // recomputes and rewrites all views regardless of which inputs are set.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id. A value of the
     * wrong type throws ClassCastException, and null for id 86 throws NullPointerException when
     * unboxed for setIsDstPage.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setCard((CardItem) variable);
        } else if (159 == variableId) {
            setSharer((UserInfo) variable);
        } else if (105 == variableId) {
            setLiver((User) variable);
        } else if (86 == variableId) {
            setIsDstPage((Boolean) variable);
        } else if (216 == variableId) {
            setViewModel((CardDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(@Nullable CardItem Card) {
        // Moves the slot 0 listener to the new card, so property changes on the old card no longer
        // trigger rebinds and those on the new one reach onChangeCard.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public CardItem getCard() {
        return this.mCard;
    }

    /**
     * The sharer is not registered as an observable, so its avatar and nickname refresh only when
     * this setter is called again or on a full refresh.
     */
    public void setSharer(@Nullable UserInfo Sharer) {
        this.mSharer = Sharer;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getSharer() {
        return this.mSharer;
    }

    public void setLiver(@Nullable User Liver) {
        updateRegistration(2, Liver);
        this.mLiver = Liver;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Nullable
    public User getLiver() {
        return this.mLiver;
    }

    /**
     * A plain field with no listener; only bit 64 is set, which drives the title bar color, back
     * icon and the two visibilities.
     */
    public void setIsDstPage(boolean IsDstPage) {
        this.mIsDstPage = IsDstPage;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public boolean getIsDstPage() {
        return this.mIsDstPage;
    }

    public void setViewModel(@Nullable CardDetailViewModel ViewModel) {
        // Slot 4 watches the view model itself; changes to its rewards field arrive separately
        // through slot 1, registered during executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public CardDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Returning true tells the base class a dirty bit was set and a rebind is needed; false leaves
     * the binding idle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCard((CardItem) object, fieldId);
            case 1:
                return onChangeViewModelRewards((ObservableField) object, fieldId);
            case 2:
                return onChangeLiver((User) object, fieldId);
            case 3:
                return onChangeCardStream((CardStream) object, fieldId);
            case 4:
                return onChangeViewModel((CardDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCard(CardItem Card, int fieldId) {
        // Field id 0 means the whole card changed, and bit 1 refreshes every card-derived view.
        // The other ids mark single properties, e.g. 37 sets only 256, which of all masks only
        // 0x1101 contains, so only the scan label is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 37) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Only a whole-value change (id 0) is reacted to; bit 2 is part of mask 0x1012, so the rewards
     * text is rewritten without reloading the two commands.
     */
    private boolean onChangeViewModelRewards(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLiver(User Liver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 39) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Bit 8 is shared with card property 169, so replacing the stream object and changing that
     * card property refresh the same views.
     */
    private boolean onChangeCardStream(CardStream StreamStream, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 162) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    private boolean onChangeViewModel(CardDetailViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardItem card = this.mCard;
        UserInfo sharer = this.mSharer;
        User liver = this.mLiver;
        boolean isDstPage = this.mIsDstPage;
        CardDetailViewModel viewModel = this.mViewModel;
        String scanLabel;
        CardStream cardStream;
        String streamTitle;
        boolean cardIsSeries;
        // 0x1d89 is the union of every card-related mask below, so card work is skipped entirely
        // when none of those bits are set.
        if ((dirtyFlags & 0x1d89L) != 0) {
            if ((dirtyFlags & 0x1101L) != 0) {
                // A null card counts as a discount of 0; only a strictly positive discount picks
                // the first label, e.g. discount 0 selects the second.
                boolean hasDiscount = (card != null ? card.getDiscount() : 0) > 0;
                scanLabel = hasDiscount ? "\u626b\u7801\u5b66\u4e60\u4eab\u4f18\u60e0" : "\u626b\u7801\u5b66\u4e60\u6b64\u8bfe\u7a0b";
                dirtyFlags |= hasDiscount ? 0x1000000L : 0x800000L;
            } else {
                scanLabel = null;
            }
            if ((dirtyFlags & 0x1409L) != 0) {
                cardStream = card != null ? card.getStream() : null;
                // Re-registers slot 3 on whatever stream the card now holds, so onChangeCardStream
                // follows the current stream; a null stream drops the listener.
                updateRegistration(3, cardStream);
                streamTitle = cardStream != null ? cardStream.getTitle() : null;
            } else {
                cardStream = null;
                streamTitle = null;
            }
            if ((dirtyFlags & 0x1889L) != 0) {
                cardIsSeries = card != null && card.getIsSeries();
                // The non-series bit 0x200000 is what the start-time block below tests, so only
                // non-series cards read the stream's start time.
                if (cardIsSeries) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            } else {
                cardIsSeries = false;
            }
        } else {
            scanLabel = null;
            cardStream = null;
            streamTitle = null;
            cardIsSeries = false;
        }
        String sharerAvatarUrl;
        String sharerDisplayName;
        if ((dirtyFlags & 0x1020L) != 0 && sharer != null) {
            sharerAvatarUrl = sharer.getAvatarUrl();
            sharerDisplayName = sharer.getDisplayName();
        } else {
            sharerAvatarUrl = null;
            sharerDisplayName = null;
        }
        String liverDisplayName;
        if ((dirtyFlags & 0x1204L) != 0 && liver != null) {
            liverDisplayName = liver.getDisplayName();
        } else {
            liverDisplayName = null;
        }
        Drawable backDrawable;
        int titleBarColor;
        int rewardsVisibility;
        int tvTitleVisibility;
        // The page flag picks both colors and drawables from resources, resolved against the views
        // that will display them.
        if ((dirtyFlags & 0x1040L) != 0) {
            if (isDstPage) {
                dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 0x100000L;
            } else {
                dirtyFlags = dirtyFlags | 0x8000L | 0x20000L | 0x80000L;
            }
            titleBarColor = getColorFromResource(this.mboundView1, isDstPage ? R.color.cl_40485E : R.color.bg_title);
            backDrawable = getDrawableFromResource(this.btnBack, isDstPage ? R.drawable.button_wive_back : R.drawable.button_back);
            dirtyFlags |= !isDstPage ? 0x4000L : 0x2000L;
            // The rewards text is shown only on the destination page, the title bar text only elsewhere
            rewardsVisibility = isDstPage ? View.VISIBLE : View.GONE;
            tvTitleVisibility = isDstPage ? View.GONE : View.VISIBLE;
        } else {
            backDrawable = null;
            titleBarColor = 0;
            // These zeros are never applied, since the block that writes them runs under the same
            // 0x1040 mask.
            rewardsVisibility = 0;
            tvTitleVisibility = 0;
        }
        ReplyCommand backCommand;
        String rewardsText;
        ReplyCommand shareCommand;
        if ((dirtyFlags & 0x1012L) != 0) {
            // The commands are reloaded only when the view model itself changed; a rewards-only
            // change (bit 2) reaches here and just rereads the text.
            if ((dirtyFlags & 0x1010L) != 0 && viewModel != null) {
                shareCommand = viewModel.shareCommand;
                backCommand = viewModel.backCommand;
            } else {
                backCommand = null;
                shareCommand = null;
            }
            // Registers slot 1 on the current view model's rewards field, so a later set on that
            // field calls onChangeViewModelRewards and marks bit 2.
            ObservableField<String> rewards = viewModel != null ? viewModel.rewards : null;
            updateRegistration(1, rewards);
            rewardsText = rewards != null ? rewards.get() : null;
        } else {
            backCommand = null;
            rewardsText = null;
            shareCommand = null;
        }
        String startTime;
        if ((dirtyFlags & 0x200000L) != 0) {
            if (card != null) {
                // The stream must be read again here because the 0x1409 block may have been
                // skipped: a change to card property 95 sets bit 128, which is in 0x1889 but not
                // in 0x1409, leaving cardStream null.
                cardStream = card.getStream();
            }
            updateRegistration(3, cardStream);
            startTime = cardStream != null ? cardStream.getStartTime() : null;
        } else {
            startTime = null;
        }
        // A series card never shows a read start time and gets a fixed empty text instead; outside
        // this mask startTime is discarded because the view is not written.
        if ((dirtyFlags & 0x1889L) != 0) {
            if (cardIsSeries) {
                startTime = "";
            }
        } else {
            startTime = null;
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Runs on a sharer change or a full refresh; with a null sharer both values are null
            // and are passed on as is.
            ImageViewBindings.loadImage(this.avatar, sharerAvatarUrl, R.drawable.img_original_handpic,
                    TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.nickname, sharerDisplayName);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Loaded only on a full refresh with no URL and placeholder 0, rounded by 15; no
            // variable feeds this image.
            ImageViewBindings.loadImage(this.background, (String) null, 0, TransformationManagers.round(15));
            TextViewBindingAdapter.setText(this.tvTitle, this.tvTitle.getResources().getString(R.string.str_label_invitecard));
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnBack, backDrawable);
            // The title bar color is turned into a drawable and set as the background of
            // mboundView1.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(titleBarColor));
            this.mboundView4.setVisibility(rewardsVisibility);
            this.tvTitle.setVisibility(tvTitleVisibility);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            // Both clicks are rebound whenever the view model changes; with a null view model both
            // receive null commands.
            ViewBindings.clickCommand(this.btnBack, backCommand);
            ViewBindings.clickCommand(this.stateButton, shareCommand);
        }
        if ((dirtyFlags & 0x1889L) != 0) {
            // Written when the card, its stream, its series flag or property 95 changes, using
            // startTime from the two steps above.
            TextViewBindingAdapter.setText(this.mboundView10, startTime);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, scanLabel);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, rewardsText);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, liverDisplayName);
        }
        if ((dirtyFlags & 0x1409L) != 0) {
            // The title follows the card's stream; changes to stream property 193 (bit 1024) reach
            // only this view.
            TextViewBindingAdapter.setText(this.title, streamTitle);
        }
    }

    @NonNull
    public static ActCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCardDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_card_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds, so the tag check in bind
        // still applies.
        return bind(inflater.inflate(R.layout.act_card_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCardDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of act_card_detail carries this tag; any other view, such as one from a
        // different layout, throws RuntimeException showing the actual tag.
        if ("layout/act_card_detail_0".equals(view.getTag())) {
            return new ActCardDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

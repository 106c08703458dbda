/*
 * Binds a card list item layout to a CardItem, the CardStream it holds, and three plain values:
 * enable, cardState and left. It writes text, colors and visibility into fifteen mapped views.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then recomputes only the
 * expressions whose mask overlaps them. The card is watched in observable slot 0 and its current
 * stream in slot 1, and slot 1 is re-pointed whenever the card or stream changes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.player.ratio.RatioFrameLayout;

public class ItemCardListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_detail, 11);
        sViewsWithIds.put(R.id.seal_status, 12);
        sViewsWithIds.put(R.id.item_description, 13);
        sViewsWithIds.put(R.id.item_cardusers, 14);
    }

    // views
    @NonNull
    public final LinearLayout cardDetail;
    @NonNull
    public final TextView cardTag;
    @NonNull
    public final TextView discount;
    @NonNull
    public final LinearLayout itemCardusers;
    @NonNull
    public final LinearLayout itemDescription;
    @NonNull
    private final RatioFrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView org;
    @NonNull
    public final ImageView sealStatus;
    // variables
    @Nullable
    private CardItem mCard;
    @Nullable
    private boolean mEnable;
    @Nullable
    private int mCardState;
    @Nullable
    private int mLeft;
    /**
     * Bit set of pending work: 0x1 card replaced, 0x2 card field 169 or stream replaced, 0x4
     * enable, 0x8 cardState, 0x10 left, 0x20/0x40/0x80 card fields 196/51/36, 0x100 stream field
     * 193, 0x200 full invalidate. It starts at -1, but the constructor's invalidateAll overwrites
     * it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ItemCardListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observable listener slots used by updateRegistration: 0 for the
        // card and 1 for its stream.
        super(bindingComponent, root, 2);
        // Fills 15 slots, one per view, and the indices read below must match these positions; for
        // example, discount is slot 4 and org is slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cardDetail = (LinearLayout) bindings[11];
        this.cardTag = (TextView) bindings[10];
        // Clears the tag once the view is mapped; views reached only by id (cardDetail,
        // itemCardusers, itemDescription, sealStatus) are left untouched.
        this.cardTag.setTag(null);
        this.discount = (TextView) bindings[4];
        this.discount.setTag(null);
        this.itemCardusers = (LinearLayout) bindings[14];
        this.itemDescription = (LinearLayout) bindings[13];
        this.mboundView0 = (RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.org = (TextView) bindings[6];
        this.org.setTag(null);
        this.sealStatus = (ImageView) bindings[12];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x200 appears in every mask in executeBindings, so
            // this bit alone forces every expression to recompute.
            mDirtyFlags = 0x200L;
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
        // Dispatches a generic variable id to the typed setter; unknown ids leave state unchanged
        // and return false, and an object of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setCard((CardItem) variable);
        } else if (47 == variableId) {
            setEnable((Boolean) variable);
        } else if (16 == variableId) {
            setCardState((Integer) variable);
        } else if (100 == variableId) {
            setLeft((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(@Nullable CardItem Card) {
        // Moves listener slot 0 from the previous card to this one, so later field changes on this
        // card reach onChangeCard.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized (this) {
            // Bit 0x1 is in the masks for total, expiration, stream title and description, so a
            // new card refreshes all card-derived text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public CardItem getCard() {
        return mCard;
    }

    public void setEnable(boolean Enable) {
        this.mEnable = Enable;
        synchronized (this) {
            // Bit 0x4 feeds the four colors and all three format strings, so toggling enable
            // re-renders those texts as well as the colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public boolean getEnable() {
        return mEnable;
    }

    public void setCardState(int CardState) {
        this.mCardState = CardState;
        synchronized (this) {
            // Bit 0x8 only drives the visibility of mboundView2 and mboundView3.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public int getCardState() {
        return mCardState;
    }

    public void setLeft(int Left) {
        this.mLeft = Left;
        synchronized (this) {
            // Bit 0x10 only recomputes the remaining-count text in mboundView8.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public int getLeft() {
        return mLeft;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the card registered in setCard and slot 1 the stream registered in
        // executeBindings; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCard((CardItem) object, fieldId);
            case 1:
                return onChangeCardStream((CardStream) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCard(CardItem Card, int fieldId) {
        // Field id 0 sets the same bit as setCard, so the whole card is re-read; each other
        // recognized id sets one narrower bit, and unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardStream(CardStream CardStream, int fieldId) {
        // Id 0 on the stream shares bit 0x2 with card field 169, and that bit reaches only the
        // stream title.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change arriving during binding sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItem card = mCard;
        boolean enable = mEnable;
        int cardState = mCardState;
        int left = mLeft;
        java.lang.String cardStreamTitle = null;
        java.lang.String cardExpirationDate = null;
        java.lang.String cardTotalString = null;
        java.lang.String cardDescription = null;
        java.lang.String leftString = null;
        java.lang.String generateNumFormat = null;
        java.lang.String remainNumFormat = null;
        java.lang.String expiredTimeFormat = null;
        int discountColor = 0;
        int titleColor = 0;
        int contentColor = 0;
        int orgColor = 0;
        int stateVisibility = 0;

        // 0x3e7 is the union of every card-related bit (0x1, 0x2, 0x20, 0x40, 0x80, 0x100), plus
        // enable 0x4 and the full-invalidate bit.
        if ((dirtyFlags & 0x3e7L) != 0) {

            // Mask 0x225 is 0x200 | 0x20 | 0x4 | 0x1. Enable is included because this number is
            // shown through the enable-dependent format below. A null card shows "0".
            if ((dirtyFlags & 0x225L) != 0) {
                // read String.valueOf(card.total)
                cardTotalString = String.valueOf((card != null) ? card.getTotal() : 0);
            }
            if ((dirtyFlags & 0x245L) != 0) {
                // read card.expiration.split(" ")[0]
                java.lang.String cardExpiration = (card != null) ? card.getExpiration() : null;
                java.lang.String[] cardExpirationParts = (cardExpiration != null) ? cardExpiration.split(" ") : null;
                // Keeps the text before the first space; for example, "abc def" yields "abc". A
                // null card or expiration leaves the date null.
                cardExpirationDate = (cardExpirationParts != null) ? getFromArray(cardExpirationParts, 0) : null;
            }
            if ((dirtyFlags & 0x303L) != 0) {
                // read card.stream
                CardStream cardStream = (card != null) ? card.getStream() : null;
                // Re-points listener slot 1 at the stream the card holds now, so stream field
                // changes keep reaching onChangeCardStream after the card or its stream is
                // swapped.
                updateRegistration(1, cardStream);

                // read card.stream.title
                cardStreamTitle = (cardStream != null) ? cardStream.getTitle() : null;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                // read card.description
                cardDescription = (card != null) ? card.getDescription() : null;
            }
        }

        // The four colors share one condition and one mask, so they always change together; each
        // color is resolved against the view it is applied to.
        if ((dirtyFlags & 0x204L) != 0) {
            // read enable ? @color/cl_393939:@color/cl_aeb2c6
            discountColor = enable ? getColorFromResource(this.discount, R.color.cl_393939) : getColorFromResource(this.discount, R.color.cl_aeb2c6);
            titleColor = enable ? getColorFromResource(this.mboundView1, R.color.cl_393939) : getColorFromResource(this.mboundView1, R.color.cl_aeb2c6);
            contentColor = enable ? getColorFromResource(this.mboundView5, R.color.cl_393939) : getColorFromResource(this.mboundView5, R.color.cl_aeb2c6);
            orgColor = enable ? getColorFromResource(this.org, R.color.cl_393939) : getColorFromResource(this.org, R.color.cl_aeb2c6);
        }
        // Each format choice uses the same mask as the value it pairs with (0x214 with left, 0x245
        // with expiration, 0x225 with total), so onHtmlText always gets a fresh format and
        // argument together.
        if ((dirtyFlags & 0x214L) != 0) {
            // read enable ? @string/str_format_cardremainnum:@string/str_format_cardremainnum_disabled
            remainNumFormat = enable ? this.mboundView8.getResources().getString(R.string.str_format_cardremainnum) : this.mboundView8.getResources().getString(R.string.str_format_cardremainnum_disabled);
        }
        if ((dirtyFlags & 0x245L) != 0) {
            // read enable ? @string/str_format_cardexpiredtime:@string/str_format_cardexpiredtime_disabled
            expiredTimeFormat = enable ? this.mboundView9.getResources().getString(R.string.str_format_cardexpiredtime) : this.mboundView9.getResources().getString(R.string.str_format_cardexpiredtime_disabled);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            // read enable ? @string/str_format_cardgeneratenum:@string/str_format_cardgeneratenum_disabled
            generateNumFormat = enable ? this.mboundView7.getResources().getString(R.string.str_format_cardgeneratenum) : this.mboundView7.getResources().getString(R.string.str_format_cardgeneratenum_disabled);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // read cardState == 3 ? View.VISIBLE:View.GONE
            stateVisibility = (3 == cardState) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // read String.valueOf(left)
            leftString = String.valueOf(left);
        }

        // Views are written only after all values are computed, and each write uses the same mask
        // as the values it reads, so a view is never set from a value still at its null or 0
        // default.
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.cardTag, cardDescription);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.discount.setTextColor(discountColor);
            this.mboundView1.setTextColor(titleColor);
            this.mboundView5.setTextColor(contentColor);
            this.org.setTextColor(orgColor);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, cardStreamTitle);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView2.setVisibility(stateVisibility);
            this.mboundView3.setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            // When the card is null, the total argument still reads "0", while the expiration
            // argument passed below is null.
            TextViewBindings.onHtmlText(this.mboundView7, generateNumFormat, cardTotalString);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            TextViewBindings.onHtmlText(this.mboundView8, remainNumFormat, leftString);
        }
        if ((dirtyFlags & 0x245L) != 0) {
            TextViewBindings.onHtmlText(this.mboundView9, expiredTimeFormat, cardExpirationDate);
        }
    }

    @NonNull
    public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCardListBinding) DataBindingUtil.<ItemCardListBinding>inflate(inflater, R.layout.item_card_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params from a container are not applied;
        // the overload taking root and attachToRoot supplies one.
        return bind(inflater.inflate(R.layout.item_card_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the item_card_list layout marker, so a view from another
        // layout fails here with RuntimeException instead of being mapped wrongly.
        if (!"layout/item_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardListBinding(bindingComponent, view);
    }
}

/*
 * Binds the first three entries of a contest ranking list to the item_rank_top layout, one slot
 * per entry with avatar, display name and an award amount with two decimals. setRanks stores the
 * list, marks it dirty and requests a rebind. executeBindings then reads list indices 0, 1 and 2,
 * registers each entry as an observed field, and hides any slot whose entry is missing. Each entry
 * has its own dirty bit, so a notification from one entry refreshes only its slot, while a new
 * list or invalidateAll refreshes all three. Instances come from the inflate and bind factories,
 * which verify the layout root tag.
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

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemRankTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound expression; the static block below places them at fixed slots
     * 13 to 18 of the binding array, and the constructor reads them from there without clearing
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivAvatar1;
    @NonNull
    public final ImageView ivAvatar2;
    @NonNull
    public final ImageView ivAvatar3;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivTop1;
    @NonNull
    public final ImageView ivTop2;
    @NonNull
    public final ImageView ivTop3;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @Nullable
    private List<RankingContestMessage> mRanks;
    /**
     * Bits 1, 2 and 4 mark the entries at list indices 2, 0 and 1 (observed slots 0, 1 and 2), bit
     * 8 the list itself and bit 16 a full rebind. Each slot mask joins one entry bit with 8 and
     * 16: 25 for index 2, 26 for index 0 and 28 for index 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_top2, 13);
        sViewsWithIds.put(R.id.iv_star2, 14);
        sViewsWithIds.put(R.id.iv_top1, 15);
        sViewsWithIds.put(R.id.iv_star1, 16);
        sViewsWithIds.put(R.id.iv_top3, 17);
        sViewsWithIds.put(R.id.iv_star3, 18);
    }

    public ItemRankTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields, one per shown entry; mapBindings fills 19 slots, 0 to 12
        // from layout tags and 13 to 18 from the id table.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Binding positions group the views by list entry: 1 to 4 show index 1, 5 to 8 index 0 and
        // 9 to 12 index 2, which is why avatar 1 comes from slot 6 and avatar 2 from slot 2.
        this.ivAvatar1 = (ImageView)bindings[6];
        this.ivAvatar1.setTag((Object)null);
        this.ivAvatar2 = (ImageView)bindings[2];
        this.ivAvatar2.setTag((Object)null);
        this.ivAvatar3 = (ImageView)bindings[10];
        this.ivAvatar3.setTag((Object)null);
        this.ivStar1 = (ImageView)bindings[16];
        this.ivStar2 = (ImageView)bindings[14];
        this.ivStar3 = (ImageView)bindings[18];
        this.ivTop1 = (ImageView)bindings[15];
        this.ivTop2 = (ImageView)bindings[13];
        this.ivTop3 = (ImageView)bindings[17];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView11 = (TextView)bindings[11];
        this.mboundView11.setTag((Object)null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (LinearLayout)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag((Object)null);
        this.mboundView9 = (LinearLayout)bindings[9];
        this.mboundView9.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 16 alone matches all three slot masks, so the next pass rebinds every slot.
            this.mDirtyFlags = 16L;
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
            case 145:
                variableSet = true;
                this.setRanks((List)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setRanks(@Nullable List<RankingContestMessage> Ranks) {
        // The list itself is not registered for observation, so adding, removing or replacing
        // elements in place triggers no rebind; call setRanks again to refresh. Only property
        // changes on the three shown entries are watched, through the registrations made in
        // executeBindings.
        this.mRanks = Ranks;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Nullable
    public List<RankingContestMessage> getRanks() {
        return this.mRanks;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean outcome;
        switch(localFieldId) {
            case 0:
                // Local field ids map to list indices out of order: 0 is index 2, 1 is index 0 and
                // 2 is index 1, matching the updateRegistration calls in executeBindings.
                outcome = this.onChangeRanks2((RankingContestMessage)object, fieldId);
                break;
            case 1:
                outcome = this.onChangeRanks0((RankingContestMessage)object, fieldId);
                break;
            case 2:
                outcome = this.onChangeRanks1((RankingContestMessage)object, fieldId);
                break;
            default:
                outcome = false;
        }

        return outcome;
    }

    private boolean onChangeRanks2(RankingContestMessage Ranks2, int fieldId) {
        boolean rebind;
        // As in the other two handlers, only field id 0 dirties the slot; notifications for any
        // other property id are ignored.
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

    private boolean onChangeRanks0(RankingContestMessage ranks, int fieldId) {
        boolean rebind;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            rebind = true;
        } else {
            rebind = false;
        }

        return rebind;
    }

    private boolean onChangeRanks1(RankingContestMessage ranks, int fieldId) {
        boolean rebind;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            rebind = true;
        } else {
            rebind = false;
        }

        return rebind;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter or notification arriving during the pass
        // sets its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        List<RankingContestMessage> mRanks = this.mRanks;
        String contentText1 = null;
        String displayName1 = null;
        String avatar1 = null;
        int resultCode1 = 0;
        String contentText2 = null;
        String displayName2 = null;
        String avatar2 = null;
        int resultCode2 = 0;
        String contentText3 = null;
        String displayName3 = null;
        String avatar3 = null;
        int resultCode3 = 0;
        float awards1 = 0;
        float awards2 = 0;
        float awards3 = 0;
        // Each podium slot is shown only when the list has an entry for it
        if((dirtyFlags & 31L) != 0L) {
           RankingContestMessage ranks2 = null;
            // Index 2 is read again when the list was replaced, on a full rebind, or when its own
            // entry reported a change. getFromList yields null for an index past the end, so a
            // two-entry list leaves ranks2 null.
            if((dirtyFlags & 25L) != 0L) {
                if(mRanks != null) {
                    ranks2 = this.getFromList(mRanks, 2);
                }

                // Registering null drops the listener on whatever entry this slot observed before,
                // so a stale entry can no longer set bit 1.
                this.updateRegistration(0, ranks2);
                boolean hasRanks2 = ranks2 != null;
                if((dirtyFlags & 25L) != 0L) {
                    if(hasRanks2) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if(ranks2 != null) {
                    awards3 = ranks2.awards;
                    displayName3 = ranks2.displayName;
                    avatar3 = ranks2.avatarUrl;
                }

                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a missing entry hides its
                // container while the container keeps its space in the layout.
                resultCode3 = hasRanks2?0:4;
                // A missing entry still yields "0.00" because awards stays 0; an entry with awards
                // 12.5f yields "12.50" in a locale using a dot.
                contentText3 = String.format("%.2f", awards3);
            }

            if((dirtyFlags & 26L) != 0L) {
                RankingContestMessage ranks0 = null;
                if(mRanks != null) {
                    ranks0 = this.getFromList(mRanks, 0);
                }

                this.updateRegistration(1, ranks0);
                boolean hasRanks0 = ranks0 != null;
                if((dirtyFlags & 26L) != 0L) {
                    if(hasRanks0) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                if(ranks0 != null) {
                    displayName1 = ranks0.displayName;
                    awards1 = ranks0.awards;
                    avatar1 = ranks0.avatarUrl;
                }

                resultCode1 = hasRanks0?0:4;
                contentText1 = String.format("%.2f", awards1);
            }

            if((dirtyFlags & 28L) != 0L) {
                RankingContestMessage ranks1 = null;
                if(mRanks != null) {
                    ranks1 = this.getFromList(mRanks, 1);
                }

                this.updateRegistration(2, ranks1);
                boolean hasRanks1 = ranks1 != null;
                if((dirtyFlags & 28L) != 0L) {
                    if(hasRanks1) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if(ranks1 != null) {
                    displayName2 = ranks1.displayName;
                    awards2 = ranks1.awards;
                    avatar2 = ranks1.avatarUrl;
                }

                resultCode2 = hasRanks1?0:4;
                contentText2 = String.format("%.2f", awards2);
            }
        }

        // Each view group updates only when its mask matches. For example, a notification from the
        // index 0 entry sets only bit 2, so just views 5 to 8 are rewritten and the other two
        // slots stay as they were.
        if((dirtyFlags & 26L) != 0L) {
            ImageViewBindings.loadImage(this.ivAvatar1, avatar1, 0, TransformationManagers.cicle());
            this.mboundView5.setVisibility(resultCode1);
            TextViewBindingAdapter.setText(this.mboundView7, displayName1);
            // The award string resource is the format that the HTML text binding fills with the
            // two-decimal amount, the same for all three slots.
            TextViewBindings.onHtmlText(this.mboundView8, this.mboundView8.getResources().getString(R.string.str_format_label_rank_award), contentText1);
        }

        if((dirtyFlags & 28L) != 0L) {
            ImageViewBindings.loadImage(this.ivAvatar2, avatar2, 0, TransformationManagers.cicle());
            this.mboundView1.setVisibility(resultCode2);
            TextViewBindingAdapter.setText(this.mboundView3, displayName2);
            TextViewBindings.onHtmlText(this.mboundView4, this.mboundView4.getResources().getString(R.string.str_format_label_rank_award), contentText2);
        }

        if((dirtyFlags & 25L) != 0L) {
            ImageViewBindings.loadImage(this.ivAvatar3, avatar3, 0, TransformationManagers.cicle());
            TextViewBindingAdapter.setText(this.mboundView11, displayName3);
            TextViewBindings.onHtmlText(this.mboundView12, this.mboundView12.getResources().getString(R.string.str_format_label_rank_award), contentText3);
            this.mboundView9.setVisibility(resultCode3);
        }

    }

    @NonNull
    public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRankTopBinding)DataBindingUtil.inflate(inflater, R.layout.item_rank_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_rank_top, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemRankTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRankTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_rank_top carries this tag; any other view, including an
        // untagged one, throws rather than having its children cast to the wrong types.
        if(!"layout/item_rank_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemRankTopBinding(bindingComponent, view);
        }
    }
}

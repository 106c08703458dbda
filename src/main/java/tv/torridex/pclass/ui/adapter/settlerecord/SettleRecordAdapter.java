/*
 * Shows a list of card items inside a vlayout DelegateAdapter, binding each CardItem to an
 * item_card_list row. The host supplies the layout helper, the view type and an optional callback.
 * Rows are filled from an internal list: setData replaces it, while addData, updateData and
 * removeData edit it, each followed by the matching RecyclerView notify call. Binding maps the
 * item's status to a seal image and an enable flag, maps its discount percent to a card state of
 * 1, 2 or 3, and routes clicks on the users and detail views to the callback.
 */
package tv.torridex.pclass.ui.adapter.settlerecord;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.databinding.ItemCardListBinding;
import tv.torridex.pclass.ui.adapter.card.CardListItemCallback;

public class SettleRecordAdapter extends DelegateAdapter.Adapter<SettleRecordAdapter.ViewHolder> {

    /**
     * The adapter owns this list: callers' lists are copied in, not kept, so later changes to them
     * are not seen until setData or addData is called again.
     */
    private final List<CardItem> items = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    protected CardListItemCallback mCallback;
    private Context mContext;
    private final int itemType;

    public SettleRecordAdapter(@NonNull Context context, int itemType,
                               @NonNull LayoutHelper layoutHelper, CardListItemCallback callback) {
        this.mContext = context;
        this.itemType = itemType;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_card_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ItemCardListBinding binding = viewHolder.binding;
        // Clears the listener left by an earlier binding of this recycled row, before anything
        // below can return early.
        binding.itemCardusers.setOnClickListener(null);
        CardItem item = items.get(position);
        binding.setCard(item);
        String status = item.getStatus();
        // A null status skips every later step, including the enable flag, the card state and the
        // click listeners.
        if (status == null) return;
        int imgRes = 0;
        boolean isEnable = false;
        // Only pending enables the card; expired and over only pick a seal. Any other status
        // leaves imgRes at 0, so the seal image is left as it was.
        switch (status) {
            case "pending":
                imgRes = R.drawable.seal_underway;
                isEnable = true;
                break;
            case "expired":
                imgRes = R.drawable.seal_efficacy;
                break;
            case "over":
                imgRes = R.drawable.seal_brough_tou;
                break;
        }
        binding.setEnable(isEnable);
        if (imgRes != 0) binding.sealStatus.setImageResource(imgRes);

        double discount = item.getDiscountPercent();
        int cardType = 2;
        // These are exact comparisons: 0.0 gives state 1, 10.0 gives state 2, and any other value,
        // such as 7.5, gives state 3.
        if (discount == 0.0) {
            cardType = 1;
        } else if (discount == 10.0) {
            cardType = 2;
        } else {
            cardType = 3;
        }

        binding.setCardState(cardType);

        if (mCallback != null) {
            binding.itemCardusers.setOnClickListener(v -> {
                mCallback.onClickCardUsers(item);
            });
            binding.cardDetail.setOnClickListener(v -> {
                mCallback.onClickCardDetail(item);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<CardItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void addData(List<CardItem> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void updateData(int position, CardItem item) {
        items.set(position, item);
        this.notifyItemChanged(position);
    }

    public void removeData(int position) {
        items.remove(position);
        this.notifyItemRemoved(position);
    }

    public CardItem getData(int position) {
        return items.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Counts holders constructed and not yet finalized; createdTimes keeps the total ever
         * constructed.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemCardListBinding binding;

        public ViewHolder(@NonNull ItemCardListBinding b) {
            super(b.getRoot());
            this.binding = b;
            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}

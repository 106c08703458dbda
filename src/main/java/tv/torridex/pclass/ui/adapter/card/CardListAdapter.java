/*
 * Shows the user's cards in a vlayout section from an internal list. setData replaces that list,
 * while addData, updateData and removeData edit it. Binding computes the remaining uses, picks a
 * seal and enable flag from the status text, and sorts the price into free, full or discounted. It
 * also shows the amount saved and the original price. Taps on the users or detail views pass the
 * bound CardItem to the callback.
 */
package tv.torridex.pclass.ui.adapter.card;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.databinding.ItemCardListBinding;

/**
 * 功能描述：我的卡券列表
 */
public class CardListAdapter extends DelegateAdapter.Adapter<CardListAdapter.ViewHolder> {

    private Context mContext;

    private LayoutHelper mLayoutHelper;

    private final int itemType;

    /**
     * Owned by the adapter: setData and addData copy elements in, so later changes to the caller's
     * list have no effect here.
     */
    private final List<CardItem> items = new ArrayList<>();

    protected CardListItemCallback mCallback;

    public CardListAdapter(Context context, int viewType, LayoutHelper layoutHelper, CardListItemCallback clickCallback) {

        this.mContext = context;
        this.itemType = viewType;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = clickCallback;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mLayoutHelper;
    }

    @Override
    public CardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {

        ItemCardListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_card_list, parent, false);

        return new CardListAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardListAdapter.ViewHolder holder, int position) {

        ItemCardListBinding binding = holder.binding;

        // Clears the old listeners first because the early return below can skip setting new ones
        // on a recycled row.
        binding.itemCardusers.setOnClickListener(null);
        binding.cardDetail.setOnClickListener(null);

        CardItem item = items.get(position);
        binding.setCard(item);

        // Remaining uses never go negative: total 10 and used 12 give 0, while total 10 and used 3
        // give 7.
        int left = (item.getTotal() - item.getUsed()) < 0 ? 0 : (item.getTotal() - item.getUsed());

        binding.setLeft(left);

        String state = item.getStatus();
        if (state == null) {
            // With no status the seal, enable flag and prices are left as set by the previous
            // bind of this holder; click listeners stay cleared.
            return;
        }

        boolean status = false;
        int resId = 0;
        // Only "pending" enables the card. "expired" and "over" only choose a seal, and any other
        // text keeps status false and resId 0.
        switch (state) {

            case "pending":

                // 进行中
                status = true;
                resId = R.drawable.seal_underway;
                break;
            case "expired":

                // 已失效
                resId = R.drawable.seal_efficacy;
                break;
            case "over":

                // 抢完了
                resId = R.drawable.seal_brough_tou;
                break;

            default:
                break;
        }

        binding.setEnable(status);

        // With resId 0 the seal image is left alone, so an unknown status keeps whatever seal this
        // holder showed before.
        if (resId != 0) {

            binding.sealStatus.setImageResource(resId);
        }

        // 卡券状态
        int cardState;
        double charge = item.getCharge();
        // A charge of 0 gives 1 (free), a charge equal to the stream charge gives 2, and anything
        // else gives 3. For example, stream 99 and card 49.9 give 3. The stream must be non-null
        // here.
        if (charge == 0) {

            cardState = 1;
        } else if (charge != item.getStream().getCharge()) {

            cardState = 3;
        } else {

            cardState = 2;
        }

        binding.setCardState(cardState);

        /**
         * 保存金额
         */
        double asDouble = new BigDecimal(Double.toString(item.getStream().getCharge())).subtract(new BigDecimal(Double.toString(item.getCharge()))).doubleValue();
        binding.discount.setText(String.valueOf(asDouble));

        /**
         * 原价（原价格）
         */
        binding.org.setText("原价" + String.valueOf(item.getStream().getCharge()) + "元");


        // Each listener captures this bind's item, so a tap reports the card that was bound at
        // that time.
        if (mCallback != null) {

            /***
             * 查看使用
             */
            binding.itemCardusers.setOnClickListener((View v) -> {

                mCallback.onClickCardUsers(item);

            });

            /***
             * 详情
             */
            binding.cardDetail.setOnClickListener((View v) -> {

                mCallback.onClickCardDetail(item);

            });
        }
    }


    @Override
    public int getItemCount() {

        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return itemType;
    }


    public void setData(List<CardItem> list) {

        items.clear();

        if (null != list) {

            items.addAll(list);
        }

        // A full refresh is needed because any number of rows may have changed.
        notifyDataSetChanged();
    }


    public void addData(List<CardItem> addData) {

        if (addData != null) {
            items.addAll(addData);

            // Refreshes everything even though only rows at the end were added; a null list
            // changes nothing.
            notifyDataSetChanged();
        }
    }


    public void updateData(int pos, CardItem item) {

        // pos must be a valid index or the list throws IndexOutOfBoundsException; removeData and
        // getData have the same rule.
        items.set(pos, item);

        notifyItemChanged(pos);

    }


    public void removeData(int pos) {

        items.remove(pos);

        // Notifies just this row, so later rows shift down one position without a full rebind.
        notifyItemRemoved(pos);
    }


    public CardItem getData(int pos) {

        return items.get(pos);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemCardListBinding binding;

        /**
         * Shared by all holders: createdTimes counts constructions, and existing drops when a
         * holder is finalized.
         */
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ViewHolder(ItemCardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            createdTimes++;
            existing++;
        }

        protected void finalize() throws Throwable {

            existing--;

            super.finalize();
        }
    }

}

/*
 * Shows the whole ranking list in one row by passing every entry to a single data-bound layout
 * inside a linear vlayout section. setData replaces the stored entries and refreshes that row only
 * when the new list is non-null.
 */
package tv.torridex.pclass.ui.adapter.contest;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.databinding.ItemRankTopBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class RankTopContestAdapter extends BaseBindingAdapter<ItemRankTopBinding> {

    private final List<RankingContestMessage> items = new ArrayList<>();

    public RankTopContestAdapter(Context context, int itemViewType) {
        super(context, itemViewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemRankTopBinding> holder, int position) {
        ItemRankTopBinding binding = holder.binding;
        // The same backing list is handed over on every bind, and executePendingBindings applies
        // it at once instead of on a later frame.
        binding.setRanks(items);
        binding.executePendingBindings();
    }

    public void setData(List<RankingContestMessage> list) {
        items.clear();
        if (list != null){
            items.addAll(list);
            // A null list still clears items but sends no notification, so the row keeps its old
            // ranks until it is rebound.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rank_top;
    }
}

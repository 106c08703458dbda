/*
 * Lists ranking entries one per row in a vertical linear vlayout section and hands each entry to
 * its row's data binding. setData swaps in a new list, and a null list clears it. addData appends
 * one non-null entry and sends an insert notification.
 */
package tv.torridex.pclass.ui.adapter.contest;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.databinding.ItemRankBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class RankContestAdapter extends BaseBindingAdapter<ItemRankBinding> {
    private final List<RankingContestMessage> items = new ArrayList<>();

    public RankContestAdapter(Context context, int itemViewType) {
        super(context, itemViewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemRankBinding> holder, int position) {
        ItemRankBinding itemBinding = holder.binding;
        // Only the binding variable is set here; the binding fills the row's views from this
        // entry.
        itemBinding.setRank(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rank;
    }

    public void setData(List<RankingContestMessage> list) {
        items.clear();
        if (list != null){
            items.addAll(list);
        }
        // This is called even when list is null, so the section is emptied and redrawn.
        notifyDataSetChanged();
    }

    public void addData(RankingContestMessage data) {
        if (data != null){
            items.add(data);
            // The new entry is the last one, so its position is size minus one.
            notifyItemInserted(items.size() - 1);
        }
    }
}

/*
 * Lists withdrawal entries one per row in a vlayout section whose layout helper the caller
 * supplies, and hands each entry to its row's data binding. setData replaces the list, and a null
 * list clears it. addData appends a non-null entry at the end and sends an insert notification.
 */
package tv.torridex.pclass.ui.adapter.contest;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.WithdrawItemsBean;
import tv.torridex.pclass.databinding.ItemWithdrawBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class WithdrawContestAdapter extends BaseBindingAdapter<ItemWithdrawBinding>{
    private final List<WithdrawItemsBean> items = new ArrayList<>();
    private LayoutHelper mLayoutHelper;

    public WithdrawContestAdapter(Context context, int itemViewType, LayoutHelper lp) {
        super(context,itemViewType);
        mLayoutHelper = lp;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper passed to the constructor is returned, so the caller decides how this section
        // is arranged.
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemWithdrawBinding> holder, int position) {
        ItemWithdrawBinding binding = holder.binding;
        binding.setWithdraw(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_withdraw;
    }

    public void setData(List<WithdrawItemsBean> list) {
        items.clear();
        if (list != null){
            items.addAll(list);
        }
        // The notification is sent even for a null list, so the section empties.
        notifyDataSetChanged();
    }

    public void addData(WithdrawItemsBean data) {
        if (data != null){
            items.add(data);
            notifyItemInserted(items.size() - 1);
        }
    }
}

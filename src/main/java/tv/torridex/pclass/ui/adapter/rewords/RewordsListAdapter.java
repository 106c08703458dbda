/*
 * Shows settlement reward records in a vlayout delegate list, binding each SettleRewordItem to the
 * item_settle_record row through BaseBindingAdapter. The adapter owns its list. setData replaces
 * it and addData appends to it. updateData, removeData and getData work on single positions, with
 * a matching change notice.
 */
package tv.torridex.pclass.ui.adapter.rewords;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.rewords.SettleRewordItem;
import tv.torridex.pclass.common.util.ListUtils;
import tv.torridex.pclass.databinding.ItemSettleRecordBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

/**
 * 奖励明细列表Adapter
 */

public class RewordsListAdapter extends BaseBindingAdapter<ItemSettleRecordBinding> {

    private LayoutHelper mLayoutHelper;
    private List<SettleRewordItem> items = new ArrayList<>();

    public RewordsListAdapter(Context context, int type, LayoutHelper helper) {
        super(context, type);
        // mContext is not declared here, so it comes from BaseBindingAdapter and is assigned
        // again.
        this.mContext = context;
        this.mLayoutHelper = helper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_settle_record;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemSettleRecordBinding> holder, int position) {
        ItemSettleRecordBinding binding = holder.binding;
        binding.setReword(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<SettleRewordItem> list) {
        items.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<SettleRewordItem> list) {
        if (list != null) {
            // items becomes the list ListUtils.addToList returns; a null list is ignored and no
            // redraw is requested.
            items = ListUtils.addToList(items, list);
            notifyDataSetChanged();
        }
    }

    public void updateData(int pos, SettleRewordItem item) {
        items.set(pos, item);
        notifyItemChanged(pos);
    }

    /**
     * pos must be from 0 to getItemCount() - 1. notifyItemRemoved removes just that row and later
     * rows move up, so removing 2 of 5 moves old rows 3 and 4 to 2 and 3.
     */
    public void removeData(int pos) {
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    public SettleRewordItem getData(int pos) {
        return items.get(pos);
    }
}

/*
 * Fills the two-column grid nested in ActivitiesAdapter. Each StreamItem becomes a small course
 * card whose status string is mapped to a label and colour. The list is copied in through setData
 * or addData, and a throttled click on a card sends its item to the shared ContentItemCallback.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.databinding.ItemCoursev4SmallBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

/**
 * 活动的子Item
 */
public class ActivitiesItemAdapter extends BaseBindingAdapter<ItemCoursev4SmallBinding> {

    /**
     * Own copy of whatever list is passed in, so a subList view handed over by ActivitiesAdapter
     * is not kept.
     */
    private final List<StreamItem> items;
    protected ContentItemCallback mCallback;

    public ActivitiesItemAdapter(Context context, int type, ContentItemCallback callback) {
        super(context, type);
        this.items = new ArrayList<>();
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns null; in ActivitiesAdapter this adapter is set on a plain RecyclerView with a
        // GridLayoutManager instead of being added to a vlayout DelegateAdapter.
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemCoursev4SmallBinding> holder, int position) {
        ItemCoursev4SmallBinding binding = holder.binding;
        RxView.clicks(binding.getRoot()).subscribe(v -> {

        });
        StreamItem item = items.get(position);
        binding.setCourse(item);

        String status;
        int color;
        // Same item as above; e.g. "pause" gives its label in cl_app_red, while values not listed
        // fall to default and look like "over".
        switch (items.get(position).getStatus()) {
            case "pause":
                status = "暂停";
                color = mContext.getResources().getColor(R.color.cl_app_red);
                break;
            case "ready":
                status = "预告";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "live":
                status = "直播";
                color = mContext.getResources().getColor(R.color.cl_app_green);
                break;
            case "upload":
                status = "";
                color = mContext.getResources().getColor(R.color.cl_0);
                break;
            case "edit":
                status = "编辑中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "over":
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
            case "pending":
                status = "进行中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            default:
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }
        binding.setStatus(status);
        binding.setStatusColor(color);
        // Sends the item captured for this bind; throttleFirst lets one click through, then drops
        // the rest for one second.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mCallback != null) {
                        mCallback.onClick(item);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One card per stored item.
        return items.size();
    }

    /**
     * Clears, then copies, so passing an empty list empties the grid.
     */
    public void setData(List<StreamItem> datas) {
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing and redraws every card.
     */
    public void addData(List<StreamItem> datas) {
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coursev4_small;
    }
}

/*
 * Shows search results as course rows in a vlayout delegate list and reports taps to a
 * SearchItemCallback. Each bind formats the item's start time and hands the item to the binding.
 * It then turns the item's status code into a display label and badge colour, writing the label
 * back into the item. setData stores the caller's list by reference and must come before rows can
 * bind; getItemCount reads zero until then.
 */
package tv.torridex.pclass.ui.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.databinding.ItemSearchBinding;

public class SearchAdapter extends DelegateAdapter.Adapter<SearchAdapter.ContentViewHolder> {
    /**
     * Returned for every position, so all search rows share one view type.
     */
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected SearchItemCallback mCallback;
    private Context mContext;
    private int mPosition = -1;
    private List<StreamItem> items;

    public SearchAdapter(Context context, int itemType, LayoutHelper layoutHelper, SearchItemCallback callback) {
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
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final ItemSearchBinding binding = holder.binding;
        final StreamItem item = items.get(position);
        // The stored start time goes through TimeUtils.parseTime and is then formatted with the
        // pattern year.month.day hour:minute for the binding.
        binding.setStartTime(TimeUtils.formatTimeAll("yyyy.MM.dd HH:mm", TimeUtils.parseTime(item.getStartTime())));
        // throttleFirst passes the first tap and ignores more for one second; onClick receives the
        // item captured at this bind.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mCallback != null)
                mCallback.onClick(item);
        });
        binding.setCourse(item);
        // Overwrites the item's status with the display label. On a later bind the label is
        // matched as well, so the row keeps its label and colour.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            // live becomes 直播 on green and pause becomes 暂停 on red; ready, pending and edit all
            // use blue but each gets its own label.
            case "live":
            case "直播":
                item.setStatus("直播");
                binding.idTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.cl_app_green));
                break;
            case "pause":
            case "暂停":
                item.setStatus("暂停");
                binding.idTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.cl_app_red));
                break;
            case "ready":
            case "预告":
                item.setStatus("预告");
                binding.idTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.cl_app_blue));
                break;
            case "pending":
            case "进行中":
                item.setStatus("进行中");
                binding.idTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.cl_app_blue));
                break;
            case "edit":
            case "编辑中":
                item.setStatus("编辑中");
                binding.idTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.cl_app_blue));
                break;
            // over, a null status (switched on as an empty string) and any unlisted code all
            // become 回放 on black, so "cancelled" would also be rewritten to 回放.
            case "over":
            default:
                item.setStatus("回放");
                binding.idTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.cl_app_black));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());

    }

    public void setData(List<StreamItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(StreamItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    public int getClickedPosition() {
        return mPosition;
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * createdTimes counts every holder built; existing goes up in the constructor and down in
         * finalize, so it counts holders not yet finalized.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemSearchBinding binding;

        public ContentViewHolder(ItemSearchBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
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

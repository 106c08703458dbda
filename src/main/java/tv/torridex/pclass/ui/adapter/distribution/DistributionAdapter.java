/*
 * Lists distribution items as a vlayout section whose layout helper is supplied by the caller,
 * showing each item's formatted start time and a status label with a color. Tapping a row records
 * its position and passes the item to DistributionCallback.onClick. The caller can later hand a
 * replacement item to updateItem, which writes it at the remembered position, refreshes only that
 * row and clears the position. getClickedPosition exposes the remembered position in between.
 */
package tv.torridex.pclass.ui.adapter.distribution;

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
import tv.torridex.pclass.bean.distribution.DistributionItem;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.databinding.ItemDistributionBinding;

public class DistributionAdapter extends DelegateAdapter.Adapter<DistributionAdapter.ContentViewHolder> {
    /**
     * Holds the caller's list by reference, because setData stores it without copying, so
     * updateItem's set changes that same list. It is null until setData is called.
     */
    private List<DistributionItem> items;
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private final int itemType;
    /**
     * -1 means no clicked position. updateItem treats -1 as "nothing to update", and a row tap
     * sets it to that row's position.
     */
    private int mPosition = -1;
    protected DistributionCallback mCallback;

    public DistributionAdapter(Context context, int viewType, LayoutHelper layoutHelper, DistributionCallback callback) {
        mContext = context;
        itemType = viewType;
        mLayoutHelper = layoutHelper;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDistributionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_distribution, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ItemDistributionBinding binding = holder.binding;
        DistributionItem item = items.get(position);
        // start time

        binding.setStartTime(TimeUtils.formatTimeAll("yyyy.MM.dd HH:mm", TimeUtils.parseTime(item.getStartTime())));

        String status;
        int color;
        // Same status-to-label mapping as the course grid: unknown and null values fall back to
        // playback.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            case "ready": // 预告
                status = "预告";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "live": // 直播
                status = "直播";
                color = mContext.getResources().getColor(R.color.cl_app_green);
                break;
            case "pause": // 暂停
                status = "暂停";
                color = mContext.getResources().getColor(R.color.cl_app_red);
                break;
            case "pending": // 进行中
                status = "进行中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "upload":
                status = "";
                color = mContext.getResources().getColor(R.color.cl_0);
                break;
            case "edit": // 编辑中
                status = "编辑中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "over":
            default:  // 回放
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }
        binding.setStatus(status);
        binding.setStatusColor(color);

        // At most one tap per second passes. The recorded position and the item are the ones
        // captured when this row was bound.
        RxView.clicks(binding.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mPosition = position;
                    if (mCallback != null) {
                        mCallback.onClick(item);
                    }
                });

        binding.setCourse(item);
    }

    /**
     * Returns -1 before any tap and after updateItem has used the remembered position.
     */
    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {

        // A null list, as before setData is called, yields no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }


    /**
     * Does not clear mPosition, so a tap recorded before new data arrives still points at that
     * index in the new list.
     */
    public void setData(List<DistributionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Example: a tap on row 3 stores 3. updateItem(newItem) on a 5-item list replaces element 3,
     * rebinds only row 3 and resets to -1, and a second call then does nothing. If the list has
     * shrunk to 3 items, nothing changes and the position stays 3.
     */
    public void updateItem(DistributionItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    /**
     * Static counters shared by all row holders: createdTimes counts constructions, and existing
     * also drops each time finalize runs.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * for checking recycler
         */
        public static int createdTimes = 0;

        public static volatile int existing = 0;

        public ItemDistributionBinding binding;

        public ContentViewHolder(ItemDistributionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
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

/*
 * Binds stream items to course cards in the inner grid of PasswordAdapter. For each position it
 * derives a status label and color from the item's status string, sets them with the item on the
 * binding, and forwards throttled root clicks to the callback's onClick. PasswordAdapter calls
 * setData on each bind of its row. onCreateLayoutHelper returns null, matching its use through
 * setAdapter on a plain RecyclerView rather than as a vlayout section.
 */
package tv.torridex.pclass.ui.adapter.discover;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.databinding.ItemCoursev4Binding;

public class PasswordItemAdapter extends DelegateAdapter.Adapter<PasswordItemAdapter.ViewHolder> {
    private final List<StreamItem> items = new ArrayList<>();
    private Context mContext;
    private final int itemType;
    protected ItemCallback mCallback;

    public PasswordItemAdapter(Context context, int viewType, ItemCallback callback) {
        mContext = context;
        itemType = viewType;
        mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCoursev4Binding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_coursev4, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemCoursev4Binding binding = holder.binding;

        // empty subscription replaces the click listener left on a recycled root
        RxView.clicks(binding.getRoot()).subscribe(o -> {});

        // Resets the label and color to defaults before the values for this item are worked out.
        binding.setStatus(null);
        binding.setStatusColor(mContext.getResources().getColor(R.color.cl_0));

        // position must be below items.size(), because the list's get throws otherwise.
        StreamItem item = items.get(position);

        String status;
        int color;
        // item.getStatus() must not be null here, since a switch on a null String throws
        // NullPointerException. DistributionAdapter instead maps null to an empty string.
        switch (item.getStatus()) {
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
            // An upload shows an empty label in the cl_0 color.
            case "upload":
                status = "";
                color = mContext.getResources().getColor(R.color.cl_0);
                break;
            case "edit": // 编辑中
                status = "编辑中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            // "over" and any unrecognised value share the playback label in cl_app_black. For
            // example, a status of "finished" ends up here.
            case "over":
            default:  // 回放
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }

        binding.setCourse(item);
        binding.setStatus(status);
        binding.setStatusColor(color);
        // throttleFirst passes the first tap and drops others for one second: taps at 0 s, 0.4 s
        // and 1.2 s deliver the ones at 0 s and 1.2 s. The item is the one captured at this bind.
        RxView.clicks(binding.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mCallback != null) {
                        mCallback.onClick(item);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One card per item, unlike the outer adapter, which shows a single row.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Clears, then copies, so passing this adapter's own list would empty it before the copy. Each
     * call redraws every card.
     */
    public void setData(List<StreamItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates, then redraws all cards.
     */
    public void addData(List<StreamItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    /**
     * Same static counters as the outer holder: constructions in createdTimes, and constructions
     * minus finalize runs in existing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * for checking recycler
         */
        public static int createdTimes = 0;

        public static volatile int existing = 0;

        public ItemCoursev4Binding binding;

        public ViewHolder(ItemCoursev4Binding binding) {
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

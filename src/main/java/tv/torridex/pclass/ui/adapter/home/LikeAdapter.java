/*
 * Supplies a vlayout section of stream cards built from an owned list of StreamItem. Each card
 * shows the title, a status label with colour, a formatted start time and the item itself. Binding
 * maps the status string to label and colour, reformats the start time as yyyy.MM.dd HH:mm and
 * subscribes a one-second throttled click that reports to the ContentItemCallback. setData
 * replaces the list and addData appends, each followed by a full refresh.
 */
package tv.torridex.pclass.ui.adapter.home;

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
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.databinding.ItemStreamLandBinding;

public class LikeAdapter extends DelegateAdapter.Adapter<LikeAdapter.ContentViewHolder> {
    private Context mContext;
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected ContentItemCallback mCallback;
    /**
     * Starts at -1 and is only read, by getClickedPosition.
     */
    private int mPosition = -1;

    /**
     * Owned here; setData and addData copy the callers' elements into it.
     */
    private final List<StreamItem> items = new ArrayList<>();

    public LikeAdapter(Context context, int itemType, LayoutHelper layoutHelper, ContentItemCallback callback) {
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
    public int getItemViewType(int position) {
        // Every position reports the constructor's type, keeping this section's holders apart from
        // other sections'.
        return itemType;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemStreamLandBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_stream_activities, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ItemStreamLandBinding binding = holder.binding;
        StreamItem item = items.get(position);

        String status = null;
        int statusColor = 0;
        // Any status not listed, and "over", falls to the default label in cl_app_black.
        switch (item.getStatus()) {
            case "live":
                status = "直播";
                statusColor = mContext.getResources().getColor(R.color.cl_app_green);
                break;
            case "pause":
                status = "暂停";
                statusColor = mContext.getResources().getColor(R.color.cl_app_red);
                break;
            case "ready":
                status = "预告";
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "pending":
                status = "进行中";
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "edit":
                status = "编辑中";
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "upload":
                status = "";
                statusColor = mContext.getResources().getColor(R.color.cl_0);
                break;
            case "over":
            default:
                status = "回放";
                statusColor = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }
        binding.setTitle(item.getTitle());
        binding.setStatus(status);
        binding.setStatusColor(statusColor);
        // parseTime turns the raw start time into a value that formatTimeAll prints with a 24-hour
        // clock and zero-padding, so a 9:05 pm start shows its time part as 21:05.
        binding.setStartTime(TimeUtils.formatTimeAll("yyyy.MM.dd HH:mm", TimeUtils.parseTime(item.getStartTime())));
        RxView.clicks(binding.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // With no callback, the tap is consumed and does nothing.
                    if (mCallback != null) {
                        mCallback.onClick(item);
                    }
                });
        binding.setCourse(item);
    }

    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemStreamLandBinding binding;
        /**
         * Static counters shared by every holder, raised on construction and lowered when finalize
         * runs.
         */
        public static volatile int existing = 0;
        public static int createdTimes = 0;

        public ContentViewHolder(ItemStreamLandBinding bindingView) {
            super(bindingView.getRoot());
            this.binding = bindingView;
            ++createdTimes;
            ++existing;
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    public void setData(List<StreamItem> datas) {
        items.clear();
        // Callers must pass a non-null list, since ArrayList.addAll throws on null.
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<StreamItem> datas) {
        // Appends with no de-duplication, so an item passed twice appears twice.
        items.addAll(datas);
        notifyDataSetChanged();
    }
}

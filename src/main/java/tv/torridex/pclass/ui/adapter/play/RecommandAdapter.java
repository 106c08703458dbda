/*
 * Shows recommended streams as data-bound course rows in a vlayout list, each with a status label
 * and color picked from the item's status string. The list comes by reference through setData, and
 * the layout helper, view type and callback through the constructor. Every tap passes the row's
 * StreamItem to the callback.
 */
package tv.torridex.pclass.ui.adapter.play;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.databinding.ItemCoursev4Binding;

public class RecommandAdapter extends DelegateAdapter.Adapter<RecommandAdapter.ContentViewHolder> {
    /**
     * The caller's list, kept by reference; null until setData, counted as zero rows.
     */
    private List<StreamItem> items;
    private Context mContext;
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected RecommandItemCallback mCallback;

    public RecommandAdapter(Context context, int type, LayoutHelper layoutHelper, RecommandItemCallback callback) {
        this.mContext = context;
        this.itemType = type;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Rows use the item_coursev4 layout, inflated without attaching to the parent so the
     * RecyclerView can add it.
     */
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCoursev4Binding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_coursev4, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ItemCoursev4Binding binding = holder.binding;

        // Status text and color are cleared first, so a recycled row does not keep the previous
        // label.
        binding.setStatus(null);
        binding.setStatusColor(mContext.getResources().getColor(R.color.cl_0));

        RxView.clicks(binding.getRoot()).subscribe(v -> {
        });

        // Binding only happens for positions below getItemCount, so items is non-null here.
        final StreamItem item = items.get(position);


        String status;
        final int color;

        // A null status and unknown values show as "回放".
        switch (item.getStatus() == null ? "over" : item.getStatus()) {
            case "live":
                status = "直播";
                color = mContext.getResources().getColor(R.color.cl_app_green);
                break;
            case "pause":
                status = "暂停";
                color = mContext.getResources().getColor(R.color.cl_app_red);
                break;
            case "ready":
                status = "预告";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "pending":
                status = "进行中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            // An upload row gets no label text and the cl_0 color, the same values as the reset
            // above.
            case "upload":
                status="";
                color=mContext.getResources().getColor(R.color.cl_0);
                break;
            case "edit":
                status = "编辑中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "over":
            default:
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }

        binding.setCourse(item);
        binding.setStatus(status);
        binding.setStatusColor(color);

        // There is no throttle window here, so each tap reaches the callback.
        RxView.clicks(binding.getRoot()).subscribe(v -> {
            if (mCallback != null) {
                mCallback.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Every position reports the type given to the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Keeps the list by reference and redraws every row.
     */
    public void setData(List<StreamItem> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }

    /**
     * existing counts holders not yet finalized; createdTimes counts every holder made.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        public ItemCoursev4Binding binding;

        public ContentViewHolder(ItemCoursev4Binding binding) {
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

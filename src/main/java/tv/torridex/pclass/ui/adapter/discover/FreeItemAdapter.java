/*
 * Binds free courses as the items of the horizontal list inside FreeAdapter's card, one item per
 * StreamItem. FreeAdapter creates one instance and passes it the full course list through setData
 * on each bind. onBindViewHolder resets the item's status, maps the course's status string to a
 * label and color, binds the course, and sends throttled taps to ItemCallback.onClick. FreeAdapter
 * attaches it directly to a RecyclerView, so it returns no layout helper.
 */
package tv.torridex.pclass.ui.adapter.discover;

import android.content.Context;
import android.content.res.Resources;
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
import tv.torridex.pclass.databinding.ItemDiscoverFreeitemBinding;

/**
 * 发现页 免费课程列表
 */
public class FreeItemAdapter extends DelegateAdapter.Adapter<FreeItemAdapter.ViewHolder> {

    protected ItemCallback mCallback;
    private Context mContext;
    private final int itemType;
    /**
     * The adapter's own copy of the courses; setData copies into it instead of keeping the
     * caller's list.
     */
    private final List<StreamItem> items = new ArrayList<>();

    public FreeItemAdapter(Context context, int itemType, ItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
    }

    @Override
    public FreeItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        ItemDiscoverFreeitemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_discover_freeitem, viewGroup, false);

        return new FreeItemAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FreeItemAdapter.ViewHolder holder, int i) {
        ItemDiscoverFreeitemBinding binding = holder.binding;

        RxView.clicks(binding.getRoot()).subscribe(view -> {});
        // Clears the label and color left over from the item's previous course; both are set again
        // below.
        binding.setStatus(null);
        binding.setStatusColor(mContext.getResources().getColor(R.color.cl_0));


        int status;
        // i indexes items directly, matching getItemCount's items.size().
        final StreamItem course = items.get(i);
        // Maps each known status string to a code from 0 to 6 and anything else to -1; a null
        // status throws NullPointerException in a String switch.
        switch (course.getStatus()) {
            case "pause":
                status = 1;
                break;
            case "ready":
                status = 2;
                break;
            case "pending":
                status = 3;
                break;
            case "upload":
                status = 4;
                break;
            case "edit":
                status = 5;
                break;
            case "over":
                status = 6;
                break;
            case "live":
                status = 0;
                break;
            default:
                status = -1;
                break;
        }

        // These defaults apply to code -1, so an unknown status shows the same text and color as
        // "over".
        String tmpStatus = "回放";
        Resources resources = mContext.getResources();
        int tmpStatusColor = resources.getColor(R.color.cl_app_black);
        switch (status){
            case 0:         // live
                tmpStatus = "直播";
                tmpStatusColor = resources.getColor(R.color.cl_app_green);
                break;

            case 1:         // pause
                tmpStatus = "暂停";
                tmpStatusColor = resources.getColor(R.color.cl_app_red);
                break;

            case 2:         //ready
                tmpStatus = "预告";
                tmpStatusColor = resources.getColor(R.color.cl_app_blue);
                break;
            case 3:         //pending
                tmpStatus = "进行中";
                tmpStatusColor = resources.getColor(R.color.cl_app_blue);
                break;
            case 4:         //upload
                // An "upload" course shows an empty label in cl_0.
                tmpStatus = "";
                tmpStatusColor = resources.getColor(R.color.cl_0);
                break;
            case 5:         //edit
                tmpStatus = "编辑中";
                tmpStatusColor = resources.getColor(R.color.cl_app_blue);
                break;
            case 6:         //over
                tmpStatus = "回放";
                tmpStatusColor = resources.getColor(R.color.cl_app_black);
                break;
        }

        // The course is bound before the status text and color, which are then set together.
        binding.setCourse(course);
        binding.setStatus(tmpStatus);
        binding.setStatusColor(tmpStatusColor);


        // throttleFirst lets one tap through per second: taps at 0 ms and 300 ms give one onClick.
        // RxView.clicks sets the root's listener, so a rebind replaces the old handler.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            if (mCallback != null) {
                mCallback.onClick(course);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Replaces all items and redraws; FreeAdapter calls this on every bind with its full list.
     */
    public void setData(List<StreamItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and redraws the whole list.
     */
    public void addData(List<StreamItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDiscoverFreeitemBinding binding;
        public static int createdTimes = 0;
        /**
         * Number of holders constructed and not yet finalized; volatile because finalize runs on
         * the finalizer thread.
         */
        public static volatile int existing;


        public ViewHolder(ItemDiscoverFreeitemBinding binding) {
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

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }
}

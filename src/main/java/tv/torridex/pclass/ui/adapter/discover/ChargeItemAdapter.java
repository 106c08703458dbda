/*
 * Binds the paid courses that ChargeAdapter lists below its featured course, one row per
 * StreamItem in the nested vertical list. ChargeAdapter creates one instance and calls setData on
 * every bind of its card. onBindViewHolder maps each row's status string to a label and color,
 * binds the course, and routes throttled taps to ItemCallback.onClick. ChargeAdapter attaches it
 * directly to a RecyclerView with a LinearLayoutManager, so it supplies no layout helper.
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
import tv.torridex.pclass.databinding.ItemDiscoverChargeitemBinding;

/**
 * 发现页 收费课程列表
 */
public class ChargeItemAdapter extends DelegateAdapter.Adapter<ChargeItemAdapter.ViewHolder> {

    protected ItemCallback mCallback;
    private Context mContext;
    private final int itemType;
    /**
     * The adapter's own copy of the rows; setData copies the incoming list, so callers may pass a
     * subList view.
     */
    private final List<StreamItem> items = new ArrayList<>();

    public ChargeItemAdapter(Context context, int itemType, ItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
    }

    @Override
    public ChargeItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        ItemDiscoverChargeitemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_discover_chargeitem, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChargeItemAdapter.ViewHolder holder, int i) {
        ItemDiscoverChargeitemBinding binding = holder.binding;

        RxView.clicks(binding.getRoot()).subscribe(view -> {});

        int status;
        // i indexes items directly; this works because getItemCount returns items.size().
        final StreamItem course = items.get(i);
        // Same mapping as ChargeAdapter: each known string gets a code from 0 to 6, anything else
        // gets -1, and a null status would throw here.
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

        // Code -1 matches no case below and keeps these defaults, so an unknown status reads the
        // same as "over".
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

        binding.setStatus(tmpStatus);
        binding.setStatusColor(tmpStatusColor);

        binding.setCourse(course);

        // Only the first tap in each one-second window reaches onClick. RxView.clicks sets the
        // root's click listener, so this subscription replaces any handler set on the same root
        // before.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            if (mCallback != null) {
                mCallback.onClick(course);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per course; an empty list shows no rows.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Replaces the rows rather than appending, which ChargeAdapter relies on when it passes the
     * current tail of its list on each bind.
     */
    public void setData(List<StreamItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and then redraws every row, not only the new ones.
     */
    public void addData(List<StreamItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDiscoverChargeitemBinding binding;
        public static int createdTimes = 0;
        /**
         * Number of holders constructed and not yet finalized; decremented on the finalizer
         * thread, hence volatile.
         */
        public static volatile int existing;


        public ViewHolder(ItemDiscoverChargeitemBinding binding) {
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

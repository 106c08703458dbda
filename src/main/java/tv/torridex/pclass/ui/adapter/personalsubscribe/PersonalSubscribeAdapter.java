/*
 * Feeds stream rows to a vlayout DelegateAdapter list, one data-bound row per StreamItem, with a
 * status label and color picked from the item's status string and a reformatted start time. The
 * layout helper, view type and click callback come from the constructor, and the list from
 * setData, which keeps it by reference. A tap records the row's position before calling the
 * callback, so the handler can read getClickedPosition and later pass a changed item to
 * updateItem, which writes that one slot and redraws only that row.
 */
package tv.torridex.pclass.ui.adapter.personalsubscribe;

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
import tv.torridex.pclass.databinding.ItemPersonalSubscribeBinding;

public class PersonalSubscribeAdapter extends DelegateAdapter.Adapter<PersonalSubscribeAdapter.ContentViewHolder> {
    /**
     * The caller's list itself, not a copy, so updateItem writes into it; null until setData,
     * which getItemCount reports as zero rows.
     */
    private List<StreamItem> items;
    private Context mContext;
    /**
     * Returned by getItemViewType for every position, so all rows of this adapter share one view
     * type.
     */
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected PersonalSubscribeItemCallback mCallback;

    public PersonalSubscribeAdapter(Context context, int type, LayoutHelper layoutHelper, PersonalSubscribeItemCallback callback) {
        this.mContext = context;
        this.itemType = type;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    /**
     * The helper given to the constructor decides how these rows are placed within the combined
     * vlayout list.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Set to the tapped row's position; updateItem only writes when this holds a position inside
     * the list.
     */
    private int mPosition = -1;

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalSubscribeBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_personal_subscribe, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        final ItemPersonalSubscribeBinding binding = holder.binding;

        final StreamItem item = items.get(position);


        String status;
        final int color;

        // A null or unlisted status falls through to the "over" style.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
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

        binding.setStatus(status);
        binding.setStatusColor(color);

        // The start time string is parsed by TimeUtils and bound again in the fixed year.month.day
        // hour:minute pattern.
        binding.setStartTime(TimeUtils.formatTimeAll("yyyy.MM.dd HH:mm", TimeUtils.parseTime(item.getStartTime())));

        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap gives one callback; the position used is the one captured when this row was
        // bound.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Stored before the callback runs, so the handler can already read it through
            // getClickedPosition.
            mPosition = position;
            if (mCallback != null) {
                mCallback.onClick(item);
            }
        });

        binding.setCourse(item);
    }

    /**
     * Returns -1 when no tap has been recorded since the last write by updateItem.
     */
    public int getClickedPosition() {
        return mPosition;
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
     * Keeps the given list by reference and redraws every row; null empties the view.
     */
    public void setData(List<StreamItem> itemList) {
        this.items = itemList;
        notifyDataSetChanged();
    }

    /**
     * Example: a tap on row 3 of 10 sets mPosition to 3, so this writes slot 3, redraws only row 3
     * and resets to -1; a second call without a new tap, or a list shrunk to 3 items, changes
     * nothing.
     */
    public void updateItem(StreamItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            // Reset so one tap allows only one write.
            mPosition=-1;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Raised in the constructor and lowered in finalize, so it counts holders the garbage
         * collector has not finalized yet; createdTimes only ever rises.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemPersonalSubscribeBinding binding;

        public ContentViewHolder(ItemPersonalSubscribeBinding binding) {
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

/*
 * Shows StreamItem rows in a vlayout section, each with a status label and a color chosen from the
 * item's status string. A tap on the row goes to the callback's onClick. A tap on the more button
 * goes to onClickMore with the item's current index and the button view. setData keeps the
 * caller's list by reference. updateData, removeData and getData then work on that same list by
 * position and send the matching RecyclerView notification.
 */
package tv.torridex.pclass.ui.adapter.course;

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
import tv.torridex.pclass.databinding.ItemCourseBinding;

public class CourseOverAdapter extends DelegateAdapter.Adapter<CourseOverAdapter.ContentViewHolder> {
    /**
     * The caller's own list, not a copy: edits made here reach the caller, and the list must
     * support set and remove.
     */
    private List<StreamItem> items;
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private final int itemType;
    protected CourseOverItemCallback mCallback;

    public CourseOverAdapter(Context context, int itemType, LayoutHelper layoutHelper, CourseOverItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mLayoutHelper = layoutHelper;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_course, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final ItemCourseBinding binding = holder.binding;
        final StreamItem item = items.get(position);
        Context context = binding.getRoot().getContext();
        RxView.clicks(binding.getRoot()).subscribe(o -> {
        });
        RxView.clicks(binding.itemMore).subscribe(o -> {
        });
        // The string switch below matches case-sensitively. Any status outside the listed cases,
        // for example one in upper case, gets the same label and color as "over".
        String statusString;
        int statusColor;
        // A null status takes the default branch, like an unknown one.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            case "live":
                statusString = "直播";
                statusColor = context.getResources().getColor(R.color.cl_app_green);
                break;
            case "over":
                statusString = "回放";
                statusColor = context.getResources().getColor(R.color.cl_app_black);
                break;
            // Upload rows get an empty label and the cl_0 color.
            case "upload":
                statusString = "";
                statusColor = context.getResources().getColor(R.color.cl_0);
                break;
            case "pending":
                statusString = "进行中";
                statusColor = context.getResources().getColor(R.color.cl_app_blue);
                break;
            case "ready":
                statusString = "预告";
                statusColor = context.getResources().getColor(R.color.cl_app_blue);
                break;
            case "pause":
                statusString = "暂停";
                statusColor = context.getResources().getColor(R.color.cl_app_red);
                break;
            case "edit":
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                statusString = "编辑中";
                break;
            default:
                statusString = "回放";
                statusColor = context.getResources().getColor(R.color.cl_app_black);
                break;
        }
        // The item is captured at bind time. When mCallback is null, taps do nothing.
        RxView.clicks(binding.getRoot()).subscribe(o -> {
            if (mCallback != null) {
                mCallback.onClick(item);
            }
        });
        RxView.clicks(binding.itemMore).subscribe(o -> {
            if (mCallback != null) {
                // The position is looked up at click time, so it follows rows shifted by
                // removeData.
                mCallback.onClickMore(items.indexOf(item), binding.itemMore, item);
            }
        });


        binding.setCourse(item);
        binding.setStatus(statusString);
        binding.setStatusColor(statusColor);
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
     * Keeps the new reference and redraws every row. Passing null empties the section, because
     * getItemCount counts null as zero rows.
     */
    public void setData(List<StreamItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Requires an earlier setData with a non-null list and 0 <= position < size. For example,
     * updateData(2, x) on [a, b, c] gives [a, b, x] and rebinds only row 2.
     */
    public void updateData(int position, StreamItem item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Removes by index, not by object, then notifies the removal so later rows shift up. For
     * example, removeData(0) on [a, b, c] leaves b at row 0.
     */
    public void removeData(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Reads from the same list, so after a removeData the index refers to the shifted rows.
     */
    public StreamItem getData(int position) {
        return items.get(position);
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemCourseBinding binding;
        /**
         * Goes up in the constructor and down in finalize, so it counts holders not yet finalized.
         * createdTimes only grows.
         */
        public static volatile int existing;
        public static int createdTimes;

        public ContentViewHolder(ItemCourseBinding binding) {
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

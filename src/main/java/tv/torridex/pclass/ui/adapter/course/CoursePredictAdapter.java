/*
 * Shows StreamItem rows in the item_course layout within a vlayout section, mapping status to
 * label and color as CourseOverAdapter does. A row tap goes to onClickQuiz when the item has a
 * quizRace, and to onClick otherwise. The more button reports the item's current index, the item
 * and the button view to onClickMore. setData keeps the caller's list by reference, and removeData
 * removes from it by index with a removal notification.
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

public class CoursePredictAdapter extends DelegateAdapter.Adapter<CoursePredictAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference; it must support remove for removeData.
     */
    private List<StreamItem> items;
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private final int itemType;
    protected CoursePredictItemCallback mCallback;

    public CoursePredictAdapter(Context context, int itemType, LayoutHelper layoutHelper, CoursePredictItemCallback callback) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_course, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemCourseBinding binding = holder.binding;
        final StreamItem item = items.get(position);
        Context context = binding.getRoot().getContext();
        RxView.clicks(binding.getRoot()).subscribe(o -> {
        });
        // The choice is made once per bind, from quizRace as it is at that moment. A later change
        // to the field takes effect on the next rebind.
        if (item.quizRace != null) {
            RxView.clicks(binding.getRoot()).subscribe(o -> {
                if (mCallback != null) {
                    mCallback.onClickQuiz(item);
                }
            });
        } else {
            RxView.clicks(binding.getRoot()).subscribe(o -> {
                if (mCallback != null) {
                    mCallback.onClick(item);
                }
            });
        }
        String statusString;
        int statusColor;
        // Null becomes the empty string, so the switch cannot throw on it. Matching is
        // case-sensitive, and anything unlisted lands in default.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            case "live":
                statusString = "直播";
                statusColor = context.getResources().getColor(R.color.cl_app_green);
                break;
            case "over":
                statusString = "回放";
                statusColor = context.getResources().getColor(R.color.cl_app_black);
                break;
            case "pending":
                statusString = "进行中";
                statusColor = context.getResources().getColor(R.color.cl_app_blue);
                break;
            case "ready":
                statusString = "预告";
                statusColor = context.getResources().getColor(R.color.cl_app_blue);
                break;
            // Upload rows get an empty label here, as in CourseOverAdapter.
            case "upload":
                statusColor = context.getResources().getColor(R.color.cl_0);
                statusString = "";
                break;
            case "pause":
                statusString = "暂停";
                statusColor = context.getResources().getColor(R.color.cl_app_red);
                break;
            case "edit":
                statusColor = context.getResources().getColor(R.color.cl_app_blue);
                statusString = "编辑中";
                break;
            default:
                statusString = "回放";
                statusColor = context.getResources().getColor(R.color.cl_app_black);
                break;
        }
        // The arguments go in the order position, item, view, unlike CourseOverItemCallback's
        // position, view, item. indexOf runs at tap time, so the index follows shifted rows and is
        // -1 when the item is no longer in the list.
        RxView.clicks(binding.itemMore).subscribe(o -> mCallback.onClickMore(items.indexOf(item), item, binding.itemMore));
        binding.setCourse(item);
        binding.setStatus(statusString);
        binding.setStatusColor(statusColor);
        // Applies the pending binding values at once, so the row's views hold this item's values
        // as soon as the bind returns.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<StreamItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list that supports removal, and a valid index. For example,
     * removeData(1) on [a, b, c] leaves [a, c], with c moving to row 1.
     */
    public void removeData(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemCourseBinding binding;
        /**
         * Goes up in the constructor and down in finalize, so it counts holders not yet finalized.
         * createdTimes only grows.
         */
        public static volatile int existing;
        public static int createdTimes;

        public ViewHolder(ItemCourseBinding binding) {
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

/*
 * Supplies a vlayout section of small course cards, one per StreamItem in an owned list. Each bind
 * resets the status label, colour and click listener, then sets the item. It derives a label and
 * colour from the status string and attaches a tap throttled to one per second that reports to the
 * ContentItemCallback. It then runs the card's frame animation only while the item is live.
 * Callers fill the list with setDatas, addDatas, addData or setData, each ending in a full refresh
 * when it changes anything.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.databinding.ItemCoursev4SmallBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class ContentSmallAdapter extends BaseBindingAdapter<ItemCoursev4SmallBinding> {
    /**
     * Passed straight out by onCreateLayoutHelper, so arrangement and spacing are set by whoever
     * builds the adapter.
     */
    private LayoutHelper mLayoutHelper;
    protected ContentItemCallback mCallback;
    /**
     * Owned list; only references to the callers' items are copied in, never the callers' list
     * itself.
     */
    private final List<StreamItem> items = new ArrayList<>();

    public ContentSmallAdapter(Context context, int itemType, LayoutHelper layoutHelper, ContentItemCallback callback) {
        super(context, itemType);
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coursev4_small;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemCoursev4SmallBinding> holder, int position) {
        ItemCoursev4SmallBinding binding = holder.binding;
        // The reset runs before the switch so no stale badge from a recycled card stays visible
        // during the bind.
        binding.setStatus(null);
        binding.setStatusColor(mContext.getResources().getColor(R.color.cl_0));
        // replaces the click listener left over from a previous bind
        RxView.clicks(binding.getRoot()).subscribe(o -> {
        });

        StreamItem item = items.get(position);
        String status = null;
        int statusColor = 0;
        // Unknown or null status values and "over" all fall to the replay badge.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            case "ready":
                status = "预告";
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "live":
                status = "直播中";
                statusColor = mContext.getResources().getColor(R.color.cl_app_green);
                break;
            case "pending":
                status = "进行中";
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "pause":
                status = "暂停";
                statusColor = mContext.getResources().getColor(R.color.cl_app_red);
                break;
            case "edit":
                status = "编辑中";
                statusColor = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "upload":
                // An upload item ends up with an empty label and the cl_0 colour, the same as the
                // reset state.
                status = "";
                statusColor = mContext.getResources().getColor(R.color.cl_0);
                break;
            case "over":
            default:
                status = "#回放";
                statusColor = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }

        binding.setCourse(item);
        binding.setStatus(status);
        binding.setStatusColor(statusColor);
        RxView.clicks(binding.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mCallback != null) {
                        // Uses the item local captured for this bind, so a list change before the
                        // tap does not alter what is reported.
                        mCallback.onClick(item);
                    }
                });
        // Requires gifView to hold an AnimationDrawable. Starting or stopping on every bind keeps
        // the animation in step with the item now shown.
        AnimationDrawable drawable = (AnimationDrawable) binding.gifView.getDrawable();
        // The raw status is compared, so null and every non-live value stop the animation.
        if ("live".equals(item.getStatus())) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setDatas(List<StreamItem> datas) {
        // Cleared first, so passing null empties the section, and the refresh still runs.
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<StreamItem> datas) {
        // A null argument changes nothing and sends no refresh.
        if (datas != null) {
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void addData(StreamItem data) {
        if (data != null) {
            items.add(data);
            notifyDataSetChanged();
        }
    }

    public void setData(StreamItem data) {
        // Replaces the whole list with this one item, but only when it is non-null.
        if (data != null) {
            items.clear();
            items.add(data);
            notifyDataSetChanged();
        }
    }
}

/*
 * Lists StreamItems as course cards in a vlayout section whose LayoutHelper comes from the caller.
 * Each bind maps the item's status string to a label and colour, sets them and the item on the
 * card binding, and sends throttled card clicks to the ContentItemCallback. setData replaces the
 * stored copy and addData appends to it, and both accept null.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.databinding.ItemCoursev4Binding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class ContentAdapter extends BaseBindingAdapter<ItemCoursev4Binding> {

    /**
     * Own copy of the caller's items, filled only through setData and addData.
     */
    private final List<StreamItem> items;
    private LayoutHelper mLayoutHelper;
    protected ContentItemCallback mCallback;

    public ContentAdapter(Context context, int type, LayoutHelper layoutHelper, ContentItemCallback callback) {
        super(context, type);
        this.items = new ArrayList<>();
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coursev4;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemCoursev4Binding> holder, int position) {
        ItemCoursev4Binding binding = holder.binding;
        // Reset first; the values chosen by the switch below overwrite them before the bind ends.
        binding.setStatus(null);
        binding.setStatusColor(mContext.getResources().getColor(R.color.cl_0));
        RxView.clicks(binding.getRoot()).subscribe(v -> {
        });
        StreamItem item = items.get(position);

        String status;
        int color;
        // A null status takes the default branch, like an unknown one.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            // E.g. "pause" gives its label in cl_app_red, "upload" gives an empty label in cl_0,
            // and "" or unknown values get the same look as "over".
            case "pause":
                status = "暂停";
                color = mContext.getResources().getColor(R.color.cl_app_red);
                break;
            case "ready":
                status = "预告";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "live":
                status = "直播";
                color = mContext.getResources().getColor(R.color.cl_app_green);
                break;
            case "upload":
                status = "";
                color = mContext.getResources().getColor(R.color.cl_0);
                break;
            case "edit":
                status = "编辑中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            case "over":
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
            case "pending":
                status = "进行中";
                color = mContext.getResources().getColor(R.color.cl_app_blue);
                break;
            default:
                status = "回放";
                color = mContext.getResources().getColor(R.color.cl_app_black);
                break;
        }
        binding.setCourse(item);
        binding.setStatus(status);
        binding.setStatusColor(color);
        // Sends the item captured in this bind; throttleFirst lets one click through and drops the
        // others for one second.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mCallback != null) {
                        mCallback.onClick(item);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One card per stored item.
        return items.size();
    }

    /**
     * A null argument just empties the list, leaving zero cards.
     */
    public void setData(List<StreamItem> datas) {
        this.items.clear();
        if (datas != null) this.items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and no refresh is sent; otherwise the items are appended and all
     * cards are rebound.
     */
    public void addData(List<StreamItem> datas) {
        if (datas != null) {
            this.items.addAll(datas);
            notifyDataSetChanged();
        }
    }
}

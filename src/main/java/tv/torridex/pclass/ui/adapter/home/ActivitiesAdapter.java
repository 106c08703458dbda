/*
 * Renders an activities section as one vlayout row. The first StreamItem becomes a featured course
 * with a status label and colour, and any further items go to a two-column grid in the nested
 * pageCharge list. The grid's decoration and ActivitiesItemAdapter are made on the first bind that
 * has at least two items and are reused afterwards, so later binds only swap the grid data. Clicks
 * on the featured course reach the ContentItemCallback, which is also handed to the grid adapter.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.decoration.GridSpacingItemDecoration;
import tv.torridex.pclass.databinding.ItemStreamActivitiesBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

/**
 * 活动
 */
public class ActivitiesAdapter extends BaseBindingAdapter<ItemStreamActivitiesBinding> {

    /**
     * Own copy of the caller's items; index 0 is the featured course and the rest feed the grid.
     */
    private final List<StreamItem> items = new ArrayList<>();
    protected ContentItemCallback mCallback;
    private GridSpacingItemDecoration mItemDecoration;
    private ActivitiesItemAdapter mAdapter;

    public ActivitiesAdapter(Context context, int type, ContentItemCallback callback) {
        super(context, type);
        this.mCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_stream_activities;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemStreamActivitiesBinding> holder, int position) {
        ItemStreamActivitiesBinding binding = holder.binding;
        // Always index 0, since the section has at most one row; getItemCount returns 0 for an
        // empty list, so this runs only when index 0 exists.
        StreamItem item = items.get(0);
        binding.setFirstCourse(item);

        String status;
        int color;
        // Maps the status string to a label and colour, e.g. "live" gets its label with
        // cl_app_green; values not listed fall to default and look like "over".
        switch (item.getStatus()) {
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
        binding.setStatus(status);
        binding.setStatusColor(color);
        //数量不少于2个时，第一个之外的条目用网格展示
        if (items.size() >= 2) {
            // subList is a view of items, but ActivitiesItemAdapter.setData copies it, so a later
            // clear here leaves the grid's own list intact. With five items, index 0 is featured
            // and the other four fill two grid rows of two.
            List<StreamItem> paginations = items.subList(1, items.size());
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            binding.pageCharge.setLayoutManager(manager);
            // Added only once, since every addItemDecoration call would stack another spacing on
            // the same list.
            if (mItemDecoration == null) {
                mItemDecoration = new GridSpacingItemDecoration(2,
                        R.dimen.dp_8, true);
                binding.pageCharge.addItemDecoration(mItemDecoration);
            }
            if (mAdapter == null) {
                mAdapter = new ActivitiesItemAdapter(mContext, 0, mCallback);
                binding.pageCharge.setAdapter(mAdapter);
            }
            mAdapter.setData(paginations);
        } else if (mAdapter != null) {
            // With fewer than two items the grid is emptied, so entries from an earlier bind don't
            // stay visible.
            mAdapter.setData(new ArrayList<>());
        }
        //点击课程
        RxView.clicks(binding.itemFirstcourse).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mCallback != null) {
                mCallback.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row whenever any item exists, none otherwise.
        return items.size() > 0 ? 1 : 0;
    }

    public void setData(List<StreamItem> datas) {
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends; notifyDataSetChanged then rebinds the row, which splits the items into featured and
     * grid again.
     */
    public void addData(List<StreamItem> datas) {
        this.items.addAll(datas);
        notifyDataSetChanged();
    }
}

/*
 * Renders the paid-course section as one card. The first StreamItem fills a featured slot, and the
 * rest go into a nested vertical RecyclerView run by one ChargeItemAdapter that this adapter
 * creates when first needed and then reuses. setData or addData fill the shared item list and
 * request a rebind. onBindViewHolder maps the featured course's status to a label and color,
 * pushes the remaining items into the nested adapter, and wires click handlers that forward to the
 * ItemCallback.
 */
package tv.torridex.pclass.ui.adapter.discover;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.decoration.DividerDecoration;
import tv.torridex.pclass.databinding.ItemDiscoverChargeBinding;

/**
 * 收费课程列表
 */
public class ChargeAdapter extends DelegateAdapter.Adapter<ChargeAdapter.ViewHolder> {

    /**
     * Receives every click in this section and is passed on to the nested ChargeItemAdapter; each
     * use checks it for null first.
     */
    protected ItemCallback mCallback;
    private Context mContext;
    private final int itemType;
    /**
     * Courses in display order: index 0 is the featured course, and indexes from 1 up fill the
     * nested list.
     */
    private final List<StreamItem> items = new ArrayList<>();
    /**
     * Created on the first bind that has at least two items and kept for every later bind, so all
     * inflated cards share one nested adapter.
     */
    private ChargeItemAdapter mAdapter;
    private DividerDecoration mItemDecoration;

    public ChargeAdapter(Context context, int itemType, ItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // Puts a dp_8 gap above the section, resolved through the application context.
        helper.setMarginTop(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_8));
        return helper;
    }


    @Override
    public ChargeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        ItemDiscoverChargeBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_discover_charge, viewGroup, false);

        return new ViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(ChargeAdapter.ViewHolder holder, int i) {
        ItemDiscoverChargeBinding binding = holder.binding;

        int status;


        // Index 0 always exists here, because getItemCount reports the row only while items is
        // non-empty.
        final StreamItem firstCourse = items.get(0);
        binding.setFirstCourse(firstCourse);
        // Turns the status string into a code from 0 to 6, or -1 for any unlisted value;
        // getStatus() must not return null, since a switch on a null String throws
        // NullPointerException.
        switch (firstCourse.getStatus()) {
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

        // These defaults cover code -1, so an unknown status shows the same text and black color
        // as "over".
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
        // With a single item the nested list is emptied so it does not keep showing old rows.
        if (items.size() >= 2){
            // subList is a view of items, but ChargeItemAdapter.setData copies it into its own
            // list. With 3 items, the featured slot shows item 0 and the nested list shows items 1
            // and 2.
            List<StreamItem> chargees = items.subList(1, items.size());
            // Each nested list gets its own layout manager, since one instance cannot serve two
            // views.
            if (binding.pageCharge.getLayoutManager() == null) {
                binding.pageCharge.setLayoutManager(new LinearLayoutManager(mContext));
            }

            // The decoration and the adapter are created once and attached to every view that does
            // not show the adapter yet.
            if (mItemDecoration == null) {
                mItemDecoration = new DividerDecoration(mContext, 1);
                mItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_vert2));
            }

            if (mAdapter == null) {
                mAdapter = new ChargeItemAdapter(mContext, itemType, mCallback);
            }
            if (binding.pageCharge.getAdapter() != mAdapter) {
                binding.pageCharge.addItemDecoration(mItemDecoration);
                binding.pageCharge.setAdapter(mAdapter);
            }
            // Runs on every bind, so the nested rows follow the latest items; setData also
            // notifies the nested list to redraw.
            mAdapter.setData(chargees);

        } else if (mAdapter != null) {
            mAdapter.setData(new ArrayList<>());
        }

        // The card-level command reports onClickCharge with no course attached.
        binding.setCommand(() -> {
            if (mCallback != null) {
                mCallback.onClickCharge();
            }
        });

        // throttleFirst passes the first tap in each one-second window: taps at 0 ms and 600 ms
        // give one onClick, and a tap at 1200 ms gives another. RxView.clicks installs the view's
        // click listener, so this replaces the handler from an earlier bind of the same card.
        RxView.clicks(binding.itemFirstcourse).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> {
            if (mCallback != null) {
                mCallback.onClick(firstCourse);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Collapses any number of courses into one card: 0 items give 0 rows, and 7 items still
        // give 1 row.
        return items.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<StreamItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so the featured course stays the earlier first item unless
     * the list was empty.
     */
    public void addData(List<StreamItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDiscoverChargeBinding binding;
        public static int createdTimes = 0;
        /**
         * Counts holders constructed but not yet finalized; volatile because finalize runs on the
         * finalizer thread, not the UI thread.
         */
        public static volatile int existing;


        public ViewHolder(ItemDiscoverChargeBinding binding) {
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

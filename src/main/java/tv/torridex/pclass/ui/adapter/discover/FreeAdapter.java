/*
 * Renders the free-course section as one card holding a horizontal RecyclerView. Unlike
 * ChargeAdapter, it passes every course, the first one included, to a single FreeItemAdapter that
 * it creates when first needed. setData or addData update the shared list. Each bind gives the
 * inner list a horizontal layout manager, spacing and the shared adapter, copies the current items
 * into it, and sets a card command that forwards to onClickFree.
 */
package tv.torridex.pclass.ui.adapter.discover;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.decoration.ListSpacingDecoration;
import tv.torridex.pclass.databinding.ItemDiscoverFreeBinding;

/**
 * 免费课程列表
 */
public class FreeAdapter extends DelegateAdapter.Adapter<FreeAdapter.ViewHolder> {

    protected ItemCallback mCallback;
    private Context mContext;
    private final int itemType;
    /**
     * The whole list goes to the inner adapter; no course is featured.
     */
    private final List<StreamItem> items = new ArrayList<>();
    /**
     * One spacing decoration instance, shared by every inner list this adapter binds.
     */
    private ListSpacingDecoration mDecoration;
    private FreeItemAdapter mAdapter;

    public FreeAdapter(Context context, int itemType, ItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setMarginTop(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_8));
        return helper;
    }


    @Override
    public FreeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        ItemDiscoverFreeBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_discover_free, viewGroup, false);

        return new FreeAdapter.ViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(FreeAdapter.ViewHolder holder, int i) {
        ItemDiscoverFreeBinding binding = holder.binding;

        // Each inner list gets its own LayoutManager, since one instance cannot serve two views.
        if (binding.pageFree.getLayoutManager() == null) {
            binding.pageFree.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        // The decoration is added once per inner list, so repeated binds do not stack spacing.
        if (binding.pageFree.getAdapter() == null) {
            if (mDecoration == null) {
                // Built from the dp_8 dimension resource.
                mDecoration = new ListSpacingDecoration(mContext, R.dimen.dp_8);
            }
            binding.pageFree.addItemDecoration(mDecoration);
        }

        // Created on the first bind and reused, so every inflated card shows the same adapter and
        // the same data.
        if (mAdapter == null) {
            mAdapter = new FreeItemAdapter(mContext, itemType, mCallback);
        }
        if (binding.pageFree.getAdapter() != mAdapter) {
            binding.pageFree.setAdapter(mAdapter);
        }

        // FreeItemAdapter.setData clears its list and copies this one, so later changes to items
        // reach the inner rows only through the next bind.
        mAdapter.setData(items);

        // The card-level command reports onClickFree with no course attached.
        binding.setCommand(() -> {
            if (mCallback != null) {
                mCallback.onClickFree();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Same one-card rule as the paid section: 0 courses hide the section, and any positive
        // count shows one row.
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
     * Appended courses reach the inner list on the next bind, which the notification triggers.
     */
    public void addData(List<StreamItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDiscoverFreeBinding binding;
        public static int createdTimes = 0;
        /**
         * Number of holders constructed and not yet finalized; volatile because finalize runs on
         * the finalizer thread.
         */
        public static volatile int existing;


        public ViewHolder(ItemDiscoverFreeBinding binding) {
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

/*
 * Shows all stored StreamItems as one vlayout row holding a horizontally scrolling nested list.
 * The row's RecyclerView gets a layout manager made once in the constructor and a spacing
 * decoration added once. A ContentHoriSmallAdapter is made on the first bind, and every bind
 * passes it the current items. The ContentItemCallback given here is passed through, so taps on
 * the inner cards reach the same listener.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.decoration.ListSpacingDecoration;
import tv.torridex.pclass.databinding.ItemActivitiesContainerBinding;
import tv.torridex.pclass.databinding.ItemDiscoverFreeBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class ActivitiesContainerAdapter extends BaseBindingAdapter<ItemActivitiesContainerBinding> {
    /**
     * Filled by copying the caller's lists; the whole list goes to the inner adapter on each bind.
     */
    private final List<StreamItem> items;
    protected ContentItemCallback mCallback;
    private final LinearLayoutManager mLayoutManager;
    private ListSpacingDecoration mDecoration;
    private ContentHoriSmallAdapter mAdapter;
    public ActivitiesContainerAdapter(Context context, int viewType, ContentItemCallback callback) {
        super(context, viewType);
        items = new ArrayList<>();
        mCallback = callback;
        // LinearLayoutManager starts vertical, so the orientation is switched to horizontal here
        // to make the cards scroll sideways.
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // Reads dp_8 from the application context, putting a top gap above this section.
        layoutHelper.setMarginTop(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_8));
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder<ItemActivitiesContainerBinding> holder, int position) {
        ItemActivitiesContainerBinding binding = holder.binding;
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Guarded so rebinding doesn't stack another spacing decoration on the same list.
        if (mDecoration == null) {
            mDecoration = new ListSpacingDecoration(mContext, R.dimen.dp_20);
            binding.recyclerView.addItemDecoration(mDecoration);
        }
        // Built only once; later binds reuse it and only refresh its data.
        if (mAdapter == null) {
            int paddingBig = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
            int paddingSmall = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int marginTop = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setMarginTop(marginTop);
            layoutHelper.setBgColor(Color.WHITE);
            layoutHelper.setAutoExpand(false);
            layoutHelper.setIgnoreExtra(true);
            layoutHelper.setHGap(paddingSmall);
            layoutHelper.setVGap(paddingBig * 3);
            layoutHelper.setPadding(paddingSmall, paddingBig, paddingSmall, paddingBig);
            // Passes the inherited mItemType and the same callback, so clicks on inner cards go to
            // the listener given to this adapter.
            mAdapter = new ContentHoriSmallAdapter(mContext, mItemType, null, mCallback);
            binding.recyclerView.setAdapter(mAdapter);
        }
        mAdapter.setDatas(items);
    }

    @Override
    public int getItemCount() {
        // One row while any item is stored, none for an empty list.
        return items.size() > 0 ? 1 : 0;
    }

    /**
     * Replaces the contents with a copy of datas and rebinds the row, which then hands the new
     * items to the inner adapter.
     */
    public void setDatas(List<StreamItem> datas) {
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the stored list; the rebind forwards the longer list.
     */
    public void addDatas(List<StreamItem> datas) {
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_activities_container;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int createdTimes = 0;
        public static volatile int existing = 0;
        public ItemDiscoverFreeBinding binding;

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

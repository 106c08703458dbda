/*
 * Binds StreamSubscriptionsItem values to item_subscriptions rows inside a vlayout
 * DelegateAdapter, using the layout helper and view type given at construction. The items live in
 * an internal list: setData replaces it, while addData, updateData and removeData edit it, each
 * followed by the matching RecyclerView notify call so the list redraws. Rows carry no click
 * handling; binding only hands the item to the generated binding.
 */
package tv.torridex.pclass.ui.adapter.subscriber;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamSubscriptionsItem;
import tv.torridex.pclass.databinding.ItemSubscriptionsBinding;

/**
 * Subscriber 列表适配器
 **/
public class SubscriberAdapter extends DelegateAdapter.Adapter<SubscriberAdapter.ViewHolder> {

    private final List<StreamSubscriptionsItem> items = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private final int itemType;

    public SubscriberAdapter(@NonNull Context context, int itemType,
            @NonNull LayoutHelper layoutHelper) {
        this.mContext = context;
        this.itemType = itemType;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubscriptionsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_subscriptions, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // All display work is left to the binding's subscriber variable, so the holder keeps no
        // per-row state that would need resetting.
        viewHolder.binding.setSubscriber(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Replaces the contents; null data empties the list and still notifies.
     */
    public void setData(List<StreamSubscriptionsItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends to the end; null data is ignored and triggers no redraw.
     */
    public void addData(List<StreamSubscriptionsItem> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Position must be within 0 to size-1, otherwise ArrayList throws IndexOutOfBoundsException
     * before any notify.
     */
    public void updateData(int position, StreamSubscriptionsItem item) {
        items.set(position, item);
        this.notifyItemChanged(position);
    }

    /**
     * Removes one row and notifies only that position, so later rows shift up by one; for example,
     * removing 1 from [a, b, c] leaves [a, c].
     */
    public void removeData(int position) {
        items.remove(position);
        this.notifyItemRemoved(position);
    }

    public StreamSubscriptionsItem getData(int position) {
        return items.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holders constructed minus those finalized; createdTimes counts every construction.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemSubscriptionsBinding binding;

        public ViewHolder(@NonNull ItemSubscriptionsBinding b) {
            super(b.getRoot());
            this.binding = b;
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

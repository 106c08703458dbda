/*
 * Lists online audience members in a vlayout DelegateAdapter and tracks which one is checked.
 * setData replaces the list and addData appends one item. Each bind pushes the item and its
 * checked flag into the data-bound row and subscribes to row clicks. While clicks are enabled, a
 * click reports the item through the callback, makes it the only checked item and redraws the
 * list. After disableClick, a click only shows a toast until enableClick is called.
 */
package tv.torridex.pclass.ui.adapter.record;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamOnlineUserItem;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ItemLiveAudienceBinding;

public class AudienceAdapter extends DelegateAdapter.Adapter<AudienceAdapter.ContentViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter and never reassigned; setData copies into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<StreamOnlineUserItem> items = new ArrayList<>();
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected AudienceItemCallback mCallback;
    /**
     * Starts true; enableClick and disableClick flip it, and the click handler reads it when each
     * click happens, not at bind time.
     */
    private boolean canClicked = true;

    public AudienceAdapter(Context context, int type, LayoutHelper layoutHelper, AudienceItemCallback callback) {
        mContext = context;
        itemType = type;
        mLayoutHelper = layoutHelper;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller decides the layout.
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveAudienceBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_live_audience,
                parent,
                false);

        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        ItemLiveAudienceBinding binding = holder.binding;
        final StreamOnlineUserItem item = items.get(position);
        binding.setChecked(item.getIsChecked());
        binding.setAudience(item);

        // The lambda captures the item and binding of this bind, so a click acts on the item shown
        // when the row was bound.
        RxView.clicks(binding.getRoot()).subscribe(o -> {
            if (canClicked){
                if (mCallback != null) {
                    mCallback.onClickAudience(item);
                }
                // Updating the binding at once shows the check before the full refresh below
                // redraws the rows.
                binding.setChecked(true);
                item.setIsChecked(true);
                for (StreamOnlineUserItem tmpItem : items) {
                    // Uses equals, so any item equal to the clicked one also stays checked.
                    if (!tmpItem.equals(item)) tmpItem.setIsChecked(false);
                }
                // A full refresh is needed because other visible rows must redraw with their
                // cleared flags.
                notifyDataSetChanged();
            } else {
                ToastUtils.show("请结束连麦或连麦申请");
            }

        });
    }

    public void enableClick(){
        canClicked = true;
    }

    public void disableClick(){
        canClicked = false;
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
     * Passing null just empties the list.
     */
    public void setData(List<StreamOnlineUserItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null item is ignored; the new item goes to the end, and only that position is announced so
     * existing rows are not rebound.
     */
    public void addData(StreamOnlineUserItem item) {
        if (item != null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Same counters as the other holders: total built, and built but not yet finalized.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemLiveAudienceBinding binding;

        public static int createdTimes;
        public static volatile int existing;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public ContentViewHolder(ItemLiveAudienceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ++createdTimes;
            ++existing;
        }

    }

}

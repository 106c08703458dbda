/*
 * Shows draft course rows in a vlayout section whose LayoutHelper is supplied by the caller.
 * setData hands in the list, which the adapter keeps and reads by position. Each bind sets the
 * StreamItem on the row's binding and wires the more button to the callback. removeData deletes
 * from that same list and announces just that row, so the position given to the callback and the
 * argument to removeData must both refer to the current list.
 */
package tv.torridex.pclass.ui.adapter.draft;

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
import tv.torridex.pclass.databinding.ItemDraftBinding;

public class DraftAdapter extends DelegateAdapter.Adapter<DraftAdapter.ContentViewHolder> {
    /**
     * Returned by getItemViewType for every row, so all rows of this adapter share one view type.
     */
    private final int itemType;
    /**
     * Null until setData runs; getItemCount reports 0 rows in that state.
     */
    private List<StreamItem> items;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    protected DraftItemCallback mCallback;

    public DraftAdapter(Context context, int type, LayoutHelper layoutHelper, DraftItemCallback callback) {
        this.mContext = context;
        this.itemType = type;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        ItemDraftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_draft, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ItemDraftBinding binding = holder.binding;

        StreamItem item = items.get(position);
        Context context = binding.getRoot().getContext();
        RxView.clicks(binding.getRoot()).subscribe(v -> {

        });

        RxView.clicks(binding.itemMore).subscribe(v -> {

        });
        // The position is looked up at click time, so it follows rows shifted by removeData.
        RxView.clicks(binding.itemMore)
                .subscribe(o -> {
                    if (mCallback != null) {
                        // indexOf gives -1 once the item has left the list, and removeData ignores
                        // that value.
                        mCallback.onClickMore(binding.itemMore, items.indexOf(item), item);
                    }
                });

        binding.setCourse(item);
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.itemType;
    }

    /**
     * Keeps the caller's list itself, not a copy, so removeData edits the caller's list too.
     */
    public void setData(List<StreamItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeData(int adapterPosition) {
        if (adapterPosition != -1) {
            items.remove(adapterPosition);
            // Announces a single removal so the rows after it shift up without a full rebind.
            notifyItemRemoved(adapterPosition);
        }
    }

    /**
     * Counts holders in static fields: createdTimes only rises, while existing is lowered again
     * when the garbage collector finalizes a holder.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ItemDraftBinding binding;

        public ContentViewHolder(ItemDraftBinding binding) {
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

/*
 * Shows the live-stream audience as rows in a vlayout section, binding each StreamAudienceItem to
 * one data-bound row. The caller fixes the layout helper and view type at construction and swaps
 * the whole list through setData. Binding reads the row at its position from that list. updateItem
 * replaces a single row at a remembered position that starts at -1 and is cleared after use.
 */
package tv.torridex.pclass.ui.adapter.audience;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamAudienceItem;
import tv.torridex.pclass.databinding.ItemAudienceBinding;

public class AudienceAdapter extends DelegateAdapter.Adapter<AudienceAdapter.ContentViewHolder> {

    private LayoutHelper mLayoutHelper;

    /**
     * Position for updateItem to replace, or -1 when there is none.
     */
    private int mPosition = -1;

    private Context mContext;

    private final int itemType;


    /**
     * Kept by reference and may be null until setData runs.
     */
    private List<StreamAudienceItem> items;

    protected AudienceItemCallback mCallback;

    public AudienceAdapter(Context context, int viewType, LayoutHelper layoutHelper, AudienceItemCallback clickCallback) {

        this.mContext = context;
        this.itemType = viewType;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = clickCallback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemAudienceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_audience, parent, false);

        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        ItemAudienceBinding binding = holder.binding;
        StreamAudienceItem item = items.get(position);

        binding.setAudience(item);
    }


    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // All rows share the one type given at construction.
        return itemType;
    }


    public void setData(List<StreamAudienceItem> data) {

        items = data;

        notifyDataSetChanged();
    }


    public void updateItem(StreamAudienceItem item) {

        // Skips when no list is set, no position is remembered, or the index is past the end.
        if (items != null && mPosition != -1) {

            if (items.size() > mPosition) {

                items.set(mPosition, item);

                // Rebinds only that row, then forgets the position so a second call does nothing.
                notifyItemChanged(mPosition);

                mPosition = -1;
            }
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        public ItemAudienceBinding binding;

        /**
         * Shared by all holders: createdTimes counts constructions, and existing also falls when a
         * holder is finalized.
         */
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ContentViewHolder(ItemAudienceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            createdTimes++;
            existing++;
        }

        protected void finalize() throws Throwable {

            existing--;

            super.finalize();
        }
    }

}

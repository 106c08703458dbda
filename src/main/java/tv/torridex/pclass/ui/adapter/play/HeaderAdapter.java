/*
 * Supplies one static header view to a vlayout list, shown or hidden through setData. The header
 * layout is inflated as a plain view and onBindViewHolder has nothing to fill.
 */
package tv.torridex.pclass.ui.adapter.play;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import tv.torridex.pclass.R;

public class HeaderAdapter extends DelegateAdapter.Adapter<HeaderAdapter.HeaderViewHolder> {
    private Context mContext;
    private final int itemType;
    /**
     * When true getItemCount reports one row, otherwise none.
     */
    private boolean added;
    HeaderItemCallback mCallback;

    public HeaderAdapter(Context context, int type) {
        this.mContext = context;
        this.itemType = type;
    }

    /**
     * SingleLayoutHelper places that one row on its own.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_play_recommend_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return added ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Toggles the header and redraws; the same value still sends a full change notice.
     */
    public void setData(boolean added) {
        this.added = added;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {

    }

    /**
     * existing rises on construction and falls in finalize; createdTimes only rises.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;

        public HeaderViewHolder(View itemView) {
            super(itemView);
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

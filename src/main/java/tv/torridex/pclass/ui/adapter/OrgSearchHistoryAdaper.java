/*
 * Keeps its own list of keyword strings, which setData replaces whole. Each bound row sends a tap
 * to onClickHistory and a delete to local removal followed by onDeleteHistory. Every row reports
 * the item type given at construction.
 */
package tv.torridex.pclass.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;

/**
 * Rows of the organization and anchor search history: a tap on a keyword searches it again, its
 * delete button drops the row here and asks the host to forget the keyword.
 */
public class OrgSearchHistoryAdaper extends RecyclerView.Adapter<OrgSearchHistoryAdaper.ViewHolder> {

    private final Context mContext;
    private final int mItemType;
    private final OrgSearchHistoryCallback mCallback;
    /**
     * The adapter's own copy, so deleting rows never changes the list passed to setData.
     */
    private final List<String> mHistory = new ArrayList<>();

    public OrgSearchHistoryAdaper(Context context, int itemType, OrgSearchHistoryCallback callback) {
        this.mContext = context;
        this.mItemType = itemType;
        this.mCallback = callback;
    }

    /**
     * Replaces the rows; null empties the list.
     */
    public void setData(List<String> history) {
        mHistory.clear();
        if (history != null) {
            mHistory.addAll(history);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_org_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String keyword = mHistory.get(position);
        holder.text.setText(keyword);
        holder.itemView.setOnClickListener(v -> mCallback.onClickHistory(keyword));
        holder.delete.setOnClickListener(v -> {
            // Reads the holder's current position rather than the bound one, since earlier deletes
            // shift rows without rebinding them; a pending layout gives NO_POSITION and the tap is
            // ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // The row is removed here first with an animated update, then the host is told to
            // forget the keyword captured at bind time.
            mHistory.remove(index);
            notifyItemRemoved(index);
            mCallback.onDeleteHistory(keyword);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every row, as given at construction.
        return mItemType;
    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_history);
            delete = itemView.findViewById(R.id.item_history_delete);
        }
    }
}

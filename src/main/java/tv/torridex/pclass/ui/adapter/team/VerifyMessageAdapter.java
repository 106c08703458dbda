/*
 * Shows a list of team messages as vlayout delegate rows, each with join or invite text, a
 * timestamp and agree/disagree buttons. A tap is throttled, stores the tapped item's index in
 * mPosition and passes the item to VerifyMessageItemCallback. Afterwards updateItem or removeItem
 * use that stored index to replace or drop the row, then reset it to -1, so each tap pairs with at
 * most one change. setData installs a new list and redraws every row.
 */
package tv.torridex.pclass.ui.adapter.team;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.team.TeamMessageListItem;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.databinding.ItemTeamMessageBinding;

public class VerifyMessageAdapter extends DelegateAdapter.Adapter<VerifyMessageAdapter.ContentViewHolder> {
    /**
     * Index of the last tapped item, or -1 when none is pending. The click handlers set it and
     * updateItem or removeItem consume it.
     */
    private int mPosition = -1;
    private Context mContext;
    /**
     * Returned by getItemViewType for every position, so all rows of this adapter share one view
     * type.
     */
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    /**
     * The list passed to setData, held by reference without a copy, so updateItem and removeItem
     * change the caller's list too.
     */
    private List<TeamMessageListItem> items;
    protected VerifyMessageItemCallback mCallback;

    public VerifyMessageAdapter(Context context, int itemType, LayoutHelper mLayoutHelper, VerifyMessageItemCallback mCallback) {
        this.mContext = context;
        this.itemType = itemType;
        this.mLayoutHelper = mLayoutHelper;
        this.mCallback = mCallback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ItemTeamMessageBinding itemTeamMessageBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_team_message, parent, false);
        return new ContentViewHolder(itemTeamMessageBinding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        final ItemTeamMessageBinding binding = holder.binding;
        final TeamMessageListItem item = items.get(position);

        binding.setMessage(item);
        // Only the type "apply" uses the join text. Any other type, null included, uses the invite
        // text. Both formats take the display name first and the team name second.
        if ("apply".equals(item.getType()))
            binding.itemContent.setText(String.format(mContext.getString(R.string.str_team_label_joinmsg),
                    item.getDisplayName(), item.getTeamName()));
        else
            binding.itemContent.setText(String.format(mContext.getString(R.string.str_team_label_invatemsg),
                    item.getDisplayName(), item.getTeamName()));
        binding.itemTime.setText(TimeUtils.getChinaTime(item.getCreatedAt()));

        // With a null callback no click listeners are set and the buttons do nothing.
        // throttleFirst passes the first tap in each one-second window and drops the rest.
        if (mCallback != null)
            RxView.clicks(binding.itemAgree).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                // The index is looked up at tap time, not taken from the bound position, so it
                // follows the item's current place in the list. If the item is gone, indexOf gives
                // -1 and the later updateItem or removeItem does nothing.
                mPosition = items.indexOf(item);
                mCallback.onClickAgree(item);
            });

        if (mCallback != null)
            RxView.clicks(binding.itemDisagree).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                mPosition = items.indexOf(item);
                mCallback.onClickDisagree(item);
            });
    }

    /**
     * Counters are static and shared by all holders: createdTimes counts constructions, and
     * existing counts holders built but not yet finalized by the garbage collector.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemTeamMessageBinding binding;
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ContentViewHolder(ItemTeamMessageBinding binding) {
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

    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, which gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<TeamMessageListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(TeamMessageListItem item) {
        // Needs a list, a pending tap and an index in range. For example, mPosition 3 with three
        // items fails 3 > 3, so nothing changes and mPosition stays 3.
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            // Reset so that a second call without a new tap does nothing.
            mPosition = -1;
        }
    }

    public void removeItem() {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            // The int argument selects List.remove(int index), so this removes by position, not by
            // object.
            items.remove(mPosition);
            notifyItemRemoved(mPosition);
            mPosition = -1;
        }
    }
}

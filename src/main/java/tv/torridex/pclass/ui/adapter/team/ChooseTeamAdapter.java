/*
 * Shows the user's teams as checkable rows in a vlayout DelegateAdapter. setData keeps the
 * caller's list itself, so check toggles made in the rows are written straight into those
 * UserTeamListItem objects and are seen by the caller. Each tap on a row flips the item's
 * isChecked flag, updates the checkbox and reports the new state to ChooseTeamItemCallback.
 */
package tv.torridex.pclass.ui.adapter.team;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.databinding.ItemChooseTeamBinding;

public class ChooseTeamAdapter extends DelegateAdapter.Adapter<ChooseTeamAdapter.ContentViewHolder> {

    /**
     * The row chosen for updateItem; -1 means none, and updateItem resets it to -1 after use.
     */
    private int mPosition = -1;
    /**
     * Holds the caller's list by reference. It may be null before setData, in which case the count
     * is 0.
     */
    private List<UserTeamListItem> items; // ！no final！
    private LayoutHelper mLayoutHelper;
    protected ChooseTeamItemCallback mCallback;
    private Context mContext;
    private final int itemType;

    public ChooseTeamAdapter(@NonNull Context context, int itemType,
                             @NonNull LayoutHelper layoutHelper, ChooseTeamItemCallback callback) {
        this.mContext = context;
        this.itemType = itemType;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChooseTeamBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_choose_team, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
        ItemChooseTeamBinding binding = viewHolder.binding;
        UserTeamListItem item = items.get(position);
        binding.setTeam(item);
        // Sets the checkbox from the model on every bind, so a recycled row does not keep the
        // previous item's check state.
        binding.itemCheck.setChecked(item.isChecked);
        // A tap toggles the item's flag in place, so the new state survives scrolling and
        // rebinding.
        RxView.clicks(binding.getRoot()).subscribe(v -> {
            item.isChecked = !item.isChecked;
            boolean status = item.isChecked;
            binding.itemCheck.setChecked(status);
            if (mCallback != null) mCallback.onClick(status, item);
        });
    }

    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<UserTeamListItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Does nothing unless mPosition is set and still inside the list; after replacing and
     * notifying that row, it clears mPosition.
     */
    public void updateItem(UserTeamListItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        public ItemChooseTeamBinding binding;

        public ContentViewHolder(@NonNull ItemChooseTeamBinding b) {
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

/*
 * Lists teams in a vlayout DelegateAdapter, with a per-row apply button whose label, colour and
 * enabled state come from the item's user status. A tap on the button records the row position in
 * mPosition and passes the team to JoinTeamItemCallback. The caller can then pass the refreshed
 * team to updateItem, which replaces that row and clears the recorded position. setData keeps the
 * caller's list by reference.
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
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.team.TeamItem;
import tv.torridex.pclass.databinding.ItemJoinTeamBinding;

public class JoinTeamAdapter extends DelegateAdapter.Adapter<JoinTeamAdapter.ContentViewHolder> {

    /**
     * Position of the last tapped apply button, or -1; read by getClickedPosition and consumed by
     * updateItem.
     */
    private int mPosition = -1;
    private List<TeamItem> items; // ！no final！
    private LayoutHelper mLayoutHelper;
    protected JoinTeamItemCallback mCallback;
    private Context mContext;
    private final int itemType;

    public JoinTeamAdapter(@NonNull Context context, int itemType,
                           @NonNull LayoutHelper layoutHelper, JoinTeamItemCallback callback) {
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
        ItemJoinTeamBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_join_team, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
        ItemJoinTeamBinding binding = viewHolder.binding;
        TeamItem item = items.get(position);
        // Clears and disables the button before the status is checked, so no text or background
        // from a recycled row shows through.
        binding.itemApply.setBackground(null);
        binding.itemApply.setText(null);
        binding.setEnable(false);
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap reports one apply. The position stored is the one captured at this bind.
        RxView.clicks(binding.itemApply).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (mCallback != null) {
                mPosition = position;
                mCallback.onClick(item);
            }
        });

        // The user status must be non-null, since contentEquals throws on null. userin, applyed
        // and invited each disable the button with their own label; userin and applyed use grey,
        // and invited uses blue.
        if ("userin".contentEquals(item.getUserStatus())) {
            binding.setEnable(false);
            binding.setState(mContext.getString(R.string.str_jointeam_label_alreadymember));
            binding.setStateColor(mContext.getResources().getDrawable(R.color.cl_656565));
        } else if ("applyed".contentEquals(item.getUserStatus())) {
            binding.setEnable(false);
            binding.setState(mContext.getString(R.string.str_jointeam_label_alreadyapply));
            binding.setStateColor(mContext.getResources().getDrawable(R.color.cl_656565));
        } else if ("invited".contentEquals(item.getUserStatus())) {
            binding.setEnable(false);
            binding.setState(mContext.getString(R.string.str_jointeam_label_alreadyinvited));
            binding.setStateColor(mContext.getResources().getDrawable(R.color.cl_app_blue));
        } else {
            binding.setEnable(true);
            binding.setState(mContext.getString(R.string.str_jointeam_label_join));
            binding.setStateColor(mContext.getResources().getDrawable(R.color.cl_app_green));
        }

        binding.setTeam(item);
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

    public void setData(List<TeamItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Ignored unless a button was tapped and that position is still inside the list. For example,
     * with 3 rows and mPosition 2 the third row is replaced; with mPosition 3 nothing happens.
     */
    public void updateItem(TeamItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        public ItemJoinTeamBinding binding;

        public ContentViewHolder(@NonNull ItemJoinTeamBinding b) {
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

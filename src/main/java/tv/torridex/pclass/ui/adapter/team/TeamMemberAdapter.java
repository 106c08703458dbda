/*
 * Lists team members in a vlayout DelegateAdapter. It marks the member whose id equals the admin
 * id given to setData, and shows a delete control on other rows once setIsAdminField(true) has
 * been called. A tap on delete stores the member's current index in mPosition and passes the
 * member to TeamMemberItemCallback. The caller then calls removeItem or updateItem, which act on
 * that index and reset it to -1.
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
import tv.torridex.pclass.bean.team.TeamMemberItem;
import tv.torridex.pclass.databinding.ItemTeamMemberBinding;

public class TeamMemberAdapter extends DelegateAdapter.Adapter<TeamMemberAdapter.ContentViewHolder> {

    private int mPosition = -1;
    private List<TeamMemberItem> items;
    private LayoutHelper mLayoutHelper;
    protected TeamMemberItemCallback mCallback;
    private Context mContext;
    private final int itemType;
    /**
     * Read only during binding, so a change made through setIsAdminField shows up at the next bind
     * or setData.
     */
    private boolean isAdminField;
    private String mTeamAdminId;

    public TeamMemberAdapter(@NonNull Context context, int itemType,
                             @NonNull LayoutHelper layoutHelper, TeamMemberItemCallback callback) {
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
        ItemTeamMemberBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_team_member, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
        ItemTeamMemberBinding binding = viewHolder.binding;
        TeamMemberItem item = items.get(position);
        binding.setMember(item);
        // compareTo returning 0 means the ids are equal strings; every member id must be non-null.
        // A null admin id marks no row as admin.
        if (mTeamAdminId != null && item.getId().compareTo(mTeamAdminId) == 0) {
            binding.setDeletable(false); // 如果这个用户是管理员,不可删除
            binding.setAdminVisible(true);
        } else {
            // Non-admin rows can be deleted only when isAdminField is true.
            binding.setDeletable(isAdminField);
            binding.setAdminVisible(false);
        }
        // The position is looked up at click time, so earlier removals do not shift it.
        RxView.clicks(binding.itemDelete).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (mCallback != null) {
                        // indexOf uses equals and returns -1 if the member is no longer in the
                        // list, which makes updateItem and removeItem do nothing.
                        mPosition = items.indexOf(item);
                        mCallback.onClickMember(item);
                    }
                });
    }

    /**
     * Does not notify the list, so call it before setData or refresh the rows afterwards.
     */
    public void setIsAdminField(boolean isAdmin) {
        this.isAdminField = isAdmin;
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

    /**
     * Stores the admin id before notifying, so every rebound row compares against the new id. The
     * list is kept by reference.
     */
    public void setData(List<TeamMemberItem> data, String adminId) {
        this.mTeamAdminId = adminId;
        items = data;
        notifyDataSetChanged();
    }

    public void updateItem(TeamMemberItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    /**
     * With rows [A, B, C] and B's delete tapped, mPosition is 1: B is removed, C moves to index 1,
     * and mPosition returns to -1.
     */
    public void removeItem() {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.remove(mPosition);
            notifyItemRemoved(mPosition);
            mPosition = -1;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        public ItemTeamMemberBinding binding;

        public ContentViewHolder(@NonNull ItemTeamMemberBinding b) {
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

/*
 * Lists the user's own teams in a vlayout DelegateAdapter, binding each UserTeamListItem to an
 * item_personal_team row. Taps on a row's item view are throttled and passed to
 * PersonalTeamItemCallback along with the team. The adapter keeps the caller's list by reference.
 * updateItem and removeItem edit the row at mPosition only when that index is set and still within
 * the list, clearing it afterwards.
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
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.databinding.ItemPersonalTeamBinding;

public class PersonalTeamAdapter extends DelegateAdapter.Adapter<PersonalTeamAdapter.ContentViewHolder> {

    /**
     * The index used by updateItem and removeItem; -1 disables both until it is set.
     */
    private int mPosition = -1;
    private List<UserTeamListItem> items; // ！no final！
    private LayoutHelper mLayoutHelper;
    protected PersonalTeamItemCallback mCallback;
    private Context mContext;
    private final int itemType;

    public PersonalTeamAdapter(@NonNull Context context, int itemType,
            @NonNull LayoutHelper layoutHelper, PersonalTeamItemCallback callback) {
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
        ItemPersonalTeamBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_personal_team, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
        ItemPersonalTeamBinding binding = viewHolder.binding;
        UserTeamListItem item = items.get(position);
        binding.setTeam(item);
        // Only the first tap within each second reaches the callback, so repeated taps cannot
        // report the same team several times in a row.
        RxView.clicks(binding.item).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (mCallback != null) mCallback.onClickTeam(item);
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

    /**
     * The list is used directly, not copied. Edits by updateItem and removeItem therefore change
     * the caller's list too, and a null list shows no rows.
     */
    public void setData(List<UserTeamListItem> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void updateItem(UserTeamListItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    /**
     * Removes the row at mPosition and notifies only that slot, so later rows shift up; for
     * example, removing index 0 from three teams leaves two, with the old second team now at 0.
     */
    public void removeItem() {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.remove(mPosition);
            notifyItemRemoved(mPosition);
            mPosition = -1;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holders built minus those finalized; createdTimes counts every construction.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemPersonalTeamBinding binding;

        public ContentViewHolder(@NonNull ItemPersonalTeamBinding b) {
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

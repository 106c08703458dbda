/*
 * Lists the users of a card in a vlayout section, binding each User to one data-bound row. The
 * rows come from an internal list. setData replaces it, and addData, updateData and removeData
 * edit it, each followed by the matching RecyclerView notify call. No click handling is set up.
 */
package tv.torridex.pclass.ui.adapter.card;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.databinding.ItemCardUsersBinding;

/**
 * 功能描述：卡券使用情况列表
 */
public class CardUsersAdapter extends DelegateAdapter.Adapter<CardUsersAdapter.ViewHolder> {

    private Context mContext;

    private LayoutHelper mLayoutHelper;

    private final int itemType;

    /**
     * Owned by the adapter: elements are copied in, so the caller's list can change later without
     * affecting the rows.
     */
    private final List<User> items = new ArrayList<>();


    public CardUsersAdapter(Context context, int viewType, LayoutHelper layoutHelper) {

        this.mContext = context;
        this.itemType = viewType;
        this.mLayoutHelper = layoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mLayoutHelper;
    }

    @Override
    public CardUsersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {

        ItemCardUsersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_card_users, parent, false);

        return new CardUsersAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardUsersAdapter.ViewHolder holder, int position) {

        ItemCardUsersBinding binding = holder.binding;

        User user = items.get(position);

        binding.setUser(user);
    }


    @Override
    public int getItemCount() {

        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return itemType;
    }


    public void setData(List<User> list) {

        // A null list leaves the adapter empty, and the notify still runs so old rows disappear.
        items.clear();

        if (null != list) {

            items.addAll(list);
        }

        notifyDataSetChanged();
    }


    public void addData(List<User> addData) {

        if (addData != null) {
            // A null list is ignored and sends no notify; otherwise the whole list is refreshed.
            items.addAll(addData);

            notifyDataSetChanged();
        }
    }


    public void updateData(int pos, User user) {

        // pos must lie within the current list or the list throws IndexOutOfBoundsException;
        // removeData and getData have the same rule.
        items.set(pos, user);

        notifyItemChanged(pos);

    }


    public void removeData(int pos) {

        items.remove(pos);

        // Only the removed row is notified, and the rows after it move up one position.
        notifyItemRemoved(pos);
    }


    public User getData(int pos) {

        return items.get(pos);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemCardUsersBinding binding;

        /**
         * Shared by all holders: createdTimes only grows, and existing falls again when the
         * garbage collector finalizes a holder.
         */
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ViewHolder(ItemCardUsersBinding binding) {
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

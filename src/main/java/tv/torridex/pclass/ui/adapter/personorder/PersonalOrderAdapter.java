/*
 * Feeds user orders to a vlayout DelegateAdapter list as data-bound rows, each tap passing the
 * row's order to the callback given at construction. Orders live in a list owned by the adapter:
 * setData replaces its contents and addData appends to it, and both redraw all rows.
 */
package tv.torridex.pclass.ui.adapter.personorder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserOrder;
import tv.torridex.pclass.databinding.ItemPersonalOrderBinding;

public class PersonalOrderAdapter extends DelegateAdapter.Adapter<PersonalOrderAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never null; entries from the caller's lists are copied in, so later
     * changes to those lists show only after the next setData or addData.
     */
    private final List<UserOrder> items = new ArrayList<>();
    private Context mContext;
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected PersonOrderItemCallback mCallback;

    public PersonalOrderAdapter(Context context, int type, LayoutHelper layoutHelper, PersonOrderItemCallback callback) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalOrderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_personal_order, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemPersonalOrderBinding binding = holder.binding;
        RxView.clicks(binding.getRoot()).subscribe(v -> {

        });

        final UserOrder order = items.get(position);

        binding.setOrder(order);

        // Only the first tap in each one-second window reaches the callback.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (mCallback != null) {
                mCallback.onClick(order);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row reports the type given to the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * A null list just clears the rows.
     */
    public void setData(List<UserOrder> list) {
        this.items.clear();
        if(list!=null)
            this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing orders; the whole list is redrawn, not only the new range.
     */
    public void addData(List<UserOrder> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Wraps the order row binding; existing rises on construction and falls in finalize, while
     * createdTimes only rises.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        public ItemPersonalOrderBinding binding;

        public ViewHolder(ItemPersonalOrderBinding binding) {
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

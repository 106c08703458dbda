/*
 * Shows recharge records as rows in a vlayout DelegateAdapter section, with each row inflated from
 * one data-bound layout. The caller supplies the layout helper and view type, then passes in the
 * list through setData. Binding reads rows by position from that same list. Each row gets the
 * record plus a label built from its type, trade type and total fee. updateItem replaces one row
 * in place at a remembered position that starts at -1.
 */
package tv.torridex.pclass.ui.adapter.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.pay.RechargeRecordItem;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.databinding.ItemRechargeRecordBinding;

/**
 * @description: 充值记录适配器
 * @className: tv.torridex.pclass.ui.adapter.account.RechargeRecordAdapter
 */

public class RechargeRecordAdapter extends DelegateAdapter.Adapter<RechargeRecordAdapter.ContentViewHolder> {

    private LayoutHelper mLayoutHelper;

    /**
     * Index of the row to replace, or -1 when none is remembered. updateItem puts it back to -1
     * after using it.
     */
    private int mPosition = -1;

    private Context mContext;

    private final int itemType;

    private final String myName;

    private List<RechargeRecordItem> items;

    protected RechargeRecordItemCallback mCallback;


    public RechargeRecordAdapter(Context context, int type, LayoutHelper layoutHelper, RechargeRecordItemCallback callback) {

        this.mContext = context;
        this.itemType = type;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;

        // Falls back to an empty name when no user info is stored, so the final field is always
        // assigned.
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            myName = userInfo.getDisplayName();
        } else {
            myName = "";
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {

        ItemRechargeRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_recharge_record, parent, false);

        return new ContentViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        ItemRechargeRecordBinding binding = holder.binding;
        RechargeRecordItem item = items.get(position);

        binding.setRecord(item);
        // Type, trade type and total fee fill the label resource's placeholders in that order.
        binding.setContent(mContext.getString(R.string.str_rechargerecord_label_mine, item.getType(), item.getTradeType(), item.getTotalFee()));


    }


    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the section can be laid out before setData is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return itemType;
    }


    public void setData(List<RechargeRecordItem> data) {

        items = data;

        notifyDataSetChanged();
    }


    public void updateItem(RechargeRecordItem item) {

        // Does nothing when no data is set, no position is remembered, or the position is past the
        // end of the list.
        if (items != null && mPosition != -1) {

            if (items.size() > mPosition) {

                items.set(mPosition, item);

                notifyItemChanged(mPosition);

                mPosition = -1;
            }
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        public ItemRechargeRecordBinding binding;

        /**
         * Static, so it is shared by every holder: createdTimes only grows, while existing drops
         * again when the garbage collector finalizes a holder.
         */
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ContentViewHolder(ItemRechargeRecordBinding binding) {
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

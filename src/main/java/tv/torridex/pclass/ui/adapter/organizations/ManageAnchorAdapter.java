/*
 * Shows anchors with a label chosen by each anchor's payType, plus swipe-menu buttons to change
 * that value or remove the anchor. Each button tap closes the menu and passes the anchor and a
 * command to the callback. The adapter changes its own list only when the callback answers, either
 * setting the new payType or removing the entry, and then redraws every row. Entries are copied
 * into the owned list by setDatas and addDatas.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.databinding.ItemManageAnchorBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class ManageAnchorAdapter extends BaseBindingAdapter<ItemManageAnchorBinding> {

    private final List<AnchorItem> mAnchorItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private ManageAnchorItemCallback mCallback;

    public ManageAnchorAdapter(Context context, int count, LayoutHelper layoutHelper, ManageAnchorItemCallback callback) {
        super(context, count);
        mLayoutHelper = layoutHelper;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_manage_anchor;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemManageAnchorBinding> holder, int position) {
        AnchorItem item = mAnchorItems.get(position);
        // Only individual and organization set the label text; any other payType leaves the label
        // untouched.
        switch (item.payType) {
            case "individual":
                holder.binding.benifit.setText("收益归属个人");
                break;

            case "organization":
                holder.binding.benifit.setText("收益归属机构");
                break;

            default:
                break;

        }
        holder.binding.setAnchor(item);

        if (mCallback != null) {
            // The menu closes at once, and payType changes only when the callback passes the new
            // value back through the command, e.g. answering organization relabels the row on the
            // next redraw.
            RxView.clicks(holder.binding.btnChange)
                    .subscribe(o -> {
                        holder.binding.swipeLayout.smoothCloseMenu(0);
                        mCallback.onChangeBenifit(item, payType -> {
                            item.payType = payType;
                            notifyDataSetChanged();
                        });
                    });

            RxView.clicks(holder.binding.btnRemove)
                    .subscribe(o -> {
                        // deleteRecord
                        holder.binding.swipeLayout.smoothCloseMenu(0);
                        mCallback.onRemoveAnchor(item, () -> {
                            // Removes the anchor bound to this row, wherever it now sits.
                            mAnchorItems.remove(item);
                            notifyDataSetChanged();
                        });
                    });
        }
    }

    @Override
    public int getItemCount() {
        return mAnchorItems.size();
    }

    /**
     * A null page is skipped and nothing is redrawn.
     */
    public void addDatas(List<AnchorItem> items) {
        if (items != null) {
            mAnchorItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setDatas(List<AnchorItem> items) {
        // Clears first, so passing null empties the list.
        mAnchorItems.clear();
        if (items != null) {
            mAnchorItems.addAll(items);
        }

        notifyDataSetChanged();
    }
}

/*
 * Binds organisation-apply messages into rows of a vlayout list, showing each message's avatar and
 * display name. Tapping a row only records its position. A later updateItem call puts a new
 * message at that recorded position and refreshes that row. The list passed to setData is kept by
 * reference and written to directly, so updateItem also changes the caller's list.
 */
package tv.torridex.pclass.ui.adapter.message;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.OrganizeApplyMessage;
import tv.torridex.pclass.databinding.ItemApplyMessageBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class ApplyMessageAdapter extends BaseBindingAdapter<ItemApplyMessageBinding> {

    private List<OrganizeApplyMessage> items;
    /**
     * The last tapped row; -1 means no recorded row. updateItem does nothing while it is -1 and
     * resets it to -1 after one replacement.
     */
    private int mPosition = -1;
    private LayoutHelper mLayoutHelper;

    protected MessageCenterItemCallback mCallback;

    public ApplyMessageAdapter(Context context, int count, LayoutHelper layoutHelper, MessageCenterItemCallback callback) {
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
        return R.layout.item_apply_message;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemApplyMessageBinding> holder, int position) {
        ItemApplyMessageBinding dataBinding = holder.binding;
        // Binding only runs after setData, since getItemCount reports zero while items is null.
        OrganizeApplyMessage item = items.get(position);

        dataBinding.setMessage(item);

        String username = item.getDisplayName();
        dataBinding.setImage(item.getAvatarUrl());
        dataBinding.setTitle(username);
        // Each bind subscribes a click stream that stores this bind's position, so the recorded
        // value is where the row sat when it was last bound.
        RxView.clicks(dataBinding.getRoot()).subscribe(aVoid -> mPosition = position);
    }

    public int getClickedPosition() {
        // Returns -1 when no row has been tapped since the last successful updateItem.
        return mPosition;
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setData(List<OrganizeApplyMessage> items) {
        this.items = items;
        // Refreshes every row, which also rebinds each click stream with its current position.
        notifyDataSetChanged();
    }

    public void updateItem(OrganizeApplyMessage info) {
        // Skips when there is no data, no recorded tap, or the recorded position is past the end,
        // e.g. a tap on row 5 followed by setData with 3 items.
        if (items == null || mPosition == -1 || items.size() <= mPosition) return;
        items.set(mPosition, info);
        notifyItemChanged(mPosition);
        mPosition = -1;
    }

}

/*
 * Shows a list of anchor entries, binding each one straight into its row, and reports a tapped
 * row's entry to a callback. The adapter owns its list: setDatas replaces the contents and
 * addDatas appends a page. Both copy the entries in rather than keeping the caller's list.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.databinding.ItemAnchorListBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class AnchorListAdapter extends BaseBindingAdapter<ItemAnchorListBinding> {


    private final List<AnchorItem> mAnchorItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private AnchorListItemCallback mCallback;

    public AnchorListAdapter(Context context, int count, LayoutHelper layoutHelper, AnchorListItemCallback callback) {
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
        return R.layout.item_anchor_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemAnchorListBinding> holder, int position) {
        AnchorItem item = mAnchorItems.get(position);
        holder.binding.setAnchor(item);
        if (mCallback != null) {
            // The listener captures the entry bound now and is replaced on each rebind, so a tap
            // reports the anchor the row currently shows.
            holder.itemView.setOnClickListener(v -> mCallback.onClickAnchor(item));
        }

    }

    @Override
    public int getItemCount() {
        return mAnchorItems.size();
    }

    public void addDatas(List<AnchorItem> items) {
        // A null page is ignored and nothing is refreshed.
        if (items != null) {
            mAnchorItems.addAll(items);
            notifyDataSetChanged();
        }

    }


    public void setDatas(List<AnchorItem> items) {
        // Clears first, so a null list empties the view, unlike addDatas.
        mAnchorItems.clear();
        if (items != null) {
            mAnchorItems.addAll(items);
        }

        notifyDataSetChanged();
    }
}

package tv.torridex.pclass.common.util;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import java.util.List;

import tv.torridex.pclass.bean.stream.StreamItem;

/**
 * Diff of two course lists: the same stream id is the same item, equal beans have the same
 * content. A null list counts as empty.
 */
public class DiffCallBack extends DiffUtil.Callback {
    private final List<StreamItem> mOldItems;
    private final List<StreamItem> mNewItems;

    public DiffCallBack(List<StreamItem> oldItems, List<StreamItem> newItems) {
        mOldItems = oldItems;
        mNewItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return mOldItems == null ? 0 : mOldItems.size();
    }

    @Override
    public int getNewListSize() {
        return mNewItems == null ? 0 : mNewItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Stream ids are compared as text; two null ids count as the same item.
        return TextUtils.equals(mOldItems.get(oldItemPosition).getStreamId(), mNewItems.get(newItemPosition).getStreamId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Rests on StreamItem.equals; with only Object.equals, just the same instance counts as
        // unchanged.
        return mOldItems.get(oldItemPosition).equals(mNewItems.get(newItemPosition));
    }
}

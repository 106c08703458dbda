/*
 * Lists sub-course StreamItems in a swipe layout that reveals a delete button, numbered from 1. A
 * delete tap records the item's index in mDelPosition, and a content tap records it in
 * mEditPosition when a callback exists. Each tap then informs the callback. The caller later calls
 * removeData() or replace(item) to apply the change at the recorded index. Both reset their index
 * to -1, so each acts at most once per tap.
 */
package tv.torridex.pclass.ui.adapter.course;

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

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.databinding.ItemEditSubcourseBinding;

public class EditSubCourseAdapter extends DelegateAdapter.Adapter<EditSubCourseAdapter.ContentViewHolder> {
    /**
     * Owned by the adapter and never replaced. addDatas copies the elements in, so later edits to
     * the caller's list do not reach it.
     */
    private final List<StreamItem> items = new ArrayList<StreamItem>();
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private final int itemType;
    protected SubCourseItemCallback mCallback;
    /**
     * Index saved by the last delete tap. It is -1 when nothing is pending, and also when indexOf
     * found no equal item.
     */
    private int mDelPosition = -1;
    /**
     * Index saved by the last content tap, consumed by replace.
     */
    private int mEditPosition = -1;

    public EditSubCourseAdapter(Context context, int itemType, LayoutHelper layoutHelper, SubCourseItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mLayoutHelper = layoutHelper;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEditSubcourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_edit_subcourse, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final ItemEditSubcourseBinding binding = holder.binding;
        final StreamItem stream = items.get(position);
        // Numbers shown start at 1, so the item at position 0 is labelled 1.
        binding.setPosition(position + 1);
        binding.setCourse(stream);
        RxView.clicks(binding.btnDelete).subscribe(o -> {
            binding.swipeLayout.smoothCloseMenu(0);
            // Looked up at tap time instead of using the bound position, so it stays right after
            // earlier removals shift the rows.
            mDelPosition = items.indexOf(stream);
            if (mCallback != null) {
                mCallback.onClickDeleteSubCourse(stream);
            }
        });
        RxView.clicks(binding.getRoot().findViewById(R.id.smContentView)).subscribe(o -> {
            if (mCallback != null) {
                mEditPosition = items.indexOf(stream);
                mCallback.onClick(stream);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void addDatas(List<StreamItem> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addData(StreamItem item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Example: with [a, b, c] and a delete tap on b, mDelPosition is 1. This call removes b,
     * leaves [a, c], and resets the index so a repeat call does nothing.
     */
    public void removeData() {
        if (mDelPosition != -1) {
            items.remove(mDelPosition);
            notifyItemRemoved(mDelPosition);
            mDelPosition = -1;
        }
    }

    public void removeAll() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Puts item at the index saved by the last content tap and rebinds only that row. With no
     * pending tap it does nothing.
     */
    public void replace(StreamItem item){
        if (mEditPosition != -1) {
            items.set(mEditPosition, item);
            notifyItemChanged(mEditPosition);
            mEditPosition = -1;
        }
    }

    /**
     * Removes the first element equal to item, if any, and redraws all rows, which also renumbers
     * them.
     */
    public void removeData(StreamItem item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemEditSubcourseBinding binding;
        public static volatile int existing;
        public static int createdTimes;

        public ContentViewHolder(ItemEditSubcourseBinding binding) {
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

/*
 * Shows course reward rows in a vlayout delegate list and reports taps to a
 * CourseDstRewordCallBack. setData must run before rows can bind. A tap records the row's
 * position, and a later updateItem uses that position to swap in a refreshed item and redraw only
 * that row. The LayoutHelper and view type come from the caller.
 */
package tv.torridex.pclass.ui.adapter.rewords;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.rewords.CourseRewordList;
import tv.torridex.pclass.databinding.ItemCourseRewordListBinding;

public class CourseRewordListAdapter extends DelegateAdapter.Adapter<CourseRewordListAdapter.ContentViewHolder> {
    /**
     * Returned by getItemViewType for every position, so all rows in this delegate share one view
     * type.
     */
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected CourseDstRewordCallBack mCallback;
    private Context mContext;
    /**
     * The position of the last tapped row; -1 until a row is tapped and again after updateItem has
     * replaced it.
     */
    private int mPosition = -1;
    /**
     * Held by reference, not copied, and null until setData; getItemCount reports zero for null.
     */
    private List<CourseRewordList.CourseRewordItem> items;

    public CourseRewordListAdapter(Context context, int itemType, LayoutHelper layoutHelper, CourseDstRewordCallBack callback) {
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
        ItemCourseRewordListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_course_reword_list, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final ItemCourseRewordListBinding binding = holder.binding;
        // items must already be set; RecyclerView only binds positions below getItemCount.
        CourseRewordList.CourseRewordItem item = items.get(position);
        binding.setUrl(item.thumbnailUrl);
        binding.setIsSeries(item.isSeries);
        binding.courseTitle.setText(item.title);
        binding.subscribeNum.setText("报名人数：" + item.subscribeCount);
        binding.textRewords.setText("收益：" + item.incomeMoney);
        // The lambda captures this bind's position and item. A tap records the position for
        // updateItem, then hands the item to the callback, which may be null.
        RxView.clicks(binding.getRoot()).subscribe(o -> {
            mPosition = position;
            if (mCallback != null) {
                mCallback.onCourseClick(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());

    }

    public void setData(List<CourseRewordList.CourseRewordItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * For example, after a tap on row 3 of 5, this writes the new item at index 3, redraws only
     * that row and resets mPosition, so a second call does nothing until another tap. The set also
     * changes the caller's list, since the list is shared.
     */
    public void updateItem(CourseRewordList.CourseRewordItem item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    public int getClickedPosition() {
        return mPosition;
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * createdTimes counts holders ever built; existing rises here and falls in finalize, so it
         * tracks holders the garbage collector has not yet finalized.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemCourseRewordListBinding binding;

        public ContentViewHolder(ItemCourseRewordListBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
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

/*
 * Shows distribution reward rows in the same row layout as the course reward list, with total
 * money as the income figure, and forwards taps to CourseDstRewordCallBack.onDstClick.
 * BaseBindingAdapter inflates the row from getLayoutId and supplies the holders. This class
 * supplies the data, the caller's LayoutHelper and the binding of each row. setData stores the
 * caller's list by reference and must come before any row binds.
 */
package tv.torridex.pclass.ui.adapter.rewords;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.rewords.DistributionRewordList;
import tv.torridex.pclass.databinding.ItemCourseRewordListBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class DistributionRewordListAdpater extends BaseBindingAdapter<ItemCourseRewordListBinding> {
    protected CourseDstRewordCallBack mCallback;
    private List<DistributionRewordList.ItemsBean> items;
    private LayoutHelper mLayoutHelper;
    private int mPosition = -1;

    /**
     * Context and view type go to BaseBindingAdapter; the LayoutHelper is only handed back from
     * onCreateLayoutHelper.
     */
    public DistributionRewordListAdpater(Context context, int itemType, LayoutHelper layoutHelper, CourseDstRewordCallBack callback) {
        super(context, itemType);
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_reword_list;
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder<ItemCourseRewordListBinding> holder, int position) {
        final ItemCourseRewordListBinding binding = holder.binding;
        DistributionRewordList.ItemsBean item = items.get(position);
        binding.setUrl(item.thumbnailUrl);
        binding.setIsSeries(item.isSeries);
        binding.courseTitle.setText(item.title);
        binding.subscribeNum.setText("报名人数：" + item.subscribeCount);
        // The income shown here is totalMoney, where the course list shows incomeMoney.
        binding.textRewords.setText("收益：" + item.totalMoney);

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap calls onDstClick once.
        RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mCallback != null)
                mCallback.onDstClick(item);
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData is called.
        return (items == null ? 0 : items.size());
    }

    public void setData(List<DistributionRewordList.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(DistributionRewordList.ItemsBean item) {
        if (items != null && mPosition != -1 && items.size() > mPosition) {
            items.set(mPosition, item);
            notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    public int getClickedPosition() {
        return mPosition;
    }
}

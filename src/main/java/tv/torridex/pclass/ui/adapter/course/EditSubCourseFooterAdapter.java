/*
 * Provides a one-row footer section with a button to add an existing course, one to create a
 * sub-course, and an order button. The order button is hidden until setOrderStatus(true). Its text
 * and action depend on mSubText. When mSubText is non-empty it replaces the button label and a tap
 * calls finsh; otherwise a tap calls onClickOrderSeriesCourse. Button commands are set only when a
 * callback was passed.
 */
package tv.torridex.pclass.ui.adapter.course;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import tv.torridex.pclass.R;
import tv.torridex.pclass.databinding.ItemEditSubcourseFooterBinding;

public class EditSubCourseFooterAdapter extends DelegateAdapter.Adapter<EditSubCourseFooterAdapter.FootererViewHolder> {
    private Context mContext;
    private final int itemType;
    EditSubCourseFooterItemCallback mCallback;
    String mSubText;

    /**
     * False by default, so the order button starts hidden.
     */
    private boolean canOrder;


    public EditSubCourseFooterAdapter(Context context, int itemType, EditSubCourseFooterItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
    }

    public EditSubCourseFooterAdapter(Context context, int itemType, EditSubCourseFooterItemCallback callback, String mSubText) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
        this.mSubText = mSubText;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public FootererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEditSubcourseFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_edit_subcourse_footer, parent, false);
        return new FootererViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FootererViewHolder holder, int position) {

    }

    /**
     * The row is bound in this offset-aware variant; the plain onBindViewHolder above does
     * nothing.
     */
    @Override
    protected void onBindViewHolderWithOffset(FootererViewHolder holder, int position, int offsetTotal) {
        final ItemEditSubcourseFooterBinding binding = holder.binding;
        if (mCallback != null) {
            binding.setAddExistedCourseCommand(() -> mCallback.onClickAddExistedCourse());
            binding.setCreateSubCourseCommand(() -> mCallback.onClickCreateSubCourse());
            binding.setOrderSeriesCourseCommand(() -> {
                // TextUtils.isEmpty is true for both null and "". So the first constructor, which
                // leaves mSubText null, always takes the onClickOrderSeriesCourse path.
                if (!TextUtils.isEmpty(mSubText)) {
                    mCallback.finsh();
                }else {
                    mCallback.onClickOrderSeriesCourse();
                }});

        }
        if (!TextUtils.isEmpty(mSubText)){
            binding.btnOrder.setText(mSubText);
        }
        // Visibility is set on every bind, and setOrderStatus triggers a rebind. That call is how
        // the caller shows or hides the button.
        binding.btnOrder.setVisibility(canOrder ? View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setOrderStatus(boolean isStatus) {
        canOrder = isStatus;
        notifyDataSetChanged();
    }

    public boolean isCanOrder() {
        return canOrder;
    }

    static class FootererViewHolder extends RecyclerView.ViewHolder {
        ItemEditSubcourseFooterBinding binding;
        public static volatile int existing;
        public static int createdTimes;

        public FootererViewHolder(ItemEditSubcourseFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            binding = null;
            super.finalize();
        }
    }
}

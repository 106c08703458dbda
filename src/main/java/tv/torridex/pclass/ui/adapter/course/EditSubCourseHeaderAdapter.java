/*
 * Provides a header section with either one row or none, depending on the flag given to setData,
 * laid out by its own SingleLayoutHelper. The row always shows the same fixed header text.
 */
package tv.torridex.pclass.ui.adapter.course;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import tv.torridex.pclass.R;
import tv.torridex.pclass.databinding.ItemEditSubcourseHeaderBinding;

public class EditSubCourseHeaderAdapter extends DelegateAdapter.Adapter<EditSubCourseHeaderAdapter.HeaderViewHolder> {
    /**
     * Decides the row count: true gives one header row, false gives none.
     */
    private boolean added;
    private String header;
    private Context mContext;
    private final int itemType;

    public EditSubCourseHeaderAdapter(Context context, int itemType) {
        mContext = context;
        this.itemType = itemType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEditSubcourseHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_edit_subcourse_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        final ItemEditSubcourseHeaderBinding binding = holder.binding;
        binding.setHeader("课程目录");
    }

    @Override
    public int getItemCount() {
        // For example, setData(false) makes this 0, so the section holds no row and nothing is
        // bound for it.
        return added ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Redraws after changing the flag, so the header appears or disappears at once. Passing the
     * current value still triggers a redraw.
     */
    public void setData(boolean groupCanEdit) {
        added = groupCanEdit;
        notifyDataSetChanged();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemEditSubcourseHeaderBinding binding;
        /**
         * Goes up in the constructor and down in finalize, so it counts holders not yet finalized.
         */
        public static volatile int existing;
        public static int createdTimes;

        public HeaderViewHolder(ItemEditSubcourseHeaderBinding binding) {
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

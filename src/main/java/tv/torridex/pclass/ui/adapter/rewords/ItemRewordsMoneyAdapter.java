/*
 * Supplies one money-summary block to a vlayout delegate list, placed by a SingleLayoutHelper with
 * a top margin. The row's content comes from the RewordsViewModel handed to its binding, not from
 * the adapter's list. setData and addData keep a private copy of CourseAllRewords entries and
 * request a full redraw.
 */
package tv.torridex.pclass.ui.adapter.rewords;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.rewords.CourseAllRewords;
import tv.torridex.pclass.databinding.ItemRewordsMoneyBinding;
import tv.torridex.pclass.ui.activity.account.RewordsViewModel;

public class ItemRewordsMoneyAdapter extends DelegateAdapter.Adapter<ItemRewordsMoneyAdapter.ViewHolder> {
    private final LinearLayoutManager mLayoutManager;
    private final int itemType;
    /**
     * Owned by the adapter; setData copies into it, so later changes to the caller's list are not
     * seen here.
     */
    private final List<CourseAllRewords> items = new ArrayList<>();
    private Context mContext;
    private RewordsViewModel mViewModel;

    public ItemRewordsMoneyAdapter(Context context, int type, RewordsViewModel viewModel) {
        this.mContext = context;
        this.itemType = type;
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewModel = viewModel;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is built on each call; the top margin is the dp_8 dimension in pixels, read
        // from application resources.
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setMarginTop(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_8));

        return helper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRewordsMoneyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_rewords_money, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemRewordsMoneyBinding binding = holder.binding;
        // Only the view model is bound; position is ignored because getItemCount is fixed at one.
        binding.setViewModel(mViewModel);
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<CourseAllRewords> list) {
        // Clearing then copying replaces the contents; list must be non-null, since addAll throws
        // NullPointerException on null.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<CourseAllRewords> list) {
        // Appends without clearing, so two entries followed by three more leaves five.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * createdTimes counts holders ever built; existing goes up on construction and down when a
         * holder is finalized.
         */
        public static volatile int existing;
        public static int createdTimes;
        public ItemRewordsMoneyBinding binding;

        public ViewHolder(ItemRewordsMoneyBinding itemBinding) {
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

/*
 * Shows a list of stream items as a single block in a vlayout DelegateAdapter. While the list is
 * non-empty the block has exactly one row, and that row holds an inner RecyclerView laid out as a
 * two-column grid. Each bind of the row hands the whole list to one shared PasswordItemAdapter,
 * which draws the items. This adapter itself supplies only the block margins and the row's
 * command. Both adapters get the view type and callback passed to the constructor.
 */
package tv.torridex.pclass.ui.adapter.discover;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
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
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.util.decoration.ListSpacingDecoration;
import tv.torridex.pclass.databinding.ItemDiscoverPasswordBinding;

public class PasswordAdapter extends DelegateAdapter.Adapter<PasswordAdapter.ViewHolder> {
    /**
     * Private copy of the caller's items. Here it decides only whether the block has a row and
     * what the inner adapter receives.
     */
    private final List<StreamItem> items = new ArrayList<>();
    private Context mContext;
    private final int itemType;
    protected ItemCallback mCallback;
    /**
     * Replaced each time a row whose inner list has no manager yet is bound, so it refers to the
     * most recent such manager.
     */
    private GridLayoutManager mLayoutManager;

    private ListSpacingDecoration mDecoration;
    private PasswordItemAdapter mAdapter;

    private int mGap;

    public PasswordAdapter(Context context, int viewType, ItemCallback callback) {
        mContext = context;
        itemType = viewType;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // Margins are read from the application context's resources, not from mContext: the dp_8
        // dimension on top (also kept in mGap) and dp_60 below.
        mGap = AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        helper.setMarginTop(mGap);
        helper.setMarginBottom(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_60));
        return helper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDiscoverPasswordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_discover_password, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemDiscoverPasswordBinding binding = holder.binding;
        // The decoration and inner adapter are created once; each inner list that has not been
        // set up yet gets its own manager and is given the shared decoration and adapter.
        if (binding.pagePassword.getLayoutManager() == null) {
            mLayoutManager = new GridLayoutManager(mContext, 2);
            binding.pagePassword.setLayoutManager(mLayoutManager);
        }

        if (mDecoration == null) {
            mDecoration = new ListSpacingDecoration(mContext, R.dimen.dp_8);
        }
        if (mAdapter == null) {
            mAdapter = new PasswordItemAdapter(mContext, itemType, mCallback);
        }
        // The identity check lets a recycled row already wired to mAdapter skip adding the
        // decoration again; a fresh row gets both the decoration and the adapter.
        if (binding.pagePassword.getAdapter() != mAdapter) {
            binding.pagePassword.addItemDecoration(mDecoration);
            binding.pagePassword.setAdapter(mAdapter);
        }

        // Every bind pushes the full list again, and the inner setData copies it and refreshes the
        // grid.
        mAdapter.setData(items);

        // The row's command only forwards to onClickPassword, and does nothing when no callback
        // was given.
        binding.setCommand(()->{
            if (mCallback != null) {
                mCallback.onClickPassword();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Collapses the list to one row: 5 items give 1, an empty list gives 0, so no row is laid
        // out.
        return items.size() > 0 ? 1: 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Copies the caller's list, so later changes to it don't show until setData or addData is
     * called again. The refresh rebinds the row, which is what passes the new items to the inner
     * adapter.
     */
    public void setData(List<StreamItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates and rebinds the row so the inner grid receives the
     * longer list.
     */
    public void addData(List<StreamItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * createdTimes counts constructions, and existing goes up on construction and down when the
     * garbage collector runs finalize. Both are static, so they are shared by every holder of this
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * for checking recycler
         */
        public static int createdTimes = 0;

        public static volatile int existing = 0;

        public ItemDiscoverPasswordBinding binding;

        public ViewHolder(ItemDiscoverPasswordBinding binding) {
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

package tv.torridex.pclass.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * Base for the section adapters whose rows are one data-binding layout: it inflates
 * getLayoutId() into a holder that carries the binding, and reports the item type given at
 * construction for every row, so sections of one DelegateAdapter keep their own view pools.
 */
public abstract class BaseBindingAdapter<B extends ViewDataBinding>
        extends DelegateAdapter.Adapter<BaseBindingAdapter.ViewHolder<B>> {

    protected Context mContext;

    protected final int mItemType;

    public BaseBindingAdapter(Context context, int itemType) {
        this.mContext = context;
        this.mItemType = itemType;
    }

    /**
     * The layout of one row; it must be a data-binding layout that binds to B.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public ViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds the row itself when it lays it out, so the inflated view must stay
        // unattached here.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        return new ViewHolder<>(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this section reports the same type. Two sections in one DelegateAdapter
        // given the same itemType would share recycled holders across different layouts.
        return mItemType;
    }

    public static class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public final B binding;

        public ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

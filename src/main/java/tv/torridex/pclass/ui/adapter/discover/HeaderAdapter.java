/*
 * Shows the page's single entry card with five tappable items, each forwarding to its own
 * ItemCallback method: free, paid, password, team and distribution. It holds no list data:
 * getItemCount is fixed at one. Each bind re-subscribes the click handlers on the bound views.
 */
package tv.torridex.pclass.ui.adapter.discover;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.databinding.ItemDiscoverHeaderBinding;

/**
 * 发现页 头部入口
 */
public class HeaderAdapter extends DelegateAdapter.Adapter<HeaderAdapter.ViewHolder> {


    /**
     * Called without a null check in every click handler, so the constructor must receive a
     * non-null callback or taps will throw.
     */
    ItemCallback mCallback;
    private Context mContext;
    private final int itemType;

    public HeaderAdapter(Context context, int itemType, ItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // Adds a dp_8 top margin, the same as the course sections.
        helper.setMarginTop(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_8));
        return helper;
    }

    @Override
    public HeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        ItemDiscoverHeaderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_discover_header, viewGroup, false);

        return new HeaderAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HeaderAdapter.ViewHolder holder, int i) {
        ItemDiscoverHeaderBinding binding = holder.binding;

        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getMore() != null){
            userInfo.getMore().isDistributor();
        }

        // No throttle here, so each fast repeated tap reaches the callback. RxView.clicks sets the
        // view's click listener, so a rebind replaces the previous handler rather than adding a
        // second one.
        RxView.clicks(binding.itemFree).subscribe(something -> {
            mCallback.onClickFree();
        });
        RxView.clicks(binding.itemCharge).subscribe(something -> {
            mCallback.onClickCharge();
        });
        RxView.clicks(binding.itemPassword).subscribe(something -> {
            mCallback.onClickPassword();
        });
        RxView.clicks(binding.itemTeam).subscribe(something -> {
            mCallback.onClickTeam();
        });
        RxView.clicks(binding.itemDistribution).subscribe(something -> {
            mCallback.onClickDistribution();
        });
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the user or course state.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDiscoverHeaderBinding binding;
        public static int createdTimes = 0;
        /**
         * Number of holders constructed and not yet finalized; volatile because it is decremented
         * on the finalizer thread.
         */
        public static volatile int existing;

        public ViewHolder(ItemDiscoverHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            createdTimes++;
            existing++;
        }


        @Override
        protected void finalize() throws Throwable {
            existing--;
            // Besides updating the counter, finalization clears the holder's binding reference.
            binding = null;
            super.finalize();
        }
    }
}

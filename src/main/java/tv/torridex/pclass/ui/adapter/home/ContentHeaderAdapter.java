/*
 * Supplies a vlayout section of at most one header row that shows a title and a description below
 * 80dp of top padding. setData stores the visibility flag and both strings, then refreshes. Each
 * bind copies the stored strings into the item_home_header binding.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.databinding.ItemHomeHeaderBinding;

public class ContentHeaderAdapter extends DelegateAdapter.Adapter<ContentHeaderAdapter.HeaderViewHolder> {
    private Context mContext;
    /**
     * When false, getItemCount returns 0, so the row disappears while its text stays stored.
     */
    private boolean added;
    private final int itemType;
    private String header;
    private String decription;
    HeaderItemCallback mCallback;

    public ContentHeaderAdapter(Context context, int itemType) {
        this.mContext = context;
        this.itemType = itemType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // getDimensionPixelSize turns the dp_80 resource into whole pixels for the current
        // density; it is read through the application context, not mContext.
        int dp80 = AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_80);
        // A new helper is built on each call, so this padding is never shared with another
        // section's helper.
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setPaddingTop(dp80);
        return helper;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        ItemHomeHeaderBinding binding = holder.binding;
        binding.setHeader(header);
        binding.setDescription(decription);
    }

    @Override
    public int getItemCount() {
        return added ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every position lets the DelegateAdapter keep this header's holders
        // apart from other sections'.
        return itemType;
    }

    public void setData(boolean flag, String header, String description) {
        this.added = flag;
        this.header = header;
        this.decription = description;
        // A single full refresh follows each setData call, whether the flag, the text or both
        // changed.
        notifyDataSetChanged();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemHomeHeaderBinding binding;
        /**
         * Static counters shared by every header holder, raised on construction and lowered in
         * finalize.
         */
        public static volatile int existing = 0;
        public static int createdTimes = 0;

        public HeaderViewHolder(ItemHomeHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ++createdTimes;
            ++existing;
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            binding = null;
            super.finalize();
        }
    }

}

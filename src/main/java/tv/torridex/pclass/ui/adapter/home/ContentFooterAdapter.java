/*
 * Supplies a vlayout section of at most one footer row; tapping it either hands a category string
 * to a FooterItemCallback or opens the /ui/More page with a StreamHotResult attached. The two
 * setData overloads choose the mode. The StreamHotResult overload clears the category, so a tap
 * navigates. The String overload stores the category, so a tap goes to the callback. The added
 * flag alone decides whether the row exists, and each setData call refreshes the whole section
 * through notifyDataSetChanged.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamHotResult;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.databinding.ItemHomeFooterBinding;

public class ContentFooterAdapter extends DelegateAdapter.Adapter<ContentFooterAdapter.HeaderViewHolder> {
    private Context mContext;
    /**
     * When false, getItemCount returns 0, so no footer row is created or bound.
     */
    private boolean added;
    /**
     * Non-null selects callback mode in onBindViewHolder; null selects navigation to the more
     * page.
     */
    private String category;
    /**
     * May be null; onCreateLayoutHelper then builds a new SingleLayoutHelper instead.
     */
    private final LayoutHelper mHelper;
    /**
     * Returned for every position, so the DelegateAdapter can tell this footer's view type from
     * other sections' types.
     */
    private final int itemType;
    /**
     * Only the two constructors that take a callback set this; the other three leave it null.
     */
    FooterItemCallback mCallback;
    private StreamHotResult streamHotResult;

    public ContentFooterAdapter(Context context) {
        this.mContext = context;
        this.mHelper = null;
        this.itemType = 0;
    }

    public ContentFooterAdapter(Context context, int itemType) {
        this.mContext = context;
        this.mHelper = null;
        this.itemType = itemType;
    }

    public ContentFooterAdapter(Context context, LayoutHelper layoutHelper, int itemType) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.itemType = itemType;
    }

    public ContentFooterAdapter(Context context, int itemType, FooterItemCallback callback) {
        this.mContext = context;
        this.mHelper = null;
        this.itemType = itemType;
        this.mCallback = callback;
    }

    public ContentFooterAdapter(Context context, LayoutHelper layoutHelper, int itemType, FooterItemCallback callback) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.itemType = itemType;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper != null ? mHelper : new SingleLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_footer, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        ItemHomeFooterBinding binding = holder.binding;
        // The label text is fixed; only the click command depends on the stored mode.
        binding.setFooter("更多精彩");
        if (category != null) {
            // The lambda reads the category field when tapped, so a later setData with another
            // category changes what is reported even before the next bind.
            binding.setCommand(() -> {
                mCallback.onClickCategoryMore(category);
            });
        } else {
            binding.setCommand(() -> {
                // Passes the StreamHotResult stored by the first setData overload as an extra and
                // applies the enter animation built by ActivityUtils.
                ARouter.getInstance()
                        .build("/ui/More")
                        .withObject("streamHotResult", streamHotResult)
                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                        .navigation();
            });
        }
    }

    @Override
    public int getItemCount() {
        return added ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(boolean flag, StreamHotResult streamHotResult) {
        this.added = flag;
        // Clearing the category here switches the footer back to navigation mode after an earlier
        // category call.
        category = null;
        this.streamHotResult = streamHotResult;
        notifyDataSetChanged();
    }

    public void setData(boolean flag, String category) {
        this.added = flag;
        // Leaves streamHotResult untouched, so passing a null category here falls back to
        // navigation with whatever result was stored before.
        this.category = category;
        notifyDataSetChanged();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemHomeFooterBinding binding;
        /**
         * Static counters shared by every footer holder: createdTimes counts constructions, and
         * existing counts holders not yet finalized.
         */
        public static volatile int existing = 0;
        public static int createdTimes = 0;

        public HeaderViewHolder(ItemHomeFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ++createdTimes;
            ++existing;
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector finalizes the holder, not when the view scrolls
            // away.
            --existing;
            binding = null;
            super.finalize();
        }
    }
}

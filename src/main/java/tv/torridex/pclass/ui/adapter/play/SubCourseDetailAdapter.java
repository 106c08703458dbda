/*
 * Shows one stream's detail as a single list row in a vlayout layout. setData stores the
 * StreamShowResult and refreshes the list. The adapter reports one item once data is set and none
 * before, so binding always has a result. Binding pushes the result, the watch time and a
 * formatted subscriber count into the data-bound layout, then loads the description into the row's
 * WebView as HTML.
 */
package tv.torridex.pclass.ui.adapter.play;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.databinding.ItemSubcourseDetailBinding;
import tv.torridex.pclass.ui.adapter.base.BaseDetailAdapter;

public class SubCourseDetailAdapter extends BaseDetailAdapter<SubCourseDetailAdapter.ViewHolder> {
    DetailItemCallback mCallback;
    /**
     * Null until setData is called; getItemCount relies on this to report zero rows, which keeps
     * onBindViewHolder from reading a null result.
     */
    StreamShowResult result;
    String watchTime;

    /**
     * Does not refresh the list, so the new value appears only when the row is next bound, for
     * example after setData.
     */
    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * The context and item type go to the base adapter, which holds them as mContext and itemType
     * for inflation and getItemViewType.
     */
    public SubCourseDetailAdapter(Context mContext, int itemType, DetailItemCallback callback) {
        super(mContext, itemType);
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubcourseDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_subcourse_detail,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void setData(StreamShowResult data) {
        result = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ItemSubcourseDetailBinding binding = holder.binding;
        binding.setStreamDetail(result);
        binding.setWatchTime(watchTime);
        // The subscriber count is placed into the str_format_subscriber resource string before it
        // reaches the layout.
        binding.setSubscriber(mContext.getString(R.string.str_format_subscriber, result.getSubscribeCount()));

        initViewClicks(binding);

        String sss = formatPostContentForWebView(mContext, result.getDescription());
        binding.webView.loadDataWithBaseURL("file:///android_asset/", sss, "text/html", "utf-8", "");
    }

    @Override
    public int getItemCount() {
        // Either no row or exactly one row, however much detail the result holds.
        return result==null?0:1;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    private void initViewClicks(ItemSubcourseDetailBinding binding) {

    }

    /**
     * createdTimes counts every holder ever built; existing goes up in the constructor and down in
     * finalize, so it counts holders not yet finalized.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSubcourseDetailBinding binding;

        public static int createdTimes;
        public static volatile int existing;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public ViewHolder(ItemSubcourseDetailBinding detailBinding) {
            super(detailBinding.getRoot());
            this.binding = detailBinding;
            ++createdTimes;
            ++existing;
        }
    }

}

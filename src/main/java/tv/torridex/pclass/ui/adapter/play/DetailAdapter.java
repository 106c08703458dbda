/*
 * Shows a single course-detail row in a vlayout list, built from one StreamShowResult and an
 * optional course count. Context and view type go to the base adapter, whose mContext, itemType
 * and description formatter this class uses. The row appears once setData gets a non-null result,
 * and binding fills the detail fields, the subscriber text, the course count and a WebView showing
 * the description as HTML.
 */
package tv.torridex.pclass.ui.adapter.play;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.databinding.ItemCourseDetailBinding;
import tv.torridex.pclass.ui.adapter.base.BaseDetailAdapter;

public class DetailAdapter extends BaseDetailAdapter<DetailAdapter.BannerViewHolder> {
    DetailItemCallback mCallback;

    public DetailAdapter(Context context, int type, DetailItemCallback callback) {
        super(context, type);

        this.mCallback = callback;
    }

    /**
     * A new LinearLayoutHelper is made on every call.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public DetailAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCourseDetailBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_course_detail, parent, false);
        return new BannerViewHolder(binding);
    }

    private int courseCount;

    /**
     * Stores the result and count and redraws; a null result removes the row.
     */
    @Override
    public void setData(StreamShowResult result, int count) {
        this.result = result;
        this.courseCount = count;
        notifyDataSetChanged();
    }

    StreamShowResult result;

    /**
     * Same as the two-argument form with a count of 0.
     */
    @Override
    public void setData(StreamShowResult result) {
        this.result = result;
        this.courseCount = 0;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        ItemCourseDetailBinding binding = holder.binding;

        binding.setStreamDetail(result);

        // setFlags replaces the whole flag set of each subscriber label's paint with the underline
        // flag.
        binding.itemSubscriber1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.itemSubscriber2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        binding.setSubscriber(mContext.getString(R.string.str_format_subscriber, result.getSubscribeCount()));
        binding.setCourseCount(this.courseCount);

        String content = formatPostContentForWebView(mContext, result.getDescription());

        // The app's asset folder is the base URL, so relative references in the HTML load from
        // assets; the empty string is the history URL.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", "");

        binding.setSubscriberCommand(() -> {

        });
    }

    /**
     * At most one row: zero until a result is set.
     */
    @Override
    public int getItemCount() {
        return (result == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        ItemCourseDetailBinding binding;

        public BannerViewHolder(ItemCourseDetailBinding binding) {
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

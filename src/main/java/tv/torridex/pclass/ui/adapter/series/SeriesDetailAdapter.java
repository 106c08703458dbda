/*
 * Shows one detail row for a stream series, built from the last StreamShowResult given to setData
 * plus a course count. The row binds the result, a formatted subscriber count and the description
 * rendered as HTML in a WebView. When there is no result, the adapter reports no rows.
 */
package tv.torridex.pclass.ui.adapter.series;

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

public class SeriesDetailAdapter extends BaseDetailAdapter<SeriesDetailAdapter.BannerViewHolder> {
	StreamShowResult result;
	private int courseCount;
	SeriesDetailItemCallback mCallback;

	public SeriesDetailAdapter(Context context, int itemType, SeriesDetailItemCallback callback) {
		super(context, itemType);
		mCallback = callback;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		// Creates a new linear helper on each call instead of taking one from the caller.
		return new LinearLayoutHelper();
	}

	@Override
	public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemCourseDetailBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_course_detail, parent, false);
		return new BannerViewHolder(mBinding);
	}

	@Override
	public void setData(StreamShowResult result, int courseCount) {
		// Replaces both values and redraws. A null result hides the row, because getItemCount then
		// returns 0.
		this.result = result;
		this.courseCount = courseCount;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(BannerViewHolder holder, int position) {
		ItemCourseDetailBinding mBinding = holder.binding;
		mBinding.setStreamDetail(result);
		// Paint.setFlags replaces the whole flag set, so both subscriber texts keep only the
		// underline flag.
		mBinding.itemSubscriber1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mBinding.itemSubscriber2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Fills the str_format_subscriber string resource with the result's subscribe count.
		mBinding.setSubscriber(mContext.getString(R.string.str_format_subscriber, result.getSubscribeCount()));
		mBinding.setCourseCount(courseCount);

		String text = formatPostContentForWebView(mContext, result.getDescription());
		// With the asset base URL, relative references in the description resolve to files bundled
		// in the app's assets. The final argument is an empty history URL.
		mBinding.webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", "");

		mBinding.setSubscriberCommand(() -> {
		});
	}

	@Override
	public int getItemCount() {
		// There is at most one row. Binding reads result without a null check, which holds because
		// no row exists while result is null.
		return result != null ? 1 : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return this.itemType;
	}

	static class BannerViewHolder extends RecyclerView.ViewHolder {
		ItemCourseDetailBinding binding;

		public BannerViewHolder(ItemCourseDetailBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			createdTimes++;
			existing++;
		}

		public static int createdTimes;
		/**
		 * existing rises on construction and falls in finalize; createdTimes only rises.
		 */
		public static volatile int existing;

		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}
}

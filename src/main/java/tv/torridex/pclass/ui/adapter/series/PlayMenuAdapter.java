/*
 * Shows stream items as numbered course-menu rows inside a vlayout DelegateAdapter, and sends taps
 * to PlayMenuItemCallback. A row has access when the series is subscribed or the item is free to
 * watch. That single test chooses between the normal icons and the lock icon, enables or disables
 * the action button, and is passed to the callback on row taps. setData and addData load the list,
 * the subscription flag and overCount from a result, then redraw every row.
 */
package tv.torridex.pclass.ui.adapter.series;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.util.DiffCallBack;
import tv.torridex.pclass.databinding.ItemCourseMenuBinding;

public class PlayMenuAdapter extends DelegateAdapter.Adapter<PlayMenuAdapter.MenuViewHolder> {
	private Context mContext;
	private LayoutHelper mLayoutHelper;
	private final int itemType;
	/**
	 * Null until setData receives a non-null child, and getItemCount reports 0 until then. The
	 * list object comes straight from the result.
	 */
	private List<StreamItem> items;
	private int overCount = 0;
	/**
	 * Taken from the result's stream part and changed only when a result carries one. Binding and
	 * row taps read its current value.
	 */
	private boolean isSubscribe;
	PlayMenuItemCallback mCallback;

	public PlayMenuAdapter(Context context, int itemType, LayoutHelper layoutHelper, PlayMenuItemCallback callback) {
		mContext = context;
		this.itemType = itemType;
		mLayoutHelper = layoutHelper;
		mCallback = callback;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return mLayoutHelper;
	}

	@Override
	public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemCourseMenuBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_course_menu, parent, false);
		return new PlayMenuAdapter.MenuViewHolder(mBinding);
	}

	@Override
	public void onBindViewHolder(MenuViewHolder holder, int position) {
		ItemCourseMenuBinding mBinding = holder.binding;

		// replace click handlers left over from a previous binding
		RxView.clicks(mBinding.getRoot()).subscribe(v -> {
		});
		RxView.clicks(mBinding.btnFunction).subscribe(v -> {
		});

		// No null check is needed here, because rows exist only once items is non-null.
		StreamItem item = items.get(position);
		mBinding.setCourse(item);
		mBinding.setPosition(position + 1);
		int mDrawableRes = 0;
		String mStatus = "";
		int mStatusColor = 0;
		Drawable mStatusBackground = null;
		boolean isShowStatus = true;
		// Unknown, differently cased or null statuses keep the recycled view's icon.
		switch (item.getStatus() == null ? "" : item.getStatus()) {
			case "ready":
				// Ready rows get either the plain play icon or the lock icon, but no button
				// handler. Their button keeps the emptied handler even when enabled.
				mDrawableRes = isSubscribe || item.getIsFreeWatch() ? R.drawable.icon_catalogue_play_normal : R.drawable.icon_catalogue_lockup;
				break;
			case "over":
			case "live":
			case "upload":
				// Only these statuses wire up the button. With access it calls onUserClickPlay
				// with true; without access it shows the lock and has no handler.
				if (isSubscribe || item.getIsFreeWatch()) {
					mDrawableRes = R.drawable.icon_catalogue_play_selector;
					RxView.clicks(mBinding.btnFunction).subscribe(v -> mCallback.onUserClickPlay(item, true));
				} else {
					mDrawableRes = R.drawable.icon_catalogue_lockup;
				}
				break;
			case "pause":
				// Paused items use the same access test as ready ones: the pause icon with access,
				// the lock without, and no button handler.
				mDrawableRes = isSubscribe || item.getIsFreeWatch() ? R.drawable.icon_catalogue_suspend_pressed : R.drawable.icon_catalogue_lockup;
				break;
		}
		// Zero means no case matched, for example "Live" with a capital letter. The icon from the
		// recycled view then stays.
		if (mDrawableRes != 0) mBinding.btnFunction.setImageResource(mDrawableRes);
		// Enabled and clickable depend only on access, for every status including unknown ones, so
		// a locked row's button is always disabled.
		mBinding.btnFunction.setEnabled(item.getIsFreeWatch() || isSubscribe);
		mBinding.btnFunction.setClickable(item.getIsFreeWatch() || isSubscribe);
		// These checks ignore case, unlike the switch. Over and live use the normal green style,
		// pause uses the pause background with cl_f89422, and free watch is checked only after the
		// three statuses.
		if ("over".equalsIgnoreCase(item.getStatus())) {
			mStatus = "回看";
			mStatusBackground = AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_course_rect_normal);
			mStatusColor = AppApplication.getAppContext().getResources().getColor(R.color.cl_app_green);
		} else if ("live".equalsIgnoreCase(item.getStatus())) {
			mStatus = "直播中";
			mStatusBackground = AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_course_rect_normal);
			mStatusColor = AppApplication.getAppContext().getResources().getColor(R.color.cl_app_green);
		} else if ("pause".equalsIgnoreCase(item.getStatus())) {
			mStatus = "暂停中";
			mStatusBackground = AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_course_rect_pause);
			mStatusColor = AppApplication.getAppContext().getResources().getColor(R.color.cl_f89422);
		} else if (item.getIsFreeWatch()) {
			mStatus = "试看";
			mStatusBackground = AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_course_rect_normal);
			mStatusColor = AppApplication.getAppContext().getResources().getColor(R.color.cl_app_green);
		} else isShowStatus = false;
		mBinding.setStatus(mStatus);
		mBinding.setStatusBackground(mStatusBackground);
		mBinding.setStatusVisible(isShowStatus);
		mBinding.setStatusColor(mStatusColor);

		// The second argument is worked out at click time from the current isSubscribe and the
		// item. A row bound before a subscription update therefore reports the new value.
		RxView.clicks(mBinding.getRoot()).subscribe(v -> mCallback.onUserClickPlay(item, isSubscribe || item.getIsFreeWatch()));
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return itemType;
	}

	static class MenuViewHolder extends RecyclerView.ViewHolder {
		ItemCourseMenuBinding binding;

		/**
		 * Increments both static counters. existing drops again only when finalize runs.
		 */
		public MenuViewHolder(ItemCourseMenuBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			createdTimes++;
			existing++;
		}

		public static int createdTimes;
		public static volatile int existing;

		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}

	/**
	 * Diffs and dispatches changes against the incoming list, stores that list, then does a full
	 * refresh. A null child leaves the list unchanged.
	 */
	public void setData(GetSeriesStreamResult result) {
		StreamResult child = result.getChild();
		if (null != child) {
			DiffUtil.DiffResult mDiffResult = DiffUtil.calculateDiff(new DiffCallBack(items, child.getItems()));
			mDiffResult.dispatchUpdatesTo(this);
			items = child.getItems();
		}
		overCount = result.getOverCount();
		StreamShowResult stream = result.getStream();
		if (null != stream) {
			isSubscribe = stream.getIsSubscribe();
		}
		notifyDataSetChanged();
	}

	/**
	 * Needs a non-null list from an earlier setData. The new items are appended into the list
	 * object taken from that earlier result.
	 */
	public void addData(GetSeriesStreamResult result) {
		StreamResult child = result.getChild();
		if (null != child) {
			DiffUtil.DiffResult mDiffResult = DiffUtil.calculateDiff(new DiffCallBack(items, child.getItems()));
			mDiffResult.dispatchUpdatesTo(this);
			items.addAll(child.getItems());
		}
		overCount = result.getOverCount();
		StreamShowResult stream = result.getStream();
		if (null != stream) {
			isSubscribe = stream.getIsSubscribe();
		}
		notifyDataSetChanged();
	}
}

/*
 * Shows a list of stream items as numbered course-menu rows inside a vlayout DelegateAdapter, and
 * sends row clicks to LiveMenuItemCallback. setData replaces the list and addData appends to it.
 * Both calls also take overCount and the subscription flag from the same result, then redraw every
 * row. Binding uses each item's status to choose the action button's icon, its enabled state and
 * its click route, and to set a coloured status label. The row whose one-based number equals
 * overCount is treated differently: it is the only ready row whose button works, and its play
 * clicks report true.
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

public class LiveMenuAdapter extends DelegateAdapter.Adapter<LiveMenuAdapter.MenuViewHolder> {

	private Context mContext;
	/**
	 * Returned unchanged from onCreateLayoutHelper, so the caller decides how these rows are laid
	 * out in the vlayout container.
	 */
	private LayoutHelper mLayoutHelper;
	/**
	 * Returned for every position by getItemViewType, so all rows share one view type.
	 */
	private final int itemType;
	/**
	 * Null until setData receives a non-null child. setData keeps the list object from the result,
	 * so a later addData appends into that same list.
	 */
	private List<StreamItem> items;
	/**
	 * A one-based row number, compared with position + 1 during binding and inside click handlers.
	 * For example, overCount 3 marks the row at position 2. Every setData or addData call
	 * overwrites it.
	 */
	private int overCount = 0;
	private boolean isSubscribe;
	/**
	 * Receives every click from the rows, along with the item captured when the row was bound.
	 */
	LiveMenuItemCallback mCallback;

	public LiveMenuAdapter(Context context, int itemType, LayoutHelper layoutHelper, LiveMenuItemCallback callback) {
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
		return new MenuViewHolder(mBinding);
	}

	@Override
	public void onBindViewHolder(MenuViewHolder holder, int position) {
		ItemCourseMenuBinding mBinding = holder.binding;

		// replace click handlers left over from a previous binding
		RxView.clicks(mBinding.getRoot()).subscribe(v -> {
		});
		RxView.clicks(mBinding.btnFunction).subscribe(v -> {
		});

		StreamItem item = items.get(position);
		mBinding.setCourse(item);
		// Rows are numbered from 1, so position 0 is shown as 1.
		mBinding.setPosition(position + 1);
		int mDrawableRes = 0;
		String mStatus = "";
		int mStatusColor = 0;
		Drawable mStatusBackground = null;
		boolean isShowStatus = true;
		// Unknown and null statuses leave the button icon and enabled state as the recycled view
		// had them.
		switch (item.getStatus() == null ? "" : item.getStatus()) {
			case "ready":
				mDrawableRes = R.drawable.icon_catalogue_live_selector;
				// Only one ready row can act. With overCount 2, the row at position 1 gets a
				// live-click handler and an enabled button. Ready rows at other positions keep the
				// emptied handler and a disabled button.
				if (overCount == position + 1) {
					RxView.clicks(mBinding.btnFunction).subscribe(v -> mCallback.onLiverClickLive(item));
				}
				if (overCount == position + 1) {
					mBinding.btnFunction.setEnabled(true);
					mBinding.btnFunction.setClickable(true);
				} else {
					mBinding.btnFunction.setEnabled(false);
					mBinding.btnFunction.setClickable(false);
				}
				break;
			case "over":
			case "live":
			case "upload":
				mDrawableRes = R.drawable.icon_catalogue_play_selector;
				// The flag is computed at click time from the current overCount, but position was
				// fixed at bind time. A later setData that changes overCount therefore changes
				// what an already bound row reports.
				RxView.clicks(mBinding.btnFunction).subscribe(v -> mCallback.onLiverClickPlay(item, overCount == position + 1));
				mBinding.btnFunction.setEnabled(true);
				mBinding.btnFunction.setClickable(true);
				break;
			case "pause":
				mDrawableRes = R.drawable.icon_catalogue_suspend_pressed;
				RxView.clicks(mBinding.btnFunction).subscribe(v -> mCallback.onLiverClickLive(item));
				mBinding.btnFunction.setEnabled(true);
				mBinding.btnFunction.setClickable(true);
				break;
		}
		// A zero resource means no case matched, so the icon from an earlier binding of this
		// recycled view stays.
		if (mDrawableRes != 0) mBinding.btnFunction.setImageResource(mDrawableRes);

		// These checks ignore case but the switch does not. A status of "OVER" therefore gets the
		// replay label, yet no icon change and no button handler.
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

		// A tap anywhere on the row plays the item with the same flag as the play button, whatever
		// the status, including ready and pause rows.
		RxView.clicks(mBinding.getRoot()).subscribe(v -> mCallback.onLiverClickPlay(item, overCount == position + 1));

	}

	/**
	 * Diffs the current list against the incoming one and dispatches those changes. It then stores
	 * the incoming list and ends with a full refresh. With a null child the list is kept, but
	 * overCount and the subscription flag still update.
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
	 * Appends the incoming items to the existing list, so setData must already have stored a
	 * non-null list. That list belongs to an earlier result, so the earlier result's list grows
	 * too.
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

	@Override
	public int getItemCount() {
		// Stays zero until the first setData with a non-null child, so binding never reads a null
		// list.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return itemType;
	}

	/**
	 * Holds the data binding for one row. The static counters track construction and finalization
	 * across all instances.
	 */
	static class MenuViewHolder extends RecyclerView.ViewHolder {
		ItemCourseMenuBinding binding;

		public MenuViewHolder(ItemCourseMenuBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// createdTimes only grows. existing also grows here and drops in finalize, so it
			// counts holders the garbage collector has not yet finalized.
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
}

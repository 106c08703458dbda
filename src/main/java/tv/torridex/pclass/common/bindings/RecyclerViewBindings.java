/*
 * Groups data-binding adapters that configure a RecyclerView from layout attributes and route its
 * scroll callbacks to commands or listeners; event adapters skip a null command. One adapter here
 * targets the custom PageDiyViewPager instead of a RecyclerView.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView;

import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager;

/**
 * RecyclerView关系绑定
 */
public final class RecyclerViewBindings {
	@BindingAdapter(requireAll = false, value = {"onScrollChangeCommand", "onScrollStateChangedCommand"})
	public static void onScrollChangeCommand(RecyclerView recyclerView,
	                                         ResponseCommand<? super RecyclerViewScrollEvent> command,
	                                         ResponseCommand<Integer> scrollStateChangedCommand) {
		if (command != null) {
			// scrollEvents fires on every scroll offset change, while scrollStateChanges fires
			// with RecyclerView's idle, dragging and settling state constants.
			RxRecyclerView.scrollEvents(recyclerView).subscribe(command);
		}
		if (scrollStateChangedCommand != null) {
			RxRecyclerView.scrollStateChanges(recyclerView)
					.subscribe(scrollStateChangedCommand);
		}
	}

	/**
	 * 为false时关闭嵌套滚动
	 */
	@BindingAdapter("nestedScrollingEnabled")
	public static void onScrollHard(
			RecyclerView recyclerView,
			boolean isEnabled) {
		// This can only disable nested scrolling: true leaves the current setting as it is, so a
		// later rebinding to true does not turn it back on.
		if (!isEnabled)
			recyclerView.setNestedScrollingEnabled(false);
	}

	/**
	 * requireAll means this adapter runs only when the layout sets all three attributes.
	 */
	@BindingAdapter(value = {"LayoutManager", "RecycledViewPool", "Adapter"}, requireAll = true)
	public static void initializeModel(RecyclerView recyclerView,
	                                   RecyclerView.LayoutManager layoutManager,
	                                   RecyclerView.RecycledViewPool recycledViewPool,
	                                   RecyclerView.Adapter adapter) {
		recyclerView.setLayoutManager(layoutManager);
		// Giving the same pool to several RecyclerViews lets them share recycled view holders.
		recyclerView.setRecycledViewPool(recycledViewPool);
		recyclerView.setAdapter(adapter);
	}

	@BindingAdapter(value = "ScrollListener")
	public static void onScrollListener(RecyclerView recyclerView,
	                                    RecyclerView.OnScrollListener scrollListener) {
		if (scrollListener != null) {
			// Listeners are added, not replaced, so each rebinding with a listener adds one more.
			recyclerView.addOnScrollListener(scrollListener);
		}
	}

	/**
	 * 控制是否可以滑动
	 */
	@BindingAdapter("pagingable")
	public static void onPaging(PageDiyViewPager pageDiyViewpager, boolean pagingable) {
		pageDiyViewpager.setPagingEnabled(pagingable);
	}
}

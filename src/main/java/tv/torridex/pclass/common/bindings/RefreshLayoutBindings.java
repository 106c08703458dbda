/*
 * Installs one RefreshListenerAdapter on a TwinklingRefreshLayout that runs the bound
 * ReplyCommands for refresh, load-more, and the release of a pull-down or pull-up gesture,
 * skipping any command left unset. Release commands fire only when the release reaches fraction 0.
 * They are throttled by one static timestamp shared by both directions and by every layout bound
 * through this class, so at most one release command runs in any three-second window across the
 * app.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * 刷新组建绑定
 */
public final class RefreshLayoutBindings {
	//上次触发拉动释放命令的时间戳，3秒内不重复触发
	private static long pullTime;

	@BindingAdapter(requireAll = false, value = {"onRefreshCommand", "onLoadmoreCommand", "onPullDownReleasingCommand", "onPullUpReleasingCommand"})
	public static void initRefresh(final TwinklingRefreshLayout refreshLayout,
	                               final ReplyCommand refreshCommand,
	                               final ReplyCommand loadmoreCommand,
	                               final ReplyCommand pullDownReleasingCommand,
	                               final ReplyCommand pullUpReleasingCommand) {
		// Setting the listener replaces any earlier one, so all four commands must come through
		// this one binding.
		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				if (refreshCommand != null) {
					refreshCommand.run();
				}
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				if (loadmoreCommand != null) {
					loadmoreCommand.run();
				}
			}

			@Override
			public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
				super.onPullDownReleasing(refreshLayout, fraction);
				// Only the call where fraction has reached 0, the end of the release, counts, so
				// partial release steps never run the command.
				if (fraction == 0F && pullDownReleasingCommand != null) {
					long currentTime = System.currentTimeMillis();
					long pullTimeDelta = currentTime - pullTime;
					// Example: a release 2,000 ms after the last accepted one gives a delta of
					// 2000, less than 3000, and is dropped without updating pullTime, so a release
					// at 3,500 ms is accepted.
					if (pullTimeDelta < 3 * 1000) return;
					pullTime = currentTime;
					pullDownReleasingCommand.run();
				}
			}

			@Override
			public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
				super.onPullUpReleasing(refreshLayout, fraction);
				if (fraction == 0F && pullUpReleasingCommand != null) {
					long currentTime = System.currentTimeMillis();
					long pullTimeDelta = currentTime - pullTime;
					if (pullTimeDelta < 3 * 1000) return;
					pullTime = currentTime;
					pullUpReleasingCommand.run();
				}
			}
		});
	}
}

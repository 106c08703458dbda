/*
 * Adapts the RefreshCallback interface onto one TwinklingRefreshLayout by passing each call
 * straight to the layout, so callers can end a refresh or a load-more, switch load-more on or off,
 * and start a refresh without holding the widget.
 */
package tv.torridex.pclass.callback.impl;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.callback.RefreshCallback;

/**
 * 刷新列表监听实现
 */
public class RefreshCallbackImpl implements RefreshCallback {

	private TwinklingRefreshLayout mRefreshLayout;

	public RefreshCallbackImpl(TwinklingRefreshLayout mRefreshLayout) {
		this.mRefreshLayout = mRefreshLayout;
	}

	@Override
	public void refreshComplete(boolean refresh) {
		// The flag chooses which indicator is finished: true ends the pull-down refresh, false
		// ends the load-more.
		if (refresh) {
			this.mRefreshLayout.finishRefreshing();
		} else {
			this.mRefreshLayout.finishLoadmore();
		}
	}

	@Override
	public void enableLoadmore(boolean enable) {
		this.mRefreshLayout.setEnableLoadmore(enable);
	}

	@Override
	public void startFresh() {
		this.mRefreshLayout.startRefresh();
	}
}

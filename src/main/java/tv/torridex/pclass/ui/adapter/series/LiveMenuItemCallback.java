/*
 * Receives row actions from LiveMenuAdapter: live-entry clicks, and play clicks with a flag.
 */
package tv.torridex.pclass.ui.adapter.series;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface LiveMenuItemCallback {
	void onLiverClickLive(StreamItem course);

	void onLiverClickPlay(StreamItem item, boolean isLive);
}

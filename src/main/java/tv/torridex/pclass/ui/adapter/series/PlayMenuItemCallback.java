/*
 * Receives row taps from PlayMenuAdapter, with the tapped item and a flag.
 */
package tv.torridex.pclass.ui.adapter.series;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface PlayMenuItemCallback {
	void onUserClickPlay(StreamItem mDetail, boolean isDemo);
}

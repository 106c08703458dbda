/*
 * Receives the stream item of a tapped row in the recommendation list.
 */
package tv.torridex.pclass.ui.adapter.play;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface RecommandItemCallback {
    public void onClick(StreamItem item);
}

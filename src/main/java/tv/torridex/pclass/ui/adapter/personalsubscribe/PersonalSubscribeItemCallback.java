/*
 * Receives the stream item of a tapped subscription row from its adapter.
 */
package tv.torridex.pclass.ui.adapter.personalsubscribe;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface PersonalSubscribeItemCallback {
    public void onClick(StreamItem item);
}

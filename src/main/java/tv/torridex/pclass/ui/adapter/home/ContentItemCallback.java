package tv.torridex.pclass.ui.adapter.home;

import tv.torridex.pclass.bean.stream.StreamItem;

/**
 * Tap handler shared by the course list adapters; receives the bound item.
 */
public interface ContentItemCallback {
    void onClick(StreamItem item);
}

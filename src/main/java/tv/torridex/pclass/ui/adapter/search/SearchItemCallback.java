/*
 * SearchAdapter hands the StreamItem of a tapped search row to onClick.
 */
package tv.torridex.pclass.ui.adapter.search;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface SearchItemCallback {
    void onClick(StreamItem item);
}

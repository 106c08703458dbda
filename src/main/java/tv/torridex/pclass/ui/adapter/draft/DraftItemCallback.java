/*
 * Listener for draft rows; DraftAdapter calls onClickMore with the more-button view, the item's
 * current index and the item.
 */
package tv.torridex.pclass.ui.adapter.draft;

import android.view.View;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface DraftItemCallback {

    void onClick(StreamItem item);

    void onClickMore(View target, int position, StreamItem item);
}

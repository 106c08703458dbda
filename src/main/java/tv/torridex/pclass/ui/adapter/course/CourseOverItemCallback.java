/*
 * Receives CourseOverAdapter's row taps and more-button taps, the latter with index and button
 * view.
 */
package tv.torridex.pclass.ui.adapter.course;

import android.view.View;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface CourseOverItemCallback {
    void onClick(StreamItem item);

    void onClickMore(int position, View view, StreamItem item);
}

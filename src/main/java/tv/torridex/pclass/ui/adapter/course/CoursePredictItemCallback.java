/*
 * Receives CoursePredictAdapter's taps: plain rows, rows with a quizRace, and the more button with
 * index, item and view.
 */
package tv.torridex.pclass.ui.adapter.course;

import android.view.View;

import tv.torridex.pclass.bean.stream.StreamItem;

public interface CoursePredictItemCallback {
    void onClick(StreamItem item);

    void onClickMore(int position, StreamItem item, View view);

    void onClickQuiz(StreamItem item);
}

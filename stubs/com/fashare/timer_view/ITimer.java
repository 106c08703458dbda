// Small replacement for com.fashare.timer_view: a countdown that reports each tick and its end.
package com.fashare.timer_view;

public interface ITimer {
    /** Counts down from this many milliseconds. */
    void start(long millis);

    void stop();

    void setOnCountTimeListener(OnCountTimeListener listener);

    interface OnCountTimeListener {
        /** Milliseconds left, once a second. */
        void countTime(long time);

        void onEnd();
    }
}

/*
 * Lets the host activity react when the handwriting exit button is tapped.
 */
package com.cynorel.whiteboardlib.fragment;

public interface HandWritingCallBack {
    void handWritingOut();
}

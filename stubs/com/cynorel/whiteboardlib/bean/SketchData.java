// Replacement for the whiteboard library's SketchData (not in this repository): the strokes of
// one sketch, in the order they were drawn, which SketchView draws and edits.
package com.cynorel.whiteboardlib.bean;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class SketchData {

    public final List<Stroke> strokes = new ArrayList<>();

    /** One pen or eraser stroke: its path and the paint it is drawn with. */
    public static class Stroke {
        public final Path path = new Path();
        public final Paint paint;

        public Stroke(Paint paint) {
            this.paint = paint;
        }
    }
}

// Replaces tv.torridex.recorder.entity.Watermark of the maker's recorder library (not in this
// repository): a picture drawn over the recorded video.
package tv.torridex.recorder.entity;

import android.graphics.Bitmap;

public class Watermark {

    public final Bitmap markImg;
    public final int width;
    public final int height;
    /** The corner it is drawn in. */
    public final int orientation;
    public final int vMargin;
    public final int hMargin;

    public Watermark(Bitmap markImg, int width, int height, int orientation, int vMargin, int hMargin) {
        this.markImg = markImg;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.vMargin = vMargin;
        this.hMargin = hMargin;
    }
}

// Replacement for the support RenderScript Allocation (not served here): a bitmap's pixels as
// ARGB ints, which the Java intrinsics read and write.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    final int width;
    final int height;
    final int[] pixels;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.pixels, 0, allocation.width, 0, 0, allocation.width, allocation.height);
        return allocation;
    }

    /**
     * This is always the one element here. The support library gives the element that matches the
     * bitmap's config.
     */
    public Element getElement() {
        return Element.ARGB_8888;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Computed in Java, so there is nothing native to release. */
    public void destroy() {
    }
}

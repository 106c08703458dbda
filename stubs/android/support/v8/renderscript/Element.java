// Replacement for the support RenderScript Element (not served here): the pixel type of an
// Allocation. Bitmaps are always held as ARGB ints, so there is one type.
package android.support.v8.renderscript;

public class Element {

    static final Element ARGB_8888 = new Element();

    private Element() {
    }
}

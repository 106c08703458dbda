/*
 * Numeric codes 1, 2 and 3 distinguishing Image, Video and PDF.
 */
package tv.torridex.pclass.common.constants;

public interface FunctionConst {
    /*预告，求课单*/
    int Image  = 1;
    /*微课*/
    int Video = 2;
    /*讲义*/
    int PDF   = 3;
}

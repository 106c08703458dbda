/*
 * Caps how many digits may follow the decimal point in an EditText: once the existing text already
 * holds limitLength of them, input placed after the point is cut down. Empty input, and text with
 * no digits after a point, pass unchanged by returning null.
 */
package tv.torridex.pclass.common.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class PointLengthFilter implements InputFilter {
    private int limitLength;

    public PointLengthFilter(int limitLength) {
        this.limitLength = limitLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if ("".equals(source.toString())) {// 为当前输入是空字符的情况
            return null;
        }
        String dValue = dest.toString();
        // The dot is escaped because split takes a regex; trailing empty strings are dropped, so
        // "1." yields one element and is not checked.
        String[] splitArray = dValue.split("\\.");
        if (splitArray.length > 1) {
            String dotValue = splitArray[1];
            // With limitLength 2, "1.2" gives diff 0 so one more digit is accepted, while "1.23"
            // gives diff 1 and a typed digit is trimmed to nothing.
            int diff = dotValue.length() + 1 - limitLength;
            // Only insertions after the point are trimmed, so the integer part can still grow.
            if (diff > 0 && dstart > dValue.indexOf('.')) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;
    }
}

/*
 * Drops a single typed space by returning empty text; any other input, including a longer pasted
 * string that contains spaces, is kept because null is returned.
 */
package tv.torridex.pclass.common.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Desc:空格输入过滤器
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence src, int st, int end, Spanned dst, int dStart, int dEnd) {
        if (" ".equals(src)) {//这里因为是不想让EditText中输入空格,所以做此判断.
            return "";
        }
        return null;
    }
}

package tv.torridex.pclass.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a plain decimal number with at most the given digits after the point: an edit that
 * would give a second point, a sign or more decimals is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int mDecimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        mDecimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit is checked, so pastes and inserts mid-text are
        // judged as a whole.
        String result = new StringBuilder(dest)
                .replace(dstart, dend, source.subSequence(start, end).toString())
                .toString();
        // An empty result (all deleted) or a bare leading point is allowed while typing.
        if (result.matches("\\d*(\\.\\d{0," + mDecimalDigits + "})?")) {
            return null;
        }
        // An empty result drops the edit, while null keeps it; e.g. with 2 digits "3.14" passes
        // and "3.145" is refused.
        return "";
    }
}

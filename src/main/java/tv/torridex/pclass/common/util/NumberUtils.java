/*
 * Formats counts in ten-thousand and hundred-million units.
 */
package tv.torridex.pclass.common.util;

/**
 * 数值处理辅助类
 */
public class NumberUtils {
    public static String numToStr(float num) {
        if (num > 10000 && num < 100000000) {
            // Truncates to one decimal, so 12345 gives 1.2万. Exactly 10000, exactly 100000000 and
            // negatives fall to the last branch, for example 10000.00.
            return (int) (num / 10000) + "." + ((int) (num % 10000) / 1000) + "万";
        } else if (num > 100000000) {
            return (int) (num / 100000000) + "." + ((int) (num % 100000000) / 10000000) + "亿";
        } else {
            return String.format("%.2f", num);
        }
    }
}

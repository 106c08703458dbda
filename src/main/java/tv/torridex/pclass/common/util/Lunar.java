package tv.torridex.pclass.common.util;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 农历: the Chinese calendar date of a Gregorian day, computed by the platform's ICU calendar.
 */
public class Lunar {
    /**
     * Indexed by ICU's zero-based MONTH, so index 0 is 正月; 冬 and 腊 name months 11 and 12.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private Lunar() {
    }

    /**
     * The lunar month and day in the common form, e.g. "正月初一", "闰二月十五", "腊月廿九".
     *
     * @param year  Gregorian year
     * @param month Gregorian month, 1 to 12
     * @param day   day of the month
     */
    public static String getCommonLunar(int year, int month, int day) {
        // GregorianCalendar months are zero-based, hence month - 1; the day starts at local
        // midnight.
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int lunarMonth = lunar.get(ChineseCalendar.MONTH);
        // IS_LEAP_MONTH is 1 for the repeated month, which keeps the number of the month before
        // it.
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return (leap ? "闰" : "") + MONTHS[lunarMonth] + "月" + dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH));
    }

    private static String dayName(int day) {
        // The tables alone would give 十十 for 10 and 廿十 for 20; e.g. 1 is 初一, 15 is 十五, 29 is 廿九.
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                return DAY_TENS[day / 10] + DAY_UNITS[day % 10];
        }
    }
}

/*
 * Converts between date strings, Date objects and millisecond timestamps, using shared static
 * SimpleDateFormat patterns. Server times in the form "yyyy-MM-ddTHH:mm:ss.SSSZ" are rewritten so
 * a zone-aware pattern can read them, then formatted in the device's default zone. The other
 * methods format or parse "yyyy-MM-dd HH:mm" and related patterns.
 */
package tv.torridex.pclass.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
	//2017-01-11T10:47:29.598Z
	static SimpleDateFormat mDateFormatSrc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
	static SimpleDateFormat mDateFormatDst = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static SimpleDateFormat mDateDetailFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	static SimpleDateFormat mDotDateFormatDst = new SimpleDateFormat("yyyy.MM.dd");
	static SimpleDateFormat mChinaDateFormatDst = new SimpleDateFormat("yyyy年M月d日");

	/**
	 * @return 本地时区的 yyyy-MM-dd HH:mm 时间
	 */
	public static String getChinaTime(String stringTime) {
		if (TextUtils.isEmpty(stringTime)) {
			return null;
		}
		// The rewrite lets the Z pattern read the zone: "2017-01-11T10:47:29.598Z" becomes
		// "2017-01-11 10:47:29.598GMT+0000". That is parsed as UTC and printed in the default
		// zone, e.g. "2017-01-11 18:47" at UTC+8.
		stringTime = stringTime.replace('T',' ');
		stringTime = stringTime.replace("Z", "GMT+0000");
		try {
			Date date = mDateFormatSrc.parse(stringTime);
			return mDateFormatDst.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Falls back to the current time when the string is empty or cannot be parsed.
	 */
	public static long getTimeStamp(String stringTime) {
		if (TextUtils.isEmpty(stringTime)) {
			return System.currentTimeMillis();
		}
		stringTime = stringTime.replace('T',' ');
		stringTime = stringTime.replace("Z", "GMT+0000");
		// No zone pattern here, and text after the seconds is ignored by parse(). A string that
		// ended in Z is read as UTC; anything else is read in the local zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (stringTime.contains("GMT+0000")) {
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		try {
			Date date = format.parse(stringTime);
			return  date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return System.currentTimeMillis();
	}

	public static String getTimeByTimestamp(long timestamp){
		// Zero and negative timestamps give null rather than a 1970 date.
		if (timestamp<=0) {
			return null;
		}
		Date date=new Date(timestamp);
		return mDateDetailFormat.format(date);
	}

	public static String formatTime(Date date) {
		if(date == null)
			return null;
		return mDateFormatDst.format(date);
	}
	public static String formatDotTime(Date date) {
		if(date == null)
			return null;
		return mDotDateFormatDst.format(date);
	}
	public static String formatDetailTime(Date date) {
		if(date == null)
			return null;
		return mDateDetailFormat.format(date);
	}
	public static String formatDateTime(Date date) {
		if(date == null)
			return null;
		return mDateFormat.format(date);
	}
	/**
	 * Expects the "yyyy-MM-dd HH:mm" form; e.g. "2017-01-11 18:47" becomes "2017年1月11日", since
	 * single-letter M and d drop leading zeros. Returns null when parsing fails.
	 */
	public static String formatChinaTime(String time){
		try {
			Date date = mDateFormatDst.parse(time);
			return mChinaDateFormatDst.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns 0 when the string does not match "yyyy-MM-dd HH:mm".
	 */
	public static long getTime(String time) {
		try {
			Date date= mDateFormatDst.parse(time);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * 按指定格式返回时间，date为空时返回空字符串
	 */
	public static String formatTimeAll(String format,Date date){
		if(date == null)
			return "";
		// A new formatter is built on every call because the pattern comes from the caller.
		SimpleDateFormat mDateFormat_ = new SimpleDateFormat(format);
		return mDateFormat_.format(date);
	}

	/**
	 * Reads a "yyyy-MM-dd HH:mm" string; empty input and parse failures both give null.
	 */
	public static Date parseTime(String format){
		if(!TextUtils.isEmpty(format)){
			try {
				return mDateFormatDst.parse(format);
			} catch (ParseException e) {
				return null;
			}
		}
		return null;
	}
}

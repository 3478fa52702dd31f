/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings, Date, Calendar and epoch milliseconds, and
 * builds padded or Chinese-labelled display strings from them. Most string-taking methods go
 * through parseDateTime, which falls back to the current time when a string does not parse, so bad
 * input gives results for "now" instead of an error. daysBetween and addDays parse on their own
 * and return -1 or "" instead. Sorting wraps each string in the inner DateEntry so Arrays.sort
 * orders them through compareDates. Every method builds its own SimpleDateFormat, so no formatter
 * is shared between calls.
 */
package com.kuaishou.android.security.alarmdrm;

import app.helper.StringUtils2;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期和时间工具方法。
 * 关于提供与传入的时间日期或者偏离值的比较。
 * 建议传入的日期格式为 yyyy-MM-dd HH:mm:ss 格式。
 *
 * @see #parseCalendar(String)
 */
public class DateUtils {

	public static String now() {
		return formatDateTime(new Date());
	}

	/**
	 * 返回两个日期之间的天数
	 * 
	 * @param smdate 较早的时间
	 *            格式为 yyyy-MM-dd HH:mm:ss
	 * @param bdate 较晚的时间
	 *            格式为 yyyy-MM-dd HH:mm:ss
	 * @return 返回天数。如果传入的日期格式不对,返回-1
	 */
	public static double daysBetween(String smdate, String bdate) {

		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date smd = (Date) sdf.parse(smdate);
			Date bd = (Date) sdf.parse(bdate);
			// Absolute difference, so argument order does not matter; for example, two times 36
			// hours apart give 129600000 ms / 86400000 = 1.5 days.
			double dt = Math.abs(smd.getTime() - bd.getTime()) / 1000.0 / (24 * 3600.0);
			// Rounds to two decimals by formatting and reparsing, so a third of a day returns
			// 0.33; US symbols keep the decimal separator a dot so Double.parseDouble can read it
			// back under any default locale.
			return Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(dt));
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * 比较两个日期
	 * 
	 * @param newDate 格式为 yyyy-MM-dd HH:mm:ss
	 * @param oldDate 格式为 yyyy-MM-dd HH:mm:ss
	 * @return 新时间比旧时间早返回-1，晚则返回1，一样返回0
	 */
	public static int compareDates(String newDate, String oldDate) {
		// Either string that fails to parse is taken as the current time, so it compares as "now".
		Date _new = parseDateTime(newDate);// 格式转化后的年月日

		Date _old = parseDateTime(oldDate);

		if (_new.getTime() - _old.getTime() < 0) {
			return -1;

		} else if (_new.getTime() - _old.getTime() > 0) {
			return 1;

		} else {
			return 0;
		}
	}

	/**
	 * month is zero-based like Calendar.MONTH, which is why month 9 already takes the two-digit
	 * branch and prints "10" while 8 gets the "0" prefix and prints "09"; day is used as given, so
	 * (2020, 0, 5) is meant to become 2020-01-05.
	 */
	public static String formatDate(int year, int month, int day) {
		String m = "";
		String d = "";
		if (month >= 9)
			m = "" + (month + 1);
		else
			m = StringUtils2.newBuilder("0").append(month + 1).toString();
		if (day >= 10)
			d = "" + day;
		else
			d = StringUtils2.concatNumber("0", day);
		String date = year + "-" + m + "-" + d;
		return date;
	}

	public static Date parseDateTime(String input) {
		// This default is the value returned when parsing fails.
		Date date = new Date();
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = (Date) dateFormat.parse(input);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static String formatDateTime(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(date);
	}

	public static String formatCalendar(Calendar calendar) {
		// The cast means a Calendar that is not a GregorianCalendar throws ClassCastException.
		return formatDateTime(((GregorianCalendar) calendar).getTime());
	}

	public static Calendar parseCalendar(String dateTime) {
		Date date = parseDateTime(dateTime);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * 格式化为 "M月d日  星期X"
	 */
	public static String formatMonthDayWeek(String dateTime) {
		Calendar calendar = parseCalendar(dateTime);
		// MONTH is zero-based, hence +1; DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1
		// indexes the Sunday-first array.
		return calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日  "
				+ (new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"})[calendar
						.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * 格式化为 "yyyy年M月d日  星期X"
	 */
	public static String formatFullDateWeek(String dateTime) {
		Calendar calendar = parseCalendar(dateTime);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String week = (new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"})[calendar
				.get(Calendar.DAY_OF_WEEK) - 1];
		return StringUtils2.appendToString(
				new StringBuilder().append(year).append("年").append(month).append("月").append(day), "日  ", week);
	}

	/**
	 * 将 "yyyy-MM-dd HH:mm:ss" 格式化为 "yyyy年M月d日  HH:mm"
	 */
	public static String formatChineseDateTime(String dateTime) {
		// Relies on a single space between date and time; input without one throws
		// ArrayIndexOutOfBoundsException. parseInt drops leading zeros from the date fields ("03"
		// becomes 3), while hour and minute keep theirs and seconds are dropped.
		String datePart = dateTime.split(" ")[0];
		String timePart = dateTime.split(" ")[1];
		String[] dateFields = datePart.split("-");
		String[] timeFields = timePart.split(":");
		return Integer.parseInt(dateFields[0]) + "年" + Integer.parseInt(dateFields[1]) + "月"
				+ Integer.parseInt(dateFields[2]) + "日  " + timeFields[0] + ":" + timeFields[1];
	}

	/**
	 * Same zero-based month rule as formatDate: month 9 prints "10", month 0 takes the "0" prefix
	 * path.
	 */
	public static String formatYearMonth(int year, int month) {
		String m = "";
		if (month >= 9)
			m = "" + (month + 1);
		else
			m = StringUtils2.newBuilder("0").append(month + 1).toString();
		String date = year + "-" + m;
		return date;
	}

	public static String formatMillis(long millis) {
		Date date = new Date(millis);
		return formatDateTime(date);
	}

	public static long parseMillis(String dateTime) {
		Calendar calendar = parseCalendar(dateTime);
		return calendar.getTimeInMillis();
	}

	/**
	 * 格式化时分秒
	 */
	public static String formatClock(int hour, int minute, int second) {
		String H = hour >= 10 ? ("" + hour) : StringUtils2.concatNumber("0", hour);
		String m = minute >= 10 ? ("" + minute) : StringUtils2.concatNumber("0", minute);
		String s = second >= 10 ? ("" + second) : StringUtils2.concatNumber("0", second);
		return H + ":" + m + ":" + s;
	}

	/**
	 * 格式化分秒
	 */
	public static String formatMinuteSecond(int minute, int second) {
		String m = minute >= 10 ? ("" + minute) : StringUtils2.concatNumber("0", minute);
		String s = second >= 10 ? ("" + second) : StringUtils2.concatNumber("0", second);
		return StringUtils2.concat3(m, ":", s);
	}

	/**
	 * Positive when newDateTime is later; an unparseable argument counts as the current time.
	 */
	public static long diffMillis(String newDateTime, String oldDateTime) {
		return parseMillis(newDateTime) - parseMillis(oldDateTime);
	}

	public static String currentYearMonth() {
		String datetime = formatDateTime(new Date());
		// Fixed offsets into "yyyy-MM-dd HH:mm:ss": 0–7 is yyyy-MM, 0–10 the date, 11–19 HH:mm:ss
		// and 11–16 HH:mm.
		return datetime.substring(0, 7);
	}

	public static String currentDate() {
		String datetime = formatDateTime(new Date());
		return datetime.substring(0, 10);
	}

	public static String currentClockTime() {
		String datetime = formatDateTime(new Date());
		return datetime.substring(11, 19);
	}

	public static String currentHourMinute() {
		String datetime = formatDateTime(new Date());
		return datetime.substring(11, 16);
	}

	public static int dayOfMonth(String dateTime) {
		Calendar calendar = parseCalendar(dateTime);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 取 seconds%60 的两位表示。
	 * <li>seconds%60小于10时则补全 '0'。
	 */
	public static String twoDigitSecond(int seconds) {
		// Only the remainder is kept, so 125 becomes 5 and takes the "0" prefix path; Java's %
		// keeps the sign, so negative input stays negative and also takes that path.
		int _seconds = seconds % 60;
		if (_seconds < 10)
			return StringUtils2.concatNumber("0", _seconds);
		else
			return "" + _seconds;
	}

	/**
	 * 取得偏移天数后的时间。当days为负时取出的是之前的日期。
	 * 
	 * @param days *天表示一个片段,
	 *            即 0.25表示四分之一天 0.5表示半天
	 * @return 时间格式仍为 { yyyy-MM-dd HH:mm:ss }
	 */
	public static String addDays(String sDate, double days) {
		Date date = null;
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = (Date) sdf.parse(sDate);
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(date); // 设置时间
			// Fractional days become whole seconds, truncated by the cast: 0.25 gives 21600 and
			// 1.5 gives 129600; magnitudes past about 24855 days are clamped by the cast to the
			// int range.
			gc.add(Calendar.SECOND, (int) (60 * 60 * 24 * days)); // 前推或后推秒数
			return sdf.format(gc.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 从当前时间开始，按 Calendar 字段偏移 n 个单位。
	 * 
	 * @param field Calendar 字段
	 * @param n 偏移量，为负时向前偏移
	 * @return "yyyy-MM-dd HH:mm:ss"
	 */
	public static String offsetNow(int field, int n) {
		Date date = new Date();
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(date); // 设置时间
		// field is any Calendar constant, so DAY_OF_MONTH with -1 gives the same clock time
		// yesterday.
		gc.add(field, n); // 前推或后推
		String formatCalendar = formatCalendar(gc);
		return formatCalendar;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing DateUtils, which is why
	 * sortDates creates one; as a raw Comparable, compareTo casts its argument and throws
	 * ClassCastException for anything else.
	 */
	public class DateEntry implements Comparable {

		public String dateText;

		public DateEntry(String dateText) {
			this.dateText = dateText;
		}

		public int compareWith(DateEntry other) {
			// toString returns dateText, so both sides reach compareDates as the raw strings they
			// were built from.
			return DateUtils.compareDates(dateText.toString(), other.toString());
		}

		@Override
		public String toString() {
			return this.dateText;
		}

		@Override
		public int compareTo(Object another) {
			return compareWith((DateEntry) another);
		}
	}

	public static double average(double[] values) {
		double sum = 0;
		for (int i = 0; i < values.length; i++) {
			sum += values[i];
		}
		// Same two-decimal rounding as daysBetween, applied to the arithmetic mean.
		return Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(sum / values.length));
	}

	/**
	 * Arrays.sort on objects is stable, so equal timestamps keep their input order; strings that
	 * fail to parse compare as the time of each comparison.
	 */
	public static String[] sortDates(String[] date) {
		DateEntry[] dates = new DateEntry[date.length];
		DateUtils dateTool = new DateUtils();
		// 将Bean放进去
		int m = 0;
		for (String d : date) {
			dates[m] = dateTool.new DateEntry(d);
			m++;
		}

		// 比较排序
		Arrays.sort(dates);

		String[] result = new String[dates.length];
		int i = 0;
		for (DateEntry en : dates) {
			result[i] = en.toString();
			i++;
		}
		return result;
	}

}

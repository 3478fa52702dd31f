/*
 * Formats and parses timestamps and durations for display, using either fixed patterns or patterns
 * and labels built from application string resources. The static SimpleDateFormat instances are
 * shared, so most uses run inside a synchronized block on a formatter, because the class keeps
 * mutable state. The relative-time helpers sort a difference into seconds, minutes, hours, days,
 * 31-day months or 364-day years, and pick the singular resource when the count is exactly 1. The
 * smart-time helpers move the clock back to local midnight, then choose a today, yesterday,
 * recent-weekday or plain-date form.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;

import app.MainHandlerHolder;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    /**
     * Stays null until the first getFullDatePattern call. If reading resources throws, it becomes
     * the slashDateFormat instance itself.
     */
    public static SimpleDateFormat fullDateFormat;
    /**
     * Built on the first getMonthDayPattern call. On a resource failure it is set to
     * slashMonthDayFormat, so later callers share that instance.
     */
    public static SimpleDateFormat monthDayFormat;

    /**
     * 31 days: 31 × 86,400,000 = 2,678,400,000 ms. That is past the int range, hence the long
     * literal.
     */
    public static final long ONE_MONTH = 2678400000L;
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final long ONE_DAY = 86400000L;
    /**
     * 7 × ONE_DAY = 604,800,000 ms.
     */
    public static final long ONE_WEEK = 604800000L;
    public static final long ONE_SECOND = 1000L;

    /**
     * Shared by formatDateTime and parseDateTime, which both lock on it. Text from one parses back
     * with the other at whole-second precision.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd a h:mm", Locale.US);
    public static final SimpleDateFormat shortSlashDateTimeFormat = new SimpleDateFormat("MM/dd a h:mm", Locale.US);

    /**
     * timeFormat, weekdayFormat and weekdayOnlyFormat take no Locale, so they follow the default
     * locale at class load. The formatters that take a Locale are pinned to Locale.US.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm");
    public static final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
    public static final SimpleDateFormat weekdayTimeFormat = new SimpleDateFormat("EEEE a h:mm", Locale.US);
    /**
     * Same pattern as weekdayFormat but a separate instance, locked only by formatWeekday.
     */
    public static final SimpleDateFormat weekdayOnlyFormat = new SimpleDateFormat("EEEE");
    public static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
    public static final SimpleDateFormat slashMonthDayFormat = new SimpleDateFormat("M/dd", Locale.US);
    public static final SimpleDateFormat slashYearDateFormat = new SimpleDateFormat("yyyy/M/dd", Locale.US);


    public static String getTodayDate() {
        String todayDate;
        synchronized (dotDateFormat) {
            // isToday compares its own day string against this yyyy.MM.dd result.
            todayDate = dotDateFormat.format(new Date(System.currentTimeMillis()));
        }
        return todayDate;
    }

    public static SimpleDateFormat getMonthDayPattern() {
        synchronized (slashMonthDayFormat) {
            // The check and the assignment both happen under the slashMonthDayFormat lock, so only
            // one caller builds the pattern.
            if (monthDayFormat == null) {
                try {
                    // The pattern is MM, then resource ech, then dd, then resource dch, in the
                    // default locale. Any exception instead leaves the unpadded US M/dd formatter
                    // as the result.
                    monthDayFormat = new SimpleDateFormat("MM" + KwaiApp.theApp.getResources().getString(R.string.ech) + "dd" + KwaiApp.theApp.getResources().getString(R.string.dch));
                } catch (Exception e) {
                    monthDayFormat = slashMonthDayFormat;
                }
            }
        }
        return monthDayFormat;
    }

    public static SimpleDateFormat getFullDatePattern() {
        synchronized (slashDateFormat) {
            if (fullDateFormat == null) {
                try {
                    // The pattern is yyyy, fch, MM, ech, dd, dch. On any exception the US
                    // yyyy/MM/dd formatter is used instead.
                    fullDateFormat = new SimpleDateFormat("yyyy" + KwaiApp.theApp.getResources().getString(R.string.fch) + "MM" + KwaiApp.theApp.getResources().getString(R.string.ech) + "dd" + KwaiApp.theApp.getResources().getString(R.string.dch));
                } catch (Exception e) {
                    fullDateFormat = slashDateFormat;
                }

            }
        }
        return fullDateFormat;
    }

    public static String formatDurationHms(long durationMs) {
        StringBuilder ret = new StringBuilder();
        // Milliseconds are truncated to whole seconds. Example: 3,725,000 ms gives 3725 s, which
        // is at least 3600, so it prints hours 1, minutes 125/60 = 2 and seconds 5 as 01小时02分05秒.
        // Zero prints 00秒.
        long sec = durationMs / (1000);
        if (sec < 60) {
            ret.append(String.format("%02d秒", sec % 60));
        } else if (sec < 3600) {
            ret.append(String.format("%02d分%02d秒", sec / 60, sec % 60));
        } else {
            ret.append(String.format("%02d小时%02d分%02d秒", sec / 3600, (sec % 3600) / 60, sec % 60));
        }
        return ret.toString();
    }

    public static String formatDurationMinutes(long durationMs) {
        StringBuilder ret = new StringBuilder();
        long sec = durationMs / 1000;
        // Under an hour the minute count is raised to at least 1, so 30,000 ms prints 1分钟. For
        // longer spans seconds are dropped: 5,400,000 ms gives 5400 s, which is 1 hour and 1800/60
        // = 30 minutes.
        if (sec < 3600) {
            ret.append(String.format("%d分钟", Math.max(sec / 60, 1)));
        } else {
            ret.append(String.format("%d小时 %d分钟", sec / 3600, (sec % 3600) / 60));
        }
        return ret.toString();
    }

    public static String formatDateTime(long timeMs) {
        String formatDateTime;
        synchronized (DATE_FORMAT) {
            formatDateTime = DATE_FORMAT.format(new Date(timeMs));
        }
        return formatDateTime;
    }

    public static String formatFullTimestamp(long timeMs) {
        String formatFullTimestamp;
        synchronized (slashDateTimeFormat) {
            // When MainHandlerHolder.isEnabled() is true, the text is the resource-based full
            // date, the getAmPmText label and h:mm. Otherwise it is the US yyyy/MM/dd a h:mm
            // pattern.
            if (MainHandlerHolder.isEnabled()) {
                Date date = new Date(timeMs);
                formatFullTimestamp = getFullDatePattern().format(date) + " " + getAmPmText(timeMs) + " " + timeFormat.format(date);
            } else {
                formatFullTimestamp = slashDateTimeFormat.format(new Date(timeMs));
            }
        }
        return formatFullTimestamp;
    }

    public static String formatShortTimestamp(long timeMs) {
        String formatShortTimestamp;
        synchronized (shortSlashDateTimeFormat) {
            // Same choice as formatFullTimestamp, but with month and day only.
            if (MainHandlerHolder.isEnabled()) {
                Date date = new Date(timeMs);
                formatShortTimestamp = getMonthDayPattern().format(date) + " " + getAmPmText(timeMs) + " " + timeFormat.format(date);
            } else {
                formatShortTimestamp = shortSlashDateTimeFormat.format(new Date(timeMs));
            }
        }
        return formatShortTimestamp;
    }

    //duration 直接输出时间长度，格式固定成 hh:mm:ss

    public static String formatHms(long durationMs) {
        // Hours are not wrapped at 24, so 90,000,000 ms prints 25:00:00. Example: 3,725,000 ms
        // gives 1 h, 125,000/60,000 = 2 min and 5,000/1,000 = 5 s, printed as 01:02:05.
        return String.format("%02d:%02d:%02d", durationMs / (60 * 60 * 1000), (durationMs % (60 * 60 * 1000)) / (60 * 1000), (durationMs % (60 * 1000)) / 1000);
    }

    /**
     * Omits the year when timeMs falls in the current calendar year.
     */
    public static String formatDateSameYear(long timeMs) {
        String formatDateSameYear;
        synchronized (slashMonthDayFormat) {
            if (isSameYear(timeMs, System.currentTimeMillis())) {
                // The same-year form is M/dd and the other is yyyy/M/dd. Neither pads the month.
                formatDateSameYear = slashMonthDayFormat.format(new Date(timeMs));
            } else {
                formatDateSameYear = slashYearDateFormat.format(new Date(timeMs));
            }
        }
        return formatDateSameYear;
    }

    //输出h:mm 十二小时制
    public static String formatTime(long timeMs) {
        String format;
        synchronized (timeFormat) {
            // h:mm carries no AM/PM marker, which is why formatSmartTime and formatSmartTimeFull
            // prepend getAmPmText.
            format = timeFormat.format(new Date(timeMs));
        }
        return format;
    }

    public static String formatElapsed(long msec) {
        // Milliseconds are truncated first, so 59,999 ms prints 00:59.
        return formatElapsedWithoutHour(msec / 1000);
    }

    private static String formatElapsedWithoutHour(long seconds) {
        // Under a minute this gives 00:ss and under an hour mm:ss, so 754 s prints 12:34. An hour
        // or more switches to hh:mm:ss through formatHms.
        if (seconds < 60) {
            return String.format("00:%02d", seconds % 60);

        } else if (seconds < 60 * 60) {
            return String.format("%02d:%02d", seconds / 60,
                    seconds % 60);
        } else {
            return formatHms(seconds * 1000);
        }
    }

    public static String formatWeekdayTime(long timeMs) {
        String formatWeekdayTime;
        synchronized (weekdayTimeFormat) {
            // When MainHandlerHolder.isEnabled() is true, this builds the weekday, the getAmPmText
            // label and h:mm. Otherwise it uses the US EEEE a h:mm pattern.
            if (MainHandlerHolder.isEnabled()) {
                Date date = new Date(timeMs);
                formatWeekdayTime = weekdayFormat.format(date) + " " + getAmPmText(timeMs) + " " + timeFormat.format(date);
            } else {
                formatWeekdayTime = weekdayTimeFormat.format(new Date(timeMs));
            }
        }
        return formatWeekdayTime;
    }

    public static String formatDateOrFullYear(long timeMs) {
        String format;
        synchronized (slashDateFormat) {
            // Uses the resource-based full date when MainHandlerHolder.isEnabled() is true,
            // otherwise yyyy/MM/dd.
            if (MainHandlerHolder.isEnabled()) {
                format = getFullDatePattern().format(new Date(timeMs));
            } else {
                format = slashDateFormat.format(new Date(timeMs));
            }
        }
        return format;
    }

    public static String formatWeekday(long timeMs) {
        String format;
        synchronized (weekdayOnlyFormat) {
            format = weekdayOnlyFormat.format(new Date(timeMs));
        }
        return format;
    }

    public static String getAmPmText(long time) {
        Resources res = KwaiApp.theApp.getResources();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int amPm = calendar.get(Calendar.AM_PM);
        // Calendar.HOUR runs 0 to 11 in the default time zone. In the AM half, hours 0 to 5
        // (midnight to 5:59) get R_g and 6 to 11 get hah, while every PM hour gets H_g.
        int hour = calendar.get(Calendar.HOUR);

        if (amPm == Calendar.AM) {
            if (hour < 6) {
                return res.getString(R.string.R_g);
            } else {
                return res.getString(R.string.hah);
            }
        } else {
            return res.getString(R.string.H_g);
        }
    }

    public static boolean isToday(long timeMs) {
        // Both sides are yyyy.MM.dd strings in the default time zone, so this compares calendar
        // days, not a 24-hour window.
        String dayStr = dotDateFormat.format(new Date(timeMs));
        String todayStr = getTodayDate();
        return dayStr.equals(todayStr);
    }

    public static long parseDateTime(String text) {
        long parseDateTime;
        synchronized (DATE_FORMAT) {
            try {
                parseDateTime = DATE_FORMAT.parse(text).getTime();
            } catch (ParseException e) {
                // A ParseException yields one second before now rather than an error.
                parseDateTime = System.currentTimeMillis() - 1000;
            }
        }
        return parseDateTime;
    }

    public static String formatDate(Date date, String format) {

        // A new formatter is built on each call in the default locale, so no lock is taken. An
        // invalid pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 以现在为准，几分钟前/几小时前/几天前/几月前
     *
     * @param context
     * @param beTime
     * @return
     */
    public static String getTimeAgo(Context context, long beTime) {
        String timeStr = null;
        Resources res = context.getResources();
        long curTime = System.currentTimeMillis();
        long difTime = curTime - beTime;

        long duration = Math.abs(difTime);

        // The first test uses the signed difference, so any future beTime lands in the zah branch.
        // Later branches are reached only when difTime is at least one minute, so duration equals
        // difTime there.
        if (difTime < 1000 * 60 * 1) {//1分钟内
            timeStr = res.getString(R.string.zah);
        } else if (duration < 1000 * 60 * 60) {//1小时内
            // Minutes are truncated: 119,999 ms gives 1 and the singular Oah, while 5.5 minutes
            // gives 5 and Qah.
            int minutes = (int) (duration / (1000 * 60));
            timeStr = res.getString(minutes == 1 ? R.string.Oah : R.string.Qah,
                    minutes);
        } else if (duration < 1000 * 60 * 60 * 24) {//24小时内
            int hours = (int) (duration / (1000 * 60 * 60));
            timeStr = res.getString(hours == 1 ? R.string.Kah : R.string.Mah,
                    hours);
        } else if (duration < 1000L * 60 * 60 * 24 * 31) {
            int days = (int) (duration / (1000 * 60 * 60 * 24));
            timeStr = res.getString(days == 1 ? R.string.Gah : R.string.Iah,
                    days);
        } else if (duration < 1000L * 60 * 60 * 24 * 364) {
            // Months are 31-day blocks and years 364-day blocks. So 40 days gives 40/31 = 1 month
            // (Sah), and 400 days gives 1 year.
            int months = (int) (duration / (1000L * 60 * 60 * 24 * 31));
            timeStr = res.getString(months == 1 ? R.string.Sah : R.string.Uah,
                    months);
        } else {
            int years = (int) (duration / (1000L * 60 * 60 * 24 * 364));
            timeStr = res.getString(years == 1 ? R.string.Yah : R.string._ah,
                    years);
        }
        return timeStr;
    }

    public static String formatSmartTime(Context context, long timeMs) {
        if (timeMs < 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        // The year check runs on the untruncated clock, before now is moved to midnight.
        if (isSameYear(now, timeMs)) {
            // This truncates now to local midnight: add the raw zone offset, take the remainder of
            // a day and subtract it. getRawOffset ignores daylight saving. Example: with an offset
            // of 28,800,000 ms at local 10:00, the remainder is 36,000,000 ms, and that is
            // removed.
            now -= (now + Calendar.getInstance().getTimeZone().getRawOffset()) % (24 * 3600 * 1000);
            long tomorrow = now + 24 * 3600 * 1000;
            long yesterday = now - 24 * 3600 * 1000;
            // lastWeek is 6 days before today's midnight. Each bucket includes its later bound:
            // after tomorrow's midnight, today, yesterday (ddh), the five days before yesterday
            // (weekday), then older dates.
            long lastWeek = tomorrow - 24 * 3600 * 7 * 1000;
            if (timeMs > tomorrow) {
                return formatDateSameYear(timeMs);
            } else if (timeMs > now) {
                return getAmPmText(timeMs) + " " + formatTime(timeMs);
            } else if (timeMs > yesterday) {
                return context.getResources().getString(R.string.ddh);
            } else if (timeMs > lastWeek) {
                return formatWeekday(timeMs);
            } else {
                return formatDateSameYear(timeMs);
            }
        } else {
            return formatDateOrFullYear(timeMs);
        }
    }

    public static String formatSmartTimeFull(Context context, long timeMs) {
        if (timeMs < 0) {
            return "";
        }
        long curTime = System.currentTimeMillis();
        // Midnight is computed once from curTime, but isSameYear still uses the unshifted curTime.
        long now = curTime - (curTime + Calendar.getInstance().getTimeZone().getRawOffset()) % (24 * 3600 * 1000);

        // Uses the same buckets as formatSmartTime, but every bucket carries a time of day, and
        // other years get formatFullTimestamp.
        if (isSameYear(curTime, timeMs)) {
            Resources res = context.getResources();
            long tomorrow = now + 24 * 3600 * 1000;
            long yesterday = now - 24 * 3600 * 1000;
            long lastWeek = tomorrow - 24 * 3600 * 7 * 1000;
            if (timeMs > tomorrow) {
                return formatShortTimestamp(timeMs);
            } else if (timeMs > now) {
                return getAmPmText(timeMs) + " " + formatTime(timeMs);
            } else if (timeMs > yesterday) {
                return res.getString(R.string.ddh) + " " + getAmPmText(timeMs) + " " + formatTime(timeMs);
            } else if (timeMs > lastWeek) {
                return formatWeekdayTime(timeMs);
            } else {
                return formatShortTimestamp(timeMs);
            }
        } else {
            return formatFullTimestamp(timeMs);
        }
    }

    public static String getTimeSince(Context context, long startTime) {
        String timeStr;
        // Unlike getTimeAgo, a negative start gives an empty string, and the counts use the
        // Pah/Rah family of resources instead of Oah/Qah.
        if (startTime < 0) {
            return "";
        }
        Resources res = context.getResources();
        long curTime = System.currentTimeMillis();
        long difTime = curTime - startTime;

        long duration = Math.abs(difTime);

        if (difTime < 1000 * 60 * 1) {//1分钟内
            timeStr = res.getString(R.string.zah);
        } else if (duration < 1000 * 60 * 60) {//1小时内
            int minutes = (int) (duration / (1000 * 60));
            timeStr = res.getString(minutes == 1 ? R.string.Pah : R.string.Rah,
                    minutes);
        } else if (duration < 1000 * 60 * 60 * 24) {//24小时内
            int hours = (int) (duration / (1000 * 60 * 60));
            timeStr = res.getString(hours == 1 ? R.string.Lah : R.string.Nah,
                    hours);
        } else if (duration < 1000L * 60 * 60 * 24 * 31) {
            int days = (int) (duration / (1000 * 60 * 60 * 24));
            timeStr = res.getString(days == 1 ? R.string.Hah : R.string.Jah,
                    days);
        } else if (duration < 1000L * 60 * 60 * 24 * 364) {
            int months = (int) (duration / (1000L * 60 * 60 * 24 * 31));
            timeStr = res.getString(months == 1 ? R.string.Tah : R.string.Vah,
                    months);
        } else {
            int years = (int) (duration / (1000L * 60 * 60 * 24 * 364));
            timeStr = res.getString(years == 1 ? R.string.Zah : R.string.abh,
                    years);
        }
        return timeStr;
    }

    public static String getTimeLeft(Context context, long leftTime) {
        String timeStr = null;
        Resources res = context.getResources();
        // leftTime is used without Math.abs, so any value under a minute, negatives included,
        // takes the seconds branch. Example: 90,000 ms gives 1 minute and Oah.
        if (leftTime < 1000 * 60) {//1分钟内
            int seconds = (int) (leftTime / 1000);
            timeStr = res.getString(seconds == 1 ? R.string.Wah : R.string.Xah, seconds);
        } else if (leftTime < 1000 * 60 * 60) {//1小时内
            int minutes = (int) (leftTime / (1000 * 60));
            timeStr = res.getString(minutes == 1 ? R.string.Oah : R.string.Qah,
                    minutes);
        } else if (leftTime < 1000 * 60 * 60 * 24) {//24小时内
            int hours = (int) (leftTime / (1000 * 60 * 60));
            timeStr = res.getString(hours == 1 ? R.string.Kah : R.string.Mah,
                    hours);
        } else if (leftTime < 1000L * 60 * 60 * 24 * 31) {
            int days = (int) (leftTime / (1000 * 60 * 60 * 24));
            timeStr = res.getString(days == 1 ? R.string.Gah : R.string.Iah,
                    days);
        } else if (leftTime < 1000L * 60 * 60 * 24 * 364) {
            int months = (int) (leftTime / (1000L * 60 * 60 * 24 * 31));
            timeStr = res.getString(months == 1 ? R.string.Sah : R.string.Uah,
                    months);
        } else {
            int years = (int) (leftTime / (1000L * 60 * 60 * 24 * 364));
            timeStr = res.getString(years == 1 ? R.string.Yah : R.string._ah,
                    years);
        }
        return timeStr;
    }

    public static String getMinutesText(Context context, long time) {
        Resources res = context.getResources();
        int minutes = (int) (time / (1000 * 60));
        // Truncates to whole minutes and raises 0 to 1, so 150,000 ms gives 2 and 30,000 ms gives
        // 1.
        minutes = minutes == 0 ? 1 : minutes;
        return res.getString(minutes == 1 ? R.string.Oah : R.string.Qah, minutes);
    }

    /**
     * 返回两个时间戳之间相差的天数
     *
     * @param start
     * @param end
     * @return
     */
    public static int daysBetween(long start, long end) {
        Calendar s = Calendar.getInstance();
        s.setTimeInMillis(start);
        Calendar e = Calendar.getInstance();
        e.setTimeInMillis(end);
        // Counts calendar-day boundaries in the default time zone, not 24-hour spans: whole years
        // from the start year to the end year, plus the day-of-year difference. Example: the last
        // day of a non-leap year to the next day gives 365 + (1 − 365) = 1. The result is negative
        // when end is earlier.
        return yearDays(s.get(Calendar.YEAR), e.get(Calendar.YEAR)) + (e.get(Calendar.DAY_OF_YEAR) - s.get(Calendar.DAY_OF_YEAR));
    }

    private static int yearDays(int fromYear, int toYear) {
        GregorianCalendar g = new GregorianCalendar();
        int days = 0;
        // Only one loop runs. Going forward it adds the lengths of fromYear through toYear − 1;
        // going backward it subtracts those of toYear through fromYear − 1. Equal years give 0.
        for (int y = fromYear; y < toYear; y++) {
            days += g.isLeapYear(y) ? 366 : 365;
        }
        for (int y = toYear; y < fromYear; y++) {
            days -= g.isLeapYear(y) ? 366 : 365;
        }
        return days;
    }

    public static boolean isSameYear(long d1, long d2) {
        // Both years come from one Calendar in the default time zone.
        Calendar _cal = Calendar.getInstance();
        _cal.setTimeInMillis(d1);
        int y1 = _cal.get(Calendar.YEAR);
        _cal.setTimeInMillis(d2);
        int y2 = _cal.get(Calendar.YEAR);
        return y1 == y2;
    }

    /**
     * Same day count as daysBetween, with end supplied as a Calendar.
     */
    public static int daysSinceCalendar(long startTime, Calendar end) {
        Calendar s = Calendar.getInstance();
        s.setTimeInMillis(startTime);
        // end's fields are read in its own time zone, while start uses the default one.
        return yearDays(s.get(Calendar.YEAR), end.get(Calendar.YEAR)) + (end.get(Calendar.DAY_OF_YEAR) - s.get(Calendar.DAY_OF_YEAR));
    }
}

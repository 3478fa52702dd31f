package ui.util;

import android.content.Context;

import java.util.Calendar;

/**
 * Display text that goes with a birth date: its star sign.
 */
public final class TimeFormatter {

    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** First day of the next sign in each month (January..December). */
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private TimeFormatter() {
    }

    public static String formatTime(Context context, long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day < SIGN_START_DAY[month] ? SIGNS[month] : SIGNS[month + 1];
    }
}

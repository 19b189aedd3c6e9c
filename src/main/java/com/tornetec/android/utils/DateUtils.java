/*
 * Thin wrappers over Calendar, the system clock and SimpleDateFormat.
 */
package com.tornetec.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Current month, 1..12.
     */
    public static int getCurrMonth() {
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Current time in milliseconds.
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static Date stringToDate(String date, String format) throws ParseException {
        // Parsing uses the default locale and time zone. Text that does not match the pattern
        // throws ParseException.
        return new SimpleDateFormat(format).parse(date);
    }
}

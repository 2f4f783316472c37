/*
 * Static helpers for the date picker: the first and last millisecond of a given day, and the
 * colours for past and other days.
 */
package com.altevia.cp.main.discover.discount;

import android.graphics.Color;

import java.util.Calendar;
import java.util.Date;

/**
 * Day bounds and the day colours of the date picker.
 */
public class DateHelper {
    /**
     * Uses the default time zone and locale. The result is midnight of the same calendar day.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date endOfDay(Date date) {
        // Midnight plus 86,400,000 minus 1 ms gives 23:59:59.999 of that day.
        return new Date(startOfDay(date).getTime() + 24L * 60 * 60 * 1000 - 1);
    }

    /**
     * Each call parses the colour string again.
     */
    public static int pastDayColor() {
        return Color.parseColor("#BBBBBB");
    }

    public static int dayColor() {
        return Color.parseColor("#333333");
    }
}
